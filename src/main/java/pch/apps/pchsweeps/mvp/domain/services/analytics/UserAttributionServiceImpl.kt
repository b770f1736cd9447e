/*
 * Implements attribution on top of UserDetailsDAO, where most methods delegate directly and
 * requestUserInformation runs the install attribution flow. When install info is not yet flagged
 * ready, it retries the DAO's stored attribution result, falls back to a timeout result stamped
 * with the true-time clock, unregisters the AppsFlyer conversion listener, and persists the
 * result's fields before emitting it.
 */
package pch.apps.pchsweeps.mvp.domain.services.analytics

import com.appsflyer.AppsFlyerLib
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.analytics.model.UserAttributionResult
import pch.apps.pchsweeps.persistence.user_details.UserDetailsDAO
import pch.apps.pchsweeps.utils.RxUtils
import pch.apps.pchsweeps.utils.TimeUtils
import timber.log.Timber
import java.util.Date
import java.util.concurrent.TimeUnit

class UserAttributionServiceImpl constructor(
    private val myTrueTime: MyTrueTime,
    private val userDetailsDAO: UserDetailsDAO
) : UserAttributionService {

    /**
     * Clearing is done by marking the install event sent, the same flag hasAttributionData reads.
     */
    override fun clearAttribution(): Completable {
        return userDetailsDAO.markInstallEventSent()
    }

    override fun hasAttributionData() = userDetailsDAO.getInstallEventSent()

    override fun getAttributionSource() = userDetailsDAO.getTrackingToken()

    override fun isInstallInfoReady() = userDetailsDAO.getInformationReady()

    override fun updateAttributionSource(token: String?) = userDetailsDAO.setTrackingToken(token)

    override fun saveUserAttribution(userAttributionResult: UserAttributionResult): Completable = userDetailsDAO.setAttributionResult(userAttributionResult)

    override fun requestUserInformation(): Single<UserAttributionResult> {
        val userAttribution = userDetailsDAO.getInformationReady()
            .flatMap { ready ->
                return@flatMap when {
                    // A ready flag emits a result with installTime null and wasSSOCookieFound
                    // false, without persisting anything or unregistering the listener.
                    ready -> Single.just(UserAttributionResult(installTime = null, wasSSOCookieFound = false))
                    else -> {
                        // Start time, used only to log how many seconds the attribution result
                        // took to arrive.
                        val date = Date()
                        Timber.tag("UserAttributionProcess").d("requestUserInformation() -> from UserAttribution framework: PROCESSING")
                        // The DAO read is wrapped in RxUtils.retryWithDelay with argument 10; if
                        // it still errors, a result with source and campaign "appsflyer_timeout"
                        // and the current true time as installTime is substituted.
                        val result = RxUtils.retryWithDelay(userDetailsDAO.getAttributionResult(), 10).onErrorResumeNext { x ->
                            Timber.tag("UserAttributionProcess").d("requestUserInformation() -> ERROR: $x")
                            Single.just(UserAttributionResult(originalSource = "appsflyer_timeout", originalSourceCampaign = "appsflyer_timeout", installTime = TimeUtils.formatDate("yyyy-MM-dd'T'HH:mm:ssZ", myTrueTime.calendarCurrentTime.time), wasSSOCookieFound = false))
                        }.flatMap { args ->
                            when (args.originalSource) {
                                // A null source logs nothing but still goes through the unregister
                                // and persistence steps below.
                                null -> {}
                                "appsflyer_timeout" -> Timber.tag("UserAttributionProcess").d("requestUserInformation() -> UserAttribution framework: TIMEOUT")
                                else -> Timber.tag("UserAttributionProcess").d("requestUserInformation() -> UserAttribution framework: OK, " + TimeUnit.MILLISECONDS.toSeconds(Date().time - date.time) + " seconds")
                            }
                            // Unregistered for both fetched and timeout results, so no further
                            // conversion callbacks reach the app.
                            AppsFlyerLib.getInstance().unregisterConversionListener()

                            // The five writes run through Completable.merge, so they have no fixed
                            // order and any error fails the whole Single; setTrackingToken alone
                            // is not moved to the io scheduler. The user-data flag is true only
                            // for a timeout result, and a null source gives false because Kotlin's
                            // nullable equals returns false. args is emitted only after all writes
                            // complete.
                            Completable.merge(
                                listOf(
                                    userDetailsDAO.setUserDataFlag(args.originalSource.equals("appsflyer_timeout")).subscribeOn(Schedulers.io()),
                                    userDetailsDAO.setCampaign(args.originalSourceCampaign).subscribeOn(Schedulers.io()),
                                    userDetailsDAO.setMediaSource(args.originalSource).subscribeOn(Schedulers.io()),
                                    userDetailsDAO.setTrackingToken(args.tid),
                                    userDetailsDAO.clearAttributionResult().subscribeOn(Schedulers.io())
                                )
                            ).andThen(Single.just(args))
                        }
                        result
                    }
                }
            }
        return userAttribution

    }


}
