/* Stand-in for the Baidu location SDK's LocationClient (com.baidu.location, not served by any registry):
   Baidu's service is not reached; the fixes are the phone's own, from Android's LocationManager (the
   network provider, and GPS when the option opens it): once started, the last known fix and then each
   update go to the registered listeners on the main thread. Without the location permission no fix
   arrives. */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final LocationManager manager;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }
    };

    public LocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        String[] providers = option.openGps
                ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                : new String[]{LocationManager.NETWORK_PROVIDER};
        try {
            for (String provider : providers) {
                final Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            deliver(last);
                        }
                    });
                    break;
                }
            }
            for (String provider : providers) {
                manager.requestLocationUpdates(provider, 1000, 0, updates, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            // no location permission: no fixes
        }
    }

    public void stop() {
        manager.removeUpdates(updates);
    }

    private void deliver(Location location) {
        BDLocation fix = new BDLocation(location);
        for (BDLocationListener listener : listeners) {
            listener.onReceiveLocation(fix);
        }
    }
}
