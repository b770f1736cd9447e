/*
 * Copies the badge status and progress out of a VIP progress state into two final fields, giving
 * the view a fixed snapshot.
 */
package pch.apps.pchsweeps.mvp.presenter.drop_down.vip;

import pch.apps.pchsweeps.mvp.domain.services.vip.VipService;
import pch.apps.pchsweeps.mvp.model.vip.VipBadgeStatus;

public class BadgeStateImpl{
    public final int progress;
    public final VipBadgeStatus badgeStatus;

    public BadgeStateImpl(VipService.ProgressState state){
        badgeStatus = state.getBadgeStatus();
        progress = state.getProgress();
    }

}
