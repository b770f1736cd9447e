/*
 * Packages deferred work for several SDK helpers and one dashboard screen into a single Runnable.
 * A constructor stores an integer selector and up to four untyped values, and run later casts
 * those values back to the types the chosen branch needs. Most branches forward the cast values
 * straight to a static helper. Branch 0 posts a string over HTTPS, branch 1 schedules a transport
 * event through a DefaultScheduler's private fields, and branch 11 restyles the dashboard
 * carousel. Nothing is checked at construction, so a value of the wrong type only fails when run
 * reaches that branch.
 */
package app.background

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.View

import com.amazon.aps.shared.util.APSNetworkManager
import com.applovin.exoplayer2.callbacks.t
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.backends.BackendRegistry
import com.google.android.datatransport.runtime.backends.TransportBackend
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.moengage.core.MoEngage
import com.moengage.core.internal.data.reports.ReportsManager
import com.moengage.core.internal.initialisation.InitialisationHandler
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.SdkInstance
import com.moengage.firebase.internal.FcmController
import com.moengage.inapp.internal.InAppBuilderKt
import com.moengage.inapp.internal.InAppController
import com.moengage.inapp.internal.model.enums.LifecycleType
import com.moengage.inapp.internal.model.enums.StateUpdateType
import com.moengage.inapp.internal.tasks.UpdateCampaignState
import com.moengage.inapp.listeners.InAppLifeCycleListener
import com.moengage.inapp.listeners.SelfHandledAvailableListener
import com.moengage.inapp.model.InAppData

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.IOException
import java.net.URL
import java.nio.charset.Charset
import java.util.concurrent.CountDownLatch
import java.util.logging.Logger

import javax.net.ssl.HttpsURLConnection

import kotlin.jvm.internal.Ref

import org.json.JSONObject

import pch.apps.pchsweeps.databinding.FragmentDashboardBinding
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.CarouselMissions
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.MissionInfo
import pch.apps.pchsweeps.ui.coaching_layer.highlights.tracker.ProgressTrackerAfterCompleteHighlightTarget
import pch.apps.pchsweeps.ui.dashboard.DashboardFragment
import pch.apps.pchsweeps.ui.dashboard.tracker.DashboardChestTracker
import pch.apps.libraries.ui.utils.Utility.dpToPx
import pch.apps.pchsweeps.utils.ktx.privateField

// Runs one of several deferred tasks, selected by taskId, with up to four captured arguments.
class ActionCallback : Runnable {
    /**
     * Picks the branch in run. The values 0 to 11 each have their own case, and every other value,
     * negative ones included, falls to the coaching-layer call at the end.
     */
    @JvmField
    val taskId: Int

    /**
     * The four slots are untyped, and what each holds depends on taskId. Because run casts them
     * with as, a wrong type, or a null where the cast is non-null, throws when the task runs
     * rather than when it is built.
     */
    @JvmField
    val target: Any?

    @JvmField
    val extra: Any?

    @JvmField
    val payload: Any?

    @JvmField
    val label: Any?

    constructor(taskId: Int, label: String?, target: Any?, extra: Any?, payload: Any?) {
        this.taskId = taskId
        this.target = target
        this.extra = extra
        this.payload = payload
        this.label = label
    }

    /**
     * Fixes taskId at 7 and puts the string MoE in extra, which branch 7 hands to FcmController.a
     * as its last argument, after label.
     */
    constructor(
        target: Context?,
        payload: FcmController?,
        label: String?
    ) {
        this.taskId = 7
        this.target = target
        this.payload = payload
        this.label = label
        this.extra = "MoE"
    }

    /**
     * Fills the same fields as the first constructor, but the argument order differs: target comes
     * first, label second and taskId last. A call written for the other shape can still compile
     * and only fail on the casts in run.
     */
    constructor(target: Any?, label: Any?, extra: Any?, payload: Any?, taskId: Int) {
        this.taskId = taskId
        this.target = target
        this.label = label
        this.extra = extra
        this.payload = payload
    }

