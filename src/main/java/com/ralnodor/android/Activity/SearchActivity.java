/*
 * Search screen: on the keyboard's search action it shows a shimmer placeholder and sends the
 * field's text, with the stored user id and token, to the search endpoint. The reply goes to
 * SearchCallback, which receives this activity. The public views, lists and adapter are fields so
 * that code holding the activity can reach them; nothing in this class fills the lists or the
 * adapter.
 */
package com.ralnodor.android.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralnodor.android.Model.NewsDataModel;
import com.ralnodor.android.Model.SearchArticles;
import com.ralnodor.android.R;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.adapters.HomeAdapter;
import app.handlers.SearchCallback;

import api.ApiClient;

/** Searches the articles for the query typed in the field; SearchCallback shows the results. */
public class SearchActivity extends AppCompatActivity {
    public ShimmerFrameLayout shimmerLayout;
    public List<NewsDataModel.Article> articles;
    /**
     * Starts as an empty list, while articles starts as null.
     */
    public List<SearchArticles.Article> searchArticles = new ArrayList<>();
    public HomeAdapter searchAdapter;
    public RecyclerView recyclerView;
    public LinearLayout notSearchContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        shimmerLayout = findViewById(R.id.search_shimmerLayout);
        recyclerView = findViewById(R.id.recycler_view_search);
        notSearchContainer = findViewById(R.id.notSearch_container);
        // Forced night mode gets a black navigation bar; every other mode, including
        // follow-system, gets white.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            getWindow().setNavigationBarColor(getColor(R.color.black));
        } else {
            getWindow().setNavigationBarColor(getColor(R.color.white));
        }
        findViewById(R.id.search_backbtn_iv).setOnClickListener(v -> onBackPressed());
        EditText queryText = findViewById(R.id.search_et);
        // The search key sends the query with the stored user and token.
        queryText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                shimmerLayout.setVisibility(View.VISIBLE);
                shimmerLayout.startShimmer();
                SharedPreferences prefs = getSharedPreferences("MySharedPref", MODE_PRIVATE);
                // An empty field is still sent; missing preferences give an empty token and user
                // 0, and the version code goes as the int 4.
                ApiClient.getApi().getSearchArticles(prefs.getString("securityToken", ""), "1.3", 4,
                        prefs.getLong("user", 0), v.getText().toString()).enqueue(new SearchCallback(this));
            }
            // Returning true consumes every editor action, not only search.
            return true;
        });
    }
}
