package e.h.b.c.a.n;

import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/** Stand-in for the maps library's static helpers. */
public class a {
    /** Throws IllegalStateException(message) when not called on the main thread. */
    public static void e(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException(message);
    }

    /** A camera update to the point at the zoom. */
    public static e.h.b.c.h.a I(LatLng latLng, float zoom) {
        return new e.h.b.c.h.a(new CameraPosition(latLng, zoom));
    }
}
