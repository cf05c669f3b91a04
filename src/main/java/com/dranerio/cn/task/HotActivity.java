/*
 * Shows a seven-day sign-in strip and a list of banners inside a fragment, driven by
 * HotFragmentPresenter. initView builds the grid, wires up the sign button and asks the presenter
 * for the sign-in state and the banners. The presenter answers through showSignList and
 * showBanner. signDays and isSign hold the last state received; the button's click handler and the
 * grid adapter both read them. After a successful sign-in the presenter fetches the state again,
 * which redraws the grid and updates the button.
 */
package com.dranerio.cn.task;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.dranerio.cn.R;
import com.dranerio.cn.bean.BannerBean;
import com.dranerio.cn.bean.signBean;
import com.dranerio.cn.common.BaseMvpFragment;
import com.dranerio.cn.utils.GlideUtils;
import com.dranerio.cn.utils.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HotActivity extends BaseMvpFragment<HotFragmentPresenter> {


    @BindView(R.id.rv_sign)
    RecyclerView rvSign;
    @BindView(R.id.btn_signUp)
    Button btnSignUp;
    private CommonAdapter signAdapter;
    // number of days already signed in
    private int signDays;
    /**
     * Set to true when the last reply says today is already signed. It stays false until a reply
     * arrives, so until then the button sends a sign-in request.
     */
    private boolean isSign;
    @BindView(R.id.rv_banner)
    RecyclerView rvBanner;


    @Override
    public int setContent() {
        return R.layout.activity_hot;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.colorW)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initView() {
        btnSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A request is sent only when the last known state says today is not signed;
                // otherwise a toast is shown and nothing is requested.
                if (!isSign) {
                    mPresenter.sign();
                } else {
                    ToastUtils.showToast("今日已签到！");
                }

            }
        });
        // The grid adapter is created before the requests are sent, so showSignList's null check
        // finds it when a reply is handled.
        signList();
        mPresenter.getSignList();
        mPresenter.getBanner();
        // Nested scrolling and focus are turned off on both lists, so they scroll with their
        // parent instead of on their own.
        rvBanner.setNestedScrollingEnabled(false);
        rvBanner.setFocusable(false);
        rvSign.setNestedScrollingEnabled(false);
        rvSign.setFocusable(false);
    }

    @Override
    protected void initPresenter() {
        mPresenter.setView(HotActivity.this);

    }


    /**
     * A null reply leaves the state and the button unchanged. This method only ever switches the
     * button to the signed look. notifyDataSetChanged redraws all seven items against the new
     * signDays.
     */
    public void showSignList(signBean bean) {
        if (bean != null) {
            signDays = bean.getOrder();
            isSign = bean.isTodaySign();
            if (isSign) {
                btnSignUp.setBackgroundResource(R.drawable.shape_hui_24);
                btnSignUp.setText("已签到");
            }
            if (signAdapter != null) {
                signAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * The seven labels are fixed here, one row in a seven-column grid. Only the number of items
     * shown as signed comes from the server.
     */
    private void signList() {

        List<String> list = new ArrayList<>();
        list.add("8");
        list.add("18");
        list.add("38");
        list.add("58");
        list.add("68");
        list.add("98");
        list.add("惊喜");
        rvSign.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        rvSign.setAdapter(signAdapter = new CommonAdapter<String>(getActivity(), R.layout.item_sign, list) {
            @Override
            protected void convert(ViewHolder holder, String dataBean, final int position) {
                holder.setText(R.id.tv_amount, dataBean);
                // Days before signDays are drawn as signed; with signDays = 3 the "8", "18" and
                // "38" items show as signed and the rest as not.
                if (position < signDays) {
                    holder.setImageResource(R.id.image, R.drawable.ic_sign_y);
                    holder.itemView.setBackgroundResource(R.drawable.shape_redddd_4);
                    ((TextView) holder.getView(R.id.tv_amount)).setTextColor(mContext.getResources().getColor(R.color.color3));
                    // Position 6 is the last item, the one without a number. It replaces the
                    // signed icon set just above with its own icon.
                    if (position == 6) {
                        holder.setImageResource(R.id.image, R.drawable.ic_sprice);
                    }
                } else {
                    holder.setImageResource(R.id.image, R.drawable.ic_sign_n);
                    ((TextView) holder.getView(R.id.tv_amount)).setTextColor(mContext.getResources().getColor(R.color.colorttt));
                    holder.itemView.setBackgroundResource(R.drawable.shape_white_4);
                    // The same last item gets its own icon in the unsigned state as well.
                    if (position == 6) {
                        holder.setImageResource(R.id.image, R.drawable.ic_sprice_n);
                    }
                }
            }
        });

    }

    /**
     * Each call replaces the layout manager and the adapter, showing one full-width row for each
     * banner.
     */
    public void showBanner(final List<BannerBean> list) {
        rvBanner.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvBanner.setAdapter(new CommonAdapter<BannerBean>(getActivity(), R.layout.item_banner, list) {
            @Override
            protected void convert(ViewHolder holder, final BannerBean bean, int i) {
                // A null entry sets neither an image nor a listener, so a recycled holder keeps
                // whatever it showed before.
                if (bean != null) {
                    GlideUtils.setGlideImage(mContext, bean.getBannerUrl(), (ImageView) holder.getView(R.id.image));
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A tap opens the banner's forward URL with a VIEW intent. If the URL
                            // is null or empty, the tap does nothing.
                            if (!TextUtils.isEmpty(bean.getForwardUrl())) {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri contentUrl = Uri.parse(bean.getForwardUrl());
                                intent.setData(contentUrl);
                                mContext.startActivity(intent);
                            }
                        }
                    });
                }
            }
        });
    }
}
