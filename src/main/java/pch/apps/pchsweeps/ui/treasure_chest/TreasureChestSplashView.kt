/*
 * Runs the splash screen that plays the treasure-chest opening. Once setDeepLinkIntent supplies
 * the launching intent, the view waits until it is attached, because attaching is when the
 * injector supplies the presenter. It then passes the deep link to the presenter, which calls back
 * through the SplashView methods. Opening a chest fades out the loader and plays the chest
 * animation, and prize icons fly to targets the controller provides. A coaching layer then
 * highlights those targets one at a time, the whole view fades, and the controller finishes the
 * splash; setController must come first, since target lookups use controller!!.
 */
package pch.apps.pchsweeps.ui.treasure_chest

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.addListener
import androidx.core.content.ContextCompat
import icepick.State
import javax.inject.Inject
import pch.apps.libraries.ui.base.LifeCycleView
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.animations.AnimationFactory
import pch.apps.libraries.ui.widgets.dialogs.PopupGeneric
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent
import pch.apps.pchsweeps.dagger.components.ActivityViewInjectorComponent
import pch.apps.pchsweeps.dagger.components.base.BaseComponent
import pch.apps.pchsweeps.databinding.SplashBinding
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.treasure_chest.model.ChestLoot
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.ShowTreasureChestUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.TreasureChestCase
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.presenter.splash.SplashPresenter
import pch.apps.pchsweeps.mvp.view.splash.SplashView
import pch.apps.pchsweeps.ui.MainActivityI
import pch.apps.pchsweeps.ui.base.BaseDaggerView
import pch.apps.pchsweeps.ui.base.ComponentExposer
import pch.apps.pchsweeps.ui.coaching_layer.CoachingLayer
import pch.apps.pchsweeps.ui.coaching_layer.target.Target
import pch.apps.pchsweeps.ui.authentication.showBlockingDialog
import pch.apps.pchsweeps.ui.ktx.viewError
import pch.apps.pchsweeps.ui.ktx.viewErrorWithOption
import pch.apps.pchsweeps.utils.DeepLinkUtils
import pch.apps.pchsweeps.utils.PCHAppProgressDialog
import timber.log.Timber

/**
 * The constructor's context!! makes a null context fail at once. The view combines a
 * ConstraintLayout host with the SplashView contract the presenter drives and the LifeCycleView
 * callbacks that load and unload the sounds.
 */
