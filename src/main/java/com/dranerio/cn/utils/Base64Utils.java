/*
 * Turns an image into a Base64 string of its JPEG bytes at quality 100. One overload takes a
 * Bitmap, and the other two decode it from a file path first. All three return an empty string
 * when nothing can be encoded, and they recycle the bitmap after a successful compress.
 */
package com.dranerio.cn.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class Base64Utils {
    /*
    传入的bitmap对象
    * 返回的是一个base64编码的字符串
    */
    public static String imgToBase64(Bitmap bitmap) {
        // 将Bitmap转换成base64的关键代码
        ByteArrayOutputStream bit = new ByteArrayOutputStream();
        String result = "";
        // JPEG drops any alpha channel. The caller's bitmap is recycled on success, so it cannot
        // be drawn or compressed again afterwards.
        if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bit)) {
            byte[] bytes = bit.toByteArray();
            // DEFAULT breaks the output into lines; the replace at the end removes those newlines
            // so the result is one line.
            bytes = Base64.encode(bytes, Base64.DEFAULT);
            result = new String(bytes);
            try {
                bit.close();
                bitmap.recycle();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result.replace("\n", "");
    }

    /**
     * 图片转化为Base64字符串
     */
    public static String imgToBase64(String image_file, ImageView imageView) {
        ByteArrayOutputStream bit = new ByteArrayOutputStream();
         // decodeFile returns null for a missing or non-image file, and then "" is returned.
         Bitmap bitmap= BitmapFactory.decodeFile(image_file);
        if (bitmap == null) {
            return "";
        }

        String result = "";
        if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bit)) {
            byte[] bytes = bit.toByteArray();
            // NO_WRAP output has no line breaks, so the trailing replace changes nothing here.
            bytes = Base64.encode(bytes, Base64.NO_WRAP);
            result = new String(bytes);
            try {
                bit.close();
                bitmap.recycle();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result.replace("\n", "");
    }

    /**
     * Decodes the whole file at full size before compressing; a missing or non-image file gives an
     * empty string.
     */
    public static String imgToBase64(String image_file) {
        ByteArrayOutputStream bit = new ByteArrayOutputStream();
        Bitmap bitmap= BitmapFactory.decodeFile(image_file);
        if (bitmap == null) {
            return "";
        }

        String result = "";
        if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bit)) {
            byte[] bytes = bit.toByteArray();
            bytes = Base64.encode(bytes, Base64.NO_WRAP);
            result = new String(bytes);
            try {
                bit.close();
                bitmap.recycle();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result.replace("\n", "");
    }
}
