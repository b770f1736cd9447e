/*
 * Callback that reports the promo as not completed through the static sendPromoCompleted(false).
 */
package pch.apps.pchsweeps.mvp.presenter

internal class PromoErrorCallback(private val presenter: MainActivityPresenterImpl) : () -> Unit {
    override fun invoke() {
        MainActivityPresenterImpl.sendPromoCompleted(false)
    }
}
