package e.h.b.c.h.g;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in for the maps library's marker options: b_3 the position, f and g the anchor. */
public class d_2 {
    public LatLng b_3;
    public float f;
    public float g;
}
