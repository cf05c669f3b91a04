/*
 * Second step of creating a task: it collects input for the chosen step type (a command or URL, a
 * QR-code image, or instructions), example images and notes, then merges them with the values
 * passed from the first step. Submitting runs a chain: commit validates the input and fills the
 * map field, checkGoldBean asks the server whether the balance covers the total and shows a
 * TaskPayDialog, and that dialog's callback runs checkVip. Only when the server allows creation
 * does commitTask post map. Picked images come back through onActivityResult and are uploaded, and
 * each returned URL goes into imageSltList beside a display bean in imageList. An RxBus event with
 * what 0 also posts map, so the activity registers in onCreate and unregisters in onDestroy.
 */
package com.dranerio.cn.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.lxj.xpopup.XPopup;
import com.dranerio.cn.R;
import com.dranerio.cn.bean.LocationImageBean;
import com.dranerio.cn.bean.PopuBean;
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
import com.dranerio.cn.utils.LogUtils;
import com.dranerio.cn.utils.StringUtils;
import com.dranerio.cn.utils.ToastUtils;
import com.dranerio.cn.utils.UploadUtils;
import com.dranerio.cn.view.activity.TaskSuccessActivity;
import com.dranerio.cn.view.activity.VipActivity;
import com.dranerio.cn.view.dialog.TaskPayDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增任务-2
 */
