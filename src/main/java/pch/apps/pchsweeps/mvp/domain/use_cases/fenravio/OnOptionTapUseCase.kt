/*
 * Declares the use case that records a tap on a Daily Cash option as a Completable.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.fenravio

import io.reactivex.Completable
import pch.apps.pchsweeps.mvp.domain.services.log.fenravio.DailyCashLogService

interface OnOptionTapUseCase {
    fun onOptionTap(option: DailyCashLogService.TapOption, details: DailyCashLogService.TapDetails?): Completable

}
