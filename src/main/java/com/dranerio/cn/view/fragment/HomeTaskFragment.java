/*
 * Shows one tab of a paged task list in a RecyclerView with pull-to-refresh and load-more, with
 * the tab position from newInstance deciding the type sent to the server. A load starts from
 * initView when the tab is already visible, from setUserVisibleHint through lazyLoad once the view
 * is prepared, or from onResume after the first resume, and each path goes through getDataInfo.
 * Tabs 0 and 1 first run getThree, whose ids go into the paged request and whose items head page
 * 1. These callbacks share page, totalPage, threeIds and threeBean, so a reload resets page to 1
 * before calling getDataInfo.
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
import com.dranerio.cn.bean.TaskBean;
import com.dranerio.cn.common.BaseFragment;
import com.dranerio.cn.common.HttpObserver;
import com.dranerio.cn.common.HttpResult;
import com.dranerio.cn.common.RetrofitService;
import com.dranerio.cn.utils.LogUtils;
import com.dranerio.cn.view.adapter.PlayTaskAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomeTaskFragment extends BaseFragment {

    @Override
    public int setContent() {
        return R.layout.fragment_all_task;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.lay_isEmpty)
    LinearLayout layIsEmpty;

    @BindView(R.id.view_refresh)
    SmartRefreshLayout viewRefresh;

    //是否可见
    protected boolean mIsVisible;
    //是否已准备好
    protected boolean mHasPrepare;
    //是否已经加载
    protected boolean mHasLoaded;


    /**
     * Starts with a null list; showInfo replaces its rows on page 1 and appends to them on later
     * pages.
     */
    private PlayTaskAdapter mAdapter;

    /**
     * Tab index read from the arguments; getDataInfo maps 0 to 7 onto a type, and any other value
     * leaves type at ALL, as set in initView.
     */
    private int pos;
    private String type;


    public static HomeTaskFragment newInstance(int pos) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        HomeTaskFragment fragment = new HomeTaskFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {

        // Needs arguments set by newInstance; a fragment built without them gets null here and
        // fails.
        pos = getArguments().getInt("pos");
        type = "ALL";
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new PlayTaskAdapter(getActivity(), null);
        recyclerView.setAdapter(mAdapter);

        viewRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                getDataInfo();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getDataInfo();
                // Runs straight after the request is sent, not when it returns; the success path
                // on page 1 finishes the refresh again.
                viewRefresh.finishRefresh();
            }
        });

        LogUtils.e("fragment--", "create可见" + pos);

        // Covers a tab that was already visible before its view existed; lazyLoad skipped it then
        // because mHasPrepare was still false. A new view starts again at page 1.
        if (mIsVisible) {
            page = 1;
            getDataInfo();
            mHasLoaded = true;
        }
        // Set only after the visibility check, so a later visible hint reaches getDataInfo through
        // lazyLoad instead.
        mHasPrepare = true;

    }

    @Override
    public void initImmersionBar() {

    }


    /**
     * Example: pos 3 sets TAO_BAO and calls getData directly; pos 1 sets TOP and calls getThree,
     * which calls getData once its own request succeeds or fails.
     */
    public void getDataInfo() {
        switch (pos) {
            case 0:
                type = "ALL";
                break;
            case 1:
                type = "TOP";
                break;
            case 2:
                type = "PIN_DD";
                break;
            case 3:
                type = "TAO_BAO";
                break;
            case 4:
                type = "JING_DONG";
                break;
            case 5:
                type = "SELF_DEFAULT";
                break;
            case 6:
                type = "JING_XI";
                break;
            case 7:
                type = "TAO_BAO_TE_JIA";
                break;
        }
        if (pos == 0 || pos == 1) {
            getThree();
        } else {
            getData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("fragment--", "resume可见" + pos);
        // The first resume only sets isCreateView, since initView or lazyLoad already loads; later
        // resumes reload a visible tab from page 1.
        if (isVisibleToUser && isCreateView) {
            page = 1;
            getDataInfo();
        }
        isCreateView = true;
    }

    private void getData() {
        // Page 1 always requests. A later page past totalPage marks no more data without a
        // request: with totalPage 3, page 4 stops here, and since totalPage starts at 0, a
        // load-more before any page-info response stops too.
        if (page != 1) {
            if (page > totalPage) {
                viewRefresh.setNoMoreData(true);
                return;
            }
        }

        // Asks for ten items of the current page and type; threeIds stays empty for tabs other
        // than 0 and 1, since only getThree fills it.
        RetrofitService.getApi().taskList(10, page, type, threeIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpObserver<List<TaskBean>>(getActivity(), false, 1) {
                    @Override
                    public void onSuccess(List<TaskBean> data, HttpResult result) {
                        // A response without page info counts as empty: the empty layout shows,
                        // totalPage is unchanged and the adapter keeps its old rows.
                        if (result.getPage() != null) {
                            totalPage = result.getPage().getTotalPage();
                            // showInfo may switch back to the empty layout.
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
     * Last non-empty getThree result; an empty later result keeps the old items, which showInfo
     * still puts ahead of page 1.
     */
    private List<TaskBean> threeBean;
    List<String> threeIds = new ArrayList<>();

    private void getThree() {
        // A new list on each call, so ids from an earlier call are not sent again.
        threeIds = new ArrayList<>();
        RetrofitService.getApi().taskListThree()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpObserver<List<TaskBean>>(getActivity(), false, 1) {
                    @Override
                    public void onSuccess(List<TaskBean> data, HttpResult result) {
                        if (data != null && data.size() > 0) {
                            threeBean = data;
                            for (int i = 0; i < data.size(); i++) {
                                threeIds.add(data.get(i).getId() + "");
                            }
                        }
                        // Runs on success, empty data included, and in onFailure below, so the
                        // paged list loads whether or not this request worked.
                        getData();

                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                        getData();
                    }
                });
    }


    private int totalPage = 0;
    private int page = 1;

    /**
     * On page 1 the rows are threeBean followed by data, so 3 extra items plus 10 fetched give 13
     * rows, which replace the list; later pages append data alone. An empty result shows the empty
     * layout on page 1 and marks no more data on later pages.
     */
    private void showInfo(List<TaskBean> data) {
        if (data != null && data.size() > 0) {
            if (page == 1) {
                List<TaskBean> rows = new ArrayList<>();
                if (threeBean != null && threeBean.size() > 0) {
                    rows.addAll(threeBean);
                }
                rows.addAll(data);
                recyclerView.removeAllViews();
                mAdapter.setList(rows);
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
                viewRefresh.setNoMoreData(true);
            }
        }
    }


    /**
     * Stays false until the first onResume ends, which keeps that resume from loading a second
     * time.
     */
    private boolean isCreateView;
    boolean isVisibleToUser;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;

        // The same hint goes into two fields: isVisibleToUser for onResume, and mIsVisible for
        // initView and lazyLoad.
        mIsVisible = isVisibleToUser;
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHasLoaded = false;
        mHasPrepare = false;
    }

    protected void lazyLoad() {
        // Returns until the tab is visible and initView has run for the current view.
        if (!mIsVisible || !mHasPrepare) {
            return;
        }
        // A tab shown again reloads from page 1, so showInfo replaces the list.
        page = 1;
        getDataInfo();
    }

}
