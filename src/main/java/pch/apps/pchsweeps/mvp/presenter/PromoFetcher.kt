/*
 * Fetches a promo from the presenter's promo service by its String key.
 */
package pch.apps.pchsweeps.mvp.presenter

internal class PromoFetcher(private val presenter: MainActivityPresenterImpl) :
    (Any) -> Any {
    override fun invoke(promoKey: Any) = presenter.promoService.getPromo(promoKey as String)
}
