/*
 * Holds typed references to the top scorer row: the leader's name and score value under a
 * LinearLayout root. Both inflate forms build the row separately, optionally add it to a parent,
 * and then bind it. bind looks up leaderName, then leaderScoreValue, and throws naming the first
 * one missing.
 */
package pch.apps.libraries.slotcommons.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.libraries.slotcommons.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SlotsComponentTopScorerLayoutBinding implements ViewBinding {
    @NonNull
    public final TextView leaderName;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView leaderScoreValue;

    /**
     * Name comes before score value, and both are TextViews, so swapping the arguments would still
     * compile.
     */
    public SlotsComponentTopScorerLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.leaderName = textView;
        this.leaderScoreValue = textView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static SlotsComponentTopScorerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotsComponentTopScorerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false.
    View root = inflater.inflate(R.layout.slots_component_top_scorer_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotsComponentTopScorerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.leaderName;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.leaderScoreValue;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new SlotsComponentTopScorerLayoutBinding((LinearLayout) rootView, textView, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
