/*
 * Builds an activity around a map fragment. After the parent's permission request, it sets the
 * layout, takes the map from the fragment with id fragment_map, and passes it to the two-argument
 * onCreate hook that subclasses override. The map is kept for checkMapInvalid.
 */
package com.dalvino.qyd.ui.home.activity.shp.map;

import android.os.Bundle;
import android.view.Menu;

import androidx.fragment.app.FragmentManager;

import com.dalvino.qyd.R;
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;

public abstract class AbsMapActivity extends AbsActivity {

    private TencentMap mTencentMap;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        FragmentManager manager = getSupportFragmentManager();
        // A layout from an overridden getLayoutId must hold a fragment with this id. Otherwise the
        // map stays null and the hook receives null.
        SupportMapFragment mapFragment = (SupportMapFragment) manager.findFragmentById(R.id.fragment_map);
        if (mapFragment != null) {
            mTencentMap = mapFragment.getMap();
        }
        onCreate(savedInstanceState, mTencentMap);
    }

    protected boolean checkMapInvalid() {
        return mTencentMap == null || mTencentMap.isDestroyed();
    }

    //layout
    protected int getLayoutId() {
        return R.layout.activity_map_container;
    }

    protected void onCreate(Bundle savedInstanceState, TencentMap map) {
    }

    /**
     * 获取menu重写Activity方式
     * 每次显示menu时，Activity都会回调这个方法，每次回调都会重新创建menu，相比onCreateOptionsMenu的缓存，更加方便控制menu内容
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        //每次显示menu前告诉Activity重新创建menu
        supportInvalidateOptionsMenu();
        return super.onPrepareOptionsMenu(menu);
    }
}
