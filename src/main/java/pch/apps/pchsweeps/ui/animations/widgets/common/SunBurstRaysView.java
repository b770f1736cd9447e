/*
 * Wraps an inflated image of rays that can be tinted from a layout attribute and turned by a
 * rotation animator. The color string is parsed only when the attribute is present; without it,
 * the image keeps its own colors.
 */
package pch.apps.pchsweeps.ui.animations.widgets.common;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import pch.apps.pchsweeps.R;

public class SunBurstRaysView extends FrameLayout {
  public String color;
  public ImageView rays;

  public SunBurstRaysView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.color = null;
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SunBurstRaysView, 0, 0);
    try {
      // The string is read before the typed array is recycled, and it must be in a form
      // Color.parseColor accepts, or the constructor throws IllegalArgumentException.
      this.color = typedArray.getString(R.styleable.SunBurstRaysView_color);
    } finally {
      typedArray.recycle();
    }
    View.inflate(getContext(), R.layout.sun_burst_rays, this);
    setClipChildren(false);
    this.rays = (ImageView) findViewById(R.id.rays);
    if (this.color != null)
      this.rays.setColorFilter(Color.parseColor(this.color));
  }

  public final ObjectAnimator createRotationAnimator() {
    // Turns the rays a quarter turn in 2.5 s and plays once unless the caller sets a repeat.
    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this.rays, View.ROTATION, new float[]{0.0F, 90.0F});
    objectAnimator.setDuration(2500L);
    objectAnimator.setStartDelay(0L);
    return objectAnimator;
  }
}
