/*
 * Second step of publishing a task: takes a task link or passphrase and an optional sample
 * screenshot, then publishes the task using the quantity, unit price and duration passed in the
 * launching Intent. Tapping next builds a request map and asks the server whether the total
 * gold-bean cost is covered, then shows a TaskPayDialog. Confirming it checks whether the task
 * type needs VIP, then either creates the task and opens TaskSuccessActivity or opens
 * VipTaskActivity. The map and type fields carry state across these asynchronous callbacks, and an
 * RxBus event can also start creation with the same map.
 */
package com.dranerio.cn.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.lxj.xpopup.XPopup;
import com.dranerio.cn.R;
import com.dranerio.cn.bean.ExampleBean;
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
import com.dranerio.cn.utils.GlideUtils;
import com.dranerio.cn.utils.HttpRequstUtils;
import com.dranerio.cn.utils.ToastUtils;
import com.dranerio.cn.utils.UploadUtils;
import com.dranerio.cn.view.dialog.TaskPayDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskCreate2Activity extends BaseActivity {
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.lay_image)
    FrameLayout layImage;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Holds the "isPdd" extra; for type 0 it picks the example image and is sent as pddType.
     */
    String isKj;
    private List<LocalMedia> mSelected;//上传图的本地图片缓存地址
    private String imageUrl, imageUploadUrl;//图片压缩成功后的地址,上传图片成功后的地址
    /**
     * Indexed by the Intent's type, so type must lie in 0..5; for example type 2 sends
     * "JING_DONG".
     */
    private String[] taskType = new String[]{"PIN_DD", "TAO_BAO", "JING_DONG", "SELF_DEFAULT","JING_XI","TAO_BAO_TE_JIA"};
    /**
     * Set in commit and read later inside the pay dialog's callback to choose the VIP check's task
     * type.
     */
    private int type;
    /**
     * Rebuilt on every commit and then filled further by checkGoldBean; commitTask sends whatever
     * it holds, so commit must run before any creation.
     */
    private Map<String, String> map;
    /**
     * Kept in a field so the dialog's own confirm callback can dismiss it.
     */
    private TaskPayDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_task2);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.task_title)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void initView() {
        setTitleBg(R.color.task_title);
        setTitle("发布任务");
        // A local that shadows the type field; the field is only assigned in commit.
        final int type = getIntent().getIntExtra("type", 0);

        isKj = getIntent().getStringExtra("isPdd");
        //type分别为 0/拼多多，1/淘宝，2/京东，3自定义 4/京西 5/淘宝特价版
        UploadUtils.getExampleImage(mContext, new UploadUtils.OnExampleImageListener() {
            @Override
            public void onBackListener(ExampleBean bean) {
                if (type == 0) {
                    if (isKj.equals("1")) {
                        GlideUtils.setGlideImage(mContext, bean.getPinddImg(), image);
                    } else {
                        GlideUtils.setGlideImage(mContext, bean.getPinddImgLingXianJin(), image);
                    }

                } else if (type == 1) {
                    GlideUtils.setGlideImage(mContext, bean.getTaobaoImg(), image);
                } else if (type == 2) {
                    GlideUtils.setGlideImage(mContext, bean.getJingdongImg(), image);
                }else if (type == 5) {
                    GlideUtils.setGlideImage(mContext, bean.getTaobaoTeJiaImg(), image);
                }else if (type == 4) {
                    GlideUtils.setGlideImage(mContext, bean.getJingXiImg(), image);
                }
            }
        });

        // Paired with the unregister in onDestroy so eventBus stops receiving events once the
        // activity is gone.
        RxBus.getDefault().register(this);
    }

    @OnClick({R.id.lay_image, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_image://上传示例图
                // Request code 100 is the one onActivityResult matches to handle the picked image.
                CameraUtils.openCamera(mContext, 100);
                break;
            case R.id.btn_next://下一步
                commit();
                break;
        }
    }

    private void commit() {
        String content = edContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("请输入任务链接或口令！");
            return;
        }
        // Read again here so the type field is set before the dialog callback uses it.
        type = getIntent().getIntExtra("type", 0);
        String taskNum = getIntent().getStringExtra("taskNum");//任务数量
        String taskPrice = getIntent().getStringExtra("taskPrice");//单价
        String taskTime = getIntent().getStringExtra("taskTime");//任务耗时
        map = new HashMap<>();
        map.put("taskType", "" + taskType[type]);
        if (type == 0) {
            map.put("pddType", isKj);
        }
        map.put("shareTaskContent", content);
        map.put("singleGoldBean", taskPrice);
        map.put("validHour", taskTime);
        map.put("childTaskNum", taskNum);
        // The sample image is optional; it is sent only after an upload has returned a non-empty
        // URL.
        if (!TextUtils.isEmpty(imageUploadUrl)) {
            map.put("sampleVerifyImgUrl", imageUploadUrl);
        }
        // Total cost is unit price times quantity, e.g. price "5" and quantity "20" give "100";
        // both extras must be integer strings.
        String goldBean = (Long.valueOf(taskPrice) * Long.valueOf(taskNum)) + "";
        checkGoldBean(goldBean);
    }

    private void checkGoldBean(String goldBean) {
        setHttpRequest(RetrofitService.getApi().checkGoldBean(goldBean), new HttpObserver<vipInfoBean>(mContext) {
            @Override
            public void onSuccess(vipInfoBean res, HttpResult result) {
                if (res != null) {
                    // When the balance falls short, the balance value goes into the map as
                    // supplementBeans so the create request carries it.
                    if (!res.getEnough()) {
                        map.put("supplementBeans", res.getBalance());
                    }
                    new XPopup.Builder(mContext).moveUpToKeyboard(false)
                            .asCustom(dialog = new TaskPayDialog(mContext, res, goldBean, new TaskPayDialog.OnBackListener() {
                                @Override
                                public void onBack() {
                                    // Uses the type field that commit set, so the VIP check names
                                    // the same task type as the map.
                                    checkVip("" + taskType[type]);
                                    if (dialog != null)
                                        dialog.dismiss();
                                }
                            })).show();
                }
            }
        });
    }
    //检测该任务必须要vip才能创建
    private void checkVip(String taskType) {
        setHttpRequest(RetrofitService.getApi().checkVip(taskType), new HttpObserver<taskPomissonBean>(mContext) {
            @Override
            public void onSuccess(taskPomissonBean res, HttpResult result) {
                if (res!=null){
                    if (res.isCanCreate()){
                        commitTask();
                    }else{
                        // The VIP screen gets the server's msgCode and type 1; the task is not
                        // created on this path.
                        startActivity(new Intent(mContext, VipTaskActivity.class).putExtra("msgCode",res.getMsgCode()).putExtra("type",1));
                    }
                }

            }
        });
    }
    //创建任务
    private void commitTask() {
        setHttpRequest(RetrofitService.getApi().createTask(HttpRequstUtils.getRequestBodyByObject(map)), new HttpObserver<creatTaskBean>(mContext) {
            @Override
            public void onSuccess(creatTaskBean res, HttpResult result) {
                if (res != null) {
                    // TaskSuccessActivity opens only when the server returns an id; a null body or
                    // null id shows nothing.
                    if (res.getId() != null){
                        startActivity(new Intent(mContext, TaskSuccessActivity.class).putExtra("taskId", res.getId()));
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves imageUploadUrl unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    mSelected = PictureSelector.obtainMultipleResult(data);
                    if (mSelected != null) {
                        // Only the first selected item is used, and its compressed path, not the
                        // original file, is uploaded.
                        imageUrl = mSelected.get(0).getCompressPath();
                        if (!TextUtils.isEmpty(imageUrl)) {
                            UploadUtils.upLoadImage(mContext, imageUrl, 0, new UploadUtils.OnBackListener() {
                                @Override
                                public void onBackListener(String url) {
                                    if (!TextUtils.isEmpty(url)) {
                                        // The URL and preview change only after a successful
                                        // upload, so a failed upload keeps any earlier sample
                                        // image.
                                        imageUploadUrl = url;
                                        image.setImageBitmap(BitmapUtils.getLocationBitmap(imageUrl));
                                    }
                                }
                            });
                        }
                    }
                    break;
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(RefreshEventUtils utils) {
        // Event what 0 with data "1" creates the task directly from the current map, without the
        // balance and VIP checks.
        if (utils.what == 0 && utils.getData().equals("1")) {
            commitTask();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops RxBus from calling eventBus on a destroyed activity.
        RxBus.getDefault().unregister(this);
        ImmersionBar.with(this).destroy();
    }
}
