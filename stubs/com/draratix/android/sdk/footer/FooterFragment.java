/*
 * Stand-in for the ad SDK's FooterFragment (its package holds no such file): the web traffic
 * footer, whose button clicks the app's app/footer/ui listeners hand on: Y0 and O0 a button with
 * its value, d1 and E0 a plain button. No ad runs here, so a click is logged.
 */
package com.draratix.android.sdk.footer;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.draratix.android.sdk.utility.DraraTixLog;

public class FooterFragment extends Fragment {
    public static void Y0(FooterFragment fragment, String value, View view) {
        DraraTixLog.d("footer click Y0: " + value);
    }

    public static void O0(FooterFragment fragment, String value, View view) {
        DraraTixLog.d("footer click O0: " + value);
    }

    public static void d1(FooterFragment fragment, View view) {
        DraraTixLog.d("footer click d1");
    }

    public static void E0(FooterFragment fragment, View view) {
        DraraTixLog.d("footer click E0");
    }
}
