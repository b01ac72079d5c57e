package androidx.fragment.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the fragment library's fragment manager of an activity: keeps the back stack. */
public class FragmentManager {
    public final Activity activity;
    final List<BackStackRecord> backStack = new ArrayList<>();

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    /** Undoes the last transaction that was added to the back stack; false when there is none. */
    public boolean popBackStack() {
        // Acts at once; the library's popBackStack returns nothing and only queues the pop.
        if (backStack.isEmpty()) return false;
        backStack.remove(backStack.size() - 1).undo();
        return true;
    }
}
