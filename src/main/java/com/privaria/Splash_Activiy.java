/*
 * Splash screen that initialises OneSignal, then waits 2000 ms on a background thread before
 * opening MainActivity. It finishes itself so that back from the home screen does not return here.
 */
package com.privaria;

import android.content.Intent;
import android.os.Bundle;

import com.onesignal.OneSignal;

import base.BaseActivity;

public class Splash_Activiy extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_activiy);
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");

        // Sleeping on a separate thread keeps the UI thread free to draw the splash layout during
        // the wait.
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
