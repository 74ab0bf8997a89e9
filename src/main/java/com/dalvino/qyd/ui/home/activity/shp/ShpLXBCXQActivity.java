/*
 * Shows a single SHPLryhFragment as a full page, built from an orgId and a list position read from
 * the launching intent's extras. The title bar's left button closes the page. Missing permissions
 * are requested after the fragment transaction is committed.
 */
package com.dalvino.qyd.ui.home.activity.shp;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.dalvino.qyd.R;
import com.dalvino.qyd.ui.base.BaseActivity;
import com.dalvino.qyd.ui.home.fragment.SHPLryhFragment;

import java.util.ArrayList;

/**
 * 离线保存 -> 录入\编辑\查看详情
 */
public class ShpLXBCXQActivity extends BaseActivity {

    public static final String mTargetId = "left";
    public static final String mSenderId = "right";
    private TitleBar mTitleBar_shp;
    private int position;
    private String orgId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shp_lxbcxq);
        Bundle bundle = getIntent().getExtras();
        // Both keys are optional: orgId stays null and position stays 0 when absent, but the
        // extras bundle itself must be present.
        if (bundle.containsKey("orgId")) {
            orgId = bundle.getString("orgId");
        }
        if (bundle.containsKey("position")) {
            position = bundle.getInt("position");
        }
        mTitleBar_shp = findViewById(R.id.mTitleBar_shp);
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
        // The last argument is 1 here and 0 in SHPTabActivity. replace() removes any fragment
        // already in fl_main, and the tag lets the fragment be looked up later; commit() applies
        // the change asynchronously.
        SHPLryhFragment shpLryhFragment = SHPLryhFragment.newInstance(orgId, position, 1);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, shpLryhFragment, "shpLryhFragment").commit();

        initPermission();

    }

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

    /**
     * Permission results are not acted on here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }
}
