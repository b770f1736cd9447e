/*
 * Animator listener attached to a bonus flip. When the flip ends it writes the new bonus status
 * into the center view's lockedBonusStatus, so the view's next status comparison starts from the
 * state just shown.
 */
package pch.apps.pchsweeps.ui.tiles_subscreen;

import pch.apps.libraries.ui.widgets.animations.SimpleAnimatorListener;

class BonusStatusFlipListener extends SimpleAnimatorListener {
    public final pch.apps.pchsweeps.ui.tiles_subscreen.ProgressMeterCenterView view;
    public final pch.apps.pchsweeps.mvp.domain.services.carousel.model.MissionInfo.BonusStatus status;

    public BonusStatusFlipListener(pch.apps.pchsweeps.ui.tiles_subscreen.ProgressMeterCenterView centerView, pch.apps.pchsweeps.mvp.domain.services.carousel.model.MissionInfo.BonusStatus bonusStatus) {
        super();
        view = centerView;
        status = bonusStatus;
    }
    
    public final void onAnimationEnd(android.animation.Animator animation) {
        int i = ProgressMeterCenterView.defaultIndex;
        // The status is recorded only at the end, so during the flip the view still reports its
        // previous status.
        view.lockedBonusStatus = status;
    }
    
    public final void onAnimationStart(android.animation.Animator animation) {
    }
}
