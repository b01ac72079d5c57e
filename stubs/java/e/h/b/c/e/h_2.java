package e.h.b.c.e;

import android.os.Bundle;

/** Stand-in for the maps library's create step. */
public class h_2 implements a.Step {
    private final Bundle savedInstanceState;

    public h_2(a helper, Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public void run(c_2 delegate) {
        delegate.onCreate(savedInstanceState);
    }
}
