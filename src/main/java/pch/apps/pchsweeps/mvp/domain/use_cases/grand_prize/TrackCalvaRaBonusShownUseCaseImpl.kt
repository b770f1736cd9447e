/*
 * Logs that a bonus offer was shown. It reads the session's permission level, converts it to an
 * RxJava 2 Single, derives a business location type from it and completes when the log call
 * completes.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.Completable
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.log.grand_prize.CalvaRaLogService
import pch.apps.pchsweeps.utils.ktx.toV2Single

class TrackCalvaRaBonusShownUseCaseImpl(
    private val sessionService: SessionService,
    private val calvaRaLogService: CalvaRaLogService
) : TrackCalvaRaBonusShownUseCase, CBLUtil {

    override fun track(isGameplay: Boolean): Completable {
        return sessionService.permissionLevel
                .toV2Single()
                .flatMapCompletable { permission ->
                    val businessLocationType = getBusinessLocationForUser(permission, false)
                    // True maps to GAMEPLAY and false to PROMO. If the permission lookup fails,
                    // the error ends the Completable and nothing is logged.
                    val bonusType = when(isGameplay) {
                        true -> CalvaRaLogService.BonusType.GAMEPLAY
                        false -> CalvaRaLogService.BonusType.PROMO
                    }
                    calvaRaLogService.logBonusOffer(businessLocationType, bonusType)
                }
    }

}
