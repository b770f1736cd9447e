/*
 * Passes a CheckPromoResponse on unchanged as a single-value RxJava 1 Single. When the response
 * says auto login was triggered, it first tracks an auto-login sign-in session event.
 */
package pch.apps.pchsweeps.mvp.presenter

import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.session.TrackUserSessionEventUseCase
import pch.apps.pchsweeps.mvp.model.promo.CheckPromoResponse
import pch.apps.pchsweeps.utils.ktx.toV1Completable2
import rx.internal.util.ScalarSynchronousSingle

internal class AutoLoginTracker(
    private val presenter: MainActivityPresenterImpl
) : (Any) -> Any {
    override fun invoke(response: Any): Any {
        // The tracking Completable must finish before the response is emitted. A tracking error
        // therefore fails the whole Single instead of emitting the response.
        return if ((response as CheckPromoResponse).autoLoginTriggered) {
            presenter.trackUserSessionEventUseCase.track(
                TrackUserSessionEventUseCase.TrackType.SIGN_IN,
                SessionLogService.SignInMethod.AUTO_LOGIN,
                isThridParty = presenter.getCurrentPath()
            ).toV1Completable2().andThen(ScalarSynchronousSingle.create(response))
        } else {
            ScalarSynchronousSingle.create(response)
        }
    }
}
