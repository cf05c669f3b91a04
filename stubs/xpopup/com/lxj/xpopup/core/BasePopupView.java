// Stand-in for the XPopup library (com.lxj.xpopup), which is not served: the base of its popups.
// A popup is an ordinary view: show() adds it to the activity's android.R.id.content as a
// full-size dimmed overlay holding its content (placed at contentGravity()), dismiss() removes it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout {
    private boolean dismissOnBackPressed = true;
    private boolean dismissOnTouchOutside = true;
    private XPopupCallback callback;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setFocusableInTouchMode(true);
        // A tap on the dimmed area outside the content (the content itself takes its own taps).
        setOnClickListener(v -> {
            if (dismissOnTouchOutside) dismiss();
        });
    }

    /** The layout inflated into the popup as its content. */
    protected abstract int getImplLayoutId();

    /** Runs once, the first time the popup is shown, after its content is inflated into it. */
    protected void onCreate() {
    }

    /** Called by XPopup.Builder with the options that the caller chained. */
    public void setOptions(boolean dismissOnBackPressed, boolean dismissOnTouchOutside, XPopupCallback callback) {
        this.dismissOnBackPressed = dismissOnBackPressed;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.callback = callback;
    }

    View createContent() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    int contentGravity() {
        return Gravity.CENTER;
    }

    public BasePopupView show() {
        if (getParent() != null) return this;
        if (!created) {
            created = true;
            View content = createContent();
            LayoutParams lp = content.getLayoutParams() instanceof LayoutParams
                    ? (LayoutParams) content.getLayoutParams()
                    : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            lp.gravity = contentGravity();
            content.setClickable(true);
            addView(content, lp);
            onCreate();
            if (callback != null) callback.onCreated();
        }
        if (callback != null) callback.beforeShow();
        // The popup appears at once and onShow follows straight away, whereas XPopup plays a show
        // animation and calls onShow when it ends.
        activityContent().addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        requestFocus();
        if (callback != null) callback.onShow();
        return this;
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) return;
        // Removal is immediate and onDismiss follows it, whereas XPopup first plays a dismiss
        // animation.
        parent.removeView(this);
        if (callback != null) callback.onDismiss();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event);
        if (event.getAction() == KeyEvent.ACTION_UP
                && (callback == null || !callback.onBackPressed()) && dismissOnBackPressed) {
            dismiss();
        }
        return true;
    }

    private ViewGroup activityContent() {
        Context c = getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return ((Activity) c).findViewById(android.R.id.content);
    }
}
