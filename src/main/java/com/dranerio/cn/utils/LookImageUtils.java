/*
 * Opens a full-screen XPopup image viewer that opens from a source ImageView, for either one url
 * or a list of urls. Both methods load each shown image through GlideUtils.setGlideImage. Viewer
 * images therefore get the same centre crop, rounded corners and placeholder as the list
 * thumbnails.
 */
package com.dranerio.cn.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;
import java.util.List;

public class LookImageUtils {


    /**
     * A null or empty url shows nothing. The loader ignores its position and object arguments and
     * always loads the url captured here.
     */
    public static void setImage(Context context, ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        new XPopup.Builder(context)
                .moveUpToKeyboard(false)
                .asImageViewer(imageView, url, false, -1, -1, -1, false, new XPopupImageLoader() {
                    @Override
                    public void loadImage(int position, @NonNull Object o, @NonNull ImageView imageView) {
                        //Glide 加载图片
                        GlideUtils.setGlideImage(context, url, imageView);
                    }

                    @Override
                    public File getImageFile(Context context, @NonNull Object o) {
                        return null;
                    }
                }).show();
    }

    /**
     * Does nothing for a null or empty list. Otherwise the viewer opens at index 0 and pages
     * through the list's image urls.
     */
    public static void setImageList(Context context, ImageView imageView, List<Object> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        new XPopup.Builder(context)
                .moveUpToKeyboard(false)
                .asImageViewer(imageView, 0, list, true, true, -1, -1, -1, false,
                        new OnSrcViewUpdateListener() {
                            @Override
                            public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                //所有图片共用同一个ImageView，这里不需要操作
                            }
                        }, new XPopupImageLoader() {
                            // Unlike setImage, each list element is turned into a url with
                            // String.valueOf, so an element that is not a string loads whatever
                            // its toString returns.
                            @Override
                            public void loadImage(int position, @NonNull Object url, @NonNull ImageView imageView) {
                                //Glide 加载图片: url is the list's url at position
                                GlideUtils.setGlideImage(context, String.valueOf(url), imageView);
                            }

                            @Override
                            public File getImageFile(Context context, @NonNull Object o) {
                                return null;
                            }
                        }).show();
    }

}
