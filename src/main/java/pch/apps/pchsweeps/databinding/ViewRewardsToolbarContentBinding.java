package pch.apps.pchsweeps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.toolbar.LevelIcon;
import pch.apps.pchsweeps.ui.toolbar.RewardsIcon;
import pch.apps.pchsweeps.ui.toolbar.ToolbarStatusBadge;
import pch.apps.pchsweeps.ui.toolbar.token.TokenIcon;

/**
 * The four toolbar fields are distinct types, each from the toolbar packages.
 */
public final class ViewRewardsToolbarContentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RewardsIcon rewardsIcon;

  @NonNull
  public final ToolbarStatusBadge statusBadge;

  @NonNull
  public final TokenIcon tokenIcon;

  @NonNull
  public final LevelIcon levelIcon;

  /**
   * Every parameter type differs, so the compiler rejects misordered arguments.
   */
  public ViewRewardsToolbarContentBinding(@NonNull View rootView,
      @NonNull RewardsIcon rewardsIcon, @NonNull ToolbarStatusBadge statusBadge,
      @NonNull TokenIcon tokenIcon, @NonNull LevelIcon levelIcon) {
    this.rootView = rootView;
    this.rewardsIcon = rewardsIcon;
    this.statusBadge = statusBadge;
    this.tokenIcon = tokenIcon;
    this.levelIcon = levelIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
