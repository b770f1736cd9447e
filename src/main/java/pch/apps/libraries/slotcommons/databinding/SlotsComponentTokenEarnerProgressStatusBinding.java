/*
 * Holds typed references to the eight required child views of the
 * slots_component_token_earner_progress_status layout, but its root is the caller's parent rather
 * than a view of its own. inflate adds the layout's views straight into that parent and binds the
 * parent. bind checks each child ID in a fixed order and throws a NullPointerException naming the
 * first one missing.
 */
package pch.apps.libraries.slotcommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pch.apps.libraries.slotcommons.R;

/**
 * View binding for layout slots_component_token_earner_progress_status.
 */
public final class SlotsComponentTokenEarnerProgressStatusBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container the views were inflated into, not a
   * node of this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView barFirstBg;

  @NonNull
  public final ImageView barSecondBg;

  @NonNull
  public final ImageView progressView;

  @NonNull
  public final ImageView fakeProgress;

  /**
   * fakeIndicator is bound as a plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View fakeIndicator;

  @NonNull
  public final ImageView indicatorTail;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TextView tvComplete;

  public SlotsComponentTokenEarnerProgressStatusBinding(@NonNull View rootView,
      @NonNull ImageView barFirstBg,
      @NonNull ImageView barSecondBg,
      @NonNull ImageView progressView,
      @NonNull ImageView fakeProgress,
      @NonNull View fakeIndicator,
      @NonNull ImageView indicatorTail,
      @NonNull ImageView indicator,
      @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.barFirstBg = barFirstBg;
    this.barSecondBg = barSecondBg;
    this.progressView = progressView;
    this.fakeProgress = fakeProgress;
    this.fakeIndicator = fakeIndicator;
    this.indicatorTail = indicatorTail;
    this.indicator = indicator;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotsComponentTokenEarnerProgressStatusBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is checked before inflation, so a null parent fails with the message "parent" and
    // nothing is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns it, so the layout's views become
    // parent's children and parent itself is handed to bind as the root.
    inflater.inflate(R.layout.slots_component_token_earner_progress_status, parent);
    return bind(parent);
  }

  @NonNull
  public static SlotsComponentTokenEarnerProgressStatusBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so the break leaves it at the first missing view; with
    // progress_view absent, bar_first_bg and bar_second_bg are found and then dropped, and the
    // message names progress_view's resource.
    missingId: {
      id = R.id.bar_first_bg;
      ImageView barFirstBg = ViewBindings.findChildViewById(rootView, id);
      if (barFirstBg == null) {
        break missingId;
      }

      id = R.id.bar_second_bg;
      ImageView barSecondBg = ViewBindings.findChildViewById(rootView, id);
      if (barSecondBg == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ImageView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.fake_progress;
      ImageView fakeProgress = ViewBindings.findChildViewById(rootView, id);
      if (fakeProgress == null) {
        break missingId;
      }

      id = R.id.fake_indicator;
      View fakeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fakeIndicator == null) {
        break missingId;
      }

      id = R.id.indicator_tail;
      ImageView indicatorTail = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTail == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      // No cast is made here, so bind accepts any View as root, as long as all eight IDs are found
      // below it.
      return new SlotsComponentTokenEarnerProgressStatusBinding(rootView, barFirstBg, barSecondBg, progressView, fakeProgress, fakeIndicator, indicatorTail, indicator, tvComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
