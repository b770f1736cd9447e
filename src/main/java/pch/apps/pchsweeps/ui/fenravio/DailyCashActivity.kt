/*
 * Runs the Daily Cash screen as the view of an injected presenter, which pushes entries, images,
 * backgrounds, winners and dialogs into the bound layout. An AnimationCoordinator, built over the
 * same views and a shared animator list, runs the pop-up, entry and section-switch animations.
 * onCreate must inflate the binding and create the coordinator before the presenter starts,
 * because the view callbacks use both. Content loads at once, or after the shared element enter
 * transition ends; on recreation the saved path and action are passed back, and midnight or
 * app-load expiry events reinitialise with them. onDestroy cancels the animators, unregisters both
 * time observers and unloads the sounds.
 */
package pch.apps.pchsweeps.ui.fenravio

import android.animation.Animator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.transition.Transition
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import com.moengage.inapp.MoEInAppHelper
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import javax.inject.Inject

import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent
import pch.apps.pchsweeps.databinding.DailyCashActivityBinding
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.NextCarouselChestData
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.EntriesData
import pch.apps.pchsweeps.mvp.domain.services.log.fenravio.DailyCashLogService
import pch.apps.pchsweeps.mvp.domain.services.log.fenravio.DailyCashLogService.OpenMethod
import pch.apps.pchsweeps.mvp.domain.services.log.fenravio.DailyCashLogService.TapOption
import pch.apps.pchsweeps.mvp.domain.services.timer.model.TimeEvent
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.presenter.fenravio.DailyCashPresenter
import pch.apps.pchsweeps.services.timer.TimeEventObserverImpl
import pch.apps.pchsweeps.ui.base.BaseActivity
import pch.apps.pchsweeps.ui.ktx.activityError
import pch.apps.pchsweeps.ui.ktx.activityErrorWithOption
import pch.apps.pchsweeps.utils.PCHAppProgressDialog

import timber.log.Timber

class DailyCashActivity: BaseActivity<DailyCashView>(), DailyCashView {

    companion object {
        /**
         * Intent extra key holding an OpenMethod methodName; an absent or unknown value makes
         * onCreate fall back to MANUAL.
         */
        const val OPEN_METHOD = "pch.apps.pchsweeps.ui.fenravio.DailyCashActivity.OPEN_METHOD"
        /**
         * Saved-state key for the presenter's current path, written only for screens not opened
         * manually.
         */
        const val CONTENT_PATH = "pch.apps.pchsweeps.ui.fenravio.DailyCashActivity.CONTENT_PATH"
        /**
         * Saved-state key for the current action's _name, stored alongside CONTENT_PATH.
         */
        const val ACTION = "pch.apps.pchsweeps.ui.fenravio.DailyCashActivity.ACTION"
    }

    @Inject
    lateinit var resourceHandler: ResourceHandler
    @Inject
    lateinit var dailyCashPresenter: DailyCashPresenter
    @Inject
    lateinit var pchAppProgressDialog: PCHAppProgressDialog
    @Inject
    lateinit var soundPlayer: SoundPlayer

    /**
     * Set in onCreate; onDestroy calls cancelPendingRunnables on it without a check, so it relies
     * on onCreate having run.
     */
    private lateinit var animatorCoordinator: AnimationCoordinator
    private lateinit var binding: DailyCashActivityBinding
    /**
     * Kept so onDestroy can unregister the same instances registered in onCreate.
     */
    private var midnightObserver: TimeEventObserverImpl? = null
    private var appLoadExpiredObserver: TimeEventObserverImpl? = null

    /**
     * Held so the listener can remove itself from the shared element transition once it has fired.
     */
    private var transitionListener: Transition.TransitionListener? = null
    /**
     * Picasso keeps targets only by weak reference, so these fields keep them reachable until the
     * bitmaps arrive.
     */
    private var flagBackgroundTarget: BackgroundTarget? = null
    private var grayedFlagBackgroundTarget: BackgroundTarget? = null


    override fun dismiss() {
        supportFinishAfterTransition()
    }

