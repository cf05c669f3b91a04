/*
 * Lets the user view and edit their profile: avatar, nickname, sex, birthday and a linked payout
 * account. getData fills the views from the server. Each editor writes its choice into a view or
 * field and then calls commit. The editors are an input popup, a date picker, an options picker,
 * and the camera with an upload. commit rebuilds the request from the current views and fields, so
 * it sends every non-empty value, not only the one just changed. The pay account line is reloaded
 * in every onResume, so it shows changes made in AlipayActivity after the user comes back.
 */
package com.dranerio.cn.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.dranerio.cn.R;
import com.dranerio.cn.bean.alipayBean;
import com.dranerio.cn.bean.userInfoBean;
import com.dranerio.cn.common.BaseActivity;
import com.dranerio.cn.common.HttpObserver;
import com.dranerio.cn.common.HttpResult;
import com.dranerio.cn.common.RetrofitService;
import com.dranerio.cn.utils.BitmapUtils;
import com.dranerio.cn.utils.CameraUtils;
import com.dranerio.cn.utils.GlideUtils;
import com.dranerio.cn.utils.HttpRequstUtils;
import com.dranerio.cn.utils.StringUtils;
import com.dranerio.cn.utils.UploadUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.image_head)
    ImageView imageHead;
    @BindView(R.id.lay_head)
    LinearLayout layHead;
    @BindView(R.id.lay_id)
    LinearLayout layId;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.lay_name)
    LinearLayout layName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.lay_sex)
    LinearLayout laySex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.lay_birthday)
    LinearLayout layBirthday;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.lay_pay)
    LinearLayout layPay;
    /**
     * Result of the last media pick; only its first entry is read.
     */
    private List<LocalMedia> mSelected;
    /**
     * Local compressed path of the picked image. It is used both for the upload and to show the
     * picture before the profile is reloaded.
     */
    private String imageUrl;
    String userName = "";
    /**
     * gender holds the value last read from the server and is only reassigned in getData; the sex
     * picker compares against it to skip needless commits. birth is only set by the date picker,
     * so a birthday loaded from the server is displayed but not re-sent by commit.
     */
    String headPortrait, gender, birth;
    /**
     * Built once in setSex and null until then, which the click handler checks before showing it.
     */
    private OptionsPickerView sexView;
    /**
     * Stays null until an upload returns a URL. Once it is set, every later commit also sends
     * headPortrait and reloads the profile on success.
     */
    private String imageUploadUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // Binding must follow setContentView, because it looks the annotated views up by id in the
        // layout just inflated.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("用户信息");
        // Building the picker up front lets a tap on the sex row show it at once; the server
        // values arrive later through getData.
        setSex();
        getData();
    }

    @OnClick({R.id.lay_head, R.id.lay_name, R.id.lay_birthday, R.id.lay_sex, R.id.lay_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_head:
                // Request code 100 is the value onActivityResult checks before reading the picked
                // media.
                CameraUtils.openCamera(mContext, 100);
                break;
            case R.id.lay_name:
                new XPopup.Builder(mContext).asInputConfirm("请输入昵称:", "", tvUserName.getText().toString(),
                        new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                // A blank entry leaves the name unchanged and sends nothing.
                                if (!TextUtils.isEmpty(text)) {
                                    tvUserName.setText(text);
                                    commit();
                                }
                            }
                        })
                        .show();
                break;
            case R.id.lay_birthday:
                setBirthday();
                break;
            case R.id.lay_sex:
                if (sexView != null) {
                    sexView.show();
                }
                break;
            case R.id.lay_pay:
                startActivity(new Intent(mContext, AlipayActivity.class));
                break;

        }
    }

    private void setBirthday() {
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The formatted string is both shown and stored in birth, and commit sends it as
                // "birthday" exactly as StringUtils.dateToString produced it.
                String time = StringUtils.dateToString(date);
                tvBirthday.setText(time);
                birth = time;
                commit();
            }
        })
                .build()
                .show();
    }

    private void setSex() {
        List<String> sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");
        sexView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvSex.setText(sexList.get(options1));
                // Index 0 is stored as "MALE" and any other index as "FEMALE". commit sends this
                // tag as gender, not the shown text.
                tvSex.setTag(options1 == 0 ? "MALE" : "FEMALE");
                // Example: the server returned "MALE" and the user picks index 0; the tag equals
                // gender and no request goes out, while picking index 1 sends a commit.
                if (!tvSex.getTag().equals(gender)) {
                    commit();
                }
            }
        })
                .setTitleText("选择性别")//标题文字
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setSelectOptions(0)
                .build();
        sexView.setPicker(sexList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPayAccount();
    }

    private void getPayAccount() {
        RetrofitService.getApi().getAlipay()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<alipayBean>(mContext) {
                    @Override
                    public void onSuccess(alipayBean mBean, HttpResult mHttpResult) {
                        if (mBean != null) {
                            if (!TextUtils.isEmpty(mBean.getAccount()) && !TextUtils.isEmpty(mBean.getAccountName())) {
                                tvPay.setText(mBean.getAccount() + "-" + mBean.getAccountName().substring(0, 1) + "**");
                            }
                        }
                    }
                });
    }


    private void commit() {
        // Only non-empty values are collected. The sex check tests the displayed text, and its tag
        // is set whenever that text is, by the picker or by getData.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(birth)) {
            map.put("birthday", birth);
        }
        if (!TextUtils.isEmpty(tvSex.getText().toString())) {
            map.put("gender", tvSex.getTag().toString());
        }
        if (!TextUtils.isEmpty(imageUploadUrl)) {
            map.put("headPortrait", imageUploadUrl);
        }
        if (!TextUtils.isEmpty(tvUserName.getText().toString())) {
            map.put("nickname", tvUserName.getText().toString());
        }
        // Nothing is sent when every value is still empty, for example before getData has filled
        // the name.
        if (map.size() == 0) return;
        setHttpRequest(RetrofitService.getApi().setUserInfo(HttpRequstUtils.getRequestBodyByObject(map)), new HttpObserver<String>(mContext) {
            @Override
            public void onSuccess(String mBean, HttpResult mHttpResult) {
                // The profile is reloaded only once an avatar URL exists, so the avatar then shown
                // comes from the server.
                if (!TextUtils.isEmpty(imageUploadUrl)) {
                    getData();
                }
            }
        });
    }


    public void getData() {
        setHttpRequest(RetrofitService.getApi().userInfo(), new HttpObserver<userInfoBean>(mContext) {
            @Override
            public void onSuccess(userInfoBean mBean, HttpResult mHttpResult) {
                if (mBean != null) {
                    gender = mBean.getGender();
                    userName = mBean.getNickname();
                    if (!TextUtils.isEmpty(mBean.getBirthday())) {
                        // The birthday string must hold a decimal number, or Long.valueOf throws
                        // NumberFormatException.
                        tvBirthday.setText(StringUtils.getDate1(Long.valueOf(mBean.getBirthday())));
                    }
                    if (!TextUtils.isEmpty(mBean.getNickname())) {
                        tvUserName.setText(mBean.getNickname());
                    }
                    if (!TextUtils.isEmpty(gender)) {
                        // Any gender other than "MALE" is shown as the second label, and the raw
                        // value becomes the tag that commit later sends.
                        tvSex.setText(gender.equals("MALE") ? "男" : "女");
                        tvSex.setTag(gender);
                    }
                    if (!TextUtils.isEmpty(mBean.getUserNo())) {
                        tvNo.setText(mBean.getUserNo());
                    }
                    GlideUtils.setGlideHead(mContext, mBean.getHeadPortrait(), imageHead);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes fall through with no effect.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                mSelected = PictureSelector.obtainMultipleResult(data);
                if (mSelected != null) {
                    // Only the first selected item is used, through its compressed path; an empty
                    // path skips the upload.
                    imageUrl = mSelected.get(0).getCompressPath();
                    if (!TextUtils.isEmpty(imageUrl)) {
                        // An empty URL from the upload leaves the avatar and imageUploadUrl as
                        // they were.
                        UploadUtils.upLoadImage(mContext, imageUrl, 2, new UploadUtils.OnBackListener() {
                            @Override
                            public void onBackListener(String url) {
                                if (!TextUtils.isEmpty(url)) {
                                    // imageUploadUrl holds the uploaded URL that commit sends as
                                    // headPortrait. The local file is shown at once, before the
                                    // server confirms.
                                    imageUploadUrl = url;
                                    imageHead.setImageBitmap(BitmapUtils.getLocationBitmap(imageUrl));
                                    commit();
                                }
                            }
                        });
                    }
                }
            }
        }
    }
}
