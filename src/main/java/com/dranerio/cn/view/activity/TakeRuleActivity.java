/*
 * Requests the help entries from the wallet help endpoint and passes them to showHelp. showHelp
 * changes the list only when the result has items. A null or empty result leaves the list as the
 * layout defined it, with no empty-state view.
 */
package com.dranerio.cn.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranerio.cn.R;
import com.dranerio.cn.bean.helpBean;
import com.dranerio.cn.common.BaseActivity;
import com.dranerio.cn.common.HttpObserver;
import com.dranerio.cn.common.HttpResult;
import com.dranerio.cn.common.RetrofitService;
import com.dranerio.cn.view.adapter.HelpTakeAdapter;

import java.util.List;

/**
 * Screen for the withdrawal rules list. The title is set and getHelp fills the list on start.
 */
public class TakeRuleActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_rule);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("提现规则");
        getHelp();
    }

    public void getHelp() {
        setHttpRequest(RetrofitService.getApi().walletHelp(), new HttpObserver<List<helpBean>>(mContext) {
            @Override
            public void onSuccess(List<helpBean> helpBeans, HttpResult result) {
                showHelp(helpBeans);
            }
        });
    }

    public void showHelp(List<helpBean> helpBeans) {
        if (helpBeans != null && helpBeans.size() > 0) {
            // Nested scrolling and focus are turned off so the list does not run its own nested
            // scrolling or take focus when it is filled.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setFocusable(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.removeAllViews();
            // The third argument, 2, is passed to HelpTakeAdapter unchanged; its meaning is
            // defined inside the adapter.
            recyclerView.setAdapter(new HelpTakeAdapter(mContext, helpBeans, 2));
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
