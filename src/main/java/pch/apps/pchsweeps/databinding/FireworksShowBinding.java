/*
 * Binds the fireworks_show layout, a LinearLayout root holding five FireworkViews. Each inflate
 * overload builds the tree under its own root, optionally adds it to a parent, and passes it to
 * bind. bind finds the five views by id from first to fifth and either returns the binding or
 * throws naming the first id missing. getRoot returns the LinearLayout.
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

import pch.apps.pchsweeps.ui.animations.widgets.slotswinanimation.epic.FireworkView;

public final class FireworksShowBinding implements ViewBinding {
    @NonNull
    public final FireworkView fifthFirework;
    @NonNull
    public final FireworkView firstFirework;
    @NonNull
    public final FireworkView fourthFirework;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final FireworkView secondFirework;
    @NonNull
    public final FireworkView thirdFirework;

    /**
     * The fireworks are passed in first-to-fifth order, matching the lookup order in bind rather
     * than the alphabetical field order.
     */
    public FireworksShowBinding(@NonNull final LinearLayout rootLayout, @NonNull final FireworkView firstFirework, @NonNull final FireworkView secondFirework, @NonNull final FireworkView thirdFirework, @NonNull final FireworkView fourthFirework, @NonNull final FireworkView fifthFirework) {
        this.rootLayout = rootLayout;
        this.firstFirework = firstFirework;
        this.secondFirework = secondFirework;
        this.thirdFirework = thirdFirework;
        this.fourthFirework = fourthFirework;
        this.fifthFirework = fifthFirework;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static FireworksShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FireworksShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps root as the LinearLayout. attachToParent true then relies on addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fireworks_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FireworksShowBinding bind(@NonNull View rootView) {
    int id;
    // A missing firework breaks here with id naming it, so with several missing, the earliest in
    // first-to-fifth order is reported.
    missingId: {
      id = R.id.first_firework;
      FireworkView firstFirework = ViewBindings.findChildViewById(rootView, id);
      if (firstFirework == null) {
        break missingId;
      }

      id = R.id.second_firework;
      FireworkView secondFirework = ViewBindings.findChildViewById(rootView, id);
      if (secondFirework == null) {
        break missingId;
      }

      id = R.id.third_firework;
      FireworkView thirdFirework = ViewBindings.findChildViewById(rootView, id);
      if (thirdFirework == null) {
        break missingId;
      }

      id = R.id.fourth_firework;
      FireworkView fourthFirework = ViewBindings.findChildViewById(rootView, id);
      if (fourthFirework == null) {
        break missingId;
      }

      id = R.id.fifth_firework;
      FireworkView fifthFirework = ViewBindings.findChildViewById(rootView, id);
      if (fifthFirework == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new FireworksShowBinding((LinearLayout) rootView, firstFirework, secondFirework, thirdFirework, fourthFirework, fifthFirework);
    }
    // Example message: Missing required view with ID: pch.apps.pchsweeps:id/fourth_firework.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
