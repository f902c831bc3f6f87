/*
 * Stand-in for com.google.android.gms.maps.CameraUpdate (Google Maps Android API), which needs
 * Google Play services. Carries nothing; the stand-in map has no camera.
 */
package com.google.android.gms.maps;

public final class CameraUpdate {

    CameraUpdate() {
    }
}
