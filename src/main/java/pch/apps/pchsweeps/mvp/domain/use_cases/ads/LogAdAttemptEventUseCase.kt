package pch.apps.pchsweeps.mvp.domain.use_cases.ads

import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.ad.model.AdBaseData

/**
 * Logs an attempt to show an ad at the given content path and action.
 */
interface LogAdAttemptEventUseCase {
    fun logAdAttempt(adBaseData: AdBaseData, contentPath: String, action: String): SingleFlatMapCompletable<BaseLogService.CentralBusinessLocationType>
}
