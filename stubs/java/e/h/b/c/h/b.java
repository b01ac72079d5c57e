package e.h.b.c.h;

import com.google.android.gms.maps.model.CameraPosition;

import e.h.b.c.h.g.d_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maps library's map. Nothing is drawn: it keeps the camera (field a) and the
 * markers that were added.
 */
public class b {
    public final Camera a = new Camera();
    public final List<d_2> markers = new ArrayList<>();

    public void a(d_2 markerOptions) {
        markers.add(markerOptions);
    }

    public static class Camera {
        public CameraPosition position;

        /** Moves the camera. */
        public void m3(CameraPosition position) throws android.os.RemoteException {
            this.position = position;
        }
    }
}
