/*
 * Exercises the post actions end to end against BackendServer as user 1. Like and bookmark toggle
 * their icons before the answer and persist on the server. Delete and report go through a confirm
 * dialog. Refused or failed requests leave the rows as they were.
 */
package app.tracker.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.view.View;

import com.asgi.whatsapptracker.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ActionsTest extends AppTestBase {

    @Test
    public void likeFlipsAtOnceAndReachesTheBackend() {
        launch(1);
        View like = row(0).findViewById(R.id.Post_Likes);
        like.performClick();
        // The icon turns red on the click itself, before any answer arrives.
        assertEquals(R.drawable.like_red, like.getTag());
        waitUntil(() -> backend.posts.get(0).likes.contains("1"));
        settle();
        // Still red after the ok answer, so nothing flipped it back.
        assertEquals(R.drawable.like_red, like.getTag());
        launch(1);
        // A fresh launch reads the state from the server: the count goes from 1 to 2 and the icon
        // starts red.
        assertEquals("2", text(row(0), R.id.likeCounttxt));
        assertEquals(R.drawable.like_red, row(0).findViewById(R.id.Post_Likes).getTag());
    }

    @Test
    public void bookmarkTogglesAndReachesTheBackend() {
        launch(1);
        View bookmark = row(1).findViewById(R.id.Post_bookmark);
        bookmark.performClick();
        // Row 1 starts bookmarked, so the click turns it gray and the server's bookmark set
        // empties.
        assertEquals(R.drawable.bookmark_gray, bookmark.getTag());
        waitUntil(() -> backend.posts.get(1).bookmarks.isEmpty());
        settle();
        assertEquals(R.drawable.bookmark_gray, bookmark.getTag());
    }

    @Test
    public void deleteAsksThenRemovesTheOwnPost() {
        launch(1);
        row(0).findViewById(R.id.deletepostBtn).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ShadowAlertDialog.getLatestDialog().isShowing());
        settle();
        // Answering no leaves all seven posts on the server.
        assertEquals(7, backend.posts.size());
        row(0).findViewById(R.id.deletepostBtn).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        // Five rows become four once the user's own post is gone.
        waitUntil(() -> list().getChildCount() == 4);
        assertEquals("رضا", text(row(0), R.id.postusernametxt));
        assertEquals(6, backend.posts.size());
        // Rows bound before the removal still act on their own post.
        row(0).findViewById(R.id.Post_Likes).performClick();
        waitUntil(() -> backend.posts.get(0).likes.contains("1"));
        row(2).findViewById(R.id.deletepostBtn).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> list().getChildCount() == 3);
        assertEquals("نان تازه هر صبح", text(row(2), R.id.recycler_post_description));
        assertEquals(5, backend.posts.size());
    }

    @Test
    public void reportIsRecordedAndToasted() {
        launch(1);
        row(1).findViewById(R.id.reportBtn).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> "گزارش تخلف با موفقیت ثبت شد".equals(ShadowToast.getTextOfLatestToast()));
        // The backend keeps one entry per report; user 1's report of row 1 is recorded as 6:1.
        assertEquals("6:1", backend.reports.get(0));
    }

    @Test
    public void refusalsAndFailuresLeaveTheRowsAsTheyWere() {
        launch(1);
        // The owner is changed only on the server. The row still offers delete, but the delete
        // doesn't go through, so all five rows stay.
        backend.posts.get(0).userId = "2";
        row(0).findViewById(R.id.deletepostBtn).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        settle();
        assertEquals(5, list().getChildCount());
        // The post of row 1 no longer exists on the server, so the like isn't confirmed and the
        // icon returns to plain.
        backend.posts.remove(1);
        View like = row(1).findViewById(R.id.Post_Likes);
        like.performClick();
        settle();
        assertEquals(R.drawable.like, like.getTag());
        // With the server down the requests fail, which also undoes the like and leaves the row in
        // place after delete.
        stopBackendNow();
        row(2).findViewById(R.id.Post_Likes).performClick();
        waitUntil(() -> R.drawable.like == (int) row(2).findViewById(R.id.Post_Likes).getTag());
        row(0).findViewById(R.id.deletepostBtn).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        settle();
        assertEquals(5, list().getChildCount());
    }
}
