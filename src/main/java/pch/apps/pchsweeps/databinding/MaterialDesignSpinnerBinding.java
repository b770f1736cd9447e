/*
 * Binds the material_design_spinner layout by inflating it straight into a caller-given parent.
 * The parent then acts as the root, holding a spinner, a LinearLayout container and a label. The
 * inflate overload requires a parent and has no attach flag. It inflates the layout into the
 * parent and then calls bind on that same parent. bind looks up the three children in order and
 * throws a NullPointerException naming the first ID it cannot find.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

public final class MaterialDesignSpinnerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView label;

  @NonNull
  public final AppCompatSpinner spinner;

  /**
   * The spinner comes first here, ahead of container and label. This matches the lookup order in
   * bind, not the field order.
   */
  public MaterialDesignSpinnerBinding(@NonNull View rootView, @NonNull AppCompatSpinner spinner,
      @NonNull LinearLayout container, @NonNull TextView label) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.container = container;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialDesignSpinnerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked explicitly despite @NonNull, because the layout must go into an existing parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so the returned view is not
    // kept.
    inflater.inflate(R.layout.material_design_spinner, parent);
    // The parent itself becomes the binding's root, and all lookups search under it.
    return bind(parent);
  }

  @NonNull
  public static MaterialDesignSpinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of lookup: spinner, container, label. The first one absent is the one reported.
      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any parent type works.
      return new MaterialDesignSpinnerBinding(rootView, spinner, container, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
