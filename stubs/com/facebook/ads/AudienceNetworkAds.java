/*
 * Stand-in for Facebook's Audience Network SDK (an ad service). No ad network is reachable here.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    /**
     * Does nothing here, unlike the real SDK, which initializes Audience Network.
     */
    public static void initialize(Context context) {
    }
}
