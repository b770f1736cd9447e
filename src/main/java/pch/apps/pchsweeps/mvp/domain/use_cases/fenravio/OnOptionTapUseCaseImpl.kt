/*
 * Records Daily Cash option taps by passing them to the Daily Cash log service.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.fenravio

import io.reactivex.Completable
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.fenravio.DailyCashLogService

class OnOptionTapUseCaseImpl(
    val dailyCashLogService: DailyCashLogService
) : OnOptionTapUseCase {
    override fun onOptionTap(option: DailyCashLogService.TapOption, details: DailyCashLogService.TapDetails?): Completable {
        // The location is fixed to PCH_APP, so every tap from this use case is logged under it,
        // and a null details value is passed through unchanged.
        return dailyCashLogService.logDailyCashTap(
            option, BaseLogService.CentralBusinessLocationType.PCH_APP, details
        )
    }
}
