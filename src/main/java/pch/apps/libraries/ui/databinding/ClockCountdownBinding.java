/*
 * View binding for the clock_countdown layout, which is inflated straight into a required parent
 * and then bound against that parent. bind looks up sixteen views by ID: a container and a block
 * for each of days, hours, minutes and seconds, plus a value and a label text for each. It throws
 * with the resource name of the first ID it cannot find. The value and label views are
 * TypefacedTextView, so each takes its font from its XML attribute as it is inflated.
 */
package pch.apps.libraries.ui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.libraries.ui.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.common.TypefacedTextView;

public final class ClockCountdownBinding implements ViewBinding {
    /**
     * This holds the parent given to inflate, or whatever view was passed to bind, rather than a
     * view defined in the layout, which is why it is typed only as View.
     */
    @NonNull
    public final View rootView;

    /**
     * hoursContainer is a RelativeLayout while the other three containers are LinearLayouts. bind
     * assigns each lookup to these declared types, so changing a container's class in the layout
     * needs the matching field type here.
     */
    @NonNull
    public final RelativeLayout hoursContainer;

    @NonNull
    public final LinearLayout daysContainer;

    @NonNull
    public final LinearLayout minutesContainer;

    @NonNull
    public final LinearLayout secondsContainer;

    @NonNull
    public final RelativeLayout daysBlock;

    @NonNull
    public final RelativeLayout hoursBlock;

    @NonNull
    public final RelativeLayout minutesBlock;

    @NonNull
    public final RelativeLayout secondsBlock;

    @NonNull
    public final TypefacedTextView daysValue;

    @NonNull
    public final TypefacedTextView daysLabel;

    @NonNull
    public final TypefacedTextView hoursValue;

    @NonNull
    public final TypefacedTextView hoursLabel;

    @NonNull
    public final TypefacedTextView minutesValue;

    @NonNull
    public final TypefacedTextView minutesLabel;

    @NonNull
    public final TypefacedTextView secondsValue;

    @NonNull
    public final TypefacedTextView secondsLabel;

    public ClockCountdownBinding(@NonNull View rootView, @NonNull RelativeLayout hoursContainer, @NonNull LinearLayout daysContainer, @NonNull LinearLayout minutesContainer, @NonNull LinearLayout secondsContainer, @NonNull RelativeLayout daysBlock, @NonNull RelativeLayout hoursBlock, @NonNull RelativeLayout minutesBlock, @NonNull RelativeLayout secondsBlock, @NonNull TypefacedTextView daysValue, @NonNull TypefacedTextView daysLabel, @NonNull TypefacedTextView hoursValue, @NonNull TypefacedTextView hoursLabel, @NonNull TypefacedTextView minutesValue, @NonNull TypefacedTextView minutesLabel, @NonNull TypefacedTextView secondsValue, @NonNull TypefacedTextView secondsLabel) {
        this.rootView = rootView;
        this.hoursContainer = hoursContainer;
        this.daysContainer = daysContainer;
        this.minutesContainer = minutesContainer;
        this.secondsContainer = secondsContainer;
        this.daysBlock = daysBlock;
        this.hoursBlock = hoursBlock;
        this.minutesBlock = minutesBlock;
        this.secondsBlock = secondsBlock;
        this.daysValue = daysValue;
        this.daysLabel = daysLabel;
        this.hoursValue = hoursValue;
        this.hoursLabel = hoursLabel;
        this.minutesValue = minutesValue;
        this.minutesLabel = minutesLabel;
        this.secondsValue = secondsValue;
        this.secondsLabel = secondsLabel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static ClockCountdownBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is required because the layout's views go straight into it. This check turns a null
    // into a NullPointerException with message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // inflate with a non-null root and no attach flag attaches the inflated views to parent, so no
    // addView call is needed.
    inflater.inflate(R.layout.clock_countdown, parent);
    // Binding against parent means the lookups run over all of parent's children, not only the
    // views just inflated.
    return bind(parent);
  }

  @NonNull
  public static ClockCountdownBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block and skips the constructor call, with id still
    // holding the ID just tried. Lookups run in field order, starting with hours_container.
    missingId: {
      id = R.id.hours_container;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view of another class with this ID gives a ClassCastException rather than the missing-view
      // error.
      RelativeLayout hoursContainer = ViewBindings.findChildViewById(rootView, id);
      if (hoursContainer == null) {
        break missingId;
      }

      id = R.id.days_container;
      LinearLayout daysContainer = ViewBindings.findChildViewById(rootView, id);
      if (daysContainer == null) {
        break missingId;
      }

      id = R.id.minutes_container;
      LinearLayout minutesContainer = ViewBindings.findChildViewById(rootView, id);
      if (minutesContainer == null) {
        break missingId;
      }

      id = R.id.seconds_container;
      LinearLayout secondsContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondsContainer == null) {
        break missingId;
      }

      id = R.id.days_block;
      RelativeLayout daysBlock = ViewBindings.findChildViewById(rootView, id);
      if (daysBlock == null) {
        break missingId;
      }

      id = R.id.hours_block;
      RelativeLayout hoursBlock = ViewBindings.findChildViewById(rootView, id);
      if (hoursBlock == null) {
        break missingId;
      }

      id = R.id.minutes_block;
      RelativeLayout minutesBlock = ViewBindings.findChildViewById(rootView, id);
      if (minutesBlock == null) {
        break missingId;
      }

      id = R.id.seconds_block;
      RelativeLayout secondsBlock = ViewBindings.findChildViewById(rootView, id);
      if (secondsBlock == null) {
        break missingId;
      }

      id = R.id.days_value;
      TypefacedTextView daysValue = ViewBindings.findChildViewById(rootView, id);
      if (daysValue == null) {
        break missingId;
      }

      id = R.id.days_label;
      TypefacedTextView daysLabel = ViewBindings.findChildViewById(rootView, id);
      if (daysLabel == null) {
        break missingId;
      }

      id = R.id.hours_value;
      TypefacedTextView hoursValue = ViewBindings.findChildViewById(rootView, id);
      if (hoursValue == null) {
        break missingId;
      }

      id = R.id.hours_label;
      TypefacedTextView hoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (hoursLabel == null) {
        break missingId;
      }

      id = R.id.minutes_value;
      TypefacedTextView minutesValue = ViewBindings.findChildViewById(rootView, id);
      if (minutesValue == null) {
        break missingId;
      }

      id = R.id.minutes_label;
      TypefacedTextView minutesLabel = ViewBindings.findChildViewById(rootView, id);
      if (minutesLabel == null) {
        break missingId;
      }

      id = R.id.seconds_value;
      TypefacedTextView secondsValue = ViewBindings.findChildViewById(rootView, id);
      if (secondsValue == null) {
        break missingId;
      }

      id = R.id.seconds_label;
      TypefacedTextView secondsLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondsLabel == null) {
        break missingId;
      }

      // This line is reached only when all sixteen lookups succeed. The argument order matches the
      // constructor's parameters, so swapping two views of the same type, such as daysValue and
      // daysLabel, would compile but wire them wrongly.
      return new ClockCountdownBinding(rootView, hoursContainer, daysContainer, minutesContainer, secondsContainer, daysBlock, hoursBlock, minutesBlock, secondsBlock, daysValue, daysLabel, hoursValue, hoursLabel, minutesValue, minutesLabel, secondsValue, secondsLabel);
    }
    // For example, if days_label is absent, id holds R.id.days_label, the message names that
    // resource, and the views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
