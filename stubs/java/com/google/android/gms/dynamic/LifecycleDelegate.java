package com.google.android.gms.dynamic;

import android.os.Bundle;

/** Stand-in for the maps library's lifecycle delegate type. */
public interface LifecycleDelegate {
    void onCreate(Bundle savedInstanceState);

    void onResume();
}
