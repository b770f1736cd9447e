/*
 * Runs the slot machine screen as the MVP view of the slot machines presenter. The presenter
 * drives it through SlotMachinesView calls, and the machine, score panel and left slider report
 * user actions back through the listener interfaces it implements. On attach it wires
 * dependencies, timer observers, sounds and listeners, then requests the page load. The machine
 * stays hidden until showSlotMachine marks it initialized and dismisses the progress dialog.
 * Popups, animations and sprites are tracked in one lifecycle composite so that pause, resume,
 * stop and destroy reach them, and each popup kind keeps one instance that is replaced on every
 * show.
 */
package pch.apps.pchsweeps.ui.slot_machines

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import com.moengage.inapp.MoEInAppHelper
import com.squareup.picasso.Picasso

import icepick.State

import java.io.File
import java.util.Calendar

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

import app.slots.ui.SlotMachineShowReelsTask

import pch.apps.libraries.ui.base.LifeCycleView
import pch.apps.libraries.ui.base.LifeCycleViewComposite
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.libraries.ui.utils.exception.SpriteNotLoadedException
import pch.apps.libraries.ui.widgets.clock_countdown.SimpleOnClockTimerListener
import pch.apps.libraries.ui.widgets.dialogs.PopupGeneric
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.libraries.utils.memory.MyMemoryInfo
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent
import pch.apps.pchsweeps.dagger.components.ActivityViewInjectorComponent
import pch.apps.pchsweeps.dagger.components.base.BaseComponent
import pch.apps.pchsweeps.databinding.SlotMachinesMainViewBinding
import pch.apps.pchsweeps.eventbus.slots_machine.SlotsMachineEvent
import pch.apps.pchsweeps.mvp.domain.services.timer.model.TimeEvent
import pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.model.AfterSpinType
import pch.apps.pchsweeps.mvp.model.slot_machines.SlotMachineBundle
import pch.apps.pchsweeps.mvp.model.slot_machines.frames.FrameDefinition
import pch.apps.pchsweeps.mvp.model.slot_machines.life_feed.LifeFeedManager
import pch.apps.pchsweeps.mvp.model.slot_machines.machine.PayLineDefinition
import pch.apps.pchsweeps.mvp.model.slot_machines.machine.ReelDefinition
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.presenter.slot_machines.SlotMachinesPresenter
import pch.apps.pchsweeps.mvp.view.SlotMachinesView
import pch.apps.pchsweeps.services.timer.EventsTimerManager
import pch.apps.pchsweeps.services.timer.TimeEventObserverImpl
import pch.apps.pchsweeps.ui.animations.widgets.common.Animation
import pch.apps.pchsweeps.ui.animations.widgets.slotswinanimation.SlotsWinAnimationDialog
import pch.apps.pchsweeps.ui.base.BaseDaggerView
import pch.apps.pchsweeps.ui.base.ComponentExposer
import pch.apps.pchsweeps.ui.ktx.viewError
import pch.apps.pchsweeps.ui.ktx.viewErrorWithOption
import pch.apps.pchsweeps.ui.slot_machines.popup.GlitchPopUp
import pch.apps.pchsweeps.ui.slot_machines.popup.InstaWinPopUp
import pch.apps.pchsweeps.ui.slot_machines.popup.TournamentExpiredPopUp
import pch.apps.pchsweeps.ui.slot_machines.popup.paytable.PayTableBaseItem
import pch.apps.pchsweeps.ui.slot_machines.score_panel.SlotMachineScorePanelView
import pch.apps.pchsweeps.ui.slot_machines.sprite.SlotMachineSprite
import pch.apps.pchsweeps.utils.PCHAppProgressDialog

import timber.log.Timber

