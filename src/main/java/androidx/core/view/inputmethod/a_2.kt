/*
 * Adapts many callback interfaces from several libraries to one class, routing each callback to
 * the object held in action, cast to the type that callback needs. Where one interface serves
 * several targets, code picks the branch. A caller must pair a target and code that match the one
 * interface the instance is invoked through, since a mismatched pair fails with a
 * ClassCastException at the first cast. No state is kept between calls beyond the two constructor
 * values. The commit-content callback hands IME content to a private helper that feeds the view's
 * receive-content handling.
 */
package androidx.core.view.inputmethod

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Display
import androidx.activity.result.ActivityResultCallback
import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.amazon.device.ads.DTBMRAIDCloseButtonListener
import com.applovin.exoplayer2.c.i
import com.applovin.exoplayer2.e.p
import com.applovin.exoplayer2.i.c_2
import com.applovin.exoplayer2.i.d_2
import com.applovin.exoplayer2.i.k
import com.applovin.exoplayer2.m.m
import com.appsflyer.internal.AFa1dSDK
import com.appsflyer.internal.AFf1iSDK
import com.appsflyer.internal.AFf1lSDK
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.inmobi.media.ab
import com.inmobi.media.da
import com.inmobi.media.ei
import com.inmobi.media.er
import com.moengage.firebase.internal.TokenRegistrationHandler
import com.moengage.pushbase.internal.activity.PermissionActivity
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4
import pch.apps.pchsweeps.mvp.domain.services.coaching_layer.exception.EventCaseMissingException
import pch.apps.pchsweeps.mvp.domain.services.authenticate.exception.RxInvalidForgotPasswordRequest
import pch.apps.pchsweeps.mvp.domain.services.dashboard_queue.QueueManagerServiceImpl
import pch.apps.pchsweeps.mvp.domain.services.timer.model.TimeEvent
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.model.AdditionalData
import pch.apps.pchsweeps.mvp.domain.use_cases.app_wall.AppWallOffer
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.presenter.ForgotPasswordPresenterImpl
import pch.apps.pchsweeps.mvp.presenter.secret_spot.JallaLorPresenterImpl
import pch.apps.pchsweeps.persistence.authentication.AuthenticateDAOImpl
import pch.apps.pchsweeps.persistence.authentication.TokenDAOImpl
import pch.apps.pchsweeps.persistence.cloud_variables.CloudVariablesDaoImpl
import pch.apps.pchsweeps.persistence.calvara.CalvaRaDAOImpl
import pch.apps.pchsweeps.persistence.calvara.PreBankCalvaRaEntriesDAOImpl
import pch.apps.pchsweeps.persistence.token_bank.TokenBankDAOImpl
import pch.apps.pchsweeps.services.timer.TimerService
import pch.apps.pchsweeps.ui.MainActivity
import pch.apps.pchsweeps.ui.appwall.AppWallAdapter
import pch.apps.pchsweeps.ui.appwall.AppWallFragment
import pch.apps.pchsweeps.ui.drop_down.tokens.TokenAwardedFragment
import pch.apps.pchsweeps.utils.cons.ERRORS
import retrofit2.HttpException
import rx.functions.Action1
import timber.log.Timber
import java.util.concurrent.CountDownLatch
import pch.apps.pchsweeps.utils.ktx.privateField

/**
 * action is the target every override casts before use. code is read only by then, create,
 * execute, releaseOutputBuffer, run, call and the two-argument apply, and the other overrides
 * ignore it.
 */
