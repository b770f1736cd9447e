package pch.apps.pchsweeps.ui.animations.widgets.common;

import android.animation.Animator;
import android.view.View;

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;

/**
 * Shows the whole shower when the combined animation starts, after its start delay.
 */
class StarShower$1 extends SimpleStartAnimatorListener {
  public final StarShower shower;

  public StarShower$1(StarShower shower) {
    this.shower = shower;
  }

  @Override
  public final void onAnimationStart(Animator animator) {
    shower.setVisibility(View.VISIBLE);
  }
}
