// Stand-in for the XPopup library (com.lxj.xpopup), which is not served: the caller's image
// loader for the image viewer.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    /** Loads the image at position (uri is the viewer's item there) into imageView. */
    void loadImage(int position, Object uri, ImageView imageView);

    /** For saving an image; the stand-in viewer has no save button and never asks. */
    File getImageFile(Context context, Object uri);
}