class a_2(
    val action: Any,
    val code: Int
) : InputConnectionCompat.OnCommitContentListener, DTBMRAIDCloseButtonListener, com.applovin.exoplayer2.e.a_2.d, i.a_2, m.b.a_2,
    AFf1iSDK, SynchronizationGuard.CriticalSection<Any?>, Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, ab,
    er.c_2, OnCompleteListener<String>, ActivityResultCallback<Any?>, Action,
    Function4<Any?, Any?, Any?, Any?, Any?>, TokenAwardedFragment.AnimationListener, AppWallAdapter.OnOfferClickListener, Action1<Throwable>,
    BiFunction<Any?, Any?, Any?>, ComponentFactory<Any?> {

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        i: Int,
        bundle: Bundle?
    ): Boolean {
        val action = this.action as android.view.View

        // The flags and bundle pass through unchanged, and a false result tells the IME the
        // content was not taken.
        return commitContentToView(action, inputContentInfo, i, bundle)
    }

    override fun finish() {
        val autoClose = this.action as da
        da.a(autoClose)
    }

    override fun timeUsToTargetTime(j10: Long): Long {
        val renderer = this.action as p
        return renderer.a(j10)
    }

    override fun then(task: Task<Any?>): Any? {
        // Code 12 handles a finished Crashlytics send task and returns a Boolean. Any other code
        // treats action as a CountDownLatch and only counts it down, without looking at the task's
        // outcome.
        return when (code) {
            12 -> {
                val successful = task.isSuccessful

                when {
                    successful -> {
                        val reportWithSessionId = task.result as CrashlyticsReportWithSessionId
                        Logger.getLogger().d(
                            "Crashlytics report successfully enqueued to DataTransport: " + reportWithSessionId.sessionId,
                            null
                        )

                        val reportFile = reportWithSessionId.reportFile
                        // The report file is deleted only after a successful enqueue, so a failed
                        // send leaves it on disk. A failed delete is only logged and still yields
                        // true.
                        val deleted = reportFile.delete()
                        if (deleted) {
                            Logger.getLogger().d("Deleted report file: " + reportFile.path, null)
                        } else {
                            Logger.getLogger().w(
                                "Crashlytics could not delete report file: " + reportFile.path, null
                            )
                        }
                        true
                    }
                    else -> {
                        Logger.getLogger().w(
                            "Crashlytics report could not be enqueued to DataTransport", task.exception
                        )
                        // The task's exception carries the failure cause into the warning, and
                        // false becomes the result handed on by the continuation.
                        false
                    }
                }
            }
            else -> {
                (this.action as CountDownLatch).countDown()
                // The latch is released whether the task succeeded or failed, so a thread waiting
                // on it is unblocked in both cases.
                null
            }
        }
    }

    override fun handle(provider: Provider<Any?>) {
        // Runs once the deferred native-component provider resolves, and stores its value in the
        // proxy's availableNativeComponent holder so later lookups find it.
        val crashlyticsNativeComponentDeferredProxy = this.action as CrashlyticsNativeComponentDeferredProxy

        Logger.getLogger().d("Crashlytics native component now available.", null)
        crashlyticsNativeComponentDeferredProxy.availableNativeComponent.set(provider.get() as CrashlyticsNativeComponent)
    }

    override fun create(container: ComponentContainer): Any? {
        return when (code) {
            // Codes 0 and 1 return the stored instance itself as the component. Other codes build
            // the component from the container through the registrar's buildCrashlytics.
            0, 1 -> this.action
            else -> (this.action as CrashlyticsRegistrar).buildCrashlytics(container)
        }
    }

    /**
     * Codes 7 to 9 pick the EventStore, Uploader or ClientHealthMetricsStore call; any other code
     * treats action as a WorkInitializer. The served Uploader and WorkInitializer keep the stores
     * and the scheduler used here private: they are read by their field names.
     */
    override fun execute(): Any? {
        return when (code) {
            7 -> (this.action as EventStore).cleanUp()
            8 -> {
                (Uploader::class.java.privateField(this.action, "clientHealthMetricsStore") as ClientHealthMetricsStore).resetClientMetrics()
                null
            }
            // Code 9 returns the loaded metrics as the critical section's result, while codes 7
            // and 8 differ: cleanUp's return value is passed back, and the reset yields null.
            9 -> (this.action as ClientHealthMetricsStore).loadClientMetrics()
            else -> {
                val initializer = this.action as WorkInitializer
                // Every TransportContext listed by the initializer's store is passed to its
                // scheduler with the same argument, 1.
                for (context: TransportContext in (WorkInitializer::class.java.privateField(initializer, "store") as EventStore).loadActiveContexts()) {
                    (WorkInitializer::class.java.privateField(initializer, "scheduler") as WorkScheduler).schedule(context, 1)
                }
                null
            }
        }
    }

    override fun useCustomButtonUpdated() {
        val activity = this.action as ApsInterstitialActivity

        // The call is posted to the main looper, so the activity work runs on the UI thread even
        // when the close-button callback arrives on another thread.
        Handler(Looper.getMainLooper()).post { ApsInterstitialActivity.a(activity) }
    }

    override fun onDefaultDisplayChanged(display: Display?) = m.a(this.action as m, display)

    override fun onRemoteConfigUpdateFinished(remoteConfig: AFf1lSDK) =
        AFa1dSDK.b(this.action as AFa1dSDK, remoteConfig)

    override fun onComplete(task: Task<String>) =
        TokenRegistrationHandler.a(this.action as Context, task)

    override fun onFinish() {
        val mainActivity = this.action as MainActivity

        // Runs when the token-awarded animation finishes, selecting navigation item index 3 in the
        // main activity's nav view.
        mainActivity.navView.selectItem(3)
    }

    /**
     * Only the offer's id reaches the fragment's presenter.
     */
    override fun onClick(view: android.view.View, offer: AppWallOffer) {
        (this.action as AppWallFragment).presenter.showOffer(offer.id)
    }

    override fun onVisibilityChanged(list: MutableList<Int>?, list2: MutableList<Int>?) =
        ei.c(
            this.action as ei,
            list,
            list2
        )

    override fun onActivityResult(activityResult: Any?) {
        val activity = this.action as PermissionActivity

        // The result is cast to a nullable Boolean, so a null result passes through as null
        // instead of failing the cast.
        PermissionActivity.d5(activity, (activityResult as Boolean?))
    }

    override fun releaseOutputBuffer(buffer: i) {
        // Code 3 passes the target and the buffer, cast to k, to a static method on c_2. Other
        // codes call a on the d_2 target. Both paths need the buffer to be a k.
        when (code) {
            3 -> c_2.a(this.action as c_2, buffer as k)
            else -> (this.action as d_2).a(buffer as k)
        }
    }

    override fun run() {
        val application = this.action

        // Codes 18 and 21 to 26 each name a queue, DAO or list target. Any other code treats
        // action as a TimerService and reschedules its alarms.
        when (code) {
            18 -> (application as QueueManagerServiceImpl).let {
                // Drops every pending entry from the queue manager's execution queue and leaves
                // the rest of the service as it was.
                it.mPendingExecutionQueue.clear()
            }
            // Only logs the social id read from the DAO's preferences; no stored value changes.
            21 -> (application as AuthenticateDAOImpl).let { Timber.d("IABUSPrivacyString: %s", it.mPreferences.getSocialId()) }
            22 -> (application as TokenDAOImpl).let {
                // The token's owner is set to null, while the token and its expiration are set to
                // empty strings.
                it.preferences.setAsAuthTokenGmt(null)
                with(it.preferences) {
                    setAsAuthToken("")
                    setAsAuthTokenExpiration("")
                }
            }
            23 -> (application as CloudVariablesDaoImpl).let {
                Timber.d("Clearing Cloud Variables from cache.")
                it.cache = null
            }
            24 -> {
                @Suppress("UNCHECKED_CAST")
                val contests = application as List<Nothing>
                // The list replaces the contest cache held on the class itself, so it is shared by
                // every reader of CalvaRaDAOImpl.contestCache.
                CalvaRaDAOImpl.contestCache = contests
            }
            // Resets the guest pre-bank entry count to 0. Code 26 below does the same for guest
            // pre-bank tokens, stored as a Long.
            25 -> (application as PreBankCalvaRaEntriesDAOImpl).let { it.appPref.setCalvaRaUserGuestPreBankEntries(0) }
            26 -> (application as TokenBankDAOImpl).let { it.appPref.setUserGuestPreBankTokens(0L) }
            else -> (application as TimerService).let {
                Timber.tag("TimerService").d("Reset alarms | Completed. Schedule automatic alarms")

                // The app-id expiration alarm is scheduled first, and the midnight alarm follows
                // in the same run.
                it.scheduleAppIdExpirationAlarm()

                // schedule a midnight alarm
                val tomorrowOnNetworkTime = it.trueTime.nextMidnight()
                // The midnight time comes from the service's trueTime object rather than from a
                // clock read here.
                it.scheduleAlarm(TimeEvent.MIDNIGHT, tomorrowOnNetworkTime)
            }
        }
    }

    override fun apply(
        arg1: Any,
        arg2: Any,
        arg3: Any,
        arg4: Any
    ): Any {
        @Suppress("UNCHECKED_CAST")
        val function = this.action as kotlin.Function4<Any?, Any?, Any?, Any?, JallaLorPresenterImpl.ViewInitHolder>
        // The four arguments go to the stored Kotlin function in order, and its ViewInitHolder
        // becomes the result of the Rx Function4.
        return function.invoke(arg1, arg2, arg3, arg4)
    }

    override fun call(throwable: Throwable?) {
        val target = this.action

        // Code 0 treats action as a log tag and only logs the error. Any other code treats it as a
        // ForgotPasswordPresenterImpl and shows an error dialog.
        when (code) {
            0 -> {
                val tag = target as String
                Timber.tag(tag).e(throwable, "there was an error while refreshing app: $throwable")
            }
            else -> {
                val presenter = target as ForgotPasswordPresenterImpl

                // HTTP failures map to the network error and the invalid-request exception to the
                // recover-password error. Anything else, a null throwable included, maps to the
                // general error. A null view skips the dialog.
                if (throwable is HttpException) {
                    presenter.view?.showErrorDialog(ERRORS.NETWORK_ERROR.value)
                } else if (throwable is RxInvalidForgotPasswordRequest) {
                    presenter.view?.showErrorDialog(ERRORS.RECOVER_PASSWORD_ERROR.value)
                } else {
                    presenter.view?.showErrorDialog(ERRORS.UNKNOWN_GENERAL_ERROR.value)
                }
            }
        }
    }

    fun call_2(throwable: Throwable?): Any? {
        val appLoadManager = this.action as AppLoadManager

        // An EventCaseMissingException is recovered into a Triple of the manager and two nulls.
        // Other throwables are rethrown, so the stream still fails with them.
        return when (throwable) {
            is EventCaseMissingException -> Triple(appLoadManager, null, null)
            else -> throw throwable!!
        }
    }

    override fun apply(
        t1: Any,
        t2: Any
    ): Any {
        val action = this.action

        // Either code passes t1 and t2 in order to the stored two-argument function and returns
        // its AdditionalData.
        when (code) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val function = action as Function2<Any?, Any?, AdditionalData>
                return function.invoke(t1, t2)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val function = action as Function2<Any?, Any?, AdditionalData>
                return function.invoke(t1, t2)
            }
        }
    }
}

