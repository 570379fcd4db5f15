package com.ralnodor.android.Activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ralnodor.android.R;

import e.c_2;

/**
 * Publisher page; the text shown is whatever the layout itself defines.
 */
public class PublisherInfo extends c_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_publisher);

        TextView informationOfPublisher=findViewById(R.id.informationOfPublisher);
    }
}
