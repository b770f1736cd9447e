/*
 * Stand-in for Amazon Publisher Services' ApsAdViewBase (not served by Maven Central): the ad's
 * web view, whose layout (a) and scroll (b) listeners, posted through the app's adview.a_2 and
 * adview.c_2, work out how much of the view is on screen.
 */
package com.amazon.aps.ads.util.adview;

import android.content.Context;
import android.graphics.Rect;
import android.webkit.WebView;

public class ApsAdViewBase extends WebView {
    /** Percentage of the view's area on screen, as last measured. */
    protected int exposurePercent;

    public ApsAdViewBase(Context context) {
        super(context);
    }

    private void measureExposure() {
        int area = getWidth() * getHeight();
        Rect visible = new Rect();
        if (area <= 0 || !isShown() || !getGlobalVisibleRect(visible)) {
            exposurePercent = 0;
        } else {
            exposurePercent = (int) (100L * visible.width() * visible.height() / area);
        }
    }

    public static void a(ApsAdViewBase view) {
        view.measureExposure();
    }

    public static void b(ApsAdViewBase view) {
        view.measureExposure();
    }
}
