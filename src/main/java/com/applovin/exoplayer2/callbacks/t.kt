/*
 * Packs several callback roles into one object that holds three untyped values and a kind. Each
 * interface method casts target, payload and limit to the types its role needs and forwards them
 * to a static helper, a DAO or a log service. run and accept choose their branch by kind, and
 * onClick chooses between two branches by it. The other methods ignore kind. The four fields are
 * fixed at construction and are the only state. A caller must pair each kind with values of the
 * matching types, or the cast throws ClassCastException when the callback fires rather than when
 * it is built.
 */
package com.applovin.exoplayer2.callbacks

import com.applovin.exoplayer2.h.ad
import com.applovin.impl.sdk.o
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.koushikdutta.quack.JavaMethodObject
import com.koushikdutta.quack.MemoizeFunc
import android.graphics.Bitmap
import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieImageAsset
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.Observer
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.HashMap
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.coaching_layer.CoachingLayerService
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.MissionInfo
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.app_wall_v2.AppWallLogServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.log.debug.ErrorLogServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.log.calveto.ExclusiveSweepLogServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.log.grand_prize.CalvaRaLogService
import pch.apps.pchsweeps.mvp.domain.services.log.grand_prize.CalvaRaLogServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.log.hub.HubLogService
import pch.apps.pchsweeps.mvp.domain.services.log.hub.HubLogServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.log.navigation.NavigationLogService
import pch.apps.pchsweeps.mvp.domain.services.log.navigation.NavigationLogServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.log.session.SessionLogServiceImpl
import pch.apps.pchsweeps.mvp.presenter.base.Rx2PresenterImpl
import pch.apps.pchsweeps.mvp.presenter.dashboard.DashboardPresenterImpl
import pch.apps.pchsweeps.persistence.app_wall_v2.NewAppWallDAOImpl
import pch.apps.pchsweeps.ui.animations.widgets.common.MyLottieAnimationView
import pch.apps.pchsweeps.persistence.authentication.TokenDAOImpl
import pch.apps.pchsweeps.persistence.authentication.model.ASAuthToken
import pch.apps.pchsweeps.persistence.cache.ExpirationPolicy
import pch.apps.pchsweeps.persistence.cache.ExpiryGmtDataBuilder
import pch.apps.pchsweeps.persistence.cache.GmtData
import pch.apps.pchsweeps.persistence.carousel.CarouselDAOImpl
import pch.apps.pchsweeps.persistence.calvara.CalvaRaDAOImpl
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaStatus
import pch.apps.pchsweeps.utils.cons.ERRORS
import timber.log.Timber
import pch.apps.pchsweeps.utils.ktx.privateField

/**
 * The meaning of target, payload and limit depends on which interface method is called and, for
 * run, accept and onClick, on kind. The same field may be a service in one branch and a plain
 * string in another.
 */
