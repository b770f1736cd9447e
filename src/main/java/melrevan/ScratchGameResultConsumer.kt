/*
 * Handles a scratch game's RxJava emissions according to requestType. Value 0 treats the emission
 * as a TokenGameResult: it stores its userTypePermission on the presenter, then shows the result.
 * Any other value treats it as a Throwable. On error, a DISABLE black-mask event is dispatched
 * first, followed by either the already-played path or an error dialog.
 */
package melrevan

import io.reactivex.functions.Consumer
import pch.apps.pchsweeps.eventbus.ActionHelperEventBus
import pch.apps.pchsweeps.eventbus.ViewTransitionEventBus
import pch.apps.pchsweeps.mvp.domain.services.game.exception.RxGameStartFailedException
import pch.apps.pchsweeps.mvp.model.game.TokenGameResult
import pch.apps.pchsweeps.mvp.presenter.game.ScratchGamePresenterImpl
import pch.apps.pchsweeps.utils.cons.ERRORS
import retrofit2.adapter.rxjava.HttpException
import timber.log.Timber
import java.net.UnknownHostException

class ScratchGameResultConsumer(val presenterImpl: ScratchGamePresenterImpl, val requestType: Int) : Consumer<Any> {

    override fun accept(`object`: Any) {
        when (requestType) {
            // Any requestType other than 0 casts the value to Throwable, which throws
            // ClassCastException if a non-Throwable arrives.
            0 -> handleGameOkResult(`object`)
            else -> handleGameResultError(`object` as Throwable)
        }
    }

    private fun handleGameOkResult(`object`: Any) {
        val result = `object` as TokenGameResult
        // Unlike the instant win consumer, a success here dispatches no black-mask DISABLE event.
        presenterImpl.userTypePermission = result.userTypePermission
        presenterImpl.view?.showGameResult(result.gameData, result.allTimeTokens)
    }

    private fun handleGameResultError(throwable: Throwable) {
        ViewTransitionEventBus.getInstance().dispatchEvent(ViewTransitionEventBus.BlackMaskState.DISABLE, "ScratchGamePresenterImpl")

        // Lowercasing makes the match case-insensitive, so "Already Played" and "ALREADY PLAYED"
        // both count. The check also matches "555" anywhere in the class name or message.
        val text = throwable.toString().lowercase()
        if (text.contains("555") || text.contains("already played")) {
            Timber.d("Game already played!")
            ActionHelperEventBus.getInstance().dispatchEvent(ActionHelperEventBus.ActionHelperEvent(ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType.ACTION_ALREADY_PLAYED), "ScratchGamePresenterImpl")
            presenterImpl.navigateBack()
            presenterImpl.view?.onGameStarted()
        } else {
            Timber.d("Error different than 555 when playing a insta win game")
            val errorMessage = if (throwable is HttpException || throwable is UnknownHostException) {
                ERRORS.NETWORK_ERROR.value
            } else if (throwable is RxGameStartFailedException) {
                ERRORS.START_GAME_ERROR.value
            } else {
                ERRORS.UNKNOWN_ERROR.value
            }
            // Unlike the instant win consumer, the view is not told the game closed; only the
            // error dialog is shown.
            presenterImpl.view?.showErrorDialog(errorMessage)
        }
    }


}
