/*
 * Lists and posts comments for one article. onCreate binds the views, starts the shimmer, wires
 * the send button to CommentButtonListener and back to ActivityClickListener, then calls
 * loadComments("get", "null"). loadComments sends getCommentList with the stored user and token,
 * the intent's "articalId", the operation and the comment text. A successful reply with a body
 * replaces the list adapter, fills in the title and count, swaps the shimmer for the description
 * and clears the input. The progress bar, shimmer and input field are shared across every call.
 */
package com.ralnodor.android.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralnodor.android.ApiInterface;
import com.ralnodor.android.Model.CommentList;
import com.ralnodor.android.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.adapters.CommentAdapter;
import app.handlers.ActivityClickListener;
import app.handlers.CommentButtonListener;

import api.ApiClient;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

public class CommentsActivity extends AppCompatActivity {
    public TextView commentTitle, totalComments;
    public EditText commentInput;
    public ShimmerFrameLayout shimmerLayout;
    public RelativeLayout descriptionLayout;
    public String pendingText;
    public ProgressBar progressBar;
    /**
     * Created once in onCreate with this activity as its context.
     */
    public AlertDialog.Builder dialogBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);

        progressBar=findViewById(R.id.progress_bar2);

        shimmerLayout= findViewById(R.id.shimmerLayoutComments);
        shimmerLayout.startShimmer();
        descriptionLayout=findViewById(R.id.description_rl);
        commentTitle = findViewById(R.id.comment_title);

        commentInput = findViewById(R.id.addComment);
        totalComments = findViewById(R.id.total_comments);
        dialogBuilder = new AlertDialog.Builder(this);

        ImageView post = findViewById(R.id.sendPost);
        // draw the system bar backgrounds instead of a translucent status bar
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {

            // Night mode uses colorOfStatusBar here, not black as on the category screens.
            getWindow().setNavigationBarColor(getColor(R.color.colorOfStatusBar));
        }
        else {
            getWindow().setNavigationBarColor(getColor(R.color.white));
        }

        post.setOnClickListener(new CommentButtonListener(this,0));
        ImageView back = findViewById(R.id.backbtn_cmnts);
        back.setOnClickListener(new ActivityClickListener(this,1));
        // The first fetch passes operation "get" and the literal four-letter string "null" as the
        // comment, not a Java null.
        loadComments("get","null");
    }

    /**
     * Public, and the operation and comment are sent to the server as given, so callers can pass
     * operations other than "get".
     */
    public final void loadComments(String operation,String comment) {
      // The progress bar is shown on every call and hidden when the reply or a failure arrives.
      progressBar.setVisibility(View.VISIBLE);

        SharedPreferences prefs = this.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        String securityToken = prefs.getString("securityToken", "");
        long user = prefs.getLong("user", 0);
        // An absent extra sends "-1"; with no stored prefs, the user is 0 and the token is empty.
        long articalId = getIntent().getLongExtra("articalId", -1);

        ApiInterface apiInterface = ApiClient.getApi();

        retrofit2.Call<CommentList> commentList = apiInterface.getCommentList(user, securityToken, "1.3", String.valueOf(4), String.valueOf(articalId),operation,comment);
        commentList.enqueue(new Callback<CommentList>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<CommentList> call, @NonNull Response<CommentList> response) {
                progressBar.setVisibility(View.INVISIBLE);
                // An unsuccessful status only hides the progress bar. The shimmer keeps running
                // and the list is left as it was.
                if (response.isSuccessful()) {
                    CommentList commentList1 = response.body();
                    // A successful reply with no body also returns here, leaving the shimmer
                    // running.
                    if (commentList1 == null)
                        return;
                    shimmerLayout.stopShimmer();
                    shimmerLayout.setVisibility(View.GONE);
                    descriptionLayout.setVisibility(View.VISIBLE);
                    commentTitle.setText(commentList1.getArticletitle());
                    totalComments.setText("" + commentList1.getCommentCount());
                    List<CommentList.AllComment> allComment = commentList1.getAllComment();

                    RecyclerView commentrecycler = findViewById(R.id.cmntsRecycler);
                    // Each reply gets a fresh adapter over the returned list, which replaces the
                    // previous one.
                    commentrecycler.setAdapter(new CommentAdapter(allComment, CommentsActivity.this));
                    // Orientation 1 is vertical and reverseLayout is true, so the first comment in
                    // the list sits at the bottom and the list fills upward.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(CommentsActivity.this, 1, true);
                    commentrecycler.setLayoutManager(layoutManager);
                    // The input is cleared only after a successful load, so typed text stays in
                    // place when the request fails.
                    commentInput.setText("");
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommentList> call, @NonNull Throwable t) {
                // On failure the shimmer stops but descriptionLayout is not shown, so the toast is
                // the only feedback.
                progressBar.setVisibility(View.INVISIBLE);
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
                Toast.makeText(CommentsActivity.this, "Unable to process", Toast.LENGTH_SHORT).show();
            }
        });

    }


}
