/*
 * Robolectric tests of the map in each feed row, read through the map view's lifecycle delegate
 * and the camera and markers its map records. Time moves only when idleFor advances the main
 * looper, so each check comes after the idle that lets the posted map work run. The tests cover
 * the first view and the move to a post's place, the zoom button's grow and shrink, and the
 * navigation intent built from a post's location.
 */
package app.tracker.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.asgi.whatsapptracker.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;

import org.junit.Test;

import java.time.Duration;

public class MapTest extends AppTestBase {

    /**
     * Reads the delegate that the map's lifecycle helper creates on its first step; before that
     * step it is null and every helper below fails.
     */
    private static MapView.MapLifecycleDelegate delegate(View row) {
        return (MapView.MapLifecycleDelegate) ((MapView) row.findViewById(R.id.map)).lifecycleHelper.delegate;
    }

    private static GoogleMap map(View row) {
        return delegate(row).mapViewDelegate.map;
    }

    /**
     * Runs the main-looper tasks that fall due within millis; idleFor(0) runs only those already
     * due, such as a posted map-ready callback.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void touch(View view, int action) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Down time and event time are both 0, with meta state 0; the point is the view's screen
        // position plus half its size.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
    }

    private static void assertCamera(double lat, double lng, CameraPosition camera) {
        assertEquals(lat, camera.target.latitude, 1e-9);
        assertEquals(lng, camera.target.longitude, 1e-9);
        assertEquals(16f, camera.zoom, 0f);
    }

    @Test
    public void mapShowsTheFirstViewThenThePostsPlace() {
        launch(1);
        assertTrue(delegate(row(0)).resumed);
        // The map-ready callback is posted rather than called, so the camera has no position until
        // the looper runs.
        idleFor(0);
        assertCamera(47.17, 27.57005, map(row(0)).delegate.position);
        assertEquals(27.5699, map(row(0)).markers.get(0).position.longitude, 1e-9);
        idleFor(800);
        assertCamera(35.6892, 51.389, map(row(0)).delegate.position);
        assertEquals(35.6892, map(row(0)).markers.get(1).position.latitude, 1e-9);
        // Row 2 keeps the first view and its single marker, so the move after 800 ms applies to
        // row 0's map only.
        assertCamera(47.17, 27.57005, map(row(2)).delegate.position);
        assertEquals(1, map(row(2)).markers.size());
    }

    @Test
    public void zoomButtonGrowsTheMapAndReleaseShrinksIt() {
        launch(1);
        View map = row(0).findViewById(R.id.map);
        // The map stays hidden until the zoom button is pressed.
        assertEquals(View.INVISIBLE, map.getVisibility());
        int width = map.getMeasuredWidth();
        int height = map.getMeasuredHeight();
        touch(row(0).findViewById(R.id.map_zoomBtn), MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, map.getVisibility());
        // Sizes are compared after 600 ms, once the grow has had time to finish; the release is
        // likewise followed by 600 ms before checking 0 by 0.
        idleFor(600);
        assertEquals(width, map.getLayoutParams().width);
        assertEquals(height, map.getLayoutParams().height);
        touch(row(0).findViewById(R.id.map_zoomBtn), MotionEvent.ACTION_UP);
        idleFor(600);
        assertEquals(0, map.getLayoutParams().width);
        assertEquals(0, map.getLayoutParams().height);
    }

    @Test
    public void openInMapsNavigatesToTheClampedAndWrappedPlace() {
        // Latitude 95 lies past the pole and longitude 190 past 180; the expected intent holds 90
        // (clamped) and 190 - 360 = -170 (wrapped).
        backend.posts.get(0).location = "95,190";
        launch(1);
        touch(row(0).findViewById(R.id.map_openinGoogle), MotionEvent.ACTION_UP);
        Intent navigate = shadowOf(activity).getNextStartedActivity();
        assertEquals("google.navigation:q=90.0,-170.0", navigate.getDataString());
        assertEquals("com.google.android.maps.MapsActivity", navigate.getComponent().getClassName());
        touch(row(2).findViewById(R.id.map_openinGoogle), MotionEvent.ACTION_UP);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
