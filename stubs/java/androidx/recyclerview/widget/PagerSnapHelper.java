package androidx.recyclerview.widget;

/** Stand-in for the list library's pager snap helper: aligns the nearest row, as SnapHelper does. */
public class PagerSnapHelper extends SnapHelper {
}
