/*
 * Produces VIP badge, opt-in, points, alert, rules-message and status values as RxJava 1 streams,
 * mostly driven by the cfVipEnabled flag in the app load's vipConfiguration. Most public methods
 * first obtain an AppLoadManager through the AppLoadManagerUtil helpers and convert it with
 * toV1Observable2. They then either read configuration fields directly or combine session
 * credentials with VipDAO calls, whose RxJava 2 results are bridged to RxJava 1 through
 * RxJavaInterop. The two badge methods share getBadgeStatus and differ only in its zipped flag. No
 * mutable state is held, so each call builds an independent chain.
 */
package pch.apps.pchsweeps.mvp.domain.services.vip

import hu.akarnokd.rxjava.interop.RxJavaInterop
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.use_cases.AppLoadManagerUtil
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.model.vip.VipBadgeStatus
import pch.apps.pchsweeps.persistence.vip.VipDAO
import pch.apps.pchsweeps.persistence.vip.exception.RXInvalidVipStatusException
import pch.apps.pchsweeps.utils.ktx.toV1Observable2
import rx.Completable
import rx.Observable
import rx.Single
import rx.functions.Func2

class VipServiceImpl(val appDataService: AppDataService, val sessionService: SessionService, mVipDAO: VipDAO) : VipService, AppLoadManagerUtil {

    private val vipDAO: VipDAO = mVipDAO

    /**
     * When VIP is enabled, the badge comes from the DAO using EMH credentials. When it is
     * disabled, the badge is derived purely from the available logins for the given location, and
     * the DAO is never called.
     */
    private fun getBadgeStatus(appLoadManager: AppLoadManager,
                               zipped: Boolean,
                               cbl: BaseLogService.CentralBusinessLocationType): Single<VipBadgeStatus> {
        // The !! makes a missing v26Config throw before either branch is chosen.
        val enabled = appLoadManager.v26Config!!.vipConfiguration.cfVipEnabled
        return if (enabled) {
            sessionService.getCredentials(SessionService.CredentialsType.EMH)
                    .toObservable()
                    .flatMapSingle {
                        RxJavaInterop.toV1Single(vipDAO.getVipBadgeStatus(it!!))
                    }
                    .flatMapSingle { badgeId ->
                        val obsBadgeStatus = Single.just(VipBadgeStatus.getInstance(badgeId!!))
                        val segments = sessionService.getAvailableLogins(cbl)

                        // Only getVipBadgeStatusByLocation passes true; getVipBadgeStatus
                        // returns the badge from the DAO unchanged.
                        if (zipped) {
                            Single.zip(segments, obsBadgeStatus,
                                    Func2 { logins, status ->
                                        // VIP_ELITE is kept only for users in the CFVE segment
                                        if (status == VipBadgeStatus.VIP_ELITE) {
                                            // Null logins fail the contains check, so an elite
                                            // badge with no login list is reported as VIP.
                                            if (logins?.contains("CFVE") == true) VipBadgeStatus.VIP_ELITE else VipBadgeStatus.VIP
                                        } else {
                                            status
                                        }
                                    })
                        } else {
                            obsBadgeStatus
                        }
                    }
                    .toSingle()
        } else {
            // With logins ["CUSTV"] the result is VIP. With null or any list lacking "CUSTV" it is
            // AVERAGE.
            sessionService.getAvailableLogins(cbl)
                    .map {
                        if (it?.contains("CUSTV") == true) VipBadgeStatus.VIP else VipBadgeStatus.AVERAGE
                    }
        }
    }

    /**
     * Emits the enabled flag once for each AppLoadManager the helper emits, reading only
     * configuration.
     */
    override fun isVipOptedIn(path: String?): Observable<Boolean> {
        return getAppLoadManagerObservable(sessionService, appDataService, false, false, currentContentPath = path)
                .toV1Observable2()
                .map { appLoad -> appLoad.v26Config!!.vipConfiguration.cfVipEnabled }
    }

    override fun getVipBadgeStatusByLocation(cbl: BaseLogService.CentralBusinessLocationType): Observable<VipBadgeStatus> {
        return getAppDataObservable(appDataService, false, false, cbl)
                .toV1Observable2()
                .flatMapSingle { appLoadManager ->
                    getBadgeStatus(appLoadManager, true, cbl)
                }
    }

