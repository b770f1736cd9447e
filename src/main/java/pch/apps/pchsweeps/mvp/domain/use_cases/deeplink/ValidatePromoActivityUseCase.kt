/*
 * Declares a check, returned as an RxJava Single, of whether a promo activity given by mission id,
 * content type and optional screen key is valid; the result echoes those inputs.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.deeplink

import pch.apps.pchsweeps.mvp.domain.services.carousel.model.MissionCard
import rx.Single

interface ValidatePromoActivityUseCase {
  fun validatePromoActivity(
      globalMissionId: String, contentType: String, screenKey: String?
  ): Single<PromoActivityValidation>

  data class PromoActivityValidation(
      val isValid: Boolean,
      val missionCard: MissionCard?,
      val carouselNumber: Int,
      val globalMissionID: String,
      val contentType: String,
      val screenKey: String?
  )
}
