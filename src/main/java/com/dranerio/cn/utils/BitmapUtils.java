package com.dranerio.cn.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class BitmapUtils {
    /**
     * Returns null for a null path or a missing file. The file is decoded at full size.
     */
    public static Bitmap getLocationBitmap(String path) {
        if (path == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(new FileInputStream(path));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
