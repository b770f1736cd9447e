/*
 * Binds slot_machine_tournament_end_winners: a LinearLayout root that holds two
 * FlipViewScoreBoxView children. bind looks up first_flip_box, then second_flip_box, and returns a
 * binding only when both exist. Otherwise it throws with the resource name of the first missing
 * id.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.slotcommons.component.FlipViewScoreBoxView;

public final class SlotMachineTournamentEndWinnersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * firstFlipBox and secondFlipBox share a type; they are told apart only by their ids,
   * first_flip_box and second_flip_box.
   */
  @NonNull
  public final FlipViewScoreBoxView firstFlipBox;

  @NonNull
  public final FlipViewScoreBoxView secondFlipBox;

  public SlotMachineTournamentEndWinnersBinding(@NonNull LinearLayout rootView,
      @NonNull FlipViewScoreBoxView firstFlipBox, @NonNull FlipViewScoreBoxView secondFlipBox) {
    this.rootView = rootView;
    this.firstFlipBox = firstFlipBox;
    this.secondFlipBox = secondFlipBox;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotMachineTournamentEndWinnersBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; no parent supplies LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotMachineTournamentEndWinnersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached and adding the view below keeps the returned root as the LinearLayout.
    View root = inflater.inflate(R.layout.slot_machine_tournament_end_winners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotMachineTournamentEndWinnersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // first_flip_box is checked first, so it is the id reported when both are absent.
      id = R.id.first_flip_box;
      FlipViewScoreBoxView firstFlipBox = ViewBindings.findChildViewById(rootView, id);
      if (firstFlipBox == null) {
        break missingId;
      }

      id = R.id.second_flip_box;
      FlipViewScoreBoxView secondFlipBox = ViewBindings.findChildViewById(rootView, id);
      if (secondFlipBox == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the root is a LinearLayout.
      return new SlotMachineTournamentEndWinnersBinding((LinearLayout) rootView, firstFlipBox, secondFlipBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, the message ends with id/second_flip_box when only the second box is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
