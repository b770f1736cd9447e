/*
 * Builds a falling, spinning star shower across its own width. createShowerAnimation fills the
 * layout with a grid of hidden star views and returns one AnimatorSet in which each star spins,
 * fades and falls after a staggered delay. It must be called after layout, because the grid size
 * and the fall distance come from the current width and height. When the returned set starts, the
 * shower becomes visible, and each star shows itself only when its own spin starts.
 */
package pch.apps.pchsweeps.ui.animations.widgets.common;

import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import app.text.StringFormatter;

import java.util.ArrayList;
import java.util.Random;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.ui.common.StarView;

public class StarShower extends FrameLayout {
  /**
   * Star views added by createShowerAnimation, in row-major order; because views.size() / rows
   * equals the column count, index / columns gives a star's row.
   */
  public ArrayList<StarView> views = new ArrayList<>();
  public Random random = new Random();

  public StarShower(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    // Stars start above the top edge, at a translation of minus 10% of the height, so children
    // must be allowed to draw outside the bounds.
    setClipChildren(false);
  }

  public final AnimatorSet createShowerAnimation(long duration, long startDelay) {
    // one row of stars for every 400 ms of the shower
    int rows = (int) (duration / 400L);
    // Drops views from any earlier call before the new grid is added.
    removeAllViews();
    int width = getWidth();
    int spacing = getResources().getDimensionPixelOffset(R.dimen.view_20dp);
    // Example: if 20dp is 60 px and the width is 1000 px, there are 16 columns, and a 4000 ms
    // shower adds 160 stars; with a duration under 400 ms or a width under one spacing, the grid
    // is empty and the loop adds nothing.
    int columns = width / spacing;

    for (int i = 0; i < columns * rows; i += 1) {
      // All rows share the same position; a star's row only sets when it starts falling.
      int x = i % columns * spacing;
      int color = ContextCompat.getColor(getContext(), R.color.star_shower_star);
      StarView starView = new StarView(getContext());
      starView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      starView.setY(0.0F);
      starView.setX(x);
      starView.setColor(color);
      starView.setVisibility(View.INVISIBLE);
      addView(starView);
      this.views.add(starView);
    }

    AnimatorSet animatorSet = StringFormatter.animatorSetWithDelay(startDelay);

    for (int i = 0; i < this.views.size(); i += 1) {
      // each row starts 400 ms after the previous one, with a random offset inside that slot
      long starDelay = (int) Math.floor(i / (this.views.size() / rows)) * 400 + random.nextInt(400);
      long starDuration = 2000L;
      // A star whose 2000 ms fall would pass the shower's end is shortened to fit; for example,
      // with duration 4000 and delay 2500 it lasts 1500 ms. Since rows = duration / 400, the last
      // row's delay stays below duration, so the result is at least 1 ms.
      if (duration <= starDelay + 2000L) {
        starDuration = duration - starDelay;
      }
      StarView starView = this.views.get(i);
      // Shortened stars fall a proportionally shorter distance: 1500 ms gives 0.75, so the star
      // ends at 0.75 × 0.75 of the height instead of 0.75.
      float fallFraction = starDuration / 2000.0F;
      AnimatorSet starSet = new AnimatorSet();
      starSet.setStartDelay(starDelay);

      Random spinRandom = new Random();
      float startRotationY = spinRandom.nextInt(360);
      // Each axis turns a full 360° by 90% of the animation, passing 180° at the halfway point,
      // and holds that angle for the last 10%.
      Keyframe[] rotationYFrames = {Keyframe.ofFloat(0.0F, startRotationY), Keyframe.ofFloat(0.5F, startRotationY + 180.0F),
          Keyframe.ofFloat(0.9F, startRotationY + 360.0F)};
      PropertyValuesHolder rotationY = PropertyValuesHolder.ofKeyframe(View.ROTATION_Y, rotationYFrames);
      float startRotationX = spinRandom.nextInt(360);
      Keyframe[] rotationXFrames = {Keyframe.ofFloat(0.0F, startRotationX), Keyframe.ofFloat(0.5F, 180.0F + startRotationX),
          Keyframe.ofFloat(0.9F, startRotationX + 360.0F)};
      ObjectAnimator spinAnimator = ObjectAnimator.ofPropertyValuesHolder(starView,
          PropertyValuesHolder.ofKeyframe(View.ROTATION_X, rotationXFrames), rotationY);
      spinAnimator.setDuration(starDuration);
      spinAnimator.setStartDelay(0L);
      // Keeps the star invisible through its start delay; it appears only when its spin begins.
      spinAnimator.addListener(new StarSpinStartListener(starView));
      starSet.playTogether(spinAnimator);

      // The star fades from opaque to transparent while moving from 10% of the height above its
      // position down to fallFraction × 75% of the height.
      ObjectAnimator fallAnimator = ObjectAnimator.ofPropertyValuesHolder(starView,
          PropertyValuesHolder.ofFloat(View.ALPHA, 1.0F, 0.0F),
          PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, getHeight() * -0.1F,
              fallFraction * 0.75F * getHeight()));
      fallAnimator.setDuration(starDuration);
      starSet.playTogether(fallAnimator);
      // All star sets run together inside the outer set; their own start delays create the
      // row-by-row stagger.
      animatorSet.playTogether(starSet);
    }
    animatorSet.addListener(new ShowerStartListener(this));
    return animatorSet;
  }
}
