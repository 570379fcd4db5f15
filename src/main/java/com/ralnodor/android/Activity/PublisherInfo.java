/*
 * Shows the publisher information layout; onCreate only inflates it and looks up the text view,
 * without setting any content.
 */
package com.ralnodor.android.Activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ralnodor.android.R;

import androidx.appcompat.app.AppCompatActivity;

public class PublisherInfo extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_publisher);

        TextView informationOfPublisher=findViewById(R.id.informationOfPublisher);
    }
}
