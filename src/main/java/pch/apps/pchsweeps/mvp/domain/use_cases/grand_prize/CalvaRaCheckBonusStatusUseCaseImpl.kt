/*
 * Reports whether the bonus is enabled for the current user. EMH-type credentials come from the
 * session and are passed to claimCalvaRa. The returned CalvaRaBonusStatus becomes a Boolean.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaBonusStatus
import pch.apps.pchsweeps.utils.ktx.toV2Single2

class CalvaRaCheckBonusStatusUseCaseImpl(
    private val sessionService: SessionService,
    private val calvaRaService: CalvaRaService
) : CalvaRaCheckBonusStatusUseCase {
    override fun check(): SingleFlatMap<UserCredentials, Boolean> {
        // The result is true only for CalvaRaBonusStatus.ENABLED, and every other status maps to
        // false. Failures in getting credentials or claiming are not caught here, so they reach
        // the subscriber as errors.
        return SingleFlatMap<UserCredentials, Boolean>(
            sessionService.getCredentials(SessionService.CredentialsType.EMH).toV2Single2(),
            Function<UserCredentials, Single<Boolean>> { userCredentials ->
                calvaRaService.claimCalvaRa(userCredentials)
                    .map { bonusStatus ->
                        return@map bonusStatus == CalvaRaBonusStatus.ENABLED
                    }
            }
        )
    }
}
