package com.google.android.gms.maps;

import android.content.Context;

/** Stand-in for the maps library's initializer: there is no renderer to load, it only records the call. */
public class MapsInitializer {
    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
