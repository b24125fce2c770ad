package com.privaria;

import android.content.Intent;
import android.os.Bundle;

import com.onesignal.z0_2;

import base.BaseActivity;

public class Splash_Activiy extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_activiy);
        z0_2.g = 7;
        z0_2.f = 1;
        z0_2.B(this);
        z0_2.S("YOUR_ONESIGNAL_APP_ID");

        // After a two-second pause off the UI thread, opens MainActivity and finishes the splash
        // so back does not return to it. If the sleep is interrupted, neither happens.
        Thread myThread = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(2000);
                    Intent intent = new Intent(getBaseContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                } catch (Exception ignored) {
                }
            }
        };
        myThread.start();

    }
}
