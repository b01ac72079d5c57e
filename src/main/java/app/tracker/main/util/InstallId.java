/*
 * Hands out a random per-install integer kept under INSTALL_ID in Prefs, where 0 means none has
 * been made yet.
 */
package app.tracker.main.util;

import android.content.Context;

import java.security.SecureRandom;

public class InstallId {
    private final Context context;

    public InstallId(Context context) {
        this.context = context;
    }

    /** This install's id: made once, kept in Prefs, the same ever after. */
    public int getOrCreate() {
        int id = Prefs.getInt(context, "INSTALL_ID", 0);
        if (id == 0) {
            // The range is 1 to MAX_VALUE - 1 and never 0, so the stored value can't be mistaken
            // for a missing one.
            id = 1 + new SecureRandom().nextInt(Integer.MAX_VALUE - 1);
            Prefs.putInt(context, "INSTALL_ID", id);
        }
        return id;
    }
}
