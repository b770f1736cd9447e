/*
 * Packs an integer case id and up to three untyped values into one Runnable, so one class can
 * carry many different deferred calls. Both constructors fill the same four fields and differ only
 * in parameter order. run() casts the stored values to the types the chosen case expects, so
 * callers must pass matching objects or the cast throws. Case 16 builds a case-14 instance of this
 * class and hands it on inside a Job.
 */
package com.amazon.aps.ads.util.adview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.amazon.device.ads.DtbOmSdkSessionManager
import com.applovin.exoplayer2.b.g
import com.applovin.exoplayer2.c.h
import com.applovin.exoplayer2.h.m
import com.applovin.exoplayer2.h.q_2
import com.applovin.exoplayer2.m.n_2
import com.applovin.exoplayer2.v
import com.appsflyer.internal.AFa1dSDK
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose
import com.moengage.core.internal.ComplianceHelper
import com.moengage.core.internal.CoreController
import com.moengage.core.internal.LogoutHandler
import com.moengage.core.internal.data.DataTrackingHandler
import com.moengage.core.internal.data.reports.ReportsManager
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.lifecycle.ActivityLifecycleHandler
import com.moengage.core.internal.model.ActivityMetaData
import com.moengage.core.internal.model.ComplianceType
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.MoEJobParameters
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.listeners.OnLogoutCompleteListener
import com.moengage.core.model.AppStatus
import com.moengage.core.model.LogoutData
import com.moengage.inapp.internal.InAppBuilderKt
import com.moengage.inapp.internal.PushToInAppHandler
import com.moengage.inapp.internal.engine.HtmlViewEngine
import com.moengage.inapp.internal.tasks.ShowTestInApp
import com.moengage.inapp.listeners.SelfHandledAvailableListener
import com.moengage.pushbase.internal.UtilsKt
import com.moengage.pushbase.model.PushService
import com.moengage.pushbase.push.PushMessageListener
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.core.properties.SdkProperties
import com.unity3d.services.core.webview.WebView

import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.mvp.model.slot_machines.machine.PayLineDefinition
import pch.apps.pchsweeps.ui.game.ActivityClickListener
import pch.apps.pchsweeps.ui.game.SkillGameActivity
import pch.apps.pchsweeps.ui.slot_machines.SlotMachineView
import pch.apps.pchsweeps.ui.slot_machines.paylines.PayLinesAnimation
import pch.apps.pchsweeps.ui.treasure_chest.TicketHolderView

/** Runs one of several deferred callbacks, selected by [caseId]; unknown ids fall through to the last one. */
class d : Runnable {
    /**
     * Case 13 has no branch, so it goes to the else branch, as do negative ids and any id above
     * 25.
     */
    private val caseId: Int
    /**
     * In cases 8, 10 and 19 it is not an argument but the owner of the property the call goes
     * through; in case 18 it is passed last.
     */
    private val target: Any?
    private val argB: Any?
    private val argA: Any?

    constructor(caseId: Int, argA: String?, target: Any?, argB: Any?) {
        // Case 16 uses this constructor. argA is typed String? here, so a non-String argA can only
        // come in through the other constructor.
        this.caseId = caseId
        this.target = target
        this.argB = argB
        this.argA = argA
    }

    /**
     * Fields mean the same as in the first constructor; only the parameter order is target, argA,
     * argB, caseId.
     */
    constructor(target: Any?, argA: Any?, argB: Any?, caseId: Int) {
        this.caseId = caseId
        this.target = target
        this.argA = argA
        this.argB = argB
    }

