/*
 * Routes one RxJava emission to a handler chosen by the requestType fixed at construction. Value 0
 * handles a successful TokenGameResult, 1 a game error, 2 a UserTypePermission, and any other
 * value a general error. Handlers update the presenter's view through safe calls. Both game
 * outcome handlers first dispatch a DISABLE black-mask event on ViewTransitionEventBus.
 */
package melrevan

import io.reactivex.functions.Consumer
import pch.apps.pchsweeps.eventbus.ActionHelperEventBus
import pch.apps.pchsweeps.eventbus.ViewTransitionEventBus
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.game.exception.RxGameStartFailedException
import pch.apps.pchsweeps.mvp.model.game.TokenGameResult
import pch.apps.pchsweeps.mvp.presenter.game.InstantWinGamePresenterImpl
import pch.apps.pchsweeps.utils.cons.ERRORS
import retrofit2.adapter.rxjava.HttpException
import java.net.UnknownHostException

/**
 * Consumes game results, game errors and user permissions for [InstantWinGamePresenterImpl];
 * requestType selects the handler.
 */
class InstantWinGameResultConsumer(val presenterImpl: InstantWinGamePresenterImpl, val requestType: Int) : Consumer<Any> {
    override fun accept(`object`: Any) {
        when (requestType) {
            0 -> handleGameOkResult(`object`)
            // These casts throw ClassCastException if the emitted value does not match
            // requestType, so each instance must be subscribed to the matching stream.
            1 -> handleGameResultError(`object` as Throwable)
            2 -> handlePermissionResult(`object` as UserTypePermission)
            else -> handleGeneralError(`object` as Throwable)
        }
    }

    private fun handleGameOkResult(`object`: Any) {
        val result = `object` as TokenGameResult
        ViewTransitionEventBus.getInstance().dispatchEvent(ViewTransitionEventBus.BlackMaskState.DISABLE, InstantWinGamePresenterImpl::class.java.name)
        presenterImpl.view?.showGameResult(result.gameData, result.allTimeTokens)
    }

    private fun handleGameResultError(throwable: Throwable) {
        ViewTransitionEventBus.getInstance().dispatchEvent(ViewTransitionEventBus.BlackMaskState.DISABLE, InstantWinGamePresenterImpl.TAG)
        val text = throwable.toString()
        // This is a case-sensitive match on the throwable's toString, which covers both its class
        // name and its message. For example, text containing 555 or "Already Played" is treated as
        // already played.
        if (text.contains("555") || text.contains("Already Played")) {
            ActionHelperEventBus.getInstance().dispatchEvent(ActionHelperEventBus.ActionHelperEvent(ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType.ACTION_ALREADY_PLAYED), InstantWinGamePresenterImpl.TAG)
            // The already-played path navigates back and calls onGameStarted instead of showing an
            // error dialog.
            presenterImpl.navigateBack()
            presenterImpl.view?.onGameStarted()
        } else {
            val errorMessage = if (throwable is HttpException || throwable is UnknownHostException) {
                ERRORS.NETWORK_ERROR.value
            } else if (throwable is RxGameStartFailedException) {
                ERRORS.START_GAME_ERROR.value
            } else {
                ERRORS.UNKNOWN_ERROR.value
            }
            presenterImpl.view?.showErrorDialog(errorMessage)
            presenterImpl.view?.onGameClosed()
        }
    }

    private fun handlePermissionResult(userTypePermission: UserTypePermission) {
        presenterImpl.view?.showPermission(userTypePermission)
    }

    /**
     * onGameClosed and the following showErrorDialog calls are null-safe and are skipped if the
     * view is null.
     */
    private fun handleGeneralError(throwable: Throwable) {
        presenterImpl.view?.onGameClosed()
        // Here UnknownHostException is not grouped with network errors and falls through to
        // UNKNOWN_GENERAL_ERROR, unlike in handleGameResultError.
        if (throwable is HttpException) {
            presenterImpl.view?.showErrorDialog(ERRORS.NETWORK_ERROR.value)
        } else {
            presenterImpl.view?.showErrorDialog(ERRORS.UNKNOWN_GENERAL_ERROR.value)
        }
    }
}
