/*
 * Shows a bottom popup with a create button and a close button. Create opens a TaskTypeDialog
 * through XPopup with moving up for the keyboard turned off, and then dismisses this popup. Close
 * only dismisses.
 */
package com.dranerio.cn.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.dranerio.cn.R;

public class RegisterDialog extends BottomPopupView {
    @BindView(R.id.ImageAdd)
    ImageView ImageAdd;
    @BindView(R.id.btn_create)
    FrameLayout btnCreate;
    @BindView(R.id.btn_close)
    ImageView btnClose;
    Context mContext;

    public RegisterDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_regiter;
    }

    @OnClick({R.id.btn_create, R.id.btn_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_create:
                // The new popup is built on the constructor's context rather than on this dialog,
                // and it is shown before this one dismisses.
                new XPopup.Builder(mContext)
                        .moveUpToKeyboard(false)
                        .asCustom(new TaskTypeDialog(mContext))
                        .show();
                dismiss();
                break;
            case R.id.btn_close:
                dismiss();
                break;
        }
    }
}
