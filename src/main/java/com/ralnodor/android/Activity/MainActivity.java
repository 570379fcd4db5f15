/*
 * Hosts the bottom-navigation screen. onCreate sets the system bar colours, finds the
 * NavHostFragment in R.id.container and ties the bottom bar to its NavController in both
 * directions: tapping an item navigates, and a destination change updates the selected item. Back
 * presses do not finish the activity directly. Instead they open a non-cancelable exit dialog
 * whose buttons carry the listeners set in onBackPressed.
 */
package com.ralnodor.android.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.ralnodor.android.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.handlers.CommentDialogListener;
import app.handlers.DialogCancelListener;
import app.handlers.DialogShowListener;

import java.lang.ref.WeakReference;

public class MainActivity extends AppCompatActivity {
  public BottomNavigationView bottomNavigation;
  @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // draw the system bar backgrounds instead of a translucent status bar
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);



        bottomNavigation = findViewById(R.id.bottomNavigation);

        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {

           getWindow().setNavigationBarColor(getColor(R.color.colorOfStatusBar));
        }
        else {
            getWindow().setNavigationBarColor(getColor(R.color.white));
        }

        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        // Without a NavHostFragment nothing is wired and the bar does nothing. A host whose
        // controller is null throws instead.
        if (navHostFragment != null) {
            NavController navController = navHostFragment.getNavController();
            if (navController != null) {
                // link the bottom navigation with the nav controller and keep the selection in sync
                bottomNavigation.setOnItemSelectedListener(item -> NavigationUI.onNavDestinationSelected(item, navController));
                // The listener reaches the bar through a WeakReference, so it does not keep the
                // view alive after the activity is gone.
                WeakReference<NavigationBarView> reference = new WeakReference<>(bottomNavigation);
                NavigationUI.DestinationListener destinationListener = new NavigationUI.DestinationListener(reference, navController);
                // The listener is added straight to the controller's list, so it is not told the
                // current destination at registration; the block below makes up for that.
                navController.onDestinationChangedListeners.add(destinationListener);
                // With a non-empty back stack, the last entry (the current destination) is
                // reported at once, so the selected item matches from the start.
                if (!navController.backQueue.isEmpty()) {
                    NavBackStackEntry lastEntry = navController.backQueue.last();
                    destinationListener.onDestinationChanged(navController, lastEntry.destination, lastEntry.arguments);
                }
                return;
            }
            throw new IllegalStateException("NavController is not available before onCreate()");
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so leaving depends on the dialog's positive
        // listener.
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
      AlertController.AlertParams params = builder.P;
        params.mIconId = R.mipmap.ic_launcher;
        params.mMessage = "Do you want to exit ?";
        params.mTitle = "Trendy News";
        // Not cancelable: tapping outside or pressing back again does not dismiss it; only a
        // button does.
        params.mCancelable = false;
        params.mPositiveButtonText = "Yes";
        params.mPositiveButtonListener = new CommentDialogListener(this, 1);
        params.mNegativeButtonText = "No";
        params.mNegativeButtonListener = DialogCancelListener.INSTANCE;
        Dialog dialog = builder.create();
        dialog.setOnShowListener(new DialogShowListener(this, dialog, 0));
        dialog.show();

    }


}
