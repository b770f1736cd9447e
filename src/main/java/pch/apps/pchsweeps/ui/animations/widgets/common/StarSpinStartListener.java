/*
 * Reveals a single star when its spin animator starts, so the star stays hidden through its start
 * delay inside the shower's animation set.
 */
package pch.apps.pchsweeps.ui.animations.widgets.common;

import android.animation.Animator;
import android.view.View;

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;
import pch.apps.pchsweeps.ui.common.StarView;

class StarSpinStartListener extends SimpleStartAnimatorListener {
  public final StarView view;

  public StarSpinStartListener(StarView view) {
    this.view = view;
  }

  @Override
  public final void onAnimationStart(Animator animator) {
    this.view.setVisibility(View.VISIBLE);
  }
}
