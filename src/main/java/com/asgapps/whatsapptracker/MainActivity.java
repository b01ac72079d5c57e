package com.asgapps.whatsapptracker;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.asgi.whatsapptracker.R;

import app.tracker.main.HomeFragment;

/** Shows the feed (HomeFragment) in frame_container; screens opened from it stack on the back stack. */
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        d.m.a.a transaction = new d.m.a.a(m());
        transaction.f(R.id.frame_container, new HomeFragment(), "HomeFragment", 1);
        transaction.e();
    }
}
