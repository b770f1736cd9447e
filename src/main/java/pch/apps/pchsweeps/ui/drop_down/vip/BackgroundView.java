/*
 * Background for the VIP status drop-down that inflates vip_status_bg into itself, disables its
 * top, side and bottom children, and scales the scaledView image to the screen width.
 */
package pch.apps.pchsweeps.ui.drop_down.vip;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.VipStatusBgBinding;

public class BackgroundView extends FrameLayout {

  public final VipStatusBgBinding binding;

  public BackgroundView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs, 0);
    // The layout is inflated with attachToRoot false and added by hand, so the binding is made
    // from the inflated root.
    View view = LayoutInflater.from(getContext()).inflate(R.layout.vip_status_bg, this, false);
    addView(view);
    binding = VipStatusBgBinding.bind(view);

    binding.top.setEnabled(false);
    binding.side.setEnabled(false);
    binding.bottom.setEnabled(false);

    // scale the image so that its width fills the screen width
    Matrix matrix = binding.scaledView.getImageMatrix();
    // The same factor goes on both axes to keep the aspect ratio: a 1080 px wide screen and a 540
    // px wide drawable give 2.0.
    float scale = getResources().getDisplayMetrics().widthPixels / (float) binding.scaledView.getDrawable().getIntrinsicWidth();
    matrix.postScale(scale, scale);
    binding.scaledView.setImageMatrix(matrix);
  }
}
