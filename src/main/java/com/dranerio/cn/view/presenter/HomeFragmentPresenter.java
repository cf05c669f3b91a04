/*
 * Backs HomeFragment with network calls. It fetches the unfinished-task count for the view, opens
 * the current unfinished task on the matching screen, and requests banners and task types. Each
 * call goes through setHttpRequest with an HttpObserver bound to the activity. Results reach the
 * screen only through getView() or a started activity.
 */
package com.dranerio.cn.view.presenter;

import android.content.Intent;

import com.dranerio.cn.bean.BannerBean;
import com.dranerio.cn.bean.TaskNameBean;
import com.dranerio.cn.bean.UnTaskBean;
import com.dranerio.cn.bean.mybTaskBean;
import com.dranerio.cn.bean.unSubBean;
import com.dranerio.cn.common.BasePresenter;
import com.dranerio.cn.common.HttpObserver;
import com.dranerio.cn.common.HttpResult;
import com.dranerio.cn.common.RetrofitService;
import com.dranerio.cn.view.activity.LookImageActivity;
import com.dranerio.cn.view.activity.TaskDetailsActivity;
import com.dranerio.cn.view.fragment.HomeFragment;

import java.util.List;

public class HomeFragmentPresenter extends BasePresenter<HomeFragment> {


    /**
     * Left empty; this presenter does its work in the methods below instead.
     */
    @Override
    public void getData() {

    }

    public void getUnFinishTask() {
        setHttpRequest(RetrofitService.getApi().getTaskNum(), new HttpObserver<unSubBean>(getActivity()) {
            @Override
            public void onSuccess(unSubBean data, HttpResult result) {
                // A null count is ignored, so the view keeps whatever it showed before.
                if (data != null) {
                    getView().showUnFinish(data);
                }
            }
        });
    }

    public void goTask() {
        setHttpRequest(RetrofitService.getApi().getUnTaskInfo(), new HttpObserver<UnTaskBean>(getActivity()) {
            @Override
            public void onSuccess(UnTaskBean data, HttpResult result) {
                if (data != null) {
                    // Execute type 1 opens the task details screen, sending taskId and id as
                    // strings, source as 2 and status as "APPLY". Any other type opens the image
                    // screen with a bean built from the reply.
                    if (data.getExcuteType() == 1) {
                        getActivity().startActivity(new Intent(getActivity(), TaskDetailsActivity.class).putExtra("taskId", data.getTaskMainId() + "").putExtra("id", "" + data.getTaskTakeId()).putExtra("source", 2).putExtra("status", "APPLY"));
                    } else {
                        // Copies the fields LookImageActivity is given from the UnTaskBean reply
                        // into a new mybTaskBean and sets home to true. Passing it through
                        // putExtra requires mybTaskBean to be Serializable or Parcelable.
                        mybTaskBean bean = new mybTaskBean();
                        bean.setTaskChildId(data.getTaskChildId());
                        bean.setVerifyImgUrl(data.getVerifyImgUrl());
                        // The main task id is turned into a string by concatenation, matching the
                        // string form used for taskId in the other branch.
                        bean.setTaskMainId(data.getTaskMainId() + "");
                        bean.setHeadPortrait(data.getHeadPortrait());
                        // Only a non-null time is copied, so otherwise the bean keeps its own
                        // default.
                        if (data.getCreateTime() != null) {
                            bean.setCreateTime(data.getCreateTime());
                        }
                        bean.setUserName(data.getUserName());
                        bean.setTaskType(data.getTaskType());
                        bean.setSubmitRemark(data.getSubmitRemark());
                        bean.setHome(true);
                        bean.setPddType(data.getPddType());
                        bean.setTaskHeadline(data.getTaskHeadline());
                        bean.setSelfDefaultType(data.getSelfDefaultType());
                        bean.setProofImgList(data.getProofImgList());
                        getActivity().startActivity(new Intent(getActivity(), LookImageActivity.class).putExtra("bean", bean));
                    }
                }
            }
        });
    }

    public void getBanner() {
        setHttpRequest(RetrofitService.getApi().banner(), new HttpObserver<List<BannerBean>>(getActivity()) {
            @Override
            public void onSuccess(List<BannerBean> data, HttpResult result) {

            }
        });
    }

    public void getTaskType() {
        setHttpRequest(RetrofitService.getApi().getTaskList(), new HttpObserver<List<TaskNameBean>>(getActivity()) {
            @Override
            public void onSuccess(List<TaskNameBean> data, HttpResult result) {

            }
        });
    }
}
