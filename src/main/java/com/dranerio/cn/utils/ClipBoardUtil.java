/*
 * Reads and empties the system clipboard. paste works with any context the caller passes, while
 * clear uses the application instance and so needs none.
 */
package com.dranerio.cn.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.dranerio.cn.BaseApplication;

/**
 * 剪贴板工具类
 */
public class ClipBoardUtil {

    /**
     * 获取剪切板的内容
     */
    public static String paste(Context context) {
        // Returns "" when the clipboard service is missing, nothing is copied, or the first item's
        // text is missing or empty.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null && clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() > 0) {
            CharSequence addedText = clipboard.getPrimaryClip().getItemAt(0).getText();
            if (!TextUtils.isEmpty(addedText)) {
                return addedText.toString();
            }
        }
        return "";
    }

    /**
     * Sets the current clip again, then replaces it with an empty plain-text clip. If either call
     * throws, the exception is printed and the remaining step is skipped. Without a clipboard
     * service it returns at once.
     */
    public static void clear() {
        final ClipboardManager clipboard = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        try {
            clipboard.setPrimaryClip(clipboard.getPrimaryClip());
            clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
