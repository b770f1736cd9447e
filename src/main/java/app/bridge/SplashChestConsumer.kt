/*
 * Adapts one RxJava consumer to three splash-presenter reactions chosen by kind: 0 ignores the
 * item and shows the unknown-error message, 1 shows the item as ChestLoot, and any other kind logs
 * it as a Throwable and shows the unknown-error dialog.
 */
package app.bridge

import io.reactivex.functions.Consumer
import pch.apps.pchsweeps.mvp.domain.services.treasure_chest.model.ChestLoot
import pch.apps.pchsweeps.mvp.presenter.splash.SplashPresenterImpl
import pch.apps.pchsweeps.utils.cons.ERRORS
import timber.log.Timber

class SplashChestConsumer(val presenter: SplashPresenterImpl, val kind: Int) : Consumer<Any> {

    /**
     * Every reaction goes through presenter.view, so nothing is shown while the view is null.
     */
    override fun accept(it: Any) {
        when (this.kind) {
            0 -> {
                presenter.view?.showMessageRes(ERRORS.UNKNOWN_ERROR.value)
            }
            1 -> {
                presenter.view?.showChestLoot(it as ChestLoot)
            }
            else -> {
                Timber.e(it as Throwable, "There was an error opening the treasure chest")
                presenter.view?.showErrorDialog(ERRORS.UNKNOWN_ERROR.value)
            }
        }
    }
}
