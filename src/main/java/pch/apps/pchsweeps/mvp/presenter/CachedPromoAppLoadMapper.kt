/*
 * Loads app-load data for a cached promo response, copies its base URL into that response, and
 * emits the same response.
 */
package pch.apps.pchsweeps.mvp.presenter

import app.presenter.callbacks.Func1Adapter
import pch.apps.pchsweeps.mvp.model.promo.CheckPromoResponse
import pch.apps.pchsweeps.utils.ktx.toV1Observable2

internal class CachedPromoAppLoadMapper(private val presenter: MainActivityPresenterImpl) :
    (Any) -> Any {
    /**
     * Only the first app-load value is taken. If the stream completes without one, first() signals
     * an error. The final map drops the setter's result so the original response is emitted.
     */
    override fun invoke(response: Any): Any {
        // The two false flags and the current path are passed to getAppLoadManagerObservable as they
        // stand.
        return presenter.getAppLoadManagerObservable(
                presenter.sessionService,
                presenter.appDataService,
                false,
                false,
                currentContentPath = presenter.getCurrentPath()
            ).toV1Observable2()
            .first()
            .toSingle()
            .map(Func1Adapter(CachedPromoBaseUrlSetter(response as CheckPromoResponse), 4))
            .map { response }
    }
}
