/*
 * Binds the dashboard slide page layout, whose root is a RelativeLayout, and exposes twelve of its
 * descendants as final fields. These are seven ImageViews, a SylaNorEntriesTag, a RelativeLayout
 * container, an AnimatedRelativeLayout, a TextView and a SwipeContainer. Either inflate overload
 * creates the layout without attaching it, adds it to the parent only when asked, and passes the
 * new root to bind. bind looks up each child in a fixed order and builds the binding only once all
 * twelve are found; otherwise it throws and names the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.ui.common.AnimatedRelativeLayout;
import pch.apps.pchsweeps.ui.dashboard.SwipeContainer;
import pch.apps.pchsweeps.ui.treasure_chest.SylaNorEntriesTag;

/**
 * View binding for layout fragment_dashboard_slide_page.
 */
public final class FragmentDashboardSlidePageBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind requires the bound view to be a RelativeLayout but casts it
   * only after every child lookup has succeeded.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView carouselImage;

  @NonNull
  public final SylaNorEntriesTag sylaNorEntriesTag;

  @NonNull
  public final ImageView card1Image;

  @NonNull
  public final ImageView card2Image;

  @NonNull
  public final ImageView cardFlipImage;

  @NonNull
  public final ImageView cardFlipGlowImage;

  @NonNull
  public final ImageView completedOverlayImage;

  @NonNull
  public final RelativeLayout starburstContainer;

  @NonNull
  public final AnimatedRelativeLayout cardButton;

  @NonNull
  public final ImageView buttonIconImage;

  @NonNull
  public final TextView buttonTextView;

  @NonNull
  public final SwipeContainer swipeContainer;

  public FragmentDashboardSlidePageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView carouselImage,
      @NonNull SylaNorEntriesTag sylaNorEntriesTag,
      @NonNull ImageView card1Image,
      @NonNull ImageView card2Image,
      @NonNull ImageView cardFlipImage,
      @NonNull ImageView cardFlipGlowImage,
      @NonNull ImageView completedOverlayImage,
      @NonNull RelativeLayout starburstContainer,
      @NonNull AnimatedRelativeLayout cardButton,
      @NonNull ImageView buttonIconImage,
      @NonNull TextView buttonTextView,
      @NonNull SwipeContainer swipeContainer) {
    this.rootView = rootView;
    this.carouselImage = carouselImage;
    this.sylaNorEntriesTag = sylaNorEntriesTag;
    this.card1Image = card1Image;
    this.card2Image = card2Image;
    this.cardFlipImage = cardFlipImage;
    this.cardFlipGlowImage = cardFlipGlowImage;
    this.completedOverlayImage = completedOverlayImage;
    this.starburstContainer = starburstContainer;
    this.cardButton = cardButton;
    this.buttonIconImage = buttonIconImage;
    this.buttonTextView = buttonTextView;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardSlidePageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent-derived layout parameters and is not attached, so
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardSlidePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false still lets the inflater build layout parameters for the root from
    // parent, while the returned view stays the layout's own root for bind. Attachment is done by
    // addView below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_dashboard_slide_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardSlidePageBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported when several are missing: carousel_image is
    // checked first and swipe_container last.
    missingId: {
      id = R.id.carousel_image;
      ImageView carouselImage = ViewBindings.findChildViewById(rootView, id);
      if (carouselImage == null) {
        break missingId;
      }

      id = R.id.syla_nor_entries_tag;
      SylaNorEntriesTag sylaNorEntriesTag = ViewBindings.findChildViewById(rootView, id);
      if (sylaNorEntriesTag == null) {
        break missingId;
      }

      id = R.id.card1_image;
      ImageView card1Image = ViewBindings.findChildViewById(rootView, id);
      if (card1Image == null) {
        break missingId;
      }

      id = R.id.card2_image;
      ImageView card2Image = ViewBindings.findChildViewById(rootView, id);
      if (card2Image == null) {
        break missingId;
      }

      id = R.id.card_flip_image;
      ImageView cardFlipImage = ViewBindings.findChildViewById(rootView, id);
      if (cardFlipImage == null) {
        break missingId;
      }

      id = R.id.card_flip_glow_image;
      ImageView cardFlipGlowImage = ViewBindings.findChildViewById(rootView, id);
      if (cardFlipGlowImage == null) {
        break missingId;
      }

      id = R.id.completed_overlay_image;
      ImageView completedOverlayImage = ViewBindings.findChildViewById(rootView, id);
      if (completedOverlayImage == null) {
        break missingId;
      }

      id = R.id.starburst_container;
      RelativeLayout starburstContainer = ViewBindings.findChildViewById(rootView, id);
      if (starburstContainer == null) {
        break missingId;
      }

      id = R.id.card_button;
      // cardButton must be an AnimatedRelativeLayout or a subclass. A view of another class under
      // this id fails the cast at this assignment rather than yielding null.
      AnimatedRelativeLayout cardButton = ViewBindings.findChildViewById(rootView, id);
      if (cardButton == null) {
        break missingId;
      }

      id = R.id.button_icon_image;
      ImageView buttonIconImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonIconImage == null) {
        break missingId;
      }

      id = R.id.button_text_view;
      TextView buttonTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextView == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeContainer swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The root cast happens here, after all twelve lookups. A root of the wrong type is
      // therefore detected only once every child has been found, and a missing child is reported
      // first.
      return new FragmentDashboardSlidePageBinding((RelativeLayout) rootView, carouselImage, sylaNorEntriesTag, card1Image, card2Image, cardFlipImage, cardFlipGlowImage, completedOverlayImage, starburstContainer, cardButton, buttonIconImage, buttonTextView, swipeContainer);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    // For example, a missing card2_image gives a name ending in id/card2_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
