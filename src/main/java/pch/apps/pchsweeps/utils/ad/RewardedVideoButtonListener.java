/*
 * Click listener for the rewarded-video pop-up's buttons, told apart by the index given at
 * construction. On a click it notifies the pop-up's callback, if one is still set, and then
 * dismisses the pop-up. Because dismiss() clears the callback, each pop-up reports at most one
 * choice.
 */
package pch.apps.pchsweeps.utils.ad;

import android.view.View;

/**
 * A shared listener between all the buttons within the Rewarded Video pop-up.
 */
public final class RewardedVideoButtonListener implements View.OnClickListener {

    // ==========================================
    // CONSTANTS
    // ==========================================

    private static final int CANCEL_BUTTON = 0;
    /**
     * Any index other than these two, such as the 2 the pop-up gives its OK button, counts as
     * confirm.
     */
    private static final int POPUP_BACKGROUND = 1;

    // ==========================================
    // VARIABLES
    // ==========================================

    /**
     * Which of the pop-up's views this listener is attached to.
     */
    public final int buttonIndex;

    /**
     * The pop-up whose callback is notified.
     */
    public final RewardedVideoPopUp popUp;

    // ==========================================
    // FUNCTIONALITY
    // ==========================================

    public RewardedVideoButtonListener(final RewardedVideoPopUp popUp, final int buttonIndex) {
        super();
        this.buttonIndex = buttonIndex;
        this.popUp = popUp;
    }

    @Override
    public final void onClick(View view) {
        // Both cancel indices behave the same way. The null check is needed because the callback
        // may never have been set, and dismiss() nulls it.
        switch(this.buttonIndex) {
            case CANCEL_BUTTON:
                if(this.popUp.callback != null)
                    this.popUp.callback.cancel();
                popUp.dismiss();
                break;

            case POPUP_BACKGROUND:
                if(this.popUp.callback != null)
                    this.popUp.callback.cancel();
                popUp.dismiss();
                break;

            default:
                if(this.popUp.callback != null)
                    this.popUp.callback.onConfirm();
                popUp.dismiss();
        }
    }
}
