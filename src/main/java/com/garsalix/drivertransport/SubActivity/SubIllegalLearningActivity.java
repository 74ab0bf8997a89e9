/*
 * Shows a learning screen for one record identified by uvtSn, with two fragment pages, a tab bar
 * and a title picked from the launch extras. initData builds the pages, passes uvtSn to each,
 * links the tabs and spaces them by reflection, then starts two independent requests.
 * getLearnClass fetches its rows directly with OkGo and reveals acSubIllegalView1 if any come
 * back. getAddClass goes through Login, whose result arrives in onSuccess with tag 1 and reveals
 * acSubIllegalView2 when it has rows. The two replies may land in either order, since each touches
 * only its own view.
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

import com.alibaba.fastjson.JSON;
import com.android.frame.http.OkGoUtil;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.adapter.LearnPagerAdapter;
import com.garsalix.drivertransport.bean.AddittionCourseBean;
import com.garsalix.drivertransport.bean.ClassLearningBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.illegallearningfragment.AdditionalCoursesFragment;
import com.garsalix.drivertransport.illegallearningfragment.ClassLearningFragment;
import com.githang.statusbar.StatusBarCompat;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SubIllegalLearningActivity extends TwoBaseAty {

    TabLayout TabLayout1;
    TextView title;
    /**
     * Made visible only when the getLearnClass request returns at least one row; its starting
     * visibility comes from the layout.
     */
    View acSubIllegalView1;
    /**
     * Made visible only when the tag-1 response handled in onSuccess has at least one row.
     */
    View acSubIllegalView2;
    ViewPager myviewpager;
    private ArrayList<String> list_title;
    /**
     * Identifier from the extras, used as both fragments' argument and in both requests.
     */
    private int uvtSn;
    /**
     * 35 dp per side, e.g. 105 px at density 3.0.
     */
    private int TAB_MARGIN_DIP = 35;
    /**
     * Fixed values that getAddClass sends with uvtSn; nothing in this class changes them.
     */
    private int firstIndex = 1;
    private int pageSize = 100;

    private LearnPagerAdapter adapter;
    private ArrayList<Fragment> fragments;


    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_illegal_learning;
    }

    @Override
    public void requestData() {


    }

    @Override
    public void initData() {
        TabLayout1 = findViewById(R.id.tab_FindFragment_title1);
        title = findViewById(R.id.title);
        acSubIllegalView1 = findViewById(R.id.ac_subIllegal_view1);
        acSubIllegalView2 = findViewById(R.id.ac_subIllegal_view2);
        myviewpager = findViewById(R.id.myviewpager);

        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));

        ImageView img_illegalback=findViewById(R.id.img_illegalback);
        img_illegalback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Bundle bundle = getIntent().getExtras();
        uvtSn = bundle.getInt("uvtSn");
        // Any value other than "homeFgt" selects the second title text.
        String jumpType = bundle.getString("jumpType");
        if (jumpType.equals("homeFgt"))
            title.setText("违章学习");
        else
            title.setText("信用修复课程学习");

        // Page 0 is ClassLearningFragment and page 1 AdditionalCoursesFragment, in the same order
        // as list_title.
        fragments = new ArrayList<>();
        ClassLearningFragment classLearningFragment = new ClassLearningFragment();
        fragments.add(classLearningFragment);
        AdditionalCoursesFragment additionalCoursesFragment = new AdditionalCoursesFragment();
        fragments.add(additionalCoursesFragment);

        // Each fragment gets its own bundle carrying only uvtSn, set before the adapter adds the
        // fragments.
        Bundle bundle1 = new Bundle();
        bundle1.putInt("uvtSn", uvtSn);
        classLearningFragment.setArguments(bundle1);


        Bundle bundle2 = new Bundle();
        bundle2.putInt("uvtSn", uvtSn);
        additionalCoursesFragment.setArguments(bundle2);


        list_title = new ArrayList<>();
        list_title.add("学习类别");
        list_title.add("附加课程");

        TabLayout1.setTabMode(TabLayout.MODE_FIXED);
        TabLayout1.addTab(TabLayout1.newTab().setText(list_title.get(0)));
        TabLayout1.addTab(TabLayout1.newTab().setText(list_title.get(1)));
        adapter = new LearnPagerAdapter(getSupportFragmentManager(), fragments, list_title);
        myviewpager.setAdapter(adapter);
        // Requires the adapter to be set first; the tabs are then taken from it and kept in step
        // with swipes.
        TabLayout1.setupWithViewPager(myviewpager);
        setIndicator(SubIllegalLearningActivity.this, TabLayout1, TAB_MARGIN_DIP, TAB_MARGIN_DIP);

        // Both requests start after the pages are set up, and neither waits for the other.
        getLearnClass();
        getAddClass();
    }

    /**
     * leftDip：左边距，单位dp
     * rightDip：右边距，单位dp
     */
    public void setIndicator(Context mContext, TabLayout tabs, int leftDip, int rightDip) {
        // getDeclaredField only checks the exact runtime class, so the lookup works only when tabs
        // is a TabLayout itself.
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
            // Private field read after setAccessible; the result is the LinearLayout whose
            // children are the tab views.
            ll_tab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // The int cast truncates: 35 dp at density 1.5 gives 52.5, stored as 52.
        int left = (int) (getDisplayMetrics(mContext).density * leftDip);
        int right = (int) (getDisplayMetrics(mContext).density * rightDip);

        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Zero width with weight 1 gives every tab the same share, and the margins narrow each
            // tab within it.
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
        // mContext must be an Activity for the cast; each call fills a fresh metrics object.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * Untruncated dp-to-px conversion: 35 dp at density 1.5 returns 52.5.
     */
    public float getPXfromDP(float dp, Context mContext) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, mContext.getResources().getDisplayMetrics());
    }

    @Override
    public void onSuccess(String t, Call call, Response response, int tag) {
        super.onSuccess(t, call, response, tag);
        if (tag == 1) { //附加课程判断
            AddittionCourseBean addittionCourseBean = JSON.parseObject(t, AddittionCourseBean.class);
            List<AddittionCourseBean.RowsBean> rows = addittionCourseBean.getRows();
            // A non-empty row list is the only condition that reveals the second view; an empty
            // list leaves it as it was.
            if (rows.size() > 0)
                acSubIllegalView2.setVisibility(View.VISIBLE);

        }
    }

    private void getLearnClass() {
        OkGoUtil.getInstance();
        // GET on BASE_URL plus the path and uvtSn, e.g. uvtSn 7 gives a URL ending in "query/7";
        // tag(this) groups the request under this activity.
        GetRequest res = OkGoUtil.get(AppInterfaceConfig.BASE_URL + "course/userViolationTCourse/query/" + uvtSn)
                .tag(this);
        res.execute(new StringCallback() {
            @Override
            public void onSuccess(String response, Call call, Response response2) {
                // The body is parsed with fastjson into ClassLearningBean, and only the row count
                // is used.
                ClassLearningBean bean = JSON.parseObject(response, ClassLearningBean.class);
                List<ClassLearningBean.RowsBean> rows = bean.getRows();
                if (rows.size() > 0)
                    acSubIllegalView1.setVisibility(View.VISIBLE);

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });

    }

    private void getAddClass() { //1=附加课程判断
        // Delegates to Login, passing this activity as the receiver and 1 as the tag that
        // onSuccess checks.
        Login login = new Login();
        login.getIllegalAdditionData(uvtSn, firstIndex, pageSize, this, 1);
    }
}
