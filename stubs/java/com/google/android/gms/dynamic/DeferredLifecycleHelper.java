package com.google.android.gms.dynamic;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the maps library's lifecycle helper base: runStep(Bundle, step) creates the delegate
 * if needed, then runs the step on it.
 */
public abstract class DeferredLifecycleHelper {
    public LifecycleDelegate delegate;

    /** A lifecycle step (CreateStep, ResumeStep). */
    public interface Step {
        void run(LifecycleDelegate delegate);
    }

    protected abstract void createDelegate();

    public void runStep(Bundle savedInstanceState, Step step) {
        if (delegate == null) createDelegate();
        // When no delegate results, the step is dropped; the library keeps such steps queued and
        // runs them when the delegate arrives.
        if (delegate != null) step.run(delegate);
    }

    /** Shows a "map unavailable" message in the frame. */
    public static void showGooglePlayUnavailableMessage(FrameLayout frame) {
        TextView message = new TextView(frame.getContext());
        message.setText("نقشه در دسترس نیست");
        frame.addView(message);
    }
}
