/* Stand-in for the Baidu location SDK's LocationClientOption (com.baidu.location, not served by any
   registry). */
package com.baidu.location;

public class LocationClientOption {
    boolean openGps;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    // Fixes are handed on in the phone's own coordinates, whatever type is asked for.
    public void setCoorType(String coorType) {
    }
}
