/*
 * Bundles up to four untyped values with a kind code so that one object can serve as an
 * activity-created callback, a click callback, or an RxJava Action. The two callback methods
 * forward the stored values to static methods of a_2. run() instead casts the values according to
 * kind and performs a logging, preference or caching step. Values are read back by slot position,
 * so whoever builds an instance must put each argument in the slot its kind's branch casts from. A
 * mismatch only fails with ClassCastException when the callback fires.
 */
package com.applovin.impl.mediation.debugger.ui.a

import android.app.Activity
import com.applovin.impl.sdk.o
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import io.reactivex.functions.Action
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.custom_popup.CustomPopupLogServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.log.fenravio.DailyCashLogService
import pch.apps.pchsweeps.mvp.domain.services.log.fenravio.DailyCashLogServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.log.fenravio.model.DailyCashDates
import pch.apps.pchsweeps.mvp.domain.services.log.calveto.ExclusiveSweepLogServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.log.hub.HubLogServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.log.hub.model.CardProperties
import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogService
import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.log.splash.SplashLogService
import pch.apps.pchsweeps.mvp.domain.services.log.splash.SplashLogServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.log.tile.WallTileLogServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.log.tile.model.WallTileEventProperties
import pch.apps.pchsweeps.mvp.model.promo.CheckPromoResponse
import pch.apps.pchsweeps.persistence.authentication.AuthenticateDAO
import pch.apps.pchsweeps.persistence.authentication.CredentialDAOImpl
import pch.apps.pchsweeps.persistence.cache.GmtData
import pch.apps.pchsweeps.persistence.carousel.CarouselDAOImpl
import pch.apps.pchsweeps.persistence.promo.PromoDAOImpl

