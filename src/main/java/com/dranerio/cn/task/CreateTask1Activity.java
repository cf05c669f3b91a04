/*
 * First step of creating a task. It gathers a title, unit price, child-task count, listing time,
 * estimated work time and platform. The two time pickers come from string-array resources. The
 * platform picker is built only after the getTaskList response arrives. Each picker shows names
 * while keeping the chosen code in its TextView's tag, and Next reads those tags. After
 * validation, Next converts the price from yuan to thousandths and passes every value as a string
 * extra to CreateTask2Activity.
 */
package com.dranerio.cn.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dranerio.cn.R;
import com.dranerio.cn.bean.PopuBean;
import com.dranerio.cn.bean.TaskNameBean;
import com.dranerio.cn.common.BaseActivity;
import com.dranerio.cn.common.HttpObserver;
import com.dranerio.cn.common.HttpResult;
import com.dranerio.cn.common.RetrofitService;
import com.dranerio.cn.utils.StringUtils;
import com.dranerio.cn.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CreateTask1Activity extends BaseActivity {


    @BindView(R.id.ed_taskTitle)
    EditText edTaskTitle;
    @BindView(R.id.ed_taskPrice)
    EditText edTaskPrice;
    @BindView(R.id.ed_taskNumber)
    EditText edTaskNumber;
    @BindView(R.id.tv_addedTime)
    TextView tvAddedTime;
    @BindView(R.id.btn_addedTime)
    LinearLayout btnAddedTime;
    @BindView(R.id.tv_makeTime)
    TextView tvMakeTime;
    @BindView(R.id.btn_makeTime)
    LinearLayout btnMakeTime;
    @BindView(R.id.btn_type)
    LinearLayout btnType;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_type)
    TextView tvType;
    private OptionsPickerView makeTimeView;
    /**
     * Holds display names at the same indexes as makeTimeBean, so a picker index maps straight
     * back to a code; timeList mirrors timeBean the same way.
     */
    private List<String> makeTimeList = new ArrayList<>();
    private List<String> timeList = new ArrayList<>();
    private OptionsPickerView taskTypeView;
    private OptionsPickerView timeView;
    /**
     * The PopuBean lists are filled in initView, and initDialog reads them, so initView must run
     * first.
     */
    private List<PopuBean> makeTimeBean;
    private List<PopuBean> timeBean;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_create_task1);
        // Fills the @BindView fields; every view field is null until this runs, and initDialog
        // writes to tvAddedTime and tvMakeTime.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("新增任务");
        makeTimeBean = StringUtils.getArraysData(getResources().getStringArray(R.array.arrays_taskTime_make));
        timeBean = StringUtils.getArraysData(getResources().getStringArray(R.array.arrays_taskTime));
        // Starts an asynchronous request, so taskTypeView stays null and tvType has no tag until a
        // non-empty response arrives.
        getTaskType();
        initDialog();
    }

    /**
     * Builds both time pickers from the bean lists and gives each TextView a default name and
     * code, so Next can read a tag even if no picker was opened.
     */
    private void initDialog() {
        // Names are added in bean order, so options1 from the picker indexes both makeTimeList and
        // makeTimeBean.
        for (int j = 0; j < makeTimeBean.size(); j++) {
            makeTimeList.add(makeTimeBean.get(j).getName());
        }

        makeTimeView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvMakeTime.setText(makeTimeList.get(options1));
                tvMakeTime.setTag(makeTimeBean.get(options1).getCode());
            }
        }).setTitleText("选择预估做任务时间")
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setSelectOptions(0)
                .setContentTextSize(20)
                .build();

        // Picker rows come from the name list; the callback above turns the chosen index into a
        // code through the parallel bean list.
        makeTimeView.setPicker(makeTimeList);//添加数据源

        for (int j = 0; j < timeBean.size(); j++) {
            timeList.add(timeBean.get(j).getName());
        }

        timeView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvAddedTime.setText(timeList.get(options1));
                tvAddedTime.setTag(timeBean.get(options1).getCode());
            }
        }).setTitleText("选择上架时间")
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setSelectOptions(2)
                .setContentTextSize(20)
                .build();

        timeView.setPicker(timeList);//添加数据源
        // Each list must have at least one entry, or get(0) throws IndexOutOfBoundsException. The
        // first entry is the default shown, although timeView opens highlighting index 2.
        tvAddedTime.setText(timeList.get(0));
        tvMakeTime.setText(makeTimeList.get(0));
        tvAddedTime.setTag(timeBean.get(0).getCode());
        tvMakeTime.setTag(makeTimeBean.get(0).getCode());
    }


    @OnClick({R.id.btn_addedTime, R.id.btn_makeTime, R.id.btn_type, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_addedTime:
                if (timeView != null) {
                    timeView.show();
                }
                break;
            case R.id.btn_makeTime:
                if (makeTimeView != null) {
                    makeTimeView.show();
                }
                break;
            case R.id.btn_type:
                // A tap before the platform list has loaded, or after it came back empty, does
                // nothing.
                if (taskTypeView != null) {
                    taskTypeView.show();
                }
                break;
            case R.id.btn_next:
                String taskTitle = edTaskTitle.getText().toString();
                String taskPrice = edTaskPrice.getText().toString();
                String taskNumber = edTaskNumber.getText().toString();
                // The time tags always hold a code once initDialog has run, because it set
                // defaults; toString relies on that.
                String addedTime = tvAddedTime.getTag().toString();
                String makeTime = tvMakeTime.getTag().toString();

                if (TextUtils.isEmpty(taskTitle)) {
                    ToastUtils.showToast("请输入任务标题！");
                    return;
                }

                if (TextUtils.isEmpty(taskPrice)) {
                    ToastUtils.showToast("请输入任务单价！");
                    return;
                }

                if (TextUtils.isEmpty(taskNumber)) {
                    ToastUtils.showToast("请输入子任务数量！");
                    return;
                }

                try {
                    // A value of exactly 0.1 passes; input that does not parse as a number, such
                    // as ".", is refused below.
                    if (Double.valueOf(taskPrice) < 0.1) {
                        ToastUtils.showToast("任务单价必须大于0.1！");
                        return;
                    }

                    // A count of 1 passes; a count outside the int range is refused below.
                    if (Integer.parseInt(taskNumber) < 1) {
                        ToastUtils.showToast("子任务数量必须大于1");
                        return;
                    }
                } catch (NumberFormatException e) {
                    ToastUtils.showToast("请输入正确的任务单价和子任务数量！");
                    return;
                }

                // Without a loaded platform there is no code to send on.
                if (tvType.getTag() == null) {
                    ToastUtils.showToast("请选择任务平台！");
                    return;
                }

                // Converts yuan to thousandths, e.g. "1.5" gives 1500. longValue drops digits past
                // the third decimal, so "0.1234" gives 123.
                BigDecimal yuan = new BigDecimal(taskPrice);
                BigDecimal perYuan = new BigDecimal(1000);
                long thousandths = yuan.multiply(perYuan).longValue();
                // All extras are strings. Price goes on in thousandths, so "2.5" is sent as
                // "2500". The count goes on as typed, so "05" stays "05". The platform is the
                // tvType tag turned to text.
                startActivity(new Intent(mContext, CreateTask2Activity.class)
                        .putExtra("platform", tvType.getTag() + "")
                        .putExtra("title", taskTitle)
                        .putExtra("price", thousandths + "")
                        .putExtra("number", taskNumber)
                        .putExtra("addTime", addedTime)
                        .putExtra("makeTime", makeTime)
                );
                break;
        }
    }

    /**
     * Loads the platform list, keeps only entries whose status is true, shows the first of them as
     * the default, and builds the platform picker over their names.
     */
    public void getTaskType() {
        setHttpRequest(RetrofitService.getApi().getTaskList(), new HttpObserver<List<TaskNameBean>>(this) {
            @Override
            public void onSuccess(final List<TaskNameBean> bean, HttpResult result) {
                // On a null or empty list no default is set and taskTypeView stays null, so Next
                // later stops at the platform check.
                if (bean == null || bean.size() <= 0) {
                    return;
                }

                // The default is the first entry whose status is true, as the picker below lists
                // only those.
                final List taskTypeList = new ArrayList<>();
                for (int j = 0; j < bean.size(); j++) {
                    if (bean.get(j).isStatus()) {
                        taskTypeList.add(bean.get(j).getTaskName());
                        // The size is 1 only right after the first active entry is added, so later
                        // active entries never overwrite the default.
                        if (taskTypeList.size() == 1) {
                            tvType.setText(bean.get(j).getTaskName());
                            tvType.setTag(bean.get(j).getTaskType());
                        }
                    }
                }
                //条件选择器初始化
                taskTypeView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The picker returns only an index into the filtered name list, so the
                        // code is found by matching names over the full list. The loop does not
                        // stop at the first match, so if two entries share a name, the last one's
                        // type wins.
                        for (int k = 0; k < bean.size(); k++) {
                            if (taskTypeList.get(options1).equals(bean.get(k).getTaskName())) {
                                tvType.setText(bean.get(k).getTaskName());
                                tvType.setTag(bean.get(k).getTaskType());
                            }
                        }
                    }
                }).setTitleText("选择任务平台")
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setSelectOptions(0)
                        .setContentTextSize(20)
                        .build();

                // Rows are the filtered names, so options1 indexes taskTypeList, not bean.
                taskTypeView.setPicker(taskTypeList);//添加数据源
            }

        });
    }


}
