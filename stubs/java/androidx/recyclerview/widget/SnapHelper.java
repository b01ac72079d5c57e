package androidx.recyclerview.widget;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the list library's snap helper: mRecyclerView is the attached list, mScrollListener
 * its scroll listener, and snapToTargetExistingView() scrolls the list so that the nearest row
 * starts at the list's edge.
 */
public class SnapHelper {
    public RecyclerView mRecyclerView;
    public RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Snaps on every scroll step, where the library snaps only once the scroll settles to
            // idle.
            snapToTargetExistingView();
        }
    };

    public void snapToTargetExistingView() {
        if (mRecyclerView == null || mRecyclerView.getChildCount() == 0) return;
        boolean vertical = mRecyclerView.getOrientation() == LinearLayout.VERTICAL;
        int position = vertical ? mRecyclerView.getScrollY() : mRecyclerView.getScrollX();
        int nearest = 0;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View row = mRecyclerView.getChildAt(i);
            int start = vertical ? row.getTop() : row.getLeft();
            if (Math.abs(start - position) < Math.abs(nearest - position)) nearest = start;
        }
        if (vertical) mRecyclerView.scrollTo(mRecyclerView.getScrollX(), nearest);
        else mRecyclerView.scrollTo(nearest, mRecyclerView.getScrollY());
    }
}
