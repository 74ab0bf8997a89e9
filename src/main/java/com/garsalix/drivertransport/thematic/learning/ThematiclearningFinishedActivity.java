/*
 * Shows one thematic learning entry as a tab bar over a ViewPager of up to four pages, all built
 * from the launching intent's extras with no network request. initData reads the entry's ids and
 * four menu flags, loads the icon and saves the flags to the "ThematiclearningActivity"
 * preferences. It then gives the same argument bundle to four fragments. Only fragments whose flag
 * equals 1 get a tab, in the fixed order study, exam, simulation, exercise, each with its own
 * underline view. Selecting a tab highlights the underline that matches its title. setIndicator
 * then reaches into TabLayout by reflection to size the tabs.
 */
package com.garsalix.drivertransport.thematic.learning;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.adapter.LearnCarAdapter;
import com.garsalix.drivertransport.thematic.learning.finishedfragment.ExaminationthematiclearnedFragment;
import com.garsalix.drivertransport.thematic.learning.finishedfragment.ExercisesthematiclearnedFragment;
import com.garsalix.drivertransport.thematic.learning.finishedfragment.LearnthematiclearnedFragment;
import com.garsalix.drivertransport.thematic.learning.finishedfragment.TestthematiclearnedFragment;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class ThematiclearningFinishedActivity extends TwoBaseAty {


    TabLayout TabLayout2;
    /**
     * fragments and list_title stay index-aligned: the page and the title at index i are added
     * together and passed together to LearnCarAdapter.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> list_title = new ArrayList<>();
    ViewPager myviewpager;
    private LearnCarAdapter adapter;
    ImageView img_back;
    private int seqTMark;

    ImageView img_thematicle;
    TextView tv_thembgm4;
    TextView tv_thembgm5;
    TextView tv_thembgm6;
    TextView tv_thembgm7;

    @Override
    public int getLayoutId() {
        return R.layout.activity_thematiclearn;
    }

    /**
     * Only img_back is handled; clicks from any other view are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        TabLayout2 =  findViewById(R.id.tab_FindFragment_title2);
        myviewpager = findViewById(R.id.myviewpager);
        img_back = findViewById(R.id.img_back);
        img_thematicle = findViewById(R.id.img_thematicle);
        tv_thembgm4 = findViewById(R.id.tv_thembgm4);
        tv_thembgm5 = findViewById(R.id.tv_thembgm5);
        tv_thembgm6 = findViewById(R.id.tv_thembgm6);
        tv_thembgm7 = findViewById(R.id.tv_thembgm7);

        // On API 21 and above, content is laid out behind a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        Bundle extras = getIntent().getExtras();
        String orgId = extras.getString("orgId");
        String orgName = extras.getString("orgName");
        int stId = extras.getInt("stId");
        String rolename = extras.getString("rolename");
        String adId = extras.getString("adId");
        int position = extras.getInt("position");
        int tmenuMark = extras.getInt("tmenuMark");
        int qmenuMark = extras.getInt("qmenuMark");
        int peMenuMark = extras.getInt("peMenuMark");
        int emenuMark = extras.getInt("emenuMark");
        int sn = extras.getInt("sn");
        String iconUrl2 = extras.getString("iconUrl2");

        // The icon is loaded only when a URL was passed; the placeholder shows until Picasso
        // finishes.
        if (iconUrl2 != null) {
            Picasso.with(this).load(Uri.parse(iconUrl2)).placeholder(R.mipmap.no_data2).into(img_thematicle);
        }

        // commit writes synchronously, so the four flags are stored before any fragment is created
        // below.
        SharedPreferences sp = getSharedPreferences("ThematiclearningActivity", MODE_PRIVATE);
        sp.edit().putInt("tmenuMark", tmenuMark)
                .putInt("qmenuMark", qmenuMark)
                .putInt("peMenuMark", peMenuMark)
                .putInt("emenuMark", emenuMark)
                .commit();

        // A single argument set is given to all four fragments, so they all see the same sn, stId,
        // org, role and position.
        Bundle bundle = new Bundle();
        bundle.putInt("sn", sn);
        bundle.putInt("stId", stId);
        bundle.putString("orgId", orgId);
        bundle.putString("orgName", orgName);
        bundle.putString("rolename", rolename);
        bundle.putString("adId", adId);
        bundle.putInt("position", position);
        bundle.putInt("seqTMark", seqTMark);

        LearnthematiclearnedFragment carExamsPracticeFragment = new LearnthematiclearnedFragment();
        ExaminationthematiclearnedFragment carSimulatedFragment = new ExaminationthematiclearnedFragment();
        TestthematiclearnedFragment carLearningFragment = new TestthematiclearnedFragment();
        ExercisesthematiclearnedFragment carRandomExamFragment = new ExercisesthematiclearnedFragment();
        carExamsPracticeFragment.setArguments(bundle);
        carSimulatedFragment.setArguments(bundle);
        carLearningFragment.setArguments(bundle);
        carRandomExamFragment.setArguments(bundle);


        // All four underlines are hidden first, so only those re-shown by an enabled flag below
        // end up visible.
        TextView[] views = {tv_thembgm4, tv_thembgm5, tv_thembgm6, tv_thembgm7};
        for (int i = 0; i < 4; i++) {
            views[i].setVisibility(View.GONE);
        }


        // The order of these checks sets the tab order. Only a flag equal to 1 adds its page. For
        // example, tmenuMark 1, emenuMark 0, peMenuMark 1 and qmenuMark 1 give the tabs 学习, 模拟,
        // 习题练习 and show underlines 0, 2 and 3.
        list_title = new ArrayList<>();
        if (tmenuMark == 1) {
            list_title.add("学习");
            fragments.add(carExamsPracticeFragment);
            views[0].setVisibility(View.VISIBLE);
        }
        if (emenuMark == 1) {
            list_title.add("考试");
            fragments.add(carSimulatedFragment);
            views[1].setVisibility(View.VISIBLE);
        }
        if (peMenuMark == 1) {
            list_title.add("模拟");
            fragments.add(carLearningFragment);
            views[2].setVisibility(View.VISIBLE);
        }
        if (qmenuMark == 1) {
            list_title.add("习题练习");
            fragments.add(carRandomExamFragment);
            views[3].setVisibility(View.VISIBLE);
        }
        // Fixed mode divides the tab bar width among the tabs instead of letting it scroll.
        TabLayout2.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < list_title.size(); i++) {
            TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(i)));
        }
        adapter = new LearnCarAdapter(getSupportFragmentManager(), fragments, list_title);
        myviewpager.setAdapter(adapter);
        // The limit equals the tab count, so every page stays alive while the user swipes. With 3
        // tabs, none of the 3 is recreated.
        myviewpager.setOffscreenPageLimit(list_title.size());


        TabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom layout is installed on first use so its text1 view can be restyled
                // bold.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView text = tab.getCustomView().findViewById(android.R.id.text1);
                text.setTextColor(TabLayout2.getTabTextColors());
                text.setTypeface(Typeface.DEFAULT_BOLD);


                // The match is on title text rather than tab index, because an index depends on
                // which flags were set. With only exam and exercise enabled, exercise sits at
                // index 1 but still highlights tv_thembgm7.
                if (text.getText().toString().trim().equals("学习")) {
                    tv_thembgm4.setBackgroundResource(R.drawable.tab_thempress);
                    tv_thembgm5.setBackgroundResource(R.drawable.tab_themnormal);
                    tv_thembgm6.setBackgroundResource(R.drawable.tab_themnormal);
                    tv_thembgm7.setBackgroundResource(R.drawable.tab_themnormal);
                } else if (text.getText().toString().trim().equals("考试")) {
                    tv_thembgm4.setBackgroundResource(R.drawable.tab_themnormal);
                    tv_thembgm5.setBackgroundResource(R.drawable.tab_thempress);
                    tv_thembgm6.setBackgroundResource(R.drawable.tab_themnormal);
                    tv_thembgm7.setBackgroundResource(R.drawable.tab_themnormal);
                } else if (text.getText().toString().trim().equals("模拟")) {
                    tv_thembgm4.setBackgroundResource(R.drawable.tab_themnormal);
                    tv_thembgm5.setBackgroundResource(R.drawable.tab_themnormal);
                    tv_thembgm6.setBackgroundResource(R.drawable.tab_thempress);
                    tv_thembgm7.setBackgroundResource(R.drawable.tab_themnormal);
                } else if (text.getText().toString().trim().equals("习题练习")) {
                    tv_thembgm4.setBackgroundResource(R.drawable.tab_themnormal);
                    tv_thembgm5.setBackgroundResource(R.drawable.tab_themnormal);
                    tv_thembgm6.setBackgroundResource(R.drawable.tab_themnormal);
                    tv_thembgm7.setBackgroundResource(R.drawable.tab_thempress);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Only the weight goes back to normal here; underline backgrounds are all reset by
                // the next onTabSelected.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView text = tab.getCustomView().findViewById(android.R.id.text1);
                text.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        TabLayout2.setupWithViewPager(myviewpager);
        // Side margin in dp is 45 - (n-1)*10 for n tabs: 1 tab gives 45, 2 give 35, 3 give 25 and
        // 4 give 15. This runs after setupWithViewPager so it sizes the tab views that call leaves
        // in place.
        setIndicator(this, TabLayout2, 45-((list_title.size()-1)*10), 45-((list_title.size()-1)*10));

    }






    /**
     * Reads TabLayout's declared field "slidingTabIndicator" by reflection, so it relies on that
     * field name in the material library. That LinearLayout holds one child per tab. Each child
     * has its padding cleared, gets width 0 with weight 1 for an equal share, and gets left and
     * right margins converted from dp to px.
     */
    public static void setIndicator(Context context, TabLayout tabs, int leftDip, int rightDip) {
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
            ll_tab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // px is density times dp, truncated to int. For example, 25 dp at density 2.75 gives 68
        // px.
        int left = (int) (getDisplayMetrics(context).density * leftDip);
        int right = (int) (getDisplayMetrics(context).density * rightDip);

        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity. Metrics come from its
     * window's default display.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * Converts dp to px with the resources' metrics; 10 dp at density 3.0 returns 30.0f.
     */
    public static float getPXfromDP(float value, Context ctx) {
        Resources resources = ctx.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics);
    }

    /**
     * Left empty: every value this screen shows comes from the intent extras read in initData.
     */
    @Override
    public void requestData() {

    }


}
