package pch.apps.pchsweeps.ui.fenravio

import android.animation.AnimatorSet

/**
 * Holds the tap-to-enter view it works on; the animator set is created empty, with no child
 * animations.
 */
class DailyCashTapProcessingAnimator(
    val tapToEnterView: DailyCashTapToEnterView
) {

  val animatorSet: AnimatorSet = AnimatorSet()
}
