/*
 * Inherits its dialog wholly from DeleteConfirmDialogFragment; only the class differs.
 */
package app.tracker.main.adapter;

/** The report's yes/no dialog: the same dialog as for a delete, yes runs the report. */
public class ReportConfirmDialogFragment extends DeleteConfirmDialogFragment {
    public ReportConfirmDialogFragment(Runnable action) {
        super(action);
    }
}
