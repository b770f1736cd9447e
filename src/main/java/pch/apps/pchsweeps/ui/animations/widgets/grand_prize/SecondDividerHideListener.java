/*
 * End listener that hides a WinnersTitle's second divider once its animator finishes. INVISIBLE
 * rather than GONE keeps the divider's layout space, so the title does not reflow.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize;

import android.animation.Animator;
import android.view.View;

import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener;

class SecondDividerHideListener extends SimpleEndAnimatorListener {
    public final WinnersTitle title;

    public SecondDividerHideListener(WinnersTitle title) {
        this.title = title;
    }

    @Override
    public final void onAnimationFinished(Animator animation) {
        title.binding.secondDivider.setVisibility(View.INVISIBLE);
    }
}
