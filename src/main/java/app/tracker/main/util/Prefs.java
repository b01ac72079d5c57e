/*
 * Reads and writes ints in the private preferences file named prefs; getInt returns the default
 * when the key is absent.
 */
package app.tracker.main.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's shared preferences. */
public class Prefs {
    private static SharedPreferences of(Context context) {
        return context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return of(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        // apply() writes to disk in the background, but later reads in this process see the new
        // value at once.
        of(context).edit().putInt(key, value).apply();
    }
}
