/*
 * Opens the image picker, with its camera button, once the user grants storage and camera
 * permissions. The picked result comes back to the calling activity's onActivityResult under the
 * given request code. If a permission is refused, only a toast is shown. The host must be a
 * FragmentActivity, since both the permission request and the picker cast the context to it.
 */
package com.dranerio.cn.utils;

import android.Manifest;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.permissions.RxPermissions;

//打开相册和相机
public class CameraUtils {

    /**
     * Picks exactly one image, because the minimum and maximum selection counts are both 1.
     */
    public static void openCamera(Context context, int code) {
        RxPermissions permissions = new RxPermissions((FragmentActivity) context);
        // The callback runs once, with true only when both permissions are granted.
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        // Only still images are listed, with GIFs excluded; picked images are
                        // compressed, and cropping is off.
                        PictureSelector.create((FragmentActivity) context)
                                .openGallery(PictureMimeType.ofImage())//全部ofAll amd 图片ofImage 视频ofVideo 音频ofAudio
                                .maxSelectNum(1)// 最大图片选择数量 int
                                .minSelectNum(1)// 最小选择数量 int
                                .imageSpanCount(3)// 每行显示个数 int
                                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                                .selectionMode(2)// 多选 or 单选 PictureConfig.SINGLE  PictureConfig.MULTIPLE
                                .previewImage(true)// 是否可预览图片 true or false
                                .isCamera(true)// 是否显示拍照按钮 true or false
                                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                                .enableCrop(false)// 是否裁剪 true or false
                                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                                .withAspectRatio(1, 1)// 裁剪宽高比，设置如果大于图片本身宽高则无效 int
                                .isGif(false)// 是否显示gif图片 true or false
                                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                                .circleDimmedLayer(false) // 是否圆形裁剪 true or false
                                .compress(true)// 是否压缩 true or false
                                .cropCompressQuality(90)//裁剪压缩质量 默认为100 int
                                .minimumCompressSize(50)// 小于50kb的图片不压缩
                                .synOrAsy(true) //同步true或异步false 压缩 默认同步
                                .cropWH(400, 400)// 裁剪宽高比，设置如果大于图片本身宽高则无效
                                .scaleEnabled(true) //是否可以预览放大缩小
                                .forResult(code);//结果回调onActivityResult code
                    } else {
                        ToastUtils.showToast("请打开相机相关权限！");
                    }


                });
    }

    /**
     * Same flow with a caller-chosen maximum, so from 1 up to selectedSize images. Compared with
     * the single-image overload, it sets cropCompressQuality to 80 instead of 90 and leaves images
     * under 150 KB uncompressed instead of 50 KB.
     */
    public static void openCamera(Context context, int code, int selectedSize) {
        RxPermissions permissions = new RxPermissions((FragmentActivity) context);
        permissions.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                // selectionMode(2) is the multi-select mode, so the user can tick up to
                // selectedSize images before confirming.
                PictureSelector.create((FragmentActivity) context)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(selectedSize)
                        .minSelectNum(1)
                        .imageSpanCount(3)
                        .hideBottomControls(true)
                        .selectionMode(2)
                        .previewImage(true)     //预览图片
                        .isCamera(true)
                        .isZoomAnim(true)
                        .sizeMultiplier(0.5f)
                        .enableCrop(false)//是否裁剪
                        .showCropFrame(true)
                        .withAspectRatio(1, 1)
                        .isGif(false)
                        .freeStyleCropEnabled(true)
                        .circleDimmedLayer(false)
                        .compress(true)//是否压缩
                        .cropCompressQuality(80)
                        .minimumCompressSize(150)
                        .synOrAsy(true)
                        .cropWH(400, 400)
                        .scaleEnabled(true)
                        .forResult(code);

            } else {
                // Denial shows the same permission toast as the single-image overload and opens
                // nothing.
                ToastUtils.showToast("请打开相机相关权限！");
            }

        });
    }

}
