/*
 * Runs as a JUnit method under Robolectric on a 360 × 740 dp screen with native graphics, so
 * drawing yields real pixels. It launches the feed as the chosen user and waits for the first
 * photo. It then prints one line per visible row and writes the decor view as a PNG.
 */
package app.tracker.main;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.asgi.whatsapptracker.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The start: brings up the backend stand-in, launches MainActivity under Robolectric as Android
 * would (signed in as -Dapp.user, default 1; sign-in itself is outside this code), prints the
 * visible rows and saves the screen to target/screen.png. Not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class AppStart extends AppTestBase {

    @Test
    public void start() throws IOException {
        // app.user must be an integer; any other text throws NumberFormatException.
        launch(Integer.parseInt(System.getProperty("app.user", "1")));
        RecyclerView photos = row(0).findViewById(R.id.recycler_post_image);
        // Waits for the top row's first photo so that the image appears in the screenshot.
        waitUntil(() -> ((ImageView) photos.getChildAt(0)).getDrawable() != null);
        // Runs one more second of queued main-looper work before drawing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < list().getChildCount(); i++) {
            View row = row(i);
            // A row that starts at or below the list's bottom edge is off-screen, and the rows
            // after it lie lower still.
            if (row.getTop() >= list().getHeight()) break;
            System.out.println(text(row, R.id.postusernametxt) + " | " + text(row, R.id.recycler_post_description)
                    + " | " + text(row, R.id.posttime) + " | likes " + text(row, R.id.likeCounttxt));
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality of 100 has no effect; the target folder must already
            // exist.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen.png");
    }
}
