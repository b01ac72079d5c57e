/*
 * Checks what the feed shows to user 1 with BackendServer's posts. It covers the first page,
 * owner-only buttons and icons, time-ago texts and paging on scroll. It also covers the profile
 * and edit screens with back navigation, the share and dial intents, and the photo strip's spacing
 * and snapping.
 */
package app.tracker.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.asgi.whatsapptracker.R;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import backend.BackendServer;

public class FeedTest extends AppTestBase {

    @Test
    public void mainActivityShowsTheFirstPageOfPosts() {
        launch(1);
        // Exactly one page of rows and no loading row are left after launch.
        assertEquals(BackendServer.PAGE_SIZE, list().getChildCount());
        assertEquals("یک کافه دنج با کتاب‌های خوب", text(row(0), R.id.recycler_post_description));
        assertEquals("رضا", text(row(1), R.id.postusernametxt));
    }

    @Test
    public void rowShowsOwnerButtonsIconsAndProfilePicture() {
        launch(1);
        // Row 0 is user 1's own post, so it shows delete and edit and hides report; row 1 belongs
        // to someone else.
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.deletepostBtn).getVisibility());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.editpostBtn).getVisibility());
        assertEquals(View.GONE, row(0).findViewById(R.id.reportBtn).getVisibility());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.reportBtn).getVisibility());
        assertEquals(View.GONE, row(1).findViewById(R.id.deletepostBtn).getVisibility());
        assertEquals("1", text(row(0), R.id.likeCounttxt));
        assertEquals(R.drawable.like, row(0).findViewById(R.id.Post_Likes).getTag());
        assertEquals(R.drawable.bookmark_red, row(1).findViewById(R.id.Post_bookmark).getTag());
        waitUntil(() -> ((ImageView) row(0).findViewById(R.id.profile_user_Image)).getDrawable() != null);
        assertNull(((ImageView) row(2).findViewById(R.id.profile_user_Image)).getDrawable());
    }

    @Test
    public void insertTimeReadsAsTimeAgo() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long day = 86400000L;
        // Changed before launch, because the first page is fetched during launch. Forty days and
        // two hours back reads as one month and ten days, thirty-one days as one month, and five
        // minutes and five seconds as five minutes, all in Persian digits.
        backend.posts.get(0).insertTime = format.format(new Date(System.currentTimeMillis() - 40 * day - 7200000L));
        backend.posts.get(1).insertTime = format.format(new Date(System.currentTimeMillis() - 31 * day - 7200000L));
        backend.posts.get(2).insertTime = format.format(new Date(System.currentTimeMillis() - 5 * 60000L - 5000));
        backend.posts.get(3).insertTime = "yesterday";
        launch(1);
        assertEquals("۱ ماه و ۱۰ روز پیش", text(row(0), R.id.posttime));
        assertEquals("۱ ماه پیش", text(row(1), R.id.posttime));
        assertEquals("۵ دقیقه پیش", text(row(2), R.id.posttime));
        // Text that isn't a time is shown as sent.
        assertEquals("yesterday", text(row(3), R.id.posttime));
    }

    @Test
    public void scrollingNearTheEndLoadsTheNextPageOnce() {
        launch(1);
        // Scrolling to row 4 starts the next page load, with the loading row as the sixth child.
        list().scrollTo(0, row(4).getTop());
        assertNotNull(row(5).findViewById(R.id.progressBar1));
        // The second page brings the remaining two of the server's seven posts: 5 + 2 = 7 rows.
        waitUntil(() -> list().getChildCount() == 7 && row(6).findViewById(R.id.progressBar1) == null);
        // Waits for layout to place the new last row before scrolling to it.
        waitUntil(() -> row(6).getTop() > 0);
        list().scrollTo(0, row(6).getTop());
        shadowOf(getMainLooper()).idle();
        // Scrolling to the end again sends no third request.
        assertEquals(2, backend.pageRequests);
        assertEquals(7, list().getChildCount());
    }

    @Test
    public void profileOpensFromThePictureAndBackReturns() {
        launch(1);
        RecyclerView feed = list();
        row(1).findViewById(R.id.profile_user_Image).performClick();
        // Opening the profile pushes a new list holding that user's two posts.
        waitUntil(() -> list() != feed && list().getChildCount() == 2 && row(1).findViewById(R.id.progressBar1) == null);
        assertEquals("نان تازه هر صبح", text(row(1), R.id.recycler_post_description));
        activity.onBackPressed();
        // Back pops the profile, and the same feed list instance is on top again.
        assertEquals(feed, list());
    }

    @Test
    public void editOpensTheEditScreenOfThePost() {
        launch(1);
        row(0).findViewById(R.id.editpostBtn).performClick();
        android.view.ViewGroup frame = activity.findViewById(R.id.frame_container);
        // The edit screen is stacked above the feed as the second child and labelled with row 0's
        // post id, 7.
        assertEquals("ویرایش پست 7", ((TextView) frame.getChildAt(1)).getText().toString());
        activity.onBackPressed();
        // Back removes it, leaving only the feed.
        assertEquals(1, frame.getChildCount());
    }

    @Test
    public void shareOpensTheChooserWithTheTitleAndText() {
        launch(1);
        row(0).findViewById(R.id.Post_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser title comes from R.string.shareva. The inner send intent carries the post
        // title as subject, and the title, a newline and the description as text.
        assertEquals(activity.getString(R.string.shareva), chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("کافه کتاب", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("کافه کتاب\nیک کافه دنج با کتاب‌های خوب", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void callButtonDialsTheShop() {
        launch(1);
        // Row 0 hides the call button while row 1 shows it. Confirming row 1's dialog starts a
        // dial intent with that row's number.
        assertEquals(View.GONE, row(0).findViewById(R.id.callinfoBtn).getVisibility());
        row(1).findViewById(R.id.callinfoBtn).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02188776655", dial.getDataString());
    }

    @Test
    public void photosLoadWithGapsAndSnapToTheNearest() {
        launch(1);
        RecyclerView photos = row(0).findViewById(R.id.recycler_post_image);
        assertEquals(3, photos.getChildCount());
        waitUntil(() -> ((ImageView) photos.getChildAt(2)).getDrawable() != null);
        // The gap between the first two photos is exactly 8 px, which is ImageSpacingDecoration's
        // 8 dp at density 1.
        assertEquals(8, photos.getChildAt(1).getLeft() - photos.getChildAt(0).getRight());
        photos.scrollBy(photos.getChildAt(1).getLeft() - 60, 0);
        // Scrolling to 60 px short of the second photo ends aligned with it.
        assertEquals(photos.getChildAt(1).getLeft(), photos.getScrollX());
        list().scrollTo(0, row(4).getTop());
        waitUntil(() -> list().getChildCount() == 7 && row(6).findViewById(R.id.progressBar1) == null);
        // After the next page loads and the rows rebind, the gap is still exactly 8.
        assertEquals(8, photos.getChildAt(1).getLeft() - photos.getChildAt(0).getRight());
        RecyclerView none = row(2).findViewById(R.id.recycler_post_image);
        // Row 2's first photo view has no drawable, which is what ImageAdapter does for an empty
        // name.
        assertNull(((ImageView) none.getChildAt(0)).getDrawable());
    }
}
