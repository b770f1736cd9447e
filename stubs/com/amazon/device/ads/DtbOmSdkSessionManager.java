/*
 * Stand-in for Amazon Publisher Services' DtbOmSdkSessionManager (not served): the ad view's Open
 * Measurement session. c adds a view over the ad as a friendly obstruction; no measurement runs
 * here, so the view and its purpose are logged.
 */
package com.amazon.device.ads;

import android.util.Log;
import android.view.View;

import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose;

public final class DtbOmSdkSessionManager {

    public static void c(DtbOmSdkSessionManager manager, View view, FriendlyObstructionPurpose purpose) {
        Log.d("DtbOmSdkSessionManager", "friendly obstruction " + view + ": " + purpose);
    }
}
