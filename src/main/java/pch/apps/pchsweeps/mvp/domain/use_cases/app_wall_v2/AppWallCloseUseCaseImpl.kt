/*
 * Handles the app wall closing. When no offer was picked, it stores the offer count plus one for
 * the EMH credentials. It then logs the popup dismissal for the user's business location. Both
 * steps run in sequence as one Completable.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.app_wall_v2

import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletableAndThenCompletable
import pch.apps.pchsweeps.mvp.domain.services.app_wall_v2.NewAppWallService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.log.app_wall_v2.AppWallLogService
import pch.apps.pchsweeps.utils.ktx.toV2Single

class AppWallCloseUseCaseImpl(

    private val newAppWallService: NewAppWallService,
    private val appWallLogService: AppWallLogService,
    private val sessionService: SessionService

) : AppWallCloseUseCase, CBLUtil {

    /**
     * Example: with no offer selected and countOffers emitting 2, markEntryAwarded(3, credentials)
     * runs before the log.
     */
    override fun onCloseEvent(currentContentPath: String, userDidSelectAnyOffer: Boolean): CompletableAndThenCompletable {

        // Without a selected offer the stored opt-out counter is incremented first
        val finalStep = if (userDidSelectAnyOffer)
            Completable.complete()
        else
            sessionService.getCredentials(SessionService.CredentialsType.EMH).toV2Single().flatMapCompletable { credentials ->

                newAppWallService.countOffers(credentials).flatMapCompletable { counter ->
                    newAppWallService.markEntryAwarded(counter + 1, credentials)
                }
            }

        // finalStep runs first; if it errors, the dismissal is never logged.
        return CompletableAndThenCompletable(finalStep,
            sessionService.permissionLevel.toV2Single().flatMapCompletable { permission ->

                val businessSlot = getBusinessLocationForUser(permission, isSlotsUser = false)

                // The slot is always looked up as a non-slots user, and the log is always tagged
                // DIRECT_SOLD.
                appWallLogService.logOfferPopupDismissed(currentContentPath, businessSlot, AppWallLogService.OfferWallType.DIRECT_SOLD)
            }
        )
    }
}
