/*
 * Wraps one inflated scoreboard item layout and exposes seven of its child views as final fields:
 * six ImageViews and one MyLottieAnimationView. Callers can then update those views without
 * repeated lookups. Both inflate overloads turn the layout resource into views and pass the
 * resulting root to bind, which finds each required child by id and either builds the binding or
 * throws. The binding keeps no state beyond these view references, and every field is set once in
 * the constructor.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.ui.animations.widgets.common.MyLottieAnimationView;

/**
 * View binding for layout app_wall_v2_scoreboard_item_view.
 */
public final class AppWallV2ScoreboardItemViewBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to ConstraintLayout, so binding a view of
   * another class fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundIV;

  @NonNull
  public final ImageView positionIV;

  @NonNull
  public final ImageView entriesNumberIV;

  @NonNull
  public final ImageView entriesLabelTV;

  @NonNull
  public final ImageView tenEntriesNumberIV;

  @NonNull
  public final ImageView checkMarkIV;

  @NonNull
  public final MyLottieAnimationView tenEntriesAnimationView;

  public AppWallV2ScoreboardItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundIV,
      @NonNull ImageView positionIV,
      @NonNull ImageView entriesNumberIV,
      @NonNull ImageView entriesLabelTV,
      @NonNull ImageView tenEntriesNumberIV,
      @NonNull ImageView checkMarkIV,
      @NonNull MyLottieAnimationView tenEntriesAnimationView) {
    this.rootView = rootView;
    this.backgroundIV = backgroundIV;
    this.positionIV = positionIV;
    this.entriesNumberIV = entriesNumberIV;
    this.entriesLabelTV = entriesLabelTV;
    this.tenEntriesNumberIV = tenEntriesNumberIV;
    this.checkMarkIV = checkMarkIV;
    this.tenEntriesAnimationView = tenEntriesAnimationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWallV2ScoreboardItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and is not attached, so
    // the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWallV2ScoreboardItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach, so its return value is always the layout's own root,
    // which is what bind needs. Attaching happens separately through addView, so attachToParent
    // true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.app_wall_v2_scoreboard_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWallV2ScoreboardItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. A break out of this block therefore leaves
    // id naming the first missing view, in the order listed here. The declared type on each
    // assignment fixes the cast of findChildViewById's generic result, so a view of the wrong
    // class throws ClassCastException instead of counting as missing.
    missingId: {
      id = R.id.background_iv;
      ImageView backgroundIV = ViewBindings.findChildViewById(rootView, id);
      if (backgroundIV == null) {
        break missingId;
      }

      id = R.id.position_iv;
      ImageView positionIV = ViewBindings.findChildViewById(rootView, id);
      if (positionIV == null) {
        break missingId;
      }

      id = R.id.entries_number_iv;
      ImageView entriesNumberIV = ViewBindings.findChildViewById(rootView, id);
      if (entriesNumberIV == null) {
        break missingId;
      }

      id = R.id.entries_label_tv;
      ImageView entriesLabelTV = ViewBindings.findChildViewById(rootView, id);
      if (entriesLabelTV == null) {
        break missingId;
      }

      id = R.id.ten_entries_number_iv;
      ImageView tenEntriesNumberIV = ViewBindings.findChildViewById(rootView, id);
      if (tenEntriesNumberIV == null) {
        break missingId;
      }

      id = R.id.check_mark_iv;
      ImageView checkMarkIV = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkIV == null) {
        break missingId;
      }

      id = R.id.ten_entries_animation_view;
      MyLottieAnimationView tenEntriesAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (tenEntriesAnimationView == null) {
        break missingId;
      }

      return new AppWallV2ScoreboardItemViewBinding((ConstraintLayout) rootView, backgroundIV, positionIV, entriesNumberIV, entriesLabelTV, tenEntriesNumberIV, checkMarkIV, tenEntriesAnimationView);
    }
    // Example: if position_iv is absent, background_iv was found and id still holds
    // R.id.position_iv at the break, so the message ends with a resource name of the form
    // package:id/position_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