class t(
    val target: Any?,
    val payload : Any?,
    val limit: Any?,
    val kind : Int
): com.applovin.exoplayer2.l.p.a_2<b>, com.applovin.impl.mediation.debugger.ui.d.d.a_2,
    SynchronizationGuard.CriticalSection<Any?>, MemoizeFunc<Any?>, Action, Consumer<Any>, ImageAssetDelegate {

    /**
     * Passes the listener through unchanged, with payload and limit cast to the types a_2.N takes.
     */
    override fun invoke(listener: b) {
        a_2.N(target as b.a_2, payload as ad, limit as com.applovin.exoplayer2.j.h, listener)
    }

    override fun onClick(
        source: com.applovin.impl.mediation.debugger.ui.d.a_2,
        item: com.applovin.impl.mediation.debugger.ui.d.c_2
    ) {
            // Kind 1 routes to c_2.a with payload as o. Every other kind routes to d.c, where
            // payload is a List and limit is the o instead, so the field roles swap between the
            // branches.
            when(kind) {
                1 -> com.applovin.impl.mediation.debugger.ui.a.c_2.a(
                    target as com.applovin.impl.mediation.debugger.ui.a.c_2,
                    payload as o,
                    limit as com.applovin.impl.mediation.debugger.b.a.a_2,
                    source, item
                )
                else -> com.applovin.impl.mediation.debugger.ui.a.d.c(
                    target as com.applovin.impl.mediation.debugger.ui.a.d,
                    payload as List<*>, limit as o, source, item
                )
            }
    }

    override fun execute(): Any? {
        with(target as DefaultScheduler) {
            // The event is persisted before the upload is scheduled with attempt 1, so the upload
            // sees the stored event. The served DefaultScheduler keeps its event store and work
            // scheduler private, so they are read by their field names.
            (DefaultScheduler::class.java.privateField(this, "eventStore") as EventStore).persist(
                payload as TransportContext, limit as EventInternal
            )
            (DefaultScheduler::class.java.privateField(this, "workScheduler") as WorkScheduler).schedule(payload, 1)
            return null
        }
    }

    /**
     * Used as an Rx Consumer. Kinds 16 and 17 treat value as a Throwable, kind 18 treats it as a
     * Triple, and any other kind ignores value entirely.
     */
    override fun accept(value: Any) {
        when(kind) {
            // On a network error the dialog's retry action is payload, so the caller must supply a
            // () -> Unit there. If view is null, nothing is shown and the error is not passed on
            // either.
            16 -> (target as Rx2PresenterImpl<*>).apply {
                if(isNetworkError(value as Throwable)) {
                    view?.showActionDialog(
                        ERRORS.NETWORK_ERROR.value, "RETRY", payload as () -> Unit
                    )
                } else (limit as Consumer<Throwable>).accept(value)
            }
            // Same as kind 16, except that a non-network error goes to an Observer's onError
            // instead of a Consumer.
            17 -> (target as Rx2PresenterImpl<*>).apply {
                if(isNetworkError(value as Throwable)) {
                    view?.showActionDialog(
                        ERRORS.NETWORK_ERROR.value, "RETRY", payload as () -> Unit
                    )
                } else (limit as Observer<*>).onError(value)
            }
            // Both strings are passed in the order payload then limit, ahead of the Triple that
            // arrives as value.
            18 -> (target as DashboardPresenterImpl).processActionResult(
                    payload as String,
                    limit as String,
                    value as Triple<AppLoadManager, CoachingLayerService.EventCase?, String?>)
            else -> (target as MissionInfo).let {
                // The fallback only logs; payload and limit are read here as a path name and a
                // chest name.
                Timber.d("TrackerChest Animation Added to the queue missionInfo: ${
                    it.progressText
                } pathName: $payload chestToOpenName: $limit")
            }
        }
    }

    override fun fetchBitmap(asset: LottieImageAsset): Bitmap? {
        // As MyLottieAnimationView's own delegate: a bitmap handed in under the image's file name
        // wins; otherwise the file is read from the animation's image folder.
        return (payload as Map<*, *>)[asset.fileName] as Bitmap?
            ?: (target as MyLottieAnimationView).loadAssetBitmap(limit as String, asset.fileName)
    }

    /**
     * Used as a MemoizeFunc; returns whatever JavaMethodObject.a yields for the captured method
     * array and argument list.
     */
    override fun process(): Any? {
        return JavaMethodObject.a(
            target as JavaMethodObject,
            payload as Array<Method>,
            limit as ArrayList<*>)
    }

    override fun run() {
        when(kind) {
            // trackDisplayedOffers returns something runnable, and it is run at once on the
            // calling thread.
            5 -> AppWallLogServiceImpl.trackDisplayedOffers(
                    target as List<String>,
                    payload as HashMap<String, Any>,
                    limit as AppWallLogServiceImpl
                ).run()
            6 -> ErrorLogServiceImpl.sendErrorEvent(
                    target as ErrorLogServiceImpl,
                    payload as String,
                    limit as BaseLogService.CentralBusinessLocationType
                )
            // The map receives the name and the location value before the event is logged, so the
            // event carries both.
            7 -> with(HashMap<String, Any>()) {
                    put("Name", payload as String)
                    put("CBL", (limit as BaseLogService.CentralBusinessLocationType).value)
                    (target as ExclusiveSweepLogServiceImpl).apply {
                        // Inside apply, this is the log service, so this@with is needed to pass
                        // the HashMap rather than the service.
                        logEventWithDefaults(
                            ExclusiveSweepLogServiceImpl.EventTypes.CALVETO_COMPLETE, this@with
                        )
                        // Adds 1.0 for each completion, so every run of kind 7 counts one more
                        // exclusive sweep.
                        trackValue("ExclusiveSweepsCompleted", 1.0)
                    }
                }
            8 -> CalvaRaLogServiceImpl.logOpenEvent(
                    target as CalvaRaLogServiceImpl,
                    payload as CalvaRaLogService.OpenMethod,
                    limit as BaseLogService.CentralBusinessLocationType
                )

            9 -> CalvaRaLogServiceImpl.logSwivelMoreInfoEvent(
                    target as CalvaRaLogServiceImpl,
                    payload as String,
                    limit as BaseLogService.CentralBusinessLocationType
                )

            // Here there is no inner apply, so the this passed below is the HashMap built by with.
            10 -> with(HashMap<String, Any>()) {
                put("CarouselDisplayed", (payload as HubLogService.CarouselType).getCarouselType())
                put("CBL", (limit as BaseLogService.CentralBusinessLocationType).value)
                (target as HubLogServiceImpl).logEventWithDefaults(
                    HubLogServiceImpl.EventTypes.HUB_DISPLAYED,
                    this)
            }
            // blockingAwait holds the calling thread until the log call completes and rethrows its
            // error, if any. Kinds 11 through 15 all do this.
            11 -> (target as NavigationLogServiceImpl).logNavigationBar(
                    payload as NavigationLogService.NavigationBarOption,
                    limit as BaseLogService.CentralBusinessLocationType
                ).blockingAwait()

            12 -> (target as NavigationLogServiceImpl).logHeaderLinkTap(
                    payload as NavigationLogService.HeaderLinkOption,
                    limit as BaseLogService.CentralBusinessLocationType
                ).blockingAwait()

            13 -> (target as NavigationLogServiceImpl).logHamburgerTap(
                    payload as String,
                    limit as BaseLogService.CentralBusinessLocationType
                ).blockingAwait()

            14 -> (target as NavigationLogServiceImpl).logNavigationTileTap(
                    payload as NavigationLogService.NavigationTileOption,
                    limit as BaseLogService.CentralBusinessLocationType
                ).blockingAwait()

            // Unlike the other logging kinds, limit is the event name and payload is the location
            // type.
            15 -> (target as SessionLogServiceImpl).logEvent(
                    limit as String,
                    payload as BaseLogService.CentralBusinessLocationType
                ).blockingAwait()

            20 -> {
                val offers = limit as List<*>
                (target as NewAppWallDAOImpl).apply {
                    // The cache marker is a true value that expires at midnight for this user's
                    // gmt. Once it expires or the user changes, the stored seen offers no longer
                    // count.
                    val expiry = ExpiryGmtDataBuilder.create(
                        ExpirationPolicy.MIDNIGHT,
                        (payload as UserCredentials).gmt,
                        true
                    )
                    // The expiry marker and the offers list are stored as two separate JSON
                    // strings, both produced by the DAO's own Gson.
                    mPreferences.setAppWallSeenOffersCache(mGson.toJson(expiry))
                    mPreferences.setAppWallSeenOffers(mGson.toJson(offers))
                }
            }
            // target is cast as nullable, so no credentials is allowed here.
            21 -> {
                val credentials = target as UserCredentials?
                val token = limit as ASAuthToken
                (payload as TokenDAOImpl).apply {
                    // A null credentials object and an empty gmt both end up as an empty name. For
                    // example, both null and "" store "GUEST", while "abc" is stored as is.
                    val name = credentials?.gmt ?: ""
                    // signed-out users are stored under a guest name
                    preferences.setAsAuthTokenGmt(if (name.isEmpty()) "GUEST" else name)
                    // The token value and its expiration are stored separately, after the name
                    // they belong to.
                    preferences.setAsAuthToken(token.token)
                    preferences.setAsAuthTokenExpiration(token.expiration)
                }
            }
            // Replaces the DAO's field directly, pairing the user's gmt with the limit string;
            // nothing is persisted here.
            22 -> (target as CarouselDAOImpl).mRecentFinished = GmtData(
                    (payload as UserCredentials).gmt,
                    limit as String
                )
            else -> (target as CalvaRaDAOImpl).cacheStatus(
                    payload as String?, limit as CalvaRaStatus
                )
        }
    }
}
