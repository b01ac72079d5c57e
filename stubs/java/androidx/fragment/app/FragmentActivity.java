package androidx.fragment.app;

import android.app.Activity;

/** Stand-in for the fragment library's activity base: getSupportFragmentManager() is its fragment manager, Back pops it. */
public class FragmentActivity extends Activity {
    private final FragmentManager fragmentManager = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    public void onBackPressed() {
        if (!fragmentManager.popBackStack()) super.onBackPressed();
    }
}
