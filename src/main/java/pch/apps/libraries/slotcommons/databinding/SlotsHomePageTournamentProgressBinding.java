/*
 * inflate adds the layout's views straight into the given parent and binds that parent, so the
 * parent becomes rootView. bind requires four children, but only the RecyclerView and the title
 * end up in fields. Any of the four being absent throws naming the first one missing.
 */
package pch.apps.libraries.slotcommons.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.libraries.slotcommons.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.common.HorizontalLockedScrollView;

/**
 * Binding for tournament progress, which keeps only the root, the gameTracker and one slotsHomeGameProgressTitle.
 */
public final class SlotsHomePageTournamentProgressBinding implements ViewBinding {
    @NonNull
    public final TextView slotsHomeGameProgressTitle;
    @NonNull
    public final RecyclerView gameTracker;
    @NonNull
    public final View rootView;

    /**
     * The scroll view and the first TextView are accepted but not stored. slotsHomeGameProgressTitle is bound to the
     * second TextView.
     */
    public SlotsHomePageTournamentProgressBinding(@NonNull View view, @NonNull RecyclerView recyclerView, @NonNull HorizontalLockedScrollView horizontalLockedScrollView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = view;
        this.gameTracker = recyclerView;
        this.slotsHomeGameProgressTitle = textView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static SlotsHomePageTournamentProgressBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Required because the layout goes into parent and the binding's root is parent itself.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate attaches the views, so parent is what gets bound.
    inflater.inflate(R.layout.slots_home_page_tournament_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static SlotsHomePageTournamentProgressBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a break leaves it on the missing view. For example, if
    // gameTracker is found but horizontal_locked_scroll_view is not, the message names that scroll
    // view.
    int id;
    missingId: {
      id = R.id.gameTracker;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This view is still required: binding fails without it, even though the binding does not
      // keep it.
      id = R.id.horizontal_locked_scroll_view;
      HorizontalLockedScrollView horizontalLockedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLockedScrollView == null) {
        break missingId;
      }

      // The text_view id is likewise required and then dropped by the constructor.
      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The slotsHomeGameProgressTitle id is the TextView that ends up stored in the
      // slotsHomeGameProgressTitle field.
      id = R.id.slotsHomeGameProgressTitle;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // textView2 must stay the fifth argument. Swapping the two TextViews would compile but bind
      // the title field to the text_view view.
      return new SlotsHomePageTournamentProgressBinding(rootView, recyclerView, horizontalLockedScrollView, textView, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
