/*
 * Stand-in for the ad SDK's WebTrafficHeaderFragment (its package holds no such file): the web
 * traffic header, whose three button clicks the app's app/ui/FragmentClickHandler hands on (Y0,
 * O0, E0). No ad runs here, so a click is logged.
 */
package com.draratix.android.sdk.header;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.draratix.android.sdk.utility.DraraTixLog;

public class WebTrafficHeaderFragment extends Fragment {
    public static void Y0(WebTrafficHeaderFragment fragment, View view) {
        DraraTixLog.d("header click Y0");
    }

    public static void O0(WebTrafficHeaderFragment fragment, View view) {
        DraraTixLog.d("header click O0");
    }

    public static void E0(WebTrafficHeaderFragment fragment, View view) {
        DraraTixLog.d("header click E0");
    }
}
