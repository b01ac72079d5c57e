package com.google.android.gms.dynamic;

/** Stand-in for the maps library's resume step. */
public class ResumeStep implements DeferredLifecycleHelper.Step {
    public ResumeStep(DeferredLifecycleHelper helper) {
    }

    @Override
    public void run(LifecycleDelegate delegate) {
        delegate.onResume();
    }
}
