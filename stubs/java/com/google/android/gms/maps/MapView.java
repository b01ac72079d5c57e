package com.google.android.gms.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maps library's MapView. The map renderer can't be had here: this view draws
 * nothing and only keeps what the code does to its map (e.h.b.c.h.b): the camera and the markers.
 * Field b is its lifecycle helper.
 */
public class MapView extends FrameLayout {
    public final b b = new b();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lifecycle helper: field a the delegate once created, field i the callbacks waiting for it. */
    public static class b extends e.h.b.c.e.a {
        public final List<e.h.b.c.h.d_2> i = new ArrayList<>();

        @Override
        protected void createDelegate() {
            MapView.a delegate = new MapView.a();
            a = delegate;
            for (e.h.b.c.h.d_2 callback : i) delegate.b.deliver(callback);
            i.clear();
        }
    }

    /** The created delegate; field b hands out the map. */
    public static class a implements e.h.b.c.e.c_2 {
        public final MapDelegate b;
        public boolean created, resumed;

        a() {
            b = new MapDelegate(new e.h.b.c.h.b());
        }

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            created = true;
        }

        @Override
        public void onResume() {
            resumed = true;
        }
    }

    public static class MapDelegate {
        public final e.h.b.c.h.b map;

        MapDelegate(e.h.b.c.h.b map) {
            this.map = map;
        }

        /** Gets the map asynchronously: the callback is answered on the main thread. */
        public void v3(e.h.b.c.h.i_2 callback) throws RemoteException {
            deliver(callback.a);
        }

        void deliver(e.h.b.c.h.d_2 callback) {
            new Handler(Looper.getMainLooper()).post(() -> callback.a(map));
        }
    }
}
