/*
 * Hosts a two-tab pager titled 录入隐患 and 离线保存隐患: tab 0 is an SHPLryhFragment and tab 1 an
 * SHPLxbcFragment, both built from the orgId extra. SlidingTabLayout is bound to the ViewPager so
 * tabs and pages stay in step, and selecting tab 1 calls onResumeData on its fragment. The
 * activity also requests missing audio, network and storage permissions on start. It handles
 * picture-permission results that arrive under request code 1.
 */
package com.dalvino.qyd.ui.home.activity.shp;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.dalvino.qyd.R;
import com.dalvino.qyd.adapter.ShpPagerAdapter;
import com.dalvino.qyd.ui.base.BaseActivity;
import com.dalvino.qyd.ui.home.fragment.SHPLryhFragment;
import com.dalvino.qyd.ui.home.fragment.SHPLxbcFragment;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.manager.PictureCacheManager;

import java.util.ArrayList;
import java.util.List;

public class SHPTabActivity extends BaseActivity {
    private TitleBar mTitleBar_shp;
    private SlidingTabLayout tabs;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shptab);
        // getExtras() is used without a null check, so the activity expects to be started with
        // extras; orgId stays null when the key is absent.
        Bundle bundle = getIntent().getExtras();
        String orgId = null;
        if (bundle.containsKey("orgId")) {
            orgId = bundle.getString("orgId");
        }

        List<String> titles = new ArrayList<>();
        titles.add("录入隐患");
        titles.add("离线保存隐患");

        List<Fragment> fragmentList = new ArrayList<>();
        // The arguments -1 and 0 differ from those ShpLXBCXQActivity passes to the same fragment
        // class: its position extra and 1.
        fragmentList.add(SHPLryhFragment.newInstance(orgId, -1, 0));
        fragmentList.add(SHPLxbcFragment.newInstance(orgId));

        // Titles and fragments are paired by index, so both lists must keep the same order and
        // length.
        ShpPagerAdapter adapter = new ShpPagerAdapter(this, getSupportFragmentManager(), titles, fragmentList);
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(adapter);

        mTitleBar_shp = findViewById(R.id.mTitleBar_shp);
        tabs = findViewById(R.id.tab_layout);
        // setViewPager comes after setAdapter because the tab layout builds its tabs from the
        // pager's adapter.
        tabs.setViewPager(viewPager);
        mTitleBar_shp.setOnTitleBarListener(new OnTitleBarListener() {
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
        initPermission();
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Log.v("a", "------------------------->>>>   onTabSelect position: " + position);
                // The cast relies on fragmentList holding the SHPLxbcFragment at index 1;
                // onResumeData is called each time that tab is selected.
                if (position == 1) {
                    ((SHPLxbcFragment)fragmentList.get(position)).onResumeData();
                }
            }

            @Override
            public void onTabReselect(int position) {
                Log.v("a", "------------------------->>>>   onTabReselect: ");
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Log.v("a", "------------------------->>>>   onPageSelected: ");

            }
        });


    }

    /**
     * Switches the visible tab by index, 0 for entry and 1 for the offline list; the pager follows
     * the tab layout.
     */
    public void goShopping(int index) {
        tabs.setCurrentTab(index);
    }

    /**
     * Batches only the ungranted permissions into one request with code 123.
     */
    private void initPermission() {
        String[] permissions = {
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        ArrayList<String> toApplyList = new ArrayList<String>();

        for (String perm : permissions) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, perm)) {
                toApplyList.add(perm);
                // 进入到这里代表没有权限.
            }
        }
        String tmpList[] = new String[toApplyList.size()];
        if (!toApplyList.isEmpty()) {
            ActivityCompat.requestPermissions(this, toApplyList.toArray(tmpList), 123);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //容错处理选择图片视频
        switch (requestCode) {
            // Only request code 1 is acted on; other codes, such as 123 from initPermission, fall
            // through. Each grant result is handled on its own, so two granted entries clear the
            // image cache directory twice, and each denied entry shows its own toast.
            case 1:
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        PictureCacheManager.deleteCacheDirFile(this, PictureMimeType.ofImage());
                    } else {
                        Toast.makeText(SHPTabActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }

    }

}
