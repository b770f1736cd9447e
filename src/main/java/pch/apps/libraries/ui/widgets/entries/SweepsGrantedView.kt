/*
 * Builds the entry-granted widget and its two entrance animations, each returned as a fresh
 * AnimatorSet that the caller must start itself. The first pops the whole view and the check mark
 * in together. The second bounces the view again and flashes a white halo near its end. Both scale
 * bounces share one pair of keyframe holders from the nested class, and the color and label
 * setters change only the bound child views.
 */
package pch.apps.libraries.ui.widgets.entries

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import pch.apps.libraries.ui.databinding.ProcessingAnimationSweepsGrantedViewBinding

class SweepsGrantedView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

  val binding = ProcessingAnimationSweepsGrantedViewBinding
      .inflate(LayoutInflater.from(context), this)
      .apply {
        TextViewCompat.setAutoSizeTextTypeWithDefaults(tvMultiplier, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
      }

  /**
   * Both children run at the same time; the set's duration of 200 ms is applied to each child, so
   * the bounce and the check-mark scale finish together.
   */
  fun getEntry1Animator() =
    AnimatorSet().apply {
      playTogether(
        ObjectAnimator.ofPropertyValuesHolder(this@SweepsGrantedView, Anim.SCALE_BOUNCE_X, Anim.SCALE_BOUNCE_Y).apply {
          addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
              // The view is made visible only when the bounce starts, and its scale starts at 0,
              // so it grows out of nothing instead of flashing at full size.
              visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }
          })
        },
        ObjectAnimator.ofPropertyValuesHolder(binding.ivCheck,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0F, 1F),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0F, 1F))
            .apply {
              addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                  binding.ivCheck.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                }

                override fun onAnimationCancel(animator: Animator) {
                }
              })
            }
      )
      duration = 200
    }

  /**
   * Timeline: the bounce runs from 0 to 300 ms and decelerates, while the halo waits 200 ms and
   * then runs for 100 ms, so both end at 300 ms.
   */
  fun getEntry2Animator():Animator = AnimatorSet().apply {
    playTogether(
      ObjectAnimator.ofPropertyValuesHolder(this@SweepsGrantedView, Anim.SCALE_BOUNCE_X, Anim.SCALE_BOUNCE_Y).apply {
        duration = 300
        interpolator = DecelerateInterpolator()
      },
      ObjectAnimator.ofPropertyValuesHolder(binding.ivWhiteHalo,
          PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 1.5f),
          PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 1.5f),
          PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f))
          .apply {
            duration = 100
            startDelay = 200
            addListener(object : Animator.AnimatorListener {
              override fun onAnimationStart(animation: Animator) {
                binding.ivWhiteHalo.visibility = View.VISIBLE
              }

              override fun onAnimationEnd(animation: Animator) {
                // The halo is hidden once it has faded out, so it takes no space and does not draw
                // after the pulse.
                binding.ivWhiteHalo.visibility = View.GONE
              }

              override fun onAnimationCancel(animation: Animator) {
              }

              override fun onAnimationRepeat(animation: Animator) {
              }
            })
          }
    )
  }

  /**
   * The label image and the white halo keep their own colors; only the check tint and the three
   * texts change.
   */
  fun setColor(color: Int) {
    binding.ivCheck.setColorFilter(color)
    binding.tvEntry1.setTextColor(color)
    binding.tvComplete.setTextColor(color)
    binding.tvMultiplier.setTextColor(color)
  }

  /**
   * Replaces the label image with the given drawable resource.
   */
  fun setLabelBackground(@DrawableRes bgSrc:Int) {
   binding.ivLabel.setImageResource(bgSrc)
  }

  private class Anim {

    companion object {
      /**
       * Keyframes 0 → 1.1 → 1 make the view overshoot by 10% and then settle at full size. Both
       * animators on every instance reuse these same holder objects.
       */
      val SCALE_BOUNCE_X = PropertyValuesHolder.ofFloat(View.SCALE_X, 0F, 1.1F, 1F)
      val SCALE_BOUNCE_Y = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0F, 1.1F, 1F)
    }
  }
}
