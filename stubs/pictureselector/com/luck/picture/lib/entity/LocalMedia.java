// Stand-in for the PictureSelector 2.x library (com.luck.picture.lib), which is not served: one
// picked image. The stand-in compresses nothing, so the compress path is the picked image's own
// path: a file path for a file:// answer, else the content:// URI string.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return path;
    }
}
