/*
 * Stand-in for Amazon Publisher Services' ApsInterstitialActivity (not served by Maven Central):
 * the activity that shows a full-screen ad; the app's listeners close it (finish) on a touch. a
 * updates the close indicator once the ad tells whether it draws its own close button (here: logs
 * it, as no indicator is shown).
 */
package com.amazon.aps.ads.activity;

import android.app.Activity;
import android.util.Log;

public class ApsInterstitialActivity extends Activity {
    public static void a(ApsInterstitialActivity activity) {
        Log.d("ApsInterstitialActivity", "close button updated");
    }
}
