/*
 * Logs one step of the splash chest flow. It reads the session's permission level once and derives
 * a location value from it through the inherited CBLUtil helper. It then logs one of two splash
 * events. Animated chests wait for both the attribution source and the promo optional data before
 * logging the treasure start. Non-animated chests log loading completion straight away. The
 * returned Completable does nothing until subscribed, and it fails if any inner source fails.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchsweeps.mvp.domain.services.analytics.UserAttributionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.log.splash.SplashLogService
import pch.apps.pchsweeps.mvp.domain.services.promo.PromoService
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.model.AdditionalData
import pch.apps.pchsweeps.utils.ktx.toV2Single2

class TrackChestAnimationStartUseCaseImpl(
    private val userAttributionService: UserAttributionService,
    private val sessionService: SessionService,
    private val splashLogService: SplashLogService,
    private val promoService: PromoService,
) : TrackChestAnimationStartUseCase, CBLUtil {

    override fun trackChestAnimationStart(
        animated: Boolean,
        chestAnimationType: SplashLogService.ChestType,
        chestType: String?,
    ): Completable {
        return sessionService.permissionLevel.toV2Single2().flatMapCompletable { permission ->
            val type = getBusinessLocationForUser(permission, false)
            if (animated) {
                // Animated chests are logged together with the tracking token and promo data
                Single.zip(
                    userAttributionService.getAttributionSource(),
                    promoService.getOptionalData(),
                    { source, promoOptionalData ->
                        AdditionalData(type, source, promoOptionalData)
                    }
                ).flatMapCompletable {
                    // The zipped attribution source is passed on as the tracking token, next to
                    // the same location value.
                    splashLogService.treasureStart(chestAnimationType,chestType,
                        type,
                        it.trackingToken,
                        it.promoOptionalData
                    )
                }
            } else {
                // No attribution or promo lookups run on this path, so only the permission read
                // has to succeed.
                splashLogService.loadingComplete(type)
            }
        }
    }
}
