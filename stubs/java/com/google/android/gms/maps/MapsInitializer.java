/*
 * Empty body here, whereas the maps library prepares its maps code for use.
 */
package com.google.android.gms.maps;

import android.content.Context;

/** Stand-in for the maps library's initializer: there is no renderer to load. */
public class MapsInitializer {
    public static void initialize(Context context) {
    }
}
