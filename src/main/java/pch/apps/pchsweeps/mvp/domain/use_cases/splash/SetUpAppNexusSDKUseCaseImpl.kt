package pch.apps.pchsweeps.mvp.domain.use_cases.splash

import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.utils.ktx.toV2Single2

class SetUpAppNexusSDKUseCaseImpl(val analyticsManager: AnalyticsManagerEngine) : SetUpAppNexusSDKUseCase {
    /**
     * The distinct id returned by getDistinctId is passed to sendEventAsync; if fetching the id
     * fails, no event is sent.
     */
    override fun execute(): SingleFlatMapCompletable<String> = SingleFlatMapCompletable(analyticsManager.getDistinctId().toV2Single2(), Function { aaid: String -> analyticsManager.sendEventAsync(aaid) })
}
