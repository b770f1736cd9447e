/*
 * Drives the instant win game. The user's first name and language come from stored preferences,
 * returned as a Pair. Starting a game and claiming its cash prize each run a use case, subscribed
 * on the io scheduler and observed on the main thread. The outcomes of both calls go to
 * InstantWinGameResultConsumer instances told apart by a mode number: 0 and 1 for the start, 2 and
 * 3 for the claim.
 */
package pch.apps.pchsweeps.mvp.presenter.game

import androidx.core.util.Pair
import melrevan.InstantWinGameResultConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pch.apps.pchsweeps.mvp.domain.use_cases.game.ClaimCashPrizeUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.game.StartInstantWinGameUseCase
import pch.apps.pchsweeps.mvp.view.game.InstantWinGameView
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.ktx.toV2Observable2

class InstantWinGamePresenterImpl(pathInterface: ActionPathHelper,val preferences: AppPref, val claimCashPrizeUseCase: ClaimCashPrizeUseCase, val startInstantWinGameUseCase: StartInstantWinGameUseCase)
    :BaseGamePresenterImpl<InstantWinGameView>(pathInterface),InstantWinGamePresenter{

    override fun getUserNames(): Pair<String, String> {
        return Pair(preferences.getUserFirstName(), preferences.getLanguage())
    }

    /**
     * The claim is tagged as an instant win game type so the shared claim use case knows which
     * game it serves.
     */
    override fun claimCashPrize(mCardPosition: Int) = subscribeSingle(claimCashPrizeUseCase.claim(mCardPosition, ClaimCashPrizeUseCase.GameType.INSTANT_WIN).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),InstantWinGameResultConsumer(this,2),InstantWinGameResultConsumer(this,3))


    /**
     * Besides the card position, the start request carries the presenter's current path, and the
     * use case's result is converted with toV2Observable2 before scheduling.
     */
    override fun startInstantWinGame(mCardPosition: Int) = subscribeObservable(startInstantWinGameUseCase.startGame(mCardPosition,getCurrentPath()).toV2Observable2().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()),InstantWinGameResultConsumer(this,0),InstantWinGameResultConsumer(this,1))


    companion object{
        const val TAG = "InstantWinGamePresenterImpl"
    }


}
