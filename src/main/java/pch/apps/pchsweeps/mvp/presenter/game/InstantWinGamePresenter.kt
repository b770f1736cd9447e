package pch.apps.pchsweeps.mvp.presenter.game

import androidx.core.util.Pair
import pch.apps.pchsweeps.mvp.view.game.InstantWinGameView

/**
 * Presenter for the instant win game; results arrive through the view.
 */
interface InstantWinGamePresenter : BaseGamePresenter<InstantWinGameView> {

    /**
     * Get user first name and language
     */
    fun getUserNames(): Pair<String, String>

    /**
     * Claim cash prize for instant win game
     */
    fun claimCashPrize(mCardPosition:Int)

    /**
     * Start instant win game
     * @param mCardPosition card index position
     */
    fun startInstantWinGame(mCardPosition: Int)

}
