package com.google.android.gms.maps.model;

/** Stand-in for the maps library's point: b is the latitude, c the longitude. */
public final class LatLng {
    public final double b;
    public final double c;

    public LatLng(double latitude, double longitude) {
        b = latitude;
        c = longitude;
    }
}
