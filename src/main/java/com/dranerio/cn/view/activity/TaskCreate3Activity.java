/*
 * Collects the last part of a self-defined task (either a link remark plus share content, or a
 * QR-code remark plus QR image, chosen by the "isUrl" extra), together with a required sample
 * verification image, and submits it with the title, price, time and count passed in the launching
 * Intent. Tapping an image opens the camera helper with request code 100 or 101, and
 * onActivityResult uploads the compressed file, storing the returned URL only when it is
 * non-empty. commit validates the fields, fills the shared map and asks the server whether the
 * gold-bean balance covers price times count. The pay dialog's callback then checks permission,
 * which either creates the task or opens VipTaskActivity, and an RxBus event can also trigger
 * creation.
 */
package com.dranerio.cn.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.lxj.xpopup.XPopup;
import com.dranerio.cn.R;
import com.dranerio.cn.bean.creatTaskBean;
import com.dranerio.cn.bean.taskPomissonBean;
import com.dranerio.cn.bean.vipInfoBean;
import com.dranerio.cn.common.BaseActivity;
import com.dranerio.cn.common.HttpObserver;
import com.dranerio.cn.common.HttpResult;
import com.dranerio.cn.common.RefreshEventUtils;
import com.dranerio.cn.common.RetrofitService;
import com.dranerio.cn.utils.BitmapUtils;
import com.dranerio.cn.utils.CameraUtils;
import com.dranerio.cn.utils.HttpRequstUtils;
import com.dranerio.cn.utils.ToastUtils;
import com.dranerio.cn.utils.UploadUtils;
import com.dranerio.cn.view.dialog.TaskPayDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 创建任务第三步：根据 isUrl 填写链接说明或二维码信息，并上传验证示例图
 */
