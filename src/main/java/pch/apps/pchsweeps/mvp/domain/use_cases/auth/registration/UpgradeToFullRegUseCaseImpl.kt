/*
 * Upgrades a user at the mini-registration-plus permission level to full registration as one
 * reactive chain. It resolves the central business location, checks the permission level and
 * exchanges the password for a session key. It then combines the user source with the app-load
 * configuration to derive a tracking token, which it writes into the form data before calling the
 * registration service. When the response passes validation, it resets the mini-reg-plus counter,
 * logs in with the returned details, logs mail opt-ins for recent registrations and reruns the app
 * data load as a poll before emitting the result. RxJava 2 sources are bridged into RxJava 1
 * through the toV1 helpers.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration

import android.util.Pair
import io.reactivex.Single.fromObservable
import pch.apps.pchsweeps.mvp.domain.services.analytics.UserAttributionService
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler.UserRegistrationErrorHandlerService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.registration.RegistrationService
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.mail_opt_in.TrackMailOptInsLogService
import pch.apps.pchsweeps.mvp.domain.services.promo.PromoService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.model.AdditionalData
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.registration.model.UpgradeAccountResult
import pch.apps.pchsweeps.mvp.model.authentication.FullRegFormData
import pch.apps.pchsweeps.utils.ktx.toV1Completable
import pch.apps.pchsweeps.utils.ktx.toV1Observable
import pch.apps.pchsweeps.utils.ktx.toV1Single
import rx.Completable
import rx.Observable
import rx.Single
import timber.log.Timber

/**
 * All collaborators are injected and the class keeps no mutable state of its own, so each call to
 * upgradeToFullReg builds an independent chain that does nothing until subscribed.
 */
