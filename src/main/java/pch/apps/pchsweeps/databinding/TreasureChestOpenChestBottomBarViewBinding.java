/*
 * Binds the treasure_chest_open_chest_bottom_bar_view layout, whose views are inflated straight
 * into a caller-supplied parent. Because inflate attaches the layout to parent and then binds
 * parent itself, the binding's root is that parent container and not a view from the layout. bind
 * requires an image view and a text view below the given root and throws a NullPointerException
 * naming whichever id is missing.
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
import androidx.viewbinding.ViewBinding;

public final class TreasureChestOpenChestBottomBarViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the parent passed in, so getRoot
   * returns the caller's own container.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  public TreasureChestOpenChestBottomBarViewBinding(@NonNull View rootView,
      @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Has no parent-less overload, because the layout is added directly into parent. The explicit
   * null check makes a null parent fail at once with the message "parent" rather than inside the
   * inflater.
   */
  @NonNull
  public static TreasureChestOpenChestBottomBarViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, and the returned view is
    // discarded because bind searches parent directly.
    inflater.inflate(R.layout.treasure_chest_open_chest_bottom_bar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static TreasureChestOpenChestBottomBarViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // No cast is applied, so any View is accepted as root here.
      return new TreasureChestOpenChestBottomBarViewBinding(rootView, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
