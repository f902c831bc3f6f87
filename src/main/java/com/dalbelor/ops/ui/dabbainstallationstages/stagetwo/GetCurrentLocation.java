package com.dalbelor.ops.ui.dabbainstallationstages.stagetwo;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Passes each GPS fix to a callback, from startGettingLocation until stopGettingLocation. The
 * caller must already hold ACCESS_FINE_LOCATION.
 */
public class GetCurrentLocation {

    private final LocationManager locationManager;
    private LocationCallback callback;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            callback.onLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public GetCurrentLocation(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Asks for a fix every second, with no minimum distance, on the calling thread's looper.
     */
    public void startGettingLocation(LocationCallback callback) {
        this.callback = callback;
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, locationListener);
    }

    /**
     * Safe to call when no updates were requested.
     */
    public void stopGettingLocation() {
        locationManager.removeUpdates(locationListener);
    }

    public interface LocationCallback {
        void onLocation(Location location);
    }
}
