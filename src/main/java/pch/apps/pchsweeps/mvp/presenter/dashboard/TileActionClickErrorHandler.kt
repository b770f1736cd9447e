package pch.apps.pchsweeps.mvp.presenter.dashboard

import timber.log.Timber

/**
 * TileActionClickErrorHandler — error handler for the tile click event logging;
 * logs the failure and returns true.
 */
internal object TileActionClickErrorHandler : (Throwable) -> Boolean {
    /**
     * Returning true marks the error as handled, so a logging failure doesn't interrupt the tile
     * click.
     */
    override fun invoke(error: Throwable): Boolean {
        Timber.e(error, "Error logging Tile Click event")
        return true
    }
}
