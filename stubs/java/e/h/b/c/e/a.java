package e.h.b.c.e;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the maps library's lifecycle helper base: b(Bundle, step) creates the delegate if
 * needed, then runs the step on it. Field a is the delegate.
 */
public abstract class a {
    public c_2 a;

    /** A lifecycle step (h_2 create, j_2 resume). */
    public interface Step {
        void run(c_2 delegate);
    }

    protected abstract void createDelegate();

    public void b(Bundle savedInstanceState, Step step) {
        if (a == null) createDelegate();
        if (a != null) step.run(a);
    }

    /** Shows a "map unavailable" message in the frame. */
    public static void a(FrameLayout frame) {
        TextView message = new TextView(frame.getContext());
        message.setText("نقشه در دسترس نیست");
        frame.addView(message);
    }
}
