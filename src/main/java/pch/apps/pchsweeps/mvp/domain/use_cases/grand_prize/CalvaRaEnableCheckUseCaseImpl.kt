/*
 * Answers the enable check by returning calvaRaService.loadPrizeHistory() unchanged, with no
 * credentials or mapping of its own.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService

class CalvaRaEnableCheckUseCaseImpl(
    private val calvaRaService: CalvaRaService
) : CalvaRaEnableCheckUseCase {
    override fun get(): Single<Boolean> {
        return calvaRaService.loadPrizeHistory()
    }
}
