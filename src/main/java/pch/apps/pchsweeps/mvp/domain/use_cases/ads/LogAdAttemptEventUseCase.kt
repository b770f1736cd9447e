package pch.apps.pchsweeps.mvp.domain.use_cases.ads

import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import pch.apps.pchsweeps.mvp.domain.services.log.ad.model.AdBaseData

/**
 * Logs an attempt to show an ad from the given network and placement.
 */
interface LogAdAttemptEventUseCase {
    fun logAdAttempt(adBaseData: AdBaseData, adNetwork: String, placementId: String): SingleFlatMapCompletable
}
