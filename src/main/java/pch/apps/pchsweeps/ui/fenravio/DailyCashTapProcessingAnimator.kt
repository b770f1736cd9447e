package pch.apps.pchsweeps.ui.fenravio

import android.animation.Animator
import android.animation.AnimatorSet
import pch.apps.libraries.ui.widgets.animations.AnimationFactory

/**
 * Holds the tap-to-enter view it works on; the animator set is created empty, with no child
 * animations.
 */
class DailyCashTapProcessingAnimator(
    val tapToEnterView: DailyCashTapToEnterView
) {

  val animatorSet: AnimatorSet = AnimatorSet()

  /**
   * After a tap: the "tap to enter" text fades out, then the processing text fades in. Returns
   * the started set.
   */
  fun animate(): Animator {
    animatorSet.playSequentially(
      AnimationFactory.createAlphaAnimator(tapToEnterView.tapToEnterTextView, 0, DURATION, 1f, 0f),
      AnimationFactory.createAlphaAnimator(tapToEnterView.processingTextView, 0, DURATION, 0f, 1f)
    )
    animatorSet.start()
    return animatorSet
  }

  private companion object {
    const val DURATION = 250L
  }
}
