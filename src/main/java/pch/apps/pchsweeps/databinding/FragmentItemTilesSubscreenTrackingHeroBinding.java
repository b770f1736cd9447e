/*
 * Binds the tracking hero tile layout, rooted in a RelativeLayout, and exposes ten descendants as
 * final fields. These are a SubscreenProgressView, an AnimatedBlackMask, four ImageViews, two
 * LinearLayouts and two TextViews. inflate builds the layout without attaching it, optionally adds
 * it to the given parent, and then passes the root to bind. bind finds each id in a fixed order
 * and either constructs the binding or throws, naming the first id it could not find.
 */
package pch.apps.pchsweeps.databinding;

import android.widget.TextView;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.ui.tiles_subscreen.AnimatedBlackMask;
import pch.apps.pchsweeps.ui.tiles_subscreen.SubscreenProgressView;

/**
 * View binding for layout fragment_item_tiles_subscreen_tracking_hero.
 */
public final class FragmentItemTilesSubscreenTrackingHeroBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the view it receives to RelativeLayout after all ten
   * child lookups succeed.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SubscreenProgressView progressView;

  @NonNull
  public final AnimatedBlackMask blackMask;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final LinearLayout lockedContainer;

  @NonNull
  public final ImageView lockedIcon;

  @NonNull
  public final TextView lockedText;

  @NonNull
  public final LinearLayout unlockedContainer;

  @NonNull
  public final ImageView unlockedIcon;

  @NonNull
  public final TextView unlockedText;

  public FragmentItemTilesSubscreenTrackingHeroBinding(@NonNull RelativeLayout rootView,
      @NonNull SubscreenProgressView progressView,
      @NonNull AnimatedBlackMask blackMask, @NonNull ImageView heroImage,
      @NonNull ImageView backgroundImage, @NonNull LinearLayout lockedContainer,
      @NonNull ImageView lockedIcon, @NonNull TextView lockedText,
      @NonNull LinearLayout unlockedContainer, @NonNull ImageView unlockedIcon,
      @NonNull TextView unlockedText) {
    // Fields are assigned in a different order from the parameter list. Each final field is set
    // exactly once before the constructor returns, so the order has no effect.
    this.unlockedText = unlockedText;
    this.unlockedIcon = unlockedIcon;
    this.unlockedContainer = unlockedContainer;
    this.lockedText = lockedText;
    this.lockedIcon = lockedIcon;
    this.lockedContainer = lockedContainer;
    this.backgroundImage = backgroundImage;
    this.heroImage = heroImage;
    this.rootView = rootView;
    this.progressView = progressView;
    this.blackMask = blackMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemTilesSubscreenTrackingHeroBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent-derived layout parameters, so the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemTilesSubscreenTrackingHeroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, when given, only supplies layout parameters at this step. Attachment is done by
    // addView so that bind still receives the inflated root, and attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_item_tiles_subscreen_tracking_hero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemTilesSubscreenTrackingHeroBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was not found.
    // Lookups run from progress_view to unlocked_text.
    missingId: {
      id = R.id.progress_view;
      SubscreenProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.black_mask;
      AnimatedBlackMask blackMask = ViewBindings.findChildViewById(rootView, id);
      if (blackMask == null) {
        break missingId;
      }

      id = R.id.hero_image;
      ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.locked_container;
      // Both LinearLayout fields require a LinearLayout, or a subclass, under their id. A view of
      // another class throws ClassCastException at the assignment instead of counting as missing.
      LinearLayout lockedContainer = ViewBindings.findChildViewById(rootView, id);
      if (lockedContainer == null) {
        break missingId;
      }

      id = R.id.locked_icon;
      ImageView lockedIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockedIcon == null) {
        break missingId;
      }

      id = R.id.locked_text;
      TextView lockedText = ViewBindings.findChildViewById(rootView, id);
      if (lockedText == null) {
        break missingId;
      }

      id = R.id.unlocked_container;
      LinearLayout unlockedContainer = ViewBindings.findChildViewById(rootView, id);
      if (unlockedContainer == null) {
        break missingId;
      }

      id = R.id.unlocked_icon;
      ImageView unlockedIcon = ViewBindings.findChildViewById(rootView, id);
      if (unlockedIcon == null) {
        break missingId;
      }

      id = R.id.unlocked_text;
      TextView unlockedText = ViewBindings.findChildViewById(rootView, id);
      if (unlockedText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not its assignment order. Adding a
      // view means inserting it at the same position in both the parameter list and this call.
      return new FragmentItemTilesSubscreenTrackingHeroBinding((RelativeLayout) rootView,
          progressView, blackMask, heroImage, backgroundImage, lockedContainer, lockedIcon,
          lockedText, unlockedContainer, unlockedIcon, unlockedText);
    }
    // Example: if locked_text is missing, the first six lookups succeed, the break leaves id equal
    // to R.id.locked_text, and the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
