/*
 * Reads the distinct id lazily when subscribed, then completes when sendEventAsync for that id
 * completes. An error in either step ends the chain.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.splash

import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import io.reactivex.Single

class SetUpAppNexusSDKUseCaseImpl(val analyticsManager: AnalyticsManagerEngine) : SetUpAppNexusSDKUseCase {
    override fun execute(): SingleFlatMapCompletable<String> = SingleFlatMapCompletable(Single.fromCallable { analyticsManager.getDistinctId() }, Function { aaid: String -> analyticsManager.sendEventAsync(aaid) })
}
