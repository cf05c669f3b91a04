/*
 * Shows a centered popup that collects an invite code through an InputInviteCodeView and reports
 * it to a listener. Cancel and confirm both pass the current code, flagged false or true. Neither
 * of them dismisses, so closing after either is up to the listener, and the close button only
 * dismisses. The listener comes from the constructor and can be replaced later.
 */
package com.dranerio.cn.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.dranerio.cn.R;
import com.dranerio.cn.utils.view.InputInviteCodeView;

public class InviteCodeDialog extends CenterPopupView {
    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.inputCodeView)
    InputInviteCodeView inputCodeView;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;

    private OnInviteCodeListener onInviteCodeListener;

    public InviteCodeDialog(Context context, OnInviteCodeListener onInviteCodeListener) {
        super(context);
        this.onInviteCodeListener = onInviteCodeListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_invite_code;
    }

    @OnClick({R.id.btn_close, R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_cancel:
                // The code is read even on cancel, so the listener receives whatever was typed in
                // both cases.
                onInviteCodeListener.onInviteCode(inputCodeView.getInviteCode(),false);
                break;
            case R.id.btn_confirm:
                onInviteCodeListener.onInviteCode(inputCodeView.getInviteCode(),true);
                break;
        }
    }

    /**
     * Replaces the callback; it must be non-null before cancel or confirm is clicked.
     */
    public void setOnInviteCodeListener(OnInviteCodeListener onInviteCodeListener) {
        this.onInviteCodeListener = onInviteCodeListener;
    }

    /**
     * isConfirm is true for the confirm button and false for cancel.
     */
    public interface OnInviteCodeListener {
        void onInviteCode(String InviteCode, boolean isConfirm);
    }
}
