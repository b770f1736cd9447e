/*
 * Turns the animation's lifecycle events into dialog callbacks, choosing among them by the
 * animation's isShown flag; with a null listener, every event is ignored.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize;

import pch.apps.pchsweeps.ui.animations.widgets.common.Animation;

class CalvaRaDialogAnimationListener implements Animation.AnimationListener {
  public final CalvaRaDialog dialog;
  public final CalvaRaDialog.Listener listener;

  public CalvaRaDialogAnimationListener(CalvaRaDialog dialog, CalvaRaDialog.Listener listener) {
    this.dialog = dialog;
    this.listener = listener;
  }

  @Override
  public final void onFinish() {
    // On finish, a dismiss is reported only while the animation is not shown.
    if (this.listener != null && !((CalvaRaAnimation) this.dialog.animation).isShown)
      this.listener.onDismiss();
  }

  @Override
  public final void onStart() {
    CalvaRaDialog.Listener listener = this.listener;
    if (listener != null)
      if (!((CalvaRaAnimation) dialog.animation).isShown) {
        listener.onReplay();
      } else {
        listener.onFinish();
      }
  }
}
