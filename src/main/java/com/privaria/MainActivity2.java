/*
 * Fills the forecast screen's two text views from two parallel resource arrays at one index.
 */
package com.privaria;

import android.os.Bundle;
import android.widget.TextView;

import base.BaseActivity;

/**
 * Shows the name and forecast of the sign in the "key" extra, from 1 for mesh to 12 for min.
 */
public class MainActivity2 extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        // Turns the 1-based extra into an array index, so 1 picks entry 0 and 12 picks entry 11; a
        // missing "key" reads as 0, giving index -1, which throws on the array access.
        int index = getIntent().getExtras().getInt("key") - 1;
        TextView nameText = findViewById(R.id.sign_name);
        TextView forecastText = findViewById(R.id.forecast);
        nameText.setText(getResources().getStringArray(R.array.sign_names)[index]);
        forecastText.setText(getResources().getStringArray(R.array.sign_forecasts)[index]);
    }
}
