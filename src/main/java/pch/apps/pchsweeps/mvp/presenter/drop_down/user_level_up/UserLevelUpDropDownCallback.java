/*
 * Acts as the RxJava 1 Action1 handler for both subscriptions UserLevelUpDropDownPresenterImpl
 * starts, and for the reload it triggers itself. Index 0 receives UserDetails and shows content,
 * index 1 logs and shows an error, and index 2 opens a dialog on the fetched URL. Any other index
 * shows an error. Cases 0 and 1 both leave the view non-closeable, undoing the setCloseable(true)
 * made when loading starts.
 */
package pch.apps.pchsweeps.mvp.presenter.drop_down.user_level_up;

import com.applovin.exoplayer2.m.t;

import pch.apps.libraries.ui.widgets.dialogs.GenericDialogListener;
import pch.apps.pchsweeps.eventbus.nav_bar.NavBarEvent;
import pch.apps.pchsweeps.eventbus.nav_bar.NavBarEventBus;
import pch.apps.pchsweeps.mvp.domain.services.rewards.UserDetails;
import pch.apps.pchsweeps.utils.cons.ERRORS;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Handles the presenter's subscription results; the action index selects the handler.
 */
public final class UserLevelUpDropDownCallback implements Action1 {

    private final UserLevelUpDropDownPresenterImpl presenter;
    /**
     * The presenter passes 0 to 3, and any value other than 0, 1 or 2 takes the default branch.
     */
    private final int action;

    public UserLevelUpDropDownCallback(UserLevelUpDropDownPresenterImpl presenter, int action) {
        this.action = action;
        this.presenter = presenter;
    }

    @Override
    public final void call(Object value) {
        switch (action) {
            case 0:
                UserDetails user = (UserDetails) value;
                // Results that arrive after the view detaches are dropped.
                if (presenter.isViewAttached()) {
                    // Only a spun user triggers a nav bar status update, carrying the level
                    // name, before the content is shown.
                    if (user.isSpun()) {
                        NavBarEventBus bus = NavBarEventBus.getInstance();
                        NavBarEvent event = new NavBarEvent(NavBarEvent.Type.UPDATE_STATUS, user.getLevel().levelName);
                        String simpleName = presenter.getClass().getSimpleName();
                        Timber.tag("NavBarEventBus").d("dispatchEvent  %s, requester : %s", event, simpleName);
                        // The event is emitted into the bus's subject before showContent is
                        // called.
                        bus.eventBus.subject.onNext(event);
                    }
                    presenter.view.showContent(new ContentImpl(user));
                    presenter.view.setCloseable(false);
                }
                break;
            case 1:
                Throwable t = (Throwable) value;
                Timber.e(t, "There was an unexpected error in the User Level Up Drop Down!");
                if (presenter.isViewAttached()) {
                    presenter.view.setCloseable(false);
                    presenter.view.showErrorDialog(ERRORS.UNKNOWN_GENERAL_ERROR.getValue());
                }
                break;
            case 2:
                String redeemSpinUrl = (String) value;
                presenter.view.showDialog(redeemSpinUrl, new GenericDialogListener() {
                    @Override
                    public void onComplete(boolean completed) {
                        // The completed flag is ignored. Any completion reloads user details with
                        // false and routes the result through cases 0 and 1, which refreshes the
                        // content and the closeable state.
                        presenter.subscribeObservable(presenter.levelUpUseCase.getUserDetails(presenter.getCurrentPath(), false)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io()),
                                new UserLevelUpDropDownCallback(presenter, 0),
                                new UserLevelUpDropDownCallback(presenter, 1));
                    }

                    // Cancelling the dialog triggers no reload.
                    @Override
                    public void onCancel() {
                    }
                });
                break;
            // Index 3, the error path of openLevelUpSpin, arrives here.
            default:
                t = (Throwable) value;
                presenter.view.showErrorDialog(ERRORS.UNKNOWN_GENERAL_ERROR.getValue());
                break;
        }
    }
}
