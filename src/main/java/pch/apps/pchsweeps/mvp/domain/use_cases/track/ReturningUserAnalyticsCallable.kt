/*
 * Defers one analytics call until the callable runs, so callers can schedule it inside a reactive
 * chain.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.track

import java.util.concurrent.Callable

import pch.apps.pchsweeps.persistence.user_status.model.UnifiedIDs

// Passes the stored unified ids and the configured LiveRamp id to analytics
class ReturningUserAnalyticsCallable(val owner: TrackReturningUserUseCaseImpl,
                                     val unifiedIds: UnifiedIDs,
                                     val result: TrackReturningUserUseCaseImpl.Result) : Callable<Unit> {

    override fun call() {
        // Each argument is null when its record or any link in the config chain is null, and the
        // call is still made.
        owner.analyticsManagerEngine.setUserInfo(unifiedIds.td?.id, unifiedIds.lr?.id, result.appLoadManager.v26Config?.adsConfig?.unifiedIDs?.inmobiLiveRamp)
    }
}
