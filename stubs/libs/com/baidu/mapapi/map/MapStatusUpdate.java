/* Stand-in for the Baidu map SDK's MapStatusUpdate (com.baidu.mapapi, not served by any registry): a
   camera change for a map that draws nothing (see BaiduMap). */
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    MapStatusUpdate() {
    }
}
