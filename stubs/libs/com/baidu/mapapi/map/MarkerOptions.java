/* Stand-in for the Baidu map SDK's MarkerOptions (com.baidu.mapapi, not served by any registry): a
   marker for a map that draws nothing (see BaiduMap). */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions {
    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
