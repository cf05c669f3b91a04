// Stand-in for the XPopup library (com.lxj.xpopup), which is not served: the builder that sets
// a popup's options and makes the custom, input-confirm and image-viewer popups.
package com.lxj.xpopup;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.InputConfirmPopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.Collections;
import java.util.List;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;
        private XPopupCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        /** The stand-in never moves a popup with the soft keyboard (every caller asks false). */
        public Builder moveUpToKeyboard(boolean moveUp) {
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            this.callback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.setOptions(dismissOnBackPressed, dismissOnTouchOutside, callback);
            return popup;
        }

        public BasePopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence hint,
                                            OnInputConfirmListener listener) {
            return asCustom(new InputConfirmPopupView(context, title, content, hint, listener));
        }

        /** One image; srcView, looping, placeholder and save-button options have no effect here. */
        public BasePopupView asImageViewer(ImageView srcView, Object url, boolean isInfinite,
                                           int placeholderColor, int placeholderStroke, int placeholderRadius,
                                           boolean isShowSaveBtn, XPopupImageLoader loader) {
            return asCustom(new ImageViewerPopupView(context, Collections.singletonList(url), 0, null, loader));
        }

        /** Pages through urls from currentPosition; the other options have no effect here. */
        public BasePopupView asImageViewer(ImageView srcView, int currentPosition, List<Object> urls,
                                           boolean isInfinite, boolean isShowPlaceholder, int placeholderColor,
                                           int placeholderStroke, int placeholderRadius, boolean isShowSaveBtn,
                                           OnSrcViewUpdateListener srcViewUpdateListener, XPopupImageLoader loader) {
            return asCustom(new ImageViewerPopupView(context, urls, currentPosition, srcViewUpdateListener, loader));
        }
    }
}
