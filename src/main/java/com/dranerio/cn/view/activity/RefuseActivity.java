/*
 * Lets the user reject a submitted task. One of four radio reasons is picked; the fourth reveals a
 * free-text box with a live length counter, and the commit button posts the rejection. The group
 * listener writes the shared reason index, which both the text watcher and setRefuse read.
 * initView reads the task from the "bean" intent extra. setRefuse sends the task's ids with the
 * reason to the taskPass endpoint, then opens either the main screen or the task list depending on
 * bean.isHome().
 */
package com.dranerio.cn.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranerio.cn.MainActivity;
import com.dranerio.cn.R;
import com.dranerio.cn.bean.mybTaskBean;
import com.dranerio.cn.common.BaseActivity;
import com.dranerio.cn.common.HttpObserver;
import com.dranerio.cn.common.HttpResult;
import com.dranerio.cn.common.RetrofitService;
import com.dranerio.cn.utils.HttpRequstUtils;
import com.dranerio.cn.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class RefuseActivity extends BaseActivity {

    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radio3)
    RadioButton radio3;
    @BindView(R.id.radio4)
    RadioButton radio4;
    @BindView(R.id.lay_group)
    RadioGroup layGroup;
    @BindView(R.id.ed_reason)
    EditText edReason;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.lay_ed)
    FrameLayout layEd;
    /**
     * Index of the chosen reason, from 0 to 3, where 3 means a typed reason; it stays 0 until the
     * group listener fires.
     */
    private int reason;
    private mybTaskBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refuse);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("拒绝");
        bean = (mybTaskBean) getIntent().getSerializableExtra("bean");
        layGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio1:
                        reason = 0;
                        break;
                    case R.id.radio2:
                        reason = 1;
                        break;
                    case R.id.radio3:
                        reason = 2;
                        break;
                    case R.id.radio4:
                        reason = 3;
                        break;
                }
                // The text box is shown only for reason 3, so picking another option hides it. An
                // unmatched id keeps the previous reason and therefore the same visibility.
                layEd.setVisibility(reason == 3 ? View.VISIBLE : View.GONE);
            }
        });
        edReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is refreshed only while reason 3 is active; for example, typing
                // "hello" shows 5/200.
                if (reason == 3) {
                    tvNum.setText(s.toString().length() + "/200");
                }
            }
        });
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        setRefuse();
    }

    /**
     * Builds the form body and checks the typed reason first; any failed check returns before the
     * request is made, so nothing is sent.
     */
    private void setRefuse() {
        Map map = new HashMap();
        map.put("isPass", "false");
        // Concatenating with "" puts the ids into the map as strings.
        map.put("taskChildId", bean.getTaskChildId()+"");
        map.put("taskMainId", bean.getTaskMainId()+"");
        if (reason == 3) {
            String reasonStr = edReason.getText().toString();
            if (TextUtils.isEmpty(reasonStr)) {
                ToastUtils.showToast("请填写拒绝理由！");
                return;
            }
            // Reasons shorter than five characters are refused, so "abcd" shows a toast while
            // "abcde" is sent as rejectReasonRemark.
            if (reasonStr.length() < 5) {
                ToastUtils.showToast("拒绝理由不能少于5个字！");
                return;
            }
            map.put("rejectReasonRemark", reasonStr);
        }
        // The index is sent for every reason, while the remark key is present only when reason is
        // 3.
        map.put("rejectReasonId", reason+"");
        RetrofitService.getApi().taskPass(HttpRequstUtils.getRequestBodyByObject(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<String>(mContext) {
                    @Override
                    public void onSuccess(String s, HttpResult result) {
                        ToastUtils.showToast("处理成功！");
                        // isHome decides the destination: either the main screen, or
                        // MyTask2Activity reopened with this task's main id and headline.
                        if (bean.isHome())
                            startActivity(new Intent(mContext, MainActivity.class));
                        else
                            startActivity(new Intent(mContext, MyTask2Activity.class).putExtra("taskMainId", bean.getTaskMainId()).putExtra("name", bean.getTaskHeadline()));
                    }
                });
    }
}
