/* Stand-in for the Baidu map SDK's MapView (com.baidu.mapapi, not served by any registry): the map
   service is not reached, so this is a plain empty view; its BaiduMap draws nothing. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
