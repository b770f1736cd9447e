/*
 * Declares claiming a dollar cash prize for instant-win or scratch-card games, yielding the user's
 * permission type.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.game

import io.reactivex.internal.operators.single.SingleFlatMap
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission

interface ClaimCashPrizeUseCase {
    fun claim(dollarAmount: Int, gameType: GameType): SingleFlatMap<UserTypePermission, UserTypePermission>

    enum class GameType {
        INSTANT_WIN, SCRATCH_CARD
    }
}
