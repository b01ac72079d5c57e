package androidx.recyclerview.widget;

import android.view.View;

/** Stand-in for the line layout manager of the list view library. */
public class LinearLayoutManager {
    final int orientation;
    RecyclerView list;

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        // reverseLayout is ignored here; the library lays rows out from the end when it is true.
        this.orientation = orientation;
    }

    /** The number of items of the attached list's adapter. */
    public int getItemCount() {
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Position of the last row that shows in the list's window, or -1. */
    public int findLastVisibleItemPosition() {
        if (list == null) return -1;
        boolean vertical = orientation == RecyclerView.VERTICAL;
        int end = vertical ? list.getScrollY() + list.getHeight() : list.getScrollX() + list.getWidth();
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            View row = list.getChildAt(i);
            if ((vertical ? row.getTop() : row.getLeft()) < end) return i;
        }
        return -1;
    }
}
