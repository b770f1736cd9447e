package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model.BonusSubmitResult

/**
 * Both the promo code and the content path may be null; isAccept is the user's chosen bonus
 * setting.
 */
internal interface SubmitCalvaRaBonusUseCase {
  /**
   * Submits the grand prize bonus choice for the contest.
   */
  fun submitCalvaRaBonus(promoCode: String?,
                            currentContentPath: String?,
                            isAccept: Boolean): Single<BonusSubmitResult>
}