    override fun showEntries(
        userName: String,
        previouslyEntered: Boolean,
        primaryColor: String,
        secondaryColor: String,
        entriesData: EntriesData,
        nextCarouselChestData: NextCarouselChestData
    ) {
        val enterView = binding.enterView
        enterView.bindEntries(userName, previouslyEntered, primaryColor, secondaryColor, entriesData, nextCarouselChestData)

        animatorCoordinator.animatePastWinnersButton()

        // Only a first entry of the day gets a tap handler; an already entered user sees the
        // progress straight away.
        if (!previouslyEntered) {
            enterView.setOnClickListener { view ->
                // A single tap enters; the listener is dropped so the entry animation runs only once
                view.setOnClickListener(null)
                // Set before the animation and before onEnterSweep, so a reload that reaches the
                // else branch meanwhile skips setting progress and the progress animation and bell
                // play only once.
                entryAnimationRunning = true
                animatorCoordinator.runEntryAnimation {
                    entryAnimationRunning = false
                    // If the presenter has no entries data at the animation's end, the progress
                    // bar is left as it is.
                    dailyCashPresenter.getEntriesData()?.let { data ->
                        binding.enterView.confirmationView.entriesPB.setProgress(data.previousEntries, data.currentEntries, data.maxEntries, soundPlayer)
                    }
                }
                dailyCashPresenter.onEnterSweep()
            }
            animatorCoordinator.runTapToEnterTextAndBellAnimations(primaryColor)
        } else {
            // The contest reloaded after a tap leaves the progress to the entry animation's end, so the
            // progress and the max entries bell run once.
            if (!entryAnimationRunning) binding.enterView.confirmationView.entriesPB.apply {
                setProgress(entriesData.previousEntries, entriesData.currentEntries, entriesData.maxEntries, soundPlayer)
            }
            // The separator is hidden once the user has entered.
            binding.separator.visibility = View.GONE
        }
    }

    /** From a tap to enter until its animation's end, which sets the entries' progress. */
    private var entryAnimationRunning = false
    /**
     * Shared with the AnimationCoordinator; onDestroy cancels and clears it under a lock on the
     * list, then drops the reference.
     */
    private var animators: MutableList<Animator>? = mutableListOf()
    /**
     * Stays true until onCreate reads the open method; onSaveInstanceState uses it to decide
     * whether to save content.
     */
    private var isManualOpen = true

    override fun showImages(imageUrl: String, imgEntryNowFallbackURL: String?) {
        // An empty URL leaves the background untouched; a failed load shows the metallic header
        // shade instead.
        if (imageUrl.isNotEmpty()) Picasso.get().load(imageUrl).error(R.drawable.background_metallic_header_shade).into(binding.backgroundImage)
        // The logo stays at its layout visibility unless a non-empty fallback URL is given.
        if (imgEntryNowFallbackURL?.isNotEmpty() == true) {
            binding.logo.visibility = View.VISIBLE
            Picasso.get().load(imgEntryNowFallbackURL).into(binding.logo)
        }
    }

    override fun showHeaderLinks(officialRulesUrl: String, sweepFactsUrl: String) {
        // Null options from the header links are ignored; any other option is reported to the
        // presenter.
        val callback: (TapOption?) -> Unit = { tapOption: TapOption? -> tapOption?.run { dailyCashPresenter.onTapOption(this) } }
        binding.header.updateLinksOptions(officialRulesUrl, sweepFactsUrl, callback)
    }

    override fun loadBackgrounds(
        imgBgBorderAndFlag: String,
        imgBgBorderAndFlagGrayed: String,
        backgroundTopColor: String,
        backgroundBottomColor: String
    ) {
        // The full-colour flag image goes behind the divider and the grayed one behind the spacer;
        // showEnterSection swaps their alpha so only one shows at a time.
        flagBackgroundTarget = BackgroundTarget(this, backgroundTopColor, backgroundBottomColor, binding.divider)
        grayedFlagBackgroundTarget = BackgroundTarget(this, backgroundTopColor, backgroundBottomColor, binding.spacer)
        flagBackgroundTarget?.apply { Picasso.get().load(imgBgBorderAndFlag).into(this) }
        grayedFlagBackgroundTarget?.apply { Picasso.get().load(imgBgBorderAndFlagGrayed).into(this) }
    }
    override fun showDate(date: String, isToday: Boolean) {
        binding.separator.setDate(date, isToday)
    }

    /**
     * Both dialogs resolve their text from the error code through resourceHandler.
     */
    override fun showErrorDialog(errorCode: Int) {
        activityError(resourceHandler, errorCode).popup.show()
    }

    override fun showActionDialog(errorCode: Int, optionLabel: String, callback: () -> Unit) {
        activityErrorWithOption(resourceHandler, errorCode, optionLabel, callback).popup.show()
    }
    override fun showProgress(shouldShow: Boolean) {
         if (shouldShow) pchAppProgressDialog.show() else pchAppProgressDialog.dismiss()
    }

