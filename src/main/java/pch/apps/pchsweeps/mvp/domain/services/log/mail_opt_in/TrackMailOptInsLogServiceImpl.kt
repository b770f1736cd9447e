/*
 * Asks whether the user can be mailed for PCH.com and for Blingo, with both checks on the io
 * scheduler, and then logs one opt-in event for each offer that allows mail. The zipped result is
 * flat-mapped into a Completable that builds one shared property map and merges a logging action
 * or an empty Completable for each offer. Events go through logEventWithDefaults, which comes from
 * BaseLogService, and are named by the EventTypes enum.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.mail_opt_in

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.schedulers.Schedulers
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.LogServiceUtils
import pch.apps.pchsweeps.mvp.domain.services.log.model.EventTrackable
import pch.apps.pchsweeps.mvp.domain.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchsweeps.mvp.domain.use_cases.revenue.MailableOffers
import pch.apps.pchsweeps.persistence.authentication.AuthenticateDAO
import pch.apps.pchsweeps.persistence.promo.PromoDAO

class TrackMailOptInsLogServiceImpl(analyticsManager: AnalyticsManagerEngine,
                                    private val authenticateDAO: AuthenticateDAO, myTrueTime: MyTrueTime,
                                    promoDAO: PromoDAO) : BaseLogService(analyticsManager, myTrueTime, promoDAO), TrackMailOptInsLogService, LogServiceUtils {

    // event types supported by this service
    enum class EventTypes(override val eventName: String) : EventTrackable {
        PCH_COM_EMAIL_OPT_IN("pchcom_emailoptin"),
        BLINGO_EMAIL_OPT_IN("blingo_emailoptin")
    }

    override fun trackMailOptIns(cbl: BaseLogService.CentralBusinessLocationType, trackingToken: String, promoOptionalData: PromoOptionalData): SingleFlatMapCompletable<MailableOffers> {
        // Zip waits for both DAO Singles; if either one fails, the whole Completable fails and no
        // event is logged.
        return SingleFlatMapCompletable(Single.zip(authenticateDAO.isPCHCOMMailable().subscribeOn(Schedulers.io()),
                authenticateDAO.isBlingoMailable().subscribeOn(Schedulers.io()),
                BiFunction { isPCHCOMMailable: Boolean,
                             isBlingoMailable: Boolean -> MailableOffers(isPCHCOMMailable, isBlingoMailable) })) { mailableOffers: MailableOffers ->
                    val eventProperties = HashMap<String, String>()
                    // The CBL value is put in first, so a tracking param with the key CBL would
                    // overwrite it when putAll runs.
                    eventProperties["CBL"] = cbl.value
                    eventProperties.putAll(buildTrackingParams(trackingToken, promoOptionalData))

                    // An offer that can't be mailed gives an empty Completable that completes at
                    // once. For example, pchcom true and blingo false leads to only the PCH.com
                    // event being logged.
                    val pchCOMCompletable: Completable = if (mailableOffers.pchcomMailable) CompletableFromAction(MailOptInAction(this, eventProperties, 0)) else CompletableEmpty.INSTANCE
                    // Both actions get the same eventProperties instance, and it is not copied
                    // here.
                    val blingoCompletable: Completable = if (mailableOffers.blingoMailable) CompletableFromAction(MailOptInAction(this, eventProperties, 1)) else CompletableEmpty.INSTANCE

                    // Merge subscribes to both on io threads, so the two log calls may run at the
                    // same time. It completes after both finish, or fails if either one throws.
                    Completable.merge(listOf(
                            pchCOMCompletable.subscribeOn(Schedulers.io()),
                            blingoCompletable.subscribeOn(Schedulers.io())))
                }
    }

}
