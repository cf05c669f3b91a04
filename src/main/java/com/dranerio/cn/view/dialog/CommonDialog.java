/*
 * Shows a centered popup whose texts and buttons come from a string map with the keys showClose,
 * title, content, cancel, confirm and showImage. onCreate binds the views and then applies the
 * map. Cancel and confirm are made visible only when their labels are non-empty, and a showImage
 * of "true" loads an asset image into the dialog. Clicks go through onViewClicked: close
 * dismisses, confirm calls the listener, and cancel either saves the image to the gallery or
 * dismisses. The static asset loader is also called by InviteDialog.
 */
package com.dranerio.cn.view.dialog;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.dranerio.cn.R;
import com.dranerio.cn.utils.GlideUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class CommonDialog extends CenterPopupView {
    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.image_ewm)
    ImageView imageEwm;

    private Context mContext;
    /**
     * Read only during onCreate and on a cancel click; the map's keys decide the layout and the
     * cancel behaviour.
     */
    private HashMap<String, String> map;
    private onBackListener onBackListener;
    /**
     * Set only when showImage is "true" and the asset decodes; otherwise it stays null and cancel
     * saves nothing.
     */
    private Bitmap ewmBitmap;

    public CommonDialog(Context context, HashMap<String, String> map, onBackListener onBackListener) {
        super(context);
        mContext = context;
        this.onBackListener = onBackListener;
        this.map = map;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // showClose must be present: equals is called on the value, so a missing key throws
        // NullPointerException; only "1" shows the close button.
        String showClose = map.get("showClose");
        btnClose.setVisibility(showClose.equals("1") ? VISIBLE : GONE);
        tvTitle.setText(map.get("title"));
        tvContent.setText(map.get("content"));
        String cancel = map.get("cancel");
        // These buttons are only ever switched to VISIBLE, so an empty or missing label leaves
        // them with the layout's own visibility.
        if (!TextUtils.isEmpty(cancel)) {
            btnCancel.setText(cancel);
            btnCancel.setVisibility(VISIBLE);
        }
        String confirm = map.get("confirm");
        if (!TextUtils.isEmpty(confirm)) {
            btnConfirm.setText(confirm);
            btnConfirm.setVisibility(VISIBLE);
        }
        // The match is exact and case-sensitive: only the string "true" shows the image.
        if (map.get("showImage") != null && map.get("showImage").equals("true")) {
            imageEwm.setVisibility(VISIBLE);
            tvContent.setMinLines(2);
            ewmBitmap = getImageFromAssetsFile(mContext, "ic_ewm.png");
            if (ewmBitmap != null) {
                imageEwm.setImageBitmap(ewmBitmap);
            }
        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_common;
    }

    /**
     * Confirm does not dismiss the dialog; closing after confirm is left to the listener.
     */
    @OnClick({R.id.btn_close, R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_cancel:
                // With an image shown, the cancel button saves it instead of closing
                if ("true".equals(map.get("showImage"))) {
                    // With no decoded bitmap, cancel does nothing at all: it neither saves nor
                    // dismisses.
                    if (ewmBitmap != null)
                        GlideUtils.saveImageToGallery(mContext, ewmBitmap);
                } else dismiss();
                break;
            case R.id.btn_confirm:
                // The listener must be non-null by the time confirm is clicked.
                onBackListener.confirm();
                break;
        }
    }

    /**
     * A single callback, invoked only by the confirm button.
     */
    public interface onBackListener {
        void confirm();
    }


    /**
     * Opens the named asset, decodes it with BitmapFactory and closes the stream. The result is
     * null when opening fails (the IOException is only printed) or when the data cannot be
     * decoded, so callers check for null.
     */
    public static Bitmap getImageFromAssetsFile(Context context, String fileName) {
        AssetManager am = context.getResources().getAssets();
        Bitmap image = null;
        try {
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }
}
