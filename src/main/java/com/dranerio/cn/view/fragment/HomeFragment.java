/*
 * Home tab that lists tasks under six category tabs, with pull-to-refresh, paged loading and a
 * badge for the user's unfinished tasks. The selected tab index is stored in shared preferences
 * under task_pos, and taskType holds that tab's category code. On the first tab, getThree fetches
 * a set of leading tasks and keeps their ids, then getData loads the paged list with those ids; on
 * the other tabs getData is called directly. showInfo puts the leading tasks ahead of page 1 and
 * appends later pages. totalPage from each response stops requests past the last page.
 */
package com.dranerio.cn.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dranerio.cn.R;
import com.dranerio.cn.bean.TaskBean;
import com.dranerio.cn.bean.TaskNameBean;
import com.dranerio.cn.bean.unSubBean;
import com.dranerio.cn.common.BaseMvpFragment;
import com.dranerio.cn.common.HttpObserver;
import com.dranerio.cn.common.HttpResult;
import com.dranerio.cn.common.RetrofitService;
import com.dranerio.cn.utils.SharedPreUtils;
import com.dranerio.cn.view.adapter.PlayTaskAdapter;
import com.dranerio.cn.view.presenter.HomeFragmentPresenter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseMvpFragment<HomeFragmentPresenter> {

    @BindView(R.id.rl_tab)
    RecyclerView rlTab;
    @BindView(R.id.rl_task)
    RecyclerView rlTask;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.btn_unFinish)
    FrameLayout btnUnFinish;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_unFinish)
    TextView tvUnFinish;
    @BindView(R.id.lay_isEmpty)
    LinearLayout layIsEmpty;
    private PlayTaskAdapter mAdapter;
    /**
     * Stays false until the first onResume, so the load already started in initView is not
     * repeated; every later resume reloads from page 1.
     */
    private boolean isCreate;

    @Override
    protected void initPresenter() {
        mPresenter.setView(this);
    }

    CommonAdapter tabAdapter = null;
    /**
     * Category code of the selected tab. "0" is the first tab, the only one that also merges the
     * leading tasks.
     */
    private String taskType = "0";

    @Override
    protected void initView() {
        // Resets the highlighted tab to the first one each time the view is built, in line with
        // taskType "0" and the getThree call below.
        SharedPreUtils.saveInt(getActivity(), "task_pos",0);
        rlTask.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new PlayTaskAdapter(getActivity(), null);
        rlTask.setAdapter(mAdapter);
        // Load-more advances page before fetching, and refresh resets it to 1. Both go through
        // getDataInfo, so on the first tab every load fetches the leading tasks again before the
        // page.
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getDataInfo();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getDataInfo();
                refresh.finishRefresh();
            }
        });
        setTaskTab();
        getThree();

    }

    private void getDataInfo() {
        if (taskType == "0") {
            getThree();
        } else {
            getData();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The unfinished-task badge is refreshed on every resume, and the task list is reloaded on
        // every resume except the first.
        mPresenter.getUnFinishTask();
        if (isCreate) {
            page = 1;
            getDataInfo();
        }
        isCreate = true;

    }

    /**
     * Tab order matters: the list position is what task_pos stores, and position 0 is handled as
     * the first tab. The codes sent as taskType are 0, 1, 2, -1, 3 and 1000 in that order.
     */
    public void setTaskTab() {
        List<TaskNameBean> list = new ArrayList<>();
        TaskNameBean taskNameBean1 = new TaskNameBean();
        taskNameBean1.setTaskName("全部");
        taskNameBean1.setTaskType("0");
        list.add(taskNameBean1);
        TaskNameBean taskNameBean2 = new TaskNameBean();
        taskNameBean2.setTaskName("拼多多");
        taskNameBean2.setTaskType("1");
        list.add(taskNameBean2);
        TaskNameBean taskNameBean3 = new TaskNameBean();
        taskNameBean3.setTaskName("兼职");
        taskNameBean3.setTaskType("2");
        list.add(taskNameBean3);
        TaskNameBean taskNameBean4 = new TaskNameBean();
        taskNameBean4.setTaskName("推荐");
        taskNameBean4.setTaskType("-1");
        list.add(taskNameBean4);
        TaskNameBean taskNameBean5 = new TaskNameBean();
        taskNameBean5.setTaskName("外卖");
        taskNameBean5.setTaskType("3");
        list.add(taskNameBean5);
        TaskNameBean taskNameBean6 = new TaskNameBean();
        taskNameBean6.setTaskName("其他");
        taskNameBean6.setTaskType("1000");
        list.add(taskNameBean6);


        rlTab.removeAllViews();
        // Four columns, so the six tabs wrap onto two rows.
        rlTab.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        tabAdapter = new CommonAdapter<TaskNameBean>(getActivity(), R.layout.item_table, list) {
            @Override
            protected void convert(ViewHolder holder, TaskNameBean item, int position) {
                holder.setText(R.id.tv_name, item.getTaskName());
                // The highlight is read from task_pos on every bind, which is why the click
                // handler redraws the whole tab list.
                if (SharedPreUtils.getInt(mContext,"task_pos",0)==position){
                    holder.getView(R.id.lay_view).setBackgroundResource(R.drawable.shape_btn2);
                    ((TextView) (holder.getView(R.id.tv_name))).setTextColor(ContextCompat.getColor(mContext, R.color.white));
                }else{
                    holder.getView(R.id.lay_view).setBackgroundResource(R.drawable.shape_huan_hui_20);
                    ((TextView) (holder.getView(R.id.tv_name))).setTextColor(ContextCompat.getColor(mContext, R.color.task_ccc));
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A click stores the position, restarts at page 1, empties the shown tasks
                        // and the leading-task state, then loads the new category. The final
                        // notifyDataSetChanged rebinds every tab so that only the new one is
                        // highlighted.
                        SharedPreUtils.saveInt(mContext,"task_pos",position);
                        page = 1;
                        if (rlTask.getChildCount() > 0) {
                            rlTask.removeAllViews();
                            mAdapter.setList(null);
                            mAdapter.notifyDataSetChanged();
                        }
                        threeBean.clear();
                        threeIds.clear();
                        if (position == 0) {
                            taskType = "0";
                            getThree();
                        } else {
                            taskType = item.getTaskType();
                            getData();
                        }
                        if (tabAdapter != null) {
                            tabAdapter.notifyDataSetChanged();
                        }
                    }
                });

            }
        };
        rlTab.setAdapter(tabAdapter);
    }

    /**
     * Unsubmitted tasks take priority over unaudited ones. For example, with 2 unsubmitted and 5
     * unaudited the badge shows 2, and with neither it is hidden. Either state opens the task
     * screen through the presenter.
     */
    public void showUnFinish(unSubBean unSub) {
        btnUnFinish.setVisibility(View.VISIBLE);
        if (unSub.getUnsubmitNum() > 0) {
            tvNum.setText(unSub.getUnsubmitNum() + "");
            tvUnFinish.setText("待提交");
            btnUnFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.goTask();
                }
            });
        } else if (unSub.getUnauditNum() > 0) {
            tvNum.setText(unSub.getUnauditNum() + "");
            tvUnFinish.setText("待审核");
            btnUnFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.goTask();
                }
            });
        } else {
            btnUnFinish.setVisibility(View.GONE);

        }
    }




    @Override
    public void initImmersionBar() {
        // The status bar uses colorW with dark icons, and the content is laid out below it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorW)
                .statusBarDarkFont(true)
                .init();
    }

    List<String> threeIds = new ArrayList<>();
    private int page = 1;
    /**
     * Page count taken from the last response that carried page info; it is 0 until then.
     */
    private int totalPage = 0;
    /**
     * Both lists are replaced before the request, so ids from an earlier call are not carried
     * over. getData runs after both success and failure, so a failed request still loads the page,
     * only without leading tasks.
     */
    private void getThree() {
        threeIds = new ArrayList<>();
        threeBean = new ArrayList<>();
        RetrofitService
                .getApi()
                .taskListThree()
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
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
                        getData();
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                        getData();
                    }
                });
    }

    private List<TaskBean> threeBean;

    private void getData() {
        // Page 1 is always requested. A later page beyond totalPage is not requested and only
        // marks that there is no more data; for example, with totalPage 3, page 4 stops here.
        if (page != 1) {
            if (page > totalPage) {
                refresh.setNoMoreData(true);
                return;
            }
        }
        RetrofitService
                .getApi()
                .taskList(10, page, taskType, threeIds)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpObserver<List<TaskBean>>(getActivity(), false, 1) {

                    @Override
                    public void onSuccess(List<TaskBean> list, HttpResult result) {
                        // A response without page info is treated as an empty result and shows the
                        // empty layout.
                        if (result.getPage() != null) {
                            totalPage = result.getPage().getTotalPage();
                            showInfo(list);
                        } else {
                            layIsEmpty.setVisibility(View.VISIBLE);
                            rlTask.setVisibility(View.GONE);
                            refresh.finishRefresh();
                        }
                    }

                });
    }


    /**
     * Page 1 replaces the list with the leading tasks followed by the page whenever either has rows,
     * and hides the empty layout; later pages append. Page 1 shows the empty layout only when both
     * are empty. An empty later page only marks no more data.
     */
    private void showInfo(List<TaskBean> tasks) {
        // Example: with 3 leading tasks and 10 tasks on page 1, the list shows 13 rows with the
        // leading ones first.
        List<TaskBean> datas = new ArrayList<>();
        if (page == 1 && threeBean != null) {
            datas.addAll(threeBean);
        }
        if (tasks != null) {
            datas.addAll(tasks);
        }
        if (datas.size() > 0) {

            if (page == 1) {
                mAdapter.setList(datas);
                layIsEmpty.setVisibility(View.GONE);
                rlTask.setVisibility(View.VISIBLE);
                refresh.finishRefresh();
            } else {
                // Only the new page is appended, not datas, because the leading tasks are already
                // at the top from page 1.
                mAdapter.addList(tasks);
                refresh.finishLoadMore();

            }

        } else {
            if (page == 1) {
                layIsEmpty.setVisibility(View.VISIBLE);
                rlTask.setVisibility(View.GONE);
                refresh.finishRefresh();
            } else {
                refresh.setNoMoreData(true);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment switched by show and hide gets no onResume, so the badge is refreshed here
        // whenever the fragment becomes visible.
        if (!hidden) {
            mPresenter.getUnFinishTask();
        }
    }

    @Override
    public int setContent() {
        return R.layout.fragment_home;
    }
}
