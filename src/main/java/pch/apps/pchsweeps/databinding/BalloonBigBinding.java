/*
 * Binds the balloon_big layout: a RelativeLayout root holding an image, a RadiationView and a text
 * label. The inflate overloads build the tree and hand it to bind; bind can also take a tree that
 * is already inflated. bind looks up the three children in that order, throws a
 * NullPointerException naming the first absent id, and casts the root to RelativeLayout.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.common.RadiationView;

public final class BalloonBigBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RadiationView radiationView;

  @NonNull
  public final TextView label;

  public BalloonBigBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull RadiationView radiationView, @NonNull TextView label) {
    this.rootView = rootView;
    this.image = image;
    this.radiationView = radiationView;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BalloonBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params; the caller places getRoot() into a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalloonBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is consulted only for layout params, and addView attaches afterwards, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.balloon_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalloonBigBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, radiation_view, label; after a break id holds the failed one, so image is
    // reported ahead of label when both are missing.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.radiation_view;
      RadiationView radiationView = ViewBindings.findChildViewById(rootView, id);
      if (radiationView == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three children are found.
      return new BalloonBigBinding((RelativeLayout) rootView, image, radiationView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
