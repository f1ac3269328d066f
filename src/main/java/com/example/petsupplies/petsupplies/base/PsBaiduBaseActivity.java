/*
 * Adds location and map helpers on top of PsBaseActivity: initLocation starts a LocationClient
 * that reports to this screen, setMapCenter and addOverlay act on a BaiduMap the subclass passes
 * in, and the lifecycle overrides forward to the stored MapView.
 */
package com.example.petsupplies.petsupplies.base;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

/**
 * A screen with a Baidu map. The subclass hands its map view to setMapView and calls
 * initLocation in initView; the map view then follows the screen's life and the phone's position
 * is delivered to onReceiveLocation.
 */
public abstract class PsBaiduBaseActivity extends PsBaseActivity implements BDLocationListener {
    private MapView mapView;
    private LocationClient locationClient;

    public void setMapView(MapView mapView) {
        this.mapView = mapView;
    }

    public void initLocation() {
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll asks for Baidu's own latitude/longitude system, the one the map's LatLng uses.
        option.setCoorType("bd09ll");
        locationClient.setLocOption(option);
        locationClient.start();
    }

    /**
     * Empty by default; a subclass overrides it to use the position.
     */
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
    }

    public void setMapCenter(BaiduMap baiduMap, double lat, double lng) {
        // Zoom level 16, centred on the given point.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 16));
    }

    public void addOverlay(BaiduMap baiduMap, double lat, double lng, int iconResId) {
        baiduMap.addOverlay(new MarkerOptions().position(new LatLng(lat, lng)).icon(BitmapDescriptorFactory.fromResource(iconResId)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map view is paused before the activity itself, the reverse of the order in onResume.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Both initLocation and setMapView must have run before the screen is destroyed, or these
        // calls hit null fields.
        locationClient.stop();
        mapView.onDestroy();
        super.onDestroy();
    }
}
