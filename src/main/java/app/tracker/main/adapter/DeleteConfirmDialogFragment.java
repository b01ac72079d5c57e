/*
 * Builds a two-button alert. The positive button runs the Runnable given at construction, and the
 * negative one has no listener and only dismisses, so the action never runs on no or cancel.
 */
package app.tracker.main.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/** Yes/no dialog with the YesNoDialog.Title and YesNoDialog.Message arguments: yes runs the action. */
public class DeleteConfirmDialogFragment extends DialogFragment {
    private final Runnable action;

    public DeleteConfirmDialogFragment(Runnable action) {
        this.action = action;
    }

    @Override
    public Dialog onCreateDialog(Bundle args) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getString("YesNoDialog.Title"))
                .setMessage(args.getString("YesNoDialog.Message"))
                .setPositiveButton("بله", (dialog, which) -> action.run())
                .setNegativeButton("خیر", null)
                .create();
    }
}
