package pch.apps.pchsweeps.mvp.presenter.grand_prize

import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.grand_prize.CalvaRaBottomBarView

/**
 * Presenter of the grand prize bottom bar: loads its content and clock,
 * and drives the entries, bonus and pending messages animations.
 **/

interface CalvaRaBottomBarPresenter : Presenter<CalvaRaBottomBarView> {


    /**
     * Called when the view finishes an animation; a null content is ignored.
     */
    fun onAnimContentEnd(animContent: CalvaRaBottomBarView.AnimContent?)

    fun onClockTimeExpired()

    fun onPendingMessagesRequest()

    fun onEntriesAnimatorRequest()

    fun refreshContent()

    /**
     * Only the dashboard type lets a finished pending-messages animation move the queue on.
     */
    fun setBottomBarType(bottomBarType: CalvaRaBottomBarView.BottomBarType?)

    /**
     * Shows pre-banked entries only when there is at least one.
     */
    fun checkPreBankCalvaRaEntries()

    fun onBonusRequest()

}
