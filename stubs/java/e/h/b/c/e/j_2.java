package e.h.b.c.e;

/** Stand-in for the maps library's resume step. */
public class j_2 implements a.Step {
    public j_2(a helper) {
    }

    @Override
    public void run(c_2 delegate) {
        delegate.onResume();
    }
}
