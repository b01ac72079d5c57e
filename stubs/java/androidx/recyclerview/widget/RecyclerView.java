package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import d.t.b.z;

/**
 * Stand-in for the list view library: a LinearLayout that binds one holder per row of its adapter
 * whenever the adapter or its data changes, binding a row's holder again while its view type stays
 * the same. Removed rows lose their views, and the other rows stay as they were bound. Scrolling
 * with scrollBy or scrollTo tells the scroll listeners.
 */
public class RecyclerView extends LinearLayout {

    /** Adapter: b() item count, c(int) view type, e(ViewGroup, int) create holder, d(VH, int) bind. */
    public abstract static class e_2<VH extends a0> {
        public final AdapterDataObservable a_4 = new AdapterDataObservable();

        public abstract int b();

        public int c(int position) {
            return 0;
        }

        public abstract VH e(android.view.ViewGroup parent, int viewType);

        public abstract void d(VH holder, int position);

        public void notifyDataSetChanged() {
            a_4.changed();
        }
    }

    /** The adapter's observer list; c(start, count) tells that rows were removed. */
    public static class AdapterDataObservable {
        private final List<RecyclerView> lists = new ArrayList<>();

        public void c(int positionStart, int itemCount) {
            for (RecyclerView list : new ArrayList<>(lists)) {
                list.removeViews(positionStart, itemCount);
                list.holders.subList(positionStart, positionStart + itemCount).clear();
            }
        }

        void changed() {
            for (RecyclerView list : new ArrayList<>(lists)) list.render();
        }
    }

    /** View holder. */
    public static class a0 {
        public final View itemView;
        int viewType;

        public a0(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Scroll listener. */
    public abstract static class q {
        public void b(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class ItemDecoration {
        public abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent);
    }

    public final List<q> j0 = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<a0> holders = new ArrayList<>();
    private e_2<?> adapter;
    private LinearLayoutManager layoutManager;
    private z onFlingListener;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.list = this;
        setOrientation(layoutManager.orientation == 0 ? HORIZONTAL : VERTICAL);
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(e_2<?> adapter) {
        if (this.adapter != null) this.adapter.a_4.lists.remove(this);
        this.adapter = adapter;
        holders.clear();
        if (adapter != null) adapter.a_4.lists.add(this);
        render();
    }

    public e_2<?> getAdapter() {
        return adapter;
    }

    /** Adds a scroll listener. */
    public void i(q listener) {
        j0.add(listener);
    }

    /** Adds an item decoration; its offsets become the rows' margins. */
    public void h(ItemDecoration decoration) {
        decorations.add(decoration);
        render();
    }

    public int getItemDecorationCount() {
        return decorations.size();
    }

    public void setOnFlingListener(z listener) {
        onFlingListener = listener;
    }

    public z getOnFlingListener() {
        return onFlingListener;
    }

    @SuppressWarnings("unchecked")
    private void render() {
        removeAllViews();
        if (adapter == null) return;
        e_2<a0> rows = (e_2<a0>) adapter;
        for (int position = 0; position < rows.b(); position++) {
            int viewType = rows.c(position);
            if (position == holders.size()) holders.add(null);
            a0 holder = holders.get(position);
            if (holder == null || holder.viewType != viewType) {
                holder = rows.e(this, viewType);
                holder.viewType = viewType;
                holders.set(position, holder);
            }
            rows.d(holder, position);
            addView(holder.itemView);
            Rect offsets = new Rect();
            for (ItemDecoration decoration : decorations) {
                Rect inset = new Rect();
                decoration.getItemOffsets(inset, holder.itemView, this);
                offsets.set(offsets.left + inset.left, offsets.top + inset.top, offsets.right + inset.right, offsets.bottom + inset.bottom);
            }
            ((MarginLayoutParams) holder.itemView.getLayoutParams()).setMargins(offsets.left, offsets.top, offsets.right, offsets.bottom);
        }
        holders.subList(rows.b(), holders.size()).clear();
    }

    /** Rows get their full length along the list, which scrolls instead of squeezing them. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        boolean vertical = getOrientation() == VERTICAL;
        super.onMeasure(vertical ? widthMeasureSpec : free, vertical ? free : heightMeasureSpec);
        setMeasuredDimension(resolveSize(getMeasuredWidth(), widthMeasureSpec), resolveSize(getMeasuredHeight(), heightMeasureSpec));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (q listener : new ArrayList<>(j0)) listener.b(this, l - oldl, t - oldt);
    }
}
