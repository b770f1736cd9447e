/*
 * Binds the view_grand_prize_winners_processing layout, whose views are merged into a caller's
 * ConstraintLayout instead of having a root of their own. inflate adds the views to that parent
 * and then binds the parent itself, so getRoot returns the caller's layout. bind requires seven
 * ids to be present but keeps only four of them as fields; the other three are only checked.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

/**
 * View binding for layout view_grand_prize_winners_processing.
 */
public final class ViewCalvaRaWinnersProcessingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView signIcon;

  @NonNull
  public final TextView signTitle;

  public ViewCalvaRaWinnersProcessingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageText,
      @NonNull Button actionButton,
      @NonNull ImageView signIcon,
      @NonNull TextView signTitle) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.actionButton = actionButton;
    this.signIcon = signIcon;
    this.signTitle = signTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge: its views are added to the given ConstraintLayout, which becomes the root.
   */
  @NonNull
  public static ViewCalvaRaWinnersProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ConstraintLayout parent) {
    // The annotation is not enforced at run time, so a null parent is rejected here with a clear
    // message before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, which a merge layout needs; inflating it
    // without attaching throws.
    inflater.inflate(R.layout.view_grand_prize_winners_processing, parent);
    // Binding the parent means lookups search everything inside it, including views it held before
    // inflation.
    return bind(parent);
  }

  @NonNull
  public static ViewCalvaRaWinnersProcessingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Required view that the binding does not keep
      id = R.id.divider;
      // The three unkept views are checked first, so a missing one is reported before any of the
      // kept views.
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // Required view that the binding does not keep
      id = R.id.text_container;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // Required view that the binding does not keep
      id = R.id.winnersSignContainer;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // Field names differ from the ids: messageText comes from entriesText, actionButton from
      // moreWinners, signIcon from prize_image and signTitle from prizeText.
      id = R.id.entriesText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.moreWinners;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.prize_image;
      ImageView signIcon = ViewBindings.findChildViewById(rootView, id);
      if (signIcon == null) {
        break missingId;
      }

      id = R.id.prizeText;
      TextView signTitle = ViewBindings.findChildViewById(rootView, id);
      if (signTitle == null) {
        break missingId;
      }

      // When reached through inflate, rootView is the caller's ConstraintLayout, so this cast
      // holds; a direct bind call on any other view type throws ClassCastException.
      return new ViewCalvaRaWinnersProcessingBinding((ConstraintLayout) rootView, messageText, actionButton, signIcon, signTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
