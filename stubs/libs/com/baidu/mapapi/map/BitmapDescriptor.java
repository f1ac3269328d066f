/* Stand-in for the Baidu map SDK's BitmapDescriptor (com.baidu.mapapi, not served by any registry): a
   marker icon for a map that draws nothing (see BaiduMap). */
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