/**
 * The commit-content step of androidx core's InputConnectionCompat from 1.7 on, which the served
 * core 1.5.0 lacks: the IME's content goes to the view's receive-content listeners, and the result
 * is true when one of them took it all.
 */
private fun commitContentToView(
    view: android.view.View,
    inputContentInfo: InputContentInfoCompat,
    flags: Int,
    opts: Bundle?
): Boolean {
    var extras = opts
    // Read permission on the content URI is requested only on API level 25 and above, and only
    // when the IME set the grant flag. A failed request ends the commit with false and a warning.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N_MR1 &&
        (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0
    ) {
        try {
            inputContentInfo.requestPermission()
        } catch (e: Exception) {
            android.util.Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
            return false
        }
        // The bundle is copied before the extra is added, so the caller's opts stay as passed.
        // With no opts, a fresh bundle is made.
        extras = if (opts == null) Bundle() else Bundle(opts)
        extras.putParcelable(
            "androidx.core.view.extra.INPUT_CONTENT_INFO",
            inputContentInfo.unwrap() as android.os.Parcelable?
        )
    }
    // The content URI becomes a one-item ClipData, labelled with the IME's content description.
    val clip = android.content.ClipData(
        inputContentInfo.description,
        android.content.ClipData.Item(inputContentInfo.contentUri)
    )
    // Marking the source as the input method lets receivers tell IME content apart. The link URI
    // and extras travel with it, and on newer APIs the extras hold the original content info under
    // the key set above.
    val payload = androidx.core.view.ContentInfoCompat.Builder(clip, androidx.core.view.ContentInfoCompat.SOURCE_INPUT_METHOD)
        .setLinkUri(inputContentInfo.linkUri)
        .setExtras(extras)
        .build()
    // performReceiveContent hands back whatever no receiver consumed, so a null remainder is the
    // success case.
    return androidx.core.view.ViewCompat.performReceiveContent(view, payload) == null
}
