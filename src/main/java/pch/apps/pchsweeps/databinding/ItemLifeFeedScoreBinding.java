/*
 * Looks up the views of the item_life_feed_score layout once and keeps them in final fields, so
 * callers can reach each view without searching again. The views come in two matching sets of six,
 * front and back, each with a LinearLayout, two ImageViews and three TextViews. inflate adds the
 * layout's views straight into a given parent and then hands that parent to bind. bind finds each
 * view by ID in a fixed order and then either builds the binding or throws, naming the first ID it
 * could not find.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

/**
 * View binding for layout item_life_feed_score.
 */
public final class ItemLifeFeedScoreBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given. When inflate builds the binding, this is the parent passed
   * in rather than a view made from the layout, so getRoot returns that parent.
   */
  @NonNull
  public final View rootView;

  /**
   * The front and back groups mirror each other field for field, and bind fills all six front
   * views before any back view.
   */
  @NonNull
  public final LinearLayout lifeFeedContentFrontLayout;

  @NonNull
  public final ImageView lifeFeedContentFrontImage;

  @NonNull
  public final ImageView lifeFeedContentFrontIcon;

  @NonNull
  public final TextView lifeFeedContentFrontEvent;

  @NonNull
  public final TextView lifeFeedContentFrontUserName;

  @NonNull
  public final TextView lifeFeedContentFrontAmount;

  @NonNull
  public final LinearLayout lifeFeedContentBackLayout;

  @NonNull
  public final ImageView lifeFeedContentBackImage;

  @NonNull
  public final ImageView lifeFeedContentBackIcon;

  @NonNull
  public final TextView lifeFeedContentBackEvent;

  @NonNull
  public final TextView lifeFeedContentBackUserName;

  @NonNull
  public final TextView lifeFeedContentBackAmount;

  /**
   * Stores the given views as they are, with no checks; bind is the path that confirms each one
   * exists before calling this.
   */
  public ItemLifeFeedScoreBinding(@NonNull View rootView,
      @NonNull LinearLayout lifeFeedContentFrontLayout,
      @NonNull ImageView lifeFeedContentFrontImage,
      @NonNull ImageView lifeFeedContentFrontIcon,
      @NonNull TextView lifeFeedContentFrontEvent,
      @NonNull TextView lifeFeedContentFrontUserName,
      @NonNull TextView lifeFeedContentFrontAmount,
      @NonNull LinearLayout lifeFeedContentBackLayout,
      @NonNull ImageView lifeFeedContentBackImage,
      @NonNull ImageView lifeFeedContentBackIcon,
      @NonNull TextView lifeFeedContentBackEvent,
      @NonNull TextView lifeFeedContentBackUserName,
      @NonNull TextView lifeFeedContentBackAmount) {
    this.rootView = rootView;
    this.lifeFeedContentFrontLayout = lifeFeedContentFrontLayout;
    this.lifeFeedContentFrontImage = lifeFeedContentFrontImage;
    this.lifeFeedContentFrontIcon = lifeFeedContentFrontIcon;
    this.lifeFeedContentFrontEvent = lifeFeedContentFrontEvent;
    this.lifeFeedContentFrontUserName = lifeFeedContentFrontUserName;
    this.lifeFeedContentFrontAmount = lifeFeedContentFrontAmount;
    this.lifeFeedContentBackLayout = lifeFeedContentBackLayout;
    this.lifeFeedContentBackImage = lifeFeedContentBackImage;
    this.lifeFeedContentBackIcon = lifeFeedContentBackIcon;
    this.lifeFeedContentBackEvent = lifeFeedContentBackEvent;
    this.lifeFeedContentBackUserName = lifeFeedContentBackUserName;
    this.lifeFeedContentBackAmount = lifeFeedContentBackAmount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required because the layout's views become its children and the binding is built
   * over it, so there is neither a parent-less overload nor an attach flag.
   */
  @NonNull
  public static ItemLifeFeedScoreBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check fails with the message "parent" before any inflation starts, even though
    // the parameter is annotated non-null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated views to parent, so its return
    // value is not needed here.
    inflater.inflate(R.layout.item_life_feed_score, parent);
    // Binds on parent because that is where the inflated views now live.
    return bind(parent);
  }

  /**
   * Accepts any View as the root, since the root is stored without a cast; only the twelve IDs
   * beneath it must be present.
   */
  @NonNull
  public static ItemLifeFeedScoreBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the throw below, with id still
    // holding the ID that failed; reaching the return means all twelve lookups succeeded.
    missingId: {
      id = R.id.life_feed_content_front_layout;
      // The generic result is cast to the declared type, so a view with the right ID but another
      // class fails with ClassCastException instead of the missing-view error.
      LinearLayout lifeFeedContentFrontLayout = ViewBindings.findChildViewById(rootView, id);
      if (lifeFeedContentFrontLayout == null) {
        break missingId;
      }

      id = R.id.life_feed_content_front_image;
      ImageView lifeFeedContentFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (lifeFeedContentFrontImage == null) {
        break missingId;
      }

      id = R.id.life_feed_content_front_icon;
      ImageView lifeFeedContentFrontIcon = ViewBindings.findChildViewById(rootView, id);
      if (lifeFeedContentFrontIcon == null) {
        break missingId;
      }

      id = R.id.life_feed_content_front_event;
      TextView lifeFeedContentFrontEvent = ViewBindings.findChildViewById(rootView, id);
      if (lifeFeedContentFrontEvent == null) {
        break missingId;
      }

      id = R.id.life_feed_content_front_user_name;
      TextView lifeFeedContentFrontUserName = ViewBindings.findChildViewById(rootView, id);
      if (lifeFeedContentFrontUserName == null) {
        break missingId;
      }

      id = R.id.life_feed_content_front_amount;
      TextView lifeFeedContentFrontAmount = ViewBindings.findChildViewById(rootView, id);
      if (lifeFeedContentFrontAmount == null) {
        break missingId;
      }

      id = R.id.life_feed_content_back_layout;
      LinearLayout lifeFeedContentBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (lifeFeedContentBackLayout == null) {
        break missingId;
      }

      id = R.id.life_feed_content_back_image;
      ImageView lifeFeedContentBackImage = ViewBindings.findChildViewById(rootView, id);
      if (lifeFeedContentBackImage == null) {
        break missingId;
      }

      id = R.id.life_feed_content_back_icon;
      ImageView lifeFeedContentBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (lifeFeedContentBackIcon == null) {
        break missingId;
      }

      id = R.id.life_feed_content_back_event;
      TextView lifeFeedContentBackEvent = ViewBindings.findChildViewById(rootView, id);
      if (lifeFeedContentBackEvent == null) {
        break missingId;
      }

      id = R.id.life_feed_content_back_user_name;
      TextView lifeFeedContentBackUserName = ViewBindings.findChildViewById(rootView, id);
      if (lifeFeedContentBackUserName == null) {
        break missingId;
      }

      id = R.id.life_feed_content_back_amount;
      TextView lifeFeedContentBackAmount = ViewBindings.findChildViewById(rootView, id);
      if (lifeFeedContentBackAmount == null) {
        break missingId;
      }

      return new ItemLifeFeedScoreBinding(rootView, lifeFeedContentFrontLayout, lifeFeedContentFrontImage, lifeFeedContentFrontIcon, lifeFeedContentFrontEvent, lifeFeedContentFrontUserName, lifeFeedContentFrontAmount, lifeFeedContentBackLayout, lifeFeedContentBackImage, lifeFeedContentBackIcon, lifeFeedContentBackEvent, lifeFeedContentBackUserName, lifeFeedContentBackAmount);
    }
    // Converts the numeric ID to its full resource name. For example, if the fourth lookup fails,
    // id is still R.id.life_feed_content_front_event and the message ends with
    // pch.apps.pchsweeps:id/life_feed_content_front_event.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