// kind selects which of the captured callbacks run() performs
class g(
    val first: Any?,
    val third: Any?,
    val fourth: Any?,
    val second: Any?,
    val kind: Int
):
    com.applovin.impl.sdk.utils.b.a_2, com.applovin.impl.mediation.debugger.ui.d.d.a_2, Action {

    /**
     * Stores owner in first, adUnit in third, adUnitConfig in fourth and sdk in second, with kind
     * 1; the slots are not filled in parameter order, and this order matches the casts in onClick.
     */
    constructor(owner: a_2, sdk: com.applovin.impl.sdk.o, adUnit: com.applovin.impl.mediation.debugger.b.a.a_2, adUnitConfig: com.applovin.impl.mediation.debugger.b.a.b) : this(owner, adUnit, adUnitConfig, sdk, 1)

    /**
     * Passes the four slots and the created activity to a_2.c; the activity must be a
     * MaxDebuggerAdUnitDetailActivity or the cast throws.
     */
    override fun onActivityCreated(activity: Activity?) {
        a_2.c(first as com.applovin.impl.mediation.debugger.ui.d.c_2, third as com.applovin.impl.mediation.debugger.b.a.a_2, fourth as com.applovin.impl.mediation.debugger.b.a.b, second as o, activity as MaxDebuggerAdUnitDetailActivity)
    }

    override fun onClick(section: com.applovin.impl.mediation.debugger.ui.d.a_2?, item: com.applovin.impl.mediation.debugger.ui.d.c_2?) {
        a_2.b(first as a_2, second as o, third as com.applovin.impl.mediation.debugger.b.a.a_2, fourth as com.applovin.impl.mediation.debugger.b.a.b, section, item)
    }

    /**
     * Dispatches on kind, and each branch casts the slots to the types it needs. Branches that
     * call blockingAwait block the calling thread until the logging or write completes, and they
     * rethrow its error.
     */
    override fun run() {
        when(kind){
            2 -> (first as CustomPopupLogServiceImpl).logCustomPopupButtonTapped(third as String, fourth as String, second as BaseLogService.CentralBusinessLocationType).blockingAwait()
            3 -> (first as DailyCashLogServiceImpl).logDailyCashTap(fourth as DailyCashLogService.TapOption, third as BaseLogService.CentralBusinessLocationType, second as DailyCashLogService.TapDetails).blockingAwait()
            4 -> (first as DailyCashLogServiceImpl).logDailyCashDisplayed(fourth as DailyCashLogService.OpenMethod, third as BaseLogService.CentralBusinessLocationType, second as DailyCashDates).blockingAwait()
            5 -> ExclusiveSweepLogServiceImpl::class.java.let {
                val instance = first as ExclusiveSweepLogServiceImpl
                val userTypePermission = third as UserTypePermission
                val contentPathName = fourth as String
                val cbl = second as BaseLogService.CentralBusinessLocationType
                // Only the content name and the location's value go into the event properties; the
                // permission only decides the tracking step below.
                val defaultProps: MutableMap<String, Any> = hashMapOf("Name" to contentPathName, "CBL" to cbl.value)
                instance.logEventWithDefaults(
                        ExclusiveSweepLogServiceImpl.EventTypes.CALVETO_START,
                        defaultProps
                );
                // Guests still get the start event logged but add nothing to the
                // ExclusiveSweepsStarted value; every other permission adds 1.0.
                if (!userTypePermission.equals(UserTypePermission.GUEST)) {
                    instance.trackValue("ExclusiveSweepsStarted", 1.0)
                }
            }
            6 -> HubLogServiceImpl::class.java.let {
                val instance = first as HubLogServiceImpl
                val userTypePermission = third as UserTypePermission
                val cardProperties = fourth as CardProperties
                val cbl = second as BaseLogService.CentralBusinessLocationType
                // For example, a card at index 2 yields IndexNumber 2, alongside its mission id,
                // name, type and the location value.
                val defaultProps: MutableMap<String, Any> = hashMapOf("IndexNumber" to cardProperties.indexNumber, "MissionNumber" to cardProperties.globalMissionID, "Name" to cardProperties.name, "Type" to cardProperties.type, "CBL" to cbl.value)
                instance.logEventWithDefaults(
                        HubLogServiceImpl.EventTypes.CAROUSEL_CARD_START,
                        defaultProps
                );
                // The same guest rule as kind 5 applies: the event is always logged, and the
                // CarouselCardsStarted value is tracked only for non-guests.
                if (!userTypePermission.equals(UserTypePermission.GUEST)) {
                    instance.trackValue("CarouselCardsStarted", 1.0)
                }
            }
            7 -> (first as SessionLogServiceImpl).logSignIn(third as String, fourth as SessionLogService.SignInMethod, second as BaseLogService.CentralBusinessLocationType).blockingAwait()
            8 -> (first as SplashLogServiceImpl).treasureComplete(third as SplashLogService.ChestType, fourth as String, second as BaseLogService.CentralBusinessLocationType).blockingAwait()
            9 -> (first as WallTileLogServiceImpl).logStart(third as WallTileEventProperties, fourth as BaseLogService.CentralBusinessLocationType, second as UserTypePermission).blockingAwait()
            10 -> CredentialDAOImpl::class.java.let {
                val credential = first as AuthenticateDAO.Credential
                val method = third as AuthenticateDAO.EncryptionMethod
                val instance = fourth as CredentialDAOImpl
                val encryption = second as String?
                if (credential == AuthenticateDAO.Credential.EMAIL) {
                    // For EMAIL, TWO_FISH and SHA_256 write to separate preferences and NONE
                    // throws RuntimeException; the value, possibly null, is stored as given.
                    if (method == AuthenticateDAO.EncryptionMethod.TWO_FISH) instance.appPref.setUserEmail(encryption) else if (method == AuthenticateDAO.EncryptionMethod.SHA_256) instance.appPref.setUserEmailSha256(encryption) else if (method == AuthenticateDAO.EncryptionMethod.NONE) throw RuntimeException()
                } else if (credential == AuthenticateDAO.Credential.GMT) {
                    // For GMT only TWO_FISH and NONE are stored; SHA_256 leaves preferences
                    // unchanged, as does any credential other than EMAIL or GMT.
                    if (method == AuthenticateDAO.EncryptionMethod.TWO_FISH) instance.appPref.setTwoFishGmt(encryption) else if (method == AuthenticateDAO.EncryptionMethod.NONE) instance.appPref.setPlainGmt(encryption)
                }
            }
            // Arguments are taken from fourth, third and second in that order, so slot order
            // differs from parameter order.
            11 -> (first as CarouselDAOImpl).setCurrentCarousel(fourth as UserCredentials, third as String, second as Int?).blockingAwait()
            else -> PromoDAOImpl::class.java.let {
                val checkPromoResponse = first as CheckPromoResponse
                val promoKey = third as String
                val promoJson = fourth as String?
                val instance = second as PromoDAOImpl
                // The key is applied to the response before it is wrapped, so the cached entry is
                // built from the updated response.
                checkPromoResponse.updatePromoKey(promoKey)
                // A null or empty value caches the response under the GUEST label; otherwise the
                // value itself becomes the label.
                val userGmt = if (promoJson.isNullOrEmpty()) "GUEST" else promoJson
                instance.cachedPromo = GmtData(userGmt, checkPromoResponse)
            }
        }
    }
}
