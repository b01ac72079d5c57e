package d.m.a;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the fragment library's transaction: f adds a fragment to a container (op 1, the
 * only one used), d puts the transaction on the back stack, e commits it.
 */
public class a {
    private final j_2 manager;
    private final List<Fragment> added = new ArrayList<>();
    private final List<Integer> containers = new ArrayList<>();
    private boolean addToBackStack;

    public a(j_2 manager) {
        this.manager = manager;
    }

    public a f(int containerViewId, Fragment fragment, String tag, int op) {
        fragment.y = tag;
        added.add(fragment);
        containers.add(containerViewId);
        return this;
    }

    public a d(String name) {
        addToBackStack = true;
        return this;
    }

    public void e() {
        for (int i = 0; i < added.size(); i++) {
            Fragment fragment = added.get(i);
            fragment.s = manager;
            ViewGroup container = manager.activity.findViewById(containers.get(i));
            container.addView(fragment.performCreateView(container));
        }
        if (addToBackStack) manager.backStack.add(this);
    }

    void undo() {
        for (Fragment fragment : added) {
            ((ViewGroup) fragment.getView().getParent()).removeView(fragment.getView());
            fragment.s = null;
        }
    }
}
