/*
 * On each layout change the drop-down controller reports, asks the fragment's controller for a
 * scroll animator with 600L and true, stores it in the fragment's openAnimator field, attaches a
 * UserLevelUpOpenListener and starts it.
 */
package pch.apps.pchsweeps.ui.drop_down.level_up;

import pch.apps.libraries.ui.drop_down.DropDownController;

public final class UserLevelUpLayoutListener implements DropDownController.LayoutListener {

    public final UserLevelUpDropDownFragment fragment;

    public UserLevelUpLayoutListener(UserLevelUpDropDownFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onLayoutChanged() {
      UserLevelUpDropDownFragment fragment = this.fragment;
      fragment.openAnimator = fragment.dropDownController.createScrollAnimator(600L, true);
      fragment.openAnimator.addListener(new UserLevelUpOpenListener(fragment));
      fragment.openAnimator.start();
    }
}
