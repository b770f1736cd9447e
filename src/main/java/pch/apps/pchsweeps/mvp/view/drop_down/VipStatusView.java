/*
 * Drop-down view contract for VIP status, extending DropDownView. It shows a pop-up with a badge
 * state and runs two status animations, each taking a type, a repeat count and a timeout in
 * seconds. It also hides the badge, takes a remaining time in milliseconds and has a status-closed
 * callback.
 */
package pch.apps.pchsweeps.mvp.view.drop_down;

import pch.apps.pchsweeps.mvp.model.vip.StatusAnimationType;
import pch.apps.pchsweeps.mvp.presenter.drop_down.vip.BadgeStateImpl;
import pch.apps.pchsweeps.mvp.presenter.drop_down.vip.PopUpImpl;

public interface VipStatusView extends DropDownView {
    void showVipPopUp(PopUpImpl popUpContent, BadgeStateImpl badgeState);

    void animateStatus(StatusAnimationType statusAnimationType, int animationRepeatCount, int timeoutSeconds);

    void animateStatusChange(StatusAnimationType statusAnimationType, int animationRepeatCount, int timeoutSeconds);

    void hideBadge();

    void setRemainingTime(long remainingTimeMillis);

    void onStatusClosed();
}
