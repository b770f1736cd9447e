/*
 * Drop-down view contract for level-up content: it shows content, shows a message dialog paired
 * with a GenericDialogListener, and sets closeability. Its nested Content is an empty marker, and
 * showContent takes the presenter package's ContentImpl instead.
 */
package pch.apps.pchsweeps.mvp.view.drop_down;

import pch.apps.libraries.ui.widgets.dialogs.GenericDialogListener;
import pch.apps.pchsweeps.mvp.presenter.drop_down.user_level_up.ContentImpl;
import pch.apps.pchsweeps.mvp.view.View;

public interface UserLevelUpDropDownView extends View {
    void showContent(ContentImpl content);

    void showDialog(String message, GenericDialogListener dialogListener);

    void setCloseable(boolean mIsCloseable);

    interface Content {

    }
}
