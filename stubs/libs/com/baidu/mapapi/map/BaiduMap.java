/* Stand-in for the Baidu map SDK's BaiduMap (com.baidu.mapapi, not served by any registry): the map
   service is not reached, so the map's calls draw nothing. */
package com.baidu.mapapi.map;

public class BaiduMap {
    BaiduMap() {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMapStatus(MapStatusUpdate update) {
    }

    public void addOverlay(MarkerOptions options) {
    }
}