    override fun initWinners(secondaryColor: String, winners: ArrayList<*>) {
        // Closing from the winners section goes through the presenter, as the back button does.
        binding.winnersSection.setWinners(winners, secondaryColor) { dailyCashPresenter.onCloseRequest() }
    }

    override fun resumeDrawingProgress() {
        animatorCoordinator.resumeDrawingInProgressAnimation()
    }

    override fun showDescriptionImage(imageUrl: String) {
        binding.enterView.setDescriptionImage(imageUrl)
    }

    /**
     * Sets the end state of the section switch without animating: true shows the enter view, back
     * arrow, links and divider; false shows the winners section and spacer.
     */
    override fun showEnterSection(isVisible: Boolean) {
        if (isVisible) {
            binding.enterView.apply {
                alpha = 1f
                visibility = View.VISIBLE
            }
            binding.winnersSection.apply {
                alpha = 0f
                visibility = View.INVISIBLE
            }
            binding.header.apply {
                backIV.visibility = View.VISIBLE
                linksHeaderView.visibility = View.VISIBLE
            }
            binding.divider.alpha = 1f
            binding.spacer.alpha = 0f
        } else {
            binding.enterView.apply {
                alpha = 0f
                visibility = View.INVISIBLE
            }
            binding.winnersSection.apply {
                alpha = 1f
                visibility = View.VISIBLE
            }
            binding.header.apply {
                backIV.visibility = View.INVISIBLE
                linksHeaderView.visibility = View.INVISIBLE
            }
            binding.divider.alpha = 0f
            binding.spacer.alpha = 1f
        }
    }

    override fun showInApp() {
        Timber.d("MoEngage InApp - showInApp(...)")
        MoEInAppHelper.getInstance().showInApp(this)
    }

    /**
     * This screen hosts no fragments, so every tag yields null.
     */
    override fun createFragment(tag: String, bundle: Bundle?): Fragment? = null

    override fun createPresenter(): Presenter<DailyCashView> = dailyCashPresenter

    override fun getMvpView(): DailyCashView = this

    override fun injectComponent(component: ActivityInjectorComponent) {
        component.injectDailyCashActivity(this)
    }

