/*
 * Backs the task details screen. It fetches a task or the next one, applies for it, gives it up or
 * submits proof image URLs, each through setHttpRequest with an HttpObserver whose onSuccess
 * passes the parsed bean to the view through getView(). It also fills a RecyclerView with proof
 * images already submitted, copies text to the clipboard and launches other installed apps chosen
 * by a code or a fixed package. Finally it loads a network image with Glide and writes it as a
 * JPEG into the shared Pictures directory, then asks the media scanner to index it.
 */
package com.dranerio.cn.view.presenter;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.luck.picture.lib.permissions.RxPermissions;
import com.dranerio.cn.bean.ApplyBean;
import com.dranerio.cn.bean.LocationImageBean;
import com.dranerio.cn.bean.TaskDetailsBean;
import com.dranerio.cn.bean.imageBean;
import com.dranerio.cn.common.BasePresenter;
import com.dranerio.cn.common.HttpObserver;
import com.dranerio.cn.common.HttpResult;
import com.dranerio.cn.common.RetrofitService;
import com.dranerio.cn.task.SelectUpLoadAdapter;
import com.dranerio.cn.utils.HttpRequstUtils;
import com.dranerio.cn.utils.ToastUtils;
import com.dranerio.cn.view.activity.TaskDetailsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.RequestBody;

/**
 * Bound to TaskDetailsActivity, so getView() returns that activity and its showInfo, show,
 * showAgain and updateYzt methods receive the results.
 */
public class TaskDetailsPresenter extends BasePresenter<TaskDetailsActivity> {
    /**
     * Does nothing here; task data is loaded by getDetailsInfo or changeNext.
     */
    @Override
    public void getData() {

    }

    /**
     * Loads one task by id and hands the bean to showInfo without a null check, so a null body
     * reaches the view as null.
     */
    public void getDetailsInfo(String id) {

        setHttpRequest(RetrofitService.getApi().taskDetails(id),
                new HttpObserver<TaskDetailsBean>(getActivity()) {
                    @Override
                    public void onSuccess(TaskDetailsBean bean, HttpResult httpResult) {
                        getView().showInfo(bean);
                    }
                });
    }


    /**
     * Asks for the next task with no arguments; a null bean means none is left, and the current
     * details stay on screen while a "no more tasks" toast appears.
     */
    public void changeNext() {

        setHttpRequest(RetrofitService.getApi().changeNext(),
                new HttpObserver<TaskDetailsBean>(getActivity()) {
                    @Override
                    public void onSuccess(TaskDetailsBean bean, HttpResult httpResult) {
                        if (bean != null) {
                            getView().showInfo(bean);
                        } else {
                            ToastUtils.showToast("没有更多任务！");
                        }
                    }
                });
    }


    /**
     * The id goes out as the string field taskMainId; concatenating with "" turns a null Long into
     * the text "null" instead of throwing.
     */
    public void applyTask(Long id) {
        Map<String, String> map = new HashMap<>();
        map.put("taskMainId", "" + id);

        RequestBody body = HttpRequstUtils.getRequestBodyByObject(map);
        setHttpRequest(RetrofitService.getApi().applyTask(body),
                new HttpObserver<ApplyBean>(getActivity()) {
                    @Override
                    public void onSuccess(ApplyBean bean, HttpResult httpResult) {
                        // This toast tells the user to submit a proof image within 10 minutes or
                        // the task expires; it shows on every success, even when the bean is null.
                        ToastUtils.showToast("请在10分钟内提交任务验证图，否则任务过期！");
                        if (bean != null) {
                            getView().show(bean);
                        }
                    }
                });
    }

    /**
     * Unlike applyTask, the taskTakeId string is put into the map as is, with no conversion.
     */
    public void giveup(String taskTakeId) {
        Map<String, String> map = new HashMap<>();
        map.put("taskTakeId", taskTakeId);

        RequestBody body = HttpRequstUtils.getRequestBodyByObject(map);
        setHttpRequest(RetrofitService.getApi().giveup(body),
                new HttpObserver<ApplyBean>(getActivity()) {
                    @Override
                    public void onSuccess(ApplyBean bean, HttpResult httpResult) {
                        ToastUtils.showToast("放弃任务成功！");
                        if (bean != null) {
                            getView().show(bean);
                        }
                    }
                });

    }


