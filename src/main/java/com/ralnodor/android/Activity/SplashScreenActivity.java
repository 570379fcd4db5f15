/*
 * Launch screen that routes by stored sign-up state. Without a saved user it opens registration
 * and closes itself. Otherwise it reports the app open with the stored user and token and lets
 * SplashCallback handle the reply.
 */
package com.ralnodor.android.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.ralnodor.android.R;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.SplashCallback;

import api.ApiClient;

/** The launcher: a new user signs up; a stored one is sent with appOpen, then SplashCallback goes on. */
public class SplashScreenActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        SharedPreferences prefs = getSharedPreferences("MySharedPref", MODE_PRIVATE);
        if (!prefs.contains("user")) {
            startActivity(new Intent(this, RegistrationActivity.class));
            // finish plus return keep the request from being sent and leave this screen off the
            // back stack.
            finish();
            return;
        }
        ApiClient.getApi().getAppOpen(prefs.getLong("user", 0), prefs.getString("securityToken", ""),
                "1.3", String.valueOf(4)).enqueue(new SplashCallback(this));
    }
}
