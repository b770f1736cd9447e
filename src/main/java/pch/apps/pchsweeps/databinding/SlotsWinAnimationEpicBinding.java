/*
 * Binds the epic win animation layout: a background, a FireworksShowView, left and right
 * ImageViews and an EpicSignView. The layout is inflated into a required parent that then serves
 * as the root, and bind finds the five children by ID in the order background, fireworks show,
 * left image, epic sign, right image, throwing a NullPointerException that names the first absent
 * ID.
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
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.slotswinanimation.epic.EpicSignView;
import pch.apps.pchsweeps.ui.animations.widgets.slotswinanimation.epic.FireworksShowView;

public final class SlotsWinAnimationEpicBinding implements ViewBinding {
    /**
     * Typed as View because the root is the container passed to bind, not a specific layout class.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final View background;

    @NonNull
    public final FireworksShowView fireworksShow;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final EpicSignView epicSign;

    @NonNull
    public final ImageView rightImage;

    public SlotsWinAnimationEpicBinding(@NonNull View rootView, @NonNull View background,
            @NonNull FireworksShowView fireworksShow, @NonNull ImageView leftImage,
            @NonNull EpicSignView epicSign, @NonNull ImageView rightImage) {
        this.rootView = rootView;
        this.background = background;
        this.fireworksShow = fireworksShow;
        this.leftImage = leftImage;
        this.epicSign = epicSign;
        this.rightImage = rightImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static SlotsWinAnimationEpicBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked explicitly so a null parent is reported with the message parent before any inflation
    // is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views go straight into parent, and parent is then the view that bind searches and stores
    // as root.
    inflater.inflate(R.layout.slots_win_animation_epic, parent);
    return bind(parent);
  }

  @NonNull
  public static SlotsWinAnimationEpicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup must succeed before the next is tried; if fireworks_show is missing, id is
      // left at that ID and the three later views are never looked up.
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.fireworks_show;
      FireworksShowView fireworksShow = ViewBindings.findChildViewById(rootView, id);
      if (fireworksShow == null) {
        break missingId;
      }

      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.epic_sign;
      EpicSignView epicSign = ViewBindings.findChildViewById(rootView, id);
      if (epicSign == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      return new SlotsWinAnimationEpicBinding(rootView, background, fireworksShow, leftImage, epicSign, rightImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
