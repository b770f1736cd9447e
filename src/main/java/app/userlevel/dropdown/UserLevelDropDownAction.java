/*
 * Routes values from the user-level subscription callbacks into one presenter's view, with the int
 * id fixed at construction choosing the handling. Id 0 takes UserDetails and, only while the view
 * is attached, either triggers a level-up or shows level content. Id 1 logs a Throwable and, if
 * attached, shows the general error in an action dialog. Id 2 shows a level message String. The
 * value must have the type its id expects, or the cast throws ClassCastException.
 */
package app.userlevel.dropdown;

import com.criteo.publisher.f_2;

import pch.apps.pchsweeps.mvp.domain.services.rewards.UserDetails;
import pch.apps.pchsweeps.mvp.presenter.drop_down.user_level.ContentImpl;
import pch.apps.pchsweeps.mvp.presenter.drop_down.user_level.UserLevelDropDownPresenterImpl;
import pch.apps.pchsweeps.utils.cons.ERRORS;

import rx.functions.Action1;

import timber.log.Timber;

public final class UserLevelDropDownAction implements Action1 {
    public final int id;
    public final UserLevelDropDownPresenterImpl presenter;

    public UserLevelDropDownAction(UserLevelDropDownPresenterImpl userLevelDropDownPresenterImpl, int id) {
        this.id = id;
        this.presenter = userLevelDropDownPresenterImpl;
    }

    @Override
    public final void call(Object value) {
        int i = this.id;
        UserLevelDropDownPresenterImpl userLevelDropDownPresenterImpl = this.presenter;
        // The id selects which subscription callback this instance handles
        switch (i) {
            case 0:
                UserDetails userDetails = (UserDetails) value;
                // When the view is detached the user details are dropped without any effect.
                if (userLevelDropDownPresenterImpl.isViewAttached()) {
                    // A pending rewards spin takes precedence: onLevelUp is called instead of
                    // building ContentImpl, so the level content is not shown in that case.
                    if (userDetails.hasRewardsSpin()) {
                        userLevelDropDownPresenterImpl.view.onLevelUp();
                    } else {
                        userLevelDropDownPresenterImpl.view.showContent(new ContentImpl(userDetails));
                    }
                    return;
                }
                return;
            case 1:
                Throwable error = (Throwable) value;
                Timber.e(error, "There was an unexpected error in the User Level Drop Down!");
                if (userLevelDropDownPresenterImpl.isViewAttached()) {
                    // The dialog's OK action is an f_2 built from this presenter and the number 4.
                    userLevelDropDownPresenterImpl.view.showActionDialog(ERRORS.UNKNOWN_GENERAL_ERROR.getValue(), "OK", new f_2(userLevelDropDownPresenterImpl, 4));
                    return;
                }
                return;
            case 2:
                String levelMessage = (String) value;
                // Unlike ids 0 and 1, this path does not check isViewAttached before using the
                // view.
                userLevelDropDownPresenterImpl.view.showLevelMessage(levelMessage);
                return;
            // Every id other than 0, 1 and 2 lands here and shows the general error.
            default:
                userLevelDropDownPresenterImpl.view.showErrorDialog(ERRORS.UNKNOWN_GENERAL_ERROR.getValue());
                return;
        }
    }
}
