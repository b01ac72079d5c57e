/*
 * Each test gets a freshly started BackendServer, which is stopped afterwards unless the test
 * already stopped it. launch stores the user id in Prefs before MainActivity is built, because the
 * first page request reads USER_ID. It then waits until rows appear and the last one is no longer
 * the loading row. The helpers find the top list, its rows and their texts, press dialog buttons,
 * and run the main looper while the backend answers on other threads.
 */
package app.tracker.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.asgapps.whatsapptracker.MainActivity;
import com.asgi.whatsapptracker.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.tracker.main.util.Prefs;
import backend.BackendServer;

/** Starts the backend stand-in and MainActivity as the app would, signed in as a given user. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected BackendServer backend;
    protected MainActivity activity;
    /**
     * Tracks whether stop() is still due, so a server that a test already stopped isn't stopped
     * twice.
     */
    private boolean backendRunning;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer().start();
        backendRunning = true;
    }

    @After
    public void stopBackend() {
        if (backendRunning) stopBackendNow();
    }

    protected void stopBackendNow() {
        backend.stop();
        backendRunning = false;
    }

    /** Launches MainActivity signed in as userId and waits for the first page of posts. */
    protected MainActivity launch(int userId) {
        Prefs.putInt(RuntimeEnvironment.getApplication(), "USER_ID", userId);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> list().getChildCount() > 0 && list().getChildAt(list().getChildCount() - 1).findViewById(R.id.progressBar1) == null);
        return activity;
    }

    /** The list of the screen on top. */
    protected RecyclerView list() {
        android.view.ViewGroup frame = activity.findViewById(R.id.frame_container);
        // Each pushed screen is a later child of frame_container, so the last child is the one on
        // top.
        return (RecyclerView) frame.getChildAt(frame.getChildCount() - 1);
    }

    protected View row(int position) {
        return list().getChildAt(position);
    }

    protected String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Presses a button of the dialog on top and runs what it posts. */
    protected void answer(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        // Runs the work the click posted, such as the action started from the dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for a while, so that the backend's answers arrive. */
    protected static void settle() {
        int[] turns = {0};
        // Passes on the 31st check, so the looper runs 30 rounds: 1.5 s of looper clock and at
        // least 0.3 s of real time.
        waitUntil(() -> ++turns[0] > 30);
    }

    /** Runs the main looper, advancing its clock, until condition holds (at most about 10 s). */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The real sleep gives the backend's threads time to answer; idleFor alone only
                // moves the looper's clock.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checks once more after the loop, so a condition that is still false after 200 rounds
        // fails the test.
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
