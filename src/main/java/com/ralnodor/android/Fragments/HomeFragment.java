/*
 * Runs the home screen: a headline card, an auto-cycling image slider and a vertical article list,
 * all filled from one server request. onViewCreated binds the views, configures the slider and
 * calls loadNews. loadNews builds a NewsDataParameter from the shared-preference credentials and
 * fixed version and category values, then enqueues it. An anonymous SliderClickHandler handles the
 * reply and carries a link back to the fragment for the headline card's listener.
 * isNetworkAvailable is static; the other fragments use it too, to choose between sending a
 * request and showing the offline panel.
 */
package com.ralnodor.android.Fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.smarteist.autoimageslider.SliderView;
import com.ralnodor.android.Activity.ProfileViewActivity;
import com.ralnodor.android.Activity.SearchActivity;
import com.ralnodor.android.ApiInterface;
import com.ralnodor.android.Model.NewsDataModel;
import com.ralnodor.android.Model.NewsDataParameter;
import com.ralnodor.android.R;

import indicator.IndicatorAnimation;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.AdClickListener;

import app.adapters.HomeAdapter;
import app.adapters.ImageSliderAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import animation.SliderAnimation;

public class HomeFragment extends Fragment {

    /**
     * Assigned in onAttach only for a FragmentActivity host; loadNews uses it for preferences, the
     * network check and the adapters.
     */
    public FragmentActivity activity;
    public RecyclerView recyclerView;
    public HomeAdapter adapter;
    public ShimmerFrameLayout shimmerLayout;
    public SliderView slider;
    public CardView cardView;
    public ConstraintLayout wifiAvailability;
    public TextView titleText, dateText, commentText;
    public Toolbar toolbar;
    public Button retryButton;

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
        // Inflates through the activity's inflater; the callback depends on the
        // setHasOptionsMenu(true) call in onViewCreated.
        getActivity().getMenuInflater().inflate(R.menu.main, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not stored here; onViewCreated binds every child it needs into fields
        // instead.
        return inflater.inflate(R.layout.fragment_home, container, false);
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
        // Always returns false, whether or not an activity was started.
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // All of these views must be bound before loadNews runs, because both its offline branch
        // and its callbacks use them.
        shimmerLayout = view.findViewById(R.id.shimmerLayout);
        shimmerLayout.startShimmer();
        recyclerView = view.findViewById(R.id.recycler_view_home);
        cardView = view.findViewById(R.id.card_id);
        slider = view.findViewById(R.id.imageSlider);
        wifiAvailability = view.findViewById(R.id.wifi_Availability);
        toolbar = view.findViewById(R.id.home_toolbar);
        retryButton = view.findViewById(R.id.retry_internet);
        titleText = view.findViewById(R.id.image_description);
        dateText = view.findViewById(R.id.date_tv);
        commentText = view.findViewById(R.id.comment_tv);
        slider.setIndicatorAnimation(IndicatorAnimation.WORM);
        slider.setSliderTransformAnimation(SliderAnimation.SIMPLETRANSFORMATION);
        slider.setAutoCycleDirection(2);
        slider.setIndicatorSelectedColor(Color.WHITE);
        slider.setIndicatorUnselectedColor(Color.GRAY);
        // Auto-cycling moves to the next slide every 4 seconds.
        slider.setScrollTimeInSec(4);
        // Cycling starts before any slider adapter is set; the slides are only supplied when the
        // reply arrives.
        slider.startAutoCycle();
        // Retry runs the full load again, including the shimmer and the connectivity check.
        retryButton.setOnClickListener(v -> loadNews());
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Trendy News");
        setHasOptionsMenu(true);
        loadNews();

    }


