/*
 * Shows a list of videos fetched from the server, following the same load pattern as the other
 * list fragments. onViewCreated binds the toolbar, the shimmer placeholder, the offline panel and
 * the list, then calls loadVideos. loadVideos checks connectivity through
 * HomeFragment.isNetworkAvailable, reads credentials from shared preferences and enqueues a
 * Retrofit request. A reply with a body replaces the shimmer with a vertical list. A failed
 * request, a reply without a body, or no network at all shows the offline panel, whose retry text
 * calls loadVideos again.
 */
package com.ralnodor.android.Fragments;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralnodor.android.Activity.ProfileViewActivity;
import com.ralnodor.android.Activity.SearchActivity;
import com.ralnodor.android.ApiInterface;
import com.ralnodor.android.Model.VideoList;
import com.ralnodor.android.R;

import java.util.List;

import api.ApiClient;

import app.adapters.VideoAdapter;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoFragment extends Fragment {

    /**
     * Set in onAttach only when the host is a FragmentActivity; loadVideos and the menu intents
     * need it to be non-null.
     */
    public FragmentActivity activity;
    public Toolbar toolbar;
    public VideoAdapter adapter;
    public ShimmerFrameLayout shimmerLayout;
    public static final int PAGE_NONE = 0;
    public ConstraintLayout wifiAvailability;
    /**
     * Kept as a field because the asynchronous callback sets its adapter and visibility after
     * loadVideos has returned.
     */
    public RecyclerView recyclerView;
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
        // Inflates through the activity's inflater; the callback arrives only because
        // onViewCreated calls setHasOptionsMenu(true).
        getActivity().getMenuInflater().inflate(R.menu.main, menu);
        MenuItem listItem = menu.findItem(R.id.menu_search);
        MenuItem gridItem = menu.findItem(R.id.menu_user);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_video, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent ;
        switch (item.getItemId())
        {
            case R.id.menu_search:

                intent = new Intent(activity,SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.menu_user:
                intent = new Intent(activity,ProfileViewActivity.class);
                startActivity(intent);
                break;
        }
        // Returns false after either branch, so the item is not marked as consumed.
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        toolbar = view.findViewById(R.id.video_toolbar);
        shimmerLayout = view.findViewById(R.id.shimmerLayoutVideo);
        shimmerLayout.startShimmer();
        wifiAvailability = view.findViewById(R.id.wifi_Availability);
        TextView retryButton = view.findViewById(R.id.retry_internet);
        retryButton.setOnClickListener(v -> {
            loadVideos();

        });
        // Must be bound before loadVideos runs, because its callback makes the list visible and
        // sets its adapter. The host must be an AppCompatActivity for the toolbar casts below.
        recyclerView = view.findViewById(R.id.recyclerVideo);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Video");
        setHasOptionsMenu(true);
        loadVideos();
    }

    /**
     * Cannot be overridden; each call, from onViewCreated or retry, sends a fresh request and
     * replaces the adapter.
     */
    public final void loadVideos() {
        shimmerLayout.setVisibility(View.VISIBLE);
        // The shimmer is restarted on every call, so a retry shows the loading state again.
        shimmerLayout.startShimmer();
        // Without a connected network, no request is made and the else branch shows the offline
        // panel.
        if (HomeFragment.isNetworkAvailable(activity)) {
            wifiAvailability.setVisibility(View.GONE);
            SharedPreferences sharedPreferences = activity.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
            String securityToken = sharedPreferences.getString("securityToken", "");
            // Missing keys fall back to an empty token and user id 0, which are still sent.
            long userId = sharedPreferences.getLong("user", 0);
            ApiInterface apiInterface = ApiClient.getApi();
            String appVersion = "1.3";
            int versionCode = 4;
            // The version code travels as a string, so 4 is sent as "4".
            Call<VideoList> call = apiInterface.getVideoList(userId, securityToken,appVersion, String.valueOf(versionCode));
            // The callbacks run after this method returns, using the views bound in onViewCreated.
            call.enqueue(new Callback<VideoList>() {
                @Override
                public void onResponse(Call<VideoList> call, Response<VideoList> response) {

                    VideoList videoList = response.body();
                    // A null body (non-2xx response) shows the retry panel, as a failure does.
                    if (videoList != null) {
                        shimmerLayout.stopShimmer();
                        shimmerLayout.setVisibility(View.GONE);
                        // The list becomes visible here, once a reply with a body arrives.
                        recyclerView.setVisibility(View.VISIBLE);
                        List<VideoList.Video> videoArrayList = videoList.getVideoList();
                        adapter = new VideoAdapter(videoArrayList, activity);
                        recyclerView.setAdapter(adapter);
                        // Each successful reply installs a new vertical layout manager along with
                        // the new adapter.
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity);
                        recyclerView.setLayoutManager(mLayoutManager);
                    } else {
                        // A reply without a body goes down the failure path with a null Throwable.
                        onFailure(call, null);
                    }
                }

                @Override
                public void onFailure(Call<VideoList> call, Throwable t) {
                    // The shimmer is stopped and hidden, and the retry panel shown, matching the
                    // offline branch below.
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
