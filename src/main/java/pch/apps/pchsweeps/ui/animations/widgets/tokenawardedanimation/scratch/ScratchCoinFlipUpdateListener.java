package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.scratch;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;

/**
 * Turns the scratch coin over while it moves to the centre: it shows its flipped side while it
 * spins through the first half of the move, and its front from 51%, where the move's rotation
 * jumps back upright. Each face is set once; with no bitmap loaded the coin keeps its image.
 */
class ScratchCoinFlipUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ScratchTokenAwardCoin coin;
    public boolean showingFront;

    public ScratchCoinFlipUpdateListener(final ScratchTokenAwardCoin coin) {
        this.coin = coin;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final float fraction = valueAnimator.getAnimatedFraction();
        if (fraction < 0.51f) {
            if (!coin.isFlipped) {
                coin.isFlipped = true;
                showFace(coin.flippedCoinBitmap);
            }
        } else if (!showingFront) {
            showingFront = true;
            showFace(coin.frontCoinBitmap);
        }
    }

    private void showFace(final Bitmap face) {
        if (face != null) {
            coin.setImageBitmap(face);
        }
    }
}