class SlotMachineCustomView(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs), SlotMachinesView,
    ScoreAnimatorManager, SlotMachineView.AnalyticsListener, SlotMachineScorePanelView.SpinEventListener,
    LeftSliderView.LeftSliderViewEventListener, LifeCycleView {

    /**
     * Many calls read this without a guard (loadInitialData, finishWithStatus, the timer
     * observers), so it must be set before onAttachedToWindow reaches loadInitialData. The
     * lifecycle callbacks check isInitialized first.
     */
    lateinit var presenter: SlotMachinesPresenter

    /**
     * Icepick saves and restores this field with instance state. DaggerInjectorForViewGroup reads
     * and writes the key through it.
     */
    @State
    @JvmField
    var componentKey: String? = null

    /**
     * Setup and lifecycle code checks isInitialized before using it, but the soundPlayer property
     * and the sound button listener read it directly.
     */
    lateinit var mSoundPlayer: SoundPlayer
    /**
     * Shown when a timer or the countdown fires. It is dismissed through dismissProgressDialog,
     * which only acts once initialized is true.
     */
    var mPchAppProgressDialog: PCHAppProgressDialog? = null
    internal lateinit var resourceHandler: ResourceHandler
    internal lateinit var memoryInfo: MyMemoryInfo
    /**
     * Created on the first addLifeCycleView call and set back to null in onDestroy, so a later add
     * starts a fresh composite.
     */
    private var lifeCycleComposite: LifeCycleViewComposite? = null
    /**
     * Held so that a new win animation can dismiss the previous one. onStop dismisses it;
     * onDestroy only drops the reference.
     */
    var winAnimationDialog: SlotsWinAnimationDialog? = null
    /**
     * True from onSpinBegin or beginAutoSpin until onSpinComplete. isSpinning reports this flag.
     */
    private var swipeLocked: Boolean = false
    /**
     * False from attach until showSlotMachine. It gates dismissProgressDialog and the cleanup in
     * onStop, so neither acts before the machine has been shown.
     */
    private var initialized = false

    /**
     * Created and registered in onAttachedToWindow, and unregistered in onDestroy.
     */
    private var appIdExpiredObserver: TimeEventObserverImpl? = null
    private var midnightObserver: TimeEventObserverImpl? = null
    private var loadManagerObserver: TimeEventObserverImpl? = null

    /**
     * Computed once on attach, then passed to loadPage and to selectPayLine.
     */
    private var initialSpinCounter: Int = 0
    /**
     * Each popup kind has one slot. Showing a new popup first dismisses and untracks the old one,
     * so at most one of each kind is open.
     */
    private var genericPopup: PopupGeneric? = null
    private var optionPopup: PopupGeneric? = null
    private var instaWinPopUp: InstaWinPopUp? = null
    private var glitchPopUp: GlitchPopUp? = null
    private var tournamentExpiredPopUp: TournamentExpiredPopUp? = null

    /**
     * Inflated with this view as parent, so the layout's children are added to this RelativeLayout
     * at construction.
     */
    val binding: SlotMachinesMainViewBinding =
        SlotMachinesMainViewBinding.inflate(LayoutInflater.from(context), this)

    val injector = DaggerInjectorForViewGroup()

    /**
     * Casts the context on every read, so a host that is not an Activity throws
     * ClassCastException.
     */
    private val activity: Activity
        get() = context as Activity

    /**
     * The hosting context must also implement EventsTimerManager. The three time observers are
     * registered and unregistered through it.
     */
    private val eventsTimerManager: EventsTimerManager
        get() = context as EventsTimerManager

    /**
     * A new listener is built on each read. The win animation dialog uses it to restart the
     * session when it is dismissed.
     */
    private val listener: DialogInterface.OnDismissListener
        get() = DialogInterface.OnDismissListener { this.startSession() }

    /**
     * Built anew on each read for setTimer. When the life feed countdown ends, the progress dialog
     * is shown and the presenter is told the tournament closed.
     */
    private val simpleOnClockTimerListener: SimpleOnClockTimerListener
        get() = object : SimpleOnClockTimerListener() {
            override fun onTimerFinished() {
                mPchAppProgressDialog?.show()
                presenter.onTournamentClosed()
            }
        }

    /**
     * Replaces the single generic popup: the old one is dismissed and removed from the lifecycle
     * composite before a new error popup is built, tracked and shown. showSpinError shares this
     * slot.
     */
    override fun showErrorDialog(messageId: Int) {
        genericPopup?.also {
            it.dismiss()
            removeLifeCycleView(it)
            genericPopup = null
        }
        genericPopup = viewError(resourceHandler, messageId).popup
        addLifeCycleView(genericPopup)
        genericPopup?.show()
    }

    override fun setTimer(milliseconds: Long) {
        // Each call passes a freshly built countdown-finished listener from
        // simpleOnClockTimerListener.
        binding.leftSlider.binding.lifeFeedView.startCountdown(milliseconds, simpleOnClockTimerListener)
    }

    inner class DaggerInjectorForViewGroup :
        BaseDaggerView<SlotMachinesView, SlotMachineCustomView, ActivityViewInjectorComponent, ActivityInjectorComponent>() {

        val injectorContext: Context = this@SlotMachineCustomView.context
        val injectedView: SlotMachineCustomView = this@SlotMachineCustomView

        override fun getPresenter(): Presenter<SlotMachinesView> {
            return this@SlotMachineCustomView.presenter
        }

        override fun getComponentKey(): String? {
            return this@SlotMachineCustomView.componentKey
        }

        override fun setComponentKey(componentKey: String?) {
            this@SlotMachineCustomView.componentKey = componentKey
        }

        override fun getContext(): Context {
            return injectorContext
        }

        override fun getMvpView(): SlotMachinesView {
            return injectedView
        }

        override fun buildViewComponent(parentComponent: BaseComponent): ActivityViewInjectorComponent {
            // The parent must be an ActivityInjectorComponent; any other component fails the cast.
            return (parentComponent as ActivityInjectorComponent).getActivityViewInjector()
        }

        override fun injectComponent(
            component: ActivityViewInjectorComponent,
            view: SlotMachineCustomView
        ) {
            // Injects the outer view instance directly rather than the view argument.
            component.injectSlotMachineCustomView(this@SlotMachineCustomView)
        }
    }

    override fun onSliderClosed() {
        // Closing the slider finishes with OK, which finishWithStatus may turn into the relaunch
        // code. Going back finishes with the cancel code.
        finishWithStatus(getOkStatusCode())
    }

    override fun onSliderBack() {
        finishWithStatus(getCancelStatusCode())
    }

    /**
     * Updates the pause screen, the round tracker and the life feed round labels. The tracker and
     * label get roundNumber minus one, so round 3 shows 2. The pause screen and tracker are only
     * touched when gameInfoView is initialized; otherwise a warning is logged. The life feed
     * labels are set either way.
     */
    override fun setSweepEntryState(
        dailyTokensEarned: Int,
        todaysNightlyPrize: Int,
        drawnPendingEntries: Int,
        lifetimeCumulativeEntries: Int,
        todaysDrawingPrize: String,
        roundNumber: Int,
        showSweepEntry: SlotMachinesView.SweepEntryState
    ) {
        val leftSlider = binding.leftSlider
        val firstUncompletedRound = roundNumber - 1
        val sliderBinding = leftSlider.binding
        val gameInfoView = sliderBinding.gameInfoView
        val tokensText = StringUtils.formatNumber(dailyTokensEarned.toLong())
        val prizeText = StringUtils.formatNumber(todaysNightlyPrize.toLong())
        if (!gameInfoView.isInitialized) {
            Timber.w("Trying to call showPauseScreen() without initializing first!")
        } else {
            val gameInfoBinding = gameInfoView.binding
            gameInfoBinding.roundInfo.visibility = View.VISIBLE
            val roundInfoView = gameInfoBinding.roundInfo
            roundInfoView.showPauseScreen(
                drawnPendingEntries,
                lifetimeCumulativeEntries,
                tokensText,
                prizeText,
                todaysDrawingPrize
            )
            val roundInfoBinding = roundInfoView.binding
            // Set before the overlay state and before notifyDataSetChanged, so the redrawn tracker
            // uses the new round.
            roundInfoBinding.gameTracker.setFirstUncompletedRound(firstUncompletedRound)
            val gameTracker = roundInfoBinding.gameTracker
            gameTracker.sweepEntryOverlay.applyEntryState(showSweepEntry)
            // A null adapter skips the redraw.
            gameTracker.adapter?.notifyDataSetChanged()
        }
        val lifeFeedBinding = sliderBinding.lifeFeedView.binding
        lifeFeedBinding.roundNumberText.text = firstUncompletedRound.toString()
        // The total is written as a fixed 7, not taken from any argument.
        lifeFeedBinding.totalRoundsText.text = 7.toString()
    }

    /**
     * Used on attach, on resume and when the win animation dialog is dismissed. It marks sound
     * active, then has the presenter refresh the balance and call exitGame. Each part is skipped
     * while its lateinit field is unset.
     */
    fun startSession() {
        if (this::mSoundPlayer.isInitialized) mSoundPlayer.setAppActive(true)

        if (this::presenter.isInitialized) {
            presenter.apply {
                refreshBalance()
                exitGame()
            }
        }
    }

    override fun registerAnimation(animation: Animation) {
        addLifeCycleView(animation)
    }

    /**
     * Does nothing for a null or empty image list. Under low memory the sprite gets no source and
     * no delay map; the heap state is logged and a garbage collection is requested.
     */
    fun setupSprite(sprite: SlotMachineSprite, nameSprite: String, imageNames: ArrayList<String>?, animDelayData: IntArray) {
        if (imageNames != null && imageNames.isNotEmpty()) {
            // The name is set before the low-memory check, so it is set even when loading is
            // skipped, and it also tags the error log.
            sprite.setSpriteName(nameSprite)
            if (!memoryInfo.isLowMemory()) {
                sprite.setUpSource(imageNames)
                // delay data holds (frame, delay) pairs
                val animDelayMap = SparseArray<Long>()
                // An odd-length array leaves the map empty, but the empty map is still set.
                // Example: [0, 100, 5, 250] maps frame 0 to 100 and frame 5 to 250.
                if (animDelayData.size % 2 == 0) {
                    var i = 0
                    while (i < animDelayData.size) {
                        animDelayMap.put(animDelayData[i], animDelayData[i + 1].toLong())
                        i += 2
                    }
                }
                sprite.setDelayMap(animDelayMap)
            } else {
                Timber.tag(nameSprite)
                    .e("Error: Running on low memory -> Total Heap Size: ${memoryInfo.getTotalHeapSizeMb()} Mb, Free Memory: ${memoryInfo.getFreeMemoryPercent()}%")
                System.gc()
            }
        }
    }

    /**
     * Queued with post, so the reel setup task runs later on the UI thread rather than inside this
     * call. This view and all the machine data are handed to it.
     */
    override fun setupMachine(
        spriteSheetPath: String,
        reelDefinitions: List<ReelDefinition>,
        hmFrameDefinitions: HashMap<String, FrameDefinition>,
        imageNames: List<String>,
        darkColor: String,
        mediumColor: String,
        lightColor: String,
        payTable: List<PayTableBaseItem>
    ) {
        binding.machineView.post(
            SlotMachineShowReelsTask(
                this,
                spriteSheetPath,
                reelDefinitions,
                hmFrameDefinitions,
                imageNames,
                darkColor,
                mediumColor,
                lightColor,
                payTable
            )
        )
    }

    /**
     * Marks the machine initialized first, so the dismissProgressDialog call at the end takes
     * effect. Each sprite is started on its own: one that fails to load is logged and stays
     * invisible, without stopping the other sprite or the machine from showing.
     */
    override fun showSlotMachine() {
        initialized = true
        binding.leftSlider.binding.gameInfoView.visibility = View.VISIBLE
        val slotMachineView = binding.machineView
        val machineBinding = slotMachineView.binding
        try {
            machineBinding.topSprite.start()
            machineBinding.topSprite.visibility = View.VISIBLE
        } catch (e: SpriteNotLoadedException) {
            Timber.tag(machineBinding.topSprite.getSpriteName()).e(e.message)
        }
        try {
            machineBinding.bottomSprite.start()
            machineBinding.bottomSprite.visibility = View.VISIBLE
        } catch (e: SpriteNotLoadedException) {
            Timber.tag(machineBinding.bottomSprite.getSpriteName()).e(e.message)
        }
        slotMachineView.visibility = View.VISIBLE
        dismissProgressDialog()
    }

    /**
     * Any caller before showSlotMachine, such as setLifeFeed or ReelsLayoutListener, gets a no-op.
     */
    override fun dismissProgressDialog() {
        if (initialized) mPchAppProgressDialog?.dismiss()
    }

    /**
     * A positive alpha shows the overlay at that alpha and disables the pause button. Zero or less
     * hides the overlay and re-enables the button. Example: 0.4 makes the overlay visible at 0.4
     * with the button disabled.
     */
    override fun setBlackMaskAlpha(alpha: Float) {
        if (alpha > 0) {
            if (binding.overlay.visibility == View.GONE) {
                binding.overlay.visibility = View.VISIBLE
            }
            binding.overlay.alpha = alpha
            binding.leftButton.isEnabled = false
        } else {
            if (binding.overlay.visibility == View.VISIBLE) {
                binding.overlay.visibility = View.GONE
            }
            binding.overlay.alpha = 0f
            binding.leftButton.isEnabled = true
        }
    }

    /**
     * Reports the result code to the hosting context, which must implement SlotMachineControls. An
     * OK code becomes the relaunch code when the presenter says the tournament is done; other
     * codes pass through unchanged.
     */
    override fun finishWithStatus(statusCode: Int) {
        var code = statusCode
        if (statusCode == getOkStatusCode() && presenter
                .getTournamentStatus() == SlotMachinesView.TournamentStatus.TOURNAMENT_DONE
        ) {
            code = getRelaunchTournamentCode()
        }
        (context as SlotMachineControls).onScoreUpdated(code)
    }

    override fun setReels(
        machineValues: List<ReelDefinition>?,
        payLines: List<Int>?,
        reelCount: Int,
        spriteIconName: String?,
        instaWinIconUrl: String?
    ) {
        // In every branch, null reel values and pay lines are passed on as empty lists.
        binding.machineView.binding.reelContainer.apply {
            // With no icon name the insta-win is shown at once. Otherwise the icon is loaded first,
            // unless it is already present.
            if (spriteIconName.isNullOrEmpty()) {
                showInstaWin(machineValues.orEmpty(), payLines.orEmpty(), reelCount)
            } else {
                this.spriteIconName = spriteIconName
                hasInstaWinIcon = true
                if (instaWinIcon == null) {
                    val instaWinSpriteTarget = getTargetForInstaWinSprite(machineValues.orEmpty(), payLines.orEmpty(), reelCount)
                    // Kept in the view's tag because Picasso holds targets weakly. Without a
                    // strong reference the target could be collected before the icon arrives.
                    tag = instaWinSpriteTarget
                    Picasso.get().load(instaWinIconUrl).into(instaWinSpriteTarget)
                } else {
                    Timber.d("InstaWin icon already loaded!")
                    showInstaWin(machineValues.orEmpty(), payLines.orEmpty(), reelCount)
                }
            }
        }
    }

    override fun setRulesAndFactsUrls(rulesUrl: String, factsUrl: String) {
        val scorePanel = binding.machineView.binding.scorePanel
        scorePanel.rulesUrl = rulesUrl
        scorePanel.factsUrl = factsUrl
    }

    /**
     * Replaces any running win animation. The old dialog is dismissed and untracked, then a new
     * one is shown with the dismiss listener that restarts the session.
     */
    override fun showWinAnimation(winAmount: Int) {
        winAnimationDialog?.also { dialog ->
            dialog.dismissDialog(true)
            removeLifeCycleView(winAnimationDialog)
        }

        winAnimationDialog =
            SlotsWinAnimationDialog(activity, listener, mSoundPlayer, winAmount)
        winAnimationDialog?.showDialog()
        addLifeCycleView(winAnimationDialog)
    }

    /**
     * The score given to the score animator is the presenter's bet amount.
     */
    override fun getScore(): Int? = presenter.getBetAmount()

    override fun getDrawableId(name: String): Int? = resourceHandler.getDrawableId(name)

    /**
     * Follows the same replace-then-show pattern as the other popups. afterSpinLogic becomes the
     * popup's cancel action and may be null.
     */
    override fun showGlitchPopUp(
        glitchAmount: Int,
        afterSpinLogic: (() -> Any?)?
    ) {
        glitchPopUp?.also {
            it.dismiss()
            removeLifeCycleView(glitchPopUp)
            glitchPopUp = null
        }
        glitchPopUp = GlitchPopUp(context, StringUtils.formatNumber(glitchAmount.toLong()))
        addLifeCycleView(glitchPopUp)
        glitchPopUp?.onCancel = afterSpinLogic
        glitchPopUp?.show()
    }

    /**
     * optionPopup is a slot separate from genericPopup, so an error popup and an action dialog can
     * be open at the same time. The callback and label go to the popup builder.
     */
    override fun showActionDialog(
        msgId: Int,
        optionLabel: String,
        callback: () -> Unit
    ) {
        optionPopup?.also {
            it.dismiss()
            removeLifeCycleView(it)
            optionPopup = null
        }
        optionPopup = viewErrorWithOption(resourceHandler, msgId, optionLabel, callback).popup
        addLifeCycleView(optionPopup)
        optionPopup?.show()
    }

    override fun showInstaWinPopUp(
        instaWinAmount: Int,
        userName: String,
        callBack: () -> Any?
    ) {
        instaWinPopUp?.also {
            it.dismiss()
            removeLifeCycleView(it)
            instaWinPopUp = null
        }
        // The amount is shown as a dollar sign, the formatted number and an exclamation mark.
        instaWinPopUp = InstaWinPopUp(
            context, "\$" + StringUtils.formatNumber(instaWinAmount.toLong()) + "!",
            userName
        )
        addLifeCycleView(instaWinPopUp)
        // callBack runs when the popup is cancelled.
        instaWinPopUp?.onCancel = callBack
        instaWinPopUp?.show()
    }

    override fun showTournamentExpiredPopUp(callBack: () -> Any?) {
        tournamentExpiredPopUp?.also {
            it.dismiss()
            removeLifeCycleView(it)
            tournamentExpiredPopUp = null
        }
        tournamentExpiredPopUp = TournamentExpiredPopUp(context)
        addLifeCycleView(tournamentExpiredPopUp)
        // The callback runs as the popup's cancel action.
        tournamentExpiredPopUp?.onCancel = callBack
        tournamentExpiredPopUp?.show()
    }

    override fun refreshScore() {
        binding.leftSlider.refreshScore()
    }

    /**
     * Side effect: when the presenter has no pay lines, the machine's score display is reset to 0
     * before the empty list is returned.
     */
    override fun getPayLines(): List<PayLineDefinition> =
        presenter.payLines
        .also {
            if (it.isEmpty()) {
                binding.machineView.updateScoreDisplay(0)
            }
        }

    override fun setInitialSpinCounterAndScore(spinCounter: Int, score: Int) {
        val scorePanel = binding.machineView.binding.scorePanel

        scorePanel.apply {
            setInitialSpinCounter(spinCounter)
            setInitialScore(score)
        }

    }

    /**
     * Only forwards the listener; the presenter decides when it runs.
     */
    override fun onAfterSpin(function: (AfterSpinType) -> Unit) {
        presenter.setAfterSpinListener(function)
    }

    // An auto spin run closes the slider and keeps it locked for every spin of the run; stopping
    // the run cuts the last spin's pay lines short.
    override fun prepareAutoSpin() {
        binding.leftSlider.closeMenu()
        binding.leftSlider.setSwipeEnable(false)
    }

    /**
     * Locks swiping like onSpinBegin but leaves the buttons alone. Only onSpinComplete lifts the
     * lock.
     */
    override fun beginAutoSpin() {
        swipeLocked = true
        binding.leftSlider.setSwipeEnable(false)
    }

    /**
     * Does not clear swipeLocked; that waits for onSpinComplete.
     */
    override fun stopAutoSpin() {
        stopPayLinesAnimation()
    }

    // The auto spin run is logged as activated when it starts and as deactivated when it stops.
    override fun trackAutoSpinStarted() {
        presenter.startSpin()
    }

    override fun trackAutoSpinStopped() {
        presenter.showLoading()
    }

    /**
     * Reports the swipe lock flag rather than querying the reels.
     */
    override fun isSpinning(): Boolean = swipeLocked

    override fun onScoreAnimationStart() {
        presenter.onScoreAnimationStart()
    }

    /**
     * A null view is ignored, as is any call made before a composite exists.
     */
    fun removeLifeCycleView(lifeCycleView: LifeCycleView?) {
        lifeCycleView?.also { lifeCycleComposite?.removeView(it) }
    }

    /**
     * Creates the composite lazily. A null view still creates it but adds nothing.
     */
    fun addLifeCycleView(lifeCycleView: LifeCycleView?) {
        if (lifeCycleComposite == null)
            lifeCycleComposite = LifeCycleViewComposite()

        lifeCycleView?.also { lifeCycleComposite!!.addView(it) }
    }

    /**
     * Loads the background, frame and header images from file paths, skipping empty paths. It then
     * hands the blur animation files to the machine view and sets up the left and right sprites
     * with their delay data.
     */
    override fun loadMachine(
        slotMachineBundle: SlotMachineBundle,
        leftAnimDelayData: IntArray,
        rightAnimDelayData: IntArray
    ) {
        val backStaticFileName = slotMachineBundle.bgStatic
        loadImageFile(binding.machineView.getIvMachineBg(), backStaticFileName)

        val slotFrameFileName = slotMachineBundle.slotFrameDir
        val slotMachineView = binding.machineView
        loadImageFile(slotMachineView.getIvMachineFrame(), slotFrameFileName)

        val logoAssetFileName = slotMachineBundle.promoHeader
        loadImageFile(slotMachineView.getIvSlotHeader(), logoAssetFileName)

        slotMachineView.setReelBlurResources(slotMachineBundle.blurAnimFilePaths)

        setupSprite(slotMachineView.getLeftSprite(), "SLOTS_LEFT_SPRITE", slotMachineBundle.leftAnimFilePaths, leftAnimDelayData)

        setupSprite(slotMachineView.getRightSprite(), "SLOTS_RIGHT_SPRITE", slotMachineBundle.rightAnimFilePaths, rightAnimDelayData)
    }

    /**
     * Hides the pause button, shows the right button and locks the slider while the reels spin.
     * onSpinComplete undoes each of these steps.
     */
    override fun onSpinBegin() {
        binding.leftButton.visibility = View.GONE
        binding.rightButton.visibility = View.VISIBLE
        swipeLocked = true
        binding.leftSlider.setSwipeEnable(false)
    }

    override fun onSpinComplete() {
        binding.leftButton.visibility = View.VISIBLE
        binding.rightButton.visibility = View.GONE
        swipeLocked = false
        binding.leftSlider.setSwipeEnable(true)
    }

    override fun stopLifeFeedUpdates() {
        val leftSlider = binding.leftSlider
        val sliderHandler = leftSlider.handler
        // The handler is null while the slider is not attached, and then nothing is removed.
        if (sliderHandler != null) {
            leftSlider.pendingAction?.let { sliderHandler.removeCallbacks(it) }
        }
    }

    override fun stopPayLinesAnimation() {
        val slotMachineView = binding.machineView
        val payLinesAnimation = slotMachineView.payLinesAnimation
        // The pay line flag is cleared only when an animation exists.
        if (payLinesAnimation != null) {
            payLinesAnimation.stop()
            slotMachineView.binding.reelContainer.isShowingPayLines = false
        }
    }

    override fun getNextRemainingSpinNumber(): Int {
        return presenter.getRemainingSpinNumber()
    }

    /**
     * Dismisses the progress dialog, which is a no-op before showSlotMachine. It then starts the
     * three feed items staggered by the feed's duration, each running for duration times maxItems,
     * and schedules the slider to hide. Example: duration 4000 and maxItems 5 start the items
     * 4000, 8000 and 12000 ms from now, each for 20000.
     */
    override fun setLifeFeed(lifeFeedManager: LifeFeedManager) {
        dismissProgressDialog()
        val lifeFeedView = binding.leftSlider.binding.lifeFeedView
        val now = Calendar.getInstance()
        val lifeFeedBinding = lifeFeedView.binding
        val firstItem = lifeFeedBinding.firstScoreItem
        val nowMillis = now.timeInMillis
        val interval = lifeFeedView.duration
        // each feed item starts one interval after the previous one
        val firstCalendar = Calendar.getInstance()
        firstCalendar.timeInMillis = nowMillis + interval * 1
        val firstTime = firstCalendar.time
        // Converted to Long before multiplying, so the product is computed in Long.
        val duration = interval.toLong() * lifeFeedView.maxItems
        firstItem.startFeed(lifeFeedManager, firstTime, duration)
        val secondMillis = now.timeInMillis + interval * 2
        val secondCalendar = Calendar.getInstance()
        secondCalendar.timeInMillis = secondMillis
        val secondTime = secondCalendar.time
        lifeFeedBinding.secondScoreItem.startFeed(lifeFeedManager, secondTime, duration)
        val thirdMillis = now.timeInMillis + interval * 3
        val thirdCalendar = Calendar.getInstance()
        thirdCalendar.timeInMillis = thirdMillis
        val thirdTime = thirdCalendar.time
        lifeFeedBinding.thirdScoreItem.startFeed(lifeFeedManager, thirdTime, duration)
        binding.leftSlider.scheduleAutoHide()
    }

    override fun setGameInfoIcons(icons: List<String>) {
        binding.leftSlider.setGameInfoIcons(icons)
    }

    override fun getCancelStatusCode(): Int {
        return Activity.RESULT_CANCELED
    }

    fun getOkStatusCode(): Int {
        return Activity.RESULT_OK
    }

    fun getRelaunchTournamentCode(): Int {
        // finishWithStatus returns this in place of OK when the tournament is done.
        return 12
    }

    override fun onStart() {}

    /**
     * Does all setup when attached and is skipped in the layout editor. The injector is attached
     * first, because the rest reads presenter, resourceHandler and memoryInfo. startSession runs
     * last, after the page load has been requested.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            injector.attachView(this, (context as ComponentExposer).getComponentKey())

            // App ID expiry refreshes without a reload by reselecting the pay line. Midnight
            // reopens pay line selection and reloads. Load manager expiry reloads.
            appIdExpiredObserver = TimeEventObserverImpl(TimeEvent.APP_ID_EXPIRED, "Slot Machine Activity") {
                refreshAppIdStatus(false)
            }
            midnightObserver = TimeEventObserverImpl(TimeEvent.MIDNIGHT, "Slot Machine Activity") {
                presenter.showPayLineSelection()
                refreshAppIdStatus(true)
            }
            loadManagerObserver = TimeEventObserverImpl(TimeEvent.APP_LOAD_MANAGER_EXPIRED, "Slot Machine Activity") {
                refreshAppIdStatus(true)
            }

            // Registered on the hosting context; onDestroy unregisters these same three objects.
            eventsTimerManager.apply {
                appIdExpiredObserver?.let { registerObserver(it) }
                midnightObserver?.let { registerObserver(it) }
                loadManagerObserver?.let { registerObserver(it) }
            }

            // Integer division truncates at each step. With a resource value of 2, 3600 / 2 / 1000
            // gives 1, which is added to the pause counter value.
            val animationTimeTotalSeconds = 3600 / resources.getInteger(R.integer.spinActionInternalSpinAnimTime) / 1000
            initialSpinCounter = resources.getInteger(R.integer.internalPauseCounterVal) + animationTimeTotalSeconds

            // Reset so that dismissProgressDialog and the onStop cleanup stay inert until
            // showSlotMachine runs for this attach.
            initialized = false

            (context as AppCompatActivity).supportActionBar?.hide()
            Timber.d("SlotMachinesActivity onCreate")

            if (this::mSoundPlayer.isInitialized) mSoundPlayer.setAppActive(true)

            val slotMachineView = binding.machineView
            if (this::mSoundPlayer.isInitialized) {
                // Machine sounds are loaded here and unloaded in onStop.
                mSoundPlayer.load(slotMachineView.soundResourceList)
            }

            // Hidden until showSlotMachine starts the sprites and reveals the machine.
            slotMachineView.visibility = View.INVISIBLE
            val machineBinding = slotMachineView.binding
            machineBinding.topSprite.visibility = View.INVISIBLE
            machineBinding.bottomSprite.visibility = View.INVISIBLE

            if (this::mSoundPlayer.isInitialized) {
                val player = mSoundPlayer
                // Toggles the player, then mutes or unmutes the machine sounds to match. The
                // button image uses level 0 when sound is enabled and 1 when it is disabled.
                val soundButtonListener = object : SlotMachineScorePanelView.SoundButtonListener {
                    override fun onSoundButtonAction() {
                        mSoundPlayer.toggle()
                        if (mSoundPlayer.isEnabled) {
                            mSoundPlayer.unmute(binding.machineView.soundResourceList)
                        } else {
                            mSoundPlayer.mute(binding.machineView.soundResourceList)
                        }
                    }
                }
                machineBinding.reelContainer.soundPlayer = player
                val scorePanel = machineBinding.scorePanel
                scorePanel.soundPlayer = player
                scorePanel.soundButtonListener = soundButtonListener
                scorePanel.binding.h.setImageLevel(if (player.isEnabled) 0 else 1)
                slotMachineView.soundPlayer = player
            }

            slotMachineView.apply {
                // A spin request goes to presenter.spin, and the start of a spin resumes the game.
                setSpinActionListener(object : SlotMachineScorePanelView.SpinActionListener {
                    override fun onSpinRequested() {
                        presenter.spin()
                    }

                    override fun onSpinStarted() {
                        presenter.resumeGame()
                    }
                })
                setScoreAnimatorManager(this@SlotMachineCustomView)
                setAnalyticsManager(this@SlotMachineCustomView)
                setMemoryInfo(memoryInfo)
            }

            val leftSlider = binding.leftSlider
            if (this::mSoundPlayer.isInitialized) {
                mSoundPlayer.load(leftSlider.getSoundResourceList())
            }

            // Requests the page load without a refresh token, before the sprites are tracked and
            // the listeners are set.
            loadInitialData(false)
            // Tracked so that lifecycle events reach both sprites.
            addLifeCycleView(slotMachineView.getRightSprite())
            addLifeCycleView(slotMachineView.getLeftSprite())
            binding.label.movementMethod = ScrollingMovementMethod()
            // The pause button pulls the slider out, and pushes it back in when it is out (the game resumes).
            binding.leftButton.setOnClickListener {
                if (leftSlider.binding.sideMenu.isMenuOpen) leftSlider.binding.sideMenu.c() else leftSlider.openSweepMenu()
            }
            slotMachineView.setSpinEventListener(this@SlotMachineCustomView)
            leftSlider.setLeftSliderViewEventListener(this@SlotMachineCustomView)
            leftSlider.initialize()

            startSession()

            Timber.d("MoEngage InApp - showInApp(...)")
            // Asks the MoEngage in-app helper to show any in-app message for this context.
            MoEInAppHelper.getInstance().showInApp(context)
        }
    }

    /**
     * Shows the progress dialog and stops the three life feed timers. It then either reloads the
     * page with a refresh token or only reselects the pay line with initialSpinCounter.
     */
    fun refreshAppIdStatus(shouldReloadBoard: Boolean) {
        mPchAppProgressDialog?.show()
        Timber
            .tag("APPID_MONITOR")
            .d("SlotsHomePageFragment catched appID checkup... calling initData to refresh the status")
        val lifeFeedBinding = binding.leftSlider.binding.lifeFeedView.binding
        val firstItem = lifeFeedBinding.firstScoreItem
        // The three item timers are stopped only when the first item is bound.
        if (firstItem != null) {
            firstItem.stopTimer()
            lifeFeedBinding.secondScoreItem.stopTimer()
            lifeFeedBinding.thirdScoreItem.stopTimer()
        }
        if (shouldReloadBoard) loadInitialData(true)
        else presenter.selectPayLine(initialSpinCounter)
    }

    /**
     * Sends the masked screen size to the presenter as a constant name, for example
     * SCREENLAYOUT_SIZE_LARGE. Any other value, including undefined, maps to
     * SCREENLAYOUT_SIZE_UNDEFINED.
     */
    fun loadInitialData(hasRefreshToken: Boolean) {
        val screenSizeValue = when (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) {
            Configuration.SCREENLAYOUT_SIZE_SMALL -> "SCREENLAYOUT_SIZE_SMALL"
            Configuration.SCREENLAYOUT_SIZE_NORMAL -> "SCREENLAYOUT_SIZE_NORMAL"
            Configuration.SCREENLAYOUT_SIZE_LARGE -> "SCREENLAYOUT_SIZE_LARGE"
            Configuration.SCREENLAYOUT_SIZE_XLARGE -> "SCREENLAYOUT_SIZE_XLARGE"
            else -> "SCREENLAYOUT_SIZE_UNDEFINED"
        }
        presenter.loadPage(initialSpinCounter, screenSizeValue, hasRefreshToken)
    }

    override fun onWinRecorded() {
        // A recorded win is forwarded to the presenter as a spin press.
        presenter.onSpinPressed()
    }

    /**
     * Tears down in order. It drops the win dialog reference, destroys the progress dialog, and
     * clears the slider's views, timers and pending action. It then unregisters the timer
     * observers, destroys the presenter if set, destroys and clears the lifecycle composite, and
     * drops every popup reference.
     */
    override fun onDestroy() {
        Timber.d("onDestroy")
        Timber.d("onDestroy")
        if (winAnimationDialog != null) {
            winAnimationDialog = null
        }
        mPchAppProgressDialog?.destroy()
        val leftSlider: LeftSliderView? = binding.leftSlider
        if (leftSlider != null) {
            val sliderBinding = leftSlider.binding
            sliderBinding.gameInfoView.removeAllViews()
            sliderBinding.frameLayout.removeAllViews()
            val lifeFeedView = sliderBinding.lifeFeedView
            lifeFeedView.binding.countdownClock?.stop()
            val lifeFeedBinding = lifeFeedView.binding
            val firstItem = lifeFeedBinding.firstScoreItem
            if (firstItem != null) {
                firstItem.stopTimer()
                lifeFeedBinding.secondScoreItem.stopTimer()
                lifeFeedBinding.thirdScoreItem.stopTimer()
            }
            lifeFeedView.removeAllViews()
            val sliderHandler = leftSlider.handler
            if (sliderHandler != null) {
                leftSlider.pendingAction?.let { sliderHandler.removeCallbacks(it) }
            }
        }
        eventsTimerManager.apply {
            appIdExpiredObserver?.let { unregisterObserver(it) }
            midnightObserver?.let { unregisterObserver(it) }
            loadManagerObserver?.let { unregisterObserver(it) }
        }
        if (this::presenter.isInitialized) {
            presenter.destroy()
        }
        lifeCycleComposite?.apply {
            onDestroy()
            clearViews()
        }
        lifeCycleComposite = null
        genericPopup = null
        optionPopup = null
        instaWinPopUp = null
        glitchPopUp = null
        tournamentExpiredPopUp = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Ends the injector's link to this view, which onAttachedToWindow set up.
        injector.detachView()
    }

    override fun onResume() {
        // The composite resumes first, then the session restarts.
        lifeCycleComposite?.onResume()
        startSession()
    }

    /**
     * Pauses tracked views, marks sound inactive, destroys the presenter when it is set and stops
     * the countdown clock.
     */
    override fun onPause() {
        lifeCycleComposite?.onPause()
        if (this::mSoundPlayer.isInitialized) {
            mSoundPlayer.setAppActive(false)
        }
        if (this::presenter.isInitialized) {
            presenter.destroy()
        }
        val leftSlider: LeftSliderView? = binding.leftSlider
        if (leftSlider != null) {
            leftSlider.binding.lifeFeedView.binding.countdownClock.stop()
        }
    }

    override fun onStop() {
        Timber.d("onStop!!")
        lifeCycleComposite?.onStop()
        // Runs only once the machine has been shown. It dismisses the win dialog, stops and
        // unloads sounds, and reports a null score to the hosting context.
        if (initialized) {
            winAnimationDialog?.dismissDialog(true)
            if (this::mSoundPlayer.isInitialized) {
                mSoundPlayer.apply {
                    stop(binding.machineView.soundResourceList)
                    unload(binding.machineView.soundResourceList)
                    unload(binding.leftSlider.getSoundResourceList())
                }
            }
            (context as SlotMachineControls).onScoreUpdated(null)
        }
    }

    override fun getUserFirstName(): String {
        return presenter.userFirstName
    }

    override fun onScoreSheetOpened() {
        presenter.onScoreSheetOpened()
    }

    override fun startScoreAnimation() {
        binding.leftSlider.apply {
            // If the slider menu is open (any state other than STATE_0), the game info is hidden
            // and reset before the menu closes. menuState is read from the companion, so it is
            // shared across instances.
            if (LeftSliderView.menuState != LeftSliderView.OpenMenuStates.STATE_0.value) {
                binding.gameInfoView.hideInfo()
                binding.gameInfoView.resetInfo()
            }
            closeMenu()
        }
    }

    /**
     * Reading this before injection throws, because mSoundPlayer is lateinit.
     */
    override val soundPlayer: SoundPlayer
        get() = mSoundPlayer

    /**
     * Performs the same pause screen update as setSweepEntryState but leaves out the tracker and
     * the life feed labels. The argument order differs from that method.
     */
    override fun showPauseScreen(
        todaysDrawingPrize: String,
        dailyTokensEarned: Int,
        todaysNightlyPrize: Int,
        drawnPendingEntries: Int,
        lifetimeCumulativeEntries: Int
    ) {
        val gameInfoView = binding.leftSlider.binding.gameInfoView
        val tokensText = StringUtils.formatNumber(dailyTokensEarned.toLong())
        val prizeText = StringUtils.formatNumber(todaysNightlyPrize.toLong())
        if (!gameInfoView.isInitialized) {
            Timber.w("Trying to call showPauseScreen() without initializing first!")
        } else {
            val gameInfoBinding = gameInfoView.binding
            gameInfoBinding.roundInfo.visibility = View.VISIBLE
            gameInfoBinding.roundInfo.showPauseScreen(
                drawnPendingEntries,
                lifetimeCumulativeEntries,
                tokensText,
                prizeText,
                todaysDrawingPrize
            )
        }
    }

    override fun showRoundEndScreen(event: SlotsMachineEvent, isTournamentRelaunched: Boolean) {
        // Delegated to the slider together with the resource handler, as is the tournament end
        // screen below.
        binding.leftSlider.showRoundEndScreen(
            event,
            resourceHandler,
            isTournamentRelaunched)
    }

    override fun showTournamentEndScreen(event: SlotsMachineEvent, isTournamentRelaunched: Boolean) {
        binding.leftSlider.showTournamentEndScreen(
            event,
            resourceHandler,
            isTournamentRelaunched)
    }

    /**
     * The tournament is over: the life feed stops and any pay lines still showing are cut short.
     */
    override fun showGameOver() {
        stopLifeFeedUpdates()
        stopPayLinesAnimation()
    }

    /**
     * The sweep entry overlay of the round tracker stops and leaves the screen.
     */
    override fun hideSweepEntry() {
        val sweepEntryOverlay = binding.leftSlider.binding.gameInfoView.binding.roundInfo.binding.gameTracker.sweepEntryOverlay
        sweepEntryOverlay.onStop()
        sweepEntryOverlay.visibility = View.GONE
    }

    /**
     * Shown in the same single generic popup as the error messages, with the server's title and
     * message.
     */
    override fun showSpinError(title: String, message: String) {
        genericPopup?.also {
            it.dismiss()
            removeLifeCycleView(it)
            genericPopup = null
        }
        genericPopup = PopupGeneric(context, title, message, "OK")
        addLifeCycleView(genericPopup)
        genericPopup?.show()
    }

    override fun clearScore() {
        // Resets the score panel's score to 0.
        binding.machineView.binding.scorePanel.setInitialScore(0)
    }

    override fun finishScoreAnimation() {
        // Ending the score animation cuts the pay line animation short.
        stopPayLinesAnimation()
    }

    override fun onSpinStarted() {
        Timber.d("Spin started")
    }

    companion object {
        @JvmStatic
        fun loadImageFile(view: ImageView, path: String) {
            if (path.isNotEmpty()) {
                Picasso.get().load(File(path)).into(view)
            }
        }
    }
}
