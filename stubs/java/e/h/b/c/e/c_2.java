package e.h.b.c.e;

import android.os.Bundle;

/** Stand-in for the maps library's lifecycle delegate type. */
public interface c_2 {
    void onCreate(Bundle savedInstanceState);

    void onResume();
}
