package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.internal.operators.single.SingleFlatMap

/**
 * Both the contest state and gmt may be null; enableBonus is the user's chosen bonus setting.
 */
internal interface SubmitCalvaRaBonusUseCase {
  /**
   * Submits the grand prize bonus choice for the contest.
   */
  fun submitCalvaRaBonus(currentContestState: String?,
                            gmt: String?,
                            enableBonus: Boolean): SingleFlatMap<*, *>
}
