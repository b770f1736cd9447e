/*
 * Animator callback that moves the hero pager to its other page when an animation finishes. Pages
 * 0 and 1 swap, and the prize button is disabled during the scroll; the pager's page-selected
 * handler enables it again through updateState.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize;

import android.animation.Animator;

import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener;

class HeroPageSwitchListener extends SimpleEndAnimatorListener {
    public final HeroView heroView;

    public HeroPageSwitchListener(HeroView heroView) {
        this.heroView = heroView;
    }

    @Override
    public void onAnimationFinished(Animator animation) {
        HeroViewPager pager = heroView.binding.heroPager;
        // The pager has exactly two pages, so this toggles between 0 and 1.
        int current = (pager.getCurrentItem() == 0) ? 1 : 0;
        if (pager.listener != null) {
            ((PrizeButton) pager.listener).setEnabled(false);
        }
        pager.setCurrentItem(current, true);
    }
}