    override fun getVipBadgeStatus(cbl: BaseLogService.CentralBusinessLocationType): Observable<VipBadgeStatus> {
        return getAppDataObservable(appDataService, false, false, cbl)
                .toV1Observable2()
                .flatMapSingle { appLoadManager ->
                    getBadgeStatus(appLoadManager, false, cbl)
                }
    }

    /**
     * The value is cfVipModalAutoClose from the configuration, widened to Long. No credentials or
     * DAO are involved.
     */
    override fun getVipPoints(path: String?): Observable<Long> {
        return getAppLoadManagerObservable(sessionService, appDataService, false, false, currentContentPath = path)
                .toV1Observable2()
                .map { appLoadManager -> appLoadManager.run { v26Config!!.vipConfiguration.cfVipModalAutoClose.toLong() } }
    }

    override fun getVipAlert(path: String?): Observable<VipService.Alert> {
        // concatMap keeps one alert per AppLoadManager emission and preserves their order, even
        // when the DAO responds at different times.
        return getAppLoadManagerObservable(sessionService, appDataService, false, false, currentContentPath = path)
                .toV1Observable2()
                .concatMap { appLoadManager ->
                    val enabled = appLoadManager.v26Config!!.vipConfiguration.cfVipEnabled
                    if (enabled) {
                        sessionService.getCredentials(SessionService.CredentialsType.EMH)
                                .flatMap { credentials ->
                                    RxJavaInterop.toV1Single(vipDAO.getVipConfig(credentials!!, false))
                                            .map { vipConfig ->
                                                val isEnabled = vipConfig!!.alert != 0
                                                val isAutoDismissible = vipConfig.alert == 2

                                                val alert: VipService.Alert = object : VipService.Alert {
                                                    override val isAutoDismissible: Boolean = isAutoDismissible
                                                    override val isEnabled: Boolean = isEnabled
                                                }
                                                alert
                                            }
                                }
                                .toObservable()
                    } else {
                        // When VIP is disabled, a fixed off alert is emitted without reading
                        // credentials or calling the DAO.
                        val alert: VipService.Alert = object : VipService.Alert {
                            override val isAutoDismissible: Boolean = false
                            override val isEnabled: Boolean = false
                        }
                        Observable.just(alert)
                    }
                }
    }

    override fun getVipMessage(path: String?): Observable<String> {
        return getAppLoadManagerObservable(sessionService, appDataService, false, false, currentContentPath = path)
                .toV1Observable2()
                .concatMap { appLoadManager ->
                    sessionService.getCredentials(SessionService.CredentialsType.PLAIN)
                            .toObservable()
                            .map { credentials ->
                                val gmt = credentials.gmt
                                // For example, rulesUrl "R", email "a@b" and gmt "g" produce
                                // "R?em=a@b&e=g". These values come from PLAIN credentials,
                                // whereas the other DAO-backed methods use EMH credentials.
                                StringBuilder().append(appLoadManager.v26Config!!.vipConfiguration.rulesUrl)
                                        .append("?em=").append(credentials.email)
                                        .append("&e=").append(gmt).toString()
                            }
                }
    }

    override fun resetVipProgress(): Completable {
        // Does not consult the enabled flag. It completes when the DAO's notifyAlertShown
        // completes and fails if credentials or that call fail.
        return sessionService.getCredentials(SessionService.CredentialsType.EMH)
                .flatMapCompletable {
                    RxJavaInterop.toV1Completable(vipDAO.notifyAlertShown(it!!))
                }
    }

    override fun getVipStatus(): Observable<VipService.VipStatus> =
        sessionService.getCredentials(SessionService.CredentialsType.EMH)
                .flatMap {
                    // Passes true as the second getVipConfig argument, whereas getVipAlert passes
                    // false.
                    RxJavaInterop.toV1Single(vipDAO.getVipConfig(it!!, true))
                }
                .toObservable()
                .map {
                    // A null config is turned into an RXInvalidVipStatusException error instead of
                    // a VipStatusImpl.
                    it?.takeIf { it != null }?.let {
                        VipStatusImpl(it)
                    } ?: throw RXInvalidVipStatusException()

                }
}
