/*
 * Gives every attached child except the first an 8 dp left offset, so neighbouring photos sit 8 dp
 * apart.
 */
package app.tracker.main.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Puts a small gap between photos. */
public class ImageSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        if (parent.indexOfChild(view) > 0) {
            // Rounded from dp to px: 8 dp at density 1.5 gives 12 px.
            outRect.left = Math.round(8 * view.getResources().getDisplayMetrics().density);
        }
    }
}
