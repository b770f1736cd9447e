/*
 * Binds the two WinnersSign views and the WinnersProcessing view of the view_grand_prize_winners
 * layout. inflate adds the layout's views into the caller's parent and binds that parent; bind can
 * also run on an existing tree. The two sign fields share a type, so only their ids tell them
 * apart.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.WinnersProcessing;
import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.WinnersSign;

public final class ViewCalvaRaWinnersBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final WinnersSign firstWinnersSign;

  @NonNull
  public final WinnersProcessing winnersProcessing;

  @NonNull
  public final WinnersSign secondWinnersSign;

  public ViewCalvaRaWinnersBinding(@NonNull View rootView,
      @NonNull WinnersSign firstWinnersSign, @NonNull WinnersProcessing winnersProcessing,
      @NonNull WinnersSign secondWinnersSign) {
    this.rootView = rootView;
    this.firstWinnersSign = firstWinnersSign;
    this.winnersProcessing = winnersProcessing;
    this.secondWinnersSign = secondWinnersSign;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalvaRaWinnersBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Null is rejected here because the annotation is only a hint to tools.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views to parent; calling it twice on one parent leaves two copies, and
    // lookups then return the first copy found.
    inflater.inflate(R.layout.view_grand_prize_winners, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCalvaRaWinnersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of lookups: first sign, processing view, second sign; the first missing one is
      // reported.
      id = R.id.first_winners_sign;
      WinnersSign firstWinnersSign = ViewBindings.findChildViewById(rootView, id);
      if (firstWinnersSign == null) {
        break missingId;
      }

      id = R.id.winners_processing;
      WinnersProcessing winnersProcessing = ViewBindings.findChildViewById(rootView, id);
      if (winnersProcessing == null) {
        break missingId;
      }

      id = R.id.second_winners_sign;
      WinnersSign secondWinnersSign = ViewBindings.findChildViewById(rootView, id);
      if (secondWinnersSign == null) {
        break missingId;
      }

      // Argument order follows the constructor: first sign, processing view, second sign.
      return new ViewCalvaRaWinnersBinding(rootView, firstWinnersSign, winnersProcessing, secondWinnersSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
