/*
 * Claims a cash prize by reading the session's permission level, logging the win, then emitting
 * that same permission. The game type picks the log source, and a business location is derived
 * from the user type before logging.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.game

import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.log.game.GameLogService
import pch.apps.pchsweeps.utils.ktx.toV2Single2
import timber.log.Timber

class ClaimCashPrizeUseCaseImpl(
    private val gameLogService: GameLogService,
    private val sessionService: SessionService
) : ClaimCashPrizeUseCase, CBLUtil {

    override fun claim(dollarAmount: Int, gameType: ClaimCashPrizeUseCase.GameType): SingleFlatMap<UserTypePermission, UserTypePermission> {
        return SingleFlatMap(sessionService.permissionLevel.toV2Single2(), Function { userType: UserTypePermission ->
            val cbl = getBusinessLocationForUser(userType, false)

            // The when must cover every GameType, so a new enum value will not compile until it is
            // given a log source here.
            val source = when (gameType) {
                ClaimCashPrizeUseCase.GameType.SCRATCH_CARD -> GameLogService.Source.SCRATCH_CARD
                ClaimCashPrizeUseCase.GameType.INSTANT_WIN -> GameLogService.Source.INSTANT
            }

            // A failed log does not fail the claim; the user type is still emitted.
            gameLogService.logGameWin(source, dollarAmount, cbl, null).onErrorComplete { e ->
                Timber.e(e, "error trying to log CatchAll Win Cash")
                // Returning true swallows every logging error, so the Completable completes and
                // andThen still emits userType.
                true
            }.andThen(Single.just(userType))
        })
    }
}
