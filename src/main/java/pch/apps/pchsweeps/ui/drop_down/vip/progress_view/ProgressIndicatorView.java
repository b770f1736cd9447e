/*
 * Indicator that sits on a circle of the given radius around (centerX, centerY) and rotates to
 * match, with 0 degrees at the top and angles growing clockwise; the listeners pass in degrees.
 */
package pch.apps.pchsweeps.ui.drop_down.vip.progress_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class ProgressIndicatorView extends FrameLayout {

  public int maxProgress;
  public float centerX, centerY;
  public int radius;

  public ProgressIndicatorView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs, 0);
    setClipChildren(false);
  }

  public static void updateIndicator(ProgressIndicatorView indicator, float degree) {
    indicator.setIndicatorPositionAndRotation(degree);
  }

  private void setIndicatorPositionAndRotation(float degree) {
    //sin= opposite / hypotenuse
    double angleRadian = degree * Math.PI / 180.0;

    float xOffset = (float) (Math.sin(angleRadian) * radius);
    // Screen y grows downward, so the negated cosine puts 0 degrees above the centre: radius 100
    // gives an offset of (0, -100).
    float yOffset = (float) (Math.cos(angleRadian) * -radius);

    // Subtracting half the size centres the view on the point rather than placing its corner
    // there.
    setX(centerX - (getWidth() / 2) + xOffset);
    setY(centerY - (getHeight() / 2) + yOffset);
    setRotation(degree);
  }

  public void setMaxProgress(int maxProgress) {
    this.maxProgress = maxProgress;
  }
}
