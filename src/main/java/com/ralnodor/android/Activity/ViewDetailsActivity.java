/*
 * Article details screen: onCreate binds the views into public fields and wires the back,
 * all-comments and SMS clicks. The details request waits for onCreateOptionsMenu, so the like item
 * is stored before ViewDetailsCallback can use it. The public fields, isFavourite and hasChanged
 * are the state shared with that callback and the click listeners. On finish it asks the
 * registered favourites screen to reload when hasChanged is set.
 */
package com.ralnodor.android.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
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
import com.ralnodor.android.Model.Event;
import com.ralnodor.android.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.adapters.ArticleSuggestedAdapter;
import app.handlers.CommentButtonListener;
import app.handlers.DetailClickListener;
import app.handlers.ViewDetailsCallback;
import app.handlers.ViewMenuClickListener;

import api.ApiClient;

/** Detail screen for one article from the lists, identified by the "articalId" extra. */
public class ViewDetailsActivity extends AppCompatActivity {
    public ShimmerFrameLayout shimmerLayout;
    public LinearLayout descriptionLayout, linksLayout, bannerLayout;
    public TextView contentText, smsText, allCommentsText, suggestedText, viewCountText, titleToolbarText;
    public TextView nameText, dateText, linksText;
    public CardView cardView;
    public ImageView detailsImage, adsImage;
    /**
     * Not assigned anywhere in this class.
     */
    public String articleTitle, articleContent;
    /**
     * Both start false and are not set in this class; hasChanged decides whether finish triggers a
     * favourites reload.
     */
    public boolean isFavourite, hasChanged;
    /**
     * Null until the menu is inflated.
     */
    public MenuItem likeItem;
    public RecyclerView recyclerView;
    public ArticleSuggestedAdapter viewAdapter;
    public ProgressBar progressBar;
    public ScrollView scrollView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_details);
        shimmerLayout = findViewById(R.id.vd_shimmerLayout);
        shimmerLayout.startShimmer();
        descriptionLayout = findViewById(R.id.vd_description_layout);
        linksLayout = findViewById(R.id.vd_links_layout);
        bannerLayout = findViewById(R.id.vd_banner_layout);
        contentText = findViewById(R.id.vd_content_tv);
        smsText = findViewById(R.id.vd_sms_tv);
        allCommentsText = findViewById(R.id.vd_all_comments_tv);
        suggestedText = findViewById(R.id.vd_suggested_tv);
        viewCountText = findViewById(R.id.vd_view_count_tv);
        titleToolbarText = findViewById(R.id.vd_toolbar_title);
        nameText = findViewById(R.id.vd_name_tv);
        dateText = findViewById(R.id.vd_date_tv);
        linksText = findViewById(R.id.vd_links_tv);
        cardView = findViewById(R.id.vd_card);
        detailsImage = findViewById(R.id.vd_details_iv);
        adsImage = findViewById(R.id.vd_ads_iv);
        recyclerView = findViewById(R.id.recycler_view_details);
        progressBar = findViewById(R.id.vd_progBar);
        scrollView = findViewById(R.id.vd_scrollView);
        // draw the system bar backgrounds instead of a translucent status bar
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // The title is a separate text view, so no action bar title is set here.
        Toolbar toolbar = findViewById(R.id.viewDetailsToolbar);
        setSupportActionBar(toolbar);

        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            getWindow().setNavigationBarColor(getColor(R.color.black));
        } else {
            getWindow().setNavigationBarColor(getColor(R.color.white));
        }
        // One listener class serves both views, with kind 0 on the back button and 1 on the
        // all-comments text.
        findViewById(R.id.vd_backbtn_iv).setOnClickListener(new DetailClickListener(this, 0));
        allCommentsText.setOnClickListener(new DetailClickListener(this, 1));
        smsText.setOnClickListener(new CommentButtonListener(this, 1));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.v_detail_menu, menu);
        // Stored before the request below; replies are posted to the main thread, so they run only
        // after this method returns and the item is set.
        likeItem = menu.findItem(R.id.like_dislike);
        // Font size uses kind 0 here, against 2 on the video screen.
        menu.findItem(R.id.font_Size).setOnMenuItemClickListener(new ViewMenuClickListener(this, 0));
        menu.findItem(R.id.more_option).setOnMenuItemClickListener(new ViewMenuClickListener(this, 3));
        // The reply sets the like item up, so the details are asked for once the menu exists.
        // When offline, the shimmer stops and a toast is shown.
        if (HomeFragment.isNetworkAvailable(this)) {
            SharedPreferences prefs = getSharedPreferences("MySharedPref", MODE_PRIVATE);
            // A missing extra is sent as the string "-1".
            long articalId = getIntent().getLongExtra("articalId", -1);
            ApiClient.getApi().getNewsDetails(prefs.getLong("user", 0), prefs.getString("securityToken", ""),
                    "1.3", String.valueOf(4), String.valueOf(articalId)).enqueue(new ViewDetailsCallback(this));
        } else {
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
            Toast.makeText(this, "Network is not available", Toast.LENGTH_SHORT).show();
        }
        // Returning true shows the menu even when offline.
        return true;
    }

    /** Once details have loaded, closing reloads the favourites tab: a favourite may have changed. */
    @Override
    public void finish() {
        // With no favourites screen registered, nothing reloads.
        if (hasChanged && Event.callback != null) {
            Event.callback.loadFavourites();
        }
        // Runs on every path, so the screen closes whether or not a reload was asked.
        super.finish();
    }
}
