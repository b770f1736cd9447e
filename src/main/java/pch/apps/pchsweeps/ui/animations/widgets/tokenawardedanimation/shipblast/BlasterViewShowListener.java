/*
 * Animator start listener that makes the given blaster's blastView visible as the animation
 * starts, so the view can stay hidden until then.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.shipblast;

import android.animation.Animator;
import android.view.View;

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;

class BlasterViewShowListener extends SimpleStartAnimatorListener
{
    public final BlasterView blaster;

    public BlasterViewShowListener(BlasterView blaster)
    {
        this.blaster = blaster;
    }

    @Override
    public final void onAnimationStart(Animator animation)
    {
        blaster.blastView.setVisibility(View.VISIBLE);
    }
}
