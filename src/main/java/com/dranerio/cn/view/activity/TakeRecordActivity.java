/*
 * Shows the user's withdrawal records in a list with pull-to-refresh. initView fetches the records
 * once, and each refresh fetches the whole list again. onSuccess either installs a new adapter
 * holding the list or, when the list is null or empty, hides the list and shows the empty-state
 * layout. Refresh is the only gesture enabled; load-more is switched off.
 */
package com.dranerio.cn.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dranerio.cn.R;
import com.dranerio.cn.bean.takeRecordBean;
import com.dranerio.cn.common.BaseActivity;
import com.dranerio.cn.common.HttpObserver;
import com.dranerio.cn.common.HttpResult;
import com.dranerio.cn.common.RetrofitService;
import com.dranerio.cn.view.adapter.TakeRecordAdapter;

import java.util.List;

public class TakeRecordActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lay_isEmpty)
    LinearLayout layIsEmpty;
    @BindView(R.id.view_refresh)
    SmartRefreshLayout viewRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain the list, empty-state and refresh views bound above, or binding
        // fails.
        setContentView(R.layout.fragment_all_task);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("提现记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        getData();
        viewRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
                viewRefresh.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
        // With load-more disabled, only pull-to-refresh reaches the listener, and each refresh
        // reloads everything.
        viewRefresh.setEnableLoadMore(false);
    }

    private void getData() {
        setHttpRequest(RetrofitService.getApi().takeRecord(), new HttpObserver<List<takeRecordBean>>(mContext) {
            @Override
            public void onSuccess(List<takeRecordBean> list, HttpResult result) {
                // A null result and an empty result take the same branch: the list is hidden and
                // the empty-state view is shown.
                if (list != null && list.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    layIsEmpty.setVisibility(View.GONE);
                    recyclerView.removeAllViews();
                    // A new adapter is built on every successful fetch, so a refresh replaces the
                    // old rows instead of adding to them.
                    TakeRecordAdapter adapter = new TakeRecordAdapter(mContext);
                    recyclerView.setAdapter(adapter);
                    adapter.setList(list);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    layIsEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
