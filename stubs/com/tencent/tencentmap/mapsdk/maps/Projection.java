/* Stand-in for the Tencent map SDK: keeps camera, markers and listeners in memory and draws no tiles. */
package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Point;
import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/** Plain equirectangular projection around the camera target at a fixed scale. */
public class Projection {
    private static final double PX_PER_DEGREE = 100000;
    private final TencentMap map;

    Projection(TencentMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng latLng) {
        View v = map.view;
        int cx = v == null ? 0 : v.getWidth() / 2;
        int cy = v == null ? 0 : v.getHeight() / 2;
        LatLng t = map.target;
        return new Point(cx + (int) Math.round((latLng.longitude - t.longitude) * PX_PER_DEGREE),
                cy - (int) Math.round((latLng.latitude - t.latitude) * PX_PER_DEGREE));
    }
}
