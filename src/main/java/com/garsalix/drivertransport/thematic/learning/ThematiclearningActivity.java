/*
 * Builds a tabbed screen whose pages depend on four integer flags in the launching intent's
 * extras. initData reads the extras, loads an icon into the header, writes the four flags to a
 * private SharedPreferences file and counts in marklist how many of them equal 1. That count picks
 * one of four header containers and a branch that creates one to four fragments, each with its own
 * argument bundle. It also builds matching tab titles, which go to a LearnCarAdapter on the
 * ViewPager. A tab listener swaps background drawables on decoration TextViews as tabs change.
 * setIndicator then resizes the tab views by reflection, so it runs after setupWithViewPager.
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.adapter.LearnCarAdapter;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Overrides four methods of its base class: getLayoutId supplies the layout, initData does all
 * setup, onClick handles the back image and requestData is empty. The fields fragments, list_title
 * and adapter are assigned only inside whichever branch of initData matches the enabled flags. The
 * TextView and LinearLayout fields are resolved at the start of initData, before any branch uses
 * them.
 */
public class ThematiclearningActivity extends TwoBaseAty {
    /**
     * Tab row for the pages. Each branch of initData adds tabs and a selection listener to it,
     * links it to myviewpager with setupWithViewPager and then passes it to setIndicator to set
     * the per-tab margins.
     */
    TabLayout TabLayout2;
    /**
     * Pager adapter built in initData from fragments and list_title, which it receives in matching
     * order. One is created per initData call, in the branch that matches the flags; it stays null
     * when no flag equals 1.
     */
    private LearnCarAdapter adapter;
    /**
     * Pager that shows the fragments; hidden together with TabLayout2 when no flag equals 1, and
     * given an offscreen limit equal to its page count otherwise.
     */
    ViewPager myviewpager;
    /**
     * Tab titles, index-aligned with fragments: entry i names page i. The listeners compare the
     * same literal strings against the tab text, so renaming a title here means renaming it in the
     * matching listener too, or the decoration backgrounds stop following the selection.
     */
    private ArrayList<String> list_title;
    /**
     * Pages of the pager: at most one of each of the four fragment types, always in the order
     * learn, examination, test, exercises, with disabled types skipped.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Back image; onClick finishes the activity when a view with this id is clicked.
     */
    ImageView img_back;
    /**
     * Header image that receives the icon from the iconUrl extra through Picasso; when that extra
     * is absent it keeps whatever the layout gives it.
     */
    ImageView img_thematicle;
    /**
     * Left and right tab margin in dip for the three-tab layout. setIndicator multiplies it by the
     * screen density, so at density 3.0 each tab gets 75 px on both sides.
     */
    private static int TAB_MARGIN_DIP = 25;
    /**
     * Margin in dip for the four-tab layout, the smallest of the four values; at density 2.0 each
     * side of each tab gets 30 px.
     */
    private static int TAB_MARGIN_DIP1 = 15;
    /**
     * Margin in dip for the two-tab layout; at density 2.5 it gives 87 px per side, because the
     * int cast in setIndicator truncates 87.5.
     */
    private static int TAB_MARGIN_DIP2 = 35;
    /**
     * Margin in dip for the single-tab layout, the largest of the four values; at density 1.5 each
     * side gets 67 px (67.5 truncated).
     */
    private static int TAB_MARGIN_DIP3 = 45;
    /**
     * tv_thembgm, tv_thembgm1 and tv_thembgm3 are the three decorations for the case of three set
     * flags, matching tab positions 0, 1 and 2. The listener gives the one at the selected tab's
     * position the tab_thempress background and the other two tab_themnormal.
     */
    TextView tv_thembgm;
    TextView tv_thembgm1;
    TextView tv_thembgm3;
    /**
     * tv_thembgm4 to tv_thembgm7 serve the four-tab layout in tab order, one pressed and three
     * normal after each selection.
     */
    TextView tv_thembgm4;
    TextView tv_thembgm5;
    TextView tv_thembgm6;
    TextView tv_thembgm7;
    /**
     * tv_thembgm8 and tv_thembgm9 serve every two-tab layout: tv_thembgm8 follows the first tab
     * and tv_thembgm9 the second, whatever their titles are.
     */
    TextView tv_thembgm8;
    TextView tv_thembgm9;
    /**
     * Decoration for the single-tab layout. It is only ever set to tab_thempress, since there is
     * no second tab to switch to.
     */
    TextView tv_thembgm10;
    /**
     * Header container made visible only when exactly three flags equal 1; the other three
     * containers are hidden in that case.
     */
    LinearLayout le_thematic;
    /**
     * Header container made visible only when all four flags equal 1.
     */
    LinearLayout le_thematic1;
    /**
     * Header container made visible only when exactly two flags equal 1.
     */
    LinearLayout le_thematic2;
    /**
     * Header container made visible only when exactly one flag equals 1.
     */
    LinearLayout le_thematic3;
    /**
     * Layout resource for this screen. Every id looked up in initData must exist in it, because
     * the found views are used later without null checks.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_thematiclearning;
    }

    @Override
    public void onClick(View v) {
        // Only img_back has a case; a click from a view with any other id falls through the switch
        // and does nothing.
        switch (v.getId()) {
            case R.id.img_back:
                // Closes this screen; nothing is passed back as a result.
                finish();
                break;
        }
    }
    /**
     * Does all setup in one pass. It resolves views, applies the transparent status bar, reads the
     * extras, stores and counts the four flags, and then builds the pages for the count it found.
     * The branch for each count creates new fragment, title and adapter objects, adds tabs and a
     * listener to TabLayout2, links the pager and sets the tab margins.
     */
    @Override
    public void initData() {
        // All views are resolved before the extras are read, so every branch below can toggle
        // visibility and backgrounds. An id absent from the layout would leave a null field that
        // fails at its first use.
        TabLayout2 = findViewById(R.id.tab_FindFragment_title2);
        myviewpager = findViewById(R.id.myviewpager);
        img_back = findViewById(R.id.img_back);
        img_thematicle=findViewById(R.id.img_thematicle);
        tv_thembgm=findViewById(R.id.tv_thembgm);
        tv_thembgm1=findViewById(R.id.tv_thembgm1);
        tv_thembgm3=findViewById(R.id.tv_thembgm3);
        le_thematic=findViewById(R.id.le_thematic);
        le_thematic1=findViewById(R.id.le_thematic1);
        le_thematic2=findViewById(R.id.le_thematic2);
        le_thematic3=findViewById(R.id.le_thematic3);
        tv_thembgm4=findViewById(R.id.tv_thembgm4);
        tv_thembgm5=findViewById(R.id.tv_thembgm5);
        tv_thembgm6=findViewById(R.id.tv_thembgm6);
        tv_thembgm7=findViewById(R.id.tv_thembgm7);
        tv_thembgm8=findViewById(R.id.tv_thembgm8);
        tv_thembgm9=findViewById(R.id.tv_thembgm9);
        tv_thembgm10=findViewById(R.id.tv_thembgm10);
        // setStatusBarColor exists only from API 21, hence the check. The two layout flags let
        // content lay out beneath the status bar while keeping insets stable, and the transparent
        // color lets the header show through it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // The getInt calls below yield 0 for absent keys and getString yields null. These defaults
        // pass unchanged into the fragment bundles.
        Bundle extras = getIntent().getExtras();
        String orgId=extras.getString("orgId");
        String orgName=extras.getString("orgName");
        String iconUrl=extras.getString("iconUrl");
        int stId=extras.getInt("stId");
        String rolename=extras.getString("rolename");
        String adId=extras.getString("adId");
        int position=extras.getInt("position");
        // ihveMark is forwarded only to the examination fragment and does not affect which pages
        // exist.
        int ihveMark=extras.getInt("ihveMark");
        // tmenuMark enables the learn page ("学习"), qmenuMark the exercises page ("习题练习"),
        // peMenuMark the test page ("模拟") and emenuMark the examination page ("考试"). Only the
        // exact value 1 enables a page; 0, 2 or an absent key leaves it off.
        int tmenuMark=extras.getInt("tmenuMark");
        int qmenuMark=extras.getInt("qmenuMark");
        int peMenuMark=extras.getInt("peMenuMark");
        int emenuMark=extras.getInt("emenuMark");
        // seqTMark and reapplyMark are forwarded only to the learn fragment.
        int seqTMark=extras.getInt("seqTMark");
        int reapplyMark=extras.getInt("reapplyMark");
        // The icon is loaded only when the extra is present. Picasso shows R.mipmap.no_data2 while
        // the request is pending and then places the result into img_thematicle.
        if (iconUrl!=null){
            Picasso.with(ThematiclearningActivity.this).load(Uri.parse(iconUrl)).placeholder(R.mipmap.no_data2).into(img_thematicle);
        }
        // Stores the four flags under fixed keys in a private preferences file named after this
        // class. The branches below read them back from this same instance.
        SharedPreferences sp = getSharedPreferences("ThematiclearningActivity",MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt("tmenuMark",tmenuMark);
        edit.putInt("qmenuMark",qmenuMark);
        edit.putInt("peMenuMark",peMenuMark);
        edit.putInt("emenuMark",emenuMark);
        // commit writes synchronously, so the flags are stored before the reads below. The values
        // read back equal the local variables that were just put.
        edit.commit();

        // marklist is a field, so it is cleared first; otherwise entries from an earlier run would
        // inflate the count. It gets one entry per enabled flag, and only its size is used.
        marklist.clear();
        // Counting example: tmenuMark 1, qmenuMark 0, peMenuMark 1, emenuMark 2 adds two entries.
        // The two-flag branch then runs and its learn-plus-test check matches, giving the tabs
        // "学习" and "模拟".
        if (tmenuMark==1){
            marklist.add(1);
        }
        if (qmenuMark==1){
            marklist.add(1);
        }
        if (peMenuMark==1){
            marklist.add(1);
        }
        if (emenuMark==1){
            marklist.add(1);
        }

       // No flag equals 1. All four containers, the tab row and the pager are hidden, and no
       // fragments, titles or adapter are created, so those three fields stay null.
       if (marklist.size()==0){
            le_thematic.setVisibility(View.GONE);
            le_thematic1.setVisibility(View.GONE);
            le_thematic2.setVisibility(View.GONE);
            le_thematic3.setVisibility(View.GONE);
            TabLayout2.setVisibility(View.GONE);
            myviewpager.setVisibility(View.GONE);
        }else{
            // Exactly one flag is 1, so exactly one of the four nested checks below matches and
            // builds a single page. le_thematic3 is the header shown for this case.
            if (marklist.size()==1){
                le_thematic.setVisibility(View.GONE);
                le_thematic1.setVisibility(View.GONE);
                le_thematic2.setVisibility(View.GONE);
                le_thematic3.setVisibility(View.VISIBLE);
                TabLayout2.setVisibility(View.VISIBLE);
                myviewpager.setVisibility(View.VISIBLE);
                // These re-reads return the same values as tmenuMark, qmenuMark, peMenuMark and
                // emenuMark above, since the same preferences instance was just written. The two-
                // and three-flag branches repeat the same reads.
                int tmenuMark1 = sp.getInt("tmenuMark", 0);
                int tmenuMark2 = sp.getInt("qmenuMark", 0);
                int tmenuMark3 = sp.getInt("peMenuMark", 0);
                int tmenuMark4= sp.getInt("emenuMark", 0);
                // Only the learn flag is set: one learn page titled "学习".
                if (tmenuMark1==1&&tmenuMark2!=1&&tmenuMark3!=1&&tmenuMark4!=1){
                    fragments = new ArrayList<>();
                    LearnthematiclearningFragment learnthematiclearningFragment = new LearnthematiclearningFragment();
                    fragments.add(learnthematiclearningFragment);
                    // The learn fragment's bundle carries seven keys: stId, orgId, rolename, adId,
                    // position, seqTMark and reapplyMark. Every branch that builds this fragment
                    // fills the same seven, so a new argument has to be added in each of them.
                    Bundle b = new Bundle();
                    b.putInt("stId",stId);
                    b.putString("orgId",orgId);
                    b.putString("rolename",rolename);
                    b.putString("adId",adId);
                    b.putInt("position",position);
                    b.putInt("seqTMark",seqTMark);
                    b.putInt("reapplyMark",reapplyMark);
                    learnthematiclearningFragment.setArguments(b);
                    // Titles are added in the same order as fragments, one per page.
                    list_title = new ArrayList<>();
                    list_title.add("学习");
                    // MODE_FIXED shows every tab at once instead of scrolling. setIndicator later
                    // gives each tab weight 1 so the tabs share the row width evenly.
                    TabLayout2.setTabMode(TabLayout.MODE_FIXED);
                    TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(0)));
                    // The adapter receives the fragment manager, the pages and their titles. It
                    // must be set on the pager before setupWithViewPager, which builds its tabs
                    // from the pager's adapter.
                    adapter = new LearnCarAdapter(getSupportFragmentManager(), fragments, list_title);
                    myviewpager.setAdapter(adapter);
                    // Keeps up to one page on each side of the current one alive. The multi-page
                    // branches pass their page count instead, so every page stays created once
                    // built.
                    myviewpager.setOffscreenPageLimit(1);
                    // The listener styles tabs by reading their text, so it relies on the tab text
                    // equalling the strings in list_title. Every branch uses this same pattern and
                    // differs only in the titles it checks and the decoration views it touches.
                    TabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            // A tab gets its custom view lazily, on its first selection or
                            // unselection event. The layout must hold a TextView with id
                            // android.R.id.text1, because the next line uses the lookup result
                            // without a check.
                            if(tab.getCustomView()==null){
                                tab.setCustomView(R.layout.custom_tab_layout_text);
                            }
                            TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                            // Copies the TabLayout's text color list into the custom label, so it
                            // uses the same colors as standard tab text.
                            tabTextView.setTextColor(TabLayout2.getTabTextColors());
                            // Bold marks the selected tab; onTabUnselected resets it to the
                            // default typeface.
                            tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
                            // With one tab, only the pressed background is ever applied to
                            // tv_thembgm10; no other title can appear here.
                            if (tabTextView.getText().toString().trim().equals("学习")){
                                tv_thembgm10.setBackgroundResource(R.drawable.tab_thempress);
                            }
                        }
                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {
                            if(tab.getCustomView()==null){
                                tab.setCustomView(R.layout.custom_tab_layout_text);
                            }
                            TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                            tabTextView.setTypeface(Typeface.DEFAULT);
                        }
                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });

                }else{
                    // Only the exercises flag is set: one page titled "习题练习". The exercises
                    // fragment receives only stId, here and in every other branch that builds it.
                    if (tmenuMark1!=1&&tmenuMark2==1&&tmenuMark3!=1&&tmenuMark4!=1){
                        fragments = new ArrayList<>();
                        ExercisesthematiclearingFragment exercisesthematiclearingFragment = new ExercisesthematiclearingFragment();
                        fragments.add(exercisesthematiclearingFragment);
                        Bundle b = new Bundle();
                        b.putInt("stId",stId);
                        exercisesthematiclearingFragment.setArguments(b);
                        list_title = new ArrayList<>();
                        list_title.add("习题练习");
                        TabLayout2.setTabMode(TabLayout.MODE_FIXED);
                        TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(0)));
                        adapter = new LearnCarAdapter(getSupportFragmentManager(), fragments, list_title);
                        myviewpager.setAdapter(adapter);
                        myviewpager.setOffscreenPageLimit(1);
                        TabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {
                                if(tab.getCustomView()==null){
                                    tab.setCustomView(R.layout.custom_tab_layout_text);
                                }
                                TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                                tabTextView.setTextColor(TabLayout2.getTabTextColors());
                                tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
                                if (tabTextView.getText().toString().trim().equals("习题练习")){
                                    tv_thembgm10.setBackgroundResource(R.drawable.tab_thempress);
                                }
                            }
                            @Override
                            public void onTabUnselected(TabLayout.Tab tab) {
                                if(tab.getCustomView()==null){
                                    tab.setCustomView(R.layout.custom_tab_layout_text);
                                }
                                TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                                tabTextView.setTypeface(Typeface.DEFAULT);
                            }
                            @Override
                            public void onTabReselected(TabLayout.Tab tab) {

                            }
                        });
                    }else{
                        // Only the test flag is set: one page titled "模拟". The test fragment
                        // receives stId and orgId in every branch that builds it.
                        if (tmenuMark1!=1&&tmenuMark2!=1&&tmenuMark3==1&&tmenuMark4!=1){
                            fragments = new ArrayList<>();
                            TestthematiclearningFragment testthematiclearningFragment = new TestthematiclearningFragment();
                            fragments.add(testthematiclearningFragment);
                            Bundle b = new Bundle();
                            b.putInt("stId",stId);
                            b.putString("orgId",orgId);
                            testthematiclearningFragment.setArguments(b);
                            list_title = new ArrayList<>();
                            list_title.add("模拟");
                            TabLayout2.setTabMode(TabLayout.MODE_FIXED);
                            TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(0)));
                            adapter = new LearnCarAdapter(getSupportFragmentManager(), fragments, list_title);
                            myviewpager.setAdapter(adapter);
                            myviewpager.setOffscreenPageLimit(1);
                            TabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                @Override
                                public void onTabSelected(TabLayout.Tab tab) {
                                    if(tab.getCustomView()==null){
                                        tab.setCustomView(R.layout.custom_tab_layout_text);
                                    }
                                    TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                                    tabTextView.setTextColor(TabLayout2.getTabTextColors());
                                    tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
                                    if (tabTextView.getText().toString().trim().equals("模拟")){
                                        tv_thembgm10.setBackgroundResource(R.drawable.tab_thempress);
                                    }
                                }
                                @Override
                                public void onTabUnselected(TabLayout.Tab tab) {
                                    if(tab.getCustomView()==null){
                                        tab.setCustomView(R.layout.custom_tab_layout_text);
                                    }
                                    TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                                    tabTextView.setTypeface(Typeface.DEFAULT);
                                }
                                @Override
                                public void onTabReselected(TabLayout.Tab tab) {

                                }
                            });
                        }else{
                            // Only the examination flag is set: one page titled "考试". Its bundle
                            // carries stId, orgId, orgName, rolename, adId, position and ihveMark,
                            // the same seven keys in every branch that builds this fragment.
                            if (tmenuMark1!=1&&tmenuMark2!=1&&tmenuMark3!=1&&tmenuMark4==1){
                                fragments = new ArrayList<>();
                                ExaminationthematiclearningFragment examinationthematiclearningFragment = new ExaminationthematiclearningFragment();
                                fragments.add(examinationthematiclearningFragment);
                                Bundle b = new Bundle();
                                b.putInt("stId",stId);
                                b.putString("orgId",orgId);
                                b.putString("orgName",orgName);
                                b.putString("rolename",rolename);
                                b.putString("adId",adId);
                                b.putInt("position",position);
                                b.putInt("ihveMark",ihveMark);
                                examinationthematiclearningFragment.setArguments(b);
                                list_title = new ArrayList<>();
                                list_title.add("考试");
                                TabLayout2.setTabMode(TabLayout.MODE_FIXED);
                                TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(0)));
                                adapter = new LearnCarAdapter(getSupportFragmentManager(), fragments, list_title);
                                myviewpager.setAdapter(adapter);
                                myviewpager.setOffscreenPageLimit(1);
                                TabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                    @Override
                                    public void onTabSelected(TabLayout.Tab tab) {
                                        if(tab.getCustomView()==null){
                                            tab.setCustomView(R.layout.custom_tab_layout_text);
                                        }
                                        TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                                        tabTextView.setTextColor(TabLayout2.getTabTextColors());
                                        tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
                                        if (tabTextView.getText().toString().trim().equals("考试")){
                                            tv_thembgm10.setBackgroundResource(R.drawable.tab_thempress);
                                        }
                                    }
                                    @Override
                                    public void onTabUnselected(TabLayout.Tab tab) {
                                        if(tab.getCustomView()==null){
                                            tab.setCustomView(R.layout.custom_tab_layout_text);
                                        }
                                        TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                                        tabTextView.setTypeface(Typeface.DEFAULT);
                                    }
                                    @Override
                                    public void onTabReselected(TabLayout.Tab tab) {

                                    }
                                });
                            }
                        }
                    }
                }
                // Runs after whichever single-page branch matched and links the tab row to the
                // pager, so swipes and tab taps stay in step. It comes after setAdapter because it
                // reads the pager's adapter.
                TabLayout2.setupWithViewPager(myviewpager);
                // Runs after the tabs exist, since setIndicator only resizes tab views present at
                // the call. One tab gets TAB_MARGIN_DIP3 (45 dip) on each side, e.g. 135 px at
                // density 3.0.
                setIndicator(this, TabLayout2, TAB_MARGIN_DIP3,TAB_MARGIN_DIP3);
            }else{
                // Exactly two flags are 1. The six checks below cover all six pairs, so one of
                // them always matches. Titles follow the fixed page order learn, examination,
                // test, exercises, and le_thematic2 is the header shown.
                if (marklist.size()==2){
                    le_thematic.setVisibility(View.GONE);
                    le_thematic1.setVisibility(View.GONE);
                    le_thematic2.setVisibility(View.VISIBLE);
                    le_thematic3.setVisibility(View.GONE);
                    TabLayout2.setVisibility(View.VISIBLE);
                    myviewpager.setVisibility(View.VISIBLE);
                    int tmenuMark1 = sp.getInt("tmenuMark", 0);
                    int tmenuMark2 = sp.getInt("qmenuMark", 0);
                    int tmenuMark3 = sp.getInt("peMenuMark", 0);
                    int tmenuMark4= sp.getInt("emenuMark", 0);
                    // Learn and exercises: "学习" first, then "习题练习".
                    if (tmenuMark1==1&&tmenuMark2==1&&tmenuMark3!=1&&tmenuMark4!=1){
                        fragments = new ArrayList<>();
                        LearnthematiclearningFragment learnthematiclearningFragment = new LearnthematiclearningFragment();
                        fragments.add(learnthematiclearningFragment);
                        ExercisesthematiclearingFragment exercisesthematiclearingFragment = new ExercisesthematiclearingFragment();
                        fragments.add(exercisesthematiclearingFragment);
                        // Each page gets its own Bundle: b gives the learn page its usual seven
                        // keys, and b1 gives the exercises page stId alone.
                        Bundle b = new Bundle();
                        b.putInt("stId",stId);
                        b.putString("orgId",orgId);
                        b.putString("rolename",rolename);
                        b.putString("adId",adId);
                        b.putInt("position",position);
                        b.putInt("seqTMark",seqTMark);
                        b.putInt("reapplyMark",reapplyMark);
                        learnthematiclearningFragment.setArguments(b);
                        Bundle b1 = new Bundle();
                        b1.putInt("stId",stId);
                        exercisesthematiclearingFragment.setArguments(b1);
                        list_title = new ArrayList<>();
                        list_title.add("学习");
                        list_title.add("习题练习");
                        TabLayout2.setTabMode(TabLayout.MODE_FIXED);
                        TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(0)));
                        TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(1)));
                        adapter = new LearnCarAdapter(getSupportFragmentManager(), fragments, list_title);
                        myviewpager.setAdapter(adapter);
                        // A limit of 2 with two pages keeps both pages alive after they are first
                        // created, so switching tabs does not rebuild either one.
                        myviewpager.setOffscreenPageLimit(2);
                        TabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {
                                if(tab.getCustomView()==null){
                                    tab.setCustomView(R.layout.custom_tab_layout_text);
                                }
                                TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                                tabTextView.setTextColor(TabLayout2.getTabTextColors());
                                tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
                                // tv_thembgm8 follows tab 0 and tv_thembgm9 follows tab 1.
                                // Selecting one tab presses its decoration and resets the other to
                                // tab_themnormal.
                                if (tabTextView.getText().toString().trim().equals("学习")){
                                    tv_thembgm8.setBackgroundResource(R.drawable.tab_thempress);
                                    tv_thembgm9.setBackgroundResource(R.drawable.tab_themnormal);
                                }else if (tabTextView.getText().toString().trim().equals("习题练习")){
                                    tv_thembgm8.setBackgroundResource(R.drawable.tab_themnormal);
                                    tv_thembgm9.setBackgroundResource(R.drawable.tab_thempress);
                                }
                            }
                            @Override
                            public void onTabUnselected(TabLayout.Tab tab) {
                                if(tab.getCustomView()==null){
                                    tab.setCustomView(R.layout.custom_tab_layout_text);
                                }
                                TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                                tabTextView.setTypeface(Typeface.DEFAULT);
                            }
                            @Override
                            public void onTabReselected(TabLayout.Tab tab) {

                            }
                        });
                    }else{
                        // Learn and test: "学习" first, then "模拟". The test page's b1 carries stId
                        // and orgId.
                        if (tmenuMark1==1&&tmenuMark2!=1&&tmenuMark3==1&&tmenuMark4!=1){
                            fragments = new ArrayList<>();
                            LearnthematiclearningFragment learnthematiclearningFragment = new LearnthematiclearningFragment();
                            fragments.add(learnthematiclearningFragment);
                            TestthematiclearningFragment testthematiclearningFragment = new TestthematiclearningFragment();
                            fragments.add(testthematiclearningFragment);
                            Bundle b = new Bundle();
                            b.putInt("stId",stId);
                            b.putString("orgId",orgId);
                            b.putString("rolename",rolename);
                            b.putString("adId",adId);
                            b.putInt("position",position);
                            b.putInt("seqTMark",seqTMark);
                            b.putInt("reapplyMark",reapplyMark);
                            learnthematiclearningFragment.setArguments(b);
                            Bundle b1 = new Bundle();
                            b1.putInt("stId",stId);
                            b1.putString("orgId",orgId);
                            testthematiclearningFragment.setArguments(b1);
                            list_title = new ArrayList<>();
                            list_title.add("学习");
                            list_title.add("模拟");
                            TabLayout2.setTabMode(TabLayout.MODE_FIXED);
                            TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(0)));
                            TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(1)));
                            adapter = new LearnCarAdapter(getSupportFragmentManager(), fragments, list_title);
                            myviewpager.setAdapter(adapter);
                            myviewpager.setOffscreenPageLimit(2);
                            TabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                @Override
                                public void onTabSelected(TabLayout.Tab tab) {
                                    if(tab.getCustomView()==null){
                                        tab.setCustomView(R.layout.custom_tab_layout_text);
                                    }
                                    TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                                    tabTextView.setTextColor(TabLayout2.getTabTextColors());
                                    tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
                                    if (tabTextView.getText().toString().trim().equals("学习")){
                                        tv_thembgm8.setBackgroundResource(R.drawable.tab_thempress);
                                        tv_thembgm9.setBackgroundResource(R.drawable.tab_themnormal);
                                    }else if (tabTextView.getText().toString().trim().equals("模拟")){
                                        tv_thembgm8.setBackgroundResource(R.drawable.tab_themnormal);
                                        tv_thembgm9.setBackgroundResource(R.drawable.tab_thempress);
                                    }
                                }
                                @Override
                                public void onTabUnselected(TabLayout.Tab tab) {
                                    if(tab.getCustomView()==null){
                                        tab.setCustomView(R.layout.custom_tab_layout_text);
                                    }
                                    TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                                    tabTextView.setTypeface(Typeface.DEFAULT);
                                }
                                @Override
                                public void onTabReselected(TabLayout.Tab tab) {

                                }
                            });
                        }else{
                            // Learn and examination: "学习" first, then "考试". The examination page
                            // gets its seven keys through b1.
                            if (tmenuMark1==1&&tmenuMark2!=1&&tmenuMark3!=1&&tmenuMark4==1){
                                fragments = new ArrayList<>();
                                LearnthematiclearningFragment learnthematiclearningFragment = new LearnthematiclearningFragment();
                                fragments.add(learnthematiclearningFragment);
                                ExaminationthematiclearningFragment examinationthematiclearningFragment = new ExaminationthematiclearningFragment();
                                fragments.add(examinationthematiclearningFragment);
                                Bundle b = new Bundle();
                                b.putInt("stId",stId);
                                b.putString("orgId",orgId);
                                b.putString("rolename",rolename);
                                b.putString("adId",adId);
                                b.putInt("position",position);
                                b.putInt("seqTMark",seqTMark);
                                b.putInt("reapplyMark",reapplyMark);
                                learnthematiclearningFragment.setArguments(b);
                                Bundle b1 = new Bundle();
                                b1.putInt("stId",stId);
                                b1.putString("orgId",orgId);
                                b1.putString("orgName",orgName);
                                b1.putString("rolename",rolename);
                                b1.putString("adId",adId);
                                b1.putInt("position",position);
                                b1.putInt("ihveMark",ihveMark);
                                examinationthematiclearningFragment.setArguments(b1);
                                list_title = new ArrayList<>();
                                list_title.add("学习");
                                list_title.add("考试");
                                TabLayout2.setTabMode(TabLayout.MODE_FIXED);
                                TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(0)));
                                TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(1)));
                                adapter = new LearnCarAdapter(getSupportFragmentManager(), fragments, list_title);
                                myviewpager.setAdapter(adapter);
                                myviewpager.setOffscreenPageLimit(2);
                                TabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                    @Override
                                    public void onTabSelected(TabLayout.Tab tab) {
                                        if(tab.getCustomView()==null){
                                            tab.setCustomView(R.layout.custom_tab_layout_text);
                                        }
                                        TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                                        tabTextView.setTextColor(TabLayout2.getTabTextColors());
                                        tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
                                        if (tabTextView.getText().toString().trim().equals("学习")){
                                            tv_thembgm8.setBackgroundResource(R.drawable.tab_thempress);
                                            tv_thembgm9.setBackgroundResource(R.drawable.tab_themnormal);
                                        }else if (tabTextView.getText().toString().trim().equals("考试")){
                                            tv_thembgm8.setBackgroundResource(R.drawable.tab_themnormal);
                                            tv_thembgm9.setBackgroundResource(R.drawable.tab_thempress);
                                        }
                                    }
                                    @Override
                                    public void onTabUnselected(TabLayout.Tab tab) {
                                        if(tab.getCustomView()==null){
                                            tab.setCustomView(R.layout.custom_tab_layout_text);
                                        }
                                        TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                                        tabTextView.setTypeface(Typeface.DEFAULT);
                                    }
                                    @Override
                                    public void onTabReselected(TabLayout.Tab tab) {

                                    }
                                });
                            }else{
                                // Exercises and test: the test page "模拟" comes first and "习题练习"
                                // second, so here tv_thembgm8 follows the test tab.
                                if (tmenuMark1!=1&&tmenuMark2==1&&tmenuMark3==1&&tmenuMark4!=1){
                                    fragments = new ArrayList<>();
                                    TestthematiclearningFragment testthematiclearningFragment = new TestthematiclearningFragment();
                                    fragments.add(testthematiclearningFragment);
                                    ExercisesthematiclearingFragment exercisesthematiclearingFragment = new ExercisesthematiclearingFragment();
                                    fragments.add(exercisesthematiclearingFragment);
                                    Bundle b = new Bundle();
                                    b.putInt("stId",stId);
                                    b.putString("orgId",orgId);
                                    testthematiclearningFragment.setArguments(b);
                                    Bundle b1 = new Bundle();
                                    b1.putInt("stId",stId);
                                    exercisesthematiclearingFragment.setArguments(b1);
                                    list_title = new ArrayList<>();
                                    list_title.add("模拟");
                                    list_title.add("习题练习");
                                    TabLayout2.setTabMode(TabLayout.MODE_FIXED);
                                    TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(0)));
                                    TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(1)));
                                    adapter = new LearnCarAdapter(getSupportFragmentManager(), fragments, list_title);
                                    myviewpager.setAdapter(adapter);
                                    myviewpager.setOffscreenPageLimit(2);
                                    TabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                        @Override
                                        public void onTabSelected(TabLayout.Tab tab) {
                                            if(tab.getCustomView()==null){
                                                tab.setCustomView(R.layout.custom_tab_layout_text);
                                            }
                                            TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                                            tabTextView.setTextColor(TabLayout2.getTabTextColors());
                                            tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
                                            if (tabTextView.getText().toString().trim().equals("模拟")){
                                                tv_thembgm8.setBackgroundResource(R.drawable.tab_thempress);
                                                tv_thembgm9.setBackgroundResource(R.drawable.tab_themnormal);
                                            }else if (tabTextView.getText().toString().trim().equals("习题练习")){
                                                tv_thembgm8.setBackgroundResource(R.drawable.tab_themnormal);
                                                tv_thembgm9.setBackgroundResource(R.drawable.tab_thempress);
                                            }
                                        }
                                        @Override
                                        public void onTabUnselected(TabLayout.Tab tab) {
                                            if(tab.getCustomView()==null){
                                                tab.setCustomView(R.layout.custom_tab_layout_text);
                                            }
                                            TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                                            tabTextView.setTypeface(Typeface.DEFAULT);
                                        }
                                        @Override
                                        public void onTabReselected(TabLayout.Tab tab) {

                                        }
                                    });
                                }else{
                                    // Exercises and examination: "考试" first, "习题练习" second. The
                                    // examination fragment is added to fragments first so its
                                    // position matches its title.
                                    if (tmenuMark1!=1&&tmenuMark2==1&&tmenuMark3!=1&&tmenuMark4==1){
                                        fragments = new ArrayList<>();
                                        ExaminationthematiclearningFragment examinationthematiclearningFragment = new ExaminationthematiclearningFragment();
                                        fragments.add(examinationthematiclearningFragment);
                                        ExercisesthematiclearingFragment exercisesthematiclearingFragment = new ExercisesthematiclearingFragment();
                                        fragments.add(exercisesthematiclearingFragment);
                                        Bundle b = new Bundle();
                                        b.putInt("stId",stId);
                                        b.putString("orgId",orgId);
                                        b.putString("orgName",orgName);
                                        b.putString("rolename",rolename);
                                        b.putString("adId",adId);
                                        b.putInt("position",position);
                                        b.putInt("ihveMark",ihveMark);
                                        examinationthematiclearningFragment.setArguments(b);
                                        Bundle b1 = new Bundle();
                                        b1.putInt("stId",stId);
                                        exercisesthematiclearingFragment.setArguments(b1);
                                        list_title = new ArrayList<>();
                                        list_title.add("考试");
                                        list_title.add("习题练习");
                                        TabLayout2.setTabMode(TabLayout.MODE_FIXED);
                                        TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(0)));
                                        TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(1)));
                                        adapter = new LearnCarAdapter(getSupportFragmentManager(), fragments, list_title);
                                        myviewpager.setAdapter(adapter);
                                        myviewpager.setOffscreenPageLimit(2);
                                        TabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                            @Override
                                            public void onTabSelected(TabLayout.Tab tab) {
                                                if(tab.getCustomView()==null){
                                                    tab.setCustomView(R.layout.custom_tab_layout_text);
                                                }
                                                TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                                                tabTextView.setTextColor(TabLayout2.getTabTextColors());
                                                tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
                                                if (tabTextView.getText().toString().trim().equals("考试")){
                                                    tv_thembgm8.setBackgroundResource(R.drawable.tab_thempress);
                                                    tv_thembgm9.setBackgroundResource(R.drawable.tab_themnormal);
                                                }else if (tabTextView.getText().toString().trim().equals("习题练习")){
                                                    tv_thembgm8.setBackgroundResource(R.drawable.tab_themnormal);
                                                    tv_thembgm9.setBackgroundResource(R.drawable.tab_thempress);
                                                }
                                            }
                                            @Override
                                            public void onTabUnselected(TabLayout.Tab tab) {
                                                if(tab.getCustomView()==null){
                                                    tab.setCustomView(R.layout.custom_tab_layout_text);
                                                }
                                                TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                                                tabTextView.setTypeface(Typeface.DEFAULT);
                                            }
                                            @Override
                                            public void onTabReselected(TabLayout.Tab tab) {

                                            }
                                        });
                                    }else{
                                        // Test and examination: "考试" first, "模拟" second. The
                                        // examination fragment is added before the test fragment
                                        // so the pages line up with the titles.
                                        if (tmenuMark1!=1&&tmenuMark2!=1&&tmenuMark3==1&&tmenuMark4==1){
                                            fragments = new ArrayList<>();
                                            ExaminationthematiclearningFragment examinationthematiclearningFragment = new ExaminationthematiclearningFragment();
                                            fragments.add(examinationthematiclearningFragment);
                                            TestthematiclearningFragment testthematiclearningFragment = new TestthematiclearningFragment();
                                            fragments.add(testthematiclearningFragment);
                                            Bundle b = new Bundle();
                                            b.putInt("stId",stId);
                                            b.putString("orgId",orgId);
                                            b.putString("orgName",orgName);
                                            b.putString("rolename",rolename);
                                            b.putString("adId",adId);
                                            b.putInt("position",position);
                                            b.putInt("ihveMark",ihveMark);
                                            examinationthematiclearningFragment.setArguments(b);
                                            Bundle b1 = new Bundle();
                                            b1.putInt("stId",stId);
                                            b1.putString("orgId",orgId);
                                            testthematiclearningFragment.setArguments(b1);
                                            list_title = new ArrayList<>();
                                            list_title.add("考试");
                                            list_title.add("模拟");
                                            TabLayout2.setTabMode(TabLayout.MODE_FIXED);
                                            TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(0)));
                                            TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(1)));
                                            adapter = new LearnCarAdapter(getSupportFragmentManager(), fragments, list_title);
                                            myviewpager.setAdapter(adapter);
                                            myviewpager.setOffscreenPageLimit(2);
                                            TabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                                @Override
                                                public void onTabSelected(TabLayout.Tab tab) {
                                                    if(tab.getCustomView()==null){
                                                        tab.setCustomView(R.layout.custom_tab_layout_text);
                                                    }
                                                    TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                                                    tabTextView.setTextColor(TabLayout2.getTabTextColors());
                                                    tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
                                                    if (tabTextView.getText().toString().trim().equals("考试")){
                                                        tv_thembgm8.setBackgroundResource(R.drawable.tab_thempress);
                                                        tv_thembgm9.setBackgroundResource(R.drawable.tab_themnormal);
                                                    }else if (tabTextView.getText().toString().trim().equals("模拟")){
                                                        tv_thembgm8.setBackgroundResource(R.drawable.tab_themnormal);
                                                        tv_thembgm9.setBackgroundResource(R.drawable.tab_thempress);
                                                    }
                                                }
                                                @Override
                                                public void onTabUnselected(TabLayout.Tab tab) {
                                                    if(tab.getCustomView()==null){
                                                        tab.setCustomView(R.layout.custom_tab_layout_text);
                                                    }
                                                    TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                                                    tabTextView.setTypeface(Typeface.DEFAULT);
                                                }
                                                @Override
                                                public void onTabReselected(TabLayout.Tab tab) {

                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Same linking step as in the single-page case, run after whichever pair
                    // branch matched.
                    TabLayout2.setupWithViewPager(myviewpager);
                    // Two tabs use TAB_MARGIN_DIP2 (35 dip) per side; at density 2.0 that is 70 px
                    // on each side of each tab.
                    setIndicator(this, TabLayout2, TAB_MARGIN_DIP2,TAB_MARGIN_DIP2);
                }else{
                    // Exactly three flags are 1, so exactly one is off. Each of the four checks
                    // below corresponds to one missing flag, so one of them always matches.
                    // le_thematic is the header shown.
                    if (marklist.size()==3){
                        le_thematic.setVisibility(View.VISIBLE);
                        le_thematic1.setVisibility(View.GONE);
                        le_thematic2.setVisibility(View.GONE);
                        le_thematic3.setVisibility(View.GONE);
                        TabLayout2.setVisibility(View.VISIBLE);
                        myviewpager.setVisibility(View.VISIBLE);
                        int tmenuMark1 = sp.getInt("tmenuMark", 0);
                        int tmenuMark2 = sp.getInt("qmenuMark", 0);
                        int tmenuMark3 = sp.getInt("peMenuMark", 0);
                        int tmenuMark4= sp.getInt("emenuMark", 0);
                        // Test flag off: "学习", "考试", "习题练习". An offscreen limit of 3 keeps all
                        // three pages alive once created.
                        if (tmenuMark1==1&&tmenuMark2==1&&tmenuMark3!=1&&tmenuMark4==1){
                            fragments = new ArrayList<>();
                            LearnthematiclearningFragment learnthematiclearningFragment = new LearnthematiclearningFragment();
                            fragments.add(learnthematiclearningFragment);
                            ExaminationthematiclearningFragment examinationthematiclearningFragment = new ExaminationthematiclearningFragment();
                            fragments.add(examinationthematiclearningFragment);
                            ExercisesthematiclearingFragment exercisesthematiclearingFragment = new ExercisesthematiclearingFragment();
                            fragments.add(exercisesthematiclearingFragment);
                            // Three separate bundles: b gives the learn page its seven keys, b1
                            // gives the examination page its seven, and b2 gives the exercises
                            // page stId only.
                            Bundle b = new Bundle();
                            b.putInt("stId",stId);
                            b.putString("orgId",orgId);
                            b.putString("rolename",rolename);
                            b.putString("adId",adId);
                            b.putInt("position",position);
                            b.putInt("seqTMark",seqTMark);
                            b.putInt("reapplyMark",reapplyMark);
                            learnthematiclearningFragment.setArguments(b);
                            Bundle b1 = new Bundle();
                            b1.putInt("stId",stId);
                            b1.putString("orgId",orgId);
                            b1.putString("orgName",orgName);
                            b1.putString("rolename",rolename);
                            b1.putString("adId",adId);
                            b1.putInt("position",position);
                            b1.putInt("ihveMark",ihveMark);
                            examinationthematiclearningFragment.setArguments(b1);
                            Bundle b2 = new Bundle();
                            b2.putInt("stId",stId);
                            exercisesthematiclearingFragment.setArguments(b2);
                            list_title = new ArrayList<>();
                            list_title.add("学习");
                            list_title.add("考试");
                            list_title.add("习题练习");
                            TabLayout2.setTabMode(TabLayout.MODE_FIXED);
                            TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(0)));
                            TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(1)));
                            TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(2)));
                            adapter = new LearnCarAdapter(getSupportFragmentManager(), fragments, list_title);
                            myviewpager.setAdapter(adapter);
                            myviewpager.setOffscreenPageLimit(3);
                            TabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                @Override
                                public void onTabSelected(TabLayout.Tab tab) {
                                    if(tab.getCustomView()==null){
                                        tab.setCustomView(R.layout.custom_tab_layout_text);
                                    }
                                    TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                                    tabTextView.setTextColor(TabLayout2.getTabTextColors());
                                    tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
                                    // The three decorations follow tab positions 0, 1 and 2:
                                    // tv_thembgm, tv_thembgm1 and tv_thembgm3. Selecting "考试", the
                                    // second tab here, presses tv_thembgm1 and resets the other
                                    // two.
                                    if (tabTextView.getText().toString().trim().equals("学习")){
                                        tv_thembgm.setBackgroundResource(R.drawable.tab_thempress);
                                        tv_thembgm1.setBackgroundResource(R.drawable.tab_themnormal);
                                        tv_thembgm3.setBackgroundResource(R.drawable.tab_themnormal);
                                    }else if (tabTextView.getText().toString().trim().equals("考试")){
                                        tv_thembgm.setBackgroundResource(R.drawable.tab_themnormal);
                                        tv_thembgm1.setBackgroundResource(R.drawable.tab_thempress);
                                        tv_thembgm3.setBackgroundResource(R.drawable.tab_themnormal);
                                    }else if (tabTextView.getText().toString().trim().equals("习题练习")){
                                        tv_thembgm.setBackgroundResource(R.drawable.tab_themnormal);
                                        tv_thembgm1.setBackgroundResource(R.drawable.tab_themnormal);
                                        tv_thembgm3.setBackgroundResource(R.drawable.tab_thempress);
                                    }
                                }
                                @Override
                                public void onTabUnselected(TabLayout.Tab tab) {
                                    if(tab.getCustomView()==null){
                                        tab.setCustomView(R.layout.custom_tab_layout_text);
                                    }
                                    TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                                    tabTextView.setTypeface(Typeface.DEFAULT);
                                }
                                @Override
                                public void onTabReselected(TabLayout.Tab tab) {

                                }
                            });
                        }else{
                            // Learn flag off: "考试", "模拟", "习题练习". The examination page comes first
                            // here.
                            if (tmenuMark1!=1&&tmenuMark2==1&&tmenuMark3==1&&tmenuMark4==1){
                                fragments = new ArrayList<>();
                                ExaminationthematiclearningFragment examinationthematiclearningFragment = new ExaminationthematiclearningFragment();
                                fragments.add(examinationthematiclearningFragment);
                                TestthematiclearningFragment testthematiclearningFragment = new TestthematiclearningFragment();
                                fragments.add(testthematiclearningFragment);
                                ExercisesthematiclearingFragment exercisesthematiclearingFragment = new ExercisesthematiclearingFragment();
                                fragments.add(exercisesthematiclearingFragment);
                                Bundle b = new Bundle();
                                b.putInt("stId",stId);
                                b.putString("orgId",orgId);
                                b.putString("orgName",orgName);
                                b.putString("rolename",rolename);
                                b.putString("adId",adId);
                                b.putInt("position",position);
                                b.putInt("ihveMark",ihveMark);
                                examinationthematiclearningFragment.setArguments(b);
                                Bundle b1 = new Bundle();
                                b1.putInt("stId",stId);
                                b1.putString("orgId",orgId);
                                testthematiclearningFragment.setArguments(b1);
                                Bundle b2 = new Bundle();
                                b2.putInt("stId",stId);
                                exercisesthematiclearingFragment.setArguments(b2);
                                list_title = new ArrayList<>();
                                list_title.add("考试");
                                list_title.add("模拟");
                                list_title.add("习题练习");
                                TabLayout2.setTabMode(TabLayout.MODE_FIXED);
                                TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(0)));
                                TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(1)));
                                TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(2)));
                                adapter = new LearnCarAdapter(getSupportFragmentManager(), fragments, list_title);
                                myviewpager.setAdapter(adapter);
                                myviewpager.setOffscreenPageLimit(3);
                                TabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                    @Override
                                    public void onTabSelected(TabLayout.Tab tab) {
                                        if(tab.getCustomView()==null){
                                            tab.setCustomView(R.layout.custom_tab_layout_text);
                                        }
                                        TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                                        tabTextView.setTextColor(TabLayout2.getTabTextColors());
                                        tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
                                        // Here "考试" is the first tab, so it presses tv_thembgm
                                        // rather than tv_thembgm1 as in the branch above. Each
                                        // branch maps its own titles to positions.
                                        if (tabTextView.getText().toString().trim().equals("考试")){
                                            tv_thembgm.setBackgroundResource(R.drawable.tab_thempress);
                                            tv_thembgm1.setBackgroundResource(R.drawable.tab_themnormal);
                                            tv_thembgm3.setBackgroundResource(R.drawable.tab_themnormal);
                                        }else if (tabTextView.getText().toString().trim().equals("模拟")){
                                            tv_thembgm.setBackgroundResource(R.drawable.tab_themnormal);
                                            tv_thembgm1.setBackgroundResource(R.drawable.tab_thempress);
                                            tv_thembgm3.setBackgroundResource(R.drawable.tab_themnormal);
                                        }else if (tabTextView.getText().toString().trim().equals("习题练习")){
                                            tv_thembgm.setBackgroundResource(R.drawable.tab_themnormal);
                                            tv_thembgm1.setBackgroundResource(R.drawable.tab_themnormal);
                                            tv_thembgm3.setBackgroundResource(R.drawable.tab_thempress);
                                        }
                                    }
                                    @Override
                                    public void onTabUnselected(TabLayout.Tab tab) {
                                        if(tab.getCustomView()==null){
                                            tab.setCustomView(R.layout.custom_tab_layout_text);
                                        }
                                        TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                                        tabTextView.setTypeface(Typeface.DEFAULT);
                                    }
                                    @Override
                                    public void onTabReselected(TabLayout.Tab tab) {

                                    }
                                });

                            }else{
                                // Exercises flag off: "学习", "考试", "模拟".
                                if (tmenuMark1==1&&tmenuMark2!=1&&tmenuMark3==1&&tmenuMark4==1){
                                    fragments = new ArrayList<>();
                                    LearnthematiclearningFragment learnthematiclearningFragment = new LearnthematiclearningFragment();
                                    fragments.add(learnthematiclearningFragment);
                                    ExaminationthematiclearningFragment examinationthematiclearningFragment = new ExaminationthematiclearningFragment();
                                    fragments.add(examinationthematiclearningFragment);
                                    TestthematiclearningFragment testthematiclearningFragment = new TestthematiclearningFragment();
                                    fragments.add(testthematiclearningFragment);
                                    Bundle b = new Bundle();
                                    b.putInt("stId",stId);
                                    b.putString("orgId",orgId);
                                    b.putString("rolename",rolename);
                                    b.putString("adId",adId);
                                    b.putInt("position",position);
                                    b.putInt("seqTMark",seqTMark);
                                    b.putInt("reapplyMark",reapplyMark);
                                    learnthematiclearningFragment.setArguments(b);
                                    Bundle b1 = new Bundle();
                                    b1.putInt("stId",stId);
                                    b1.putString("orgId",orgId);
                                    b1.putString("orgName",orgName);
                                    b1.putString("rolename",rolename);
                                    b1.putString("adId",adId);
                                    b1.putInt("position",position);
                                    b1.putInt("ihveMark",ihveMark);
                                    examinationthematiclearningFragment.setArguments(b1);
                                    Bundle b2 = new Bundle();
                                    b2.putInt("stId",stId);
                                    b2.putString("orgId",orgId);
                                    testthematiclearningFragment.setArguments(b2);
                                    list_title = new ArrayList<>();
                                    list_title.add("学习");
                                    list_title.add("考试");
                                    list_title.add("模拟");
                                    TabLayout2.setTabMode(TabLayout.MODE_FIXED);
                                    TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(0)));
                                    TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(1)));
                                    TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(2)));
                                    adapter = new LearnCarAdapter(getSupportFragmentManager(), fragments, list_title);
                                    myviewpager.setAdapter(adapter);
                                    myviewpager.setOffscreenPageLimit(3);
                                    TabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                        @Override
                                        public void onTabSelected(TabLayout.Tab tab) {
                                            if(tab.getCustomView()==null){
                                                tab.setCustomView(R.layout.custom_tab_layout_text);
                                            }
                                            TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                                            tabTextView.setTextColor(TabLayout2.getTabTextColors());
                                            tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
                                            if (tabTextView.getText().toString().trim().equals("学习")){
                                                tv_thembgm.setBackgroundResource(R.drawable.tab_thempress);
                                                tv_thembgm1.setBackgroundResource(R.drawable.tab_themnormal);
                                                tv_thembgm3.setBackgroundResource(R.drawable.tab_themnormal);
                                            }else if (tabTextView.getText().toString().trim().equals("考试")){
                                                tv_thembgm.setBackgroundResource(R.drawable.tab_themnormal);
                                                tv_thembgm1.setBackgroundResource(R.drawable.tab_thempress);
                                                tv_thembgm3.setBackgroundResource(R.drawable.tab_themnormal);
                                            }else if (tabTextView.getText().toString().trim().equals("模拟")){
                                                tv_thembgm.setBackgroundResource(R.drawable.tab_themnormal);
                                                tv_thembgm1.setBackgroundResource(R.drawable.tab_themnormal);
                                                tv_thembgm3.setBackgroundResource(R.drawable.tab_thempress);
                                            }
                                        }
                                        @Override
                                        public void onTabUnselected(TabLayout.Tab tab) {
                                            if(tab.getCustomView()==null){
                                                tab.setCustomView(R.layout.custom_tab_layout_text);
                                            }
                                            TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                                            tabTextView.setTypeface(Typeface.DEFAULT);
                                        }
                                        @Override
                                        public void onTabReselected(TabLayout.Tab tab) {

                                        }
                                    });

                                }else{
                                    // Examination flag off: "学习", "模拟", "习题练习".
                                    if (tmenuMark1==1&&tmenuMark2==1&&tmenuMark3==1&&tmenuMark4!=1){
                                        fragments = new ArrayList<>();
                                        LearnthematiclearningFragment learnthematiclearningFragment = new LearnthematiclearningFragment();
                                        fragments.add(learnthematiclearningFragment);
                                        TestthematiclearningFragment testthematiclearningFragment = new TestthematiclearningFragment();
                                        fragments.add(testthematiclearningFragment);
                                        ExercisesthematiclearingFragment exercisesthematiclearingFragment = new ExercisesthematiclearingFragment();
                                        fragments.add(exercisesthematiclearingFragment);
                                        Bundle b = new Bundle();
                                        b.putInt("stId",stId);
                                        b.putString("orgId",orgId);
                                        b.putString("rolename",rolename);
                                        b.putString("adId",adId);
                                        b.putInt("position",position);
                                        b.putInt("seqTMark",seqTMark);
                                        b.putInt("reapplyMark",reapplyMark);
                                        learnthematiclearningFragment.setArguments(b);
                                        Bundle b1 = new Bundle();
                                        b1.putInt("stId",stId);
                                        b1.putString("orgId",orgId);
                                        testthematiclearningFragment.setArguments(b1);
                                        Bundle b2 = new Bundle();
                                        b2.putInt("stId",stId);
                                        exercisesthematiclearingFragment.setArguments(b2);
                                        list_title = new ArrayList<>();
                                        list_title.add("学习");
                                        list_title.add("模拟");
                                        list_title.add("习题练习");
                                        TabLayout2.setTabMode(TabLayout.MODE_FIXED);
                                        TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(0)));
                                        TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(1)));
                                        TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(2)));
                                        adapter = new LearnCarAdapter(getSupportFragmentManager(), fragments, list_title);
                                        myviewpager.setAdapter(adapter);
                                        myviewpager.setOffscreenPageLimit(3);
                                        TabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                            @Override
                                            public void onTabSelected(TabLayout.Tab tab) {
                                                if(tab.getCustomView()==null){
                                                    tab.setCustomView(R.layout.custom_tab_layout_text);
                                                }
                                                TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                                                tabTextView.setTextColor(TabLayout2.getTabTextColors());
                                                tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
                                                if (tabTextView.getText().toString().trim().equals("学习")){
                                                    tv_thembgm.setBackgroundResource(R.drawable.tab_thempress);
                                                    tv_thembgm1.setBackgroundResource(R.drawable.tab_themnormal);
                                                    tv_thembgm3.setBackgroundResource(R.drawable.tab_themnormal);
                                                }else if (tabTextView.getText().toString().trim().equals("模拟")){
                                                    tv_thembgm.setBackgroundResource(R.drawable.tab_themnormal);
                                                    tv_thembgm1.setBackgroundResource(R.drawable.tab_thempress);
                                                    tv_thembgm3.setBackgroundResource(R.drawable.tab_themnormal);
                                                }else if (tabTextView.getText().toString().trim().equals("习题练习")){
                                                    tv_thembgm.setBackgroundResource(R.drawable.tab_themnormal);
                                                    tv_thembgm1.setBackgroundResource(R.drawable.tab_themnormal);
                                                    tv_thembgm3.setBackgroundResource(R.drawable.tab_thempress);
                                                }
                                            }
                                            @Override
                                            public void onTabUnselected(TabLayout.Tab tab) {
                                                if(tab.getCustomView()==null){
                                                    tab.setCustomView(  R.layout.custom_tab_layout_text);
                                                }
                                                TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                                                tabTextView.setTypeface(Typeface.DEFAULT);
                                            }
                                            @Override
                                            public void onTabReselected(TabLayout.Tab tab) {

                                            }
                                        });
                                    }
                                }
                            }
                        }
                        // Same linking step, run after whichever three-page branch matched.
                        TabLayout2.setupWithViewPager(myviewpager);
                        // Three tabs use TAB_MARGIN_DIP (25 dip) per side, e.g. 50 px at density
                        // 2.0.
                        setIndicator(this, TabLayout2, TAB_MARGIN_DIP,TAB_MARGIN_DIP);
                    }else{
                        // All four flags are 1. Only one combination is possible, so no preference
                        // re-read or flag check is done here, and le_thematic1 is the header
                        // shown.
                        if (marklist.size()==4){
                            le_thematic.setVisibility(View.GONE);
                            le_thematic1.setVisibility(View.VISIBLE);
                            le_thematic2.setVisibility(View.GONE);
                            le_thematic3.setVisibility(View.GONE);
                            TabLayout2.setVisibility(View.VISIBLE);
                            myviewpager.setVisibility(View.VISIBLE);
                            // All four pages, in the fixed order learn, examination, test,
                            // exercises, each with the same argument keys as in the smaller
                            // branches.
                            fragments = new ArrayList<>();
                            LearnthematiclearningFragment learnthematiclearningFragment = new LearnthematiclearningFragment();
                            fragments.add(learnthematiclearningFragment);
                            ExaminationthematiclearningFragment examinationthematiclearningFragment = new ExaminationthematiclearningFragment();
                            fragments.add(examinationthematiclearningFragment);
                            TestthematiclearningFragment testthematiclearningFragment = new TestthematiclearningFragment();
                            fragments.add(testthematiclearningFragment);
                            ExercisesthematiclearingFragment exercisesthematiclearingFragment = new ExercisesthematiclearingFragment();
                            fragments.add(exercisesthematiclearingFragment);
                            Bundle b = new Bundle();
                            b.putInt("stId",stId);
                            b.putString("orgId",orgId);
                            b.putString("rolename",rolename);
                            b.putString("adId",adId);
                            b.putInt("position",position);
                            b.putInt("seqTMark",seqTMark);
                            b.putInt("reapplyMark",reapplyMark);
                            learnthematiclearningFragment.setArguments(b);
                            Bundle b1 = new Bundle();
                            b1.putInt("stId",stId);
                            b1.putString("orgId",orgId);
                            b1.putString("orgName",orgName);
                            b1.putString("rolename",rolename);
                            b1.putString("adId",adId);
                            b1.putInt("position",position);
                            b1.putInt("ihveMark",ihveMark);
                            examinationthematiclearningFragment.setArguments(b1);
                            Bundle b2 = new Bundle();
                            b2.putInt("stId",stId);
                            b2.putString("orgId",orgId);
                            testthematiclearningFragment.setArguments(b2);
                            Bundle b3 = new Bundle();
                            b3.putInt("stId",stId);
                            exercisesthematiclearingFragment.setArguments(b3);
                            // Title order matches the fragment order above. It also fixes which
                            // decoration each title presses: "学习" presses tv_thembgm4 and "习题练习"
                            // presses tv_thembgm7.
                            list_title = new ArrayList<>();
                            list_title.add("学习");
                            list_title.add("考试");
                            list_title.add("模拟");
                            list_title.add("习题练习");
                            TabLayout2.setTabMode(TabLayout.MODE_FIXED);
                            TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(0)));
                            TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(1)));
                            TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(2)));
                            TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(3)));
                            adapter = new LearnCarAdapter(getSupportFragmentManager(), fragments, list_title);
                            myviewpager.setAdapter(adapter);
                            // A limit of 4 with four pages keeps every page alive once created.
                            myviewpager.setOffscreenPageLimit(4);
                            TabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                @Override
                                public void onTabSelected(TabLayout.Tab tab) {
                                    if(tab.getCustomView()==null){
                                        tab.setCustomView(R.layout.custom_tab_layout_text);
                                    }
                                    TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                                    tabTextView.setTextColor(TabLayout2.getTabTextColors());
                                    tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
                                    // tv_thembgm4 to tv_thembgm7 follow tabs 0 to 3; exactly one
                                    // of them is pressed after each selection.
                                    if (tabTextView.getText().toString().trim().equals("学习")){
                                        tv_thembgm4.setBackgroundResource(R.drawable.tab_thempress);
                                        tv_thembgm5.setBackgroundResource(R.drawable.tab_themnormal);
                                        tv_thembgm6.setBackgroundResource(R.drawable.tab_themnormal);
                                        tv_thembgm7.setBackgroundResource(R.drawable.tab_themnormal);
                                    }else if (tabTextView.getText().toString().trim().equals("考试")){
                                        tv_thembgm4.setBackgroundResource(R.drawable.tab_themnormal);
                                        tv_thembgm5.setBackgroundResource(R.drawable.tab_thempress);
                                        tv_thembgm6.setBackgroundResource(R.drawable.tab_themnormal);
                                        tv_thembgm7.setBackgroundResource(R.drawable.tab_themnormal);
                                    }else if (tabTextView.getText().toString().trim().equals("模拟")){
                                        tv_thembgm4.setBackgroundResource(R.drawable.tab_themnormal);
                                        tv_thembgm5.setBackgroundResource(R.drawable.tab_themnormal);
                                        tv_thembgm6.setBackgroundResource(R.drawable.tab_thempress);
                                        tv_thembgm7.setBackgroundResource(R.drawable.tab_themnormal);
                                    }else if (tabTextView.getText().toString().trim().equals("习题练习")){
                                        tv_thembgm4.setBackgroundResource(R.drawable.tab_themnormal);
                                        tv_thembgm5.setBackgroundResource(R.drawable.tab_themnormal);
                                        tv_thembgm6.setBackgroundResource(R.drawable.tab_themnormal);
                                        tv_thembgm7.setBackgroundResource(R.drawable.tab_thempress);
                                    }
                                }
                                @Override
                                public void onTabUnselected(TabLayout.Tab tab) {
                                    // Same reset as in the other listeners: the tab loses its bold
                                    // typeface, and the decoration backgrounds wait for the next
                                    // onTabSelected.
                                    if (tab.getCustomView()==null){
                                        tab.setCustomView(R.layout.custom_tab_layout_text);
                                    }
                                    TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                                    tabTextView.setTypeface(Typeface.DEFAULT);
                                }
                                @Override
                                public void onTabReselected(TabLayout.Tab tab) {

                                }
                            });
                            // Unlike the other counts, linking and margin setup sit inside this
                            // branch, which is the only one for four flags.
                            TabLayout2.setupWithViewPager(myviewpager);
                            // Four tabs use TAB_MARGIN_DIP1 (15 dip) per side, e.g. 45 px at
                            // density 3.0.
                            setIndicator(this, TabLayout2, TAB_MARGIN_DIP1,TAB_MARGIN_DIP1);
                        }
                    }
                }
            }
        }
    }
    /**
     * One entry per flag equal to 1, filled in initData. Its initializer runs when the activity
     * object is constructed, before initData, even though it is declared after that method.
     */
    ArrayList<Integer> marklist = new ArrayList<>();

    /**
     * Uses reflection to reach the TabLayout's container of tab views and gives every tab an equal
     * share of the width minus the given side margins. leftDip and rightDip are in dip and
     * converted with the window's display density. Only tabs present at the call are changed, so
     * it runs after the tabs are built.
     */
    public static void setIndicator(Context context, TabLayout tabs, int leftDip, int rightDip) {
        // getDeclaredField searches only the exact runtime class and not its superclasses, so the
        // lookup needs tabs to be an instance of the class that declares the field.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // Reads the field named slidingTabIndicator. Exceptions here and in the get below are
            // only printed, and the loop needs both the field and its LinearLayout value.
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        // Lets get read the field even though it is not public.
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            // Reads the field's value on this tab row, cast to LinearLayout; the loop below treats
            // each of its children as one tab view.
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Converts dip to px by multiplying by density and truncating: 25 dip at density 2.75
        // gives 68.75, stored as 68.
        int left = (int) (getDisplayMetrics(context).density * leftDip);
        int right = (int) (getDisplayMetrics(context).density * rightDip);
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Clears the tab view's own padding so that only the margins set below narrow it.
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 makes the container split its free width equally. For example,
            // four tabs on a 1080 px row with 45 px per side leave 1080 − 360 = 720 px, or 180 px
            // per tab.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            // Replaces the tab view's layout params entirely, so none of its earlier params are
            // kept.
            child.setLayoutParams(params);
            // Requests a redraw of the tab view; setLayoutParams already requests a new layout
            // pass.
            child.invalidate();
        }
    }

    /**
     * 获取屏幕显示参数
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        // Fills a new DisplayMetrics from the default display of the context's window manager;
        // setIndicator calls this once for each margin.
        DisplayMetrics metric = new DisplayMetrics();
        // The cast needs an Activity context, and any other Context type throws ClassCastException
        // here. setIndicator is passed the activity itself.
        WindowManager wm = ((Activity)context).getWindowManager();
        wm.getDefaultDisplay().getMetrics(metric);
        return metric;
    }

    /**
     * 单位转换：dp to px
     */
    public static float getPXfromDP(float dp,Context context) {
        // Converts dp to pixels using the resources' display metrics instead of the window's, so
        // any Context works here.
        Resources r = context.getResources();
        // applyDimension with COMPLEX_UNIT_DIP multiplies dp by density: 16 dp at density 2.5
        // returns 40.0f, without rounding.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return px;
    }

    /**
     * Empty: all content for this screen comes from the intent extras handled in initData.
     */
    @Override
    public void requestData() {

    }

}
