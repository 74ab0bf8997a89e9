/*
 * Hosts two PCRWFragment pages in a ViewPager2 with matching tabs, both created for the orgId read
 * from the intent. The titles list and the fragments list are filled in the same order, so the tab
 * at position n shows titles[n] above the fragment built with index n. Adding a page means adding
 * to both lists at the same index. The title bar's left button closes the screen.
 */
package com.dalvino.qyd.ui.home.activity.pcyh;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.dalvino.qyd.R;
import com.dalvino.qyd.adapter.fragment.PCRWFragmentAdapter;
import com.dalvino.qyd.ui.base.BaseActivity;
import com.dalvino.qyd.ui.home.fragment.PCRWFragment;

import java.util.ArrayList;
import java.util.List;

public class PCRWActivity extends BaseActivity {
    private TitleBar mTitleBar_yhpc;
    private TabLayout tablayout;
    private ViewPager2 viewPager2;
    /**
     * Empty when the intent carries no orgId extra. It is passed unchanged to both fragments.
     */
    String orgId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pcrwactivity);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("orgId")) {
                orgId = extras.getString("orgId");
            }
        }
        mTitleBar_yhpc = findViewById(R.id.mTitleBar_yhpc);
        tablayout = findViewById(R.id.tablayout);
        viewPager2 = findViewById(R.id.view_pager2);
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("日常隐患排查任务");
        titles.add("作业隐患排查任务");
        // The first argument differs per page, 0 and then 1, in the same order as the titles
        // above.
        fragments.add(PCRWFragment.newInstance(0, orgId));
        fragments.add(PCRWFragment.newInstance(1, orgId));
        PCRWFragmentAdapter pcrWFragmentAdapter = new PCRWFragmentAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
        viewPager2.setAdapter(pcrWFragmentAdapter);
        // attach links the tabs to the pager. onConfigureTab indexes titles by page position, so
        // titles needs at least as many entries as the fragments list.
        new TabLayoutMediator(tablayout, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(titles.get(position));
            }
        }).attach();
        mTitleBar_yhpc.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

    }

}
