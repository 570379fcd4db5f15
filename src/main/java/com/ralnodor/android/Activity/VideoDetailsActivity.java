/*
 * Video details screen: onCreate binds every view into public fields and sets the toolbar title
 * from the extra. It wires back, watch and comment clicks to listener objects that take this
 * activity and a kind number. When online, it then requests the video details and passes the reply
 * to VideoDetailsCallback. The public fields and isFavourite are the state that callbacks and
 * listeners read and change, so all views are bound before the request goes out. The options menu
 * adds font size and more-options handlers.
 */
package com.ralnodor.android.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralnodor.android.Fragments.HomeFragment;
import com.ralnodor.android.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.handlers.VideoCommentsClickListener;
import app.handlers.VideoDetailsCallback;
import app.handlers.VideoDetailsClickListener;
import app.handlers.ViewMenuClickListener;

import api.ApiClient;

/** Detail screen for one video, identified by the "articalId" extra and titled by "video_title". */
public class VideoDetailsActivity extends AppCompatActivity {
    public ShimmerFrameLayout shimmerLayout;
    public TextView contentText, commentsText, suggestedText, nameText, dateText, viewsCountText, smsText;
    public CardView cardView;
    public LinearLayout headingLayout, bannerLayout;
    public ImageView detailsImage, adsImage;
    public Toolbar menuToolbar;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    /**
     * False until a reply sets it; VideoFavouriteCallback reads it as the state before a toggle
     * and flips it on success.
     */
    public boolean isFavourite;
    public ScrollView scrollView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_details);
        shimmerLayout = findViewById(R.id.vv_shimmerLayout);
        // Starts at once; in this class only the offline branch stops it.
        shimmerLayout.startShimmer();
        contentText = findViewById(R.id.vv_content_tv);
        commentsText = findViewById(R.id.vv_comments_tv);
        suggestedText = findViewById(R.id.vv_suggested_tv);
        nameText = findViewById(R.id.vv_name_tv);
        dateText = findViewById(R.id.vv_date_tv);
        viewsCountText = findViewById(R.id.vv_views_tv);
        smsText = findViewById(R.id.vv_sms_tv);
        cardView = findViewById(R.id.vv_card);
        headingLayout = findViewById(R.id.vv_heading_layout);
        bannerLayout = findViewById(R.id.vv_banner_layout);
        detailsImage = findViewById(R.id.vv_details_iv);
        adsImage = findViewById(R.id.vv_ads_iv);
        recyclerView = findViewById(R.id.recycler_view_video);
        progressBar = findViewById(R.id.vv_progBar);
        scrollView = findViewById(R.id.vv_scrollView);
        // draw the system bar backgrounds instead of a translucent status bar
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        menuToolbar = findViewById(R.id.videoDetailsToolbar);
        setSupportActionBar(menuToolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so this order
        // matters; a missing extra gives a null title.
        getSupportActionBar().setTitle(getIntent().getStringExtra("video_title"));

        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            getWindow().setNavigationBarColor(getColor(R.color.black));
        } else {
            getWindow().setNavigationBarColor(getColor(R.color.white));
        }
        // One listener class serves both views, with kind 0 on the back button and 1 on the watch
        // text.
        findViewById(R.id.vv_backbtn_iv).setOnClickListener(new VideoDetailsClickListener(this, 0));
        findViewById(R.id.vv_watch_tv).setOnClickListener(new VideoDetailsClickListener(this, 1));
        // Comments text and SMS text share one listener class, told apart by kinds 0 and 1.
        commentsText.setOnClickListener(new VideoCommentsClickListener(this, 0));
        smsText.setOnClickListener(new VideoCommentsClickListener(this, 1));

        // When offline, the shimmer stops and a toast is shown.
        if (HomeFragment.isNetworkAvailable(this)) {
            SharedPreferences prefs = getSharedPreferences("MySharedPref", MODE_PRIVATE);
            // A missing extra is sent as the string "-1".
            long articalId = getIntent().getLongExtra("articalId", -1);
            ApiClient.getApi().getVideoDetail(prefs.getLong("user", 0), prefs.getString("securityToken", ""),
                    "1.3", String.valueOf(4), String.valueOf(articalId)).enqueue(new VideoDetailsCallback(this));
        } else {
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
            Toast.makeText(this, "Network is not available", Toast.LENGTH_SHORT).show();
        }
    }

    /** The like item's clicks reach the ToolbarMenuListener that VideoDetailsCallback sets. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.v_detail_menu, menu);
        // Kinds 2 and 3 here, while the article screen uses 0 and 3 for the same items.
        menu.findItem(R.id.font_Size).setOnMenuItemClickListener(new ViewMenuClickListener(this, 2));
        menu.findItem(R.id.more_option).setOnMenuItemClickListener(new ViewMenuClickListener(this, 3));
        // Returning true makes the menu appear.
        return true;
    }
}
