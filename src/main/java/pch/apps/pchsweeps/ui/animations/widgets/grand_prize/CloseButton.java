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

/**
 * Inflates the close button and checks every required child, tinting the icon only when all are
 * present.
 */
public class CloseButton extends ConstraintLayout {
  public CloseButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CloseButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, 0);
    LayoutInflater.from(getContext()).inflate(2131624407, this);
    // the id of the first required child that is missing
    int missingId = 2131427550;
    ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(this, 2131427550);
    if (closeIcon != null) {
      missingId = 2131427557;
      if ((Guideline) ViewBindings.findChildViewById(this, 2131427557) != null) {
        missingId = 2131427558;
        if ((Guideline) ViewBindings.findChildViewById(this, 2131427558) != null) {
          missingId = 2131429674;
          if ((Guideline) ViewBindings.findChildViewById(this, 2131429674) != null) {
            missingId = 2131429677;
            if ((Guideline) ViewBindings.findChildViewById(this, 2131429677) != null) {
              closeIcon.setColorFilter(ContextCompat.getColor(getContext(), 2131100141), PorterDuff.Mode.SRC_ATOP);
              return;
            }
          }
        }
      }
    }
    // Reached only when a child is missing; the message carries that child's resource name.
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
