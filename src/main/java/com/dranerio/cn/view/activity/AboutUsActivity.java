/*
 * Shows the About screen with the app's version name.
 */
package com.dranerio.cn.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dranerio.cn.R;
import com.dranerio.cn.common.BaseActivity;
import com.dranerio.cn.utils.StringUtils;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }

    @Override
    protected void initView() {
        setTitle("关于我们");
        // Prefixes the name from StringUtils.getVersionName, so version name 1.4.2 reads
        // "版本号：v1.4.2". tvVersion must already be bound when initView runs.
        tvVersion.setText("版本号：v" + StringUtils.getVersionName(this));
    }
}
