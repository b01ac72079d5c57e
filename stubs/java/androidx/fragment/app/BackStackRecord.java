package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the fragment library's transaction: doAddOp adds a fragment to a container (op 1,
 * the only one used), addToBackStack puts the transaction on the back stack, commit commits it.
 */
public class BackStackRecord {
    private final FragmentManager manager;
    private final List<Fragment> added = new ArrayList<>();
    private final List<Integer> containers = new ArrayList<>();
    private boolean addToBackStack;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    public BackStackRecord doAddOp(int containerViewId, Fragment fragment, String tag, int op) {
        fragment.mTag = tag;
        added.add(fragment);
        containers.add(containerViewId);
        return this;
    }

    public BackStackRecord addToBackStack(String name) {
        addToBackStack = true;
        return this;
    }

    /**
     * Adds the fragments' views at once, unlike the fragment library, whose commit only schedules
     * the transaction for a later pass on the main thread.
     */
    public void commit() {
        for (int i = 0; i < added.size(); i++) {
            Fragment fragment = added.get(i);
            fragment.mFragmentManager = manager;
            ViewGroup container = manager.activity.findViewById(containers.get(i));
            container.addView(fragment.performCreateView(container));
        }
        if (addToBackStack) manager.backStack.add(this);
    }

    void undo() {
        for (Fragment fragment : added) {
            ((ViewGroup) fragment.getView().getParent()).removeView(fragment.getView());
            fragment.mFragmentManager = null;
        }
    }
}