class TreasureChestSplashView(context: Context?, attrs: AttributeSet?) :
    ConstraintLayout(context!!, attrs), SplashView, LifeCycleView {

    /**
     * Injected in onAttachedToWindow, so reading it before the view is attached throws an
     * uninitialized-lateinit error; setDeepLinkIntent defers init for this reason.
     */
    @Inject
    lateinit var presenter: SplashPresenter

    /**
     * Saved into and restored from the instance state by the Icepick class, so the injector can
     * find the same component after the view is recreated; the injector reads and writes it
     * through its key accessors.
     */
    @State
    @JvmField
    var componentKey: String? = null

    @Inject
    lateinit var resourceHandler: ResourceHandler

    /**
     * Every error, alert and init-done path here dismisses this dialog when it is set.
     */
    var pchAppProgressDialog: PCHAppProgressDialog? = null

    /**
     * The launch intent from setDeepLinkIntent; maintenance mode, promo launch links and
     * attribution promos each add the startUpDeepLink extra to it, and onDestroy clears it.
     */
    private var intent: Intent? = null
    private var fromDeepLink: Boolean = false

    private val injector = DaggerInjectorForViewGroup()

    /**
     * Kept so onDestroy can strip their listeners; animatorSet holds the loader fade started by
     * openChestScreen.
     */
    var chestAnimator: ObjectAnimator? = null
    var animatorSet: AnimatorSet? = null

    /**
     * Nullable because onDestroy clears it; most calls use ?. and do nothing once it is null, but
     * the target lookups in startChestAnimationAndSetup use !! and throw.
     */
    private var controller: SplashController? = null

    /**
     * Set when setDeepLinkIntent runs before the view is attached; onAttachedToWindow consumes it
     * once injection has supplied the presenter.
     */
    var pendingAppInit: Boolean = false

    /**
     * Replaced on each startChestAnimationAndSetup call; the fade, the highlight callback and the
     * exit listener all read the field, so they act on the newest layer.
     */
    var coachingLayer: CoachingLayer? = null
    var fadeAnimator: ValueAnimator? = null

    /**
     * True from startAppInitialization until onTreasureChestBundle or onInitProcessDone.
     */
    private var appInitializing: Boolean = false
    /**
     * Passed to finishSplash after the coaching-layer fade-out.
     */
    private var autoAdvance: Boolean = true

    /**
     * The bundle's chestToOpenName, sent to handleRedirect when the open button is clicked.
     */
    var chestSessionId: String? = null

    /**
     * Inflated at construction with this view as parent, so the splash layout becomes its
     * children.
     */
    val binding: SplashBinding = SplashBinding.inflate(LayoutInflater.from(getContext()), this)

    /**
     * The same array is loaded quietly in onResume and unloaded in onStop, so the chest sounds
     * stay loaded only while the screen is resumed.
     */
    object SoundIds {
        val ids = intArrayOf(
            R.raw.treasure_chest_intro, R.raw.treasure_chest_sfx_2, R.raw.treasure_chest_sfx_3, R.raw.treasure_chest_sfx_1, R.raw.treasure_chest_icon_follow_up, R.raw.treasure_chest_icon_end,
            R.raw.treasure_chest_icon_start, R.raw.treasure_chest_tokens_fly, R.raw.treasure_chest_prize_fly
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // At runtime the context must be a ComponentExposer, or the cast throws; the layout editor
        // skips injection and init.
        if (!isInEditMode) {
            injector.attachView(this, (context as ComponentExposer).getComponentKey())
            // Runs the init that setDeepLinkIntent deferred; the flag is cleared first, so a later
            // re-attach does not start it again.
            if (pendingAppInit) {
                pendingAppInit = false
                startAppInitialization()
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Releases the presenter link made on attach; a later attach makes it again.
        injector.detachView()
        super.onDetachedFromWindow()
    }

    fun setController(controller: SplashController) {
        this.controller = controller
    }

    override fun setMaintenanceMode(isMaintenanceMode: Boolean) {
        // Only maintenance mode marks the intent, but the controller proceeds in both cases.
        if (isMaintenanceMode) intent?.putExtra("startUpDeepLink", true)
        controller?.proceed()
    }

    fun onTreasureChestBundle(bundle: ShowTreasureChestUseCase.TreasureChestBundle?) {
        appInitializing = false
        // Only TREASURE_CHEST_UNLOCK_ANIMATION turns auto-advance off; a null bundle gives null !=
        // that case, so autoAdvance stays true.
        autoAdvance = bundle?.treasureChestCase != TreasureChestCase.TREASURE_CHEST_UNLOCK_ANIMATION
        chestSessionId = bundle?.chestToOpenName
        // A null bundle also leaves chestSessionId null.
        if (bundle != null) {
            presenter.showTreasureChest(bundle)
        } else {
            // No chest to show, proceed with normal init
            presenter.startInitProcess()
        }
    }

    /**
     * Starts the boot flow, passing the launch deep link (if any) to the presenter.
     */
    fun startAppInitialization() {
        Timber.d("Animating app initialization")
        appInitializing = true

        // A WebView is built here only to read its default user agent string for the presenter.
        val userAgent = WebView(context).settings.userAgentString
        Timber.d("User Agent: %s", userAgent)

        // With no intent, bundleData is null, so the presenter gets a null uri and isPromo false.
        val bundleData = intent?.let { currentIntent ->
            val extras = currentIntent.extras
            val launchedIntentData = currentIntent.data
            val deepLinkData = extras?.getString("deeplink")?.let { Uri.parse(it) }

            var uri: Uri?
            var isPromo = false
            // The intent's data wins over the deeplink extra, and only that data is checked for
            // the promo type, so a link taken from the extra is never marked promo.
            when {
                launchedIntentData != null -> {
                    uri = launchedIntentData
                    if (DeepLinkUtils.resolveType(
                            context,
                            launchedIntentData
                        ) == DeepLinkUtils.Type.PROMO
                    ) {
                        // This is the same startUpDeepLink mark that maintenance mode and
                        // attribution promos set.
                        intent?.putExtra("startUpDeepLink", true)
                        isPromo = true
                    }
                }

                deepLinkData != null -> {
                    uri = deepLinkData
                }

                else -> uri = null
            }
            DeepLinkResult(uri, isPromo)
        }

        presenter.openDeepLink(
            userAgent,
            bundleData?.uri,
            bundleData?.isPromo ?: false,
            fromDeepLink
        )
    }

    fun setDeepLinkIntent(intent: Intent?, fromDeepLink: Boolean) {
        this.intent = intent
        this.fromDeepLink = fromDeepLink
        // post runs the check after the current message, so a view added in the same pass has the
        // chance to attach first.
        post {
            // Init needs the injected presenter, so wait for the attach if it has not happened yet
            if (isAttachedToWindow) {
                startAppInitialization()
            } else {
                pendingAppInit = true
            }
        }
    }

    /**
     * Puts the splash back in its pre-opening state. visibility shows or hides the host and the
     * chest, and the loader shows only when isInitial. Alphas go back to 1, but the prize icons
     * and bars start hidden at 0 with scale 1. The coaching-layer exit calls it with (false,
     * true), so the chest stays shown and the loader hidden.
     */
    fun resetChestViews(isInitial: Boolean, visibility: Boolean) {
        this.visibility = if (visibility) VISIBLE else GONE
        alpha = 1f

        val splashBinding = binding

        val chestBinding = splashBinding.chestView
        chestBinding.apply {
            this.visibility = if (visibility) VISIBLE else GONE
            // Black here is the starting colour that openChestScreen fades to black_mask.
            setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    com.ironsource.sdk.mediation.R.color.black
                )
            )
            alpha = 1f
        }

        val loaderBinding = splashBinding.loader
        loaderBinding.root.apply {
            setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    com.ironsource.sdk.mediation.R.color.black
                )
            )
            setVisibility(if (isInitial) VISIBLE else GONE)
            alpha = 1f
        }

        val chestViewBinding = chestBinding.binding

        chestViewBinding.chestAnimation.apply {
            alpha = 1f
            speed = 1f
        }

        // The binding holds the four hovering prize icons as imageView1-4; imageView1 is the token
        // icon, as the chest listeners treat it, and the others are taken in the order they are
        // reset here: super prize, daily cash, grand prize.
        chestViewBinding.imageView1.apply {
            alpha = 0f
            scaleX = 1f
            scaleY = 1f
        }

        chestViewBinding.imageView2.apply {
            alpha = 0f
            scaleX = 1f
            scaleY = 1f
            rotation = 0f
        }

        chestViewBinding.imageView3.apply {
            alpha = 0f
            scaleX = 1f
            scaleY = 1f
        }

        chestViewBinding.imageView4.apply {
            alpha = 0f
            scaleX = 1f
            scaleY = 1f
        }

        chestBinding.setUpBottomBarViews()

        chestViewBinding.prizeBars.apply {
            alpha = 0f
            val prizeBarViewBinding = this.binding
            // Each bar's ticker is cleared, then all four bars move to the same left position, the
            // prize bars' startX.
            prizeBarViewBinding.bar4.resetTicker()
            prizeBarViewBinding.bar3.resetTicker()
            prizeBarViewBinding.bar1.resetTicker()
            prizeBarViewBinding.bar2.resetTicker()

            val leftHook = startX
            prizeBarViewBinding.bar4.x = leftHook
            prizeBarViewBinding.bar3.x = leftHook
            prizeBarViewBinding.bar1.x = leftHook
            prizeBarViewBinding.bar2.x = leftHook
        }
    }

    override fun showSplashLogo() {
        controller?.showLogo()
    }

    /**
     * Open the chest screen after transition
     */
    override fun openChestScreen(config: OpenChestView.InitConfig) {
        val tcBinding = binding

        val chestView = tcBinding.chestView
        // The chest view gets its config before any of the animations below start.
        chestView.initialize(config)

        val loaderBinding = tcBinding.loader

        // Without autoOpen, the loader fades out while the chest background goes from black to
        // black_mask over 1000 ms, and the chest sequence starts only once both end; with
        // autoOpen, both end states are set at once.
        if (!config.autoOpen) {
            // The gem chest is prepared only when tokens are enabled or the config has a non-empty
            // title.
            if (config.tokensEnabled || !config.title.isNullOrEmpty()) {
                controller?.prepareGemChest()
            }
            AnimatorSet().apply {
                playTogether(
                    // Fade the chest background out of black
                    AnimationFactory.createArgbAnimator(
                        view = chestView,
                        startingValue = ContextCompat.getColor(context, com.ironsource.sdk.mediation.R.color.black),
                        endingValue = ContextCompat.getColor(context, R.color.black_mask),
                        duration = 1000
                    ),
                    // Fade-out loader
                    AnimationFactory.createAlphaAnimator(
                        target = loaderBinding.root,
                        delay = 0,
                        duration = 1000,
                        1f,
                        0f,
                    )
                )
                addListener(
                    onEnd = {
                        startChestAnimationAndSetup(
                            config.userTypePermission,
                            config.delayMillis
                        )
                    }
                )
                start()
            }.also {
                // Stored so onDestroy can remove its listeners, which keeps onEnd from starting
                // the chest after teardown.
                animatorSet = it
            }
        } else {
            // Skip the fade-in transition
            chestView.setBackgroundResource(R.color.black_mask)
            loaderBinding.root.alpha = 0f
            startChestAnimationAndSetup(config.userTypePermission, config.delayMillis)
        }
    }

    /**
     * Wires the chest view to the controller. It builds the fade and the coaching layer, registers
     * the callbacks the chest fires during its prize animations, plays the intro sound, then
     * starts the chest animation at once or after delay. When the prize bars finish,
     * startDismissChest runs the chest's exit and then fadeAnimator. The fade's start starts the
     * coaching layer, and once the layer is shown the view fades out and the splash finishes.
     */
    fun startChestAnimationAndSetup(type: UserTypePermission, delay: Long) {
        val chestView = binding.chestView

        // Background fade that reveals the coaching layer
        fadeAnimator = AnimationFactory.createArgbAnimator(
            view = chestView,
            startingValue = ContextCompat.getColor(
                context,
                R.color.black_mask
            ),
            endingValue = ContextCompat.getColor(
                context,
                R.color.backdrop_dark
            ),
            duration = 500
        ).also { animator ->
            animator.addListener(
                onStart = {
                    coachingLayer?.start()
                }
            )
        }

        fun targetsForCoachingLayer(
            controller: SplashController,
            type: UserTypePermission
        ): Array<Target> {
            return controller.getTargets(type).map { bundle ->
                bundle.target
            }.toTypedArray()
        }

        // Throws if setController has not been called.
        val targets = targetsForCoachingLayer(controller!!, type)

        // onDemandStepsEnabled must stay true, because startTargetHighlight throws without it.
        coachingLayer = CoachingLayer(this).apply {
            showOnStart = true
            onDemandStepsEnabled = true

            setTargets(*targets)
        }.also { layer ->
            layer.setOnShownListener {
                // Fades the whole splash from alpha 1 to 0 over 650 ms; the end listener then
                // releases and resets the chest, removes the layer's view and finishes with the
                // field autoAdvance.
                val fadeOutAnimation = ObjectAnimator.ofFloat(
                    this@TreasureChestSplashView,
                    View.ALPHA,
                    1f,
                    0f
                ).apply {
                    duration = 650
                    addListener(
                        onEnd = {
                            binding.chestView.release()
                            // The next chest (a mission's) starts from the chest's own state: its bars and amounts as new, and
                            // no coaching layer of this one beneath it.
                            resetChestViews(false, true)
                            coachingLayer?.getView()?.let { removeView(it) }
                            controller?.finishSplash(autoAdvance)
                        }
                    )
                }
                fadeOutAnimation.start()
            }
        }

        chestView.setAfterPrizeBarAnimListener(
            startDismissChest = {
                binding.chestView.exitAnimation {
                    fadeAnimator?.start()
                }
            },
            getTargetPosition = { chestType ->
                val bundle = controller!!.getTargets(type).first { it.type == chestType }
                val target = bundle.target
                val (width, height) = target.shape.getSize()!!

                var x = target.point.x
                var y = target.point.y

                // The super prize lands on an offset inside its target
                if (chestType == OpenChestView.Type.SUPER_PRIZE) {
                    // Example: for a 200 by 120 target at (50, 80), the super prize lands at (0,
                    // 110) for other users and at (50, 110) for FULL_REG_GOLD. Sizes are cut to
                    // Int before dividing, so a width of 203 still gives 50.
                    if (type != UserTypePermission.FULL_REG_GOLD) {
                        x -= (width.toInt() / 4).toFloat()
                    }
                    y += (height.toInt() / 4).toFloat()
                }

                PointF(x, y)
            },
            getTargetAnimator = { chestType ->
                controller?.getChestAnimation(type, chestType)
            },
            startTargetHighlight = {
                coachingLayer?.let { layer ->
                    if (!layer.onDemandStepsEnabled) {
                        // Each call highlights the next queued target: counter indexes
                        // layer.targets and goes up by one, so n calls show targets 0 to n-1.
                        // Later calls, or calls before the steps have started, only log, and a
                        // null layer makes the call do nothing.
                        throw RuntimeException("The CoachingLayer on demand steps is not enabled.")
                    }
                    val layerTargets = layer.targets
                    if (layerTargets == null || layerTargets.size <= 0) {
                        throw RuntimeException("The CoachingLayer has no targets!")
                    }
                    if (layer.stepsStarted) {
                        if (layer.counter < layer.targets!!.size) {
                            // Highlight the next target and move on
                            layer.getView()?.addTargetView(layer.targets!![layer.counter])
                            layer.counter++
                        } else {
                            Timber.e("CoachingLayer has finished. No more steps on the queue.")
                        }
                    } else {
                        Timber.e("CoachingLayer has finished. No more steps on the queue.")
                    }
                }
            },
            onFinish = {
                coachingLayer?.dismiss()
            },
            playSound = { soundId ->
                controller?.getSoundPlayer()?.playSound(soundId)
            },
            onOpenButtonClick = {
                presenter.handleRedirect(chestSessionId)
            },
            showChestBonusCard = {
                controller?.showChestBonusCard()
            }
        )

        // The intro plays through the listener just registered, which reaches the controller's
        // sound player.
        chestView.afterPrizeBarAnimListener?.playSound(R.raw.treasure_chest_intro)

        // A positive delay posts playback on the chest's handler and stores the runnable in
        // pendingRunnable; zero or a negative value plays at once.
        if (delay > 0L) {
            val openChestRunnable = Runnable {
                chestView.binding.chestAnimation.playAnimation()
            }
            chestView.animationHandler.postDelayed(openChestRunnable, delay)
            chestView.pendingRunnable = openChestRunnable
        } else {
            chestView.binding.chestAnimation.playAnimation()
        }
    }

    override fun showBlockedUserExperience(url: String, message: String?) {
        // Closing the blocking dialog also dismisses the progress dialog.
        context.showBlockingDialog(url, message) {
            pchAppProgressDialog?.dismiss()
        }
    }

    override fun showError(errorRes: Int) {
        pchAppProgressDialog?.dismiss()
        viewError(resourceHandler, errorRes).popup.show()
    }

    override fun showBlockedError(errorCode: Int) {
        pchAppProgressDialog?.dismiss()
        // The popup can be neither cancelled nor closed by its button.
        PopupGeneric(context, resourceHandler.getErrorMessage(errorCode)).apply {
            setCancelable(false)
            isCloseButtonHidden = true
            show()
        }
    }

    /**
     * The error code is passed on as the errorRes of showError.
     */
    override fun showErrorDialog(errorCode: Int) = showError(errorCode)

    override fun showBlockingPopup(messageRes: Int) {
        val message = context.getString(messageRes)
        PopupGeneric(context, message).apply {
            setIconResource(R.drawable.ic_popup_error)
            setCancelable(false)
            isCloseButtonHidden = true
            show()
        }
    }

    /**
     * A context that is not a MainActivityI makes the cast throw.
     */
    override fun requestActivityAction() {
        (context as MainActivityI?)?.performSplashAction()
    }

    override fun startChestAnimation(userTypePermission: UserTypePermission) {
        // Posted, so the setup runs after the current message, with no start delay.
        post {
            startChestAnimationAndSetup(userTypePermission, 0L)
        }
    }

    override fun showChestLoot(chestLoot: ChestLoot) {
        // The controller gets the daily cash first, then the chest plays its after-click
        // animations for the loot.
        controller?.onChestLoot(chestLoot.dailyCash)
        binding.chestView.startAfterClickAnimations(chestLoot)
    }

    override fun onStart() = Unit

    override fun onResume() {
        controller?.getSoundPlayer()?.loadSoundsQuietly(SoundIds.ids)
    }

    override fun onStop() {
        controller?.getSoundPlayer()?.unloadSounds(SoundIds.ids)
    }

    override fun onPause() = Unit

    override fun onDestroy() {
        ((animatorSet?.childAnimations ?: emptyList<Animator>()) + listOf(chestAnimator, fadeAnimator))
            .filterNotNull()
            .forEach { animator -> animator.removeAllListeners() }
        chestAnimator?.removeAllListeners()
        animatorSet?.removeAllListeners()

        binding.chestView.release()
        // After this, controller calls made with ?. do nothing, while the !! lookups throw.
        controller = null
        intent = null
    }

    override fun showActionDialog(errorRes: Int, optionLabel: String, callback: () -> Unit) {
        pchAppProgressDialog?.dismiss()
        viewErrorWithOption(resourceHandler, errorRes, optionLabel, callback).popup.show()
    }

    override fun showRetry() {
        controller?.retry()
    }

    override fun showAlert(title: String, message: String?) {
        pchAppProgressDialog?.dismiss()
        // A null message is shown as an empty string.
        PopupGeneric(context, title, message ?: "", context.getString(android.R.string.ok)).show()
    }

    override fun showMessageRes(messageRes: Int) {
        viewError(resourceHandler, messageRes).popup.show()
    }

    override fun navigateToHome() {
        // Going home always finishes with auto-advance on.
        controller?.finishSplash(true)
    }

    /**
     * A returning user skips the chest: the splash ends as the chest's end does (the dashboard, the start's link).
     */
    override fun handlePermission(permission: UserTypePermission) {
        // Every permission takes this same path.
        navigateToHome()
    }

    override fun redirectFromTreasureChest(nextStep: String) {
        presenter.executePath(nextStep)
    }

    override fun closeView() {
        // Closing finishes the splash with auto-advance off.
        controller?.finishSplash(false)
    }

    /**
     * A user-attribution promo marks the intent as a startup deep link, as a promo launch link
     * does.
     */
    override fun setUserAttributionPromoFound(promoFound: Boolean) {
        // A false value never clears an earlier mark.
        if (promoFound) intent?.putExtra("startUpDeepLink", true)
    }

    /** The init process ends the initializing phase and its progress dialog; the controller is told. */
    override fun onInitProcessDone() {
        appInitializing = false
        pchAppProgressDialog?.dismiss()
        controller?.onInitProcessDone()
    }

    /**
     * Links this view to the shared view-injection base. It supplies the context, the MVP view,
     * the component key and the presenter, builds the view component from the activity's parent
     * component, and injects this view's fields. onAttachedToWindow attaches it with the host's
     * component key, and onDetachedFromWindow detaches it.
     */
    inner class DaggerInjectorForViewGroup :
        BaseDaggerView<SplashView, TreasureChestSplashView, ActivityViewInjectorComponent, ActivityInjectorComponent>() {

        override fun getContext(): Context = this@TreasureChestSplashView.context

        override fun getMvpView(): SplashView = this@TreasureChestSplashView

        override fun buildViewComponent(parentComponent: BaseComponent): ActivityViewInjectorComponent {
            // The cast throws if the parent component is not an ActivityInjectorComponent.
            return (parentComponent as ActivityInjectorComponent).getActivityViewInjector()
        }

        override fun getComponentKey(): String? = this@TreasureChestSplashView.componentKey

        override fun getPresenter(): Presenter<SplashView> = this@TreasureChestSplashView.presenter

        override fun injectComponent(component: ActivityViewInjectorComponent, view: TreasureChestSplashView) {
            // Injects the outer view directly, not the view argument.
            component.injectTreasureChestSplashView(this@TreasureChestSplashView)
        }

        override fun setComponentKey(componentKey: String?) {
            this@TreasureChestSplashView.componentKey = componentKey
        }
    }

    /**
     * Carries the chosen link and its promo flag out of the intent's let block.
     */
    data class DeepLinkResult(val uri: Uri?, val isPromo: Boolean)

    /** The splash controller set through setController, for the tasks posted on this view. */
    val splashController: SplashController?
        get() = controller

    /**
     * The splash leaves: the controller is told the exit starts, then, with [animate], the view
     * fades out over 650 ms as after the coaching layer; at the end the controller finishes the
     * splash, moving on by itself when [autoAdvance].
     */
    fun playExit(animate: Boolean, autoAdvance: Boolean) {
        controller?.startExit()
        // The autoAdvance parameter shadows the field of the same name, so the coaching layer's
        // value plays no part here.
        if (!animate) {
            controller?.finishSplash(autoAdvance)
            return
        }
        ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f).apply {
            duration = 650
            addListener(onEnd = { controller?.finishSplash(autoAdvance) })
        }.start()
    }
}
