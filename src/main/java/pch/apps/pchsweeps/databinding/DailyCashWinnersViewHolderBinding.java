/*
 * Holds typed references to a layout whose ConstraintLayout root contains a BigWinnerBoxView, a
 * LinearLayout and a RecyclerView. Each inflate overload builds the fenravio_winners_view_holder
 * tree and hands its root to bind. bind looks up the three children by id and either returns a
 * filled binding or throws, naming the first id it could not find. The fields are final, so a
 * binding stays tied to the tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.fenravio.winners_section.BigWinnerBoxView;

public final class DailyCashWinnersViewHolderBinding implements ViewBinding {
    @NonNull
    public final BigWinnerBoxView bigWinnerBox;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView winnersList;

    /**
     * Stores the views exactly as given and checks nothing, so bind is the path that rejects a
     * tree with a child missing.
     */
    public DailyCashWinnersViewHolderBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final BigWinnerBoxView bigWinnerBox, @NonNull final LinearLayout container, @NonNull final RecyclerView winnersList) {
        this.rootLayout = rootLayout;
        this.bigWinnerBox = bigWinnerBox;
        this.container = container;
        this.winnersList = winnersList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static DailyCashWinnersViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached, so
    // the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyCashWinnersViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the layout's own root rather than
    // the parent, and the parent only supplies layout params. If attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fenravio_winners_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyCashWinnersViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed. Lookups run in the order below, so only the first missing view is reported.
    missingId: {
      id = R.id.big_winner_box;
      BigWinnerBoxView bigWinnerBox = ViewBindings.findChildViewById(rootView, id);
      if (bigWinnerBox == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.winners_list;
      RecyclerView winnersList = ViewBindings.findChildViewById(rootView, id);
      if (winnersList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DailyCashWinnersViewHolderBinding((ConstraintLayout) rootView, bigWinnerBox, container, winnersList);
    }
    // getResourceName gives the name in package:type/entry form, for example
    // pch.apps.pchsweeps:id/winners_list when the RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
