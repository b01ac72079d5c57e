package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the fragment library's Fragment: mFragmentManager is the fragment manager it was
 * added to and mTag its tag.
 */
public class Fragment {
    public FragmentManager mFragmentManager;
    public String mTag;
    private Bundle arguments;
    private View view;

    public void setArguments(Bundle args) {
        arguments = args;
    }

    /** Nothing here answers a target fragment, so the target is not kept. */
    public void setTargetFragment(Fragment fragment, int requestCode) {
    }

    public Bundle getArguments() {
        return arguments;
    }

    public Activity getActivity() {
        return mFragmentManager == null ? null : mFragmentManager.activity;
    }

    public Context getContext() {
        return getActivity();
    }

    public View getView() {
        return view;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Called by the fragment manager when the fragment is added to container. */
    public View performCreateView(ViewGroup container) {
        // Always passes a null saved state, where the fragment library passes the state saved for
        // the fragment, if any.
        view = onCreateView(LayoutInflater.from(container.getContext()), container, null);
        return view;
    }
}
