/* Stand-in for the Tencent location SDK: reads the device location from android.location.LocationManager. */
package com.tencent.map.geolocation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class TencentLocationManager {
    public static final int COORDINATE_TYPE_WGS84 = 0;
    public static final int COORDINATE_TYPE_GCJ02 = 1;
    private static TencentLocationManager instance;
    private final Context context;
    private int coordinateType = COORDINATE_TYPE_GCJ02;
    private final Map<TencentLocationListener, Handler> updates = new HashMap<>();

    private TencentLocationManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager(context);
        }
        return instance;
    }

    /**
     * Only stored: locations are passed on as Android reports them, in WGS84, with no conversion,
     * whereas the SDK returns GCJ-02 coordinates when that type is set.
     */
    public void setCoordinateType(int type) {
        coordinateType = type;
    }

    public int getCoordinateType() {
        return coordinateType;
    }

    /** 0 when the request is accepted, 1 when the device has no location service. */
    public int requestSingleFreshLocation(TencentLocationRequest request, final TencentLocationListener listener, Looper looper) {
        final LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return 1;
        }
        // The request is ignored and no fresh fix is made: the newest last-known location among
        // the enabled providers is delivered, unlike the SDK, which asks for a new fix.
        new Handler(looper == null ? Looper.getMainLooper() : looper).post(() -> deliver(lm, listener));
        return 0;
    }

    public int requestLocationUpdates(final TencentLocationRequest request, final TencentLocationListener listener, Looper looper) {
        final LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return 1;
        }
        final Handler handler = new Handler(looper == null ? Looper.getMainLooper() : looper);
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                deliver(lm, listener);
                handler.postDelayed(this, request == null ? 5000 : request.getInterval());
            }
        };
        removeUpdates(listener);
        updates.put(listener, handler);
        handler.post(tick);
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        Handler handler = updates.remove(listener);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @SuppressLint("MissingPermission")
    private void deliver(LocationManager lm, TencentLocationListener listener) {
        Location best = null;
        try {
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
        } catch (SecurityException e) {
            listener.onLocationChanged(null, TencentLocation.ERROR_NETWORK, "缺少定位权限");
            return;
        }
        if (best == null) {
            listener.onLocationChanged(null, TencentLocation.ERROR_NETWORK, "暂无定位结果");
        } else {
            listener.onLocationChanged(new DeviceLocation(best), TencentLocation.ERROR_OK, "OK");
        }
    }

    private static class DeviceLocation implements TencentLocation {
        private final Location location;

        DeviceLocation(Location location) {
            this.location = location;
        }

        @Override
        public String getProvider() {
            return location.getProvider();
        }

        @Override
        public double getLatitude() {
            return location.getLatitude();
        }

        @Override
        public double getLongitude() {
            return location.getLongitude();
        }

        @Override
        public float getAccuracy() {
            return location.getAccuracy();
        }

        @Override
        public String getCity() {
            // Always empty here, unlike the SDK, which can fill in the city and the address.
            return "";
        }

        @Override
        public String getAddress() {
            return "";
        }
    }
}
