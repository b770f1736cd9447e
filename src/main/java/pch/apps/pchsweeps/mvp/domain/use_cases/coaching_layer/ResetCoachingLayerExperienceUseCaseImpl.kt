/*
 * Implements the reset by calling clear on the injected CoachingLayerService; the method returns
 * Unit, so callers get no result back.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.coaching_layer

import pch.apps.pchsweeps.mvp.domain.services.coaching_layer.CoachingLayerService

class ResetCoachingLayerExperienceUseCaseImpl(
        private val mCoachingLayerService: CoachingLayerService
) : ResetCoachingLayerExperienceUseCase {
    override fun reset() {
        mCoachingLayerService.clear()
    }
}
