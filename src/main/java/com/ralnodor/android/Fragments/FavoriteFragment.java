/*
 * Shows the user's favourites list in a fragment and loads it from the server each time its view
 * is created or the retry text is tapped. onViewCreated binds the toolbar, the shimmer placeholder
 * and the offline panel, passes the fragment to a new Event, then calls loadFavourites.
 * loadFavourites reads the token and user id from shared preferences and enqueues a Retrofit
 * request. The reply either fills a vertical list, with an empty-state container shown when there
 * are no items, or shows the offline panel. The activity captured in onAttach is the Context for
 * all of this.
 */
package com.ralnodor.android.Fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralnodor.android.Activity.ProfileViewActivity;
import com.ralnodor.android.Activity.SearchActivity;
import com.ralnodor.android.ApiInterface;
import com.ralnodor.android.Model.Event;
import com.ralnodor.android.Model.FavouriteList;
import com.ralnodor.android.R;

import java.util.List;

import api.ApiClient;
import api.FavouriteCallback;

import app.adapters.FavouriteAdapter;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoriteFragment extends Fragment implements FavouriteCallback {
    /**
     * Assigned only when the host is a FragmentActivity; preferences, the network check, the
     * adapters and the menu intents all use it.
     */
    public FragmentActivity activity;
    /**
     * Kept so that the asynchronous reply can look up the list and the empty-state container after
     * loadFavourites has returned.
     */
    public View rootView;
    public Toolbar toolbar;
    public ShimmerFrameLayout shimmerLayout;
    public FavouriteAdapter adapter;
    public ConstraintLayout wifiAvailability;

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
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Inflates through the activity's inflater; the callback arrives only after onViewCreated
        // calls setHasOptionsMenu(true).
        getActivity().getMenuInflater().inflate(R.menu.main, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_favorite, container, false);

        return rootView;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {

            case R.id.menu_search:
                intent = new Intent(activity, SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.menu_user:
                intent = new Intent(activity, ProfileViewActivity.class);
                startActivity(intent);
                break;
        }
        // Returns false in every case, so the item is never marked as consumed here.
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Hands this fragment, which implements FavouriteCallback, to a new Event; the created
        // object is not kept in any field.
        new Event(this);
        toolbar = view.findViewById(R.id.favorite_toolbar);
        ImageView rootcoverIMage = view.findViewById(R.id.favorite_iv);
        // shimmerLayout and wifiAvailability must be bound before loadFavourites is called below.
        // The host must be an AppCompatActivity for the toolbar casts.
        shimmerLayout = view.findViewById(R.id.shimmerLayoutFavourite);
        shimmerLayout.startShimmer();
        wifiAvailability = view.findViewById(R.id.wifi_Availability);
        TextView retryButton = view.findViewById(R.id.retry_internet);
        retryButton.setOnClickListener(v -> {
            loadFavourites();

        });
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Favorite");
        setHasOptionsMenu(true);
        loadFavourites();
    }

    public void loadFavourites() {
        // Every call, including a retry, shows the loading shimmer again before it checks the
        // network.
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();
        // Uses HomeFragment's static connectivity check; with no connected network, no request is
        // made.
        if (HomeFragment.isNetworkAvailable(activity)) {
            wifiAvailability.setVisibility(View.GONE);
            SharedPreferences sharedPreferences = activity.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
            String securityToken = sharedPreferences.getString("securityToken", "");
            // Missing keys fall back to an empty token and user id 0, which are still sent.
            long userId = sharedPreferences.getLong("user", 0);
            ApiInterface apiInterface = ApiClient.getApi();
            String appVersion = "1.3";
            int versionCode = 4;
            // The version code travels as text, so 4 is sent as "4".
            Call<FavouriteList> call = apiInterface.getFavouriteList(userId, securityToken, appVersion, String.valueOf(versionCode));
            // The callbacks run after this method returns, so the views bound in onViewCreated
            // must still be in place when the reply arrives.
            call.enqueue(new Callback<FavouriteList>() {
                @Override
                public void onResponse(Call<FavouriteList> call, Response<FavouriteList> response) {

                    FavouriteList favouriteList = response.body();
                    // A null body (non-2xx response) shows the retry panel, as a failure does.
                    if (favouriteList != null) {
                        shimmerLayout.stopShimmer();
                        shimmerLayout.setVisibility(View.GONE);
                        // This list feeds both the adapter and the empty-state check below.
                        List<FavouriteList.Favourite> videos = favouriteList.getFavouritelist();
                        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerFavorite);
                        adapter = new FavouriteAdapter(videos, activity);
                        recyclerView.setAdapter(adapter);
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity);
                        // Each reply builds a new adapter and layout manager rather than updating
                        // the old ones.
                        recyclerView.setLayoutManager(mLayoutManager);

                        ConstraintLayout constraintLayout = rootView.findViewById(R.id.inst_container);

                        // With 0 favourites the empty-state container is shown; with 1 or more it
                        // is hidden so the list is visible.
                        if (videos.size() > 0) {
                            constraintLayout.setVisibility(View.GONE);
                        } else {
                            constraintLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Sends a reply without a body down the failure path, with a null
                        // Throwable.
                        onFailure(call, null);
                    }
                }

                @Override
                public void onFailure(Call<FavouriteList> call, Throwable t) {
                    // String.valueOf turns a null Throwable into the text "null", so the null-body
                    // path logs without throwing.
                    Log.d("ContentValues", String.valueOf(t));
                    // Shows the retry panel and removes the shimmer; this is the same end state as
                    // the offline branch below.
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
