/*
 * Joins category and action with a slash, adds /label and =value only when they are non-null, and
 * logs at info level: (feed, like, null, 3) gives feed/like=3.
 */
package app.tracker.main.util;

import android.util.Log;

/** No analytics service can be had: events are written to the Android log. */
public class Analytics {
    public static void logEvent(String category, String action, String label, Long value) {
        Log.i("Analytics", category + "/" + action + (label == null ? "" : "/" + label) + (value == null ? "" : "=" + value));
    }
}
