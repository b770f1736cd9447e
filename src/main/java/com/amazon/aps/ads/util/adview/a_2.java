/*
 * Acts as a global layout listener whose work depends on the type code given at construction.
 * Codes 0 and 1 hand the stored object to the static a method of ApsAdViewBase or
 * DraraTixBannerView. Any other code treats the object as an app wall list item binding and sets
 * the title's line limit from the subtitle's current line count.
 */
package com.amazon.aps.ads.util.adview;

import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.draratix.android.sdk.banner.DraraTixBannerView;

import pch.apps.pchsweeps.databinding.AppWallListItemBinding;

public final class a_2 implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Type code that selects the branch in onGlobalLayout; any value other than 0 or 1 selects the
     * list item branch.
     */
    public final int c;
    /**
     * Target for the chosen branch; if it does not match the type code, the cast in onGlobalLayout
     * throws ClassCastException.
     */
    public final Object d;

    public a_2(Object object, int type) {
        this.c = type;
        this.d = object;
    }

    @Override
    public final void onGlobalLayout() {
        int type = this.c;
        Object target = this.d;
        switch (type) {
            case 0:
                ApsAdViewBase.a((ApsAdViewBase) target);
                return;
            case 1:
                DraraTixBannerView.a((DraraTixBannerView) target);
                return;
            default:
                AppWallListItemBinding binding = (AppWallListItemBinding) target;
                // The title gets whatever remains of three lines after the app name (subtitle text).
                int lineCount = 3 - binding.subtitleText.getLineCount();
                // Example: a two-line subtitle gives a limit of 1, so the title becomes single
                // line, and a one-line subtitle gives 2; before the subtitle has a layout,
                // getLineCount() returns 0, giving 3.
                TextView titleText = binding.titleText;
                if (titleText.getMaxLines() != lineCount) {
                    titleText.setMaxLines(lineCount);
                    titleText.setSingleLine(lineCount == 1);
                    titleText.setEllipsize(TextUtils.TruncateAt.END);
                    titleText.invalidate();
                    return;
                }
                return;
        }
    }
}
