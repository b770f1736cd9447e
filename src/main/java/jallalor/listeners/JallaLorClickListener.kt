/*
 * Handles clicks from developer-tool buttons on JallaLorActivity. Each listener carries a fixed id
 * chosen at construction, and onClick maps that id to one action. The actions work through the
 * activity's exposed state: its mAppPref preferences, mPresenter, memoryInfo, popup field and
 * scheduling. This class keeps no state of its own beyond the activity and the id. Some actions
 * schedule a timer event and then finish the activity, others flip a stored flag and relabel the
 * clicked button, and activity launches go through safeStartActivity.
 */
package jallalor.listeners

import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import com.applovin.sdk.AppLovinSdk
import com.safedk.android.utils.Logger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.mvp.domain.services.timer.model.TimeEvent
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.TreasureChestCase
import pch.apps.pchsweeps.ui.dev_tools.DevToolsCalvaRaMenuPopUp
import pch.apps.pchsweeps.ui.jallalor.JallaLorActivity
import pch.apps.pchsweeps.ui.slot_machines.SlotMachinesActivity
import timber.log.Timber

/**
 * One instance is built per button, and because id is a val, the same instance always runs the
 * same action.
 */
class JallaLorClickListener(
    val activity: JallaLorActivity,
    val id: Int)
