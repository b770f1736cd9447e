/*
 * Stand-in for Amazon Publisher Services' ApsInterstitialActivity (not served by Maven Central):
 * the activity that shows a full-screen ad; the app's listeners close it (finish) on a touch.
 */
package com.amazon.aps.ads.activity;

import android.app.Activity;

public class ApsInterstitialActivity extends Activity {
}
