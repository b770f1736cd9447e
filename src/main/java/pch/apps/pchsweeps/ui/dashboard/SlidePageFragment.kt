/*
 * Builds one page of a dashboard carousel from its fragment arguments. It shows the card image and
 * an entries multiplier tag, and styles a rounded button from color strings. The integer status
 * then picks one of three outcomes: a click handler, a static completed look, or an animated one.
 * For status 99 an AnimatorSet pops two card images and a flip image, moves the activity's shared
 * starburst view into this page and starts it, and then passes the card name to the parent
 * DashboardView. The lifecycle overrides cancel the set, clear the button's click listener and
 * drop the starburst listeners, so the view, activity and shared starburst stop calling back into
 * this fragment.
 */
package pch.apps.pchsweeps.ui.dashboard

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout

import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso

import javax.inject.Inject

import app.dashboard.listeners.StarburstCompleteHandler

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener
import pch.apps.libraries.ui.widgets.animations.SimpleAnimatorListener
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.dagger.components.ActivityInjectorComponent
import pch.apps.pchsweeps.dagger.components.FragmentInjectorComponent
import pch.apps.pchsweeps.dagger.components.base.BaseComponent
import pch.apps.pchsweeps.databinding.FragmentDashboardSlidePageBinding
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.CarouselMissions
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.DashboardView
import pch.apps.pchsweeps.mvp.view.View
import pch.apps.pchsweeps.ui.MainActivityI
import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener
import pch.apps.pchsweeps.ui.base.BaseFragment
import pch.apps.pchsweeps.ui.common.StarBurstRemixView
import pch.apps.libraries.ui.utils.Utility

import timber.log.Timber

/**
 * Serves as its own MVP view and has no presenter. Injection runs through the fragment component
 * taken from the activity component.
 */
class SlidePageFragment : BaseFragment<View, FragmentInjectorComponent>(), View {

    companion object {
        /**
         * Default for relativePosition until the arguments are read.
         */
        private const val INITIAL_VALUE = 0
    }

    override fun setComponent(component: FragmentInjectorComponent) {
        component.injectSlidePageFragment(this)
    }

    /**
     * Returns no presenter: the page is driven entirely by its arguments and its parent fragment.
     */
    override fun getPresenter(): Presenter<View>? {
        return null
    }

    override fun showErrorDialog(errorCode: Int) {

    }

    override fun createFragmentComponent(activityComponent: ActivityInjectorComponent): FragmentInjectorComponent {
        return activityComponent.getFragmentInjector()
    }

    /**
     * Non-null from createContentView until onDestroyView; every binding!! in this class depends
     * on that window.
     */
    internal var binding: FragmentDashboardSlidePageBinding? = null
    private var imageCarousel: String? = null

    private var entriesMultiplierInitial = ""
    private var entriesMultiplierFinal = ""
    private var useTcAnimation = false
    private var buttonText: String? = null
    private var buttonTextColor: String? = null
    private var buttonBorderColor: String? = null
    private var buttonBackgroundColor: String? = null
    private var buttonIcon: String? = null
    private var cardName = ""
    /**
     * Read from the "status" argument. 99 animates completion, 3 shows the completed state without
     * animation, and 1, 2 and 101 make the button clickable. Any other value only styles the card.
     */
    internal var status = 0
    @Inject
    lateinit var mSoundPlayer: SoundPlayer
    private var dashboardView: DashboardView? = null
    /**
     * Looked up lazily from the activity and shared with other pages, so it may still be attached
     * to another card's container.
     */
    var starBurstView: StarBurstRemixView? = null

    private var animatorSet: AnimatorSet? = null

    /**
     * Returned by getMvpView so the fragment itself is the MVP view.
     */
    private val self = this

    private var globalMissionId = ""
    private var relativePosition = INITIAL_VALUE
    private var activity: Activity? = null
    private var resumed = false
    private var contentType = ""

