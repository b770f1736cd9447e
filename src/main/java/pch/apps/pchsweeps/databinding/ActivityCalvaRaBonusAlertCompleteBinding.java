/*
 * Wraps one inflated alert layout and keeps direct references to its ConstraintLayout root and
 * nine child views. Both inflate methods end in bind, and bind can also be given an existing view
 * tree. bind looks up the nine ids in a fixed order and builds the object only when every one is
 * found, so all fields are set once construction succeeds. The first id that cannot be found stops
 * the process with an exception that names it.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.ui.common.CalvaRaBarWrapperView;
import pch.apps.pchsweeps.ui.common.StarBurstRemixView;

/**
 * View binding for layout activity_grand_prize_bonus_alert_complete.
 */
public final class ActivityCalvaRaBonusAlertCompleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final View notificationBackground;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final StarBurstRemixView starburst;

  @NonNull
  public final RelativeLayout starGroup;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView congrats;

  @NonNull
  public final TextView cash;

  @NonNull
  public final CalvaRaBarWrapperView bottomBar;

  /**
   * Only stores the views it is given and checks nothing, so any caller other than bind must pass
   * views from one tree.
   */
  public ActivityCalvaRaBonusAlertCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout mainContainer,
      @NonNull View notificationBackground,
      @NonNull TextView notificationText,
      @NonNull StarBurstRemixView starburst,
      @NonNull RelativeLayout starGroup,
      @NonNull ImageView ivStar,
      @NonNull TextView congrats,
      @NonNull TextView cash,
      @NonNull CalvaRaBarWrapperView bottomBar) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.notificationBackground = notificationBackground;
    this.notificationText = notificationText;
    this.starburst = starburst;
    this.starGroup = starGroup;
    this.ivStar = ivStar;
    this.congrats = congrats;
    this.cash = cash;
    this.bottomBar = bottomBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalvaRaBonusAlertCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the new tree has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalvaRaBonusAlertCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here because inflate would otherwise return the parent instead
    // of the new root, and bind needs the root. A non-null parent still supplies the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_grand_prize_bonus_alert_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalvaRaBonusAlertCompleteBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found. For
    // example, if congrats is absent, the first six checks pass and id is R.id.congrats at the
    // break.
    missingId: {
      id = R.id.mainContainer;
      RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.notification_background;
      View notificationBackground = ViewBindings.findChildViewById(rootView, id);
      if (notificationBackground == null) {
        break missingId;
      }

      id = R.id.notification_text;
      TextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.starburst;
      StarBurstRemixView starburst = ViewBindings.findChildViewById(rootView, id);
      if (starburst == null) {
        break missingId;
      }

      id = R.id.star_group;
      RelativeLayout starGroup = ViewBindings.findChildViewById(rootView, id);
      if (starGroup == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.congrats;
      TextView congrats = ViewBindings.findChildViewById(rootView, id);
      if (congrats == null) {
        break missingId;
      }

      id = R.id.cash;
      TextView cash = ViewBindings.findChildViewById(rootView, id);
      if (cash == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      CalvaRaBarWrapperView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException, even when all nine lookups have passed.
      return new ActivityCalvaRaBonusAlertCompleteBinding((ConstraintLayout) rootView, mainContainer, notificationBackground, notificationText, starburst, starGroup, ivStar, congrats, cash, bottomBar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
