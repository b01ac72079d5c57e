/*
 * Reuses LikeResponseCallback's confirm-or-flip-back handling with the red and gray bookmark
 * icons, so the icon's tag must hold one of those two.
 */
package app.tracker.main.adapter;

import android.widget.ImageView;

import com.asgi.whatsapptracker.R;

/** Answer to a bookmark: as LikeResponseCallback, with the bookmark icons. */
public class BookmarkResponseCallback extends LikeResponseCallback {
    public BookmarkResponseCallback(PostAdapter adapter, ImageView icon, Runnable onSuccess) {
        super(icon, onSuccess, R.drawable.bookmark_red, R.drawable.bookmark_gray);
    }
}
