/*
 * Binds the treasure_chest_prize_bars_wrapper layout, with a ConstraintLayout root, to four
 * PrizeBarView children named bar1 to bar4. inflate inflates the layout and calls bind. bind looks
 * up the bars in numeric order and builds the binding only when all four exist; otherwise it
 * throws a NullPointerException that names the missing bar's id.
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

import pch.apps.pchsweeps.ui.treasure_chest.PrizeBarView;

/**
 * All four bars share a type, so code that picks a bar by field is the only thing tying each one
 * to its place in the layout.
 */
public final class TreasureChestPrizeBarsWrapperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found for R.id.bar1; the number in the field name follows the id and says
   * nothing about position on screen.
   */
  @NonNull
  public final PrizeBarView bar1;

  @NonNull
  public final PrizeBarView bar2;

  @NonNull
  public final PrizeBarView bar3;

  @NonNull
  public final PrizeBarView bar4;

  /**
   * All four bar parameters are PrizeBarView, so any reordering compiles; bind passes them as
   * bar1, bar2, bar3, bar4.
   */
  public TreasureChestPrizeBarsWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrizeBarView bar1, @NonNull PrizeBarView bar2, @NonNull PrizeBarView bar3,
      @NonNull PrizeBarView bar4) {
    this.rootView = rootView;
    this.bar1 = bar1;
    this.bar2 = bar2;
    this.bar3 = bar3;
    this.bar4 = bar4;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TreasureChestPrizeBarsWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; when attachToParent is true, the root is added to parent
   * afterwards, which then must be non-null.
   */
  @NonNull
  public static TreasureChestPrizeBarsWrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.treasure_chest_prize_bars_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreasureChestPrizeBarsWrapperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run bar1 to bar4, so if several bars are missing, the error names the
      // lowest-numbered one.
      id = R.id.bar1;
      PrizeBarView bar1 = ViewBindings.findChildViewById(rootView, id);
      if (bar1 == null) {
        break missingId;
      }

      id = R.id.bar2;
      PrizeBarView bar2 = ViewBindings.findChildViewById(rootView, id);
      if (bar2 == null) {
        break missingId;
      }

      id = R.id.bar3;
      PrizeBarView bar3 = ViewBindings.findChildViewById(rootView, id);
      if (bar3 == null) {
        break missingId;
      }

      id = R.id.bar4;
      PrizeBarView bar4 = ViewBindings.findChildViewById(rootView, id);
      if (bar4 == null) {
        break missingId;
      }

      // Constructed only once every bar is found; the root must be a ConstraintLayout for the
      // cast.
      return new TreasureChestPrizeBarsWrapperBinding((ConstraintLayout) rootView, bar1, bar2, bar3, bar4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
