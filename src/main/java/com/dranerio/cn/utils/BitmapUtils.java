/*
 * Loads a Bitmap from a file path. It returns null for a null path, a file that cannot be opened,
 * or data BitmapFactory cannot decode, and the stream is closed in every case.
 */
package com.dranerio.cn.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;

public class BitmapUtils {
    public static Bitmap getLocationBitmap(String path) {
        if (path == null) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
