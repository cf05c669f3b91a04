/*
 * Activity that shows the activity_must layout and calls hideTitle from initView.
 */
package com.dranerio.cn.task;

import android.os.Bundle;

import com.dranerio.cn.R;
import com.dranerio.cn.common.BaseActivity;

public class MustActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_must);
    }

    @Override
    protected void initView() {
        hideTitle();
    }
}
