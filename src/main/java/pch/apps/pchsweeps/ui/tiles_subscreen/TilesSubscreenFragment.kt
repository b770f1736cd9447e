/*
 * Shows one subscreen of tiles: a vertical list of action-path tiles under a header that is either
 * a paged image carousel or a progress tracker with locked and unlocked buttons, plus an optional
 * completion footer. The presenter drives it through the view interface. showTileDetails stores
 * the content map and image base URL, and setTilesHeader, setTiles, showTileInfo and updateTimers
 * then render from them. A tap launches an action path through the presenter and blocks further
 * taps, and the path callbacks clear the pending-progress flag that makes the tracker show one
 * step less. Timer observers force a reload at midnight or when loaded data expires, and a
 * mandatory path from the arguments can run once, gated by setTilesEnabled.
 */
package pch.apps.pchsweeps.ui.tiles_subscreen

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import app.dashboard.listeners.DashboardCallbacks
import app.dispatch2.SwitchRunnable
import app.tiles.listeners.HeroTrackerClickListener

import com.appnexus.opensdk.utils.StringUtil
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso

import icepick.State

import javax.inject.Inject

import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.libraries.ui.utils.Utility
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent
import pch.apps.pchsweeps.dagger.components.FragmentInjectorComponent
import pch.apps.pchsweeps.dagger.components.base.BaseComponent
import pch.apps.pchsweeps.databinding.FragmentTilesSubscreenBinding
import pch.apps.pchsweeps.eventbus.ViewTransitionEventBus
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.MissionInfo
import pch.apps.pchsweeps.mvp.domain.services.timer.model.TimeEvent
import pch.apps.pchsweeps.mvp.domain.use_cases.track.TrackWallTileUseCase
import pch.apps.pchsweeps.mvp.model.app_load.Action
import pch.apps.pchsweeps.mvp.model.app_load.Button
import pch.apps.pchsweeps.mvp.model.app_load.Content
import pch.apps.pchsweeps.mvp.model.app_load.ScreenHeader
import pch.apps.pchsweeps.mvp.presenter.TilesSubscreenPresenter
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.TilesSubscreenView
import pch.apps.pchsweeps.mvp.view.View as MvpView
import pch.apps.pchsweeps.services.timer.EventsTimerManager
import pch.apps.pchsweeps.services.timer.TimeEventObserverImpl
import pch.apps.pchsweeps.ui.MainActivityI
import pch.apps.pchsweeps.ui.base.BaseFragment
import pch.apps.pchsweeps.ui.ktx.fragmentError
import pch.apps.pchsweeps.ui.ktx.fragmentErrorWithOption
import pch.apps.pchsweeps.utils.ActionPathHelper
import pch.apps.pchsweeps.utils.PCHAppProgressDialog

import timber.log.Timber

/**
 * Acts as the MVP view for TilesSubscreenPresenter, as the play-button listener for the tile
 * adapter, as the action-path event listener and as the hero tracker's listener, so the tracker's
 * isReady reads this fragment's isProgressUpdatePending flag.
 */
