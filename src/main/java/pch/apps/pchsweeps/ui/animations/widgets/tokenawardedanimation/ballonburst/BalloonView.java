package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.ballonburst;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import pch.apps.pchsweeps.databinding.BalloonBigBinding;

/**
 * Balloon view with a multiplier label. The binding is public so the animation listeners can reach
 * the label.
 */
public class BalloonView extends FrameLayout {

  public final BalloonBigBinding binding;
  public interface BalloonAnimationListener {
  }
  public BalloonView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    binding = BalloonBigBinding.inflate(LayoutInflater.from(getContext()), this, true);
    // Lets children draw outside this view's bounds.
    setClipChildren(false);
  }
  public void setMultiplier(int multiplier) {
    // A multiplier of 3 shows as "3X".
    binding.label.setText(multiplier + "X");
  }
}
