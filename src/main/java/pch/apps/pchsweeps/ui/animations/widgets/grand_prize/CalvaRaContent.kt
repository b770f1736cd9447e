/*
 * Drives the grand prize content view: it inflates its layout, animates the title and info box
 * from one notification screen to the next, schedules two delayed header clicks, toggles control
 * visibility and binds the prize description. animateTransition reads winnersInfoBox.currentScreen
 * to choose the incoming and following screens, runs the title and box animators, and only then
 * stores the new current screen, so consecutive calls step through the screens in turn. The
 * runnables posted by scheduleHeaderClicks, along with clickCallback on handler, stay pending
 * until onDestroy removes them. Closing the past winners panel slides it away and then removes it
 * from layout. formatNotification builds a one-line name and date label from a notification.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import java.text.SimpleDateFormat
import java.util.Locale
import pch.apps.libraries.ui.base.LifeCycleView
import pch.apps.libraries.utils.time.TimeConstants
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.ViewCalvaRaContentBinding
import pch.apps.pchsweeps.mvp.presenter.grand_prize.model.ContainerData
import pch.apps.pchsweeps.mvp.view.grand_prize.CalvaRaPopUpView.NotificationTypes
import pch.apps.pchsweeps.ui.animations.utils.AnimateUtils
import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener

class CalvaRaContent : ConstraintLayout, LifeCycleView {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, 0)

    /**
     * Property initializers and init blocks run in declaration order, so the binding exists before
     * the init block below reaches pastWinners.
     */
    val binding: ViewCalvaRaContentBinding =
        ViewCalvaRaContentBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Formats a full weekday name, an abbreviated month followed by a literal period, a two-digit
     * day and a four-digit year, using US month names and the TimeConstants.LOS_ANGELES zone.
     */
    val dateFormat = SimpleDateFormat("EEEE, MMM. dd, yyyy", Locale.US).apply {
        timeZone = TimeConstants.LOS_ANGELES
    }

    /**
     * Written only by bindPrizeDescription, so it stays false until a description is bound.
     */
    var hasAwardedPrize: Boolean = false
        private set

    /**
     * onDestroy removes this runnable from handler, but only when both fields are non-null.
     */
    @JvmField
    var clickCallback: ActionRunnable? = null
    @JvmField
    var handler: Handler? = null
    /**
     * Kept so onDestroy can cancel whichever header clicks are still pending.
     */
    private var firstClick: Runnable? = null
    private var secondClick: Runnable? = null

    init {
        binding.pastWinners.setListener(object : CalvaRaPastWinnersListener {
            override fun onContinue() {
            }

            // Fades the panel out while moving it 2000 px down over 250 ms, then sets it GONE so
            // it no longer takes space or touches.
            override fun onClose() {
                binding.pastWinners.animate()
                    .alpha(0f)
                    .translationY(2000f)
                    .setDuration(250L)
                    .setListener(object : SimpleEndAnimatorListener() {
                        override fun onAnimationFinished(animation: Animator) {
                            binding.pastWinners.visibility = GONE
                        }
                    })
            }
        })
    }

    /**
     * Returns a new object on each call, so the two scheduled clicks are distinct runnables that
     * can be removed separately.
     */
    private fun headerButtonClickRunnable(): Runnable {
        return ActionRunnable(binding.header, 1)
    }

    /**
     * Chooses the pair of screens from the current one. Null: congratulations first when
     * prizeClaimed, otherwise processing, with the other second. Congratulations leads to
     * yesterday and then processing. Processing leads to congratulations and then yesterday. Any
     * other screen falls back to the null case.
     */
    fun animateTransition(prizeClaimed: Boolean) {
        val winnersTitle = binding.winnersTitle
        // These values are set before the animators below read them.
        winnersTitle.showDelay = 900L
        winnersTitle.hideDelay = 1200L

        val winnersInfoBox = binding.winnersInfoBox
        val screen: WinnersInfoBox.HiddenScreens = if (winnersInfoBox.currentScreen == null) {
            winnersInfoBox.HiddenScreens(
                if (prizeClaimed) NotificationTypes.SCREEN_CONGRATULATIONS else NotificationTypes.SCREEN_PROCESSING,
                if (prizeClaimed) NotificationTypes.SCREEN_PROCESSING else NotificationTypes.SCREEN_CONGRATULATIONS
            )
        } else when (winnersInfoBox.currentScreen) {
            NotificationTypes.SCREEN_CONGRATULATIONS -> winnersInfoBox.HiddenScreens(
                NotificationTypes.SCREEN_YESTERDAY,
                NotificationTypes.SCREEN_PROCESSING
            )
            NotificationTypes.SCREEN_PROCESSING -> winnersInfoBox.HiddenScreens(
                NotificationTypes.SCREEN_CONGRATULATIONS,
                NotificationTypes.SCREEN_YESTERDAY
            )
            else -> winnersInfoBox.HiddenScreens(
                if (prizeClaimed) NotificationTypes.SCREEN_CONGRATULATIONS else NotificationTypes.SCREEN_PROCESSING,
                if (prizeClaimed) NotificationTypes.SCREEN_PROCESSING else NotificationTypes.SCREEN_CONGRATULATIONS
            )
        }
        // The second screen starts fully transparent so that only the incoming screen shows.
        val second = winnersInfoBox.getScreen(screen.secondScreen)
        second.alpha = 0f

        val titleBinding = winnersTitle.binding
        when (screen.firstScreen) {

            // Rotates the first divider from 90 back to 0 degrees after a 1200 ms start delay,
            // then shrinks the second divider horizontally to zero with accelerating speed, and
            // runs the two one after the other.
            NotificationTypes.SCREEN_CONGRATULATIONS -> {
                val animator: Animator = ObjectAnimator
                    .ofFloat(titleBinding.firstDivider, ROTATION, 90f, 0f)
                    .setDuration(Math.round(winnersTitle.showDelay * 0.05f).toLong())

                animator.addListener(FirstDividerHideListener(winnersTitle))

                animator.startDelay = winnersTitle.hideDelay
                val animator2: Animator = ObjectAnimator
                    .ofFloat(titleBinding.secondDivider, SCALE_X, 1f, 0.95f, 0.9f, 0.75f, 0.3f, 0f)
                    .setDuration(Math.round(winnersTitle.showDelay * 0.95f).toLong())

                animator2.interpolator = AccelerateInterpolator()
                animator2.addListener(SecondDividerHideListener(winnersTitle))

                val animatorSet = AnimatorSet()

                animatorSet.addListener(DividersShowListener(winnersTitle))
                animatorSet.playSequentially(animator, animator2)
                animatorSet.duration = winnersTitle.showDelay
                animatorSet.start()
            }
            else -> if (winnersInfoBox.currentScreen == NotificationTypes.SCREEN_PROCESSING) {
                val animator3: Animator = ObjectAnimator
                    .ofFloat(titleBinding.titleText, ALPHA, 1f, 0f)
                    .setDuration(winnersTitle.hideDelay)

                animator3.addListener(TitleTextHideListener(winnersTitle))
                animator3.start()
            }
        }

        // Pairs the outgoing screen with the exit animator and the incoming screen with the enter
        // animator before either starts.
        AnimateUtils.prepareShadowPivots(
            winnersInfoBox.getScreen(winnersInfoBox.currentScreen),
            winnersInfoBox.exitAnimator,
            winnersInfoBox.getScreen(screen.firstScreen),
            winnersInfoBox.enterAnimator
        )

        // Both animators get 1200 ms and start together, so the outgoing and incoming screens move
        // at the same time.
        winnersInfoBox.exitAnimator.duration = 1200L
        winnersInfoBox.exitAnimator.start()
        winnersInfoBox.enterAnimator.duration = 1200L
        winnersInfoBox.enterAnimator.start()

        // Updated last because the steps above must see the screen being left, and the next call
        // chains from this value.
        winnersInfoBox.currentScreen = screen.firstScreen

    }

    /**
     * Posts the first click after delay and the second 8000 ms later; for example, delay 500 gives
     * clicks at 500 and 8500 ms.
     */
    fun scheduleHeaderClicks(delay: Long) {

        firstClick = headerButtonClickRunnable()
        secondClick = headerButtonClickRunnable()

        firstClick?.let { binding.header.postDelayed(it, delay) }
        secondClick?.let { binding.header.postDelayed(it, 8000L + delay) }

    }

    /**
     * Shows or hides the curtain and the container together; GONE also removes them from layout.
     */
    fun setControlsVisible(visible: Boolean) {
        binding.run {
            if (visible) {
                fakeCurtain.visibility = VISIBLE
                container.visibility = VISIBLE
            } else {
                fakeCurtain.visibility = GONE
                container.visibility = GONE
            }
        }
    }

    /**
     * Records the awarded flag, sets the prize name (null becomes an empty string), shows the
     * value label only for an unlocked prize that has not been awarded, and copies the error text.
     */
    fun bindPrizeDescription(data: ContainerData.PrizeDescription) {
        hasAwardedPrize = data.isAwarded

        binding.value.run {

            // The value label is hidden when the prize is awarded or when it is still locked.
            val awardedPrize = hasAwardedPrize || !data.isUnlocked
            binding.valueText.text = resources.getString(R.string.grand_prize_prize_name, data.prizeName ?: "")

            if (awardedPrize) {
                binding.valueLabel.visibility = GONE
            } else {
                binding.valueLabel.visibility = VISIBLE
            }

            // Qualified because, inside run, binding resolves to the value view's own binding
            // rather than this view's.
            this@CalvaRaContent.binding.textView.text = data.error
        }


    }

    /**
     * Cancels every pending post that this view can still reach, so none runs after destruction.
     */
    override fun onDestroy() {
        clickCallback?.let { callback -> handler?.removeCallbacks(callback) }
        firstClick?.let { binding.header.removeCallbacks(it) }
        secondClick?.let { binding.header.removeCallbacks(it) }
    }

    /**
     * The other lifecycle callbacks do nothing.
     */
    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onStop() {
    }

    override fun onStart() {
    }


    companion object {
        @JvmStatic
        fun formatNotification(n: ContainerData.Notification): String {
            var result = ""
            if (!n.isNoPurseIncludedInValue) {
                val name = n.name
                if (name != null) {
                    if (name.isNotEmpty()) {
                        result += name.substring(0, 1).uppercase(Locale.getDefault())
                        result += name.substring(1)
                    }
                    result = result + " " + n.day + ".,".toString() + " " + n.date + ", " + n.year
                }
            }
            return result.toString()
        }
    }

}
