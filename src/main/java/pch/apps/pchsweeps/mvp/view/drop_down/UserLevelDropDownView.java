/*
 * Drop-down view contract for user level: it shows content and a level message, reacts to a
 * level-up and can hide.
 */
package pch.apps.pchsweeps.mvp.view.drop_down;

import pch.apps.pchsweeps.mvp.presenter.drop_down.user_level.ContentImpl;
import pch.apps.pchsweeps.mvp.view.View;

public interface UserLevelDropDownView extends View {
    void showContent(ContentImpl content);

    void showLevelMessage(String s);

    void onLevelUp();

    void hide();
}
