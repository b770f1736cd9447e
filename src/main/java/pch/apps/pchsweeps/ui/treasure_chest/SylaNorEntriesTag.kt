/*
 * A tilted tag that shows an entry-multiplier icon, chosen from the strings "1x", "2x", "5x" and
 * "10x". setMultiplier swaps the icon at once and shows the tag. getEntryMultiplierAnimation
 * builds a two-phase pop without starting it: the tag grows and untilts, the icon is swapped at
 * the peak, and then the tag settles back. Both paths read the same string-to-type map and use the
 * same icon setter, and the animation takes the tag's rotation at the moment it is built as its
 * rest angle.
 */
package pch.apps.pchsweeps.ui.treasure_chest

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.TreasureChestSylaNorTagBinding
import pch.apps.pchsweeps.ui.dashboard.tracker.entryMultiplierIV
import pch.apps.pchsweeps.ui.dashboard.tracker.entryMultiplierIV.Type

class SylaNorEntriesTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private val binding: TreasureChestSylaNorTagBinding = TreasureChestSylaNorTagBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // 27 degrees is the rest tilt that the pop animation measures from.
        rotation = 27f
    }

    /**
     * Keys must match exactly: lookups are case sensitive and allow no spaces.
     */
    private val multiplierTypes = mapOf("1x" to entryMultiplierIV.Type.ENTRY_1X,
            "2x" to entryMultiplierIV.Type.ENTRY_2X,
            "5x" to entryMultiplierIV.Type.ENTRY_5X,
            "10x" to entryMultiplierIV.Type.ENTRY_10X)

    private fun setEntriesIcon(type: Type) {
        when (type) {
            Type.ENTRY_1X -> binding.imageView.setImageResource(R.drawable.ic_multiplier_1x)
            Type.ENTRY_2X -> binding.imageView.setImageResource(R.drawable.ic_multiplier_2x)
            Type.ENTRY_5X -> binding.imageView.setImageResource(R.drawable.ic_multiplier_5x)
            Type.ENTRY_10X -> binding.imageView.setImageResource(R.drawable.ic_multiplier_10x)
        }
    }

    private fun setScale(scale: Float) {
        scaleX = scale
        scaleY = scale
    }

    /**
     * From the rest state, phase one turns the tag from 27° to 11° and scales it from its current
     * scale to 1.55 in 350 ms. Phase two turns it from 11° back to 27° and scales it from 1.55 to
     * 1.0 in another 350 ms, 700 ms in all.
     */
    fun getEntryMultiplierAnimation(multiplier: String): AnimatorSet {
        val animSet = AnimatorSet()

        // Captured when the animator is built, so building it while the tag is tilted partway
        // through a pop makes that angle the rest angle.
        val startVal = rotation
        val endVal = rotation - 16.0f

        val set1 = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(this@SylaNorEntriesTag, View.SCALE_X, scaleX, 1.55f),
                ObjectAnimator.ofFloat(this@SylaNorEntriesTag, View.SCALE_Y, scaleY, 1.55f),
                ObjectAnimator.ofFloat(this@SylaNorEntriesTag, View.ROTATION, startVal, endVal),
            )
            // A duration set on an AnimatorSet applies to each of its children.
            duration = 350
            addListener(object : Animator.AnimatorListener{
                override fun onAnimationRepeat(animation: Animator) =
                    Unit

                // The icon is swapped at the peak of the scale-up
                override fun onAnimationEnd(animation: Animator) {
                    // An empty string falls back to 2x; any other string not in the map makes
                    // getValue throw NoSuchElementException inside this callback.
                    val entryType =
                        if (multiplier.isNotEmpty())
                            multiplierTypes.getValue(multiplier) else Type.ENTRY_2X
                    setEntriesIcon(entryType)
                }

                override fun onAnimationCancel(animation: Animator) =
                    Unit

                override fun onAnimationStart(animation: Animator) {
                    // Shown only when the pop starts, so the tag can stay hidden until then.
                    visibility = VISIBLE
                }
            })
        }

        // Phase two always ends at scale 1.0, whatever scale phase one started from.
        animSet.playSequentially(set1,
            AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(this@SylaNorEntriesTag, View.SCALE_X, 1.55f, 1.0f),
                    ObjectAnimator.ofFloat(this@SylaNorEntriesTag, View.SCALE_Y, 1.55f, 1.0f),
                    ObjectAnimator.ofFloat(this@SylaNorEntriesTag, View.ROTATION, endVal, startVal)
                )
                duration = 350
            })

        return animSet
    }

    fun setMultiplier(multiplier: String) {
        // Unknown strings, the empty one included, change nothing: the icon and the visibility
        // stay as they were.
        if (multiplierTypes.containsKey(multiplier)) {
            setEntriesIcon(multiplierTypes.getValue(multiplier))
            visibility = View.VISIBLE
        }
    }

}
