/*
 * Displays the intent's "title" extra as the screen title and its "content" extra as the body,
 * reading both in initView after setContentView.
 */
package com.dranerio.cn.task;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dranerio.cn.R;
import com.dranerio.cn.common.BaseActivity;

/**
 * Shows a text: title from the extra "title", body from the extra "content".
 */
public class TextActivity extends BaseActivity {
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
    }

    @Override
    protected void initView() {
        setTitle(getIntent().getStringExtra("title"));
        // A missing extra gives null, which TextView.setText shows as empty text.
        tvContent.setText(getIntent().getStringExtra("content"));
    }
}
