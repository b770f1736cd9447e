/*
 * Handles the winners panels' buttons: Continue reports the pop-up as shown and then requests
 * terms from the presenter, in that order, while Close does nothing.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize;

class PastWinnersContinueListener implements CalvaRaPastWinnersListener {

    public final CalvaRaAnimation animation;

    public PastWinnersContinueListener(CalvaRaAnimation animation) {
        this.animation = animation;
    }

    @Override
    public final void onContinue() {
        animation.presenter.onPopUpShown();
        animation.presenter.onTermsRequest();
    }

    @Override
    public final void onClose() {

    }
}
