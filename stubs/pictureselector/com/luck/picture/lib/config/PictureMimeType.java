// Stand-in for the PictureSelector 2.x library (com.luck.picture.lib), which is not served: the
// kind of media that openGallery asks for (the stand-in picks images only).
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
