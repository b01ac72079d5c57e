package e.h.b.c.h;

import android.content.Context;

/** Stand-in for the maps library's initializer: there is no renderer to load, it only records the call. */
public class c_2 {
    public static boolean initialized;

    public static void a(Context context) {
        initialized = true;
    }
}
