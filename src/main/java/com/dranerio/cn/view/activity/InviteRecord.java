/*
 * Paged list of invite records with pull-to-refresh and load-more. page and totalPage drive
 * requests of 20 records each: refresh resets page to 1 and load-more increments it. getData stops
 * before calling the server once page passes the total from the response's page info. showInfo
 * replaces the adapter list on page 1 and appends otherwise, switching between the list and the
 * empty layout and ending the matching refresh or load-more animation.
 */
package com.dranerio.cn.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dranerio.cn.R;
import com.dranerio.cn.bean.inviteRecordBean;
import com.dranerio.cn.common.BaseActivity;
import com.dranerio.cn.common.HttpObserver;
import com.dranerio.cn.common.HttpResult;
import com.dranerio.cn.common.RetrofitService;
import com.dranerio.cn.view.adapter.InviteRecordAdapter;

import java.util.List;

public class InviteRecord extends BaseActivity {
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.view_refresh)
    SmartRefreshLayout viewRefresh;
    @BindView(R.id.lay_isEmpty)
    LinearLayout layIsEmpty;
    private InviteRecordAdapter mAdapter;
    /**
     * totalPage starts at 0 and is set only from a response that carries page info.
     */
    private int page = 1, totalPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("邀请记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new InviteRecordAdapter(mContext);
        recyclerView.setAdapter(mAdapter);

        viewRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the guard in getData. If the guard blocks the request,
                // page stays advanced until a refresh resets it.
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });

        getData();
    }

    private void getData() {
        // Page 1 always bypasses this, so the first load and every refresh reach the server even
        // while totalPage is 0. Example: totalPage 2 and page 3 means no request, and the footer
        // shows no more data.
        if (page != 1 && page > totalPage) {
            viewRefresh.setNoMoreData(true);
            return;
        }

        setHttpRequest(RetrofitService.getApi().inviteRecord(20, page), new HttpObserver<List<inviteRecordBean>>(mContext) {
            @Override
            public void onSuccess(List<inviteRecordBean> data, HttpResult result) {
                // Without page info the screen is shown as empty whatever the list holds, and only
                // the refresh animation is finished.
                if (result.getPage() != null) {
                    totalPage = result.getPage().getTotalPage();
                    showInfo(data);
                    tvNum.setText(String.format("最近30天邀请%s人", result.getPage().getTotalNumber()));
                } else {
                    layIsEmpty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    viewRefresh.finishRefresh();
                    tvNum.setText("最近30天邀请0人");
                }
            }
        });
    }

    /**
     * 无论0还是空都先当没有数据显示。
     */
    private void showInfo(List<inviteRecordBean> data) {
        if (data != null && data.size() > 0) {
            // The first page replaces the adapter contents; later pages are appended.
            if (page == 1) {
                recyclerView.removeAllViews();
                mAdapter.setList(data);
                layIsEmpty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                viewRefresh.finishRefresh();
            } else {
                mAdapter.addList(data);
                viewRefresh.finishLoadMore();
            }
        } else {
            if (page == 1) {
                layIsEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                viewRefresh.finishRefresh();
            } else {
                // An empty later page ends paging instead of calling finishLoadMore.
                viewRefresh.setNoMoreData(true);
            }
        }
    }
}
