package androidx.fragment.app;

import android.app.Activity;

/** Stand-in for the fragment library's activity base: m() is its fragment manager, Back pops it. */
public class FragmentActivity extends Activity {
    private final d.m.a.j_2 fragmentManager = new d.m.a.j_2(this);

    public d.m.a.j_2 m() {
        return fragmentManager;
    }

    @Override
    public void onBackPressed() {
        if (!fragmentManager.popBackStack()) super.onBackPressed();
    }
}
