/*
 * Binds item_horizontal_life_feed, a LinearLayout root holding three LifeFeedScoreItem views.
 * inflate builds the row and bind resolves the items by their first, second and third ids,
 * throwing with the first missing one's name. A returned binding always has all three items.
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

import pch.apps.pchsweeps.ui.common.LifeFeedScoreItem;

public final class ItemHorizontalLifeFeedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * All three score items share one type, so their position is carried only by the field and id
   * names.
   */
  @NonNull
  public final LifeFeedScoreItem firstScoreItem;

  @NonNull
  public final LifeFeedScoreItem secondScoreItem;

  @NonNull
  public final LifeFeedScoreItem thirdScoreItem;

  /**
   * The three LifeFeedScoreItem parameters are interchangeable to the compiler, so a swapped
   * argument reorders the items without any error.
   */
  public ItemHorizontalLifeFeedBinding(@NonNull final LinearLayout rootView,
      @NonNull final LifeFeedScoreItem firstScoreItem,
      @NonNull final LifeFeedScoreItem secondScoreItem,
      @NonNull final LifeFeedScoreItem thirdScoreItem) {
    this.rootView = rootView;
    this.firstScoreItem = firstScoreItem;
    this.secondScoreItem = secondScoreItem;
    this.thirdScoreItem = thirdScoreItem;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalLifeFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the row is built unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalLifeFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_horizontal_life_feed, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalLifeFeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The items are tried first to third, so a row missing the second and third reports
      // second_score_item.
      id = R.id.first_score_item;
      LifeFeedScoreItem firstScoreItem = ViewBindings.findChildViewById(rootView, id);
      if (firstScoreItem == null) {
        break missingId;
      }

      id = R.id.second_score_item;
      LifeFeedScoreItem secondScoreItem = ViewBindings.findChildViewById(rootView, id);
      if (secondScoreItem == null) {
        break missingId;
      }

      id = R.id.third_score_item;
      LifeFeedScoreItem thirdScoreItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdScoreItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemHorizontalLifeFeedBinding((LinearLayout) rootView, firstScoreItem, secondScoreItem, thirdScoreItem);
    }
    // id holds the first id that returned null, e.g. third_score_item when only that item is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
