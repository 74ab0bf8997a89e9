/*
 * Builds a tabbed screen from a view binding. The pager gets its pages from
 * `SectionsPagerAdapter`, the tab strip mirrors the pager, and the title bar's back arrow closes
 * the activity.
 */
package com.dalvino.qyd.ui.home.activity.krtc;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvino.qyd.databinding.ActivityTabVedioCheckBinding;
import com.dalvino.qyd.ui.home.activity.krtc.ui.main.vediocheck.SectionsPagerAdapter;
import com.hjq.bar.OnTitleBarListener;

/**
 * 视频检查（首页）：本地视频、云端视频两个标签页
 */
public class TabVedioCheckActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTabVedioCheckBinding binding = ActivityTabVedioCheckBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The pager needs its adapter before `setupWithViewPager`, because the tabs are built from
        // that adapter's pages and titles.
        binding.viewPager.setAdapter(new SectionsPagerAdapter(this, getSupportFragmentManager()));
        binding.tabs.setupWithViewPager(binding.viewPager);
        binding.mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Only the left arrow acts; title and right-side taps are deliberately empty.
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
