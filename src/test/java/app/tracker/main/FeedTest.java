package app.tracker.main;

import static org.junit.Assert.assertEquals;

import com.asgi.whatsapptracker.R;

import org.junit.Test;

import backend.BackendServer;

public class FeedTest extends AppTestBase {

    @Test
    public void mainActivityShowsTheFirstPageOfPosts() {
        launch(1);
        assertEquals(BackendServer.PAGE_SIZE, list().getChildCount());
        assertEquals("یک کافه دنج با کتاب‌های خوب", text(row(0), R.id.recycler_post_description));
        assertEquals("رضا", text(row(1), R.id.postusernametxt));
    }
}