    @Override
    public void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
        Log.i("InstanceSaved", "onViewSaveInstanceState");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        Log.i("InstanceSaved", "onSaveInstanceState");
    }

    /**
     * Fills the whole screen from one request; each call builds new adapters rather than updating
     * the existing ones.
     */
    public void loadNews() {
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();
        if (isNetworkAvailable(activity)) {
            wifiAvailability.setVisibility(View.GONE);
            ApiInterface apiInterface = ApiClient.getApi();
            SharedPreferences sharedPreferences = activity.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
            String securityToken = sharedPreferences.getString("securityToken", "");
            // Missing keys fall back to an empty token and user id 0, which are still sent.
            long userId = sharedPreferences.getLong("user", 0);
            // Unlike the other fragments, which pass separate arguments, this request sends one
            // parameter object; category id "1" and action "get" are fixed values.
            NewsDataParameter parameter = new NewsDataParameter();
            parameter.setUserId(String.valueOf(userId));
            parameter.setSecurityToken(securityToken);
            parameter.setVersionCode(String.valueOf(4));
            parameter.setVersionName("1.3");
            parameter.setCategory_id("1");
            parameter.setActionType("get");
            retrofit2.Call<NewsDataModel> call = apiInterface.getNewsData(parameter);
            // SliderClickHandler is abstract, so this anonymous subclass supplies onResponse and
            // onFailure; inside them, this refers to the handler, not to the fragment.
            call.enqueue(new SliderClickHandler() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onResponse(retrofit2.Call<NewsDataModel> call, Response<NewsDataModel> response) {
                    NewsDataModel newsDataModel = response.body();
                    // A null body (non-2xx response) shows the retry panel, as a failure does.
                    if (newsDataModel != null) {
                        shimmerLayout.stopShimmer();
                        shimmerLayout.setVisibility(View.GONE);
                        // The card and the slider are made visible only after a reply with a body.
                        cardView.setVisibility(View.VISIBLE);
                        slider.setVisibility(View.VISIBLE);
                        // The headline card is filled from the reply's single slider entry,
                        // separately from the article list.
                        NewsDataModel.Slider slider1 = newsDataModel.getSlider();
                        titleText.setText(slider1.getTitle());
                        dateText.setText(slider1.getUpdatedAt());
                        // Appending "" turns the count into a String before it is passed to
                        // setText.
                        commentText.setText(slider1.getCommentCount() + "");
                        List<NewsDataModel.Article> articleList = newsDataModel.getArticleList();
                        adapter = new HomeAdapter(articleList, activity);
                        recyclerView.setAdapter(adapter);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        List<NewsDataModel.Article> slidArticles = new ArrayList<>();

                        // The slider gets the first three articles only when there are more than
                        // four; for example, 5 articles give slides 1 to 3, while 4 or fewer leave
                        // the slider list empty.
                        if (articleList.size() > 4) {
                            int count = 1;
                            for (NewsDataModel.Article article : articleList) {
                                // count starts at 1, so items 1, 2 and 3 are added; the loop still
                                // visits the remaining articles without adding them.
                                if (count <= 3) {
                                    slidArticles.add(article);
                                    count++;
                                }
                            }
                        }

                        ImageSliderAdapter imageSliderAdapter = new ImageSliderAdapter(slidArticles, activity);
                        slider.setSliderAdapter(imageSliderAdapter);
                        // Passes the handler itself, the headline entry and the value 2; the
                        // handler's homeFragment field is how the listener can reach the fragment.
                        cardView.setOnClickListener(new AdClickListener(this, slider1,2));
                    } else {
                        // A reply without a body takes the failure path with a null Throwable.
                        onFailure(call, null);
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<NewsDataModel> call, Throwable t) {
                    // Stops and hides the shimmer and shows the retry panel, the same end state as
                    // the offline branch.
                    wifiAvailability.setVisibility(View.VISIBLE);
                    shimmerLayout.stopShimmer();
                    shimmerLayout.setVisibility(View.GONE);
                }
            });
        } else {
            wifiAvailability.setVisibility(View.VISIBLE);
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Reply handler of loadNews; the headline card's AdClickListener reaches the fragment through it.
     */
    public abstract class SliderClickHandler implements Callback<NewsDataModel> {
        /**
         * Captures the enclosing fragment when each handler is created, so code holding the
         * handler can call fragment methods.
         */
        public final HomeFragment homeFragment = HomeFragment.this;
    }

    /**
     * Public wrapper over startActivity, for code that holds a reference to this fragment.
     */
    public void openDetails(Intent intent) {
        startActivity(intent);
    }

    /**
     * Static so that the other fragments can pass their own activity; context must be non-null.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline here.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Requires a network that is connected, not one that is still connecting.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


}
