/*
 * A dialog that builds a CalvaRaAnimation with no sound player and forwards the animation's start
 * and finish events to a Listener through CalvaRaDialogAnimationListener. The animation is created
 * in the constructor from the dialog's activity and released in onDestroy, and dismissing the
 * dialog needs no extra work.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize;

import androidx.fragment.app.FragmentActivity;

import pch.apps.pchsweeps.ui.animations.widgets.common.Animation;
import pch.apps.pchsweeps.ui.animations.widgets.common.AnimationBuilder;
import pch.apps.pchsweeps.ui.animations.widgets.common.AnimationDialog;

public class CalvaRaDialog extends AnimationDialog {
  public final Animation animation;
  public final Animation.AnimationListener animationListener;

  public CalvaRaDialog(FragmentActivity activity, Listener listener) {
    super(activity, null);
    AnimationBuilder builder = new CalvaRaAnimation.Builder();
    builder.context = getActivity();
    builder.soundPlayer = null;
    builder.initialized = true;
    this.animation = builder.build();
    this.animationListener = new CalvaRaDialogAnimationListener(this, listener);
    this.animation.addAnimationListener(this.animationListener);
    this.stopped = true;
  }

  @Override
  public final void onDestroy() {
    this.animation.onDestroy();
  }

  @Override
  public final Animation getAnimation() {
    return this.animation;
  }

  @Override
  public final void onDialogDismissed() {
  }

  /**
   * Callbacks that CalvaRaDialogAnimationListener chooses between based on whether the animation
   * is already shown.
   */
  public static interface Listener {
    void onDismiss();

    void onFinish();

    void onReplay();
  }
}
