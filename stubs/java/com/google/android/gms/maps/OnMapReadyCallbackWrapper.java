package com.google.android.gms.maps;

/** Stand-in for the maps library's wrapper of a map-ready callback. */
public class OnMapReadyCallbackWrapper {
    public final OnMapReadyCallback callback;

    public OnMapReadyCallbackWrapper(OnMapReadyCallback callback) {
        this.callback = callback;
    }
}
