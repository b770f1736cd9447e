/*
 * Binds the view_grand_prize_past_winner layout, a LinearLayout root holding one ImageView and
 * five TextViews. inflate creates the tree and passes its root to bind. bind finds the six
 * children by id in a fixed order and either returns the binding or throws, naming the first id
 * that was not found.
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
 * View binding for layout view_grand_prize_past_winner.
 */
public final class ViewCalvaRaPastWinnerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final TextView prizeNameView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView winnerView;

  @NonNull
  public final TextView locationView;

  @NonNull
  public final TextView giveAwayView;

  public ViewCalvaRaPastWinnerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView thumbnailView,
      @NonNull TextView prizeNameView,
      @NonNull TextView dateView,
      @NonNull TextView winnerView,
      @NonNull TextView locationView,
      @NonNull TextView giveAwayView) {
    this.rootView = rootView;
    this.thumbnailView = thumbnailView;
    this.prizeNameView = prizeNameView;
    this.dateView = dateView;
    this.winnerView = winnerView;
    this.locationView = locationView;
    this.giveAwayView = giveAwayView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalvaRaPastWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalvaRaPastWinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back; parent only supplies layout
    // params for it.
    View root = inflater.inflate(R.layout.view_grand_prize_past_winner, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalvaRaPastWinnerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's id.
    missingId: {
      id = R.id.thumbnail_view;
      ImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = R.id.prize_name_view;
      TextView prizeNameView = ViewBindings.findChildViewById(rootView, id);
      if (prizeNameView == null) {
        break missingId;
      }

      id = R.id.date_view;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.winner_view;
      TextView winnerView = ViewBindings.findChildViewById(rootView, id);
      if (winnerView == null) {
        break missingId;
      }

      id = R.id.location_view;
      TextView locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.give_away_view;
      TextView giveAwayView = ViewBindings.findChildViewById(rootView, id);
      if (giveAwayView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new ViewCalvaRaPastWinnerBinding((LinearLayout) rootView, thumbnailView, prizeNameView, dateView, winnerView, locationView, giveAwayView);
    }
    // Builds the error from the last id tried, so the message names the first missing view rather
    // than every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
