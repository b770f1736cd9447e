package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.internal.operators.single.SingleFlatMap
import pch.apps.pchsweeps.persistence.calvara.model.Reward

/**
 * Builds the grand prize bonus info for the signed-in user.
 */
interface FetchCalvaRaBonusInfoUseCase {
    /**
     * A null reward means the bonus entry comes from the synced grand prize status instead.
     */
    fun getBonusInfo(reward: Reward?): SingleFlatMap<*, *>
}
