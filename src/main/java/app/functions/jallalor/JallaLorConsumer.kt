/*
 * Forwards RxJava 2 callbacks to the presenter's view, with selector choosing the view method. As
 * a Consumer it shows a reward, shows a message or enables the spot, and as an Action it shows or
 * hides the view. Each call goes through the nullable view, so it does nothing when no view is
 * attached.
 */
package app.functions.jallalor

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import pch.apps.pchsweeps.mvp.presenter.secret_spot.JallaLorPresenterImpl

class JallaLorConsumer(
    val presenter: JallaLorPresenterImpl,
    val selector: Int
) : Consumer<Any>, Action {

    override fun accept(t: Any) {
        when (selector) {
            0 -> {
                // Selector 0 expects a ViewInitHolder; any other type throws ClassCastException.
                presenter.view?.showSpotReward(
                    (t as JallaLorPresenterImpl.ViewInitHolder).carouselList,
                    t.pathSelected,
                    t.isTestingModeOn,
                    t.sellMyInfo,
                    t.sellMyInfoSourcePointValue
                )
            }

            3 -> {
                presenter.view?.showSpotMessage(t as String)
            }

            else -> {
                presenter.view?.setSpotEnabled(t as Boolean)
            }
        }
    }

    override fun run() {
        when (selector) {
            // Only selector 1 shows; every other selector hides.
            1 -> presenter.view?.showJallaLor()
            else -> presenter.view?.hideJallaLor()
        }
    }
}
