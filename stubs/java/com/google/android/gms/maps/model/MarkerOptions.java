package com.google.android.gms.maps.model;

/** Stand-in for the maps library's marker options: the position and the anchor. */
public class MarkerOptions {
    public LatLng position;
    /**
     * Anchor defaults to 0,0 here; the maps library defaults to 0.5,1.0.
     */
    public float anchorU;
    public float anchorV;
}
