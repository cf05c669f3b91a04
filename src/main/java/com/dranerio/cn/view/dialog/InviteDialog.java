/*
 * Shows a bottom sheet with three actions. Share only dismisses, and the url row copies the stored
 * url through StringUtils.copyStr. The upload row first requests storage read and write
 * permissions; once they are granted it saves an asset image to the gallery and opens UpLoadImage.
 * The permission result arrives asynchronously through the RxPermissions observable, so the upload
 * work runs later, inside the subscriber.
 */
package com.dranerio.cn.view.dialog;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.permissions.RxPermissions;
import com.lxj.xpopup.core.BottomPopupView;
import com.dranerio.cn.R;
import com.dranerio.cn.utils.GlideUtils;
import com.dranerio.cn.utils.StringUtils;
import com.dranerio.cn.utils.ToastUtils;
import com.dranerio.cn.view.activity.UpLoadImage;

public class InviteDialog extends BottomPopupView {
    @BindView(R.id.btn_url)
    LinearLayout btnUrl;
    @BindView(R.id.btn_upload)
    LinearLayout btnUpload;
    @BindView(R.id.btn_share)
    TextView btnShare;
    Context mContext;
    private String url;

    public InviteDialog(Context context, String url) {
        super(context);
        mContext = context;
        this.url = url;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_invite;
    }

    @OnClick({R.id.btn_share, R.id.btn_upload, R.id.btn_url})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_share:
                // Share does nothing beyond closing the sheet.
                dismiss();
                break;
            case R.id.btn_upload:
                // mContext must be a FragmentActivity, or this cast throws ClassCastException; a
                // new RxPermissions is built on each click.
                RxPermissions rxPermissions = new RxPermissions((FragmentActivity) mContext);
                // RxPermissions emits true only when every requested permission is granted.
                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {
                        Bitmap bitmap = CommonDialog.getImageFromAssetsFile(mContext, "ic_download.png");
                        // When the asset is missing, nothing is saved, but UpLoadImage still
                        // opens.
                        if (bitmap != null)
                            GlideUtils.saveImageToGallery(mContext, bitmap);
                        mContext.startActivity(new Intent(mContext, UpLoadImage.class));
                    } else {
                        // On denial only the toast is shown, and the sheet stays open.
                        ToastUtils.showToast("请打开文件权限！");
                    }
                });
                break;
            case R.id.btn_url:
                StringUtils.copyStr(mContext, url);
                break;
        }
    }
}
