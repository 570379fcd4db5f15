/*
 * Shows one article's details. onCreate binds the article views, starts the shimmer placeholder
 * and colours the navigation bar from the night mode. When online, it requests getNewsDetails for
 * the intent's "articalId" with the stored user and token, passing this activity to
 * CategoryDetailsCallback. The comment count and the comment icon both open CommentsActivity with
 * the same id, and back runs onBackPressed. The options menu adds a share action and a font-size
 * item that shows InfoDialog, and keeps the like item in likeItem.
 */
package com.ralnodor.android.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralnodor.android.ApiInterface;
import com.ralnodor.android.Fragments.HomeFragment;
import com.ralnodor.android.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.adapters.ArticleSuggestedAdapter;
import app.handlers.CategoryDetailsCallback;

import api.ApiClient;

import dialogs.InfoDialog;

public class CategoryViewdetailsActivity extends AppCompatActivity {

    public TextView contentText, smsDetailsText, commentsText, suggestText, nameText,dateText,viewText,titleText;
    public ImageView detailsImage, smsImage;
    public RecyclerView recyclerView;
    public ArticleSuggestedAdapter adapter;
    public ConstraintLayout headingLayout;
    public ShimmerFrameLayout shimmerLayout;
    public ProgressBar progressBar;
    /**
     * Assigned only in onCreateOptionsMenu, so it stays null until the menu has been created.
     */
    public MenuItem likeItem;
    public Toolbar menuToolbar;
    /**
     * Starts false; nothing in this class changes it.
     */
    public boolean liked=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_viewdetails);
        shimmerLayout= findViewById(R.id.categoryshimmerLayout);
        // The shimmer starts before the network check, so it runs from the first frame. Only the
        // offline branch below stops it here.
        shimmerLayout.startShimmer();
        progressBar = findViewById(R.id.progBar);
      detailsImage = findViewById(R.id.cv_details_iv);
        smsImage= findViewById(R.id.img_sms_details_id);
        nameText = findViewById(R.id.tv_details_name);
        titleText= findViewById(R.id.title_cv);
        headingLayout = findViewById(R.id.heading_details);
        contentText= findViewById( R.id.content_tv);
        dateText=findViewById(R.id.cv_details_date);
        viewText=findViewById(R.id.view_text_id);
        suggestText = findViewById(R.id.suggest);
        commentsText=findViewById(R.id.comments_c_id);
        smsDetailsText= findViewById(R.id.sms_details_cv);
        // draw the system bar backgrounds instead of a translucent status bar
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // The same Toolbar is kept in menuToolbar and installed as the support action bar, which
        // is what lets onCreateOptionsMenu place its items on it.
        Toolbar toolbar= menuToolbar= findViewById(R.id.categoryViewToolbar);
       setSupportActionBar(toolbar);

        // Only an explicit MODE_NIGHT_YES gives the black navigation bar; any other mode gets
        // white.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {

            getWindow().setNavigationBarColor(getColor(R.color.black));
        }
        else {
            getWindow().setNavigationBarColor(getColor(R.color.white));
        }
        // The comment count text and the comment icon both open CommentsActivity for this article.
        commentsText.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // The id is read from the intent at click time, and -1 is forwarded when the extra
                // is absent.
                startActivity(new Intent(CategoryViewdetailsActivity.this,
                        CommentsActivity.class).putExtra("articalId", getIntent().getLongExtra("articalId", -1)));
            }
        });
        smsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CategoryViewdetailsActivity.this,
                        CommentsActivity.class).putExtra("articalId", getIntent().getLongExtra("articalId", -1)));
            }
        });

        ImageView back = findViewById(R.id.cv_backbtn_iv);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // When offline, the shimmer started above stops and a toast is shown.
        boolean networkAvailable = HomeFragment.isNetworkAvailable(this);
        if (networkAvailable) {
            // If the prefs are empty, user 0 and an empty token are sent unchanged.
            SharedPreferences prefs = this.getSharedPreferences("MySharedPref", MODE_PRIVATE);
            String securityToken = prefs.getString("securityToken", "");
            long user = prefs.getLong("user", 0);

           long articalId = getIntent().getLongExtra("articalId", -1);


            ApiInterface apiInterface = ApiClient.getApi();

            // Arguments go in this order: user, token, version name "1.3", version code "4", then
            // the article id as text. An absent extra sends "-1".
            apiInterface.getNewsDetails(user, securityToken, "1.3", String.valueOf(4), String.valueOf(articalId))
                    .enqueue(new CategoryDetailsCallback(this));

        }
        else {
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
            Toast.makeText(this, "Network is not available", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.v_detail_menu, menu);

        MenuItem menuItem = menu.findItem(R.id.font_Size);
        MenuItem share = menu.findItem(R.id.more_option);

        likeItem = menu.findItem(R.id.like_dislike);

        // Share opens a plain-text chooser with a fixed subject and the app's store link, not this
        // article's content.
        share.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Intent i=new Intent();
                i.setAction(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT,"Trendy News");
                String url = "http://play.google.com/store/apps/details?id=com.ralnodor.android"+"\n";
                i.putExtra(Intent.EXTRA_TEXT,url);
                startActivity(Intent.createChooser(i,"Trendy News"));
                // Returning false leaves the click unconsumed, so the framework still passes it on
                // to onOptionsItemSelected.
                return false;
            }

        });

        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Each click builds a new InfoDialog and shows it through the support fragment
                // manager.
                InfoDialog infoDialog = new InfoDialog(CategoryViewdetailsActivity.this);
                infoDialog.show(getSupportFragmentManager(), "dialog box");
                return false;
            }
        });


        // Returning true makes the inflated menu visible.
        return true;
    }
}
