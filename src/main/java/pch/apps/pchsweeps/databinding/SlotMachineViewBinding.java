/*
 * Binds slot_machine_view, a RelativeLayout root that holds the machine's pieces: background,
 * overlay and frame images, top and bottom SlotMachineSprite views, a middle RelativeLayout, a
 * ReelContainerView and a SlotMachineScorePanelView. bind resolves all eight children by id in
 * declaration order and constructs the binding only when each one is found, so every field is
 * non-null on a returned binding. The inflate overloads create the tree, attach it only on
 * request, and always end in bind.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.slot_machines.reels.ReelContainerView;
import pch.apps.pchsweeps.ui.slot_machines.score_panel.SlotMachineScorePanelView;
import pch.apps.pchsweeps.ui.slot_machines.sprite.SlotMachineSprite;

public final class SlotMachineViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView overlayImage;

  /**
   * The three images are all ImageView and differ only by their ids: background_image,
   * overlay_image and frame_image.
   */
  @NonNull
  public final ImageView frameImage;

  /**
   * topSprite and bottomSprite share the SlotMachineSprite type; they are bound from top_sprite
   * and bottom_sprite.
   */
  @NonNull
  public final SlotMachineSprite topSprite;

  /**
   * A RelativeLayout nested under the root, separate from rootView even though the two share a
   * type.
   */
  @NonNull
  public final RelativeLayout middleLayout;

  @NonNull
  public final SlotMachineSprite bottomSprite;

  @NonNull
  public final ReelContainerView reelContainer;

  @NonNull
  public final SlotMachineScorePanelView scorePanel;

  public SlotMachineViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull ImageView overlayImage,
      @NonNull ImageView frameImage, @NonNull SlotMachineSprite topSprite,
      @NonNull RelativeLayout middleLayout, @NonNull SlotMachineSprite bottomSprite,
      @NonNull ReelContainerView reelContainer, @NonNull SlotMachineScorePanelView scorePanel) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.overlayImage = overlayImage;
    this.frameImage = frameImage;
    this.topSprite = topSprite;
    this.middleLayout = middleLayout;
    this.bottomSprite = bottomSprite;
    this.reelContainer = reelContainer;
    this.scorePanel = scorePanel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotMachineViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; no parent provides LayoutParams for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotMachineViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own RelativeLayout, which bind needs
    // for its cast.
    View root = inflater.inflate(R.layout.slot_machine_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotMachineViewBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in a fixed order. If both frame_image and reel_container are absent,
    // the search stops at frame_image, and that is the id reported.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.overlay_image;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = R.id.frame_image;
      ImageView frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.top_sprite;
      SlotMachineSprite topSprite = ViewBindings.findChildViewById(rootView, id);
      if (topSprite == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      RelativeLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.bottom_sprite;
      SlotMachineSprite bottomSprite = ViewBindings.findChildViewById(rootView, id);
      if (bottomSprite == null) {
        break missingId;
      }

      id = R.id.reel_container;
      // The generic lookup infers ReelContainerView; a view of another class at this id throws
      // ClassCastException.
      ReelContainerView reelContainer = ViewBindings.findChildViewById(rootView, id);
      if (reelContainer == null) {
        break missingId;
      }

      id = R.id.score_panel;
      SlotMachineScorePanelView scorePanel = ViewBindings.findChildViewById(rootView, id);
      if (scorePanel == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root must be a RelativeLayout.
      return new SlotMachineViewBinding((RelativeLayout) rootView, backgroundImage, overlayImage, frameImage, topSprite, middleLayout, bottomSprite, reelContainer, scorePanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name lets the message identify which piece of the machine layout is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
