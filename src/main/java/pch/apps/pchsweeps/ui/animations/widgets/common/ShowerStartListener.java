/*
 * Makes the whole star shower visible when its combined animation starts, so each hidden star
 * inside can then appear on its own when its spin begins.
 */
package pch.apps.pchsweeps.ui.animations.widgets.common;

import android.animation.Animator;
import android.view.View;

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;

class ShowerStartListener extends SimpleStartAnimatorListener {
  public final StarShower shower;

  public ShowerStartListener(StarShower shower) {
    this.shower = shower;
  }

  @Override
  public final void onAnimationStart(Animator animator) {
    shower.setVisibility(View.VISIBLE);
  }
}