    private var missionNumberEnum : CarouselMissions.MissionNumber? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context is not an Activity; the starburst lookup
        // later casts it again, to MainActivityI.
        activity = context as Activity
    }

    override fun showActionDialog(titleTextId: Int, optionLabel: String, callback: () -> Unit) {

    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): android.view.View {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = FragmentDashboardSlidePageBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun getMvpView(): View {
        return self
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        // The rest of this method dereferences binding with !!, so this call must already have
        // inflated it through createContentView.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The nullable cast gives null when there is no parent fragment, but throws if the parent
        // does not implement DashboardView.
        dashboardView = parentFragment as DashboardView?

        val args = arguments
        // Without arguments the fields keep their defaults: empty strings, null colors and status
        // 0. The card then gets neither an animation nor a click listener.
        if (args != null) {
            imageCarousel = args.getString("imageCarousel")
            status = args.getInt("status")
            cardName = args.getString("name") ?: ""
            buttonText = args.getString("buttonText")
            buttonTextColor = args.getString("buttonTextColor")
            buttonBorderColor = args.getString("buttonBorderColor")
            buttonBackgroundColor = args.getString("buttonBackgroundColor")
            buttonIcon = args.getString("buttonIcon")
            args.getString("lockedButtonText")
            args.getString("lockedButtonTextColor")
            args.getString("lockedButtonBorderColor")
            args.getString("lockedButtonBackgroundColor")
            args.getString("lockedButtonIcon")
            args.getInt("mission1TotalItems")
            args.getInt("mission2TotalItems")
            args.getInt("incompleteItems")
            globalMissionId = args.getString("globalMissionID") ?: ""
            relativePosition = args.getInt("relativePositionByMission")
            val relativeMissionNumber = args.getInt("relativeMissionNumberByCarousel")
            // find yields null when no MissionNumber has a matching value.
            missionNumberEnum = CarouselMissions.MissionNumber.values().find { it.value == relativeMissionNumber }
            entriesMultiplierInitial = args.getString("entriesMultiplierInitial") ?: ""
            entriesMultiplierFinal = args.getString("entriesMultiplierFinal") ?: ""
            useTcAnimation = args.getBoolean("entriesMultiplierTCAnimation")
            contentType = args.getString("contentType") ?: ""
        }

        // With the TC animation flag the tag shows the initial multiplier, for example "2X" rather
        // than a final "5X"; without it the tag shows the final value straight away.
        val entries = if (useTcAnimation) entriesMultiplierInitial else entriesMultiplierFinal
        binding!!.sylaNorEntriesTag.setMultiplier(entries)

        if (!imageCarousel.isNullOrEmpty()){
            // The placeholder shows until the image loads, and the bitmap is resized to the card's
            // width and height dimension resources.
            val requestCreator = Picasso.get()
                .load(imageCarousel)
                .placeholder(R.drawable.placeholder)
                .resizeDimen(R.dimen.dashboard_mission_card_width, R.dimen.dashboard_mission_card_height)

            requestCreator.into(binding!!.carouselImage)
        }


        val shape = GradientDrawable()
        // Rounded corners come from the halfMarginBaseGrid dimension; stroke and fill are added
        // below only when their colors are supplied.
        shape.cornerRadius = resources.getDimensionPixelSize(R.dimen.halfMarginBaseGrid).toFloat()
        Timber.d("Carousel card status is %s", status)

        binding!!.buttonTextView.text = buttonText

        if (!buttonTextColor.isNullOrEmpty()) {
            // Color.parseColor throws IllegalArgumentException on a malformed string such as
            // "red!", so only null or empty values are skipped safely.
            val borderColor = Color.parseColor(buttonTextColor)
            binding!!.buttonTextView.setTextColor(borderColor)
        }

        if (!buttonBorderColor.isNullOrEmpty()) {
            val borderColor = Color.parseColor(buttonBorderColor)
            // The border is 1 dp, converted to whole pixels for the stroke width.
            shape.setStroke(Utility.dpToPx(requireContext(), 1f).toInt(), borderColor)
        }
        if (!buttonBackgroundColor.isNullOrEmpty()) {
            val backgroundColor = Color.parseColor(buttonBackgroundColor)
            shape.setColor(backgroundColor)
        }

        binding!!.cardButton.background = shape

        if (!buttonIcon.isNullOrEmpty()) {
            // NO_CACHE skips the memory cache both when reading and when storing, so the icon is
            // fetched again each time the view is built.
            val requestCreator = Picasso.get().load(buttonIcon).memoryPolicy(MemoryPolicy.NO_CACHE)

            requestCreator.into(binding!!.buttonIconImage)
            binding!!.buttonIconImage.visibility = android.view.View.VISIBLE
        }

        if (status == 99) {

            binding!!.cardButton.visibility = android.view.View.GONE
            binding!!.completedOverlayImage.visibility = android.view.View.VISIBLE

            // Kept in a field so onDestroyView can remove its listeners and cancel it.
            animatorSet = AnimatorSet()

            // Each card scales from 0 up to 1.2 and then back to 1.0, which gives a short
            // overshoot pop.
            val card1ExpandX: Animator = ObjectAnimator.ofFloat(binding!!.card1Image, "scaleX", 0f, 1.2f)
            card1ExpandX.addListener(object : SimpleStartAnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    // The overlay and the starburst container appear as soon as the first card
                    // starts growing.
                    binding!!.completedOverlayImage.visibility = android.view.View.VISIBLE
                    binding!!.starburstContainer.visibility = android.view.View.VISIBLE
                }
            })

            val card1ExpandY = ObjectAnimator.ofFloat(binding!!.card1Image, "scaleY", 0f, 1.2f)
            val card1ShrinkX = ObjectAnimator.ofFloat(binding!!.card1Image, "scaleX", 1.2f, 1.0f)
            val card1ShrinkY = ObjectAnimator.ofFloat(binding!!.card1Image, "scaleY", 1.2f, 1.0f)

            val card2ExpandX: Animator = ObjectAnimator.ofFloat(binding!!.card2Image, "scaleX", 0f, 1.2f)

            card2ExpandX.addListener(object : SimpleStartAnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    binding!!.card2Image.visibility = android.view.View.VISIBLE
                }
            })

            val card2ExpandY = ObjectAnimator.ofFloat(binding!!.card2Image, "scaleY", 0f, 1.2f)
            val card2ShrinkX = ObjectAnimator.ofFloat(binding!!.card2Image, "scaleX", 1.2f, 1.0f)
            val card2ShrinkY = ObjectAnimator.ofFloat(binding!!.card2Image, "scaleY", 1.2f, 1.0f)



            val handleCardFlipExpandX: Animator = ObjectAnimator.ofFloat(binding!!.cardFlipImage, "scaleX", 0f, 1.6f)

            handleCardFlipExpandX.addListener(object : SimpleAnimatorListener() {
                override fun onAnimationStart(animator: Animator) {

                    binding!!.cardFlipGlowImage.visibility = android.view.View.VISIBLE
                    // Plays the flip sound 200 ms later at volume 1.0 (.5 + .5).
                    Handler().postDelayed(mSoundPlayer.createVolumeRunnable(.5f + .5f, R.raw.dashboard_card_flip), 200)
                    Timber.tag("StarBurstRemixView").d("animation ended for %s ", cardName)

                    if (starBurstView == null) {
                        // Throws ClassCastException if the activity does not implement
                        // MainActivityI; a null result is handled by the check below.
                        starBurstView = (activity as MainActivityI).getStarBurstView()
                    }

                    if (starBurstView != null) {

                        // The starburst view is shared through the activity, so detach it from any previous card first
                        if (starBurstView!!.parent != null) {
                            (starBurstView!!.parent as ViewGroup).removeView(starBurstView)
                            Timber.tag("StarBurstRemixView").d("starburst has a parent currently... removing it from its current parent...!")
                        }

                        // Wrap-content size, centred horizontally inside this page's starburst
                        // container.
                        var params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
                        binding!!.starburstContainer.addView(starBurstView, params)
                        // The handler holds this fragment; onStop sets completeListener back to
                        // null so the shared view stops referring to it.
                        starBurstView!!.completeListener = (StarburstCompleteHandler(this@SlidePageFragment))
                        starBurstView!!.startBurst()
                    }
                }

                override fun onAnimationEnd(animator: Animator) {
                    // Hides the flip image once it has expanded; the glow made visible at its
                    // start stays visible.
                    binding!!.cardFlipImage.visibility = android.view.View.INVISIBLE
                }
            })

            val handleCardFlipExpandY = ObjectAnimator.ofFloat(binding!!.cardFlipImage, "scaleY", 0f, 1.6f)
            handleCardFlipExpandX.duration = 50
            handleCardFlipExpandY.duration = 50

            // Timeline with every child at 200 ms: card 1 grows from 0 to 200 ms. The flip and
            // card 1's shrink run from 200 to 400 ms, starting after card1ExpandX ends. Card 2
            // grows from 100 to 300 ms and shrinks from 300 to 500 ms.
            animatorSet!!.play(card1ExpandX).with(card1ExpandY)
            animatorSet!!.play(handleCardFlipExpandX).with(handleCardFlipExpandY).after(card1ExpandX)
            animatorSet!!.play(card1ShrinkX).with(card1ShrinkY).after(card1ExpandX)
            animatorSet!!.play(card2ExpandX).with(card2ExpandY).after(100)
            animatorSet!!.play(card2ShrinkX).with(card2ShrinkY).after(card2ExpandX)
            // On an AnimatorSet, setDuration applies to each child animation in the set.
            animatorSet!!.duration = 200
            animatorSet!!.interpolator = LinearInterpolator()

            animatorSet!!.removeAllListeners()
            animatorSet!!.addListener(object : SimpleEndAnimatorListener() {

                // Skipped if the fragment no longer has a parent fragment; otherwise cardName is
                // passed to the parent's showError.
                override fun onAnimationFinished(animation: Animator) {
                    if (parentFragment != null) {
                        val view = parentFragment as DashboardView?
                        view!!.showError(cardName)
                    }
                }
            })

            animatorSet!!.start()

        } else if (status == 3) {
            // Shows the final look of the status 99 animation with no motion: overlay, starburst
            // container and second card visible, and the button hidden.
            binding!!.completedOverlayImage.visibility = android.view.View.VISIBLE
            binding!!.cardButton.visibility = android.view.View.GONE
            binding!!.starburstContainer.visibility = android.view.View.VISIBLE
            binding!!.card2Image.visibility = android.view.View.VISIBLE

        }


        // Only these statuses get a click listener; with no DashboardView parent the click does
        // nothing.
        if (status == 1
            || status == 2
            || status == 101
        ) {

            val listener = android.view.View.OnClickListener {
                dashboardView?.let { view ->
                    Timber.tag("Mission Carousel").d("Incrementing analytics for : $cardName")
                    // Analytics are tracked only for named cards, but onSlideClicked runs either
                    // way.
                    if (cardName.isNotEmpty()) {
                        view.analytics.dashboardAnalytics.trackDashboardMissionClick(cardName)
                    }
                    view.onSlideClicked(
                        status,
                        cardName,
                        imageCarousel,
                        globalMissionId,
                        relativePosition,
                        contentType,
                        binding!!.carouselImage
                    )
                }
            }
            binding!!.cardButton.setOnClickListener(listener)
        }

        // For example, globalMissionId "M1" at relativePosition 2 gives
        // "CAROUSEL_CARD_MISSION_M1_CARD_2".
        val accessibilityName: String = "CAROUSEL_CARD_MISSION_" +
                globalMissionId + "_CARD_" + relativePosition

        binding!!.carouselImage.contentDescription = accessibilityName

        // Returns the root created by super, which is binding's root view.
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the reference to the shared starburst so this fragment no longer holds the
        // activity's view.
        starBurstView = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners are removed before cancel because cancel fires the end callbacks. Otherwise
        // the completion listener could run and reach showError from a fragment whose view is
        // being torn down.
        if (animatorSet != null) {
            animatorSet!!.removeAllListeners()
            animatorSet!!.cancel()
        }
        // Clears the click listener, which captures this fragment, before the binding is released.
        binding!!.cardButton.setOnClickListener(null)
        binding!!.cardButton.cancelAnimations()
        // Any later binding!! access, for example from a late animator callback, would throw after
        // this.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        resumed = false
    }

    override fun onStop() {
        super.onStop()
        if (starBurstView != null) {
            // Disconnects the shared starburst from this fragment while it is stopped; the next
            // card that uses the view sets its own listener.
            starBurstView!!.completeListener = null
            val starBurstAnimations: ArrayList<Animator> =
                starBurstView!!.animatorSet.childAnimations
            // Removes listeners from each animation returned by childAnimations so none of them
            // can call back into this page.
            for (animator in starBurstAnimations) {
                animator.removeAllListeners()
            }
            starBurstAnimations.clear()
        }
    }
}
