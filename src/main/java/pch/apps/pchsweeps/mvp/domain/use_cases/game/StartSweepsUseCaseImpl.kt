/*
 * Starts sweeps for the current session. It waits for both the EMH credentials and the central
 * business location, which is adapted with toV1Single2, then passes both, along with the chosen
 * sweeps ids, to the game service's picks submission.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.game

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.game.GameService
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.utils.ktx.toV1Single2
import rx.Observable
import rx.Single

class StartSweepsUseCaseImpl(
        private val sessionService: SessionService,
        private val mGameService: GameService
) : StartSweepsUseCase, CBLUtil {
    /**
     * Runs CBLUtil's default implementation. The super<CBLUtil> qualifier names which supertype's
     * body is used.
     */
    override fun canAccess(userTypePermission: UserTypePermission): Boolean {
        return super<CBLUtil>.canAccess(userTypePermission)
    }

    /**
     * Pairs the EMH credentials with the central business location and starts the given sweeps.
     */
    override fun start(manifestId: String?, sweepsIds: List<Int>): Observable<*> {
        // zip emits only after both sources have emitted, and pairs their values. If either one
        // errors, the chain errors and no picks are submitted. A null manifestId is passed on
        // unchanged.
        return Observable.zip(
                sessionService.getCredentials(SessionService.CredentialsType.EMH).toObservable(),
                getCentralBusinessLocation(sessionService, manifestId).toV1Single2().toObservable(),
                { userCredentials: UserCredentials, cbl: BaseLogService.CentralBusinessLocationType -> Pair(userCredentials, cbl) }
        ).flatMap(
                { pair ->

                    mGameService.submitPicks(pair.first, sweepsIds, pair.second)

                }
        )

    }
}
