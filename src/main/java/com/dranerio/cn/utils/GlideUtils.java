/*
 * Wraps Glide image loading, platform badge setup and saving a bitmap to the device gallery. The
 * two Glide helpers differ only in shape and placeholder: one gives a centre-cropped rectangle
 * with rounded corners, the other a circle. saveImageToGallery requests storage permissions and,
 * once they are granted, writes a JPEG under the public DCIM directory. It then registers the file
 * with MediaStore and asks the media scanner to index it.
 */
package com.dranerio.cn.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.permissions.RxPermissions;
import com.dranerio.cn.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class GlideUtils {

    /**
     * 普通图片
     *
     * @param context   当前上下文
     * @param imagePath 图片的url
     * @param imageView 要展示的imageview
     */
    public static void setGlideImage(Context context, String imagePath, ImageView imageView) {
        // The transform call replaces the earlier centerCrop, so images are centre-cropped and
        // then given 6-pixel rounded corners. ALL caches both the source and the transformed
        // result, and the placeholder shows while loading.
        Glide.with(context).load(imagePath).apply(new RequestOptions().centerCrop().
                transform(new CenterCrop(), new RoundedCorners(6)).
                diskCacheStrategy(DiskCacheStrategy.ALL).
                placeholder(R.drawable.ic_zw_image)).into(imageView);
    }


    /**
     * Crops to a circle and uses the head placeholder while loading; disk caching is the same as
     * in setGlideImage.
     */
    public static void setGlideHead(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(new RequestOptions().
                apply(RequestOptions.bitmapTransform(new CircleCrop())).
                diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_zw_head)).into(imageView);
    }

    /**
     * Each of the four known platform codes sets a matching icon and label. Any other code leaves
     * both views unchanged, and a null code throws NullPointerException from the string switch.
     */
    public static void setTypeImage(ImageView typeImage, TextView text, String taskPlatform) {
        switch (taskPlatform) {
            case "PIN_DD":
                //拼多多
                typeImage.setImageResource(R.drawable.ic_pdd);
                text.setText("拼夕夕");
                break;
            case "TAO_BAO":
                //淘宝
                typeImage.setImageResource(R.drawable.ic_tb);
                text.setText("淘bao");
                break;
            case "JING_DONG":
                //京东
                typeImage.setImageResource(R.drawable.ic_jd);
                text.setText("京咚");
                break;
            case "SELF_DEFAULT":
                //自定义
                typeImage.setImageResource(R.drawable.ic_zdy);
                text.setText("自定义");
                break;
        }
    }

    /**
     * The context must be a FragmentActivity. Both storage permissions must be granted, and
     * external storage must be mounted, before anything is written.
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        RxPermissions permissions = new RxPermissions((FragmentActivity) context);
        permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).
                subscribe(granted -> {
                    if (granted) {
                        // 首先保存图片
                        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            ToastUtils.showToast("sdcard未使用");
                            return;
                        }

                        // Files go straight into the public DCIM directory. If mkdir cannot create
                        // it, the FileOutputStream below throws and the save-failed toast is
                        // shown.
                        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile()
                                .getAbsoluteFile(), "");
                        if (!appDir.exists()) {
                            appDir.mkdir();
                        }

                        // The name is the current time in milliseconds, so saves within the same
                        // millisecond target the same file.
                        String fileName = System.currentTimeMillis() + ".jpg";
                        File file = new File(appDir, fileName);
                        // Any open or write failure shows a toast and returns before the
                        // gallery insert; the stream is closed either way.
                        try (FileOutputStream fos = new FileOutputStream(file)) {
                            //通过io流的方式来压缩保存图片
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.flush();
                        } catch (FileNotFoundException e) {
                            ToastUtils.showToast("保存失败！");
                            e.printStackTrace();
                            return;
                        } catch (IOException e) {
                            ToastUtils.showToast("保存失败！");
                            e.printStackTrace();
                            return;
                        }
                        //把文件插入到系统图库
                        try {
                            // A failure to register with MediaStore is only printed; the success
                            // toast and the scan broadcast still follow.
                            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                                    file.getAbsolutePath(), fileName, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        ToastUtils.showToast("保存成功！");
                        // 最后通知图库更新
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    } else {
                        ToastUtils.showToast("请打开文件权限！");
                    }
                });

    }
}
