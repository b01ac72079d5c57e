/*
 * Inflates activity_main and adds HomeFragment into frame_container through a fragment transaction
 * tagged HomeFragment. The feed's first page load starts when that fragment creates its view.
 */
package com.asgapps.whatsapptracker;

import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentActivity;

import com.asgi.whatsapptracker.R;

import app.tracker.main.HomeFragment;

/** Shows the feed (HomeFragment) in frame_container; screens opened from it stack on the back stack. */
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BackStackRecord transaction = new BackStackRecord(getSupportFragmentManager());
        transaction.doAddOp(R.id.frame_container, new HomeFragment(), "HomeFragment", 1);
        // commit() only schedules the transaction; the fragment is attached on a later pass of the
        // main looper.
        transaction.commit();
    }
}
