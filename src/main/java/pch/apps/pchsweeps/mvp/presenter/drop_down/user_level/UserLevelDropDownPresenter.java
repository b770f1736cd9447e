/*
 * Declares loadLevel and openLearnMore on top of the Presenter contract for a
 * UserLevelDropDownView.
 */
package pch.apps.pchsweeps.mvp.presenter.drop_down.user_level;

import pch.apps.pchsweeps.mvp.presenter.base.Presenter;
import pch.apps.pchsweeps.mvp.view.drop_down.UserLevelDropDownView;

public interface UserLevelDropDownPresenter extends Presenter<UserLevelDropDownView> {

    void loadLevel();

    void openLearnMore();
}
