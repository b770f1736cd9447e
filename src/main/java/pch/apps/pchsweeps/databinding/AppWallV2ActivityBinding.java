/*
 * Binds the app_wall_v2_activity screen: a ConstraintLayout root holding a RecyclerView item list,
 * a background image, left and right AnimatedButtons, a header and a scoreboard view. The inflate
 * overloads build the tree and pass the root to bind, which looks up the six children by id in
 * order and throws a NullPointerException naming the first one that is absent. A returned binding
 * therefore has every field set, and its root has passed the ConstraintLayout cast.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchsweeps.ui.HeaderView;
import pch.apps.pchsweeps.ui.app_wall_v2.ScoreboardView;

public final class AppWallV2ActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * leftButton and rightButton share the AnimatedButton type, so only their ids keep them apart;
   * swapping left_button and right_button in the layout would still bind and would swap the two
   * fields.
   */
  @NonNull
  public final AnimatedButton leftButton;

  /**
   * This HeaderView is the pch.apps.pchsweeps.ui class, not the ui.authentication HeaderView bound
   * by the authentication forms.
   */
  @NonNull
  public final HeaderView header;

  @NonNull
  public final AnimatedButton rightButton;

  @NonNull
  public final ScoreboardView scoreboard;

  public AppWallV2ActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemList, @NonNull ImageView backgroundImage,
      @NonNull AnimatedButton leftButton, @NonNull HeaderView header,
      @NonNull AnimatedButton rightButton, @NonNull ScoreboardView scoreboard) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.backgroundImage = backgroundImage;
    this.leftButton = leftButton;
    this.header = header;
    this.rightButton = rightButton;
    this.scoreboard = scoreboard;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWallV2ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is built detached and without container layout params; for a
    // screen root the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWallV2ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching happens in the addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.app_wall_v2_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWallV2ActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from item_list to scoreboard, and the first absent id ends the block with id
    // left pointing at it, e.g. header is reported before right_button if both are missing.
    missingId: {
      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.left_button;
      AnimatedButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.right_button;
      AnimatedButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.scoreboard;
      ScoreboardView scoreboard = ViewBindings.findChildViewById(rootView, id);
      if (scoreboard == null) {
        break missingId;
      }

      return new AppWallV2ActivityBinding((ConstraintLayout) rootView, itemList, backgroundImage, leftButton, header, rightButton, scoreboard);
    }
    // The failing id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
