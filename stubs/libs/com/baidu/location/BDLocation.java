/* Stand-in for the Baidu location SDK's BDLocation (com.baidu.location, not served by any registry): a
   position fix, taken from the phone's own LocationManager (see LocationClient). */
package com.baidu.location;

import android.location.Location;

public class BDLocation {
    private final double latitude;
    private final double longitude;

    BDLocation(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
