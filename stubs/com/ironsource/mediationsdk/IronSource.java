/*
 * Stand-in for the IronSource ad SDK. No ad network is reachable here, so no interstitial is ever
 * ready on its own: only a test's call to makeInterstitialReadyForTest makes one ready.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {

    public static InterstitialListener interstitialListener;
    private static boolean interstitialReady;

    /**
     * Does nothing here; the real SDK initializes with the app key.
     */
    public static void init(Activity activity, String appKey) {
    }

    public static void setMetaData(String key, String value) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    /** With no ad network nothing loads. */
    public static void loadInterstitial() {
    }

    /** For tests only: an interstitial is ready until it is shown. */
    public static void makeInterstitialReadyForTest() {
        interstitialReady = true;
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /** Shows the ready interstitial, which the user then closes at once. */
    public static void showInterstitial() {
        if (!interstitialReady) {
            return;
        }
        interstitialReady = false;
        // Unlike the real SDK, onInterstitialAdShowSucceeded is never sent here.
        interstitialListener.onInterstitialAdOpened();
        interstitialListener.onInterstitialAdClosed();
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}
