/*
 * Lists the user's own published tasks ten at a time, with pull-to-refresh and load-more on a
 * SmartRefreshLayout. The page and totalPage fields are shared by every caller of getData:
 * refresh, onResume and each successful close or top action reset page to 1, and load-more
 * increments it. getData puts the server's page count into totalPage and hands the rows to
 * showInfo, which replaces or appends them or switches to the empty view. closeTask and setTop
 * each open a confirmation dialog first; setTop then checks the user's gold-bean balance and shows
 * a payment dialog before it calls the top endpoint.
 */
package com.dranerio.cn.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dranerio.cn.R;
import com.dranerio.cn.bean.myTaskBean;
import com.dranerio.cn.bean.vipInfoBean;
import com.dranerio.cn.common.BaseActivity;
import com.dranerio.cn.common.HttpObserver;
import com.dranerio.cn.common.HttpResult;
import com.dranerio.cn.common.RetrofitService;
import com.dranerio.cn.utils.HttpRequstUtils;
import com.dranerio.cn.utils.ToastUtils;
import com.dranerio.cn.utils.webview.WebViewActivity;
import com.dranerio.cn.view.adapter.MyTaskAdapter;
import com.dranerio.cn.view.dialog.CommonDialog;
import com.dranerio.cn.view.dialog.TaskPayDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的任务
 */
public class MyTaskActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lay_isEmpty)
    LinearLayout layIsEmpty;
    @BindView(R.id.view_refresh)
    SmartRefreshLayout viewRefresh;
    private MyTaskAdapter mAdapter;

    /**
     * page is 1-based; totalPage stays 0 until the first response that carries page metadata.
     */
    private int page = 1;
    private int totalPage = 0;

    private CommonDialog dialog;
    private CommonDialog commonDialog;
    private TaskPayDialog taskPayDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_task);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("我的任务");
        setBtnRight("说明", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("type", 3));
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no data; the first successful getData fills it.
        mAdapter = new MyTaskAdapter(mContext, null, 1);
        recyclerView.setAdapter(mAdapter);
        viewRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before getData, which may refuse the request when page has gone past
                // totalPage.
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
        // Page 1 is always requested. For other pages, with totalPage 3 a fourth load-more sets
        // page to 4 > 3, so the list is marked as having no more data and no request is made. page
        // stays at 4 until the next reset.
        if (page != 1 && page > totalPage) {
            viewRefresh.setNoMoreData(true);
            return;
        }
        // Asks for 10 rows of the current page.
        setHttpRequest(RetrofitService.getApi().getMyTask(10, page), new HttpObserver<List<myTaskBean>>(mContext) {
            @Override
            public void onSuccess(List<myTaskBean> dataList, HttpResult retBean) {
                // A response without page metadata is treated as an empty list, whatever dataList
                // holds.
                if (retBean.getPage() != null) {
                    totalPage = retBean.getPage().getTotalPage();
                    layIsEmpty.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // showInfo may switch back to the empty view
                    showInfo(dataList);
                } else {
                    layIsEmpty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    viewRefresh.finishRefresh();
                }

            }
        });
    }

    private void showInfo(List<myTaskBean> dataList) {
        // Non-empty data replaces the list on page 1 and is appended on later pages, and each case
        // closes its own refresh or load-more animation.
        if (dataList != null && dataList.size() > 0) {
            if (page == 1) {
                recyclerView.removeAllViews();
                mAdapter.setList(dataList);
                viewRefresh.finishRefresh();
            } else {
                mAdapter.addList(dataList);
                viewRefresh.finishLoadMore();
            }
        } else {
            // An empty first page shows the empty view; an empty later page only stops further
            // load-more.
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
     * Confirms with a dialog, then asks the server to close the task and reloads from page 1 on
     * success. The dialog closes only when the call succeeds.
     */
    public void closeTask(String taskMainId) {
        HashMap<String, String> params = new HashMap();
        params.put("showClose", "1");
        params.put("title", "确认关闭任务");
        params.put("content", "关闭任务后，用户在首页不可见。已报名的用户仍可继续完成任务");
        params.put("cancel", "取消");
        params.put("confirm", "确认关闭");
        dialog = new CommonDialog(mContext, params, new CommonDialog.onBackListener() {
            @Override
            public void confirm() {
                // This request is subscribed to directly, with its own io and main-thread
                // schedulers, rather than through setHttpRequest.
                RetrofitService.getApi().closeTask(taskMainId).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new HttpObserver<String>(mContext) {
                            @Override
                            public void onSuccess(String data, HttpResult retBean) {
                                //关闭任务状态
                                ToastUtils.showToast("处理成功！");
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                page = 1;
                                getData();
                            }
                        });
            }
        });
        new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(dialog).show();
    }

    /**
     * Confirms the paid top placement, then checks the balance. The "2000" amount is also sent by
     * setTaskTop, so a price change must update both places.
     */
    public void setTop(String taskId) {
        HashMap<String, String> params = new HashMap();
        params.put("showClose", "");
        params.put("title", "设置置顶推荐");
        params.put("content", "设置置顶推荐需要支付2元，确认支付？");
        params.put("cancel", "取消");
        params.put("confirm", "支付");
        commonDialog = new CommonDialog(mContext, params, new CommonDialog.onBackListener() {
            @Override
            public void confirm() {
                checkGoldBean("2000",taskId);
            }
        });
        new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(commonDialog).show();
    }

    /**
     * If the server returns no data, no payment dialog appears and the confirmation dialog stays
     * open.
     */
    private void checkGoldBean(String goldBeanNum,String taskId) {
        setHttpRequest(RetrofitService.getApi().checkGoldBean1(goldBeanNum,"1"), new HttpObserver<vipInfoBean>(mContext) {
            @Override
            public void onSuccess(vipInfoBean data, HttpResult retBean) {
                if (data != null) {
                    // taskPayDialog is assigned inside this expression, before show(), so the
                    // field is already set when onBack runs.
                    new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(
                            taskPayDialog = new TaskPayDialog(mContext, true,
                                    data, goldBeanNum, new TaskPayDialog.OnBackListener() {
                                @Override
                                public void onBack() {
                                    // Sends the top request first, then dismisses the payment and
                                    // confirmation dialogs.
                                    setTaskTop(taskId);
                                    if (taskPayDialog != null) {
                                        taskPayDialog.dismiss();
                                    }
                                    if (commonDialog != null) {
                                        commonDialog.dismiss();
                                    }
                                }
                            })).show();
                }
            }
        });
    }

    /**
     * Posts the task id and bean amount as a request body built from the map, and reloads from
     * page 1 on success.
     */
    private void setTaskTop(String taskMainId) {
        Map<String, String> params = new HashMap();
        params.put("taskMainId", taskMainId);
        params.put("topSingleGoldBean","2000");
        setHttpRequest(RetrofitService.getApi().taskTop(HttpRequstUtils.getRequestBodyByObject(params)), new HttpObserver<Object>(mContext) {
            @Override
            public void onSuccess(Object data, HttpResult retBean) {
                page=1;
                getData();
            }
        });
    }

    /**
     * Reloads from page 1 every time the screen comes back to the front, so changes made on other
     * screens appear.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        getData();
    }

}
