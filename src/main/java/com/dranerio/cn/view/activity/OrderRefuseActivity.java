/*
 * Shows why a submitted task was rejected, with the proof images in a banner, and offers two
 * actions: appeal through the right title button, or reopen the task details through the bottom
 * button. Both go through checkCommit first, which asks the server whether the rejection is still
 * inside its appeal window. Only a "true" reply goes on to the chosen action; any other string
 * shows a toast that the 24-hour window has passed. An appeal needs a second confirmation in a
 * dialog, then posts the take id and closes the screen on success.
 */
package com.dranerio.cn.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.dranerio.cn.R;
import com.dranerio.cn.bean.myOrderBean;
import com.dranerio.cn.common.BaseActivity;
import com.dranerio.cn.common.HttpObserver;
import com.dranerio.cn.common.HttpResult;
import com.dranerio.cn.common.RetrofitService;
import com.dranerio.cn.utils.HttpRequstUtils;
import com.dranerio.cn.utils.ToastUtils;
import com.dranerio.cn.view.dialog.CommonDialog;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拒绝原因
 */
public class OrderRefuseActivity extends BaseActivity  {

    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.banner)
    MZBannerView banner;
    /**
     * Replaced in initView by the "bean" extra, which must be present because initView reads it at
     * once.
     */
    private myOrderBean mBean = new myOrderBean();
    private CommonDialog dialog;

    /**
     * Indexed by rejectReasonId: "0" to "2" select these entries, for example "1" selects the
     * second one, and "3" means "other" and shows the remark instead.
     */
    private String[] reason = {"验证图与任务无关", "验证图与示例图不符", "未找到相应的助力信息"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refuse_order);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("未通过");
        mBean = (myOrderBean) getIntent().getSerializableExtra("bean");
        setBtnRight("申诉", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCommit(1);
            }
        });
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCommit(2);
            }
        });
        // The id must be non-null and, if it is not "3", parse to 0, 1 or 2; any other value
        // throws when it is parsed or used as an index.
        if (mBean.getRejectReasonId().equals("3")) {
            tvReason.setText("不通过原因:\n其他-" + mBean.getRejectReasonRemark());
        } else {
            tvReason.setText("不通过原因:\n" + reason[Integer.valueOf(mBean.getRejectReasonId())]);
        }


        // The banner is filled only when there is at least one proof image; otherwise it keeps no
        // pages.
        List<String> imgList = mBean.getProofImgList();
        if (imgList != null && imgList.size() > 0) {
            //设置页面
            banner.setPages(imgList, () -> new LookImageActivity.BannerViewHolder());
        }
    }

    /**
     * Sends the appeal keyed by the take id, then dismisses the confirmation dialog and finishes
     * the screen.
     */
    private void appeal() {
        Map<String, String> params = new HashMap();
        params.put("taskTakeId", "" + mBean.getId());
        setHttpRequest(RetrofitService.getApi().appeal(HttpRequstUtils.getRequestBodyByObject(params)), new HttpObserver<String>(mContext) {
            @Override
            public void onSuccess(String data, HttpResult retBean) {
                ToastUtils.showToast("提交成功，请等待处理！");
                if (dialog != null) {
                    dialog.dismiss();
                }
                finish();
            }
        });
    }

    private void showDialog() {
        HashMap<String, String> params = new HashMap();
        params.put("showClose", "1");
        params.put("title", "确认申诉");
        params.put("content", "点击确认申诉，将进入客服人工审核状态。如发现您未按照要求完成任务或上传虚假截图，恶意发起申诉，可能会导致您的账号冻结。");
        params.put("cancel", "取消");
        params.put("confirm", "确认申诉");
        dialog = new CommonDialog(mContext, params, new CommonDialog.onBackListener() {
            @Override
            public void confirm() {
                appeal();
            }
        });
        new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(dialog).show();
    }

    /**
     * flg 1 leads to the appeal dialog and flg 2 to the task details screen with source 4; both
     * happen only after the server confirms the window is still open.
     */
    private void checkCommit(int flg) {
        setHttpRequest(RetrofitService.getApi().checkCommit("" + mBean.getTaskMainId(), "" + mBean.getTaskChildId()), new HttpObserver<String>(mContext) {
            @Override
            public void onSuccess(String data, HttpResult retBean) {
                // A null reply does nothing at all: no dialog, no navigation and no toast.
                if (data != null) {
                    if (data.equals("true")) {
                        if (flg == 1) {
                            showDialog();
                        } else {
                            mContext.startActivity(new Intent(mContext, TaskDetailsActivity.class).
                                    putExtra("taskId", "" + mBean.getTaskMainId()).
                                    putExtra("status", mBean.getProgressStatus()).
                                    putExtra("id", "" + mBean.getId()).
                                    putExtra("source", 4));
                        }
                    } else {
                        ToastUtils.showToast("任务拒绝已超过24小时申诉期！");
                    }
                }
            }
        });
    }

}