class TilesSubscreenFragment : BaseFragment<TilesSubscreenView, FragmentInjectorComponent>(),
    TilesSubscreenView,
    TilesSubscreenRVAdapter.PlayButtonClickListener,
    ActionPathHelper.ActionHelperEventListener,
    HeroTrackerView.OnHeroTrackerViewListener {

    @Inject
    lateinit var soundPlayer: SoundPlayer
    @Inject
    lateinit var resourceHandler: ResourceHandler

    // Variables
    private var mainActivity: MainActivityI? = null
    /**
     * Action path strings, one per list row; onPlayButtonClicked indexes this list with the
     * adapter position of the tapped button.
     */
    private var items: ArrayList<String>? = null
    /**
     * Read from the "ScreenKey" argument; loadData and onPathMessage assert it with !!, so the
     * fragment must be created with that argument.
     */
    private var screenKey: String? = null
    /**
     * First visible row saved in onPause and restored by setTiles through
     * scrollToPositionWithOffset together with savedTop.
     */
    private var savedIndex = 0
    /**
     * Pixel offset of the first visible row from the list's top padding, saved with savedIndex.
     */
    private var savedTop = 0
    private var midnightObserver: TimeEventObserverImpl? = null
    private var loadExpiredObserver: TimeEventObserverImpl? = null
    /**
     * Tap gate: launchActionPath closes it, and onResume, onActivityCreated, onTilesShown and
     * onPathMessage open it again.
     */
    private var canAcceptTaps: Boolean = false
    private var imageBaseUrl: String? = null
    /**
     * Keyed by action path; filled by showTileDetails and read by the adapter and by onPathMessage
     * for completion tracking.
     */
    private var contentMap: Map<String?, Content?>? = null
    private var action: Action? = null
    /**
     * Action path that must run once without a tap; runMandatoryPath clears it after launching.
     */
    private var mandatoryPath: String? = null
    /**
     * When false, onPause defers its pause work and runMandatoryPath does nothing;
     * setTilesEnabled(true) sets it back to true.
     */
    private var mustWaitForAnimation: Boolean = false
    /**
     * Records a pause that happened while mustWaitForAnimation was false, so setTilesEnabled(true)
     * can run the deferred presenter destroy.
     */
    private var pausedPending: Boolean = false
    /**
     * In VIP preview mode play-button taps are ignored and the mandatory path is never launched.
     */
    var vipPreview = false
    /**
     * Marked for Icepick state saving; true from a tile tap until a path callback or
     * onTrackingDone clears it, and it lowers the tracker's displayed progress by one while set.
     */
    @State @JvmField var isProgressUpdatePending = false
    /**
     * -1 means unset; the first carousel setup centers the pager and later setups reuse the stored
     * position.
     */
    var initialPagerPosition = -1

    var progressDialog: PCHAppProgressDialog? = null
    var viewBinding: FragmentTilesSubscreenBinding? = null
    var eventsTimerManager: EventsTimerManager? = null

    /**
     * Created lazily by updateTimers; onDestroyView removes its pending callbacks so the delayed
     * runnable cannot fire after the view is gone.
     */
    private var delayHandler: Handler? = null

    @JvmField
    @Inject
    var presenter: TilesSubscreenPresenter? = null

    override fun getPresenter(): Presenter<TilesSubscreenView>? {
        return presenter
    }

    override fun getMvpView(): TilesSubscreenView {
        return self
    }

    private val self: TilesSubscreenFragment
        get() = this

    /*--------------------------------------------*/
    /*--------------------------------------------*/
    /*-------------- Overridden methods ----------*/
    /*--------------------------------------------*/
    /*--------------------------------------------*/
    override fun createFragmentComponent(activityComponent: ActivityInjectorComponent): FragmentInjectorComponent {
        // Fragment components come from the hosting activity's component, so the injected objects
        // share that component's scope.
        return activityComponent.getFragmentInjector()
    }

    override fun setComponent(component: FragmentInjectorComponent) {
        component.injectTilesSubscreenFragment(this)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // The binding is kept in viewBinding for the whole view lifetime and set back to null in
        // onDestroyView.
        val rootView = inflater.inflate(R.layout.fragment_tiles_subscreen, container, false)
        viewBinding = FragmentTilesSubscreenBinding.bind(rootView)
        return rootView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host activity must implement both MainActivityI and EventsTimerManager; a failed
            // cast is rethrown with a message naming both.
            mainActivity = context as MainActivityI
            eventsTimerManager = context as EventsTimerManager
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "$context must implement Main Activity Interface and Time Event Observer Subscriber"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both observers force a reload; they are created once per fragment, registered in
        // onActivityCreated and unregistered in onDestroyView, so registration follows the view
        // lifecycle.
        midnightObserver = TimeEventObserverImpl(
            TimeEvent.MIDNIGHT,
            "Tiles Subscreen Fragment",
            {
                loadData(true)
                Timber.tag("APPID_MONITOR").d("TilesSubscreenFragment catched midnight checkup...")
            }
        )

        loadExpiredObserver = TimeEventObserverImpl(
            TimeEvent.APP_LOAD_MANAGER_EXPIRED,
            "Tiles Subscreen Fragment",
            {
                loadData(true)
                Timber.tag("APPID_MONITOR").d("TilesSubscreenFragment catched midnight checkup...")
            }
        )

        // A fresh fragment always loads on its first onActivityCreated; only a tap that sets
        // refreshNeeded skips the reload when the view is recreated.
        refreshNeeded = false
        // active is a single static flag shared by all instances: true from onCreate until
        // onDestroy.
        active = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        // viewBinding must already be bound at this point, as createContentView does, because it
        // is dereferenced below.
        val bundle = arguments!!
        screenKey = bundle.getString("ScreenKey")
        action = bundle.getParcelable("Action")
        mandatoryPath = bundle.getString("MandatoryPath", null)
        val mustWaitForAnimation: Boolean = bundle.getBoolean("MustWaitForAnimation")
        // Example: with no mandatory path the field is true. With a path and MustWaitForAnimation
        // true it is false, so the path waits for setTilesEnabled(true). With a path and
        // MustWaitForAnimation false it is true, so the path runs on the first onResume.
        this.mustWaitForAnimation = StringUtil.isEmpty(
            mandatoryPath
        ) || !mustWaitForAnimation
        // The path is removed from the retained arguments so that a recreated view does not launch
        // it again; the copy in mandatoryPath is still used.
        requireArguments().remove("MandatoryPath")
        vipPreview = bundle.getBoolean("isVipPreview", false)
        addLifeCycleView(viewBinding!!.blackMask)
        addLifeCycleView(viewBinding!!.heroTracker)
        return rootView!!
    }

    override fun onDestroy() {
        // Dismisses any progress dialog still showing before the fragment goes away.
        refreshTiles()
        super.onDestroy()
        active = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Passing null removes every pending runnable, including the delayed SwitchRunnable posted
        // by updateTimers.
        delayHandler?.removeCallbacksAndMessages(null)
        delayHandler = null

        viewBinding!!.wallCompleteLayout.onDestroyView()

        //unregister our observers!
        eventsTimerManager?.apply {
            midnightObserver?.let { unregisterObserver(it) }
            loadExpiredObserver?.let { unregisterObserver(it) }
        }

        viewBinding!!.heroTracker.clearCenterAnimations()

        // Detaching the adapter makes setTiles build a new one for the next view instead of
        // refreshing an adapter tied to the destroyed list.
        viewBinding!!.tilesRecyclerView.adapter = null

        viewBinding = null
    }

    override fun onPause() {
        // While the gate is open, pausing stops sound and destroys the presenter right away;
        // otherwise the destroy is remembered and done by setTilesEnabled(true).
        if (mustWaitForAnimation) {
            soundPlayer.pause()
            presenter?.destroy()
        } else {
            pausedPending = true
        }
        viewBinding!!.let {
            if (it.tilesRecyclerView.layoutManager != null) {
                //save the position to reapply it when returning to the fragment.
                savedIndex = (it.tilesRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                val startView = it.tilesRecyclerView.getChildAt(0)
                // Example: first child top 40 px with 16 px top padding gives savedTop 24, which
                // scrollToPositionWithOffset reapplies against the padding.
                savedTop = if (startView == null) 0 else startView.top - it.tilesRecyclerView.paddingTop
                Timber.d("saving position... index: %s , top: %s", savedIndex, savedTop)
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        soundPlayer.resume()
        presenter?.onResume()
        // The mandatory path runs from here only if the gate is already open and the fragment is
        // not in VIP preview mode.
        runMandatoryPath()
        canAcceptTaps = true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        canAcceptTaps = true
        // refreshNeeded is true only after a tile tap whose path has not completed, in which case
        // the reload is skipped.
        if (!refreshNeeded) {
            loadData(false)
        }
        eventsTimerManager?.apply {
            midnightObserver?.let { registerObserver(it) }
            loadExpiredObserver?.let { registerObserver(it) }
        }
    }

    /**
     * This runs only once per fragment. The path is cleared after the launch, so a later
     * onResume or setTilesEnabled call cannot start the path again, while the animation gate
     * stays open so onPause still pauses normally.
     */
    private fun runMandatoryPath() {
        if (!StringUtil.isEmpty(mandatoryPath)) {
            // After launching, mandatoryPath is cleared; the reason is given in the comment above
            // this method.
            if (mustWaitForAnimation && !vipPreview) {
                progressDialog?.show()
                launchActionPath(mandatoryPath!!)
                mandatoryPath = null
                mustWaitForAnimation = true
            }
        }
    }

    /*---------------------------------------------*/
    /*------ Headers / Banner Methods -------------*/
    /*---------------------------------------------*/
    override fun setTilesHeader(
        header: ScreenHeader?,
        currentProgress: Int,
        total: Int
    ) {
        // A null header hides both header variants; a header with an empty image list leaves the
        // current header views unchanged.
        if (header != null) {
            if (header.get_images().size > 0) {
                val tracker = header.tracker
                // With no tracker the header is an image pager; with a tracker it is the progress
                // tracker with VIP buttons.
                if (tracker == null) {
                    val list: List<String> = header.get_images()
                    val max = list.size * 1
                    val adapter =
                        HeroPagerAdapter(childFragmentManager, list, max, imageBaseUrl)

                    val sidePeek: Float = Utility.dpToPx(requireContext(), 5f)
                    viewBinding!!.viewPager.setPadding(0, 0, 0, sidePeek.toInt())
                    viewBinding!!.viewPager.adapter = adapter

                    if (initialPagerPosition == -1) {
                        // Example: 5 images give position 2, the middle page; the stored value is
                        // then reused on later header updates.
                        initialPagerPosition = max * 1 / 2
                    }
                    viewBinding!!.viewPager.currentItem = initialPagerPosition
                    viewBinding!!.viewPager.offscreenPageLimit = 2
                    // Color.parseColor throws on a malformed color string, so the header must
                    // supply valid top, middle and bottom colors.
                    val drawable = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                            Color.parseColor(header.get_background_color_top()),
                            Color.parseColor(header.get_background_color_middle()),
                            Color.parseColor(header.get_background_color_bottom())
                        )
                    )
                    viewBinding!!.viewPager.background = drawable
                    viewBinding!!.viewPager.visibility = View.VISIBLE
                } else {
                    val button = header.button

                    val heroImage = "${imageBaseUrl!!}${header.get_images()[0]}"
                    val backgroundImage = "${imageBaseUrl!!}${header.backgroundImg}"
                    val vipImgLocked = "${imageBaseUrl!!}${button.lockedIcon}"
                    val vipTextLocked = button.lockedText
                    val vipImgUnLocked = "${imageBaseUrl!!}${button.unLockedIcon}"
                    val vipTextUnLocked = button.unLockedText
                    val vipButtonClickAction = button.action
                    val vipButtonStatus = button.status
                    val vipTextColor = button.textColor
                    val vipBorderColor = button.borderColor
                    val vipBackgroundColor = button.bgColor

                    val heroTracker: HeroTrackerView = viewBinding!!.heroTracker
                    heroTracker.listener = this
                    if (!TextUtils.isEmpty(heroImage)) {
                        Picasso.get()
                            .load(heroImage)
                            .placeholder(R.drawable.default_dashboard_banner)
                            .into(heroTracker.binding.heroImage)
                    }

                    if (!TextUtils.isEmpty(backgroundImage)) {
                        Picasso.get()
                            .load(backgroundImage)
                            .placeholder(R.drawable.default_dashboard_banner)
                            .into(heroTracker.binding.backgroundImage)
                    }

                    val vipTextColor1 = Color.parseColor(vipTextColor)
                    val vipBorderColor1 = Color.parseColor(vipBorderColor)
                    val vipBackgroundColor1 = Color.parseColor(vipBackgroundColor)

                    //Locked Container
                    val lockedVisible = if (vipButtonStatus === Button.Status.HIDDEN) {
                        false
                    } else {
                        vipButtonStatus === Button.Status.LOCKED
                    }
                    Timber.d("the locked icon is %s", vipImgLocked)
                    if (!TextUtils.isEmpty(vipImgLocked)) {
                        Picasso.get()
                            .load(vipImgLocked)
                            .placeholder(R.drawable.default_dashboard_banner)
                            .into(heroTracker.binding.lockedIcon)
                    }
                    with(heroTracker.binding.lockedText) {
                        text = vipTextLocked
                        setTextColor(vipTextColor1)
                    }
                    val lockedBorderWidth = Utility.dpToPx(heroTracker.context, 1f).toInt()
                    with(heroTracker.binding.lockedContainer) {
                        (background as? GradientDrawable)?.apply {
                            setStroke(lockedBorderWidth, vipBorderColor1)
                        }
                        setBackgroundColor(vipBackgroundColor1)
                        // INVISIBLE keeps the container's space in the layout, so the locked and
                        // unlocked containers can slide over each other in showTilesLoading.
                        visibility = if (lockedVisible) View.VISIBLE else View.INVISIBLE
                    }

                    //unlocked container
                    val unlockedVisible = if (vipButtonStatus === Button.Status.HIDDEN) {
                        false
                    } else {
                        vipButtonStatus !== Button.Status.LOCKED
                    }
                    Timber.d("the unLocked icon is %s", vipImgUnLocked)
                    heroTracker.ready = false
                    if (!TextUtils.isEmpty(vipImgUnLocked)) {
                        Picasso.get()
                            .load(vipImgUnLocked)
                            .placeholder(R.drawable.default_dashboard_banner)
                            .into(heroTracker.binding.unlockedIcon)
                    }
                    with(heroTracker.binding.unlockedText) {
                        text = vipTextUnLocked
                        setTextColor(vipTextColor1)
                    }
                    val unlockedBorderWidth = Utility.dpToPx(heroTracker.context, 1f).toInt()
                    with(heroTracker.binding.unlockedContainer) {
                        (background as? GradientDrawable)?.apply {
                            setStroke(unlockedBorderWidth, vipBorderColor1)
                        }
                        setBackgroundColor(vipBackgroundColor1)
                        // Taps on the unlocked button are handled by HeroTrackerClickListener with
                        // the button's action.
                        setOnClickListener(
                            HeroTrackerClickListener(
                                heroTracker,
                                vipButtonClickAction
                            )
                        )
                        visibility = if (unlockedVisible) View.VISIBLE else View.INVISIBLE
                    }

                    val trackerBackgroundColor = tracker.bgColor
                    val trackerSecondaryColor = tracker.mainColor
                    val trackerTertiaryColor = tracker.secondaryColor

                    // The listener was set to this fragment above, so isReady returns
                    // isProgressUpdatePending.
                    heroTracker.listener?.apply {
                        val ready = isReady()
                        // Example: progress 3 with an update pending shows 2. Progress 0 with an
                        // update pending gives -1, which calls onTrackingDone to clear the flag
                        // and shows 0.
                        val progressCorrected = if (ready) currentProgress - 1 else currentProgress
                        val progress: Int
                        if (progressCorrected < 0) {
                            heroTracker.listener!!.onTrackingDone()
                            progress = 0
                        } else {
                            progress = progressCorrected
                        }
                        val trackerBackgroundInt = Color.parseColor(trackerBackgroundColor)
                        // The goal ring is colored from tracker.mainColor and the outer progress
                        // ring from tracker.secondaryColor, whatever the local names say.
                        val trackerTertiaryInt = Color.parseColor(trackerSecondaryColor)
                        val trackerSecondaryInt = Color.parseColor(trackerTertiaryColor)
                        val readyBool: Boolean = isReady()
                        val hero = heroTracker.binding
                        hero.progressView.setProgress(progress, total, readyBool)

                        hero.progressView.binding.also {
                            // Integer percent of the total: 2 of 8 gives 25; a total of 0 gives 0
                            // instead of dividing by zero.
                            it.goalProgressRing.setCurrentProgress(if (total == 0) 0 else hero.progressView.progress * 100 / total)
                            it.goalProgressRing.setRingStrokeColor(trackerTertiaryInt)
                            it.progressRing.setCurrentProgress(100)
                            it.progressRing.setRingStrokeColor(trackerSecondaryInt)
                            it.meterCenter.setItemsCompleted(hero.progressView.progress)
                            it.meterCenter.setTotalItems(total)
                            it.meterCenter.setState(hero.progressView.bonusStatus)
                            it.meterCenter.applyColors(
                                trackerBackgroundInt,
                                trackerTertiaryInt,
                                ContextCompat.getColor(hero.progressView.context, R.color.white)
                            )
                            hero.progressView.visibility = View.VISIBLE
                        }
                    }

                    val drawable = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                            Color.parseColor(header.get_background_color_top()),
                            Color.parseColor(header.get_background_color_middle()),
                            Color.parseColor(header.get_background_color_bottom())
                        )
                    )
                    viewBinding!!.heroTracker.background = drawable

                    viewBinding!!.heroTracker.visibility = View.VISIBLE
                }
            }
        } else {
            viewBinding!!.viewPager.visibility = View.GONE
            viewBinding!!.heroTracker.visibility = View.GONE
        }
    }

    override fun onPathStarted() {
        // Starting, cancelling or completing a path, or finishing tracking, all clear the pending
        // flag so the tracker shows the real progress again.
        isProgressUpdatePending = false
    }

    override fun onTilesShown() {
        canAcceptTaps = true
    }

    override fun onTrackingDone() {
        isProgressUpdatePending = false
    }

    override fun isReady(): Boolean {
        return isProgressUpdatePending
    }

    /**
     * Returning to the tiles clears the pending flag and reloads the data without forcing a
     * refresh.
     */
    override fun onTilesBack() {
        isProgressUpdatePending = false
        loadData(false)
        Timber.tag("TilesSubscreenFragment").d("Calling initData to refresh the screen")
    }

    override fun onTilesRefresh() {

    }

    override fun onImageSelected(actionPath: String) {
        // A pager image selection runs its action path directly, without the tap gate or tile
        // tracking.
        presenter?.executeTileActionPath(actionPath)
    }

    /*---------------------------------------------*/
    /*--------- Recycler View Methods -------------*/
    /*---------------------------------------------*/

    override fun setTiles(
        index: Int,
        items: ArrayList<String>
    ) {
        this.items = items

        // The adapter is built once per view with the stored content map and image base URL, so
        // showTileDetails must run first; later calls only swap the data.
        if (viewBinding!!.tilesRecyclerView.adapter == null) {
            Timber.d("adapter is null")
            val itemWidth = resources.getDimension(R.dimen.tile_subscreen_item_width).toInt()
            val adapter = TilesSubscreenRVAdapter(
                context,
                items,
                contentMap,
                imageBaseUrl,
                itemWidth,
                soundPlayer
            )
            adapter.tileAnimationListener = object : TilesSubscreenRVAdapter.TileAnimationListener {
                override fun onTileStart(path: String) {
                    val heroTracker = viewBinding!!.heroTracker
                    // On tile start the progress view jumps to its target and the goal ring shows
                    // it as a percent of pendingCount; for example 3 of 6 gives 50, and a
                    // pendingCount of 0 gives 0.
                    heroTracker.binding.progressView.apply {
                        progress = targetProgress
                        binding.also {
                            val pathIndex = progress
                            val ringProgress: Int =
                                if (pendingCount == 0) 0 else pathIndex * 100 / pendingCount
                            it.goalProgressRing.setCurrentProgress(ringProgress)
                            it.meterCenter.setItemsCompleted(progress)
                        }
                    }
                    heroTracker.listener?.onTrackingDone()
                }

                override fun onTileComplete(actionPath: String) {
                    Timber.d("Updating path status from subscreen!")
                    // A completed path clears refreshNeeded, so a later recreated view reloads,
                    // and reports the tile as hidden.
                    refreshNeeded = false
                    presenter?.trackTileHidden(actionPath, false)
                }
            }
            adapter.playButtonClickListener = this
            viewBinding!!.tilesRecyclerView.adapter = adapter
        } else {
            Timber.d("refreshing adapter!!")
            (viewBinding!!.tilesRecyclerView.adapter as TilesSubscreenRVAdapter).apply {
                setUpData(items, this@TilesSubscreenFragment.contentMap)
                notifyDataSetChanged()
            }
            // Both a full data change and a change at savedIndex are notified after the data is
            // replaced.
            viewBinding!!.tilesRecyclerView.adapter!!.notifyItemChanged(savedIndex)
        }

        if (viewBinding!!.tilesRecyclerView.layoutManager == null) {
            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            viewBinding!!.tilesRecyclerView.layoutManager = linearLayoutManager
        }
        // A saved scroll position wins; the presenter's index is used only while savedIndex is 0.
        // Example: first load with index 4 scrolls to 4, and after a pause at row 7 the list
        // returns to row 7.
        if (savedIndex == 0 && index != -1) savedIndex = index
        Timber.d("index: %s , top: %s", savedIndex, savedTop)
        (viewBinding!!.tilesRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            savedIndex,
            savedTop
        )
    }

    override fun setTilesEnabled(enabled: Boolean) {
        if (enabled) {
            // Enabling opens the gate and then runs either the deferred pause work or the
            // mandatory path, never both in one call.
            mustWaitForAnimation = true
            if (pausedPending) {
                pausedPending = false
                presenter?.destroy()
            } else {
                if (!vipPreview) runMandatoryPath()
            }
        } else {
            mustWaitForAnimation = false
        }
    }

    private fun launchActionPath(actionPath: String) {
        // Closing the gate here ignores repeated taps until onResume, onTilesShown or
        // onPathMessage opens it again.
        canAcceptTaps = false
        Timber.d("callActionPath: %s", actionPath)
        presenter?.executeTileActionPath(actionPath)
        // Tile start is tracked only when a screen key exists.
        if (screenKey != null) {
            presenter?.trackWallTile(TrackWallTileUseCase.Type.TILE_START, actionPath, screenKey!!, false)
        }
    }

    override fun onPlayButtonClicked(
        index: Int,
        view: View
    ) {
        // Taps are ignored while a path launch is in progress or in VIP preview mode.
        if (canAcceptTaps && !vipPreview) {
            ViewTransitionEventBus.getInstance()
                .dispatchEvent(ViewTransitionEventBus.BlackMaskState.ENABLE, "TilesSubscreenFragment")
            val actionPath = items!![index]
            refreshNeeded = true
            // Setting the pending flag makes the next tracker render show one step less, until a
            // path callback clears it.
            isProgressUpdatePending = true
            launchActionPath(actionPath)
        }
    }

    override fun onPathCancelled() {
        isProgressUpdatePending = false
    }

    override fun onPathCompleted() {
        isProgressUpdatePending = false
    }

    override fun onPathMessage(pathName: String) {
        Timber.d("afterActionResult for TilesSubscreenFragment")
        // progressDialog is asserted non-null here, unlike the ?.show() calls elsewhere.
        progressDialog!!.show()
        presenter?.onTileClicked(pathName, screenKey!!)
        canAcceptTaps = true
        //here we track the completed tile
        val content = contentMap?.get(pathName)
        // Completion is tracked only with a screen key that does not contain SBG and content known
        // for this path; it is flagged as sweepstakes when the path type is "Sweepstakes".
        if (screenKey != null && !(screenKey!!.contains("SBG") || content == null)) {
            presenter?.trackWallTile(TrackWallTileUseCase.Type.TILE_COMPLETE, pathName, screenKey!!, content.get_pch_app_content_path_type() == "Sweepstakes")
        }
    }

    override fun clearTiles() {
        // Runs only while the tracker is visible and the bonus is unlocked; it plays the goal-ring
        // explosion, then the ring rotation together with the move to BONUS_COMPLETED, then the
        // reverse explosion.
        if (viewBinding!!.heroTracker.visibility == View.VISIBLE) {
            viewBinding!!.heroTracker.binding.progressView.apply {
                if (bonusStatus === MissionInfo.BonusStatus.BONUS_UNLOCKED) {
                    activeAnimator = AnimatorSet()
                    binding.also {
                        val goal = it.goalProgressRing.getSlicesExplosionAnimator(pendingCount, 0, 10, 1f, 1.2f, false)
                        val progress = AnimatorSet()
                        val rotateCompleteRing = it.progressRing.createRotationAnimator()
                        val updateBonusAnimator: Animator? = it.meterCenter.animateBonusStatus(
                            MissionInfo.BonusStatus.BONUS_COMPLETED)
                        // If the meter returns no bonus animator nothing plays, although
                        // activeAnimator has already been replaced with an empty set.
                        if (updateBonusAnimator != null) {
                            updateBonusAnimator.addListener(SubscreenProgressView.BonusUnlockStartListener(this))
                            progress.playTogether(rotateCompleteRing, updateBonusAnimator)
                            val current = it.goalProgressRing.getSlicesExplosionAnimator(1, 10, 0, 1.2f, 1f, true)
                            activeAnimator?.playSequentially(goal, progress, current)
                            activeAnimator?.addListener(SubscreenProgressView.BonusUnlockEndListener(this))
                            activeAnimator?.start()
                        }
                    }
                }
            }
        }
    }

    override fun hideTiles() {
        if (viewBinding!!.heroTracker.visibility == View.VISIBLE) {
            viewBinding!!.heroTracker.binding.progressView.apply {
                // Mirror of clearTiles for the locked state: it animates the meter to
                // BONUS_UNLOCKED with the locked-state listeners and stores the sequence in
                // unlockAnimator.
                if (bonusStatus === MissionInfo.BonusStatus.BONUS_LOCKED) {
                    unlockAnimator = AnimatorSet()
                    binding.also {
                        val goal = it.goalProgressRing.getSlicesExplosionAnimator(pendingCount, 0, 10, 1f, 1.2f, false)
                        val progress = AnimatorSet()
                        val rotateCompleteRing = it.progressRing.createRotationAnimator()
                        val updateBonusAnimator: Animator? = it.meterCenter.animateBonusStatus(
                            MissionInfo.BonusStatus.BONUS_UNLOCKED)
                        if (updateBonusAnimator != null) {
                            updateBonusAnimator.addListener(SubscreenProgressView.BonusLockedStartListener(this))
                            progress.playTogether(rotateCompleteRing, updateBonusAnimator)
                            val current = it.goalProgressRing.getSlicesExplosionAnimator(1, 10, 0, 1.2f, 1f, true)
                            unlockAnimator?.playSequentially(goal, progress, current)
                            unlockAnimator?.addListener(SubscreenProgressView.BonusLockedEndListener(this))
                            unlockAnimator?.start()
                        }
                    }
                }
            }
        }
    }

    override fun showTilesLoading() {
        viewBinding!!.heroTracker.binding.also { hero ->
            hero.unlockedContainer.visibility = View.VISIBLE
            AnimatorSet().run {
                // Slides the unlocked container in from 1.2 widths to the left over 600 ms; widths
                // are read now, so a container not yet laid out has width 0 and does not move.
                val unlocked = ObjectAnimator.ofFloat(hero.unlockedContainer, "translationX", hero.unlockedContainer.width * -1.2f, 0f).apply {
                    duration = 600
                }
                val locked = ObjectAnimator.ofPropertyValuesHolder(hero.lockedContainer, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, hero.lockedContainer.width * 1.0f), PropertyValuesHolder.ofFloat(View.ALPHA, 0f)).apply {
                    // The locked container starts at 174 ms and runs for 378 ms, sliding right by
                    // its width and fading out, so it ends at 552 ms, before the unlocked slide
                    // finishes.
                    startDelay = (600 * 0.29).toLong()
                    duration = (600 * 0.63).toLong()
                }
                playTogether(unlocked, locked)
                startDelay = 0
                // The set is added to the tracker's animators list before it starts.
                viewBinding!!.heroTracker.animators.add(this)
                start()
            }
        }
    }

    /*---------------------------------------------*/
    /*------------ General Methods ----------------*/
    /*---------------------------------------------*/
    private fun loadData(forceRefresh: Boolean) {
        progressDialog?.show()
        // Shows the progress dialog and asks the presenter for the screen's tiles; forceRefresh is
        // true only from the timer observers.
        presenter?.trackTileShown(screenKey!!, forceRefresh)
    }

    override fun showTileDetails(
        imageBaseUrl: String?,
        contentMap: Map<String?, Content?>
    ) {
        // Stored for the adapter, the header and footer image URLs, and completion tracking, so
        // this must come before setTiles and setTilesHeader.
        this.contentMap = contentMap
        this.imageBaseUrl = imageBaseUrl
        mainActivity!!.showDashboardState(MainActivityI.DashBoardStates.LOADED_DASHBOARD)
    }

    /**
     * Controls whether onActivityCreated reloads data; see onCreate, onPlayButtonClicked and
     * onTileComplete for where it changes.
     */
    private var refreshNeeded = false
    override fun showTileInfo(
        leftImageUrl: String,
        mainColor: String,
        bgColor: String,
        text: String
    ) {
        viewBinding!!.banner.visibility = View.VISIBLE
        // Both colors must be valid color strings or parseColor throws.
        val mainInt = Color.parseColor(mainColor)
        val backInt = Color.parseColor(bgColor)
        viewBinding!!.banner.also {
            with(it.binding) {
                Picasso.get()
                    .load(leftImageUrl)
                    .placeholder(R.drawable.default_redeem_item_thumb_image)
                    .into(iconView)
                dividerView.setBackgroundColor(mainInt)
                backgroundView.setBackgroundColor(mainInt)
                val message = StringUtils.fromHtml(text)
                labelText.text = message
                labelText.setTextColor(mainInt)
            }
            with(it) {
                setBackgroundColor(backInt)
            }
        }
    }

    override fun updateTimers(canShowDialog: Boolean, delay: Long, values: Map<String, String>) {
        with(viewBinding!!) {
            // The Action from the arguments must be present, otherwise the !! throws.
            val screenAction = action!!
            val callback = DashboardCallbacks(this@TilesSubscreenFragment, 4)
            wallCompleteLayout.also {
                with(screenAction) {
                    it.buttonClickListener = callback
                    //first we are going to hide/show the footer elements
                    if (TextUtils.isEmpty(subscreenCompleteButtonAction) || TextUtils.isEmpty(subscreenCompleteButtonText)) {
                        it.isShown = true
                        it.visibility = View.GONE
                    } else {
                        it.isShown = false
                        it.binding.also { layout ->
                            if (TextUtils.isEmpty(subscreenCompleteHeadline)) {
                                layout.titleText.visibility = View.GONE
                            } else {
                                it.binding.titleText.visibility = View.VISIBLE
                                with (it.binding.titleText) {
                                    viewTreeObserver.addOnGlobalLayoutListener(
                                        WallCompleteLayout.GlobalLayoutCallback(it)
                                    )
                                    text = subscreenCompleteHeadline
                                }
                            }
                            if (TextUtils.isEmpty(subscreenCompleteSubtext)) {
                                layout.footerText.visibility = View.GONE
                            } else {
                                // Placeholders in the subtext are filled from the values map
                                // before the HTML is parsed.
                                val subtext = StringUtils.replacePlaceholders(subscreenCompleteSubtext, values)
                                // With no secondary button text the footer text gets a 1.5
                                // line-spacing multiplier.
                                if (TextUtils.isEmpty(subscreenCompleteSecondaryButtonText))
                                    layout.footerText.setLineSpacing(0.0f, 1.5f)
                                layout.footerText.visibility = View.VISIBLE
                                layout.footerText.text =
                                    StringUtils.fromHtml(subtext.toString())
                            }
                            if (TextUtils.isEmpty(subscreenCompleteImageUrl)) {
                                layout.iconView.visibility = View.GONE
                            } else {
                                // NO_CACHE skips the memory cache for this footer image.
                                Picasso.get()
                                    .load("$imageBaseUrl${subscreenCompleteImageUrl}")
                                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                                    .into(
                                        layout.iconView,
                                        WallCompleteLayout.ImageLoadCallback(
                                            it
                                        )
                                    )
                            }
                            it.setupButton(
                                layout.primaryButton,
                                subscreenCompleteButtonAction,
                                subscreenCompleteButtonText,
                                subscreenCompleteButtonTextColor,
                                subscreenCompleteButtonBorderColor,
                                subscreenCompleteButtonBackgroundColor
                            )
                            it.setupButton(
                                layout.secondaryButton,
                                subscreenCompleteSecondaryButtonAction,
                                subscreenCompleteSecondaryButtonText,
                                subscreenCompleteSecondaryButtonTextColor,
                                subscreenCompleteSecondaryButtonBorderColor,
                                subscreenCompleteSecondaryButtonBackgroundColor
                            )
                            // The message text follows whatever visibility setupButton gave the
                            // secondary button.
                            layout.messageText.visibility = layout.secondaryButton.visibility
                        }
                    }
                }
            }


            if (canShowDialog) {
                if (delayHandler == null) {
                    // A Handler created without a Looper uses the calling thread's looper.
                    delayHandler = Handler()
                }
                delayHandler!!.postDelayed(SwitchRunnable(this@TilesSubscreenFragment, 20), delay)
                val duration = wallCompleteLayout.getDuration()
                heroTracker.binding.blackMask.also {
                    // The tracker mask fades from the same delay for 70% of the footer duration
                    // while the screen mask fades from time 0 for the full duration; for example,
                    // 1000 ms gives a 700 ms tracker fade.
                    it.startFade(delay, (duration * 0.7).toLong())
                }
                blackMask.startFade(0, duration)
            } else {
                // Without the dialog the footer is shown at once with its divider, unless it was
                // suppressed above.
                if (!wallCompleteLayout.isShown) {
                    wallCompleteLayout.binding.divider.visibility = View.VISIBLE
                    wallCompleteLayout.visibility = View.VISIBLE
                }
            }

        }
    }

    override fun refreshTiles() {
        // Every error path goes through here first, so the progress dialog is gone before a popup
        // shows.
        progressDialog?.dismiss()
    }

    override fun showErrorDialog(errorId: Int) {
        refreshTiles()
        fragmentError(resourceHandler, errorId)?.popup?.show()
    }

    override fun showActionDialog(errorId: Int, optionLabel: String, callback: Function0<Unit>) {
        refreshTiles()
        fragmentErrorWithOption(resourceHandler, errorId, optionLabel, callback)?.popup?.show()
    }

    override fun setSwipeRefresh(active: Boolean) {
        mainActivity?.setLoadingVisible(active)
    }


    companion object {
        @JvmStatic
        var active: Boolean = false

        // Animates the wall complete footer open unless it is flagged as hidden.
        @JvmStatic
        fun expandWallComplete(wrapper: TilesSubscreenFragment) {

            with(wrapper.viewBinding!!) {

                val layout = wallCompleteLayout

                if (!layout.isShown) {
                    val baseHeight = layout.measuredHeight
                    // Grows from 0 past the measured height by spacing_extra_huge and settles
                    // back, giving an overshoot; the layout must be measured before this runs.
                    val anim: ValueAnimator = ValueAnimator.ofInt(0, baseHeight + layout.context.resources.getDimensionPixelSize(R.dimen.spacing_extra_huge), baseHeight)
                    layout.animator = anim
                    anim.addUpdateListener(WallCompleteLayout.ExpandUpdateListener(layout, baseHeight))
                    // Duration scales with height: 300 px gives 240 ms, and an unmeasured height
                    // of 0 gives an instant animation.
                    val duration = Math.round(baseHeight * 0.8)
                    anim.setDuration(duration).interpolator = AccelerateInterpolator()
                    anim.addListener(WallCompleteLayout.ExpandAnimatorListener(layout))
                    // The layout becomes visible before the animator starts, so the first update
                    // frame is drawn.
                    layout.visibility = View.VISIBLE
                    anim.start()
                }
            }

        }
    }


}
