package com.google.android.gms.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maps library's MapView. The map renderer can't be had here: this view draws
 * nothing and only keeps what the code does to its map (GoogleMap): the camera and the markers.
 */
public class MapView extends FrameLayout {
    public final MapLifecycleHelper lifecycleHelper = new MapLifecycleHelper();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lifecycle helper: the delegate once created, and the callbacks waiting for it. */
    public static class MapLifecycleHelper extends DeferredLifecycleHelper {
        public final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();

        @Override
        protected void createDelegate() {
            // Creating the delegate cannot fail here, so the unavailable message never shows; the
            // library needs Google Play services on the device for this step.
            MapLifecycleDelegate created = new MapLifecycleDelegate();
            delegate = created;
            for (OnMapReadyCallback callback : pendingCallbacks) created.mapViewDelegate.deliver(callback);
            pendingCallbacks.clear();
        }
    }

    /** The created delegate; mapViewDelegate hands out the map. */
    public static class MapLifecycleDelegate implements LifecycleDelegate {
        public final MapViewDelegate mapViewDelegate;
        public boolean resumed;

        MapLifecycleDelegate() {
            mapViewDelegate = new MapViewDelegate(new GoogleMap());
        }

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
        }

        @Override
        public void onResume() {
            // Only records the flag; the library's delegate resumes the map's rendering here.
            resumed = true;
        }
    }

    public static class MapViewDelegate {
        public final GoogleMap map;

        MapViewDelegate(GoogleMap map) {
            this.map = map;
        }

        /** Gets the map asynchronously: the callback is answered on the main thread. */
        public void getMapAsync(OnMapReadyCallbackWrapper callback) throws RemoteException {
            deliver(callback.callback);
        }

        void deliver(OnMapReadyCallback callback) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
        }
    }
}
