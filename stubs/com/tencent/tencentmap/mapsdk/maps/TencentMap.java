/* Stand-in for the Tencent map SDK: keeps camera, markers and listeners in memory and draws no tiles. */
package com.tencent.tencentmap.mapsdk.maps;

import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class TencentMap {
    View view;
    LatLng target = new LatLng(39.908823, 116.397470);
    private float zoom = 16f;
    private boolean destroyed;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private OnCameraChangeListener cameraChangeListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle;

    TencentMap(View view) {
        this.view = view;
    }

    void destroy() {
        destroyed = true;
        setMyLocationEnabled(false);
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setLocationSource(LocationSource source) {
        if (myLocationEnabled && locationSource != null) {
            locationSource.deactivate();
        }
        locationSource = source;
        if (myLocationEnabled && locationSource != null) {
            locationSource.activate(this::onMyLocation);
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) {
                locationSource.activate(this::onMyLocation);
            } else {
                locationSource.deactivate();
            }
        }
    }

    private boolean located;

    private void onMyLocation(android.location.Location location) {
        if (!located) {
            located = true;
            moveTo(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        // Only stored, so no location dot or circle appears, whereas the SDK draws one in this
        // style.
        myLocationStyle = style;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        moveTo(update);
    }

    public void animateCamera(CameraUpdate update) {
        // Jumps at once with no animation, just as moveCamera does, whereas the SDK animates the
        // move.
        moveTo(update);
    }

    public void animateCamera(final CameraUpdate update, final CancelableCallback callback) {
        Runnable r = () -> {
            moveTo(update);
            if (callback != null) {
                // onCancel is never called here, unlike the SDK, which calls it when the animation
                // is interrupted.
                callback.onFinish();
            }
        };
        if (view != null) {
            view.post(r);
        } else {
            r.run();
        }
    }

    private void moveTo(CameraUpdate update) {
        if (destroyed || update.target == null) {
            return;
        }
        target = new LatLng(update.target.latitude, update.target.longitude);
        reportCamera();
    }

    /** Tells the camera-change listener where the camera is: after each move, and once when the map is shown. */
    void reportCamera() {
        if (!destroyed && cameraChangeListener != null) {
            CameraPosition position = new CameraPosition(target, zoom);
            cameraChangeListener.onCameraChange(position);
            cameraChangeListener.onCameraChangeFinished(position);
        }
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinished(CameraPosition cameraPosition);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
