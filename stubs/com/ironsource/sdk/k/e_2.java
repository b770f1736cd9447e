/*
 * Stand-in for ironSource's native ad view holder com.ironsource.sdk.k.e (ISNNativeAdViewHolder; the
 * SDK is not served): b names the ad's views, and the static b(holder, viewName, view) is the click
 * on one of them (app.ui.listeners2.MultiClickListener). No ad runs here, so a click has no ad
 * to tell.
 */
package com.ironsource.sdk.k;

import android.view.View;

public final class e_2 {

    public enum b {
        Title, Advertiser, Body, Cta, Icon, Container, PrivacyIcon
    }

    public static void b(e_2 holder, b viewName, View view) {
    }
}
