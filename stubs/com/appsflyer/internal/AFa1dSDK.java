/*
 * Stand-in for an AppsFlyer internal of the app's SDK version that the served af-android-sdk
 * 6.13.0 lacks: b takes the end of a remote-config update (here: logs its outcome); d takes an
 * intent handed to the SDK (logged).
 */
package com.appsflyer.internal;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AFa1dSDK {
    public static void b(AFa1dSDK sdk, AFf1lSDK result) {
        Log.d("AppsFlyer", "remote config update finished: " + result);
    }

    public static void d(AFa1dSDK sdk, Context context, Intent intent) {
        Log.d("AppsFlyer", "intent handed over: " + intent);
    }
}
