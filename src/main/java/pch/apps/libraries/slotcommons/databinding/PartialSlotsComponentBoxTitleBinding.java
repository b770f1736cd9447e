/*
 * Holds typed references to a box's subtitle and title TextViews. inflate adds the layout's views
 * straight into the given parent and binds that parent, so the parent becomes rootView. bind
 * checks the subtitle first, then the title.
 */
package pch.apps.libraries.slotcommons.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.libraries.slotcommons.R;

public final class PartialSlotsComponentBoxTitleBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    /**
     * Subtitle comes before title, and both are TextViews, so swapping them would still compile.
     */
    public PartialSlotsComponentBoxTitleBinding(@NonNull View view, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = view;
        this.subtitleView = textView;
        this.titleView = textView2;
    }

    @NonNull
    public static PartialSlotsComponentBoxTitleBinding bind(@NonNull View view) {
        // i holds the id being looked up so the exception names the missing view: tvSubtitle if
        // that lookup fails, otherwise tvTitle.
        int i = R.id.tvSubtitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.tvTitle;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                return new PartialSlotsComponentBoxTitleBinding(view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static PartialSlotsComponentBoxTitleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate attaches the views to parent, which is then bound as the
    // root.
    inflater.inflate(R.layout.partial_slots_component_box_title, parent);
    return bind(parent);
  }
}
