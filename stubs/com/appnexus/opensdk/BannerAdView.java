/*
 * Stand-in for AppNexus's BannerAdView (not served by Maven Central): the banner screen's layout
 * holds one, and its binding names it. The banner's frame; its requests and their outcome are
 * AdView's.
 */
package com.appnexus.opensdk;

import android.content.Context;
import android.util.AttributeSet;

public class BannerAdView extends AdView {
    public BannerAdView(Context context) {
        super(context);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
