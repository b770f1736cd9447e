/*
 * Binds the treasure_chest_prize_bar_view layout, which has a ConstraintLayout root, to an image
 * view, two labels and a TickerView from the com.robinhood.ticker library. inflate creates the
 * root and calls bind. bind resolves the four ids, passes them to the constructor in lookup order,
 * and throws a NullPointerException naming the first missing id.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.robinhood.ticker.TickerView;

public final class TreasureChestPrizeBarViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  /**
   * Declared after the labels but looked up second and passed second to the constructor.
   */
  @NonNull
  public final TickerView ticker;

  /**
   * The parameter order (imageView, ticker, label1, label2) differs from the field order; label1
   * and label2 share a type, so swapping them compiles without error.
   */
  public TreasureChestPrizeBarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TickerView ticker, @NonNull TextView label1,
      @NonNull TextView label2) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.label1 = label1;
    this.label2 = label2;
    this.ticker = ticker;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TreasureChestPrizeBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout's root is returned detached unless attachToParent is true, which then requires a
   * non-null parent for addView.
   */
  @NonNull
  public static TreasureChestPrizeBarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.treasure_chest_prize_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreasureChestPrizeBarViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The ticker is checked before the labels, so if it and a label are both missing, the error
      // names ticker.
      id = R.id.ticker;
      TickerView ticker = ViewBindings.findChildViewById(rootView, id);
      if (ticker == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      // The ConstraintLayout cast requires that class as the layout's top view.
      return new TreasureChestPrizeBarViewBinding((ConstraintLayout) rootView, imageView, ticker, label1, label2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
