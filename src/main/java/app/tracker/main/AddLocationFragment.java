/*
 * Shows a plain white screen labelled with the post id given under POSTID. A null arguments bundle
 * throws NullPointerException, while a missing key reads as 0.
 */
package app.tracker.main;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** The edit screen of post POSTID. Its form is outside this code: it shows which post it edits. */
public class AddLocationFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView screen = new TextView(getContext());
        screen.setBackgroundColor(Color.WHITE);
        screen.setTextColor(Color.BLACK);
        // Clickable, so touches stop here instead of reaching the feed drawn beneath it in the
        // same container.
        screen.setClickable(true);
        screen.setText("ویرایش پست " + getArguments().getLong("POSTID"));
        return screen;
    }
}
