package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the list view library: a LinearLayout that binds one holder per row of its adapter
 * whenever the adapter or its data changes, binding a row's holder again while its view type stays
 * the same. Removed rows lose their views, and the other rows stay as they were bound. Scrolling
 * with scrollBy or scrollTo tells the scroll listeners.
 */
public class RecyclerView extends LinearLayout {

    /** Adapter. */
    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(android.view.ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }
    }

    /** The adapter's observer list. */
    public static class AdapterDataObservable {
        private final List<RecyclerView> lists = new ArrayList<>();

        public void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (RecyclerView list : new ArrayList<>(lists)) {
                // Removes the row views at once, with none of the library's animations or later
                // layout pass.
                list.removeViews(positionStart, itemCount);
                list.holders.subList(positionStart, positionStart + itemCount).clear();
            }
        }

        void notifyChanged() {
            for (RecyclerView list : new ArrayList<>(lists)) list.render();
        }
    }

    /** View holder. */
    public static class ViewHolder {
        public final View itemView;
        int viewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Scroll listener. */
    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class ItemDecoration {
        public abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent);
    }

    public final List<OnScrollListener> mScrollListeners = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<ViewHolder> holders = new ArrayList<>();
    private Adapter<?> adapter;
    private LinearLayoutManager layoutManager;
    private SnapHelper onFlingListener;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.list = this;
        setOrientation(layoutManager.orientation);
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) this.adapter.mObservable.lists.remove(this);
        this.adapter = adapter;
        holders.clear();
        if (adapter != null) adapter.mObservable.lists.add(this);
        render();
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    /** Adds an item decoration; its offsets become the rows' margins. */
    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        render();
    }

    public int getItemDecorationCount() {
        return decorations.size();
    }

    public void setOnFlingListener(SnapHelper listener) {
        onFlingListener = listener;
    }

    public SnapHelper getOnFlingListener() {
        return onFlingListener;
    }

    @SuppressWarnings("unchecked")
    private void render() {
        // Drops every row view and binds every position again on each change, where the library
        // lays out only the rows that fit and recycles the rest.
        removeAllViews();
        if (adapter == null) return;
        Adapter<ViewHolder> rows = (Adapter<ViewHolder>) adapter;
        for (int position = 0; position < rows.getItemCount(); position++) {
            int viewType = rows.getItemViewType(position);
            if (position == holders.size()) holders.add(null);
            ViewHolder holder = holders.get(position);
            if (holder == null || holder.viewType != viewType) {
                holder = rows.onCreateViewHolder(this, viewType);
                holder.viewType = viewType;
                holders.set(position, holder);
            }
            rows.onBindViewHolder(holder, position);
            addView(holder.itemView);
            Rect offsets = new Rect();
            for (ItemDecoration decoration : decorations) {
                Rect inset = new Rect();
                decoration.getItemOffsets(inset, holder.itemView, this);
                offsets.set(offsets.left + inset.left, offsets.top + inset.top, offsets.right + inset.right, offsets.bottom + inset.bottom);
            }
            ((MarginLayoutParams) holder.itemView.getLayoutParams()).setMargins(offsets.left, offsets.top, offsets.right, offsets.bottom);
        }
        holders.subList(rows.getItemCount(), holders.size()).clear();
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
        // Listeners hear every scrollTo and scrollBy of the view; the library's RecyclerView does
        // not support scrollTo and reports only its own scrolling.
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) listener.onScrolled(this, l - oldl, t - oldt);
    }
}
