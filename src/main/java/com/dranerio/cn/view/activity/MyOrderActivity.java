/*
 * Order list screen with four tabs. initView builds four OrderAllFragment pages and four titles.
 * The pages go to a ViewPager and the titles to a CommonNavigator shown in the MagicIndicator.
 * ViewPagerHelper links the two, so swipes move the tab indicator and tab taps set the page.
 */
package com.dranerio.cn.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranerio.cn.R;
import com.dranerio.cn.common.BaseActivity;
import com.dranerio.cn.view.fragment.OrderAllFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.main_tab)
    MagicIndicator mainTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private CommonNavigator mCommonNavigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("我的订单");
        // OrderAllFragment pos 0 all, 1 APPLY, 2 AUDIT/APPEAL, 3 REJECT/SERVICE_REJECT, in the
        // order of the titles below.
        List<Fragment> fragmentList = new ArrayList<>();
        // Built once up front. getItem returns these same instances rather than creating new ones.
        fragmentList.add(OrderAllFragment.newInstance(0));
        fragmentList.add(OrderAllFragment.newInstance(1));
        fragmentList.add(OrderAllFragment.newInstance(2));
        fragmentList.add(OrderAllFragment.newInstance(3));
        final List<String> titleList = new ArrayList<>();
        titleList.add("全部");
        titleList.add("待提交");
        titleList.add("审核中");
        titleList.add("已驳回");
        // The page count comes from titleList, so fragmentList must have at least as many entries
        // or getItem fails with an index error.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return titleList.size();
            }
        });
        mCommonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four titles evenly across the full width instead of letting them
        // scroll.
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                // The selected title and the indicator line share #FD4948; unselected titles use
                // #383838.
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FD4948"));
                simplePagerTitleView.setNormalColor(Color.parseColor("#383838"));
                simplePagerTitleView.setTextSize(14f);
                // index is final per title, so each title opens its own page: tapping 审核中 calls
                // setCurrentItem(2).
                simplePagerTitleView.setOnClickListener(v -> viewpager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A single line under the current title, moved by the scroll events that
                // ViewPagerHelper relays.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#FD4948"));
                return indicator;
            }
        });
        mainTab.setNavigator(mCommonNavigator);
        // A limit of 1 keeps one page on each side of the current one. While 待提交 shows, 全部 and 审核中
        // stay ready, and 已驳回 may have its view destroyed.
        viewpager.setOffscreenPageLimit(1);
        // Registers a page-change listener on the ViewPager that forwards scrolling and selection
        // to the indicator.
        ViewPagerHelper.bind(mainTab, viewpager);
        // Starts on 全部, the page at index 0.
        viewpager.setCurrentItem(0);
    }
}
