/*
 * First step of publishing a task. The channel passed in the intent picks the icon, channel name
 * and radio labels, and the user enters a count, a unit price and a valid time. Price and time
 * come from two option pickers, which initDialog builds from string-array resources that initView
 * parses first. commit checks the inputs in order and stops with a toast at the first failure. It
 * then opens TaskCreate3Activity for channel 3, or TaskCreate2Activity for any other channel,
 * passing the chosen values as extras.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.gyf.barlibrary.ImmersionBar;
import com.dranerio.cn.R;
import com.dranerio.cn.bean.PopuBean;
import com.dranerio.cn.common.BaseActivity;
import com.dranerio.cn.utils.StringUtils;
import com.dranerio.cn.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskCreate1Activity extends BaseActivity {

    @BindView(R.id.image_channel)
    ImageView imageChannel;
    @BindView(R.id.tv_channel)
    TextView tvChannel;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radio_lay)
    RadioGroup radioLay;
    @BindView(R.id.tv_taskPrice)
    TextView tvTaskPrice;
    @BindView(R.id.tv_taskTime)
    TextView tvTaskTime;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.lay_taskTitle)
    LinearLayout layTaskTitle;
    @BindView(R.id.tv_taskName)
    EditText tvTaskName;
    @BindView(R.id.lay_price)
    LinearLayout layPrice;
    @BindView(R.id.lay_time)
    LinearLayout layTime;
    @BindView(R.id.lay_num)
    FrameLayout layNum;
    @BindView(R.id.tv_taskNum)
    EditText tvTaskNum;

    /**
     * Channel code read from the intent; 3 is the only value that shows a title field and leads to
     * its own next screen.
     */
    private int type = 1;
    List<PopuBean> priceBean;
    List<PopuBean> timeBean;
    /**
     * initDialog builds these pickers; the null checks in onViewClicked cover clicks that arrive
     * before that.
     */
    private OptionsPickerView priceView, timeView;
    /**
     * Display names kept in the same order as the parsed beans, so a picker index also selects the
     * matching bean.
     */
    private List<String> priceList = new ArrayList<>();
    private List<String> timeList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_task1);
        ButterKnife.bind(this);
        // Colours the status bar with the task title colour and light icons; onDestroy releases
        // this setup.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.task_title)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected void initView() {
        setTitleBg(R.color.task_title);
        setTitle("发布任务");
        radioLay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
            }
        });
        // A missing extra defaults to 1. A value outside 0 to 5 matches no case, so the layout's
        // own icon, name and labels stay in place.
        type = getIntent().getIntExtra("channel", 1);
        switch (type) {
            case 0:
                imageChannel.setImageResource(R.drawable.ic_pdd);
                tvChannel.setText(mContext.getString(R.string.task_name1));
                radio1.setText("拼夕夕砍价任务");
                radio2.setText("拼夕夕领现金任务");
                break;
            case 1:
                imageChannel.setImageResource(R.drawable.ic_tb);
                tvChannel.setText(mContext.getString(R.string.task_name2));
                radio1.setText("淘bao口令任务");
                // Single-option channels hide the second radio button, leaving only the first
                // option visible.
                radio2.setVisibility(View.GONE);
                break;
            case 2:
                imageChannel.setImageResource(R.drawable.ic_jd);
                tvChannel.setText(mContext.getString(R.string.task_name3));
                radio1.setText("京咚领现金任务");
                radio2.setVisibility(View.GONE);
                break;
            // Channel 3 hides the icon and shows the title input that commit later requires.
            case 3:
                imageChannel.setVisibility(View.GONE);
                layTaskTitle.setVisibility(View.VISIBLE);
                tvChannel.setText(mContext.getString(R.string.task_name4));
                radio1.setText("网址/口令助力任务");
                radio2.setText("二维码助力任务");
                break;
            case 4:
                imageChannel.setImageResource(R.drawable.ic_jx);
                tvChannel.setText(mContext.getString(R.string.task_name5));
                radio1.setText("京嘻助力任务");
                radio2.setVisibility(View.GONE);
                break;
            case 5:
                imageChannel.setImageResource(R.drawable.ic_ttj);
                tvChannel.setText(mContext.getString(R.string.task_name6));
                radio1.setText("淘特价助力任务");
                radio2.setVisibility(View.GONE);
                break;
        }
        // Both arrays must be parsed before initDialog, which reads them to fill the picker lists.
        priceBean= StringUtils.getArraysData(getResources().getStringArray(R.array.arrays_taskPrice));
        timeBean= StringUtils.getArraysData(getResources().getStringArray(R.array.arrays_taskTime));
        initDialog();
    }

    @OnClick({R.id.btn_next, R.id.lay_price, R.id.lay_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                commit();
                break;
            case R.id.lay_price:
                if(priceView!=null){
                    priceView.show();
                }
                break;
            case R.id.lay_time:
                if(timeView!=null){
                    timeView.show();
                }
                break;
        }
    }

    private void commit() {
        String taskTitle = tvTaskName.getText().toString();
        // The title is required only for channel 3; other channels ignore the field.
        if (type == 3 && TextUtils.isEmpty(taskTitle)) {
            ToastUtils.showToast("请输入任务标题！");
            return;
        }
        String taskNum = tvTaskNum.getText().toString();
        if(TextUtils.isEmpty(taskNum)){
            ToastUtils.showToast("请输入任务单数！");
            return;
        }
        // Counts below 10 are refused: "9" stops here and "10" passes.
        if (Long.valueOf(taskNum) < 10) {
            ToastUtils.showToast("任务单数必须>=10人!");
            return;
        }
        // The price check reads the displayed text, which the price picker fills.
        String taskPrice=tvTaskPrice.getText().toString();
        if(TextUtils.isEmpty(taskPrice)){
            ToastUtils.showToast("请输入任务单价！");
            return;
        }
        // Time is checked through the tag, not the text. Only the time picker sets the tag, so
        // commit goes on only after a time has been chosen there.
        if(tvTaskTime.getTag()==null){
            ToastUtils.showToast("请输入任务有效时间！");
            return;
        }
        // The tag holds the chosen entry's code rather than its display name, and the next screen
        // receives that code.
        String taskTime=tvTaskTime.getTag().toString();
        // Other channels send the radio choice as the string "1" or "2" under isPdd. Channel 3
        // sends it as the int 1 or 2 under isUrl, and adds the title.
        if (type != 3) {
            startActivity(new Intent(mContext, TaskCreate2Activity.class)
                    .putExtra("type", type)
                    .putExtra("isPdd", radio1.isChecked() ? "1" : "2")
                    .putExtra("taskNum", taskNum)
                    .putExtra("taskPrice", taskPrice)
                    .putExtra("taskTime",taskTime)
            );
        } else {
            startActivity(new Intent(mContext, TaskCreate3Activity.class)
                    .putExtra("isUrl", radio1.isChecked() ? 1 : 2)
                    .putExtra("taskNum", taskNum)
                    .putExtra("taskPrice", taskPrice)
                    .putExtra("taskTime",taskTime)
                    .putExtra("taskTitle",taskTitle)
            );
        }
    }

    /**
     * Fills each picker's string list from its beans, then builds the picker. The lists are
     * appended to and never cleared here.
     */
    private void initDialog(){
        for (int i = 0; i < priceBean.size(); i++) {
            priceList.add(priceBean.get(i).getName());
        }
        //条件选择器
        priceView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // Only the first-level index is used; the price picker sets just the text, so picking
            // index 1 shows priceList entry 1.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvTaskPrice.setText(priceList.get(options1));
            }
        })
                .setTitleText("选择任务单价")
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setSelectOptions(0)
                .setContentTextSize(20)
                .build();
        // Passing a single list gives a one-column picker.
        priceView.setPicker(priceList);
        // The initial selections, index 0 for price and index 2 for time, only preselect a row;
        // the fields change only inside the select callbacks.
        for (int i = 0; i < timeBean.size(); i++) {
            timeList.add(timeBean.get(i).getName());
        }
        //条件选择器
        timeView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvTaskTime.setText(timeList.get(options1));
                // The time picker also stores the chosen bean's code as the tag. With index 2
                // picked, the text shows timeBean entry 2's name and the tag holds that entry's
                // code.
                tvTaskTime.setTag(timeBean.get(options1).getCode());
            }
        })
                .setTitleText("选择有效时间")
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setSelectOptions(2)
                .setContentTextSize(20)
                .build();
        timeView.setPicker(timeList);
    }
}
