/*
 * Stand-in for the ad SDK's DraraTixBannerView (its package holds no such file): the banner's
 * frame, whose layout listener a (posted through the app's adview.a_2) keeps the size the banner
 * was laid out at.
 */
package com.draratix.android.sdk.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class DraraTixBannerView extends FrameLayout {
    private int laidOutWidth;
    private int laidOutHeight;

    public DraraTixBannerView(Context context) {
        super(context);
    }

    public static void a(DraraTixBannerView view) {
        view.laidOutWidth = view.getWidth();
        view.laidOutHeight = view.getHeight();
    }
}
