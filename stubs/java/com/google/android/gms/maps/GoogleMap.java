package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maps library's map. Nothing is drawn: it keeps the camera (field delegate) and
 * the markers that were added.
 */
public class GoogleMap {
    public final GoogleMapDelegate delegate = new GoogleMapDelegate();
    public final List<MarkerOptions> markers = new ArrayList<>();

    public void addMarker(MarkerOptions markerOptions) {
        // Only records the options; the library draws the marker and returns it as a Marker.
        markers.add(markerOptions);
    }

    public static class GoogleMapDelegate {
        public CameraPosition position;

        public void moveCamera(CameraPosition position) throws android.os.RemoteException {
            this.position = position;
        }
    }
}
