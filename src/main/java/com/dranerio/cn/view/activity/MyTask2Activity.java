/*
 * Shows one task's submissions on four swipeable tabs, for pending, passed, rejected and disputed,
 * each a Task2Fragment built with its status number and the task id from the intent. onCreate
 * inflates the layout and binds the views, so initView, which uses those views, has to run after
 * ButterKnife.bind. A MagicIndicator tab strip is wired to the ViewPager in both directions:
 * tapping a title moves the pager, and ViewPagerHelper moves the indicator when the user swipes.
 * The right title button opens the task's detail screen.
 */
package com.dranerio.cn.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranerio.cn.R;
import com.dranerio.cn.common.BaseActivity;
import com.dranerio.cn.view.fragment.Task2Fragment;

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
 * 我的任务
 */
public class MyTask2Activity extends BaseActivity {

    @BindView(R.id.main_tab)
    MagicIndicator mainTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    private CommonNavigator mCommonNavigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_home);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Falls back to the default title when the "name" extra is missing or empty.
        String name=getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)){
            setTitle(name);
        }else {
            setTitle("任务");
        }
        tvHint.setVisibility(View.VISIBLE);
        // Passed unchanged to every fragment and to the detail screen, so a missing extra reaches
        // all of them as null.
        String taskId=getIntent().getStringExtra("taskMainId");
        setBtnRight("任务详情", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, TaskDetailsActivity.class).putExtra("taskId",taskId).putExtra("source",1));
            }
        });

        // fragmentList and titleList are parallel: index i of one must match index i of the other,
        // and both must keep the same length.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(Task2Fragment.newInstance(1,taskId));
        fragmentList.add(Task2Fragment.newInstance(2,taskId));
        fragmentList.add(Task2Fragment.newInstance(3,taskId));
        fragmentList.add(Task2Fragment.newInstance(4,taskId));
        final List<String> titleList = new ArrayList<>();
        titleList.add("待审");
        titleList.add("通过");
        titleList.add("拒绝");
        titleList.add("纠纷");
        // getCount takes its size from titleList, so a title without a matching fragment would
        // make getItem throw IndexOutOfBoundsException.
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
        // Adjust mode spreads the four titles evenly across the strip instead of letting it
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
                // The selected text colour is the same red as the indicator line, so the active
                // tab and its underline match.
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FD4948"));
                simplePagerTitleView.setNormalColor(Color.parseColor("#383838"));
                simplePagerTitleView.setTextSize(14f);
                // Taps only move the pager; the indicator follows through the ViewPagerHelper
                // binding made below.
                simplePagerTitleView.setOnClickListener(v -> viewpager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#FD4948"));
                return indicator;
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The navigator has to be attached to the indicator before ViewPagerHelper.bind links the
        // indicator to the pager.
        mainTab.setNavigator(mCommonNavigator);
        // Keeps one page on each side of the current page alive.
        viewpager.setOffscreenPageLimit(1);
        ViewPagerHelper.bind(mainTab, viewpager);
        // Opens on the first tab, pending.
        viewpager.setCurrentItem(0);
    }



}
