package e.h.b.c.h;

import com.google.android.gms.maps.model.CameraPosition;

/** Stand-in for the maps library's camera update: field a is the position it moves to. */
public class a {
    public final CameraPosition a;

    public a(CameraPosition position) {
        a = position;
    }
}
