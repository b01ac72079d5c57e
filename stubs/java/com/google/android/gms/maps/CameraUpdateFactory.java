package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/** Stand-in for the maps library's camera updates. */
public class CameraUpdateFactory {
    /** A camera update to the point at the zoom. */
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        // Works without the maps initialization that the library needs before its factory can be
        // used.
        return new CameraUpdate(new CameraPosition(latLng, zoom));
    }
}
