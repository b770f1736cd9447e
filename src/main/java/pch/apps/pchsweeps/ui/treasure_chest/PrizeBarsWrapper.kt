/*
 * Hosts four prize bars from an inflated layout and hands out animators for them, keyed by
 * OpenChestView.Type, without starting any of them itself. A caller gets an enter animator per
 * bar, which slides the bar in from the right edge and then starts its amount ticker, and a
 * fade-out set that covers all bars. Every enter slide ends at startX, which the posted layout
 * step fills in, so enter animators should be built after that step has run. A caller can store
 * its running sequence in enterSequence, and skipAnimation ends it early.
 */
package pch.apps.pchsweeps.ui.treasure_chest

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import pch.apps.pchsweeps.databinding.TreasureChestPrizeBarsWrapperBinding
import pch.apps.pchsweeps.ui.treasure_chest.OpenChestView.Type

class PrizeBarsWrapper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the bar views are children of this layout from
     * construction on.
     */
    val binding: TreasureChestPrizeBarsWrapperBinding = TreasureChestPrizeBarsWrapperBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Shared rest X for every bar's enter slide, taken from bar4; it stays 0 until the posted
     * block below runs, so an enter animator built earlier ends at the left edge.
     */
    var startX = 0.0f
    private val enterDuration: Long = 500L
    private val tickerDuration: Long = 1200L
    private val fadeDuration: Long = 2000L

    init {
        // post defers the read until after layout, when bar4 has a measured position; for example,
        // a bar4.x of 100 px gives a startX of 132 px.
        post {
            startX = binding.bar4.x + 32
        }
    }

    /**
     * Each call makes a new animator that has not been started. The fade and icon lookups repeat
     * the same Type-to-bar mapping, so a new Type needs all three changed.
     */
    fun getEnterAnimation(viewType: Type, amount: Int): ObjectAnimator {
        val prizeBarView = when (viewType) {
            Type.TOKENS -> binding.bar4
            Type.SUPER_PRIZE -> binding.bar3
            Type.FENRAVIO -> binding.bar2
            Type.GRAND_PRIZE -> binding.bar1
        }

        // Slides the bar from this wrapper's width, just past its right edge, to startX over 500
        // ms.
        return ObjectAnimator.ofFloat(
            prizeBarView,
            View.X,
            width.toFloat(),
            startX
        )
            .apply {
                interpolator = OvershootInterpolator()
                duration = enterDuration
                addListener(object : Animator.AnimatorListener{
                    override fun onAnimationRepeat(animation: Animator) =
                        Unit

                    // Once the bar has slid in, the ticker rolls up to the amount
                    override fun onAnimationEnd(animation: Animator) {
                        // The ticker gets 1200 ms, so one bar's whole entry takes about 1.7 s.
                        prizeBarView.setAmount(amount, tickerDuration)
                    }

                    override fun onAnimationCancel(animation: Animator) =
                        Unit

                    override fun onAnimationStart(animation: Animator) =
                        Unit

                })
            }
    }

    /**
     * Fades one bar from fully opaque to transparent over 2000 ms; alpha is not restored
     * afterwards, so the bar stays hidden until something else sets its alpha.
     */
    fun getFadeOutAnimation(type: Type): ObjectAnimator {
        val prizeBarView = when (type) {
            Type.TOKENS -> binding.bar4
            Type.SUPER_PRIZE -> binding.bar3
            Type.FENRAVIO -> binding.bar2
            Type.GRAND_PRIZE -> binding.bar1
        }

        return ObjectAnimator.ofFloat(
            prizeBarView,
            View.ALPHA, 1.0f, 0.0f
        ).apply {
            interpolator = OvershootInterpolator()
            duration = fadeDuration
        }
    }

    /**
     * Looks up the icon of the bar for the given Type, using the same mapping as the animators.
     */
    fun getIconView(viewType: Type): ImageView {
        return when (viewType) {
            Type.TOKENS -> binding.bar4.getIconIV()
            Type.SUPER_PRIZE -> binding.bar3.getIconIV()
            Type.FENRAVIO -> binding.bar2.getIconIV()
            Type.GRAND_PRIZE -> binding.bar1.getIconIV()
        }
    }

    /**
     * Builds four fresh fade-outs and plays them together, so the whole set lasts 2000 ms; the set
     * is returned without being started.
     */
    fun getExitAnimationAll(): AnimatorSet {
        val animSet = AnimatorSet()

        animSet.playTogether(getFadeOutAnimation(Type.TOKENS),
            getFadeOutAnimation(Type.SUPER_PRIZE),
            getFadeOutAnimation(Type.FENRAVIO),
            getFadeOutAnimation(Type.GRAND_PRIZE))

        return animSet
    }

    /** The running sequence that brings the bars in, kept so a tap can skip it. */
    var enterSequence: Animator? = null

    /**
     * Ends the running enter sequence at once: every bar stands at its rest point and counts up
     * its amount, as when the sequence runs to its end.
     */
    fun skipAnimation() {
        enterSequence?.end()
        // Cleared so that a second skip does nothing.
        enterSequence = null
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
