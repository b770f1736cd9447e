package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.ui.common.NavigationView;

/**
 * Binding whose root is itself the NavigationView; both fields refer to the same view, the root
 * of activity_main, whose id is treasureChestView.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final NavigationView rootView;

  @NonNull
  public final NavigationView treasureChestView;

  public ActivityMainBinding(@NonNull NavigationView rootView,
      @NonNull NavigationView treasureChestView) {
    this.rootView = rootView;
    this.treasureChestView = treasureChestView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is the bound view itself, so no child is looked up.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    NavigationView treasureChestView = (NavigationView) rootView;
    return new ActivityMainBinding((NavigationView) rootView, treasureChestView);
  }
}
