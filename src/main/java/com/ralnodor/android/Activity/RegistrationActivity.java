/*
 * Runs the sign-up screen and collects install attribution. onCreate starts AdIdFetcher in the
 * background, wires the terms link, the login link and the register button, and opens an install
 * referrer connection with this activity as the listener. A second client is handed to
 * ReferrerTask on a single-thread executor. When the connection reports success,
 * readInstallReferrer splits the referrer string into name-value pairs and stores the utm medium,
 * source and campaign in fields.
 */
package com.ralnodor.android.Activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerClientImpl;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.material.textfield.TextInputEditText;
import com.ralnodor.android.R;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.ActivityClickListener;
import app.handlers.AdIdFetcher;
import app.handlers.RegistrationClickListener;

import tasks.ReferrerTask;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public class RegistrationActivity extends AppCompatActivity implements InstallReferrerStateListener {
    /**
     * Requires at least one of @#$%^&+=, no whitespace anywhere, and two or more characters. So
     * "a@" matches, while "ab" and "a @" do not.
     */
    public static final Pattern PASSWORD_PATTERN = Pattern.compile("^(?=.*[@#$%^&+=])(?=\\S+$).{2,}$");
    public TextInputEditText emailInput, passwordInput;
    public EditText userNameInput;

    public ProgressBar progressBar;
    public String advertisingId;
    public InstallReferrerClient referrerClient;
    public String utmMedium,utmSource,utmCampaign;
    public ReferrerDetails referrerDetails;
    public String referrerMedium;
    public String referrerTerm;
    public String installReferrer;
    public String userName, email;
    /**
     * Backed by one worker thread, so tasks given to it run one at a time in submission order.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        // AsyncTask.execute runs the fetcher off the main thread.
        AsyncTask.execute(new AdIdFetcher(this));

        // draw the system bar backgrounds instead of a translucent status bar
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // FLAG_LAYOUT_NO_LIMITS lets the window extend outside the screen bounds, under the system
        // bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        TextView term_Condition = findViewById(R.id.term_cond);
        /**
         * onclick listener for conditions of use
         */
        term_Condition.setOnClickListener(new RegistrationClickListener(this,0));

        TextView loginRedirect = findViewById(R.id.alreadyAccount);
        ActivityClickListener activityClickListener = new ActivityClickListener(this,2);
        loginRedirect.setOnClickListener(activityClickListener);
        userNameInput = findViewById(R.id.user_name);
        emailInput = findViewById(R.id.editEmailid);
        passwordInput = findViewById(R.id.editPassword);
        progressBar = findViewById(R.id.progressBar);
        Button regbtn = findViewById(R.id.regbtn);
        RegistrationClickListener registrationClickListener=new RegistrationClickListener(this,1 );
        regbtn.setOnClickListener(registrationClickListener);

        // connect to the install referrer service; the result arrives in onInstallReferrerSetupFinished(int)
        InstallReferrerClientImpl client = new InstallReferrerClientImpl(this);
        referrerClient = client;
        client.startConnection(this);

        // A separate client, not the connected referrerClient, goes to ReferrerTask with code 4.
        InstallReferrerClientImpl taskClient = new InstallReferrerClientImpl(this);
        executor.execute(new ReferrerTask(this,taskClient,4));


    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // 0 is the referrer library's OK code; any other result leaves the utm fields null.
        if (responseCode == 0) {
            // Connection established.
            try {
                readInstallReferrer();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onInstallReferrerServiceDisconnected() {
    }

    /**
     * Called once the connection reports OK, because getInstallReferrer needs a ready client.
     */
    public final void readInstallReferrer() throws RemoteException {
        ReferrerDetails response = referrerClient.getInstallReferrer();
        String ref= response.getInstallReferrer();
        Log.e("TAG","Install referrer:" + response.getInstallReferrer());
        HashMap<String, String> map = new HashMap<>();
        if (ref != null) {

            try {
                // For "utm_source=a&utm_medium=b%20c", the pairs decode to utm_source=a and
                // utm_medium=b c, and utmCampaign stays null. A repeated name keeps its last
                // value.
                String splitRef[] = ref.split("&");

                for (String s : splitRef) {
                    String[] param = s.split("=");
                    String name = URLDecoder.decode(param[0], "UTF-8");
                    String value = URLDecoder.decode(param[1], "UTF-8");
                    map.put(name, value);
                }
                Log.e("TAG","UTM medium:" + map.get("utm_medium"));
                Log.e("TAG","UTM term:" + map.get("utm_term"));
                utmMedium=map.get("utm_medium");
                utmSource=map.get("utm_source");
                // If any pair throws while splitting or decoding, the catch skips these
                // assignments and the three fields keep their earlier values.
                utmCampaign=map.get("utm_campaign");

            } catch (Exception ignored) {
            }
        }
    }
}
