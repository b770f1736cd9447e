package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService

/**
 * The path is whatever fetchCalvaRaCount emits, passed through unchanged.
 */
class CalvaRaGetAdBonusPathUseCaseImpl(
    private val calvaRaService: CalvaRaService
) : CalvaRaGetAdBonusPathUseCase {
    override fun get(): Single<String> = calvaRaService.fetchCalvaRaCount()
}
