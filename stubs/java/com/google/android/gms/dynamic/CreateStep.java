package com.google.android.gms.dynamic;

import android.os.Bundle;

/** Stand-in for the maps library's create step. */
public class CreateStep implements DeferredLifecycleHelper.Step {
    private final Bundle savedInstanceState;

    public CreateStep(DeferredLifecycleHelper helper, Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public void run(LifecycleDelegate delegate) {
        delegate.onCreate(savedInstanceState);
    }
}
