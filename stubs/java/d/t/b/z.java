package d.t.b;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the list library's snap helper: field a is the attached list, field b its scroll
 * listener, and b() scrolls the list so that the nearest row starts at the list's edge.
 */
public class z {
    public RecyclerView a;
    public RecyclerView.q b = new RecyclerView.q() {
        @Override
        public void b(RecyclerView recyclerView, int dx, int dy) {
            z.this.b();
        }
    };

    public void b() {
        if (a == null || a.getChildCount() == 0) return;
        boolean vertical = a.getOrientation() == LinearLayout.VERTICAL;
        int position = vertical ? a.getScrollY() : a.getScrollX();
        int nearest = 0;
        for (int i = 0; i < a.getChildCount(); i++) {
            View row = a.getChildAt(i);
            int start = vertical ? row.getTop() : row.getLeft();
            if (Math.abs(start - position) < Math.abs(nearest - position)) nearest = start;
        }
        if (vertical) a.scrollTo(a.getScrollX(), nearest);
        else a.scrollTo(nearest, a.getScrollY());
    }
}
