/*
 * Animator start listener that raises the given blaster's blastView above its siblings in drawing
 * order when the animation begins.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.shipblast;

import android.animation.Animator;

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;

class BlasterViewFrontListener extends SimpleStartAnimatorListener
{
    public final BlasterView blaster;

    public BlasterViewFrontListener(BlasterView blaster)
    {
        this.blaster = blaster;
    }

    @Override
    public final void onAnimationStart(Animator animation)
    {
        blaster.blastView.bringToFront();
    }
}
