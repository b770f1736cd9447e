/*
 * Binds the title TextView and RecyclerView of the slider's leaderboard layout, whose root must be
 * a BottomSliderContentView. Callers either inflate into a parent, in which case the parent itself
 * is bound and becomes the root, or inflate unattached and bind the view the inflater returns.
 * Every route ends in bind, which looks up both children by ID and then casts the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.slot_machines.home_page.bottom_slider.BottomSliderContentView;

public final class SlotsHomePageSliderLeaderboardBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final RecyclerView recyclerView;

    public SlotsHomePageSliderLeaderboardBinding(@NonNull BottomSliderContentView rootView,
            @NonNull TextView title, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.title = title;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static SlotsHomePageSliderLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the unattached branch of the three-argument overload
    // is taken.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotsHomePageSliderLeaderboardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is a merge: its views go straight into parent, which the binding then holds.
    inflater.inflate(R.layout.slots_home_page_slider_leaderboard, parent);
    // The parent is both the search root and the binding root, so it must itself be a
    // BottomSliderContentView or the cast in bind fails.
    return bind(parent);
  }

  @NonNull
  public static SlotsHomePageSliderLeaderboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is a merge: it inflates only into the parent it attaches to.
    if (attachToParent) {
      return inflate(inflater, parent);
    }
    // With attachToParent false the parent, if any, only supplies layout parameters; the returned
    // view is the layout's own root and nothing is added to parent.
    View root = inflater.inflate(R.layout.slots_home_page_slider_leaderboard, parent, false);
    return bind(root);
  }

  @NonNull
  public static SlotsHomePageSliderLeaderboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is another view type; it runs only after
      // both children were found, so a missing child is reported first.
      return new SlotsHomePageSliderLeaderboardBinding((BottomSliderContentView) rootView, title, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
