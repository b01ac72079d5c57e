package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

/** Stand-in for the fragment library's DialogFragment: show shows the dialog from onCreateDialog. */
public class DialogFragment extends Fragment {
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity());
    }

    /**
     * Shows the dialog at once, unlike the library, whose show commits a fragment transaction.
     */
    public void show(FragmentManager manager, String tag) {
        mFragmentManager = manager;
        mTag = tag;
        onCreateDialog(getArguments()).show();
    }
}
