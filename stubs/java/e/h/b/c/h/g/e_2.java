package e.h.b.c.h.g;

import android.os.RemoteException;

/** Stand-in for the maps library's runtime remote exception. */
public class e_2 extends RuntimeException {
    public e_2(RemoteException cause) {
        super(cause);
    }
}
