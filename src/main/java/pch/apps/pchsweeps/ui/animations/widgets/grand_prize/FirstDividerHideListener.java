/*
 * End listener for a WinnersTitle that swaps the first divider for the title text once its
 * animator finishes. The divider is set INVISIBLE, so it keeps its layout space, and the text is
 * shown.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize;

import android.animation.Animator;
import android.view.View;

import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener;

class FirstDividerHideListener extends SimpleEndAnimatorListener {
    public final WinnersTitle title;

    public FirstDividerHideListener(WinnersTitle title) {
        this.title = title;
    }

    @Override
    public final void onAnimationFinished(Animator animation) {
        title.binding.firstDivider.setVisibility(View.INVISIBLE);
        title.binding.titleText.setVisibility(View.VISIBLE);
    }
}
