/*
 * Starts the opening scroll animation of one of four drop down fragments once the
 * DropDownController reports a layout change. The kind given at construction picks both the branch
 * and the cast: 0 for rewards, 1 for PrineZo, 2 for user level, and any other value for welcome
 * tokens. A fragment of the wrong class for its kind makes the cast throw ClassCastException. Each
 * branch stores a new 600 ms scroll animator on the fragment, attaches that fragment's start/end
 * listener and starts it.
 */
package pch.apps.pchsweeps.ui.drop_down;

import pch.apps.libraries.ui.drop_down.DropDownController;
import pch.apps.pchsweeps.ui.base.BaseFragment;

// Shared layout listener; kind selects which drop down fragment starts its open animation
public final class LayoutReadyListener implements DropDownController.LayoutListener {
    /**
     * Branch selector; WelcomeTokensDropDownFragment passes 3, which lands in the default branch.
     */
    public final int kind;
    public final BaseFragment fragment;

    public LayoutReadyListener(BaseFragment baseFragment, int kind) {
        this.kind = kind;
        this.fragment = baseFragment;
    }

    @Override
    public final void onLayoutChanged() {
        // The animator is stored on the fragment before it starts, so the fragment's close and
        // onDestroy can strip its listeners and cancel it.
        switch (this.kind) {
            case 0:
                RewardsDropDownFragment rewardsDropDownFragment = (RewardsDropDownFragment) this.fragment;
                rewardsDropDownFragment.showAnimator = rewardsDropDownFragment.dropDownController.createScrollAnimator(600, true);
                rewardsDropDownFragment.showAnimator.addListener(new RewardsDropDownShowListener(rewardsDropDownFragment));
                rewardsDropDownFragment.showAnimator.start();
                return;
            case 1:
                PrineZoDropDownFragment prineZoDropDownFragment = (PrineZoDropDownFragment) this.fragment;
                prineZoDropDownFragment.openAnimator = prineZoDropDownFragment.dropDownController.createScrollAnimator(600, true);
                prineZoDropDownFragment.openAnimator.addListener(new PrineZoAnimatorListener(prineZoDropDownFragment));
                prineZoDropDownFragment.openAnimator.start();
                return;
            case 2:
                UserLevelDropDownFragment userLevelDropDownFragment = (UserLevelDropDownFragment) this.fragment;
                userLevelDropDownFragment.openAnimator = userLevelDropDownFragment.dropDownController.createScrollAnimator(600, true);
                userLevelDropDownFragment.openAnimator.addListener(new UserLevelAnimatorListener(userLevelDropDownFragment));
                userLevelDropDownFragment.openAnimator.start();
                return;
            default:
                WelcomeTokensDropDownFragment welcomeTokensDropDownFragment = (WelcomeTokensDropDownFragment) this.fragment;
                welcomeTokensDropDownFragment.openAnimator = welcomeTokensDropDownFragment.dropDownController.createScrollAnimator(600, true);
                welcomeTokensDropDownFragment.openAnimator.addListener(new WelcomeTokensOpenListener(welcomeTokensDropDownFragment));
                welcomeTokensDropDownFragment.openAnimator.start();
                return;
        }
    }
}
