/*
 * Holds typed references to the views of the slot_machine_game_info layout: a FrameLayout root
 * that contains a BoardView and a RoundInfoView. Both inflate overloads end in bind, which looks
 * each child up by id and builds the holder, so callers use the fields instead of searching the
 * tree.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round.RoundInfoView;
import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.tournament_end.BoardView;

/**
 * Each instance is immutable. A successful bind sets all three fields once in the constructor, and
 * none of them is null afterwards.
 */
public final class SlotMachineGameInfoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BoardView board;

  @NonNull
  public final RoundInfoView roundInfo;

  public SlotMachineGameInfoBinding(@NonNull FrameLayout rootView, @NonNull BoardView board,
      @NonNull RoundInfoView roundInfo) {
    this.rootView = rootView;
    this.board = board;
    this.roundInfo = roundInfo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotMachineGameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotMachineGameInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and adding the view afterwards lets the parent supply LayoutParams while
    // attachment stays under the caller's flag. If attachToParent is true and parent is null,
    // addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.slot_machine_game_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotMachineGameInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before it searches, so a break leaves id holding the first missing
    // view; board is checked before round_info.
    missingId: {
      id = R.id.board;
      BoardView board = ViewBindings.findChildViewById(rootView, id);
      if (board == null) {
        break missingId;
      }

      id = R.id.round_info;
      RoundInfoView roundInfo = ViewBindings.findChildViewById(rootView, id);
      if (roundInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new SlotMachineGameInfoBinding((FrameLayout) rootView, board, roundInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry form, so a missing round_info ends the
    // message with id/round_info.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