    /**
     * Runs on the calling thread; run itself does no thread switching.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                // In branch 0, label is the URL, extra is a setting string passed to
                // APSNetworkManager.c, and payload is the body to send.
                val url = label as String
                val connectionSetting = extra as String
                val data = payload as String
                var connection: HttpsURLConnection? = null
                var outputStream: BufferedOutputStream? = null
                var inputStream: BufferedInputStream? = null
                try {
                    connection = URL(url).openConnection() as HttpsURLConnection
                    // A false result ends the task before anything is written; the finally block
                    // still runs.
                    if (!APSNetworkManager.c(connection, connectionSetting)) {
                        return
                    }
                    outputStream = BufferedOutputStream(connection.outputStream)
                    // The body is encoded with the platform default charset, not a fixed one.
                    outputStream.write(data.toByteArray(Charset.defaultCharset()))
                    outputStream.flush()
                    Log.d("APSNetworkManager", "Sending the event data: $data")
                    val responseCode = connection.responseCode
                    Log.d("APSNetworkManager", "Response code received : $responseCode")
                    // Any code but 200, including other 2xx codes such as 204, skips reading the
                    // reply; this return still passes through finally.
                    if (responseCode != 200) {
                        return
                    }
                    // Only one read of up to 1024 bytes is made, so a longer reply is logged only
                    // in part, and the whole buffer is turned into the logged string.
                    val buffer = ByteArray(1024)
                    inputStream = BufferedInputStream(connection.inputStream)
                    inputStream.read(buffer)
                    Log.d("APSNetworkManager", "Response received: " + String(buffer, Charset.defaultCharset()))
                } catch (e: RuntimeException) {
                    Log.e("APSNetworkManager", "Error in sendData: ", e)
                } catch (e: IOException) {
                    Log.e("APSNetworkManager", "Error in sendData: ", e)
                } finally {
                    // Runs on every exit path, including the early returns above, with whichever
                    // of the three objects were created; ones never opened are still null here.
                    APSNetworkManager.a(inputStream, outputStream, connection)
                }
            }

            1 -> {
                // In branch 1, target is the scheduler, label the transport context, extra the
                // callback and payload the event.
                val scheduler = target as DefaultScheduler
                val transportContext = label as TransportContext
                val callback = extra as TransportScheduleCallback
                val event = payload as EventInternal
                // The served DefaultScheduler keeps its logger, backends and guard private: they are
                // read by their field names.
                val logger = DefaultScheduler::class.java.privateField(null, "LOGGER") as Logger
                try {
                    val backend: TransportBackend? =
                        (DefaultScheduler::class.java.privateField(scheduler, "backendRegistry") as BackendRegistry)
                            .get(transportContext.backendName)
                    // An unknown backend name is reported to the callback as an
                    // IllegalArgumentException instead of being thrown.
                    if (backend == null) {
                        val message = String.format("Transport backend '%s' is not registered", transportContext.backendName)
                        logger.warning(message)
                        callback.onSchedule(IllegalArgumentException(message))
                    } else {
                        // The decorated event, not the original, is what goes into the critical
                        // section.
                        val decoratedEvent = backend.decorate(event)
                        (DefaultScheduler::class.java.privateField(scheduler, "guard") as SynchronizationGuard)
                            .runCriticalSection(t(scheduler, transportContext, decoratedEvent, 3))
                        // Success is signalled with null only after runCriticalSection has
                        // returned. Any exception from the lookup, the decoration or the guard
                        // lands in the catch and is passed to the callback instead.
                        callback.onSchedule(null)
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event " + e.message)
                    callback.onSchedule(e)
                }
            }

            // Branches 2 to 8 and branch 10 only cast the four slots and forward them. The order
            // of the casts follows each helper's parameter list, not the slot order; for example,
            // branch 3 passes extra before label.
            2 -> InMobiSdk.c(
                target as SdkInitializationListener,
                label as String,
                extra as JSONObject,
                payload as Context
            )

            3 -> IronSourceNativeAdAdapter.a(
                target as IronSourceNativeAdAdapter,
                extra as JSONObject,
                payload as NativeAdSmashListener,
                label as String
            )

            4 -> LevelPlayNativeAd.f(
                target as LevelPlayNativeAd,
                label as AdapterNativeAdData,
                extra as AdapterNativeAdViewBinder,
                payload as AdInfo
            )

            5 -> ReportsManager.a(
                target as Ref.BooleanRef,
                label as SdkInstance,
                extra as Context,
                payload as CountDownLatch
            )

            6 -> InitialisationHandler.b(
                target as SdkInstance,
                label as InitialisationHandler,
                extra as MoEngage,
                payload as Context
            )

            // payload and label are read from the same slots the FcmController constructor fills,
            // and extra is that constructor's fixed string.
            7 -> FcmController.a(
                target as Context,
                payload as FcmController,
                label as String,
                extra as String
            )

            8 -> InAppBuilderKt.a(
                target as Context,
                label as SdkInstance,
                extra as Event,
                payload as SelfHandledAvailableListener
            )

            // Branch 9 builds UpdateCampaignState with label as the campaign id, then calls a on
            // it at once.
            9 -> {
                val context = target as Context
                val sdkInstance = extra as SdkInstance
                val stateUpdateType = payload as StateUpdateType
                val campaignId = label as String
                UpdateCampaignState(context, sdkInstance, stateUpdateType, campaignId).a()
            }

            10 -> InAppController.a(
                target as LifecycleType,
                label as InAppLifeCycleListener,
                extra as InAppData,
                payload as InAppController
            )

            11 -> {
                val fragment = target as DashboardFragment
                val missions = label as CarouselMissions
                val mission1Info = extra as MissionInfo
                val mission2Info = payload as MissionInfo
                // Branch 11 does nothing if the carousel is not loaded; the same check is made
                // again below before any colors are parsed.
                if (fragment.isCarouselLoaded()) {
                    val cards = missions.carouselCards
                    // A missing binding or pager counts as page 0. The index then goes through
                    // wrapCarouselIndex before it is used to index carouselCards.
                    val currentItem = fragment.binding?.viewPager?.currentItem ?: 0
                    val number = cards[fragment.wrapCarouselIndex(currentItem)].relativeMissionByCarousel
                    // For example, if the current card's relativeMissionByCarousel is MISSION1,
                    // selectedInfo is mission1Info and otherInfo is mission2Info; any other value
                    // picks the reverse.
                    val selectedInfo =
                        if (number == CarouselMissions.MissionNumber.MISSION1) mission1Info else mission2Info
                    val otherInfo =
                        if (number == CarouselMissions.MissionNumber.MISSION1) mission2Info else mission1Info
                    if (fragment.isCarouselLoaded()) {
                        // subtitle and label hold the gradient's start and end colors.
                        // Color.parseColor throws IllegalArgumentException if either is not a
                        // color string it accepts.
                        val startColor = Color.parseColor(selectedInfo.subtitle)
                        val endColor = Color.parseColor(selectedInfo.label)
                        // Falls back to BOTTOM_TOP when the name matches no orientation
                        val orientation = GradientDrawable.Orientation.values()
                            .firstOrNull { it.name == selectedInfo.completedText }
                            ?: GradientDrawable.Orientation.BOTTOM_TOP
                        // The gradient is set on missionBackground before the side layout below is
                        // applied.
                        val drawable = GradientDrawable(orientation, intArrayOf(startColor, endColor))
                        fragment.binding?.missionBackground?.background = drawable
                        // Width is 0 when the fragment has no view yet; both trackers get the same
                        // value.
                        val width = fragment.view?.width?.toFloat() ?: 0f
                        // The side layout is chosen from selectedInfo.missionNumber rather than
                        // from number above; any value other than MISSION1 takes the else layout.
                        when (selectedInfo.missionNumber) {
                            CarouselMissions.MissionNumber.MISSION1 -> {
                                fragment.binding?.leftHighlight?.visibility = View.INVISIBLE
                                fragment.binding?.leftIcon?.visibility = View.INVISIBLE
                                fragment.binding?.leftShadow?.visibility = View.INVISIBLE
                                fragment.binding?.rightHighlight?.visibility = View.VISIBLE
                                fragment.binding?.rightIcon?.visibility = View.VISIBLE
                                fragment.binding?.rightShadow?.visibility = View.VISIBLE
                                // With MISSION1, the left tracker shows the selected mission with
                                // false and true as its first two arguments. The right tracker
                                // shows the other mission with true, plus whether chestToUnlock is
                                // null.
                                fragment.binding?.leftChestTracker?.updateChestState(
                                    false,
                                    true,
                                    selectedInfo.cardStatuses,
                                    selectedInfo.isBonusAvailable,
                                    width
                                )
                                fragment.binding?.rightChestTracker?.updateChestState(
                                    true,
                                    fragment.chestToUnlock == null,
                                    otherInfo.cardStatuses,
                                    otherInfo.isBonusAvailable,
                                    width
                                )
                                // A Z of 0 dp on the left and 1 dp on the right draws the right
                                // tracker above the left one; the else branch swaps these values.
                                fragment.binding?.leftChestTracker?.translationZ =
                                    dpToPx(fragment.requireContext(), 0.0f)
                                // A null right tracker ends run here; nothing follows in this
                                // branch, so no later step is skipped.
                                val rightChestTracker = fragment.binding?.rightChestTracker ?: return
                                rightChestTracker.translationZ = dpToPx(fragment.requireContext(), 1.0f)
                            }

                            else -> {
                                // This mirrors the MISSION1 layout: highlights, icons and shadows
                                // swap sides, and the left tracker now shows the other mission
                                // with the chestToUnlock check.
                                fragment.binding?.rightHighlight?.visibility = View.INVISIBLE
                                fragment.binding?.rightIcon?.visibility = View.INVISIBLE
                                fragment.binding?.rightShadow?.visibility = View.INVISIBLE
                                fragment.binding?.leftHighlight?.visibility = View.VISIBLE
                                fragment.binding?.leftIcon?.visibility = View.VISIBLE
                                fragment.binding?.leftShadow?.visibility = View.VISIBLE
                                fragment.binding?.leftChestTracker?.updateChestState(
                                    true,
                                    fragment.chestToUnlock == null,
                                    otherInfo.cardStatuses,
                                    otherInfo.isBonusAvailable,
                                    width
                                )
                                fragment.binding?.rightChestTracker?.updateChestState(
                                    false,
                                    true,
                                    selectedInfo.cardStatuses,
                                    selectedInfo.isBonusAvailable,
                                    width
                                )
                                // Here the left tracker gets 1 dp and the right one 0 dp, so the
                                // left tracker draws on top.
                                fragment.binding?.leftChestTracker?.translationZ =
                                    dpToPx(fragment.requireContext(), 1.0f)
                                val rightChestTracker = fragment.binding?.rightChestTracker ?: return
                                rightChestTracker.translationZ = dpToPx(fragment.requireContext(), 0.0f)
                            }
                        }
                    }
                }
            }

            else -> DashboardFragment.showCoachingLayerMission(
                target as DashboardFragment,
                label as FragmentDashboardBinding,
                extra as DashboardChestTracker,
                payload as ProgressTrackerAfterCompleteHighlightTarget.MISSION
            )
        }
    }
}
