/*
 * Holds typed references to the views of the tracker_centre layout, so callers reach them without
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up fifteen child views by id in a fixed order and builds the binding only when every
 * one is found; otherwise it throws, naming the first id it could not find. All fields are final
 * and set once in the constructor, so a binding stays tied to the single tree it was built from.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

/**
 * View binding for layout tracker_centre.
 */
public final class TrackerCentreBinding implements ViewBinding {
  @NonNull
  public final android.widget.RelativeLayout rootView;

  @NonNull
  public final android.widget.TextView itemsCompletedText;

  @NonNull
  public final android.widget.TextView totalItemsText;

  @NonNull
  public final android.widget.LinearLayout lockedView;

  @NonNull
  public final android.widget.ImageView firstIcon;

  @NonNull
  public final android.widget.TextView firstDetailText;

  @NonNull
  public final android.widget.LinearLayout unlockedView;

  @NonNull
  public final android.widget.ImageView secondIcon;

  @NonNull
  public final android.widget.TextView secondDetailText;

  @NonNull
  public final android.widget.LinearLayout completedView;

  @NonNull
  public final android.widget.ImageView thirdIcon;

  @NonNull
  public final android.widget.TextView thirdDetailText;

  @NonNull
  public final android.widget.ImageView accentIcon;

  @NonNull
  public final android.widget.TextView accentText;

  @NonNull
  public final android.widget.TextView accentCaption;

  @NonNull
  public final android.widget.TextView accentLabel;

  /**
   * Stores the given views as they are, with no lookup or null check; bind is the path that first
   * confirms each view exists under rootView.
   */
  public TrackerCentreBinding(@NonNull android.widget.RelativeLayout rootView, @NonNull android.widget.TextView itemsCompletedText, @NonNull android.widget.TextView totalItemsText, @NonNull android.widget.LinearLayout lockedView, @NonNull android.widget.ImageView firstIcon, @NonNull android.widget.TextView firstDetailText, @NonNull android.widget.LinearLayout unlockedView, @NonNull android.widget.ImageView secondIcon, @NonNull android.widget.TextView secondDetailText, @NonNull android.widget.LinearLayout completedView, @NonNull android.widget.ImageView thirdIcon, @NonNull android.widget.TextView thirdDetailText, @NonNull android.widget.ImageView accentIcon, @NonNull android.widget.TextView accentText, @NonNull android.widget.TextView accentCaption, @NonNull android.widget.TextView accentLabel) {
    this.rootView = rootView;
    this.itemsCompletedText = itemsCompletedText;
    this.totalItemsText = totalItemsText;
    this.lockedView = lockedView;
    this.firstIcon = firstIcon;
    this.firstDetailText = firstDetailText;
    this.unlockedView = unlockedView;
    this.secondIcon = secondIcon;
    this.secondDetailText = secondDetailText;
    this.completedView = completedView;
    this.thirdIcon = thirdIcon;
    this.thirdDetailText = thirdDetailText;
    this.accentIcon = accentIcon;
    this.accentText = accentText;
    this.accentCaption = accentCaption;
    this.accentLabel = accentLabel;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    // Returns the root typed as a RelativeLayout, the view a caller adds to a window or parent.
    return rootView;
  }

  @NonNull
  public static TrackerCentreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackerCentreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; passing parent still lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.tracker_centre, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackerCentreBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break the code below the block
    // can name the exact view that was missing.
    int id;
    // Any null lookup breaks out of this labeled block and skips the return below, so leaving the
    // block by its end always means a view was missing.
    missingId: {
      id = R.id.items_completed_text;
      android.widget.TextView itemsCompletedText = ViewBindings.findChildViewById(rootView, id);
      if (itemsCompletedText == null) {
        break missingId;
      }

      id = R.id.total_items_text;
      android.widget.TextView totalItemsText = ViewBindings.findChildViewById(rootView, id);
      if (totalItemsText == null) {
        break missingId;
      }

      id = R.id.locked_view;
      android.widget.LinearLayout lockedView = ViewBindings.findChildViewById(rootView, id);
      if (lockedView == null) {
        break missingId;
      }

      id = R.id.first_icon;
      android.widget.ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.first_detail_text;
      android.widget.TextView firstDetailText = ViewBindings.findChildViewById(rootView, id);
      if (firstDetailText == null) {
        break missingId;
      }

      id = R.id.unlocked_view;
      android.widget.LinearLayout unlockedView = ViewBindings.findChildViewById(rootView, id);
      if (unlockedView == null) {
        break missingId;
      }

      id = R.id.second_icon;
      android.widget.ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.second_detail_text;
      android.widget.TextView secondDetailText = ViewBindings.findChildViewById(rootView, id);
      if (secondDetailText == null) {
        break missingId;
      }

      id = R.id.completed_view;
      android.widget.LinearLayout completedView = ViewBindings.findChildViewById(rootView, id);
      if (completedView == null) {
        break missingId;
      }

      id = R.id.third_icon;
      android.widget.ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.third_detail_text;
      android.widget.TextView thirdDetailText = ViewBindings.findChildViewById(rootView, id);
      if (thirdDetailText == null) {
        break missingId;
      }

      id = R.id.accent_icon;
      android.widget.ImageView accentIcon = ViewBindings.findChildViewById(rootView, id);
      if (accentIcon == null) {
        break missingId;
      }

      id = R.id.accent_text;
      android.widget.TextView accentText = ViewBindings.findChildViewById(rootView, id);
      if (accentText == null) {
        break missingId;
      }

      id = R.id.accent_caption;
      android.widget.TextView accentCaption = ViewBindings.findChildViewById(rootView, id);
      if (accentCaption == null) {
        break missingId;
      }

      id = R.id.accent_label;
      android.widget.TextView accentLabel = ViewBindings.findChildViewById(rootView, id);
      if (accentLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new TrackerCentreBinding((android.widget.RelativeLayout) rootView, itemsCompletedText, totalItemsText, lockedView, firstIcon, firstDetailText, unlockedView, secondIcon, secondDetailText, completedView, thirdIcon, thirdDetailText, accentIcon, accentText, accentCaption, accentLabel);
    }
    // getResourceName turns the failed id into its full name of the form package:id/entry, for
    // example ending in id/total_items_text when only the second lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, keeps every field of a returned binding non-null as
    // annotated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
