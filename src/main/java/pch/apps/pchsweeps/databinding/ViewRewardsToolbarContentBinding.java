/*
 * Binds the rewards icon, status badge, token icon and level icon of the
 * view_rewards_toolbar_content layout. inflate places the layout's views into the caller's parent
 * and binds that parent, so the binding's root is the view group hosting them; bind checks the
 * four ids in turn and fails on the first one absent.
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

import pch.apps.pchsweeps.ui.toolbar.LevelIcon;
import pch.apps.pchsweeps.ui.toolbar.RewardsIcon;
import pch.apps.pchsweeps.ui.toolbar.ToolbarStatusBadge;
import pch.apps.pchsweeps.ui.toolbar.token.TokenIcon;

public final class ViewRewardsToolbarContentBinding implements ViewBinding {
  /**
   * The parent passed to inflate or the view given to bind, typed as View since its class is not
   * fixed.
   */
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

  @NonNull
  public static ViewRewardsToolbarContentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so null is caught here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent right away; because parent may already hold other children, an id shared
    // with them could be matched instead of the layout's own view.
    inflater.inflate(R.layout.view_rewards_toolbar_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRewardsToolbarContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is rewards_icon, status_badge, token_icon, level_icon; a missing rewards
      // icon is reported even when later ids are missing too.
      id = R.id.rewards_icon;
      RewardsIcon rewardsIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardsIcon == null) {
        break missingId;
      }

      id = R.id.status_badge;
      ToolbarStatusBadge statusBadge = ViewBindings.findChildViewById(rootView, id);
      if (statusBadge == null) {
        break missingId;
      }

      id = R.id.token_icon;
      TokenIcon tokenIcon = ViewBindings.findChildViewById(rootView, id);
      if (tokenIcon == null) {
        break missingId;
      }

      id = R.id.level_icon;
      LevelIcon levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      // Reached only when all four views were found.
      return new ViewRewardsToolbarContentBinding(rootView, rewardsIcon, statusBadge, tokenIcon, levelIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