    override fun onPause() {
        super.onPause()
        // Sounds are muted while the screen is paused and re-enabled in onResume.
        soundPlayer.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        soundPlayer.isEnabled = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Content is only restored for screens that were not opened manually
        if (!isManualOpen) {
            outState.putString(CONTENT_PATH, dailyCashPresenter.getCurrentPath())
            // A null current action is stored as null.
            outState.putString(ACTION, dailyCashPresenter.getCurrentAction()?._name)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        animators?.run {
            synchronized(this) {
                // Listeners are removed before cancel, because cancel would otherwise call their
                // end callbacks on a destroyed screen.
                forEach { animator ->
                    animator.removeAllListeners()
                    animator.cancel()
                }
                clear()
            }
        }
        animators = null
        appLoadExpiredObserver?.apply { unregisterObserver(this) }
        midnightObserver?.apply { unregisterObserver(this) }
        // The guard lets teardown run even when injection never set soundPlayer.
        if (this::soundPlayer.isInitialized) {
            soundPlayer.unloadSounds(resourceIds)
        }
        animatorCoordinator.cancelPendingRunnables()
    }

    override fun onBackPressed() {
        // Back does not finish the screen directly; the presenter decides, and closing ends in
        // dismiss with the return transition.
        dailyCashPresenter.onCloseRequest()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DailyCashActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Loads the sounds listed in resourceIds; onDestroy unloads the same list.
        soundPlayer.loadSoundsQuietly(resourceIds)
        val savedMethod = intent?.extras?.getString(OPEN_METHOD)
        // For example, with no extra, savedMethod is null, nothing matches, openMethod is MANUAL
        // and isManualOpen stays true.
        val openMethod = OpenMethod.values().find { it.methodName == savedMethod } ?: OpenMethod.MANUAL
        isManualOpen = openMethod == OpenMethod.MANUAL

        // The coordinator receives the same animator list that onDestroy later cancels.
        animatorCoordinator = AnimationCoordinator(animators, binding.enterView, binding.header, binding.winnersSection, binding.divider, binding.spacer, binding.separator, binding.backgroundImage, binding.footerImage, soundPlayer)
        animatorCoordinator.animatePopUp()
        // The primary tap closes the screen; the secondary tap logs BACK and animates from the
        // winners back to the enter section.
        binding.header.setOnTapListener(object : DailyCashHeaderView.OnTapListener {
            override fun onPrimaryTap() {
                dailyCashPresenter.onCloseRequest()
            }
            override fun onSecondaryTap() {
                dailyCashPresenter.onTapOption(TapOption.BACK)
                animatorCoordinator.animateContentAndHeader(false)
            }
        })
        binding.enterView.setOnButtonTapListener(object : EnterView.OnButtonTapListener {
            override fun onCancel() {
                dailyCashPresenter.onCloseRequest()
            }

            // Logs SEE_WINNERS and animates from the enter section to the winners.
            override fun onTap() {
                dailyCashPresenter.onTapOption(TapOption.SEE_WINNERS)
                animatorCoordinator.animateContentAndHeader(true)
            }
        })
        // As the entries bar nears completion, the coordinator adds the max-entries child
        // animations; on completion it rings the bell.
        binding.enterView.entriesPB.setOnProgressCompleteListener {
            animatorCoordinator.animateMaxEntriesEarnedBell()
        }
        binding.enterView.entriesPB.setOnProgressCompleting {
            animatorCoordinator.addMaxEntriesChildAnimations()
        }


        // A null saved state means a fresh start, which calls openDailyCash with the open method;
        // a recreated screen calls initDailyCash with its saved path and action instead.
        val isNewCreated = savedInstanceState == null
        val path = savedInstanceState?.getString(CONTENT_PATH)
        val action = savedInstanceState?.getString(ACTION)

        val activityCallback: () -> Unit = {
            if (isNewCreated) dailyCashPresenter.openDailyCash(openMethod)
            else dailyCashPresenter.initDailyCash(path, action)
        }

        // A fresh screen with a shared element enter transition waits for it before loading its content
        if (!isNewCreated || window.sharedElementEnterTransition == null) activityCallback()
        else transitionListener = DefaultTransitionListener(onEnd = {
                    activityCallback()
                    window.sharedElementEnterTransition?.removeListener(transitionListener)
                    transitionListener = null
                }).apply { window.sharedElementEnterTransition?.addListener(this) }

        // reInit receives the path and action read from saved state in onCreate, which are both
        // null on a fresh start.
        val midnight = TimeEventObserverImpl(TimeEvent.MIDNIGHT, DailyCashActivity::class.java.simpleName) { dailyCashPresenter.reInit(path, action) }
        registerObserver(midnight)
        midnightObserver = midnight
        val appLoadExpired = TimeEventObserverImpl(TimeEvent.APP_LOAD_MANAGER_EXPIRED, DailyCashActivity::class.java.simpleName) { dailyCashPresenter.reInit(path, action) }
        registerObserver(appLoadExpired)
        appLoadExpiredObserver = appLoadExpired
    }

    /**
     * A Picasso target that puts the loaded bitmap into the image layer of a layered background,
     * sets its gradient from the two colour strings and applies it to the given view.
     */
    class BackgroundTarget(private val hostActivity: Activity, private val backgroundTopColor: String, private val backgroundBottomColor: String, private val backgroundView: View) : Target {
        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
        /**
         * On failure the error is logged and the view keeps its current background.
         */
        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) { Timber.e(e, "DailyCash Background loading failed") }
        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            Timber.tag("Picasso").w("From: %s", from?.name)

            // The bitmap is wrapped with the activity's resources so it scales for the screen
            // density.
            fillFlagDrawableAndSetView(BitmapDrawable(hostActivity.resources, bitmap))
        }

        fun fillFlagDrawableAndSetView(bitmapDrawable: BitmapDrawable) {
            // The layer drawable is loaded anew for each call; its image layer is replaced and its
            // gradient layer is coloured top to bottom. Color.parseColor throws
            // IllegalArgumentException on an unparseable colour string.
            val realPrototype = ResourcesCompat.getDrawable(hostActivity.resources, R.drawable.background_fenravio_enterview, null) as LayerDrawable
            realPrototype.setDrawableByLayerId(R.id.image, bitmapDrawable)
            (realPrototype.findDrawableByLayerId(R.id.gradient) as GradientDrawable).setColors(intArrayOf(Color.parseColor(backgroundTopColor), Color.parseColor(backgroundBottomColor)))

            backgroundView.background = realPrototype
        }

    }
    /**
     * Sounds loaded quietly in onCreate and unloaded in onDestroy; both calls take this same
     * array.
     */
    val resourceIds = intArrayOf(R.raw.bell_01, R.raw.balloons, R.raw.bell_handle)
}
