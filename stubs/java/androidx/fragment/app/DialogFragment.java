package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

/** Stand-in for the fragment library's DialogFragment: z0 shows the dialog from onCreateDialog. */
public class DialogFragment extends Fragment {
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity());
    }

    public void z0(d.m.a.j_2 manager, String tag) {
        s = manager;
        y = tag;
        onCreateDialog(getArguments()).show();
    }
}
