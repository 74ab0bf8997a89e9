/* Stand-in for the Tencent map SDK: keeps camera, markers and listeners in memory and draws no tiles. */
package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private FrameLayout mapView;
    private TencentMap map;

    public TencentMap getMap() {
        if (map == null) {
            map = new TencentMap(mapView);
        }
        return map;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mapView = new FrameLayout(inflater.getContext());
        mapView.setBackgroundColor(Color.parseColor("#E8EEF4"));
        if (map != null) {
            map.view = mapView;
        }
        // once the map is shown, it reports the camera position it shows, as the map does
        mapView.post(() -> {
            if (map != null) {
                map.reportCamera();
            }
        });
        return mapView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (map != null) {
            map.destroy();
        }
    }
}
