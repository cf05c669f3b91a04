/*
 * Collects a report against a task. Five radio options set a reason type, and the fifth shows a
 * free-text box with a character counter; the commit button then sends the report. The group
 * listener writes the shared type index, which the text watcher and reportTask both read.
 * reportTask posts the reason and the task id from the "taskId" extra through BaseActivity's
 * setHttpRequest, and closes the screen on success.
 */
package com.dranerio.cn.view.activity;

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

import com.dranerio.cn.R;
import com.dranerio.cn.common.BaseActivity;
import com.dranerio.cn.common.HttpObserver;
import com.dranerio.cn.common.HttpResult;
import com.dranerio.cn.common.RetrofitService;
import com.dranerio.cn.utils.HttpRequstUtils;
import com.dranerio.cn.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ReportActivity extends BaseActivity {

    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radio3)
    RadioButton radio3;
    @BindView(R.id.radio4)
    RadioButton radio4;
    @BindView(R.id.radio5)
    RadioButton radio5;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.lay_group)
    RadioGroup layGroup;
    @BindView(R.id.lay_ed)
    FrameLayout layEd;
    /**
     * Reason index from 0 to 4, where 4 means a typed reason; radio1 is checked in initView, so it
     * starts at 0.
     */
    private int type;
    private String taskId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("举报");
        taskId = getIntent().getStringExtra("taskId");
        layGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio1:
                        type = 0;
                        break;
                    case R.id.radio2:
                        type = 1;
                        break;
                    case R.id.radio3:
                        type = 2;
                        break;
                    case R.id.radio4:
                        type = 3;
                        break;
                    case R.id.radio5:
                        type = 4;
                        break;
                }
                // The text box appears only for option 4 and hides again when another option is
                // picked.
                layEd.setVisibility(type == 4 ? View.VISIBLE : View.GONE);
            }
        });
        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter tracks text length only while option 4 is chosen; for example, 12
                // characters show 12/200.
                if (type == 4) {
                    tvNum.setText(s.toString().length() + "/200");
                }
            }
        });
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportTask();
            }
        });
        // Checking radio1 after the listener is set runs it, which fixes type at 0 and hides the
        // text box before any submit.
        radio1.setChecked(true);
    }

    public void reportTask() {
        Map map = new HashMap();
        map.put("reportReasonId", type + "");
        // A typed reason must be non-empty and at least five characters long; either failure
        // returns before taskMainId is added or any request is sent.
        if (type == 4) {
            String result = edContent.getText().toString();
            if (TextUtils.isEmpty(result)) {
                ToastUtils.showToast("请填写拒绝理由！");
                return;
            }
            if (result.length() < 5) {
                ToastUtils.showToast("拒绝理由不能少于5个字！");
                return;
            }
            map.put("reportReasonRemark", result);
        }
        // The intent's taskId is sent under the key taskMainId.
        map.put("taskMainId", taskId);
        setHttpRequest(RetrofitService.getApi().report(HttpRequstUtils.getRequestBodyByObject(map)), new HttpObserver<String>(mContext) {
            @Override
            public void onSuccess(String data, HttpResult result) {
                ToastUtils.showToast("提交成功！");
                // The screen closes only when onSuccess runs.
                finish();
            }
        });
    }
}
