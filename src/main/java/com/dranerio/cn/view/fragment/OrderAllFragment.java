/*
 * Shows one tab of the user's order list as a paged, pull-to-refresh RecyclerView. The tab index
 * from the arguments picks which status strings are sent to myOrderList. The fields page and
 * totalPage are shared by the refresh listener, getData and showInfo: a refresh or resume restarts
 * at page 1, and each load-more asks for the next page until totalPage is passed. Each reply
 * replaces or extends the adapter's list, or swaps in the empty layout.
 */
package com.dranerio.cn.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dranerio.cn.R;
import com.dranerio.cn.bean.myOrderBean;
import com.dranerio.cn.common.BaseFragment;
import com.dranerio.cn.common.HttpObserver;
import com.dranerio.cn.common.HttpResult;
import com.dranerio.cn.common.RetrofitService;
import com.dranerio.cn.view.adapter.MyOrderAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderAllFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.view_refresh)
    SmartRefreshLayout viewRefresh;
    @BindView(R.id.lay_isEmpty)
    LinearLayout layIsEmpty;
    private MyOrderAdapter mAdapter;
    private int pos;
    private int page = 1;
    /**
     * Last page count reported by the server; it stays 0 until the first reply, so a load-more
     * before then stops at once.
     */
    private int totalPage = 0;

    /**
     * Stores the tab index under "pos", which initView reads back; a fragment built without these
     * arguments fails there because getArguments() returns null.
     */
    public static OrderAllFragment newInstance(int pos) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        OrderAllFragment fragment = new OrderAllFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initImmersionBar() {

    }

    @Override
    public int setContent() {
        return R.layout.fragment_all_order;
    }

    @Override
    protected void initView() {
        pos = getArguments().getInt("pos");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no list; rows arrive only through setList and addList in showInfo.
        mAdapter = new MyOrderAdapter(getActivity(), null, 1);
        recyclerView.setAdapter(mAdapter);
        viewRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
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
        if (page != 1) {
            // Page 1 is always requested, so a refresh works even while totalPage is 0. Example:
            // totalPage 3 with page 3 shown; load-more makes page 4, 4 > 3, so no request is sent
            // and the footer is set to no more data. Page stays 4 until a refresh or resume resets
            // it.
            if (page > totalPage) {
                viewRefresh.setNoMoreData(true);
                return;
            }
        }
        // Order status filter for the selected tab
        List<String> statuses = new ArrayList<>();
        // Tab 0, or any index above 3, leaves the list empty, so the request carries no status
        // strings.
        if (pos == 1) {
            statuses.add("APPLY");
        } else if (pos == 2) {
            statuses.add("AUDIT");
            statuses.add("APPEAL");
        } else if (pos == 3) {
            statuses.add("REJECT");
            statuses.add("SERVICE_REJECT");
        }
        // Asks for 10 orders per page.
        setHttpRequest(RetrofitService.getApi().myOrderList(statuses, 10, page), new HttpObserver<List<myOrderBean>>(getActivity()) {
            @Override
            public void onSuccess(List<myOrderBean> data, HttpResult result) {
                // A reply with no page info shows the empty layout whatever data holds. Otherwise
                // the empty layout is hidden first, and showInfo may show it again for an empty
                // first page.
                if (result.getPage() != null) {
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

    private void showInfo(List<myOrderBean> data) {
        if (data != null && data.size() > 0) {
            // Page 1 replaces the adapter contents, as after a refresh; later pages are appended.
            if (page == 1) {
                recyclerView.removeAllViews();
                mAdapter.setList(data);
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
                // An empty later page ends paging by setting the no-more-data state.
                viewRefresh.setNoMoreData(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1, and the next setList drops any pages appended before.
        page = 1;
        getData();
    }
}
