// Stand-in for the XPopup library (com.lxj.xpopup), which is not served: told when the image
// viewer pages to another image.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
