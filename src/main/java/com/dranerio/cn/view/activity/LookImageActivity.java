/*
 * Review screen for one submitted task child. initView reads the mybTaskBean from the Intent and
 * loads the proof images into the banner and the submit remark into the text view. Pass posts the
 * approval and closes the screen; refuse hands the same bean to RefuseActivity. BannerViewHolder
 * draws each image page.
 */
package com.dranerio.cn.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranerio.cn.R;
import com.dranerio.cn.bean.imageBean;
import com.dranerio.cn.bean.mybTaskBean;
import com.dranerio.cn.common.BaseActivity;
import com.dranerio.cn.common.HttpObserver;
import com.dranerio.cn.common.HttpResult;
import com.dranerio.cn.common.RetrofitService;
import com.dranerio.cn.utils.GlideUtils;
import com.dranerio.cn.utils.HttpRequstUtils;
import com.dranerio.cn.utils.ToastUtils;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * 查看提交：接单者的验证图和备注，发布者审核通过或拒绝
 */
public class LookImageActivity extends BaseActivity {

    @BindView(R.id.banner)
    MZBannerView banner;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    /**
     * Set in initView from the "bean" extra, which must be present, because both the image query
     * and the two buttons read its ids.
     */
    private mybTaskBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_image);
        // Binding comes after setContentView so the banner, the remark and the two buttons can be
        // found.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("查看提交");
        bean = (mybTaskBean) getIntent().getSerializableExtra("bean");
        setHttpRequest(RetrofitService.getApi().queryImage(bean.getTaskChildId()), new HttpObserver<imageBean>(mContext) {
            @Override
            public void onSuccess(imageBean data, HttpResult result) {
                if (data != null) {
                    tvRemark.setText("备注：" + data.getSubmitRemark());
                    // With no images, the banner gets no pages and is never started.
                    if (data.getProofImgList() != null && data.getProofImgList().size() > 0) {
                        banner.setPages(data.getProofImgList(), new MZHolderCreator<BannerViewHolder>() {
                            @Override
                            public BannerViewHolder createViewHolder() {
                                return new BannerViewHolder();
                            }
                        });
                        banner.start();
                    }
                }
            }
        });
    }

    @OnClick({R.id.btn_pass, R.id.btn_refuse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pass:
                Map<String, String> map = new HashMap<>();
                // All values are sent as strings, with ids turned into text by concatenation:
                // taskChildId 15 becomes "15". isPass is the string "true", not a boolean.
                map.put("isPass", "true");
                map.put("taskChildId", bean.getTaskChildId() + "");
                map.put("taskMainId", bean.getTaskMainId() + "");
                setHttpRequest(RetrofitService.getApi().taskPass(HttpRequstUtils.getRequestBodyByObject(map)), new HttpObserver<String>(mContext) {
                    @Override
                    public void onSuccess(String data, HttpResult result) {
                        ToastUtils.showToast("审核通过");
                        finish();
                    }
                });
                break;
            case R.id.btn_refuse:
                // The bean is passed whole. This screen is not finished, so it stays under
                // RefuseActivity.
                startActivity(new Intent(mContext, RefuseActivity.class).putExtra("bean", bean));
                break;
        }
    }

    /**
     * Static, so holders keep no reference to the activity. The MZHolderCreator above returns a
     * new holder each time the banner asks for one.
     */
    public static class BannerViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // createView must run before onBind, which draws into the ImageView kept here.
            mImageView = new ImageView(context);
            return mImageView;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            // data is one entry of getProofImgList, handed to GlideUtils as the image to load.
            GlideUtils.setGlideImage(context, data, mImageView);
        }
    }
}
