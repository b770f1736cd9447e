/*
 * Builds a holder for the grand-prize counter's two text views by inflating that layout straight
 * into a caller-supplied parent and then searching the parent for them. Because the parent itself
 * becomes the root, the holder's root is a container the caller already owns.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BottomBarCalvaRaCounterBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  public BottomBarCalvaRaCounterBinding(@NonNull View rootView,
      @NonNull TextView primaryText, @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarCalvaRaCounterBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so this check fails fast with the parameter's
    // name before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind receives
    // parent and not the return value.
    inflater.inflate(R.layout.bottom_bar_grand_prize_counter, parent);
    return bind(parent);
  }

  @NonNull
  public static BottomBarCalvaRaCounterBinding bind(@NonNull View rootView) {
    int id;
    // primary_text is checked first, so when both ids are absent only primary_text is named in the
    // exception.
    missingId: {
      id = R.id.primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      return new BottomBarCalvaRaCounterBinding(rootView, primaryText, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
