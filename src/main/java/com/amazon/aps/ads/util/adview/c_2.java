/*
 * Acts as a scroll listener on a view tree and branches on the type code. Code 0 passes the stored
 * view group to ApsAdViewBase.b. Any other code treats it as a FadeScrollView and updates two
 * icons from its binding on every scroll. The bottom icon's visibility depends on whether the
 * scroll view is at the top, and the top icon's vertical position follows how far through its
 * scroll range the view is.
 */
package com.amazon.aps.ads.util.adview;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import pch.apps.pchsweeps.databinding.VipStatusScrollerBinding;
import pch.apps.pchsweeps.ui.drop_down.vip.FadeScrollView;

public final class c_2 implements ViewTreeObserver.OnScrollChangedListener {
    /**
     * Type code; only 0 selects the ApsAdViewBase branch, and every other value uses the
     * FadeScrollView cast.
     */
    public final int c;
    public final ViewGroup d;

    public c_2(ViewGroup viewGroup, int type) {
        this.c = type;
        this.d = viewGroup;
    }

    @Override
    public final void onScrollChanged() {
        int type = this.c;
        ViewGroup viewGroup = this.d;
        switch (type) {
            case 0:
                ApsAdViewBase.b((ApsAdViewBase) viewGroup);
                return;
            default:
                VipStatusScrollerBinding vipStatusScrollerBinding = ((FadeScrollView) viewGroup).binding;
                // The bottom icon shows once scrolled
                // off the top and hides again at the top. Visibility is only set when it would
                // change.
                if (vipStatusScrollerBinding.scrollView.getScrollY() != 0 && vipStatusScrollerBinding.bottomIcon.getVisibility() != View.VISIBLE) {
                    vipStatusScrollerBinding.bottomIcon.setVisibility(View.VISIBLE);
                } else if (vipStatusScrollerBinding.scrollView.getScrollY() == 0 && vipStatusScrollerBinding.bottomIcon.getVisibility() == View.VISIBLE) {
                    // INVISIBLE rather than GONE keeps the icon's space in the layout, so hiding
                    // it does not move neighbouring views.
                    vipStatusScrollerBinding.bottomIcon.setVisibility(View.INVISIBLE);
                }
                // Moves the top icon along the first layout in proportion to the scroll progress.
                float scrollY = ((float) vipStatusScrollerBinding.scrollView.getScrollY() / (vipStatusScrollerBinding.secondLayout.getHeight() - vipStatusScrollerBinding.scrollView.getHeight())) * (vipStatusScrollerBinding.firstLayout.getHeight() - vipStatusScrollerBinding.topIcon.getHeight());
                vipStatusScrollerBinding.topIcon.setY(scrollY);
                vipStatusScrollerBinding.topIcon.invalidate();
                return;
        }
    }
}