public class TaskCreate3Activity extends BaseActivity {
    @BindView(R.id.ed_urlRemark1)
    EditText edUrlRemark1;
    @BindView(R.id.ed_urlRemark2)
    EditText edUrlRemark2;
    @BindView(R.id.lay_url)
    LinearLayout layUrl;
    @BindView(R.id.image_ewm)
    ImageView imageEwm;
    @BindView(R.id.ed_ewmRemake)
    EditText edEwmRemake;
    @BindView(R.id.lay_ewm)
    LinearLayout layEwm;
    @BindView(R.id.image_verify)
    ImageView imageVerify;
    @BindView(R.id.ed_verifyRemark)
    EditText edVerifyRemark;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * A value of 1 selects the link section and link fields, and any other value selects the
     * QR-code section; it is read once in initView.
     */
    private int isUrl;
    /**
     * Latest picker result; only its first item is used.
     */
    private List<LocalMedia> mSelected;
    /**
     * imageUrl and imageUrl2 hold local compressed paths used for the preview. imageUploadUrl and
     * imageUploadUrl2 hold the uploaded URLs, and only these are validated and sent.
     */
    private String imageUrl;
    private String imageUploadUrl;
    private String imageUrl2;
    private String imageUploadUrl2;
    /**
     * Kept in a field so the dialog's own callback can dismiss it after starting the permission
     * check.
     */
    private TaskPayDialog dialog;
    /**
     * Request body built by commit, extended by the balance callback with supplementBeans, and
     * sent by commitTask, which always sends whatever the latest commit built.
     */
    private Map<String, String> map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_task3);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitleBg(R.color.task_title);
        setTitle("发布任务");
        // A missing extra defaults to 1, giving link mode; a value such as 2 hides the link
        // section and shows the QR section instead.
        isUrl = getIntent().getIntExtra("isUrl", 1);
        if (isUrl == 1) {
            layEwm.setVisibility(View.GONE);
        } else {
            layUrl.setVisibility(View.GONE);
        }
        // Paired with the unregister in onDestroy; without it eventBus is never called.
        RxBus.getDefault().register(this);
    }

    @OnClick({R.id.btn_commit, R.id.image_ewm, R.id.image_verify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                commit();
                break;
            case R.id.image_ewm:
                // The request code routes the result in onActivityResult: 101 fills the QR image
                // and 100 fills the verification image.
                CameraUtils.openCamera(mContext, 101);
                break;
            case R.id.image_verify:
                CameraUtils.openCamera(mContext, 100);
                break;
        }
    }

    //提交
    private void commit() {
        // The earlier steps pass these as strings; taskPrice and taskNum must parse as longs when
        // the total is computed below.
        String taskNum = getIntent().getStringExtra("taskNum");
        String taskPrice = getIntent().getStringExtra("taskPrice");
        String taskTime = getIntent().getStringExtra("taskTime");
        String title = getIntent().getStringExtra("taskTitle");
        // imageUploadUrl is set only after an upload succeeds, so an image that is picked but still
        // uploading or failed counts as missing.
        if (TextUtils.isEmpty(imageUploadUrl)) {
            ToastUtils.showToast("请添加示例图！");
            return;
        }
        // Fields of the branch not taken stay empty and are never put into map.
        String urlRemark = "";
        String urlTask = "";
        String ewm = "";
        if (isUrl == 1) {
            urlRemark = edUrlRemark1.getText().toString();
            urlTask = edUrlRemark2.getText().toString();
            if (TextUtils.isEmpty(urlRemark)) {
                ToastUtils.showToast("请填写说明！");
                return;
            }
            if (TextUtils.isEmpty(urlTask)) {
                ToastUtils.showToast("请填写任务口令或连接！");
                return;
            }
        } else {
            ewm = edEwmRemake.getText().toString();
            if (TextUtils.isEmpty(ewm)) {
                ToastUtils.showToast("请填写二维码说明！");
                return;
            }
            if (TextUtils.isEmpty(imageUploadUrl2)) {
                ToastUtils.showToast("请添加二维码图片！");
                return;
            }
        }
        // The verification remark is optional and is sent even when empty.
        String verify = edVerifyRemark.getText().toString();
        // Replaced on every commit, so a supplementBeans entry from an earlier balance check is
        // dropped until the next check adds it again.
        map = new HashMap<>();
        map.put("taskType", "SELF_DEFAULT");
        // Sends the mode as text, for example "1" for link mode.
        map.put("selfDefaultType", isUrl + "");
        map.put("taskHeadline", title);
        map.put("singleGoldBean", taskPrice);
        map.put("validHour", taskTime);
        map.put("childTaskNum", taskNum);
        map.put("sampleVerifyImgUrl", imageUploadUrl);
        map.put("sampleVerifyImgRemark", verify);
        if (isUrl == 1) {
            map.put("shareTaskContent", urlTask);
            map.put("selfDefaultRemark", urlRemark);
        } else {
            map.put("qrCodeImgRemark", ewm);
            map.put("qrCodeImgUrl", imageUploadUrl2);
        }
        //判断余额
        checkGoldBean(Long.valueOf(taskPrice) * (Long.valueOf(taskNum)) + "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the earlier paths, URLs and previews untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    mSelected = PictureSelector.obtainMultipleResult(data);
                    if (mSelected != null) {
                        // The local path is recorded before the upload, so if the upload returns
                        // an empty URL, imageUploadUrl keeps its earlier value and the preview is
                        // not changed.
                        imageUrl = mSelected.get(0).getCompressPath();
                        if (!TextUtils.isEmpty(imageUrl)) {
                            UploadUtils.upLoadImage(mContext, imageUrl, 0, new UploadUtils.OnBackListener() {

                                @Override
                                public void onBackListener(String url) {
                                    if (!TextUtils.isEmpty(url)) {
                                        imageUploadUrl = url;
                                        // The preview is set only together with a stored URL,
                                        // decoded from the local compressed file rather than
                                        // downloaded.
                                        imageVerify.setImageBitmap(BitmapUtils.getLocationBitmap(imageUrl));
                                    }
                                }
                            });
                        }
                    }
                    break;
                case 101:
                    mSelected = PictureSelector.obtainMultipleResult(data);
                    if (mSelected != null) {
                        // Same flow as code 100, but it fills the QR fields and preview, which
                        // commit requires only outside link mode.
                        imageUrl2 = mSelected.get(0).getCompressPath();
                        if (!TextUtils.isEmpty(imageUrl2)) {
                            UploadUtils.upLoadImage(mContext, imageUrl2, 0, new UploadUtils.OnBackListener() {

                                @Override
                                public void onBackListener(String url) {
                                    if (!TextUtils.isEmpty(url)) {
                                        imageUploadUrl2 = url;
                                        imageEwm.setImageBitmap(BitmapUtils.getLocationBitmap(imageUrl2));
                                    }
                                }
                            });
                        }
                    }
                    break;
            }

        }
    }

    //获取金豆数量
    private void checkGoldBean(String price) {
        // The dialog is shown whether or not the balance is enough; the server's answer only
        // decides whether supplementBeans is added.
        setHttpRequest(RetrofitService.getApi().checkGoldBean(price), new HttpObserver<vipInfoBean>(mContext) {
            @Override
            public void onSuccess(vipInfoBean bean, HttpResult result) {
                if (bean != null) {
                    if (!bean.getEnough()) {
                        //补充的bean
                        map.put("supplementBeans", bean.getBalance());
                    }
                    dialog = new TaskPayDialog(mContext, bean, price, new TaskPayDialog.OnBackListener() {
                        @Override
                        public void onBack() {
                            // Confirming starts the permission check and dismisses the dialog at
                            // once, without waiting for the response.
                            checkVip("SELF_DEFAULT");
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
                    new XPopup.Builder(mContext).moveUpToKeyboard(false) //弹窗不随软键盘上移
                            .asCustom(dialog).show();
                }
            }
        });
    }

    //判断权限
    private void checkVip(String Type) {
        //判断vip等级
        setHttpRequest(RetrofitService.getApi().checkVip(Type), new HttpObserver<taskPomissonBean>(mContext) {
            @Override
            public void onSuccess(taskPomissonBean bean, HttpResult result) {
                if (bean != null) {
                    // When creation is not allowed, VipTaskActivity opens with the server's
                    // msgCode and type 2, and no task is created here.
                    if (bean.isCanCreate()) {
                        commitTask();
                    } else {
                        startActivity(new Intent(mContext, VipTaskActivity.class).putExtra("msgCode", bean.getMsgCode()).putExtra("type", 2));
                    }

                }
            }
        });
    }

    //请求提交任务
    private void commitTask() {
        // The map built by commit is sent as the request body, so commit must have run first.
        setHttpRequest(RetrofitService.getApi().createTask(HttpRequstUtils.getRequestBodyByObject(map)), new HttpObserver<creatTaskBean>(mContext) {
            @Override
            public void onSuccess(creatTaskBean bean, HttpResult result) {
                if (bean != null) {
                    // The success screen opens only when the server returns an id; otherwise
                    // nothing visible happens here.
                    if (bean.getId() != null) {
                        startActivity(new Intent(mContext, TaskSuccessActivity.class).putExtra("taskId", bean.getId()));
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(RefreshEventUtils refreshEventUtils) {
        // Only events with what 0 and data "2" create the task, using the map from the latest
        // commit; all other events are ignored.
        if (refreshEventUtils.what == 0) {
            if (refreshEventUtils.getData().equals("2")) {
                commitTask();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the bus from delivering events to a destroyed activity.
        RxBus.getDefault().unregister(this);
    }
}
