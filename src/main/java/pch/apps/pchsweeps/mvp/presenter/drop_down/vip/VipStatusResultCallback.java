/*
 * A single Action1 serves as both the result handler and the error handler for
 * VipStatusPresenterImpl, picking its behaviour by the mode fixed at construction. Mode 0 expects
 * an InitResult, mode 1 a Throwable, and any other mode a VipStatus; a mismatched pairing throws
 * ClassCastException. Every view call is guarded by a null check, so results arriving with no view
 * attached are dropped.
 */
package pch.apps.pchsweeps.mvp.presenter.drop_down.vip;

import pch.apps.pchsweeps.mvp.domain.services.vip.VipService;
import pch.apps.pchsweeps.utils.cons.ERRORS;

import rx.functions.Action1;

import timber.log.Timber;

public final class VipStatusResultCallback implements Action1 {
    public final int mode;
    public final VipStatusPresenterImpl presenter;

    public VipStatusResultCallback(VipStatusPresenterImpl vipStatusPresenterImpl, int mode) {
        this.mode = mode;
        this.presenter = vipStatusPresenterImpl;
    }

    @Override
    public final void call(Object _object) {
        VipStatusPresenterImpl presenter = this.presenter;

        // mode 0: init result, 1: error, otherwise: status animation
        switch (mode) {
            case 0:
                VipStatusPresenterImpl.InitResult initResult = (VipStatusPresenterImpl.InitResult) _object;
                // An amount of 0 closes the status instead of showing a remaining time; init2
                // supplies 0 whenever the remaining amount is not to be shown, but a real 0 from
                // the service takes this branch too.
                if (initResult.amount == 0) {
                    if (presenter.view != null) {
                        presenter.view.onStatusClosed();
                    }
                }
                else {
                    if (presenter.view != null) {
                        presenter.view.setRemainingTime(initResult.amount);
                    }
                }

                // Runs whatever the amount; the pop-up is shown only when a view is attached, and
                // the current badge is built but only next is passed.
                PopUpImpl pop = new PopUpImpl(initResult.status.getMessage(), initResult.text);
                BadgeStateImpl current = new BadgeStateImpl(initResult.status.getCurrentProgress());
                BadgeStateImpl next = new BadgeStateImpl(initResult.status.getNextProgress());
                if (presenter.view != null) {
                    presenter.view.showVipPopUp(pop, next);
                }

                return;
            case 1:
                Throwable ex = (Throwable) _object;
                // Errors are logged and the view shows the general error.
                Timber.e(ex, "Error While processing the VIP Status ");
                if (presenter.view != null) {
                    presenter.view.showErrorDialog(ERRORS.UNKNOWN_GENERAL_ERROR.getValue());
                }
                return;
            default:
                // The default case handles mode 2 from loadStatus and any other mode value except
                // 0 and 1.
                VipService.VipStatus status = (VipService.VipStatus) _object;

                // Checked once here so the hideBadge branch below can call the view directly; the
                // inner checks repeat the same test.
                if (presenter.view == null) {
                    return;
                }

                // Acceleration types go to animateStatus and deceleration types to
                // animateStatusChange, both passing next progress before current progress. A null
                // animation type throws NullPointerException at this switch.
                switch (status.getAnimationType()) {
                    case ACCELERATION_SAME_STATUS:
                    case ACCELERATION_VIP_TO_VIP_ELITE:
                    case ACCELERATION_SUPER_STAR_TO_VIP:
                    case ACCELERATION_STAR_TO_SUPER_STAR:
                        if (presenter.view != null) {
                            presenter.view.animateStatus(
                                    status.getAnimationType(),
                                    status.getNextProgress().getProgress(),
                                    status.getCurrentProgress().getProgress()
                            );
                        }
                        break;
                    case DECELERATION_SAME_STATUS:
                    case DECELERATION_STAR_TO_AVERAGE:
                    case DECELERATION_SUPER_STAR_TO_AVERAGE:
                    case DECELERATION_SUPER_STAR_TO_STAR:
                    case DECELERATION_VIP_TO_AVERAGE:
                    case DECELERATION_VIP_TO_STAR:
                    case DECELERATION_VIP_TO_SUPER_STAR:
                    case DECELERATION_VIP_ELITE_TO_AVERAGE:
                    case DECELERATION_VIP_ELITE_TO_STAR:
                    case DECELERATION_VIP_ELITE_TO_SUPER_STAR:
                    case DECELERATION_VIP_ELITE_TO_VIP:
                        if (presenter.view != null) {
                            presenter.view.animateStatusChange(
                                    status.getAnimationType(),
                                    status.getNextProgress().getProgress(),
                                    status.getCurrentProgress().getProgress()
                            );
                        }
                        break;
                    default:
                        // Reached for every animation type not listed in either group above.
                        presenter.view.hideBadge();
                        break;
                }

        }
    }
}