public class CreateTask2Activity extends BaseActivity {
    @BindView(R.id.rv_yzt)
    RecyclerView rvYzt;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ed_zysx)
    EditText edZysx;
    @BindView(R.id.ed_czsm)
    EditText edCzsm;
    @BindView(R.id.ed_url)
    EditText edUrl;
    @BindView(R.id.lay_type)
    CardView layType;
    @BindView(R.id.lay_url)
    CardView layUrl;
    @BindView(R.id.lay_ewm)
    CardView layEwm;
    @BindView(R.id.lay_yzt)
    CardView layYzt;
    @BindView(R.id.lay_czsm)
    CardView layCzsm;
    @BindView(R.id.lay_zysx)
    CardView layZysx;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_yztNum)
    TextView tvYztNum;
    @BindView(R.id.tv_urlNum)
    TextView tvUrlNum;
    @BindView(R.id.tv_czsmNum)
    TextView tvCzsmNum;
    @BindView(R.id.tv_zysxNum)
    TextView tvZysxNum;
    @BindView(R.id.tv_ewmNum)
    TextView tvEwmNum;
    @BindView(R.id.tv_czsmHint)
    TextView tvCzsmHint;
    @BindView(R.id.imageEwm)
    ImageView imageEwm;
    @BindView(R.id.imageNull)
    LinearLayout imageNull;
    /**
     * Built by initDialog and null until then, which is why the lay_type click checks it before
     * showing.
     */
    private OptionsPickerView taskStepView;
    /**
     * The picker index is used on both taskStepBean and taskStepList, so the two lists must stay
     * in the same order.
     */
    private List<PopuBean> taskStepBean;
    private List<String> taskStepList = new ArrayList<>();
    /**
     * Created once in onCreate with imageList. setTypeView calls setList on it without a null
     * check, so the adapter must exist first.
     */
    private SelectImageAdapter mAdapter; //图片
    /**
     * Compressed local path of the latest pick, used for both request codes; the upload callback
     * reads it when the upload returns.
     */
    private String imageUrl;
    private List<LocalMedia> mSelected;
    /**
     * Uploaded URLs that are sent as exampleImgListJson, while imageList pairs local and uploaded
     * paths for display; uploads and removeImage change both lists together.
     */
    private List<String> imageSltList = new ArrayList<>();
    private List<LocationImageBean> imageList = new ArrayList<>();   //图片地址集合
    private TaskPayDialog dialog;
    /**
     * Overwritten by every QR upload callback, even with an empty URL; commit requires it to be
     * non-empty when taskType is 2.
     */
    String ewmImageUrl;     //二维码图片地址
    //键盘输入改变
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // All three fields share this watcher, so any edit refreshes all three counters; for
            // example, 12 characters in edUrl shows "12/500".
            tvCzsmNum.setText(edCzsm.getText().toString().length() + "/500");
            tvUrlNum.setText(edUrl.getText().toString().length() + "/500");
            tvZysxNum.setText(edZysx.getText().toString().length() + "/500");
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_create_task2);
        ButterKnife.bind(this);

        //初始化
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvYzt.setLayoutManager(layoutManager);
        // The guard keeps one adapter per activity, so later setList calls reach the list that is
        // on screen.
        if (mAdapter == null) {
            mAdapter = new SelectImageAdapter(mContext, imageList);
            rvYzt.setAdapter(mAdapter);
        }
        //键盘输入监听
        edUrl.addTextChangedListener(textWatcher);
        edCzsm.addTextChangedListener(textWatcher);
        edZysx.addTextChangedListener(textWatcher);
        // Must run after the adapter is created, because it calls mAdapter.setList; it applies the
        // layout for the default taskType of 1.
        setTypeView();
        imageEwm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 200 marks the QR-code pick, which onActivityResult handles apart
                // from code 100 for example images.
                CameraUtils.openCamera(mContext, 200);
            }
        });

        // Lets eventBus receive RefreshEventUtils on the main thread; paired with unregister in
        // onDestroy.
        RxBus.getDefault().register(this);
    }

    //设置选中任务类型
    private void setTypeView() {
        // Every type change starts new empty lists of example images and their URLs.
        imageSltList = new ArrayList<>();
        imageList.clear();
        mAdapter.setList(imageList);
        updateYzt();
        // Type 1 shows the URL card, type 2 the QR card, and type 3 hides both and marks
        // instructions as required, which commit enforces. Any other value leaves the cards as
        // they were and only resets the images.
        if (taskType == 1) {
            layUrl.setVisibility(View.VISIBLE);
            layEwm.setVisibility(View.GONE);
            edCzsm.setHint("请输入如何使用口令或网址…");
            tvCzsmHint.setText("操作说明-选填");
        } else if (taskType == 2) {
            layUrl.setVisibility(View.GONE);
            layEwm.setVisibility(View.VISIBLE);
            edCzsm.setHint("请输入如何使用二维码…");
            tvCzsmHint.setText("操作说明-选填");
        } else if (taskType == 3) {
            layEwm.setVisibility(View.GONE);
            layUrl.setVisibility(View.GONE);
            tvCzsmHint.setText("操作说明*");
            edCzsm.setHint("请输入…");
        }
    }

    @Override
    protected void initView() {
        setTitle("新增任务");
        // initDialog reads taskStepBean, so that list must be filled first.
        taskStepBean = StringUtils.getArraysData(getResources().getStringArray(R.array.arrays_taskBuzhou));
        initDialog();
    }

    @OnClick({R.id.btn_next, R.id.lay_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                commit();
                break;
            case R.id.lay_type:
                // The picker exists only after initDialog, so a tap before that does nothing.
                if (taskStepView != null) {
                    taskStepView.show();
                }
                break;
        }
    }

    /**
     * A field, not a local, so that commitTask can send it later; commit clears it first, so keys
     * put by an earlier attempt, such as commandOrUrl or supplementBeans, are not sent again.
     */
    Map<String, String> map = new HashMap<>();

    private void commit() {
        //从上一页传过来的信息
        String platform = getIntent().getStringExtra("platform");
        String title = getIntent().getStringExtra("title");
        String price = getIntent().getStringExtra("price");
        String number = getIntent().getStringExtra("number");
        String addTime = getIntent().getStringExtra("addTime");
        String makeTime = getIntent().getStringExtra("makeTime");
        //本页输入框信息
        String url = edUrl.getText().toString();
        String czsm = edCzsm.getText().toString();
        String zysx = edZysx.getText().toString();
        map.clear();
        map.put("taskType", platform);
        map.put("taskHeadline", title);
        map.put("singleGoldBean", price);   //赏金
        map.put("childTaskNum", number);    //接单数量
        map.put("validHour", addTime);   //有效期
        map.put("childTaskExcuteValidTime", makeTime); //可做时间
        // Sends the current step type as text, for example "2" for the QR-code step.
        map.put("selfDefaultType", taskType + "");

        //定制内容
        if (taskType == 1) {
            if (TextUtils.isEmpty(url)) {
                ToastUtils.showToast("请输入口令或网址");
                return;
            }
            map.put("commandOrUrl", url);
        } else if (taskType == 2) {
            if (TextUtils.isEmpty(ewmImageUrl)) {
                ToastUtils.showToast("请上传二维码图片");
                return;
            }
            map.put("qrCodeImgUrl", ewmImageUrl);
        } else {
            if (TextUtils.isEmpty(czsm)) {
                ToastUtils.showToast("请输入操作说明！");
                return;
            }
        }
        // Sent for every type, even when empty; only type 3 requires it to be filled.
        map.put("selfDefaultRemark", czsm);
        // At least one uploaded example image is required, whatever the step type.
        if (imageSltList == null || imageSltList.size() == 0) {
            ToastUtils.showToast("请上传任务验证示例图");
            return;
        }
        if (imageSltList != null && imageSltList.size() > 0) {
            map.put("exampleImgListJson", new Gson().toJson(imageSltList));
        }
        map.put("sampleVerifyImgRemark", zysx);
        // Both strings must parse as longs; for example, price "5" and number "20" give a
        // totalGold of 100, which is sent as "100".
        Long totalGold = Long.valueOf(price) * Long.valueOf(number);
        checkGoldBean(totalGold + "", map);
    }


    private void checkGoldBean(String totalGold, Map<String, String> map) {
        setHttpRequest(RetrofitService.getApi().checkGoldBean(totalGold), new HttpObserver<vipInfoBean>(mContext) {
            @Override
            public void onSuccess(vipInfoBean bean, HttpResult httpResult) {
                // When the balance is short, the returned balance goes into map as supplementBeans
                // so commitTask sends it; the pay dialog is shown either way.
                if (bean != null) {
                    if (!bean.getEnough()) {
                        map.put("supplementBeans", bean.getBalance());
                    }
                    new XPopup.Builder(mContext).moveUpToKeyboard(false)
                            .asCustom(dialog = new TaskPayDialog(mContext, bean, totalGold, new TaskPayDialog.OnBackListener() {
                                @Override
                                public void onBack() {
                                    // The platform value stored under taskType is what checkVip
                                    // sends to the server.
                                    checkVip(map.get("taskType") + "");
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }
                            })).show();
                }
            }
        });
    }

    // 检测会员权限
    private void checkVip(String supplementBeans) {
        setHttpRequest(RetrofitService.getApi().checkVip(supplementBeans), new HttpObserver<taskPomissonBean>(mContext) {
            @Override
            public void onSuccess(taskPomissonBean bean, HttpResult httpResult) {
                if (bean != null) {
                    // Only a server yes posts the task; otherwise the user is sent to VipActivity
                    // with type 1 and nothing is created.
                    if (bean.isCanCreate()) {
                        commitTask();
                    } else {
                        startActivity(new Intent(mContext, VipActivity.class).putExtra("type", 1));
                    }
                }
            }
        });
    }

    // 提交任务
    private void commitTask() {
        // map is turned into the request body at call time, so it carries whatever commit and
        // checkGoldBean last put in it.
        setHttpRequest(RetrofitService.getApi().createTask(HttpRequstUtils.getRequestBodyByObject(map)), new HttpObserver<creatTaskBean>(mContext) {
            @Override
            public void onSuccess(creatTaskBean bean, HttpResult httpResult) {
                // The success screen opens only when the server returns a task id, and that id is
                // passed along as taskId.
                if (bean != null && bean.getId() != null) {
                    startActivity(new Intent(mContext, TaskSuccessActivity.class).putExtra("taskId", bean.getId()));
                }
            }
        });
    }

    /**
     * Uses request code 100, whose result onActivityResult uploads and adds as an example image.
     */
    public void clickImage() {
        CameraUtils.openCamera(mContext, 100);
    }

    public void removeImage(LocationImageBean bean) {
        // Nothing is removed while imageList holds one entry or fewer. Otherwise the image leaves
        // both lists, SelectImageAdapter.emptyBean is taken out of imageList, and the adapter and
        // counter are refreshed.
        if (imageList.size() <= 1) return;
        imageSltList.remove(bean.getUploadUrl());
        imageList.remove(bean);
        imageList.remove(SelectImageAdapter.emptyBean);
        if (mAdapter != null) {
            mAdapter.setList(imageList);
        }
        updateYzt();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                mSelected = PictureSelector.obtainMultipleResult(data);
                if (mSelected != null) {
                    // Only the first selected item is used, and its compressed path is what gets
                    // uploaded.
                    imageUrl = mSelected.get(0).getCompressPath();
                    if (!TextUtils.isEmpty(imageUrl)) {
                        UploadUtils.upLoadImage(mContext, imageUrl, 0, new UploadUtils.OnBackListener() {
                            @Override
                            public void onBackListener(String backUrl) {
                                // An empty upload URL adds nothing, so both lists and the counter
                                // stay as they were.
                                if (!TextUtils.isEmpty(backUrl)) {
                                    imageList.remove(SelectImageAdapter.emptyBean);
                                    imageSltList.add(backUrl);
                                    LocationImageBean imageBean = new LocationImageBean();
                                    imageBean.setLocationUrl(imageUrl);
                                    imageBean.setUploadUrl(backUrl);
                                    imageList.add(imageBean);
                                    LogUtils.e("ssss---" + new Gson().toJson(imageList));
                                    if (mAdapter != null) {
                                        mAdapter.setList(imageList);
                                    }
                                    updateYzt();
                                }
                            }
                        });
                    }
                }
            } else if (requestCode == 200) {        //二维码上传返回
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                imageUrl = selectList.get(0).getCompressPath();
                // The preview is shown before the upload finishes; the callback then sets the
                // counter to "1/1" for a non-empty URL and "0/1" otherwise.
                imageEwm.setImageBitmap(BitmapUtils.getLocationBitmap(imageUrl));
                if (!TextUtils.isEmpty(imageUrl)) {
                    UploadUtils.upLoadImage(mContext, imageUrl, 0, new UploadUtils.OnBackListener() {
                        @Override
                        public void onBackListener(String backUrl) {
                            ewmImageUrl = backUrl;
                            tvEwmNum.setText(TextUtils.isEmpty(backUrl) ? "0/1" : "1/1");
                        }
                    });
                }
            }
        }
    }


    private void updateYzt() {
        // Counts uploaded URLs, not display beans; for example, two successful uploads show "2/3".
        tvYztNum.setText(imageSltList.size() + "/3");
    }

    /**
     * The default of 1 matches the initial "使用口令或网址" text that initDialog sets and the layout that
     * onCreate applies.
     */
    private int taskType = 1;

    private void initDialog() {
        tvType.setText("使用口令或网址");
        // Names are copied in order, so a picker index points to the same entry in taskStepList
        // and taskStepBean.
        for (int i = 0; i < taskStepBean.size(); i++) {
            taskStepList.add(taskStepBean.get(i).getName());
        }
        taskStepView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvType.setText(taskStepList.get(options1));
                PopuBean popuBean = taskStepBean.get(options1);
                // The code must parse as an integer, and it decides the layout that setTypeView
                // shows.
                taskType = Integer.valueOf(popuBean.getCode());
                setTypeView();
            }
        }).setTitleText("选择任务步骤")
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setSelectOptions(0)//初始化时显示的数据
                .setContentTextSize(20)//滚轮文字大小
                .build();
        //把数据填充到picker上面
        taskStepView.setPicker(taskStepList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(RefreshEventUtils eventUtils) {
        // An event with what 0 posts the current map straight away, without the gold and VIP
        // checks.
        if (eventUtils.what == 0) {
            commitTask();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this destroyed activity.
        RxBus.getDefault().unregister(this);
    }
}
