/*
 * Shows the wallet records in pages of 20, fetched from RetrofitService's walletRecord call.
 * Pull-to-refresh reloads page 1 and load-more asks for the next page. The refresh listener,
 * getData and the response handler share page and totalPage. The listener moves page, getData
 * refuses to go past totalPage, and the response stores totalPage and passes the rows to showInfo.
 * showInfo replaces the list on page 1 and appends on later pages.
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
import com.dranerio.cn.bean.walletRecordBean;
import com.dranerio.cn.common.BaseActivity;
import com.dranerio.cn.common.HttpObserver;
import com.dranerio.cn.common.HttpResult;
import com.dranerio.cn.common.RetrofitService;
import com.dranerio.cn.view.adapter.WalletRecordAdapter;

import java.util.List;

/**
 * 钱包明细
 */
public class WalletRecordActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.view_refresh)
    SmartRefreshLayout viewRefresh;
    @BindView(R.id.lay_isEmpty)
    LinearLayout layIsEmpty;
    private WalletRecordAdapter mAdapter;
    /**
     * page starts at 1. totalPage stays 0 until a response carries page info, so until then only
     * page 1 passes the guard in getData.
     */
    private int page = 1, totalPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same list layout as TakeRecordActivity: recyclerView, lay_isEmpty and view_refresh.
        setContentView(R.layout.fragment_all_task);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("钱包明细");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new WalletRecordAdapter(mContext);
        recyclerView.setAdapter(mAdapter);

        viewRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before getData reads it, so the request and the guard both see
                // the new page number.
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to 1 also skips the totalPage guard, so a refresh always sends a
                // request.
                page = 1;
                getData();
            }
        });

        getData();
    }

    private void getData() {
        // Example: with totalPage 3, a load-more that moves page to 4 only sets the no-more-data
        // state and sends nothing. Page 1 is never blocked, even when totalPage is 0.
        if (page != 1 && page > totalPage) {
            viewRefresh.setNoMoreData(true);
            return;
        }

        // The first argument is the page size (20) and the second is the 1-based page number.
        setHttpRequest(RetrofitService.getApi().walletRecord(20, page), new HttpObserver<List<walletRecordBean>>(mContext) {
            @Override
            public void onSuccess(List<walletRecordBean> data, HttpResult result) {
                // The page object alone decides emptiness. A response without it shows the empty
                // layout whatever the data list holds.
                if (result.getPage() != null) {
                    // totalPage is refreshed from every response before showInfo, so the next
                    // load-more is checked against the latest count.
                    totalPage = result.getPage().getTotalPage();
                    layIsEmpty.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    showInfo(data);
                } else {
                    layIsEmpty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    viewRefresh.finishRefresh();
                }
            }
        });
    }

    /**
     * 第一页替换列表，之后的页追加。
     */
    private void showInfo(List<walletRecordBean> data) {
        if (data != null && data.size() > 0) {
            // Page 1 replaces the adapter's rows and closes the refresh indicator. Later pages
            // append and close the load-more indicator instead.
            if (page == 1) {
                recyclerView.removeAllViews();
                mAdapter.setList(data);
                viewRefresh.finishRefresh();
            } else {
                mAdapter.addList(data);
                viewRefresh.finishLoadMore();
            }
        } else {
            // An empty first page switches to the empty layout. An empty later page only marks
            // that no more data exists, keeping the rows already shown.
            if (page == 1) {
                layIsEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                viewRefresh.finishRefresh();
            } else {
                viewRefresh.setNoMoreData(true);
            }
        }
    }
}
