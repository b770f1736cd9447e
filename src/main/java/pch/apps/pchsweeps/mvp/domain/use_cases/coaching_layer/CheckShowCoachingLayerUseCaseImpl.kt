/*
 * Delegates the coaching layer check straight to CoachingLayerService, passing null to
 * getEventCase and returning that Single unchanged.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.coaching_layer

import pch.apps.pchsweeps.mvp.domain.services.coaching_layer.CoachingLayerService
import rx.Single

class CheckShowCoachingLayerUseCaseImpl(
        private val mCoachingLayerService: CoachingLayerService
) : CheckShowCoachingLayerUseCase {
    override fun checkShowCoachingLayer(): Single<CoachingLayerService.EventCase> {
        return mCoachingLayerService.getEventCase(null)

    }


}
