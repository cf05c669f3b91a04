/*
 * Shows one task's details and runs its sign-up, give-up and submit flow through
 * TaskDetailsPresenter. initView reads taskId, status, id and source from the launching Intent and
 * asks the presenter for the details. showInfo takes the loaded TaskDetailsBean, picks one of
 * three instruction layouts, works out the current status and sets up the two action buttons. A
 * photo taken with request code 100 comes back in onActivityResult, which uploads it and adds it
 * to imageYztList for display and to imageUpUrlList for submission. Every click listener reads
 * status and mId when it is clicked, so later changes from showInfo or show(ApplyBean) take effect
 * without binding the listeners again.
 */
package com.dranerio.cn.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dranerio.cn.R;
import com.dranerio.cn.bean.ApplyBean;
import com.dranerio.cn.bean.LocationImageBean;
import com.dranerio.cn.bean.TaskDetailsBean;
import com.dranerio.cn.common.BaseMvpActivity;
import com.dranerio.cn.task.MustActivity;
import com.dranerio.cn.task.SelectUpLoadAdapter;
import com.dranerio.cn.utils.AppManagerUtils;
import com.dranerio.cn.utils.CameraUtils;
import com.dranerio.cn.utils.GlideUtils;
import com.dranerio.cn.utils.LookImageUtils;
import com.dranerio.cn.utils.ToastUtils;
import com.dranerio.cn.utils.UploadUtils;
import com.dranerio.cn.view.presenter.TaskDetailsPresenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TaskDetailsActivity extends BaseMvpActivity<TaskDetailsPresenter> {

    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.lay1)
    LinearLayout lay1;
    @BindView(R.id.lay2)
    LinearLayout lay2;
    @BindView(R.id.lay3)
    LinearLayout lay3;
    @BindView(R.id.tv_czsm)
    TextView tvCzsm;
    @BindView(R.id.tv_lay2_czsm)
    TextView tvLay2Czsm;
    @BindView(R.id.tv_lay3_url)
    TextView tvLay3Url;
    @BindView(R.id.btn_ewm)
    TextView btnEwm;
    @BindView(R.id.btn_wc)
    TextView btnWc;
    @BindView(R.id.tv_yztsm)
    TextView tvYztsm;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.image_head)
    ImageView imageHead;
    @BindView(R.id.tv_taskName)
    TextView tvTaskName;
    @BindView(R.id.tv_taskType)
    TextView tvTaskType;
    @BindView(R.id.button1)
    TextView button1;
    @BindView(R.id.button2)
    TextView button2;
    @BindView(R.id.image_yzt)
    ImageView imageYzt;
    @BindView(R.id.image_ewm)
    ImageView imageEwm;
    @BindView(R.id.tv_lay1_hint1)
    TextView tvLay1Hint1;
    @BindView(R.id.tv_lay1_url)
    TextView tvLay1Url;
    @BindView(R.id.tv_lay2_ewm)
    TextView tvLay2Ewm;
    @BindView(R.id.tv_lay3_hint1)
    TextView tvLay3Hint1;
    @BindView(R.id.btn_lay1_pxx)
    TextView btnLay1Pxx;
    @BindView(R.id.btn_lay1_copy)
    TextView btnLay1Copy;
    @BindView(R.id.btn_lay3_pxx)
    TextView btnLay3Pxx;
    @BindView(R.id.btn_lay3_copy)
    TextView btnLay3Copy;
    @BindView(R.id.rv_yzt)
    RecyclerView rvYzt;
    @BindView(R.id.lay_upload)
    LinearLayout layUpload;
    @BindView(R.id.tv_hint3)
    TextView tvHint3;
    @BindView(R.id.tv_yztNum)
    TextView tvYztNum;
    @BindView(R.id.ed_yztbz)
    EditText edYztbz;
    @BindView(R.id.tv_yztbzNum)
    TextView tvYztbzNum;

    @BindView(R.id.lay_again)
    LinearLayout layAgain;
    @BindView(R.id.lay_yzt)
    FrameLayout layYzt;

    /**
     * Current progress of this user on the task; empty means not signed up, and both action
     * buttons and the copy/save guards branch on that.
     */
    private String status = "";
    /**
     * Task key sent to getDetailsInfo and passed on to ReportActivity.
     */
    private String taskId;

    /**
     * Id of this user's take of the task, first from the Intent extra "id", then replaced by
     * showInfo for an active status and by show(ApplyBean); when empty, give-up and submit fall
     * back to bean.getId().
     */
    private String mId;
    /**
     * Starts as an empty bean, so the status checks later in showInfo still have an object to read
     * when data is null.
     */
    private TaskDetailsBean bean = new TaskDetailsBean();
    /**
     * Items shown by the upload RecyclerView; it may hold SelectUpLoadAdapter.emptyBean, which
     * removeImage and the upload callback strip before changing the list.
     */
    private List<LocationImageBean> imageYztList = new ArrayList<>();
    /**
     * Server URLs of uploaded verification images; button2 will not submit while this is empty,
     * and its size feeds the "n/3" counter.
     */
    private List<String> imageUpUrlList = new ArrayList<>();
    private SelectUpLoadAdapter mAdapter;

    /**
     * Entry mode from the Intent, 0 when absent: 1 hides the report button and both action
     * buttons, 2 blocks copy and save until signed up and loads submitted images, 3 loads them for
     * an active status other than APPLY, and 4 opens the upload section at once and leaves for
     * MyOrderActivity once a submission reaches WAIT_AUDIT.
     */
    private int source;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_details);
        // Binding must follow setContentView, because the @BindView fields are looked up in the
        // layout set just before.
        ButterKnife.bind(this);
    }

    @Override
    protected void setPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void initView() {
        // Tapping the title opens MustActivity.
        setDetailsTitle(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, MustActivity.class));
            }
        });

        taskId = getIntent().getStringExtra("taskId");
        status = getIntent().getStringExtra("status");
        mId = getIntent().getStringExtra("id");
        source = getIntent().getIntExtra("source", 0);
        // Only source 1 gets no report action; the report screen receives taskId.
        if (source != 1) {
            setBtnRight("举报", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(mContext, ReportActivity.class).putExtra("taskId", taskId));
                }
            });
        }

        mPresenter.getDetailsInfo(taskId);
        // Source 4 shows the upload section before the details arrive and loads existing images
        // with the third argument true, the same value the REJECT case passes.
        if (source == 4) {
            setUpload(true);
            mPresenter.getImageUrl(mId, rvYzt, true, edYztbz);
        }
    }

    /**
     * Makes the instruction texts selectable for long-press copying; it is called only once a
     * status exists, or for REJECT and WAIT_SUBMIT, so text cannot be selected before sign-up.
     */
    private void setTextCopyTo() {
        tvLay1Url.setTextIsSelectable(true);
        tvCzsm.setTextIsSelectable(true);
        tvLay2Czsm.setTextIsSelectable(true);
        tvLay3Url.setTextIsSelectable(true);
        tvYztsm.setTextIsSelectable(true);
    }

    public void showInfo(TaskDetailsBean data) {

        if (data != null) {
            this.bean = data;

            // selfDefaultType 1, 2 and 3 show lay1 (command or URL), lay2 (QR code) or lay3
            // (instructions) and hide the other two; any other value leaves their visibility
            // unchanged.
            if (bean.getSelfDefaultType() == 1) {
                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.GONE);
                lay3.setVisibility(View.GONE);
                tvLay1Hint1.setText("1.口令/网址");
                tvLay1Url.setText(bean.getCommandOrUrl());
                tvCzsm.setText(bean.getSelfDefaultRemark());

                //复制
                btnLay1Copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String s = tvLay1Url.getText().toString();
                        // Source 2 without a status refuses the action with a toast; status is
                        // read on each click, so signing up later lifts the block.
                        if (source == 2 && TextUtils.isEmpty(status)) {
                            ToastUtils.showToast("请先报名任务");
                        } else {
                            mPresenter.copyStr(s, true);
                        }
                    }
                });

                //去应用
                btnLay1Pxx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (source == 2 && TextUtils.isEmpty(status)) {
                            ToastUtils.showToast("请先报名任务");
                        } else {
                            mPresenter.goApp(bean.getTaskType());
                        }
                    }
                });

            } else if (bean.getSelfDefaultType() == 2) {
                tvLay2Ewm.setText("1.二维码");
                lay1.setVisibility(View.GONE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.GONE);
                // The QR image can be enlarged by tapping it, which works even before sign-up.
                GlideUtils.setGlideImage(mContext, bean.getQrCodeImgUrl(), imageEwm);
                tvLay2Czsm.setText(bean.getSelfDefaultRemark());

                imageEwm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LookImageUtils.setImage(mContext, imageEwm, bean.getQrCodeImgUrl());
                    }
                });

                //保存截图
                btnEwm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (source == 2 && TextUtils.isEmpty(status)) {
                            ToastUtils.showToast("请先报名任务");
                        } else {
                            // Saving is skipped when there is no QR code URL.
                            if (!TextUtils.isEmpty(bean.getQrCodeImgUrl()))
                                mPresenter.saveImage(mContext, bean.getQrCodeImgUrl());
                        }
                    }
                });

                //完成
                btnWc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (source == 2 && TextUtils.isEmpty(status)) {
                            ToastUtils.showToast("请先报名任务");
                        } else {
                            // Completing saves the QR code first, when there is one, and then
                            // calls openWx.
                            if (!TextUtils.isEmpty(bean.getQrCodeImgUrl()))
                                mPresenter.saveImage(mContext, bean.getQrCodeImgUrl());
                            TaskDetailsPresenter.openWx(mContext);
                        }
                    }
                });
            } else if (bean.getSelfDefaultType() == 3) {
                tvLay3Hint1.setText("1.操作说明");
                tvLay3Url.setText(bean.getSelfDefaultRemark());
                lay1.setVisibility(View.GONE);
                lay2.setVisibility(View.GONE);
                lay3.setVisibility(View.VISIBLE);
                //复制口令
                btnLay3Copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String s = tvLay3Url.getText().toString();
                        if (source == 2 && TextUtils.isEmpty(status)) {
                            ToastUtils.showToast("请先报名任务");
                        } else {
                            mPresenter.copyStr(s, true);
                        }
                    }
                });
                //复制口令跳转微信
                btnLay3Pxx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String s = tvLay3Url.getText().toString();
                        if (source == 2 && TextUtils.isEmpty(status)) {
                            ToastUtils.showToast("请先报名任务");
                        } else {
                            // The instruction text is copied before openWx is called, so it is on
                            // the clipboard when the other app opens.
                            mPresenter.copyStr(s, true);
                            TaskDetailsPresenter.openWx(mContext);
                        }
                    }
                });
            }

            // Only the first example image is shown in the thumbnail; tapping it opens the whole
            // list.
            if (bean.getExampleImgList() != null && bean.getExampleImgList().size() > 0) {
                List<String> exampleImgList = bean.getExampleImgList();
                GlideUtils.setGlideImage(mContext, exampleImgList.get(0), imageYzt);
                imageYzt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LookImageUtils.setImageList(mContext, imageYzt, new ArrayList<Object>(exampleImgList));
                    }
                });
            }

            tvYztsm.setText("" + bean.getSampleVerifyImgRemark());

            tvTaskType.setText(bean.getTaskName() + "");
            GlideUtils.setGlideHead(mContext, bean.getHeadPortrait(), imageHead);
            tvTaskName.setText(bean.getTaskHeadline() + "");
            // The gold bean amount is divided by 1000 and cut to two decimals, so 1500 and 1505
            // show as "+1.50".
            tvAmount.setText("+" + (new BigDecimal(bean.getSingleGoldBean())).divide(new BigDecimal(1000)).setScale(2, BigDecimal.ROUND_DOWN));
            tvUserName.setText(bean.getUserName());
            // Current progress is wrapped in an orange font tag, so 3 of 10 shows as "进度：3/10"
            // with the 3 in color.
            tvProgress.setText(Html.fromHtml("进度：<font color='#FC7239'>" + bean.getCurrentTaskProgress() + "</font>/" + bean.getTotalTaskNum()));

        }

        // OVERDUE and GIVE_UP count as not signed up, so status becomes empty and button2 offers
        // sign-up again; any other non-empty progress also replaces mId with the task take id.
        if (!TextUtils.isEmpty(bean.getProgressStatus())) {
            if (bean.getProgressStatus().equals("OVERDUE") || bean.getProgressStatus().equals("GIVE_UP")) {
                status = "";
            } else {
                status = bean.getProgressStatus();
                mId = bean.getTaskTakeId();
            }
        } else {
            status = "";
        }

        // A status not listed below, such as WAIT_SUBMIT, leaves the buttons as they were.
        if (!TextUtils.isEmpty(status)) {
            setTextCopyTo();

            switch (status) {
                case "APPLY"://已报名
                    button1.setText("放弃");
                    button2.setText("提交");
                    button1.setBackgroundResource(R.color.ff5);
                    button2.setBackgroundResource(R.color.fd4);
                    button1.setVisibility(View.VISIBLE);
                    button2.setVisibility(View.VISIBLE);
                    setUpload(true);
                    break;
                case "SERVICE_PASS": //申诉通过
                    button2.setText("已通过");
                    showFinish();
                    break;
                case "SERVICE_REJECT"://被拒绝
                    showFinish();
                    break;
                case "APPEAL": //申诉中
                    button2.setText("申诉中");
                    showFinish();
                    break;
                case "PASS": //审核通过
                    button2.setText("已完成");
                    showFinish();
                    break;
                case "AUDIT": //审核中
                    button2.setText("审核中");
                    showFinish();
                    break;
                case "REJECT": //被拒绝
                    // Source 2 gets the longer label asking the user to resubmit.
                    if (source == 2) {
                        button2.setText("被拒绝，请重新提交");
                    } else {
                        button2.setText("重新提交");
                    }

                    button2.setBackgroundResource(R.color.fd4);
                    button1.setVisibility(View.GONE);
                    button2.setVisibility(View.VISIBLE);
                    //显示验证图上传
                    setUpload(true);
                    break;
                case "OVERDUE"://已过期
                    button2.setText("已过期");
                    showFinish();
                    break;
                case "GIVE_UP"://已放弃
                    button2.setText("已放弃");
                    showFinish();
                    break;

            }
        }


        // With no status, button1 calls changeNext; otherwise it gives up using mId, or the bean
        // id as text when mId is empty, so an id of 42 is sent as "42".
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(status)) {
                    mPresenter.changeNext();
                } else {
                    //放弃任务
                    mPresenter.giveup(TextUtils.isEmpty(mId) ? "" + bean.getId() : mId);
                }
            }
        });

        // With a status, only APPLY, WAIT_SUBMIT and REJECT submit, and other statuses do nothing;
        // with no status, the click signs up with the bean id.
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(status)) {
                    if (status.equals("APPLY") || status.equals("WAIT_SUBMIT") || status.equals("REJECT")) {
                        if (imageUpUrlList == null || imageUpUrlList.size() == 0) {
                            ToastUtils.showToast("请先上传验证图");
                        } else {
                            mPresenter.submitTask(TextUtils.isEmpty(mId) ? "" + bean.getId() : mId,
                                    imageUpUrlList, edYztbz.getText().toString());
                        }

                    }
                } else {
                    //报名任务
                    mPresenter.applyTask(bean.getId());
                }

            }
        });


        // Runs after the status switch, so source 1 hides both buttons whatever the status set.
        if (source == 1) {
            button1.setVisibility(View.GONE);
            button2.setVisibility(View.GONE);
        }

        // Source 2 with a status past APPLY loads the submitted images; only REJECT loads them
        // with true and makes the text selectable.
        if (source == 2 && !TextUtils.isEmpty(status) && !status.equals("APPLY")) {
            setUpload(true);
            if ("REJECT".equals(status)) {
                setTextCopyTo();
                mPresenter.getImageUrl(mId, rvYzt, true, edYztbz);
            } else {
                mPresenter.getImageUrl(mId, rvYzt, false, edYztbz);
            }

        }
        // Source 3 loads images with false for any status other than APPLY, including an empty
        // one.
        if (source == 3 && !status.equals("APPLY")) {
            setUpload(true);
            mPresenter.getImageUrl(mId, rvYzt, false, edYztbz);
        }


    }


    /**
     * Shows or hides the retry tile, which opens the camera with request code 100; the upload
     * callback hides it again and rebuilds the adapter.
     */
    public void showAgain(boolean isAgain) {
        if (isAgain) {
            layAgain.setVisibility(View.VISIBLE);
            layAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CameraUtils.openCamera(mContext, 100);
                }
            });
        } else {
            layAgain.setVisibility(View.GONE);
        }
    }

    /**
     * Applies a new take status: it stores its task take id in mId, then updates the buttons for
     * WAIT_AUDIT, WAIT_SUBMIT or WAIT_TAKE; any other status changes nothing else.
     */
    public void show(ApplyBean data) {
        mId = data.getTaskTakeId();
        if (data.getChildTaskStatus().equals("WAIT_AUDIT")) {
            // Enabled before showFinish and disabled after, so the "审核中" button is shown but
            // cannot be clicked again.
            button2.setEnabled(true);
            button2.setText("审核中");
            showFinish();
            button2.setEnabled(false);
            // Source 4 opens MyOrderActivity, asks AppManagerUtils to finish MyOrderActivity and
            // OrderRefuseActivity, then closes this screen.
            if (source == 4) {
                startActivity(new Intent(mContext, MyOrderActivity.class));
                AppManagerUtils.getInstance().finishActivity(MyOrderActivity.class);
                AppManagerUtils.getInstance().finishActivity(OrderRefuseActivity.class);
                finish();
            }


        } else if (data.getChildTaskStatus().equals("WAIT_SUBMIT")) {
            // Setting WAIT_SUBMIT makes the button2 listener submit instead of signing up.
            status = "WAIT_SUBMIT";
            button1.setText("放弃");
            button2.setText("提交");
            button1.setBackgroundResource(R.color.ff5);
            button2.setBackgroundResource(R.color.fd4);
            button1.setVisibility(View.VISIBLE);
            button2.setEnabled(true);
            button2.setVisibility(View.VISIBLE);
            setUpload(true);
            setTextCopyTo();
        } else if (data.getChildTaskStatus().equals("WAIT_TAKE")) {
            // WAIT_TAKE shows the task as given up and disables button2.
            button2.setText("已放弃");
            button2.setEnabled(false);
            showFinish();
        }
    }


    /**
     * Shows or hides the upload section; the adapter and its horizontal layout manager are created
     * only on the first call that shows it.
     */
    private void setUpload(boolean show) {
        if (show) {
            layUpload.setVisibility(View.VISIBLE);

            if (mAdapter == null) {
                mAdapter = new SelectUpLoadAdapter(mContext, imageYztList);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvYzt.setLayoutManager(layoutManager);
                rvYzt.setAdapter(mAdapter);
            }

            edYztbz.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Counts the remark length against 500, so a 12-character remark shows
                    // "12/500", and an empty one "0/500".
                    if (!TextUtils.isEmpty(edYztbz.getText().toString())) {
                        tvYztbzNum.setText(edYztbz.getText().toString().length() + "/500");
                    } else {
                        tvYztbzNum.setText("0/500");
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        } else {
            layUpload.setVisibility(View.GONE);
        }
    }

    /**
     * 点击图片，或者添加图片
     */
    public void clickImage() {
        // Uses request code 100, the only code onActivityResult handles.
        CameraUtils.openCamera(mContext, 100);
    }

    /**
     * 删除照片
     */
    public void removeImage(LocationImageBean bean) {
        // Nothing is removed unless the list has more than one entry, counting any placeholder;
        // otherwise the URL, the item and the placeholder are removed, and the adapter and counter
        // are refreshed.
        if (imageYztList.size() > 1) {
            imageUpUrlList.remove(bean.getUploadUrl());
            imageYztList.remove(bean);
            imageYztList.remove(SelectUpLoadAdapter.emptyBean);

            if (mAdapter != null) {
                mAdapter.setList(imageYztList);
            }

            updateYzt();
        }
    }

    private void updateYzt() {
        // Counts uploaded URLs, not displayed items, so two uploads show "2/3".
        tvYztNum.setText(imageUpUrlList.size() + "/3");
    }

    public void updateYzt(int yzt) {
        // Sets the counter from a count given by the caller instead of from imageUpUrlList.
        tvYztNum.setText(yzt + "/3");
    }

    private void showFinish() {
        // Shows button2 alone with the ff5 background, for statuses where no further action is
        // offered.
        button2.setBackgroundResource(R.color.ff5);
        button1.setVisibility(View.GONE);
        button2.setVisibility(View.VISIBLE);
    }

    /**
     * Result of the last picture pick; only its first item is used.
     */
    private List<LocalMedia> mSelected;

    /**
     * Compressed local path of the last picked image, handed to UploadUtils.
     */
    private String imageUrl;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // 图片、视频、音频选择结果回调
                    mSelected = PictureSelector.obtainMultipleResult(data);
                    if (mSelected != null) {
                        // The compressed path is used, so a pick with no compressed path is never
                        // uploaded.
                        imageUrl = mSelected.get(0).getCompressPath();
                        // The callback keeps this pick's path, whatever is picked meanwhile.
                        String path = imageUrl;
                        if (!TextUtils.isEmpty(imageUrl)) {
                            UploadUtils.upLoadImage(mContext, imageUrl, 1, new UploadUtils.OnBackListener() {
                                @Override
                                public void onBackListener(String url) {
                                    if (!TextUtils.isEmpty(url)) {
                                        // When the retry tile is showing, a fresh adapter is built
                                        // over imageYztList and the tile is hidden.
                                        if (layAgain.getVisibility() == View.VISIBLE) {
                                            mAdapter = new SelectUpLoadAdapter(mContext, imageYztList);
                                            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                            rvYzt.setLayoutManager(layoutManager);
                                            rvYzt.setAdapter(mAdapter);

                                            layAgain.setVisibility(View.GONE);
                                        }


                                        // The placeholder is removed before the new item is added,
                                        // so the added image is not placed after it.
                                        imageYztList.remove(SelectUpLoadAdapter.emptyBean);
                                        LocationImageBean item = new LocationImageBean();
                                        item.setLocationUrl(path);
                                        item.setUploadUrl(url);
                                        imageYztList.add(item);

                                        if (mAdapter != null) {
                                            mAdapter.setList(imageYztList);
                                        }

                                        imageUpUrlList.add(url);
                                        updateYzt();
                                    }

                                }
                            });
                        }
                    }
                    break;
            }

        }
    }


}
