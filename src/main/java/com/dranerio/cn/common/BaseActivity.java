/*
 * Base screen for activities: it locks portrait, sets a white status bar with dark icons, installs
 * a shared layout with a title bar and content area, and places each subclass layout below the
 * title bar. Subclasses call super.onCreate first and then setContentView with their layout id,
 * which binds ButterKnife and calls initView. Touching outside a focused EditText hides the soft
 * keyboard. Requests started through setHttpRequest run on an io thread, report on the main thread
 * and are cancelled in onDestroy.
 */
package com.dranerio.cn.common;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.dranerio.cn.R;
import com.dranerio.cn.utils.AppManagerUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    private RelativeLayout layView;
    private LinearLayout layBack;
    private ImageView btnBack;
    private TextView tvTitle;
    private TextView btnRight;
    private ImageView imgRight;
    private FrameLayout flTitlebar;
    private CompositeDisposable compositeDisposable;
    private View line;
    /**
     * Starts at construction time, so isFastDoubleClick treats any call within the first second as
     * a fast repeat.
     */
    private long lastClickTime = System.currentTimeMillis();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //初始化父类
        super.setContentView(R.layout.activity_base);

        //沉浸式设置
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorW)
                .statusBarDarkFont(true)
                .init();

        layView = findViewById(R.id.lay_view);
        layBack = findViewById(R.id.lay_back);
        btnBack = findViewById(R.id.btn_base_back);
        tvTitle = findViewById(R.id.tv_baseTitle);
        btnRight = findViewById(R.id.btn_baseRight);
        imgRight = findViewById(R.id.img_baseRight);
        flTitlebar = findViewById(R.id.fl_titleView);
        line = findViewById(R.id.view_line);

        mContext = this;

        //把当前Activity添加到AppManagerUtils  统一管理Activity集合
        AppManagerUtils.getInstance().addActivity(this);

    }

    /**
     * 是否需要隐藏输入法
     */
    public boolean isHideInput(MotionEvent event, View view) {
        // Returns true only when the focused view is an EditText and the touch falls outside its
        // window rectangle, with edges counting as outside. Example: an EditText at (100, 200)
        // sized 300 by 50 spans x 100 to 400 and y 200 to 250, so a touch at (150, 220) gives
        // false and one at (150, 260) gives true.
        if ((view != null) && (view instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            return !((event.getX() > left) && (event.getX() < right) && (event.getY() > top) && (event.getY() < bottom));
        }
        return false;

    }

    //点击输入框以外的区域时隐藏输入法
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN triggers the keyboard check, and the event then takes the normal
        // Activity dispatch, so the touched view still receives it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isHideInput(event, view)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // Other actions go straight to the window's view hierarchy and fall back to the activity's
        // onTouchEvent when no view consumes them.
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isFastDoubleClick()) {
                return true;
            }
        }
        return onTouchEvent(event);

    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    private boolean isFastDoubleClick() {
        // A gap of 0 to 1000 ms counts as fast and leaves lastClickTime unchanged, so the gap is
        // always measured from the last accepted tap. With an accepted tap at 0, a tap at 600 is
        // fast and one at 1100 is accepted. A negative gap, as after a clock change, is accepted.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 <= timeD && timeD <= 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    @Override
    public void setContentView(int layoutResID) {
        View v = getLayoutInflater().inflate(layoutResID, null);

        RelativeLayout.LayoutParams params;
        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.fl_titleView);
        // layView is only set in onCreate, so calling this before super.onCreate drops the child
        // layout, though binding and initView still run.
        if (layView != null) {
            layView.addView(v, params);
        }

        //返回键监听
        if (layBack != null) {
            layBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

        // Binding comes after the layout is attached so ButterKnife finds the subclass views, and
        // initView runs last so it can use them.
        ButterKnife.bind(this); //ButterKnife

        initView();
    }

    //设置title文字
    protected void setTitle(String title) {
        // For String arguments this overload is picked over Activity.setTitle(CharSequence), so it
        // changes the custom title bar text, not the window title.
        tvTitle.setText(title);
    }

    protected abstract void initView();//初始化页面

    //隐藏title
    protected void hideTitle() {
        flTitlebar.setVisibility(View.GONE);
    }

    //隐藏返回键
    protected void hideBackImg() {
        btnBack.setVisibility(View.GONE);
    }

    //隐藏右侧按钮
    protected void hideRightImg() {
        btnRight.setVisibility(View.GONE);
    }

    //设置右侧按钮图片
    protected void setBtnRight(int img, View.OnClickListener listener) {
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setImageDrawable(ContextCompat.getDrawable(this, img));
        imgRight.setOnClickListener(listener);
    }

    //设置右侧按钮文字
    protected void setBtnRight(String text, View.OnClickListener listener) {
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText(text);
        btnRight.setOnClickListener(listener);
    }

    //设置右侧按钮文字 无监听
    protected void setBtnRight(String text) {
        // Changes only the text and leaves visibility and listener alone, so the button shows only
        // if it is already visible.
        btnRight.setText(text);
    }

    //设置Title背景颜色
    protected void setTitleBg(int colorId) {
        line.setVisibility(View.GONE);
        flTitlebar.setBackgroundColor(mContext.getResources().getColor(colorId));
        btnBack.setImageResource(R.drawable.icon_left);
        tvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();

        //从AppManagerUtils 集合中移除当前的Activity
        AppManagerUtils.getInstance().removeActivity(this);
        // Requests still on their way are cancelled, so no callback runs on the closed screen.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * 在io线程发起请求，在主线程回调，并把订阅加入CompositeDisposable
     */
    public void setHttpRequest(Observable<?> observable, HttpObserver observer) {
        // Created on the first request; after onDestroy disposes it, anything added later is
        // disposed at once, so late requests never deliver.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // CompositeDisposable.add takes a Disposable, so HttpObserver must be an observer type
        // that is also Disposable, and subscribeWith returns that same observer.
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }
}