: View.OnClickListener {
    override fun onClick(view: View?) {
        // Ids 0 to 19 select named actions; any other id, including negatives, falls through to
        // forceLowMemory, which expects the clicked view to be an AppCompatButton.
        when(id) {
            0 -> setQAServer()
            1 -> preTestChestRandom()
            2 -> emailTransactionLog()
            3 -> openSlotMachine()
            4 -> tryAlphaPlatform()
            5 -> forceRefreshAppLoadManager()
            6 -> forceRefreshCountdownProcess()
            7 -> preTestChestOptimal()
            8 -> preTestDrawingUser()
            9 -> preTestResetDatesAndPrompt()
            10 -> preTestResetPromptOnly()
            11 -> setStagingServer()
            12 -> preTestNonDrawingUser()
            13 -> setProductionServer()
            14 -> clearCache()
            15 -> forceMaintenanceMode()
            16 -> launchDeveloperTool()
            17 -> showToggleJallaLorMessage()
            18 -> togglePromotion(view)
            19 -> launchMediationDebugger()
            else -> forceLowMemory(view)
        }
    }

    /**
     * Opens the AppLovin SDK mediation debugger on the SDK instance obtained for this activity.
     */
    private fun launchMediationDebugger() {
        AppLovinSdk.getInstance(activity).showMediationDebugger()
    }

    /**
     * The three server selectors differ only in their log text and in the value passed to
     * applyOptionAndExit.
     */
    private fun setProductionServer() {
        Timber.d("Using Prod Server >>> appsupport.example/api")
        activity.applyOptionAndExit(300)
    }

    private fun setStagingServer() {
        Timber.d("Using Staging Server >>> appsupport.stg.example/api")
        activity.applyOptionAndExit(200)
    }

    private fun setQAServer() {
        Timber.d("Using QA Server>>> appsupport.qa.example/api")
        activity.applyOptionAndExit(100)
    }

    /**
     * The break-mid-tier flag is set before the exit message is shown, so it is already stored
     * whatever the user then does with the message.
     */
    private fun showToggleJallaLorMessage() {
        Timber.d("breakMidtier")
        activity.mAppPref.setBreakMidTier(true)
        activity.showExitMessage()
    }

    private fun forceMaintenanceMode() { activity.showMaintenanceDialog() }

    /**
     * Flips the stored ads flag and sets both the toast and the button label to one string: after
     * enabling ads that is dev_tools_disable_ads, and after disabling it is dev_tools_enable_ads.
     */
    private fun togglePromotion(view: View?) {
        if (activity.mAppPref.isAdsDisabled() ) {
            activity.mAppPref.setDisableAds( false )
            val message = activity.getString(R.string.dev_tools_disable_ads)
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            (view as AppCompatButton).text = message
        }
        else {
            activity.mAppPref.setDisableAds( true )
            val message = activity.getString(R.string.dev_tools_enable_ads)
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            (view as AppCompatButton).text = message
        }
    }

    /**
     * clearApplicationUserData removes all of this app's data, not only caches, and the system
     * then kills the app.
     */
    private fun clearCache() {
        val am = activity.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        am.clearApplicationUserData()
    }

    /**
     * Same toggle pattern as togglePromotion, but the new value is written both to preferences and
     * to activity.memoryInfo.forceLowMemory, so the in-memory setting matches the stored one.
     */
    private fun forceLowMemory(view: View?) {
        if (activity.mAppPref.isLowMemoryFlagEnabled()) {
            activity.mAppPref.setLowMemoryFlagEnabled(false)
            activity.memoryInfo.forceLowMemory = false
            val message = activity.getString(R.string.dev_tools_enable_low_memory_flag)
            (view as AppCompatButton).text = message
            Toast.makeText(activity, activity.getString(R.string.devtool_low_memory) + ": false",
                Toast.LENGTH_LONG).show()
        }
        else {
            activity.mAppPref.setLowMemoryFlagEnabled(true)
            activity.memoryInfo.forceLowMemory = true
            val message = activity.getString(R.string.dev_tools_disable_low_memory_flag)
            (view as AppCompatButton).text = message
            Toast.makeText(activity, activity.getString(R.string.devtool_low_memory) + ": true",
                Toast.LENGTH_LONG).show()
        }
    }

    /**
     * An existing popup is torn down first: its callback is cleared before dismiss so the old
     * instance has no callback left to invoke, and it is removed from the lifecycle composite
     * before the replacement is added.
     */
    private fun launchDeveloperTool() {
        activity.calvaRaMenuPopUp?.callback = null
        activity.calvaRaMenuPopUp?.dismiss()
        activity.calvaRaMenuPopUp?.let { activity.lifeCycleViewComposite?.removeView(it) }
        activity.calvaRaMenuPopUp = DevToolsCalvaRaMenuPopUp(activity)
        // The non-null assertion holds because the field was assigned on the line above.
        activity.addLifeCycleView(activity.calvaRaMenuPopUp!!)
        activity.calvaRaMenuPopUp?.callback = JallaLorActivity.CalvaRaOptionCallback(activity)
        activity.calvaRaMenuPopUp?.show()
    }
    /**
     * The pre-test actions hand straight to the presenter; three of them open the treasure chest,
     * differing only in the TreasureChestCase value passed.
     */
    private fun preTestResetDatesAndPrompt() {
        activity.mPresenter.openTreasureChest(TreasureChestCase.FIRST_TIME_EVER_CHEST_ANIMATION)
    }
    private fun preTestResetPromptOnly() {
        activity.mPresenter.openTreasureChest(TreasureChestCase.CHEST_ANIMATION)
    }
    private fun preTestNonDrawingUser() {
        activity.mPresenter.openTreasureChest(TreasureChestCase.RETURNING_USER_ANIMATION)
    }
    private fun preTestDrawingUser() {
        activity.mPresenter.startSpotSearch()
    }
    private fun preTestChestOptimal() { activity.mPresenter.resetTestState() }
    private fun preTestChestRandom() { activity.mPresenter.refreshSpots() }
    /**
     * The event is scheduled 5000 ms out before finish is called, so the activity is still alive
     * to register it, and the event fires after this screen has closed.
     */
    private fun forceRefreshCountdownProcess() {
        Toast.makeText(activity, "Resetting count down...few seconds left!", Toast.LENGTH_SHORT).show()
        activity.schedule(TimeEvent.UI_REFRESH, 5000L)
        activity.finish()
    }
    private fun forceRefreshAppLoadManager() {
        Toast.makeText(activity, "App load refresh will take place in 5 seconds...", Toast.LENGTH_SHORT).show()
        activity.schedule(TimeEvent.APP_LOAD_MANAGER_EXPIRED, 5000L)
        activity.finish()
    }
    private fun tryAlphaPlatform() {
        // The current state is read from the presenter but written to appPref; setupClickEvents
        // then re-reads it for the log below.
        if (activity.mPresenter.isSpotEnabled()) {
            activity.mAppPref.setPlatformAlphaEnabled(false)
            Timber.d("Alpha platform disabled!")
        }
        else {
            activity.mAppPref.setPlatformAlphaEnabled(true)
            Timber.d("Alpha platform enabled!")
        }
        activity.setupClickEvents()
        Timber.d("Platform: ${activity.mPresenter.spotCode}${activity.mPresenter.clientVersion}")
    }
    private fun openSlotMachine() {
        Timber.d("slot machine alpha...")
        safeStartActivity(activity, Intent(activity, SlotMachinesActivity::class.java))
    }

    /**
     * Sends an email-style intent whose subject takes the form "Transaction Log EST
     * yyyy-MM-ddTHH:mm:ss" and whose body is the activity's subtitle text.
     */
    private fun emailTransactionLog() {
        val subject = "Transaction Log"

        Timber.d("emailTransactionLog")
        val i = Intent(Intent.ACTION_SEND)
        i.type = "message/rfc822"

        // The zone is set on the formatter explicitly, so the timestamp is in New York time
        // whatever the device zone is.
        val timeZone = TimeZone.getTimeZone("America/New_York")
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        sdf.timeZone = timeZone
        val sdfAsString: String = "EST ${sdf.format(Date())}"

        i.putExtra(Intent.EXTRA_SUBJECT, "$subject $sdfAsString")
        val message = activity.binding.subtitleText.text
        i.putExtra(Intent.EXTRA_TEXT   , message)
        // An ActivityNotFoundException thrown by startActivity passes through safeStartActivity
        // and is logged here instead of escaping the click handler.
        try {
            safeStartActivity(activity, Intent.createChooser(i, "Send mail..."))
        } catch (ex: ActivityNotFoundException) {
            Timber.e("emailTransactionLog ${ex.message}")
        }
    }

    companion object {
        // Logs the call before starting the activity; a null intent is ignored.
        @JvmStatic
        fun safeStartActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
