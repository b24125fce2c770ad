/*
 * Stand-in for the OneSignal push-notification SDK, which needs the vendor's server and Google
 * Play services. It keeps the app id it is given and sends nothing.
 */
package com.onesignal;

import android.content.Context;

public class OneSignal {

    public enum LOG_LEVEL { NONE, VERBOSE }

    public static String appId;

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLogLevel) {
    }

    /**
     * Does nothing here, unlike the real SDK's initialization.
     */
    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
        OneSignal.appId = appId;
    }
}
