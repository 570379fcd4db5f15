/*
 * Shows one category's news list. onCreate lays out the screen, colours the system bar and toolbar
 * from the night mode, and wires the back and search buttons. When the network is up, it sends a
 * getNewsData request built from the stored credentials and the intent's category id, and
 * CategoryNewsCallback receives this activity with the reply. The header, list and placeholder
 * views are kept in public fields. With no network, no request is made; the shimmer placeholder is
 * stopped and a toast is shown.
 */
package com.ralnodor.android.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralnodor.android.ApiInterface;
import com.ralnodor.android.Fragments.HomeFragment;
import com.ralnodor.android.Model.NewsDataParameter;
import com.ralnodor.android.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.adapters.HomeAdapter;
import app.handlers.ActivityClickListener;
import app.handlers.CategoryNewsCallback;

import api.ApiClient;

public class CategoryActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public TextView categoryTitle, imageDescription, dateTime, smsCount;
    public ImageView headImage, searchIcon;
    public RecyclerView recyclerView;
    public HomeAdapter adapter;
    public CardView cardView;
    public ShimmerFrameLayout shimmerLayout;
    public LinearLayout notViewLayout;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        // draw the system bar backgrounds instead of a translucent status bar
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // Only an explicit MODE_NIGHT_YES default gives the black navigation bar. Any other mode,
        // including following the system, takes the white branch.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {

            getWindow().setNavigationBarColor(getColor(R.color.black));
        }
        else {
            getWindow().setNavigationBarColor(getColor(R.color.white));
        }

        imageDescription = findViewById(R.id.image_des);
        dateTime = findViewById(R.id.date_time);
        smsCount = findViewById(R.id.sms_count);
        toolbar = findViewById(R.id.toolbar);
        searchIcon = findViewById(R.id.searchItem);
        cardView=findViewById(R.id.card_iv);
        notViewLayout=findViewById(R.id.notView_layout);
        shimmerLayout = findViewById(R.id.shimmerLayout);



        categoryTitle= findViewById(R.id.categorytoolbar);
        // The title comes from the launching intent's "news_title" extra.
        String newsTitle = getIntent().getStringExtra("news_title");
        categoryTitle.setText(newsTitle);

        headImage = findViewById(R.id.image_head);

        // Uses the same night-mode rule as the navigation bar: only MODE_NIGHT_YES gives the black
        // toolbar.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES){
            toolbar.setBackgroundColor(getColor(R.color.black));

        }else {
            toolbar.setBackgroundColor(getColor(R.color.toolbarColor));

        }
        ImageView back = findViewById(R.id.c_backbtn_iv);
        // Back uses the shared ActivityClickListener with code 0; other screens give the same
        // class codes 1 and 2.
        back.setOnClickListener(new ActivityClickListener(this, 0));
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CategoryActivity.this,
                        SearchActivity.class));

            }
        });

       // The loading placeholder is shown before the request is queued; offline, it is hidden
       // again.
       notViewLayout.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();
        boolean available = HomeFragment.isNetworkAvailable(this);
        if (available) {
            ApiInterface apiInterface = ApiClient.getApi();

            // Credentials come from the "MySharedPref" store. If nothing is saved, the user is 0
            // and the token is empty, and both are sent as they are.
            SharedPreferences prefs = this.getSharedPreferences("MySharedPref", MODE_PRIVATE);
            String securityToken = prefs.getString("securityToken", "");
            long user = prefs.getLong("user", 0);

            // The category id arrives as the "articalId" extra. When it is absent the value is -1,
            // so the request carries category "-1".
            long articalId = getIntent().getLongExtra("articalId", -1);
            NewsDataParameter obj=new NewsDataParameter();

            // Every field is sent as a string: user 0 becomes "0" and version code 4 becomes "4",
            // next to version name "1.3" and action "post".
            obj.setUserId(String.valueOf(user));
            obj.setSecurityToken(securityToken);
            obj.setVersionCode(String.valueOf(4));
            obj.setVersionName("1.3");
            obj.setCategory_id(String.valueOf(articalId));
            obj.setActionType("post");
            // The call is asynchronous, so onCreate returns at once with the shimmer still
            // running; the reply is handed to CategoryNewsCallback.
            apiInterface.getNewsData(obj).enqueue(new CategoryNewsCallback(this));

        } else {
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
            Toast.makeText(this, "Network is not availaible", Toast.LENGTH_SHORT).show();
        }
    }
}