    /**
     * proofImgJson carries the whole list as one JSON array string, e.g. two URLs become
     * ["a.jpg","b.jpg"], and Gson turns a null list into the text null; submitRemark is only added
     * when non-empty, so a blank remark leaves the key out.
     */
    public void submitTask(String taskTakeId, List<String> imgList, String submitRemark) {
        Map<String, String> map = new HashMap<>();
        map.put("proofImgJson", new Gson().toJson(imgList));
        map.put("taskTakeId", "" + taskTakeId);
        if (!TextUtils.isEmpty(submitRemark))
            map.put("submitRemark", submitRemark);

        RequestBody body = HttpRequstUtils.getRequestBodyByObject(map);
        setHttpRequest(RetrofitService.getApi().submitTask(body),
                new HttpObserver<ApplyBean>(getActivity()) {
                    @Override
                    public void onSuccess(ApplyBean bean, HttpResult httpResult) {
                        ToastUtils.showToast("提交任务成功！");
                        if (bean != null) {
                            getView().show(bean);
                        }
                    }
                });

    }

    /**
     * Fetches the proof already submitted for the id and fills the caller's views: showAgain gets
     * isEdit, the remark field gets the stored text and is focusable only when isEdit is true, and
     * the RecyclerView gets a new read-only SelectUpLoadAdapter.
     */
    public void getImageUrl(String id, RecyclerView recyclerView, boolean isEdit, TextView remark) {
        setHttpRequest(RetrofitService.getApi().queryImage(id),
                new HttpObserver<imageBean>(getActivity()) {
                    @Override
                    public void onSuccess(imageBean bean, HttpResult httpResult) {
                        // A null bean leaves the remark, the view and the RecyclerView's current
                        // adapter as they were.
                        if (bean != null) {
                            getView().showAgain(isEdit);
                            remark.setText(bean.getSubmitRemark());
                            remark.setFocusable(isEdit);
                            // Each URL becomes a LocationImageBean with only uploadUrl set, in the
                            // same order; three URLs give three beans and updateYzt(3).
                            if (bean.getProofImgList() != null && bean.getProofImgList().size() > 0) {
                                getView().updateYzt(bean.getProofImgList().size());
                                List<LocationImageBean> locationImageBeans = new ArrayList<>();
                                for (int i = 0; i < bean.getProofImgList().size(); i++) {
                                    LocationImageBean locationImageBean = new LocationImageBean();
                                    locationImageBean.setUploadUrl(bean.getProofImgList().get(i));
                                    locationImageBeans.add(locationImageBean);
                                }

                                SelectUpLoadAdapter adapter = new SelectUpLoadAdapter(getActivity(),
                                        locationImageBeans, true);
                                recyclerView.setAdapter(adapter);
                            } else {
                                // With no images the adapter is still replaced, this time built
                                // with a null list, so earlier images disappear.
                                SelectUpLoadAdapter adapter = new SelectUpLoadAdapter(getActivity(),
                                        null, true);
                                recyclerView.setAdapter(adapter);
                            }

                        }
                    }
                });
    }

