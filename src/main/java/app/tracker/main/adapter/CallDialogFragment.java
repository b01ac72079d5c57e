/*
 * Builds an alert titled with the phone number and showing the given message. The positive button
 * hands a tel: URI to ACTION_DIAL, which opens the dialer with the number filled in rather than
 * placing the call.
 */
package app.tracker.main.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/** Shows a shop's phone number (and the message, when given) and dials it when confirmed. */
public class CallDialogFragment extends DialogFragment {
    private final String phoneNumber;
    private final String message;

    public CallDialogFragment(String phoneNumber, String message) {
        this.phoneNumber = phoneNumber;
        this.message = message;
    }

    @Override
    public Dialog onCreateDialog(Bundle args) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(phoneNumber)
                .setMessage(message)
                .setPositiveButton("تماس", (dialog, which) ->
                        getActivity().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber))))
                .setNegativeButton("انصراف", null)
                .create();
    }
}
