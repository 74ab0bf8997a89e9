/*
 * Shows a two-page swipeable screen with a tab bar above it, for learning content scoped to an
 * organization. initData reads the launching intent's extras and hands a different subset of them
 * to each of two fragments as arguments. It binds those fragments to the ViewPager through
 * LearnPagerAdapter, links the TabLayout to it, and then widens the tab spacing by reflection in
 * setIndicator. readInterval, mark and orgId are kept in fields so that a later click on the
 * supermarket view can forward them to CourseLearnBusinessActivity.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.adapter.LearnPagerAdapter;
import com.garsalix.drivertransport.specifiedLearning.business.CourseLearnBusinessActivity;
import com.garsalix.drivertransport.specifiedLearning.business.CourseSupermarketBusinessFragment;
import com.garsalix.drivertransport.specifiedLearning.business.SpecifiedLearningBusinessFragment;
import com.garsalix.drivertransport.utils.Utils;
import com.githang.statusbar.StatusBarCompat;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class SubBusinessManagemenSafeLearnActivity extends TwoBaseAty {


    /**
     * Tab bar that initData binds to myviewpager; setIndicator later re-lays out its tab views.
     */
    TabLayout TabLayout1;
    TextView supermarket;
    ImageView img_businesssafeback;

    /**
     * Tab titles, where index i labels fragments index i, so both lists must stay in the same
     * order.
     */
    private ArrayList<String> list_title;

    private LearnPagerAdapter adapter;
    private ArrayList<Fragment> fragments;

    ViewPager myviewpager;

    /**
     * Copied from the intent extras in initData and read again in onClick; a missing int extra
     * reads as 0.
     */
    private int readInterval, mark;
    private String orgId;

    /**
     * Margin in dp applied to both sides of every tab; at density 2.0 it becomes 50 px per side.
     */
    private int TAB_MARGIN_DIP = 25;


    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_business_managemen_safe_learn;
    }

    @Override
    public void requestData() {


    }

    /**
     * Only the supermarket and img_businesssafeback ids are handled; any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.supermarket:
                if (Utils.isFastClicker()) {//防止快速点击
                    return;
                }
                // Re-packs the values saved by initData under the same keys they were read from,
                // including the capitalised "Mark".
                Bundle bundle=new Bundle();
                bundle.putInt("readInterval",readInterval);
                bundle.putInt("Mark",mark);
                bundle.putString("orgId",orgId);
                startActivity(CourseLearnBusinessActivity.class,bundle);
                break;


            case R.id.img_businesssafeback:
                finish();
                break;

        }


    }

    /**
     * Views are looked up first because every later step uses them. getExtras must return a
     * bundle, so the activity has to be launched with extras.
     */
    @Override
    public void initData() {
        TabLayout1 = findViewById(R.id.tab_FindFragment_title1);
        supermarket = findViewById(R.id.supermarket);
        img_businesssafeback = findViewById(R.id.img_businesssafeback);
        myviewpager = findViewById(R.id.myviewpager);

        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));

        Bundle bundle = getIntent().getExtras();
        readInterval = bundle.getInt("readInterval");
        mark = bundle.getInt("Mark");
        orgId = bundle.getString("orgId");
        // These five values are only passed on to the fragments, so they stay local.
        int minPer = bundle.getInt("minPer");
        int ftId = bundle.getInt("ftId");
        String adId = bundle.getString("adId");
        int photoMark =bundle.getInt("photoMark");
        int faceRecgMark = bundle.getInt("faceRecgMark");

        fragments = new ArrayList<>();
        // Page 0 is the supermarket fragment and page 1 the specified-learning one; the title list
        // below follows this order.
        CourseSupermarketBusinessFragment courseSupermarketBusinessFragment = new CourseSupermarketBusinessFragment();
        fragments.add(courseSupermarketBusinessFragment);
        SpecifiedLearningBusinessFragment specifiedLearningBusinessFragment = new SpecifiedLearningBusinessFragment();
        fragments.add(specifiedLearningBusinessFragment);

        // setArguments must run before a fragment is added to its manager, so these bundles are
        // built before the adapter is set.
        Bundle bundle1 = new Bundle();
        bundle1.putString("orgId", orgId);
        bundle1.putInt("photoMark", photoMark);
        bundle1.putInt("minPer", minPer);
        bundle1.putInt("faceRecgMark", faceRecgMark);
        courseSupermarketBusinessFragment.setArguments(bundle1);

        // The second page gets adId and ftId but not photoMark, unlike the first.
        Bundle bundle2 = new Bundle();
        bundle2.putString("orgId", orgId);
        bundle2.putString("adId", adId);
        bundle2.putInt("ftId", ftId);
        bundle2.putInt("minPer", minPer);
        bundle2.putInt("faceRecgMark", faceRecgMark);
        specifiedLearningBusinessFragment.setArguments(bundle2);


        list_title = new ArrayList<>();
        list_title.add("企业发布");
        list_title.add("行管发布");

        // MODE_FIXED keeps both tabs on screen at equal width instead of scrolling.
        TabLayout1.setTabMode(TabLayout.MODE_FIXED);
        TabLayout1.addTab(TabLayout1.newTab().setText(list_title.get(0)));
        TabLayout1.addTab(TabLayout1.newTab().setText(list_title.get(1)));
        adapter = new LearnPagerAdapter(getSupportFragmentManager(), fragments, list_title);
        myviewpager.setAdapter(adapter);
        // Must follow setAdapter, because setupWithViewPager builds its tabs from the attached
        // adapter and then keeps tab selection and page swipes in step.
        TabLayout1.setupWithViewPager(myviewpager);

        // Runs last, once the tab views exist, since it edits their layout params.
        setIndicator(SubBusinessManagemenSafeLearnActivity.this, TabLayout1, TAB_MARGIN_DIP, TAB_MARGIN_DIP);


    }

    /**
     * leftDip：左边距，单位dp
     * rightDip：右边距，单位dp
     */
    public void setIndicator(Context mContext, TabLayout tabs, int leftDip, int rightDip) {
        // getDeclaredField searches only the exact runtime class, so tabs must be a TabLayout
        // itself and not a subclass for the lookup to succeed.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        // The field is private, so access is forced before reading it; its value is the
        // LinearLayout that holds one child view per tab.
        tabStrip.setAccessible(true);
        LinearLayout ll_tab = null;
        try {
            ll_tab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dp to px, truncated by the int cast: density 2.75 with 25 dp gives 68.75,
        // stored as 68.
        int left = (int) (getDisplayMetrics(mContext).density * leftDip);
        int right = (int) (getDisplayMetrics(mContext).density * rightDip);

        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives each tab an equal share of the strip's width, and the
            // margins are cut from that share.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            // setLayoutParams requests a new layout, and invalidate also forces a redraw.
            child.invalidate();
        }
    }

    /**
     * 获取屏幕尺寸
     */
    public DisplayMetrics getDisplayMetrics(Context mContext) {
        // The cast means mContext must be an Activity; each call fills a fresh object with the
        // default display's metrics.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * Float dp-to-px conversion using the context's resource metrics, without the truncation in
     * setIndicator; 25 dp at density 2.0 returns 50.0.
     */
    public float getPXfromDP(float dp, Context mContext) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, mContext.getResources().getDisplayMetrics());
    }
}
