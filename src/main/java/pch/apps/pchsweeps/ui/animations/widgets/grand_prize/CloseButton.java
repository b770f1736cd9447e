/*
 * Inflates the close-button layout into itself, checks that the icon and four guidelines are
 * present, and tints the icon. The checks run in a fixed order and stop at the first missing view;
 * that view's resource name goes into the thrown NullPointerException.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

public class CloseButton extends ConstraintLayout {
  public CloseButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CloseButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, 0);
    LayoutInflater.from(getContext()).inflate(R.layout.view_grand_prize_close_button, this);
    // the id of the first required child that is missing
    int missingId = R.id.background;
    // Each nested check moves missingId forward before testing, so when a test fails, missingId
    // names the view just looked up. For example, if background and background_end exist but
    // background_start is absent, the message names background_start.
    ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(this, R.id.background);
    if (closeIcon != null) {
      missingId = R.id.background_end;
      if ((Guideline) ViewBindings.findChildViewById(this, R.id.background_end) != null) {
        missingId = R.id.background_start;
        if ((Guideline) ViewBindings.findChildViewById(this, R.id.background_start) != null) {
          missingId = R.id.x_end;
          if ((Guideline) ViewBindings.findChildViewById(this, R.id.x_end) != null) {
            missingId = R.id.x_start;
            if ((Guideline) ViewBindings.findChildViewById(this, R.id.x_start) != null) {
              // SRC_ATOP replaces the icon's colors with the tint while keeping its shape from its
              // alpha channel.
              closeIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.grand_prize_close_icon), PorterDuff.Mode.SRC_ATOP);
              return;
            }
          }
        }
      }
    }
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
