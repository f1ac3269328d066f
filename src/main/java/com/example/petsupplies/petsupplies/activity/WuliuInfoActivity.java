/*
 * Shows delivery tracking for one parcel. The courier name and the tracking number come from the
 * activity data. They are shown in the header text views and sent through PSPre.getWuliu, and a
 * successful answer fills the list with the newest step first. A Baidu map below shows the
 * device's own location: each location callback centres the map there and passes the position to
 * addOverlay. initView must run first, because it fetches baiduMap, which onReceiveLocation uses,
 * before initLocation starts location updates. The sliding panel collapses when its faded area is
 * tapped.
 */
package com.example.petsupplies.petsupplies.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.UserData;
import com.example.petsupplies.petsupplies.adapter.WuliuInfoAdapter;
import com.example.petsupplies.petsupplies.base.PsBaiduBaseActivity;
import com.example.petsupplies.petsupplies.bean.KuaidiBean;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.example.petsupplies.petsupplies.view.slide.SlidingUpPanelLayout;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.utils.JSONUtils;

import java.util.Collections;
import java.util.List;

public class WuliuInfoActivity extends PsBaiduBaseActivity {

    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.sliding_layout)
    SlidingUpPanelLayout sliding_layout;

    @Bind(R.id.baidumap)
    MapView mapView;

    @Bind(R.id.tv_kd_name)
    TextView tvKdName;
    @Bind(R.id.tv_kd_no)
    TextView tvKdNo;
    @Bind(R.id.tv_kd_phone)
    TextView tvKdPhone;

    WuliuInfoAdapter adapter;

    BaiduMap baiduMap;
    @Override
    public int setLayoutId() {
        return R.layout.activity_wuliu_info;
    }

    @Override
    public void initView() {
        setBackClick();
        UserData.getWuliu();
        // Tapping the dimmed area outside an open panel collapses the panel back down.
        sliding_layout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
        // The list stays empty until initData's tracking answer gives it its adapter.
        listview.setAdapter(adapter);

        // baiduMap is kept in a field because onReceiveLocation draws on it later.
        baiduMap = mapView.getMap();
        setMapView(mapView);
        baiduMap.setMyLocationEnabled(true);//设置是否显示小蓝点
        // Permission requests are sent before initLocation is called, and initLocation runs right
        // after them, within initView.
        judgePermission();
        initLocation();
    }

    @Override
    public void initData() {
        // The "logistics" value is the tracking number and "express_title" is the courier; the
        // same two values go into the query below.
        tvKdName.setText(getActivityData().getString("express_title"));
        tvKdNo.setText(getActivityData().getString("logistics"));
        new PSPre().getWuliu(getActivityData().getString("logistics"), getActivityData().getString("express_title"), new BasePre.XCallBack() {
            @Override
            public void onXResponse(String result) {
                KuaidiBean kuaidiBean = JSONUtils.readValue(result, KuaidiBean.class);
                // A result that does not parse, or whose status is anything other than "0", leaves
                // the list as it was.
                if (kuaidiBean != null && "0".equals(kuaidiBean.getStatus())) {
                    // The answer lists oldest first; the list shows the newest step under its head.
                    List<KuaidiBean.ResultBean.ListBean> list = kuaidiBean.getResult().getList();
                    Collections.reverse(list);
                    // The adapter is created only here, from the reversed steps and the status
                    // string.
                    adapter = new WuliuInfoAdapter(list, kuaidiBean.getStatus());
                    listview.setAdapter(adapter);
                }
            }

            // A failed request shows nothing and leaves the list empty.
            @Override
            public void onXFailed() {
            }
        });
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        super.onReceiveLocation(bdLocation);
        // Both calls use the same latitude and longitude from this fix, and the marker uses the
        // icon_adress image.
        setMapCenter(baiduMap, bdLocation.getLatitude(), bdLocation.getLongitude());
        addOverlay(baiduMap,bdLocation.getLatitude(),bdLocation.getLongitude(),R.mipmap.icon_adress);
    }

    /**
     * Below Android 6, permissions are granted at install, so nothing is asked. Otherwise fine and
     * coarse location are checked one at a time, and each missing one is requested with its own
     * request code (300 for fine, 200 for coarse), so a result handler can tell the two apart.
     */
    protected void judgePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] ACCESS_FINE_LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};
            if (ContextCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION[0]) != PackageManager.PERMISSION_GRANTED) {
                requestPermit(300, ACCESS_FINE_LOCATION);
            }
            String[] ACCESS_COARSE_LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION};
            if (ContextCompat.checkSelfPermission(this, ACCESS_COARSE_LOCATION[0]) != PackageManager.PERMISSION_GRANTED) {
                requestPermit(200, ACCESS_COARSE_LOCATION);
            }

        }
    }
}
