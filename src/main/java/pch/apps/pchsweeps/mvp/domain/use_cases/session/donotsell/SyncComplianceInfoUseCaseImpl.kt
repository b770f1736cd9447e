package pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.compliance.UserComplianceService
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.model.ComplianceSessionData
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.model.SyncResult
import pch.apps.pchsweeps.utils.ktx.toV2Single

import timber.log.Timber

/**
 * The sync runs only for a non-guest user who is not yet recorded as synced.
 */
class SyncComplianceInfoUseCaseImpl(
        private val sessionService: SessionService,
        private val userComplianceService: UserComplianceService
) : SyncComplianceInfoUseCase {

    override fun sync(): Single<SyncResult> {


        return Single.zip(
                userComplianceService.getSellDataFlag().subscribeOn(Schedulers.io()),
                sessionService.getCredentials(SessionService.CredentialsType.PLAIN).toV2Single().subscribeOn(Schedulers.io()),
                { t1, t2 -> ComplianceSessionData(sellUserDataFlag = t1, credentials = t2) }
        ).flatMap { data ->

            userComplianceService.checkIfUserIsAlreadySynced(data.credentials.userId).flatMap {

                //not synced with sourcePoint AND user is not guest
                if (!it && !data.credentials.isEmpty) {

                    // Only an explicit false triggers the sync; null falls through to the else
                    // branch as if true.
                    if (data.sellUserDataFlag == false) {

                        Timber.d("User is SellUserData false on our servers and not synced with sourcePoint, syncing user...")
                        //If user has sell userData == false AND was not synced up until now.
                        return@flatMap listOf(
                                userComplianceService.rejectAllConsent(data.credentials.userId).subscribeOn(Schedulers.io()),
                                userComplianceService.addGmtToComplianceList(data.credentials.userId).subscribeOn(Schedulers.io())
                        ).let {
                            // concat subscribes to the writes one after another, so the add runs only
                            // once the consent rejection has completed. The result reports true.
                            Completable.concat(it).andThen(Single.just(SyncResult(data.credentials.userId, true)))

                        }
                    } else {
                        // The user is still recorded as synced, so the next call takes the
                        // already-synced path.
                        Timber.d("User not synced with sourcePoint  but SellUserData is true so just storing the flag locally")

                        //User has sellUserData != false but not synced yet with sourcePoint
                        return@flatMap userComplianceService.addGmtToComplianceList(data.credentials.userId)
                                .andThen(Single.just(SyncResult(data.credentials.userId, false)))
                    }
                }
                // Reached for guests and for users already recorded as synced; nothing is written.
                Timber.d("User already synced  with sourcePoint")
                //User was already synced up OR is guest
                return@flatMap Single.just(SyncResult(data.credentials.userId, false))
            }


        }
    }
}
