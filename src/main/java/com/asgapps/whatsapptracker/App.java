/*
 * Counts app starts in Prefs each time the process starts. It also offers a recursive helper that
 * sets one sans-serif typeface on every TextView below a view group.
 */
package com.asgapps.whatsapptracker;

import android.app.Application;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.tracker.main.util.Prefs;

public class App extends Application {
    /** The app's one typeface, given to every styled TextView. */
    public static final Typeface TYPEFACE = Typeface.create("sans-serif", Typeface.NORMAL);

    @Override
    public void onCreate() {
        super.onCreate();
        // SESSION_NUM counts the app's starts.
        Prefs.putInt(this, "SESSION_NUM", Prefs.getInt(this, "SESSION_NUM", 0) + 1);
    }

    /** Gives every TextView under group the app's typeface. */
    public static void applyStyle(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Buttons and EditTexts are TextViews too, so they change as well; nested view groups
            // are searched in turn.
            if (child instanceof TextView) ((TextView) child).setTypeface(TYPEFACE);
            else if (child instanceof ViewGroup) applyStyle((ViewGroup) child);
        }
    }
}