class UpgradeToFullRegUseCaseImpl(private val sessionService: SessionService,
                                  private val registrationService: RegistrationService,
                                  private val userRegistrationErrorHandlerService: UserRegistrationErrorHandlerService,
                                  private val appDataService: AppDataService,
                                  private val userAttributionService: UserAttributionService,
                                  private val promoService: PromoService,
                                  private val trackMailOptInsLogService: TrackMailOptInsLogService):
        UpgradeToFullRegUseCase, ValidateResponse, AppLoadManagerUtil {

    /**
     * A null data is passed through to register unchanged, and the country and tracking fields are
     * then skipped. cblSource is handed to getCentralBusinessLocation, and the resolved location
     * is reused for every later service call.
     */
    override fun upgradeToFullReg(data: FullRegFormData?, password: String, cblSource: String?): Observable<UpgradeAccountResult> {
        return getCentralBusinessLocation(sessionService, cblSource).toV1Single().toObservable()
                .flatMap { cbl ->
                    sessionService.permissionLevel
                            .flatMap {
                                // Any other permission level throws inside flatMap, so the caller
                                // receives an onError rather than an UpgradeAccountResult.
                                if (it != UserTypePermission.MINI_REG_PLUS) {
                                    throw RuntimeException("Must be MINIREG PLUS to be eligible to upgrade to FULLREG")
                                }
                                // a failed lookup yields no ticket, which is reported as a failed upgrade below
                                sessionService.getSessionKey(password, cbl)
                                        .onErrorReturn { null }
                            }
                            .toObservable()
                            .flatMap<UpgradeAccountResult> { authTicket ->
                                if (authTicket.isNullOrEmpty()) {
                                    // Both flags false marks that registration was never
                                    // attempted. A registration that ran but failed validation
                                    // emits its second flag as true instead.
                                    return@flatMap Observable.just(UpgradeAccountResult(false, false))
                                }

                                // The country is overwritten with "USA" whatever the form held;
                                // with null data, apply is skipped by the safe call.
                                data?.apply { country = "USA" }

                                val userSourceSingle = sessionService.userSource.toV1Single()
                                // This first load runs with isPollRun false, and its only use here
                                // is to supply v26Config for the tracking lookup below.
                                val appLoadSingle = fromObservable(getAppDataObservable(appDataService,
                                        isPollRun = false,
                                        isInternal = false,
                                        cbl = cbl))
                                        .toV1Single()

                                // zip waits for both sources and fails the whole upgrade if either
                                // one errors.
                                return@flatMap Single.zip(userSourceSingle, appLoadSingle, { userSource, appLoadManager -> Pair(userSource, appLoadManager) })
                                        .flatMap { pair ->
                                            val userSource = pair.first
                                            val appLoadManager = pair.second
                                            // Any null link in this chain leaves mediaSourcesTIDs
                                            // null, and the token then stays empty.
                                            val appLoadConfig = appLoadManager.v26Config
                                            val media = appLoadConfig?.trackingMediaConfig
                                            val mediaSourcesTIDs = media?.mediaSourcesTIDs
                                            val originalCampaign = userSource.originalCampaign
                                            Timber.d("Data for Tracking token: Original source: ${userSource.originalSource} and campaign: ${userSource.originalCampaign}")

                                            var trackingToken = ""
                                            // Example: with originalSource "Paid", campaign "c1"
                                            // and a map {c1: T1}, the token is T1. Campaign "c2"
                                            // falls back to defaultTID. A source of "Organic", an
                                            // empty source or a missing map leaves the token as
                                            // "". A null map value or a null defaultTID also
                                            // becomes "" through orEmpty.
                                            if (!userSource.originalSource.isNullOrEmpty()
                                                    && userSource.originalSource != "Organic" && mediaSourcesTIDs != null) {
                                                trackingToken = if (!originalCampaign.isNullOrEmpty() && mediaSourcesTIDs.containsKey(originalCampaign)) {
                                                    mediaSourcesTIDs[originalCampaign].orEmpty()
                                                } else {
                                                    appLoadManager.v26Config?.trackingMediaConfig?.defaultTID.orEmpty()
                                                }
                                            }
                                            // set tracking token and foreign source
                                            if (data != null && trackingToken.isNotEmpty()) {
                                                data.trackingToken = trackingToken
                                                data.foreignSource = "${userSource.originalSource}|${userSource.originalCampaign}"
                                            }
                                            // The value is only a signal. It lets registration
                                            // start after the form data above has been mutated.
                                            Single.just(true)
                                        }
                                        .flatMapObservable {
                                            // register receives the mutated data, so this call
                                            // must stay after the tracking step.
                                            registrationService
                                                    .register(data, authTicket, cbl)
                                                    .flatMap { upgradeResult ->
                                                        validateResponse(upgradeResult, appDataService, userRegistrationErrorHandlerService, true)
                                                                .flatMap { validationResult ->
                                                                    val upgradeAccountResult = UpgradeAccountResult(validationResult.passedValidation, true, validationResult.errorList)
                                                                    // On success, the counter reset completes before the
                                                                    // login starts. The !! operators require the
                                                                    // response to carry both an auth ticket and member
                                                                    // details once validation passes.
                                                                    if (validationResult.passedValidation) {
                                                                        sessionService.setMiniRegPlusCounterReset().toV1Completable()
                                                                                .andThen(sessionService.loginWithDetails(upgradeResult.authTicket!!, upgradeResult.memberDetailResponse!!, false, cbl)
                                                                                        .flatMapCompletable { processSubscriptionData(cbl) }
                                                                                        .andThen(Observable.just(validationResult))
                                                                                        .flatMap {
                                                                                            // After login and opt-in logging, the app data is
                                                                                            // reloaded with isPollRun true. Every item this load
                                                                                            // emits is mapped to the same upgradeAccountResult,
                                                                                            // so the result is emitted once per item.
                                                                                            getAppDataObservable(appDataService,
                                                                                                    isPollRun = true,
                                                                                                    isInternal = false,
                                                                                                    cbl = cbl)
                                                                                                    .toV1Observable()
                                                                                        }
                                                                                        .map { upgradeAccountResult })
                                                                    } else {
                                                                        // Failed validation emits the result with its error
                                                                        // list and skips the login, the counter reset and
                                                                        // the reload.
                                                                        Observable.just(upgradeAccountResult)
                                                                    }
                                                                }
                                                    }
                                        }
                            }
                }
    }

    /**
     * Runs only inside the success path, after loginWithDetails emits. It checks
     * isRecentRegistration and, when that is true, zips the attribution source with the promo
     * optional data into AdditionalData before tracking mail opt-ins. The RxJava 2 result is
     * converted back to an RxJava 1 Completable.
     */
    private fun processSubscriptionData(cbl: BaseLogService.CentralBusinessLocationType): Completable =
            sessionService.isRecentRegistration.flatMapCompletable { isRecent ->
                if (isRecent) {
                    io.reactivex.Single.zip(userAttributionService.getAttributionSource(),
                            promoService.getOptionalData(), { trackingToken, promoOptionalData ->
                        return@zip AdditionalData(cbl, trackingToken, promoOptionalData)
                    }).flatMapCompletable { result ->
                        trackMailOptInsLogService.trackMailOptIns(result.cbl, result.trackingToken, result.promoOptionalData)
                    }.toV1Completable()
                } else {
                    // Users who are not recent registrations skip opt-in logging, and the chain
                    // continues straight to the app data reload.
                    Completable.complete()
                }
            }
}
