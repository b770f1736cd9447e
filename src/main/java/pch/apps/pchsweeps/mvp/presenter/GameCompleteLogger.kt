/*
 * Writes a debug log line for a Boolean game-complete result: success when it is true, an invalid
 * server response when it is false.
 */
package pch.apps.pchsweeps.mvp.presenter

import timber.log.Timber

private class GameCompleteLogger(val presenter: MainActivityPresenterImpl) :
    (Any) -> Unit {
    override fun invoke(result: Any) {
        if (result as Boolean) {
            Timber.d("Game Complete was Successful! Checking Spectrum response...")
        } else {
            Timber.d("Game Complete: invalid server response!")
        }
    }
}
