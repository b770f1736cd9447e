/*
 * Declares one operation that yields the coaching layer event case as an rx Single.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.coaching_layer

import pch.apps.pchsweeps.mvp.domain.services.coaching_layer.CoachingLayerService
import rx.Single

interface CheckShowCoachingLayerUseCase {
   fun checkShowCoachingLayer(): Single<CoachingLayerService.EventCase>
}
