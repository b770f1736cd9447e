/*
 * Collects fourteen views of the item_tile_subscreen layout, plus its RelativeLayout root, into
 * final fields so tile code can reach them without repeated searches. inflate builds the layout
 * detached, adds it to a parent only on request, and passes the new root to bind. bind looks up
 * each ID in a fixed order and returns the filled binding, or throws an exception naming the first
 * missing ID.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

/**
 * View binding for layout item_tile_subscreen.
 */
public final class ItemTileSubscreenBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class, and getRoot returns it with
   * that type so callers need no cast.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * tileBackground, appBackground and disabledOverlay are plain Views, so bind accepts any view
   * class under those three IDs.
   */
  @NonNull
  public final View tileBackground;

  @NonNull
  public final View appBackground;

  @NonNull
  public final ImageView ivTileFrame;

  @NonNull
  public final ImageView ivTileMask;

  @NonNull
  public final ImageView ivImageLeft;

  @NonNull
  public final ImageView ivImageRight;

  @NonNull
  public final ImageView ivShine;

  @NonNull
  public final ImageView glow;

  @NonNull
  public final RelativeLayout starburstContainer;

  @NonNull
  public final TextView tvTileLabel;

  @NonNull
  public final LinearLayout pchAppButton;

  @NonNull
  public final ImageView ivButtonIcon;

  @NonNull
  public final TextView tvButtonText;

  @NonNull
  public final View disabledOverlay;

  /**
   * Stores the views without checking them; bind is the path that verifies each one before calling
   * this.
   */
  public ItemTileSubscreenBinding(@NonNull RelativeLayout rootView,
      @NonNull View tileBackground,
      @NonNull View appBackground,
      @NonNull ImageView ivTileFrame,
      @NonNull ImageView ivTileMask,
      @NonNull ImageView ivImageLeft,
      @NonNull ImageView ivImageRight,
      @NonNull ImageView ivShine,
      @NonNull ImageView glow,
      @NonNull RelativeLayout starburstContainer,
      @NonNull TextView tvTileLabel,
      @NonNull LinearLayout pchAppButton,
      @NonNull ImageView ivButtonIcon,
      @NonNull TextView tvButtonText,
      @NonNull View disabledOverlay) {
    this.rootView = rootView;
    this.tileBackground = tileBackground;
    this.appBackground = appBackground;
    this.ivTileFrame = ivTileFrame;
    this.ivTileMask = ivTileMask;
    this.ivImageLeft = ivImageLeft;
    this.ivImageRight = ivImageRight;
    this.ivShine = ivShine;
    this.glow = glow;
    this.starburstContainer = starburstContainer;
    this.tvTileLabel = tvTileLabel;
    this.pchAppButton = pchAppButton;
    this.ivButtonIcon = ivButtonIcon;
    this.tvButtonText = tvButtonText;
    this.disabledOverlay = disabledOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a detached root: with no parent, the root gets no layout params from a container, and
   * the caller must add it somewhere.
   */
  @NonNull
  public static ItemTileSubscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent only has an effect when parent is non-null, since that parent is the one that
   * receives addView.
   */
  @NonNull
  public static ItemTileSubscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params for the root while
    // leaving the add to the next step, so root is the layout's own top view and not the parent.
    View root = inflater.inflate(R.layout.item_tile_subscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTileSubscreenBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out to the throw with id set to the ID that failed, so IDs later in
    // the list are not checked.
    missingId: {
      id = R.id.tile_background;
      View tileBackground = ViewBindings.findChildViewById(rootView, id);
      if (tileBackground == null) {
        break missingId;
      }

      id = R.id.app_background;
      View appBackground = ViewBindings.findChildViewById(rootView, id);
      if (appBackground == null) {
        break missingId;
      }

      id = R.id.iv_tile_frame;
      ImageView ivTileFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivTileFrame == null) {
        break missingId;
      }

      id = R.id.iv_tile_mask;
      ImageView ivTileMask = ViewBindings.findChildViewById(rootView, id);
      if (ivTileMask == null) {
        break missingId;
      }

      id = R.id.iv_image_left;
      ImageView ivImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivImageLeft == null) {
        break missingId;
      }

      id = R.id.iv_image_right;
      ImageView ivImageRight = ViewBindings.findChildViewById(rootView, id);
      if (ivImageRight == null) {
        break missingId;
      }

      id = R.id.iv_shine;
      ImageView ivShine = ViewBindings.findChildViewById(rootView, id);
      if (ivShine == null) {
        break missingId;
      }

      id = R.id.glow;
      ImageView glow = ViewBindings.findChildViewById(rootView, id);
      if (glow == null) {
        break missingId;
      }

      id = R.id.starburst_container;
      // starburst_container must be a RelativeLayout, and pch_app_button further down must be a
      // LinearLayout; any other class fails in the cast on assignment.
      RelativeLayout starburstContainer = ViewBindings.findChildViewById(rootView, id);
      if (starburstContainer == null) {
        break missingId;
      }

      id = R.id.tv_tile_label;
      TextView tvTileLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTileLabel == null) {
        break missingId;
      }

      id = R.id.pch_app_button;
      LinearLayout pchAppButton = ViewBindings.findChildViewById(rootView, id);
      if (pchAppButton == null) {
        break missingId;
      }

      id = R.id.iv_button_icon;
      ImageView ivButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonIcon == null) {
        break missingId;
      }

      id = R.id.tv_button_text;
      TextView tvButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonText == null) {
        break missingId;
      }

      id = R.id.disabled_overlay;
      View disabledOverlay = ViewBindings.findChildViewById(rootView, id);
      if (disabledOverlay == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, and it runs only after all
      // fourteen children have been found.
      return new ItemTileSubscreenBinding((RelativeLayout) rootView, tileBackground, appBackground, ivTileFrame, ivTileMask, ivImageLeft, ivImageRight, ivShine, glow, starburstContainer, tvTileLabel, pchAppButton, ivButtonIcon, tvButtonText, disabledOverlay);
    }
    // For example, if glow is missing, id is still R.id.glow at the break, so the message names
    // that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
