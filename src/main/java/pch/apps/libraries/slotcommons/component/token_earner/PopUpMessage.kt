/*
 * Shows a small popup that states a price and a token count, and builds animators that pop it in
 * and out. The layout is inflated once at construction. Callers fill the text with
 * setPriceAndTokens, then start an animator from getShowAnimation or getHideAnimation; each call
 * builds a fresh set. The listeners on those animators switch visibility, so callers don't have
 * to.
 */
package pch.apps.libraries.slotcommons.component.token_earner

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import pch.apps.libraries.slotcommons.R
import pch.apps.libraries.slotcommons.databinding.PopupComponentTokenEarnerBinding
import pch.apps.libraries.ui.utils.StringUtils

class PopUpMessage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val binding: PopupComponentTokenEarnerBinding

    init {
        // The layout is inflated unattached, added as this view's child through apply, and bound
        // from that inflated root.
        binding = PopupComponentTokenEarnerBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.popup_component_token_earner, this, false
            ).apply(this::addView)
        )

        if (isInEditMode) {
            alpha = .5f
        }
    }

    fun setPriceAndTokens(price: String, tokens: String) {
        val context = this.context
        binding.messageTitle.text = StringUtils.getHtmlString(context, R.string.component_token_earner_popup_title, price)
        binding.messageText.text = StringUtils.getHtmlString(context, R.string.component_token_earner_popup_text, tokens)
        // The combined title and text go on messageText alone, the view that gets accessibility
        // focus when the show animation ends, so a screen reader announces both together.
        binding.messageText.contentDescription = "${binding.messageTitle.text}\n${binding.messageText.text}"
    }

    fun getHideAnimation(): Animator {
        val animAlpha = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f)
        val animX = ObjectAnimator.ofFloat(this, View.SCALE_X, 1f, 0f)
        val animY = ObjectAnimator.ofFloat(this, View.SCALE_Y, 1f, 0f)

        // The three animators are added with play and no ordering between them, so they start
        // together; alpha and both scales shrink from 1 to 0 in 100 ms.
        return AnimatorSet().apply {
            play(animAlpha)
            play(animX)
            play(animY)
            duration = 100L
            interpolator = DecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    // INVISIBLE rather than GONE keeps the popup's space in its parent after it
                    // shrinks away.
                    visibility = View.INVISIBLE
                }
                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationStart(animator: Animator) {}
            })
        }
    }

    fun getShowAnimation(): Animator {
        val animAlpha = ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f)
        val animX = ObjectAnimator.ofFloat(this, View.SCALE_X, 0f, 1f)
        val animY = ObjectAnimator.ofFloat(this, View.SCALE_Y, 0f, 1f)

        return AnimatorSet().apply {
            play(animAlpha)
            play(animX)
            play(animY)
            duration = 100L
            interpolator = AccelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    binding.messageText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
                }
                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationStart(animator: Animator) {
                    // The popup is made visible at the start so the growth from scale 0 can be
                    // seen.
                    visibility = View.VISIBLE
                }
            })
        }
    }
}
