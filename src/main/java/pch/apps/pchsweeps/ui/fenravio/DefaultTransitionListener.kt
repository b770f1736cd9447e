/*
 * Adapts Transition.TransitionListener to lambdas: each of the five callbacks passes its
 * transition to the matching function. Only onEnd has to be supplied, and the others default to
 * empty lambdas, so callers name just the events they need.
 */
package pch.apps.pchsweeps.ui.fenravio

import android.transition.Transition

class DefaultTransitionListener(
  private val onEnd: (Transition) -> Unit,
  private val onStart: (Transition) -> Unit = {},
  private val onResume: (Transition) -> Unit = {},
  private val onPause: (Transition) -> Unit = {},
  private val onCancel: (Transition) -> Unit = {},
) : Transition.TransitionListener {

  override fun onTransitionStart(transition: Transition) {
    onStart(transition)
  }

  override fun onTransitionEnd(transition: Transition) {
    onEnd(transition)
  }

  override fun onTransitionCancel(transition: Transition) {
    onCancel(transition)
  }

  override fun onTransitionPause(transition: Transition) {
    onPause(transition)
  }

  override fun onTransitionResume(transition: Transition) {
    onResume(transition)
  }
}
