/*
 * Moves a coin along a fixed Path as an animator runs, placing the coin's top-left corner at the
 * point the animator's current fraction has reached.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.scratch;

import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;

class CoinPathUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ScratchTokenAwardCoin coin;
    public final Path path;
    /**
     * Reused on every frame to receive the x and y of the sampled point.
     */
    public final float[] positionBuffer;

    public CoinPathUpdateListener(final ScratchTokenAwardCoin coin, final Path path) {
        this.coin = coin;
        this.path = path;
        this.positionBuffer = new float[2];
    }

    /**
     * Multiplies the interpolated fraction, not the animated value, by the path length: a
     * 600-pixel path at fraction 0.25 places the coin 150 pixels along it. The PathMeasure is
     * rebuilt each frame from the same path.
     */
    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final float animatedFraction = valueAnimator.getAnimatedFraction();
        final PathMeasure pathMeasure = new PathMeasure(this.path, false);
        final float[] positionBuffer = this.positionBuffer;
        pathMeasure.getPosTan(pathMeasure.getLength() * animatedFraction, positionBuffer, null);
        final View coin = this.coin;
        coin.setX(positionBuffer[0]);
        coin.setY(positionBuffer[1]);
    }
}