    /**
     * Casts to generic types such as ValueCallback<String> and Set<String> check only the raw type
     * at runtime, which is why the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each branch casts its arguments before the call, so a mismatched value throws before
        // anything is invoked.
        when (caseId) {
            0 -> {
                ApsAdViewImpl.d(target as ApsAdViewImpl, argA as String, argB as ValueCallback<String>)
            }
            1 -> {
                DtbOmSdkSessionManager.c(target as DtbOmSdkSessionManager, argA as View, argB as FriendlyObstructionPurpose)
            }
            2 -> {
                g.a_2.f(target as g.a_2, argA as v, argB as h)
            }
            3 -> {
                com.applovin.exoplayer2.d.g.a_2.a(
                    target as com.applovin.exoplayer2.d.g.a_2,
                    argA as com.applovin.exoplayer2.d.g,
                    argB as Exception,
                )
            }
            4 -> {
                q_2.a_2.c(target as q_2.a_2, argA as q_2, argB as m)
            }
            5 -> {
                n_2.a_2.c(target as n_2.a_2, argA as v, argB as h)
            }
            6 -> {
                AFa1dSDK.d(target as AFa1dSDK, argA as Context, argB as Intent)
            }
            7 -> {
                ComplianceHelper.a(target as ComplianceHelper, argA as Context, argB as ComplianceType)
            }
            8 -> {
                (target as CoreController).c.c(argA as Context, argB as AppStatus)
            }
            9 -> {
                LogoutHandler.a(target as OnLogoutCompleteListener, argA as LogoutData, argB as LogoutHandler)
            }
            10 -> {
                (target as DataTrackingHandler).c.b(argA as Context, argB as Event)
            }
            11 -> {
                // Here and in cases 14, 18, 20, 21 and 22, argB is passed before argA, and in each
                // of these calls argA is the String.
                ReportsManager.b(target as Context, argB as MoEJobParameters, argA as String)
            }
            12 -> {
                ActivityLifecycleHandler.a(target as ActivityLifecycleHandler, argA as Activity, argB as ActivityMetaData)
            }
            14 -> {
                ShowTestInApp(target as Context, argB as SdkInstance, argA as String).b()
            }
            15 -> {
                InAppBuilderKt.c(target as Context, argA as SdkInstance, argB as SelfHandledAvailableListener)
            }
            16 -> {
                val context = target as Context
                val handler = argB as PushToInAppHandler
                val campaignId = argA as String
                // Example: d(16, ...) does not show anything itself. It builds d(14, campaignId,
                // context, handler.a) and wraps it in a Job named INAPP_SHOW_TEST_INAPP_TASK with
                // flag true, passed to handler.a.e.a. When that runs, case 14 casts handler.a to
                // SdkInstance and calls ShowTestInApp(...).b().
                handler.a.e.a(Job("INAPP_SHOW_TEST_INAPP_TASK", true, d(14, campaignId, context, handler.a)))
            }
            17 -> {
                HtmlViewEngine.b(target as HtmlViewEngine, argA as String, argB as ViewGroup)
            }
            18 -> {
                UtilsKt.a(argB as PushService, argA as String, target as Set<String>)
            }
            19 -> {
                (target as PushMessageListener).i.b(argA as Context, argB as Intent)
            }
            20 -> {
                LoadOperationState.b(target as LoadOperationState, argB as UnityAds.UnityAdsLoadError, argA as String)
            }
            21 -> {
                ShowOperationState.d(target as ShowOperationState, argB as UnityAds.UnityAdsShowError, argA as String)
            }
            22 -> {
                SdkProperties.a(
                    target as IUnityAdsInitializationListener,
                    argB as UnityAds.UnityAdsInitializationError,
                    argA as String,
                )
            }
            23 -> {
                WebView.a(target as WebView, argA as String, argB as ValueCallback<String>)
            }
            24 -> {
                val activity = target as SkillGameActivity
                // Both strings may be null here, unlike the non-null casts in the other cases.
                val xpGained = argA as String?
                val coinsGained = argB as String?
                if (xpGained != null) {
                    // The XP subtitle is written only for a non-null, non-empty value; otherwise
                    // subtitleText keeps its previous text.
                    if (xpGained.length > 0) {
                        activity.binding.subtitleText.text = activity.getString(R.string.skill_game_xp_message, xpGained)
                    }
                }
                // coinsGained is passed to the format unchecked, even when null.
                activity.binding.messageText.text = activity.getString(R.string.skill_game_coins_message, coinsGained)
                activity.binding.dialogContainer.visibility = View.VISIBLE
                activity.binding.primaryButton.setOnClickListener(ActivityClickListener(activity, 0))
                activity.binding.secondaryButton.setOnClickListener(ActivityClickListener(activity, 1))
            }
            25 -> {
                val view = target as SlotMachineView
                val payLine = argA as PayLinesAnimation
                val definition = argB as PayLineDefinition
                // The animation view joins middleLayout first, so it is already in the hierarchy
                // when bind and play run.
                view.binding.middleLayout.addView(payLine)
                payLine.bind(view.binding.reelContainer, view, definition.payLine, definition.hexValue)
                payLine.play()
            }
            else -> {
                val imageView = target as ImageView
                val bitmap = argA as Bitmap
                val holder = argB as TicketHolderView
                // The image must already hold ConstraintLayout.LayoutParams; any other params type
                // makes this cast throw.
                val params = imageView.layoutParams as ConstraintLayout.LayoutParams
                // For a holder with ticketWidth 120 and ticketHeight 80, the image becomes 120
                // wide and 80 tall.
                params.height = holder.ticketHeight
                params.width = holder.ticketWidth
                // Assigning the params back through setLayoutParams requests a new layout;
                // changing the fields alone would not trigger one.
                imageView.layoutParams = params
                imageView.setImageBitmap(bitmap)
            }
        }
    }
}
