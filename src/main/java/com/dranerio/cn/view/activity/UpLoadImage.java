/*
 * Shows the user's invitation screen: it fills the invite code text and a head image from values
 * stored in SharedPreUtils and styles the status bar with ImmersionBar, which is released again
 * when the activity is destroyed.
 */
package com.dranerio.cn.view.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.dranerio.cn.R;
import com.dranerio.cn.common.BaseActivity;
import com.dranerio.cn.utils.GlideUtils;
import com.dranerio.cn.utils.SharedPreUtils;

public class UpLoadImage extends BaseActivity {
    @BindView(R.id.userImage)
    ImageView userImage;
    @BindView(R.id.tv_code)
    TextView tvCode;

    @Override
    protected void initView() {
        hideTitle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_image);
        ButterKnife.bind(this);
        ImmersionBar.with(this)//设置状态栏样式
                .fitsSystemWindows(true)//设置顶部状态栏颜色，需要fitsSystemWindows（true）
                .statusBarColor(R.color.sss)
                .statusBarDarkFont(false)//状态栏字体为亮色（白色）
                .init();
        // Both stored values default to an empty string when absent, so the text then shows just
        // the label prefix.
        tvCode.setText("邀请码：" + SharedPreUtils.getString("inviteCode",""));
        GlideUtils.setGlideHead(mContext,SharedPreUtils.getString("inviteImg", ""),userImage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state set up for this activity in onCreate.
        ImmersionBar.with(this).destroy();
    }
}
