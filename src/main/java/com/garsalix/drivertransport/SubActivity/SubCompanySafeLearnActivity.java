/*
 * Shows two learning pages for an organization in a ViewPager with a matching tab bar. initData
 * wires the back image to finish and reads the launching intent's extras. It gives both fragments
 * the organization name and id plus the minPer, readInterval and Mark values, binds them through
 * LearnPagerAdapter, and then spaces the tabs out by reflection in setIndicator. Besides the
 * views, titles, fragments and adapter, nothing is kept in fields, because no later handler needs
 * the extras.
 */
package com.garsalix.drivertransport.SubActivity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.adapter.LearnPagerAdapter;
import com.garsalix.drivertransport.fragment.CourseSupermarketCompanyFragment;
import com.garsalix.drivertransport.fragment.SpecifiedLearningCompanyFragment;
import com.githang.statusbar.StatusBarCompat;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class SubCompanySafeLearnActivity extends TwoBaseAty {

    TabLayout TabLayout1;


    ViewPager myviewpager;
    private ArrayList<String> list_title;

    private LearnPagerAdapter adapter;
    private ArrayList<Fragment> fragments;


    /**
     * 35 dp on each side of every tab; at density 3.0 that is 105 px per side.
     */
    private int TAB_MARGIN_DIP = 35;


    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_company_safe_learn;
    }

    @Override
    public void requestData() {


    }

    @Override
    public void initData() {
        TabLayout1 = findViewById(R.id.tab_FindFragment_title1);
        myviewpager = findViewById(R.id.myviewpager);

        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));

        // The back image gets its own listener here, so it needs no field.
        ImageView img_companysafeback=findViewById(R.id.img_companysafeback);
        img_companysafeback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // getExtras must return a bundle; absent int keys read as 0 and absent string keys as
        // null.
        Bundle bundle = getIntent().getExtras();
        int minPer = bundle.getInt("minPer");
        int readInterval = bundle.getInt("readInterval");
        int mark = bundle.getInt("Mark");
        String orgId = bundle.getString("orgId");
        String adId = bundle.getString("adId");
        String orgName = bundle.getString("orgName");

        // Both fragments receive this same id under the "orgId" key.
        String specifiedLearningOrgId = orgId;


        fragments = new ArrayList<>();
        // Page 0 is the specified-learning fragment and page 1 the course supermarket, matching
        // the title order below.
        SpecifiedLearningCompanyFragment specifiedLearningCompanyFragment = new SpecifiedLearningCompanyFragment();

        fragments.add(specifiedLearningCompanyFragment);
        CourseSupermarketCompanyFragment courseSupermarketCompanyFragment = new CourseSupermarketCompanyFragment();
        fragments.add(courseSupermarketCompanyFragment);

        //定制化学习fragmnet
        Bundle bundle1 = new Bundle();
        bundle1.putString("orgName", orgName);
        bundle1.putString("orgId", specifiedLearningOrgId);
        bundle1.putInt("minPer", minPer);
        bundle1.putInt("readInterval", readInterval);
        bundle1.putInt("Mark", mark);
        specifiedLearningCompanyFragment.setArguments(bundle1);


        // Same keys as the first bundle plus adId, which only the second page receives.
        Bundle bundle2 = new Bundle();
        bundle2.putString("orgName", orgName);
        bundle2.putString("orgId", specifiedLearningOrgId);
        bundle2.putString("adId", adId);
        bundle2.putInt("minPer", minPer);
        bundle2.putInt("readInterval", readInterval);
        bundle2.putInt("Mark", mark);

        courseSupermarketCompanyFragment.setArguments(bundle2);


        list_title = new ArrayList<>();
        list_title.add("计划学习");
        list_title.add("课程超市");

        // Fixed mode shows both tabs at equal width.
        TabLayout1.setTabMode(TabLayout.MODE_FIXED);
        TabLayout1.addTab(TabLayout1.newTab().setText(list_title.get(0)));
        TabLayout1.addTab(TabLayout1.newTab().setText(list_title.get(1)));
        adapter = new LearnPagerAdapter(getSupportFragmentManager(), fragments, list_title);
        myviewpager.setAdapter(adapter);
        // setupWithViewPager needs the adapter already set, since it takes its tabs from the
        // adapter and then syncs selection with swipes.
        TabLayout1.setupWithViewPager(myviewpager);
        // Called after the tabs exist because it rewrites their layout params.
        setIndicator(SubCompanySafeLearnActivity.this, TabLayout1, TAB_MARGIN_DIP, TAB_MARGIN_DIP);

    }

    /**
     * leftDip：左边距，单位dp
     * rightDip：右边距，单位dp
     */
    public void setIndicator(Context mContext, TabLayout tabs, int leftDip, int rightDip) {
        // Looks up the private field holding the tab strip on the exact runtime class; a subclass
        // of TabLayout would not declare it.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout ll_tab = null;
        try {
            // Reads the strip, a LinearLayout with one child per tab.
            ll_tab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Truncating dp-to-px conversion: 35 dp at density 2.625 gives 91.875, stored as 91.
        int left = (int) (getDisplayMetrics(mContext).density * leftDip);
        int right = (int) (getDisplayMetrics(mContext).density * rightDip);

        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Zero width with equal weight splits the strip evenly among the tabs; the margins
            // then narrow each tab inside its share.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * 获取屏幕尺寸
     */
    public DisplayMetrics getDisplayMetrics(Context mContext) {
        // Requires an Activity context because of the cast; each call fills a new DisplayMetrics
        // for the default display.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * Unlike setIndicator, this keeps the fractional result: 35 dp at density 2.625 returns
     * 91.875.
     */
    public float getPXfromDP(float dp, Context mContext) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, mContext.getResources().getDisplayMetrics());
    }
}
