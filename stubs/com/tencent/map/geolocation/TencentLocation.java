/* Stand-in for the Tencent location SDK: reads the device location from android.location.LocationManager. */
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;
    int ERROR_NETWORK = 1;
    int ERROR_BAD_JSON = 2;
    int ERROR_WIFI_NOT_AVAILABLE = 404;

    String getProvider();

    double getLatitude();

    double getLongitude();

    float getAccuracy();

    String getCity();

    String getAddress();
}
