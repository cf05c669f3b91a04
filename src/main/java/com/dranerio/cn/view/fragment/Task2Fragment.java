/*
 * Lists tasks for one status tab, tied to a task id, in a paged pull-to-refresh RecyclerView. The
 * status number and task id come from the arguments and go into getBMyTask along with page size 10
 * and the current page. The first request is sent from onResume, not initView. After that, refresh
 * resets page to 1, load-more moves forward, and the totalPage from each reply stops paging past
 * the end. showInfo turns each reply into a replaced list, an appended list, the empty layout or
 * the no-more-data state.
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
import com.dranerio.cn.bean.mybTaskBean;
import com.dranerio.cn.common.BaseFragment;
import com.dranerio.cn.common.HttpObserver;
import com.dranerio.cn.common.HttpResult;
import com.dranerio.cn.common.RetrofitService;
import com.dranerio.cn.view.adapter.MyTask2Adapter;

import java.util.ArrayList;
import java.util.List;

public class Task2Fragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.view_refresh)
    SmartRefreshLayout viewRefresh;
    @BindView(R.id.lay_isEmpty)
    LinearLayout layIsEmpty;
    private MyTask2Adapter mAdapter;
    int status;
    private String taskId;
    private int page = 1;
    /**
     * Zero until a reply arrives; while it is zero, any page above 1 is refused.
     */
    private int totalPage = 0;

    /**
     * Stores status and taskId in the arguments, which initView reads back; a fragment made
     * without them fails there because getArguments() returns null.
     */
    public static Task2Fragment newInstance(int status, String taskId) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        bundle.putString("taskId", taskId);
        Task2Fragment fragment = new Task2Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public int setContent() {
        return R.layout.fragment_task2;
    }

    @Override
    protected void initView() {
        status = getArguments().getInt("status");
        taskId = getArguments().getString("taskId");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no list; rows arrive only through showInfo.
        mAdapter = new MyTask2Adapter(getActivity(), null, 1);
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
    }

    private void getData() {
        // Example: totalPage 2 with page 2 shown; load-more makes page 3, 3 > 2, so getData sets
        // no more data and sends nothing.
        if (page != 1) {
            if (page > totalPage) {
                viewRefresh.setNoMoreData(true);
                return;
            }
        }
        // Task status filter for the selected tab
        List<String> statuses = new ArrayList<>();
        // Status 4 sends three strings and status 2 sends two, with APPEAL in both. A status
        // outside 1 to 4 sends an empty list.
        if (status == 1) {
            statuses.add("WAIT_AUDIT");
        } else if (status == 2) {
            statuses.add("PASS");
            statuses.add("APPEAL");
        } else if (status == 3) {
            statuses.add("REJECT");
        } else if (status == 4) {
            statuses.add("APPEAL");
            statuses.add("SERVICE_PASS");
            statuses.add("SERVICE_REJECT");
        }
        // The argument order differs from myOrderList: page size, page, statuses, then taskId.
        setHttpRequest(RetrofitService.getApi().getBMyTask(10, page, statuses, taskId), new HttpObserver<List<mybTaskBean>>(getActivity()) {
            @Override
            public void onSuccess(List<mybTaskBean> data, HttpResult result) {
                // Without page info the reply is treated as empty, even if data has items.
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

    private void showInfo(List<mybTaskBean> data) {
        if (data != null && data.size() > 0) {
            // removeAllViews detaches the current child views before setList swaps in the first
            // page.
            if (page == 1) {
                recyclerView.removeAllViews();
                mAdapter.setList(data);
                viewRefresh.finishRefresh();
            } else {
                mAdapter.addList(data);
                viewRefresh.finishLoadMore();
            }
        } else {
            // An empty first page shows the empty layout; an empty later page only marks that no
            // more data remains.
            if (page == 1) {
                layIsEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                viewRefresh.finishRefresh();
            } else {
                viewRefresh.setNoMoreData(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting page here makes every return to this screen reload page 1, and this is also
        // the fragment's first load.
        page = 1;
        getData();
    }
}
