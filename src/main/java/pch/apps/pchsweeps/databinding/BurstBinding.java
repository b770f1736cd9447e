/*
 * Inflates the burst layout into a given parent and collects three image views from it by id,
 * returning them with the parent as root. The lookups run in first, second, third order, and the
 * first absent one ends the search with an exception.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BurstBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView firstBurst;

  @NonNull
  public final ImageView secondBurst;

  @NonNull
  public final ImageView thirdBurst;

  public BurstBinding(@NonNull View rootView, @NonNull ImageView firstBurst,
      @NonNull ImageView secondBurst, @NonNull ImageView thirdBurst) {
    this.rootView = rootView;
    this.firstBurst = firstBurst;
    this.secondBurst = secondBurst;
    this.thirdBurst = thirdBurst;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BurstBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with the parameter name; the annotation alone does nothing at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views join parent, so the returned view is not kept, and parent is what bind
    // searches.
    inflater.inflate(R.layout.burst, parent);
    return bind(parent);
  }

  @NonNull
  public static BurstBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_burst;
      ImageView firstBurst = ViewBindings.findChildViewById(rootView, id);
      if (firstBurst == null) {
        break missingId;
      }

      id = R.id.second_burst;
      ImageView secondBurst = ViewBindings.findChildViewById(rootView, id);
      if (secondBurst == null) {
        break missingId;
      }

      id = R.id.third_burst;
      ImageView thirdBurst = ViewBindings.findChildViewById(rootView, id);
      // Reached only after the first two images were found, so a failure here always names
      // third_burst.
      if (thirdBurst == null) {
        break missingId;
      }

      return new BurstBinding(rootView, firstBurst, secondBurst, thirdBurst);
    }
    // id still holds the lookup that failed, since each assignment comes before its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
