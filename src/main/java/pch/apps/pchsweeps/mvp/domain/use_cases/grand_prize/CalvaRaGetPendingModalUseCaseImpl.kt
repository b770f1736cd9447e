package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService

/**
 * The answer comes from resetCalvaRa, so reading it also calls the reset on the service.
 */
class CalvaRaGetPendingModalUseCaseImpl(
    private val calvaRaService: CalvaRaService
) : CalvaRaGetPendingModalUseCase {
    override fun get(): Single<Boolean> = calvaRaService.resetCalvaRa()
}
