/*
 * Shows the signed-in user's profile and settings. The name and email come from intent extras,
 * five option rows get click listeners, and a switch reflects and changes night mode. A
 * getUserProfile request is sent with the stored credentials, and this activity is passed to
 * UserProfileCallback. The toolbar's up arrow routes to onBackPressed.
 */
package com.ralnodor.android.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralnodor.android.ApiInterface;
import com.ralnodor.android.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import handlers.ProfileLinkListener;
import app.handlers.ProfileOptionsListener;
import app.handlers.ThemeSwitchListener;
import handlers.UserProfileCallback;

import api.ApiClient;

public class ProfileViewActivity extends AppCompatActivity {
    public TextView emailText, welcomeText;
    public AlertDialog.Builder dialogBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_view);
        Toolbar tb = findViewById(R.id.profile_tb);
        setSupportActionBar(tb);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        welcomeText = findViewById(R.id.welcome);
        String userName = getIntent().getStringExtra("username");
        welcomeText.setText(userName);
        emailText = findViewById(R.id.email_display);
        String email = getIntent().getStringExtra("email");
        emailText.setText(email);

        RelativeLayout publisher = findViewById(R.id.publisher_itemView);
        RelativeLayout privacyPolicy = findViewById(R.id.privacyPolicy_itemView);
        RelativeLayout moreApp = findViewById(R.id.moreApp_itemView);
        RelativeLayout rateUs = findViewById(R.id.rateUs_itemView);
        RelativeLayout about = findViewById(R.id.about_itemView);

        // There is one listener instance per row, told apart only by the code passed in:
        // ProfileOptionsListener takes 0, 1 or 2 and ProfileLinkListener takes 0 or 1.
        publisher.setOnClickListener(new ProfileOptionsListener(this,0));
        privacyPolicy.setOnClickListener(new ProfileLinkListener(this,0));
        moreApp.setOnClickListener(new ProfileOptionsListener(this,1));
        rateUs.setOnClickListener(new ProfileLinkListener(this,1));


        about.setOnClickListener(new ProfileOptionsListener(this,2));
        Switch simpleSwitch = findViewById(R.id.simpleSwitch);
        // Checked only for an explicit MODE_NIGHT_YES, so a follow-system default shows unchecked
        // even under a dark system theme.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES)
            simpleSwitch.setChecked(true);


        // The listener is attached after setChecked, so restoring the switch state does not
        // trigger it.
        simpleSwitch.setOnCheckedChangeListener(new ThemeSwitchListener(this));

        SharedPreferences prefs = this.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        String securityToken = prefs.getString("securityToken", "");
        long user = prefs.getLong("user", 0);

        ApiInterface apiInterface = ApiClient.getApi();
        // Sends version code 4, operation "get" and the fixed strings "username", "emailId" and
        // "pwd". The user defaults to 0 and the token to empty when nothing is stored.
        apiInterface.getUserProfile(user, securityToken, "1.3", String.valueOf(4),"get","username","emailId","pwd")
                .enqueue(new UserProfileCallback(this));

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Back runs first, then the result of super is returned.
        onBackPressed();
        return super.onSupportNavigateUp();
    }


}
