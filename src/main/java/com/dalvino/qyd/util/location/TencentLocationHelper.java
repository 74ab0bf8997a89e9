package com.dalvino.qyd.util.location;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * 腾讯定位辅助类：单次定位并作为地图的定位源
 */
public class TencentLocationHelper implements LocationSource, TencentLocationListener {
    private final TencentLocationManager mLocationManager;
    private OnLocationChangedListener mMapListener;
    private LocationCallback mCallback;
    private TencentLocation mLastLocation;

    public TencentLocationHelper(Context context) {
        mLocationManager = TencentLocationManager.getInstance(context);
        mLocationManager.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02);
    }

    public void startLocation(LocationCallback callback) {
        mCallback = callback;
        TencentLocationRequest request = TencentLocationRequest.create();
        int error = mLocationManager.requestSingleFreshLocation(request, this, Looper.getMainLooper());
        if (error != 0 && mCallback != null) {
            mCallback.onStatus(false, "定位失败: " + error);
        }
    }

    public TencentLocation getLastLocation() {
        return mLastLocation;
    }

    public LatLng getLastLocationLatLng() {
        if (mLastLocation == null) {
            return null;
        }
        return new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude());
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        boolean ok = error == TencentLocation.ERROR_OK && location != null;
        if (mCallback != null) {
            mCallback.onStatus(ok, reason);
        }
        if (!ok) {
            return;
        }
        mLastLocation = location;
        if (mMapListener != null) {
            Location l = new Location(location.getProvider());
            l.setLatitude(location.getLatitude());
            l.setLongitude(location.getLongitude());
            l.setAccuracy(location.getAccuracy());
            mMapListener.onLocationChanged(l);
        }
        if (mCallback != null) {
            mCallback.onLocation(getLastLocationLatLng());
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        mMapListener = listener;
    }

    @Override
    public void deactivate() {
        mMapListener = null;
    }

    public interface LocationCallback {
        void onStatus(boolean isOk, String msg);

        void onLocation(LatLng pLastLocation);
    }
}
