/*
 * Shows the category grid in a fragment. Once its view exists, it binds the toolbar, the shimmer
 * placeholder and the offline panel, then asks the server for the category list using credentials
 * read from shared preferences. The reply comes back later through a Retrofit callback, which
 * either swaps the shimmer for a three-column grid or shows the offline panel; the panel's retry
 * text runs the same load again. The host activity captured in onAttach is the Context for
 * preferences, the network check, intents and the adapter, so a load needs onAttach to have run
 * first.
 */
package com.ralnodor.android.Fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralnodor.android.Activity.ProfileViewActivity;
import com.ralnodor.android.Activity.SearchActivity;
import com.ralnodor.android.ApiInterface;
import com.ralnodor.android.Model.CategoryList;
import com.ralnodor.android.R;

import java.util.List;

import api.ApiClient;

import app.adapters.CategoryAdapter;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryFragment extends Fragment  {
    /**
     * Set only from a reply with a body and handed straight to the adapter; it is null until the
     * first such reply.
     */
    public List<CategoryList.Category> categories;
    /**
     * Assigned only when the host is a FragmentActivity; loadCategories and the menu intents need
     * it to be non-null.
     */
    public FragmentActivity activity;
    public CategoryAdapter adapter;
    /**
     * Kept from onCreateView so that the asynchronous reply can find the grid after loadCategories
     * has returned.
     */
    public View rootView;
    public Toolbar toolbar;
    public ShimmerFrameLayout shimmerLayout;
    public ConstraintLayout wifiAvailability;
    public static final int PAGE_NONE = 0;
    @Override
    public void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
        // The bundle is null on a first creation, when no state was saved.
        if (bundle != null) {
            boolean noFeedsScreen = bundle.getBoolean("saveState");

        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // Writes the flag that onViewStateRestored reads back under the same "saveState" key.
        outState.putBoolean("saveState", true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates through the activity's inflater rather than the one passed in; this callback
        // only arrives because onViewCreated calls setHasOptionsMenu(true).
        getActivity().getMenuInflater().inflate(R.menu.main, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_category, container, false);

        return rootView;

    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent ;
        switch (item.getItemId())
        {

            case R.id.menu_search:
                intent = new Intent(activity, SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.menu_user:
                intent = new Intent(activity, ProfileViewActivity.class);
                startActivity(intent);
                break;
        }
        // Returns false even after starting an activity, so the item is not marked as consumed.
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Views must be bound before loadCategories runs, because it touches shimmerLayout and
        // wifiAvailability straight away. The host must also be an AppCompatActivity, or the casts
        // below throw ClassCastException.
        toolbar = view.findViewById(R.id.category_toolbar);
        shimmerLayout = view.findViewById(R.id.shimmerLayoutCategory);
        shimmerLayout.startShimmer();
        wifiAvailability = view.findViewById(R.id.wifi_Availability);
        TextView retryButton = view.findViewById(R.id.retry_internet);
        retryButton.setOnClickListener(v -> {
            loadCategories();

        });
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Category");
        setHasOptionsMenu(true);
        // Clears any items already on the toolbar's menu before the options menu for this screen
        // is built.
        toolbar.getMenu().clear();
        loadCategories();

    }

    public final void loadCategories() {
        // The shimmer is shown again on every call, so a retry from the offline panel goes back to
        // the loading state before the result arrives.
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();
        // No request is sent without an active, connected network; the else branch shows the
        // offline panel at once.
        if (HomeFragment.isNetworkAvailable(activity)) {
            wifiAvailability.setVisibility(View.GONE);
            SharedPreferences sharedPreferences = activity.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
            String securityToken = sharedPreferences.getString("securityToken", "");
            // Missing keys fall back to an empty token and user id 0, and these defaults are still
            // sent.
            long userId = sharedPreferences.getLong("user", 0);
            ApiInterface apiInterface = ApiClient.getApi();
            String appVersion = "1.3";
            int versionCode = 4;
            // The version values travel as strings; versionCode 4 is sent as "4".
            Call<CategoryList> call = apiInterface.getCategoryList(userId, securityToken, appVersion, String.valueOf(versionCode));
            // enqueue returns at once and calls back on a later event, so the views below are
            // touched after this method has finished.
            call.enqueue(new Callback<CategoryList>() {
                @Override
                public void onResponse(Call<CategoryList> call, Response<CategoryList> response) {
                    // body() is null for a non-2xx response, which shows the retry panel as a
                    // failure does.
                    CategoryList categoryList = response.body();
                    if (categoryList != null) {
                        categories = categoryList.getCategoryList();

                        shimmerLayout.stopShimmer();
                        shimmerLayout.setVisibility(View.GONE);
                        RecyclerView recyclerView = rootView.findViewById(R.id.grid_view_category);
                        adapter = new CategoryAdapter(categories, activity);
                        recyclerView.setAdapter(adapter);
                        // Three columns, vertical orientation (1), not reversed; for example,
                        // seven categories fill rows of 3, 3 and 1.
                        GridLayoutManager mLayoutManager = new GridLayoutManager( activity,3,1,false);
                        recyclerView.setLayoutManager(mLayoutManager);
                        // Tells RecyclerView that the grid's size does not depend on its content,
                        // so item changes need no relayout of the grid itself.
                        recyclerView.setHasFixedSize(true);
                    } else {
                        // Reuses the failure path with no Throwable, so a reply without a body
                        // looks the same to the user as a network failure.
                        onFailure(call, null);
                    }
                }

                @Override
                public void onFailure(Call<CategoryList> call, Throwable t) {
                    // The shimmer is stopped and hidden on every outcome, so the placeholder never
                    // stays behind the offline panel.
                    wifiAvailability.setVisibility(View.VISIBLE);
                    shimmerLayout.stopShimmer();
                    shimmerLayout.setVisibility(View.GONE);
                }
            });
        }
        else
        {
            wifiAvailability.setVisibility(View.VISIBLE);
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
        }
    }
}
