/*
 * Shows the watch layout, makes its toolbar the action bar and adds a back button that acts like
 * the system back key; nothing is loaded or read from the intent.
 */
package com.ralnodor.android.Activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.ralnodor.android.R;

import androidx.appcompat.app.AppCompatActivity;

/** The player screen, opened from the video details with no extras: it has nothing to load. */
public class WatchVideoActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_video);
        Toolbar toolbar = findViewById(R.id.watchToolbar);
        setSupportActionBar(toolbar);
        findViewById(R.id.watch_backbtn_iv).setOnClickListener(v -> onBackPressed());
    }
}
