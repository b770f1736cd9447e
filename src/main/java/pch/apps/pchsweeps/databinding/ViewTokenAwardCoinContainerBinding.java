/*
 * Binds the two CoinGroup views of the view_token_award_coin_container layout, whose root is a
 * RelativeLayout. inflate builds the layout on its own, adds it to a parent only when asked and
 * binds its root; bind looks up both groups and casts the root.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.original.CoinGroup;

public final class ViewTokenAwardCoinContainerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CoinGroup firstCoinGroup;

  @NonNull
  public final CoinGroup secondCoinGroup;

  public ViewTokenAwardCoinContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull CoinGroup firstCoinGroup, @NonNull CoinGroup secondCoinGroup) {
    this.rootView = rootView;
    this.firstCoinGroup = firstCoinGroup;
    this.secondCoinGroup = secondCoinGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTokenAwardCoinContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached binding by passing no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTokenAwardCoinContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root of the layout is returned because attachToRoot is false.
    View root = inflater.inflate(R.layout.view_token_award_coin_container, parent, false);
    // When attaching, parent must be non-null; addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTokenAwardCoinContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two groups share a type, so only their ids tell them apart; if first_coin_group is
      // missing, second_coin_group is not searched.
      id = R.id.first_coin_group;
      CoinGroup firstCoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstCoinGroup == null) {
        break missingId;
      }

      id = R.id.second_coin_group;
      CoinGroup secondCoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondCoinGroup == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws if the layout's root is another class.
      return new ViewTokenAwardCoinContainerBinding((RelativeLayout) rootView, firstCoinGroup, secondCoinGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
