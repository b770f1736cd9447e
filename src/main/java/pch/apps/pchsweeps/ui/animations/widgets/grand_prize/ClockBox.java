/*
 * A shadowed box whose content is the grand-prize clock layout, inflated into the parent supplied
 * by the base class and bound so the clock's views can be reached through binding.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.ViewCalvaRaClockBinding;

public class ClockBox extends ShadowBox {
  public ViewCalvaRaClockBinding binding;

  public ClockBox(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
  }

  @Override
  public final void inflateContent(ConstraintLayout layout, Context context) {
    // A null parent fails fast with a named message instead of failing inside inflation.
    if (layout == null) {
      throw new NullPointerException("parent");
    }
    View.inflate(context, R.layout.view_grand_prize_clock, layout);
    this.binding = ViewCalvaRaClockBinding.bind(layout);
  }

  @Override
  public int getCornerColor() {
    // Returns a color resource id, not a resolved color value.
    return R.color.grand_prize_clock_corner;
  }
}
