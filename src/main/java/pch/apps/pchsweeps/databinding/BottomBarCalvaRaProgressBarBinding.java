/*
 * Inflates the grand-prize progress bar layout into a given parent and returns a holder for the
 * parent and its single progress track view. No cast is applied to the root, so any ViewGroup
 * works as the parent.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BottomBarCalvaRaProgressBarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View progressTrack;

  public BottomBarCalvaRaProgressBarBinding(@NonNull View rootView,
      @NonNull View progressTrack) {
    this.rootView = rootView;
    this.progressTrack = progressTrack;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarCalvaRaProgressBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.bottom_bar_grand_prize_progress_bar, parent);
    // bind searches the whole parent, so another existing child of parent that shares the
    // progress_track id could be returned instead of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static BottomBarCalvaRaProgressBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_track;
      // If no descendant of rootView has this id, control leaves the block, and the exception
      // below names progress_track.
      View progressTrack = ViewBindings.findChildViewById(rootView, id);
      if (progressTrack == null) {
        break missingId;
      }

      return new BottomBarCalvaRaProgressBarBinding(rootView, progressTrack);
    }
    // id still holds R.id.progress_track here, since that is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