    /**
     * 复制口令
     */
    public void copyStr(String content, boolean showStr) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", content);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        // The clip is set on every call; showStr only decides whether the confirmation toast
        // appears, so callers can copy silently.
        if (showStr) {
            ToastUtils.showToast("复制链接/口令成功！");
        }
    }


    /**
     * Maps a code to one fixed package and opens that app's launch intent if it is installed,
     * otherwise toasts a request to install it; an empty code, and any code without a case (such
     * as "2"), does nothing.
     */
    public void goApp(String appCode) {
        if (TextUtils.isEmpty(appCode)) {
            return;
        }
        Intent intent;
        // The switch matches strings exactly, so " 1" or "01" find no case and nothing happens.
        switch (appCode) {
            case "1":
                if (checkHasInstalledApp(getActivity(),"com.xunmeng.pinduoduo")) {
                    intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.xunmeng.pinduoduo");
                    getActivity().startActivity(intent);
                } else {
                    ToastUtils.showToast("请安装拼多多");
                }
                break;
            case "3":
                if (checkHasInstalledApp(getActivity(),"me.ele")) {
                    intent = getActivity().getPackageManager().getLaunchIntentForPackage("me.ele");
                    getActivity().startActivity(intent);
                } else {
                    ToastUtils.showToast("请安装饿了么");
                }
                break;
            case "4":
                if (checkHasInstalledApp(getActivity(),"com.sankuai.meituan.takeoutnew")) {
                    intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.sankuai.meituan.takeoutnew");
                    getActivity().startActivity(intent);
                } else {
                    ToastUtils.showToast("请安装美团外卖");
                }
                break;
            case "5":
                if (checkHasInstalledApp(getActivity(),"com.sankuai.meituan")) {
                    intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.sankuai.meituan");
                    getActivity().startActivity(intent);
                } else {
                    ToastUtils.showToast("请安装美团");
                }
                break;
            case "6":
                if (checkHasInstalledApp(getActivity(),"com.taobao.mobile.dipei")) {
                    intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.taobao.mobile.dipei");
                    getActivity().startActivity(intent);
                } else {
                    ToastUtils.showToast("请安装口碑");
                }
                break;
            case "7":
                if (checkHasInstalledApp(getActivity(),"com.jingdong.app.mall")) {
                    intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.jingdong.app.mall");
                    getActivity().startActivity(intent);
                } else {
                    ToastUtils.showToast("请安装京东");
                }
                break;
            case "8":
                if (checkHasInstalledApp(getActivity(),"com.jd.pingou")) {
                    intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.jd.pingou");
                    getActivity().startActivity(intent);
                } else {
                    ToastUtils.showToast("请安装京喜");
                }
                break;
            case "9":
                if (checkHasInstalledApp(getActivity(),"com.taobao.taobao")) {
                    intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.taobao.taobao");
                    getActivity().startActivity(intent);
                } else {
                    ToastUtils.showToast("请安装淘宝");
                }
                break;
            case "10":
                if (checkHasInstalledApp(getActivity(),"com.taobao.litetao")) {
                    intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.taobao.litetao");
                    getActivity().startActivity(intent);
                } else {
                    ToastUtils.showToast("请安装淘宝特价版");
                }
                break;

        }


    }

    /**
     * Counts the package as installed when getPackageInfo finds it; NameNotFoundException and any
     * RuntimeException both give false. GET_GIDS only selects extra data, and the returned info is
     * not read.
     */
    public static boolean checkHasInstalledApp(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        try {
            manager.getPackageInfo(packageName, PackageManager.GET_GIDS);
            return true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }

    }

    /**
     * 分享图片给微信好友
     *
     * @param context
     * @param description 未使用
     * @param file        要发送的文件
     */
    public static void shareWechatFriend(Context context, String description, File file) {
        // Aims ACTION_SEND with an image MIME type at one fixed activity component of another app,
        // then wraps it in a chooser titled "Share".
        Intent intent = new Intent();
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        intent.setComponent(comp);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        // The stream extra is only attached for an existing regular file; for null or a directory
        // the intent is still sent, but with no image.
        if (file != null && file.isFile() && file.exists()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "sss", file));
            else {
                Uri uri = Uri.fromFile(file);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
            }
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(intent, "Share"));

    }

    /**
     * Same install check as goApp for one fixed package, but static and driven by the Context
     * passed in rather than the presenter's activity.
     */
    public static void openWx(Context context) {
        if (checkHasInstalledApp(context,"com.tencent.mm")) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            context.startActivity(intent);
        } else {
            ToastUtils.showToast("请安装微信！");
        }

    }

    //加载网络图片并保存到相册
    public void saveImage(Context context, String path) {
        // Glide decodes the path or URL into a Bitmap in the background and delivers it to
        // onResourceReady, which forwards it to the Bitmap overload; if loading fails that
        // callback never runs, so no toast appears.
        Glide.with(context)
                .asBitmap()
                .load(path)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        saveImage(resource, context);
                    }
                });


    }

    /**
     * The Context is cast to FragmentActivity to build RxPermissions, so any other Context throws
     * ClassCastException. The single emitted boolean is true only when both storage permissions
     * are granted.
     */
    public void saveImage(Bitmap bmp, Context activity) {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // Each save takes a new random name, so a later save keeps the earlier files.
                        String fileName = "JPEG_down" + UUID.randomUUID() + ".jpg";
                        // Files land in a "test" folder under the shared Pictures directory,
                        // created on first use; if creating it fails the method returns without
                        // any toast.
                        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "test");
                        if (!appDir.exists()) {
                            boolean mkdirs = appDir.mkdirs(); //如果文件夹不存在，则创建
                            if (!mkdirs) return;
                        }
                        FileOutputStream fos = null;

                        File picFile = new File(appDir, fileName);
                        String absolutePath = picFile.getAbsolutePath();
                        try {
                            fos = new FileOutputStream(picFile);
                            // Quality 100 is the top JPEG quality; the boolean that compress
                            // returns is not checked.
                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.close();
                        } catch (Exception e) {
                            // A write error shows a download-failed toast and returns before the
                            // scanner broadcast and the success toast.
                            ToastUtils.showToast("下载失败！");
                            e.printStackTrace();
                            return;
                        }
                        // 最后通知图库更新
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(absolutePath));
                        intent.setData(uri);
                        activity.sendBroadcast(intent);
                        ToastUtils.showToast("已下载到本地！");
                    } else {
                        ToastUtils.showToast("请去设置中打开文件权限！");
                    }
                });
    }
}
