/*
 * Stand-in for an AppsFlyer internal of the app's SDK version that the served af-android-sdk
 * 6.13.0 lacks: b takes the end of a remote-config update (here: logs its outcome).
 */
package com.appsflyer.internal;

import android.util.Log;

public class AFa1dSDK {
    public static void b(AFa1dSDK sdk, AFf1lSDK result) {
        Log.d("AppsFlyer", "remote config update finished: " + result);
    }
}
