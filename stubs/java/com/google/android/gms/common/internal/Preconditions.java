package com.google.android.gms.common.internal;

import android.os.Looper;

/** Stand-in for the maps library's checks. */
public class Preconditions {
    /** Throws IllegalStateException(message) when not called on the main thread. */
    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException(message);
    }
}
