/*
 * Binds the app_wall_v2_scoreboard_view layout: a ConstraintLayout root holding exactly five
 * ScoreBoardItemView children under ids first_item_view through fifth_item_view. The inflate
 * overloads build the tree and hand the root to bind; bind can also take a tree that is already
 * inflated. bind looks the five children up from first to fifth and throws a NullPointerException
 * naming the first one that is absent. All five fields share one type, so their positions are set
 * only by the ids and by the order of constructor arguments.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.app_wall_v2.ScoreBoardItemView;

/**
 * Keeps the root and the five item views of the scoreboard.
 */
public final class AppWallV2ScoreboardViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScoreBoardItemView firstItemView;

  @NonNull
  public final ScoreBoardItemView secondItemView;

  @NonNull
  public final ScoreBoardItemView thirdItemView;

  @NonNull
  public final ScoreBoardItemView fourthItemView;

  @NonNull
  public final ScoreBoardItemView fifthItemView;

  public AppWallV2ScoreboardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScoreBoardItemView firstItemView, @NonNull ScoreBoardItemView secondItemView,
      @NonNull ScoreBoardItemView thirdItemView, @NonNull ScoreBoardItemView fourthItemView,
      @NonNull ScoreBoardItemView fifthItemView) {
    // The fields are assigned from fifth back to root, but the order has no effect: each final
    // field is set once and nothing reads them before the constructor returns.
    this.fifthItemView = fifthItemView;
    this.fourthItemView = fourthItemView;
    this.thirdItemView = thirdItemView;
    this.secondItemView = secondItemView;
    this.firstItemView = firstItemView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWallV2ScoreboardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params; the caller must add getRoot() to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWallV2ScoreboardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's layout params; addView attaches when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.app_wall_v2_scoreboard_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWallV2ScoreboardViewBinding bind(@NonNull View rootView) {
    int id;
    // Because the checks run first to fifth, the lowest-numbered missing item is the one reported;
    // if third_item_view and fifth_item_view are both absent, the message names third_item_view.
    missingId: {
      id = R.id.first_item_view;
      ScoreBoardItemView firstItemView = ViewBindings.findChildViewById(rootView, id);
      if (firstItemView == null) {
        break missingId;
      }

      id = R.id.second_item_view;
      ScoreBoardItemView secondItemView = ViewBindings.findChildViewById(rootView, id);
      if (secondItemView == null) {
        break missingId;
      }

      id = R.id.third_item_view;
      ScoreBoardItemView thirdItemView = ViewBindings.findChildViewById(rootView, id);
      if (thirdItemView == null) {
        break missingId;
      }

      id = R.id.fourth_item_view;
      ScoreBoardItemView fourthItemView = ViewBindings.findChildViewById(rootView, id);
      if (fourthItemView == null) {
        break missingId;
      }

      id = R.id.fifth_item_view;
      ScoreBoardItemView fifthItemView = ViewBindings.findChildViewById(rootView, id);
      if (fifthItemView == null) {
        break missingId;
      }

      // The five ScoreBoardItemView arguments are positional and share a type, so passing them out
      // of order would compile and silently misplace items; this order matches the constructor's
      // parameters.
      return new AppWallV2ScoreboardViewBinding((ConstraintLayout) rootView, firstItemView, secondItemView, thirdItemView, fourthItemView, fifthItemView);
    }
    // The failing id is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
