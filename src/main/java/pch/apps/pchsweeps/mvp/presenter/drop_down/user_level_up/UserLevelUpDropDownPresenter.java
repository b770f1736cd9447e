/*
 * Declares openLevelUpSpin and loadLevelUp on top of the Presenter contract for a
 * UserLevelUpDropDownView.
 */
package pch.apps.pchsweeps.mvp.presenter.drop_down.user_level_up;

import pch.apps.pchsweeps.mvp.presenter.base.Presenter;
import pch.apps.pchsweeps.mvp.view.drop_down.UserLevelUpDropDownView;

public interface UserLevelUpDropDownPresenter extends Presenter<UserLevelUpDropDownView> {
    void openLevelUpSpin();
    void loadLevelUp();
}
