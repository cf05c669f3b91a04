/*
 * Screen to view and set the Alipay withdrawal account. initView loads the saved account and real
 * name into the two fields. The commit button checks both, posts them, and closes the screen once
 * the server accepts.
 */
package com.dranerio.cn.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranerio.cn.R;
import com.dranerio.cn.bean.alipayBean;
import com.dranerio.cn.common.BaseActivity;
import com.dranerio.cn.common.HttpObserver;
import com.dranerio.cn.common.HttpResult;
import com.dranerio.cn.common.RetrofitService;
import com.dranerio.cn.utils.HttpRequstUtils;
import com.dranerio.cn.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝账号（提现账户）
 */
public class AlipayActivity extends BaseActivity {

    @BindView(R.id.ed_account)
    EditText edAccount;
    @BindView(R.id.ed_name)
    EditText edName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay);
        // Must follow setContentView. Binding looks up the two fields and the commit button in the
        // content view and throws if they are missing.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("支付宝账号");
        setHttpRequest(RetrofitService.getApi().getAlipay(), new HttpObserver<alipayBean>(mContext) {
            @Override
            public void onSuccess(alipayBean data, HttpResult result) {
                // With no saved account, the fields stay empty for the user to fill.
                if (data != null) {
                    edAccount.setText(data.getAccount());
                    edName.setText(data.getAccountName());
                }
            }
        });
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        String account = edAccount.getText().toString().trim();
        String name = edName.getText().toString().trim();
        // The trimmed values are checked in order. With both fields empty, only the account prompt
        // shows, and a name made only of spaces counts as empty.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showToast("请输入支付宝账号");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入真实姓名");
            return;
        }
        // The keys account and accountName are the names HttpRequstUtils builds the request body
        // from.
        Map<String, String> map = new HashMap<>();
        map.put("account", account);
        map.put("accountName", name);
        setHttpRequest(RetrofitService.getApi().setPayAccount(HttpRequstUtils.getRequestBodyByObject(map)), new HttpObserver<String>(mContext) {
            @Override
            public void onSuccess(String data, HttpResult result) {
                // finish is reached only from onSuccess, so on any other outcome the screen and
                // its input stay.
                ToastUtils.showToast("设置成功");
                finish();
            }
        });
    }
}
