/*
 * Animates a tracker tile when it changes into a completed round, and finishes every other item
 * event at once. animateChange checks the rebound holder's inner layout, which IconRVAdapter makes
 * visible for completed tiles. It then starts an AnimatorSet right away instead of deferring to
 * runPendingAnimations, which does nothing. The set's listeners clear the tile's tint, re-apply it
 * once the bottom icon has faded in, and report the holder finished when the set ends.
 */
package pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round.game_tracker;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener;

import timber.log.Timber;

public class IconsRVItemAnimator extends RecyclerView.ItemAnimator {

    /**
     * This is the 630 ms base from which the phase lengths and delays below are taken; the last
     * phase ends before it.
     */
    public final long duration;
    public final long startDelay;
    public final @ColorInt int color;

    public IconsRVItemAnimator(final @ColorInt int color){
        this.duration = 630L;
        this.startDelay = 0L;
        this.color = color;
    }

    @Override
    public final void runPendingAnimations() {

    }

    @Override
    public final boolean animateDisappearance(@NonNull final RecyclerView.ViewHolder viewHolder, @NonNull final ItemHolderInfo preLayoutInfo, @Nullable final ItemHolderInfo postLayoutInfo) {
        //item removal is not animated.
        dispatchAnimationFinished(viewHolder);
        // Returning false tells RecyclerView that no runPendingAnimations call is needed for this
        // item.
        return false;
    }

    @Override
    public final boolean animateAppearance(@NonNull final RecyclerView.ViewHolder viewHolder, @Nullable final ItemHolderInfo preLayoutInfo, @NonNull final ItemHolderInfo postLayoutInfo) {
        //item addition is not animated.
        dispatchAnimationFinished(viewHolder);
        return false;
    }

    @Override
    public final boolean animatePersistence(@NonNull final RecyclerView.ViewHolder viewHolder, @NonNull final ItemHolderInfo preLayoutInfo, @NonNull final ItemHolderInfo postLayoutInfo) {
        //persistence is not animated.
        dispatchAnimationFinished(viewHolder);
        return false;
    }

    @Override
    public final boolean animateChange(@NonNull final RecyclerView.ViewHolder oldHolder, @NonNull final RecyclerView.ViewHolder newHolder, @NonNull final ItemHolderInfo preLayoutInfo, @NonNull final ItemHolderInfo postLayoutInfo) {
        IconViewHolder holder = (IconViewHolder) newHolder;
        // Only tiles bound as completed animate; a tile rebound as uncompleted is finished
        // immediately.
        if(holder.binding.innerLayout.getVisibility() == View.VISIBLE) {
            Timber.d("Round Completed..scheduling an item animation");
            AnimatorSet fullAnimation = new AnimatorSet();
            fullAnimation.setStartDelay(startDelay);
            // This listener clears the tile's tint and inner layout as the set begins, undoing
            // what the adapter just bound.
            fullAnimation.addListener(new TileResetAnimatorListener(holder));
            // With 630 ms, the bottom icon fades in from 0 to 126 ms and out from 126 to 296 ms.
            // The top icon scales from 170 to 466 ms and the middle icon from 170 to 548 ms, with
            // each length truncated to whole milliseconds.
            float animationDuration = duration;
            //relDuration1 + relStartDelay1 MUST be equal to the relStartDelay2 for ensuring smooth animation switches
            long relDuration1 = (long)(animationDuration * .2f);
            long relStartDelay1 = 0L;
            long relDuration2 = (long)(animationDuration * .27f);
            long relStartDelay2 = relDuration1 + relStartDelay1;
            long relDuration3 = (long)(animationDuration * .47f);
            long relStartDelay3 = relDuration2;
            long relDuration4 = (long)(animationDuration * .6f);
            long relStartDelay4 = relDuration2;

            //after this phase we should show the new icon and hide the bottom one.
            ObjectAnimator bottomIconAlphaAnimator = ObjectAnimator.ofFloat(holder.binding.bottomIcon, View.ALPHA, 0, 1);
            // The colorize listener shows the bottom icon when this fade starts. It then re-tints
            // the tile and shows the inner layout when the fade ends, so the completed look
            // returns at 126 ms.
            bottomIconAlphaAnimator.addListener(new TileColorizeAnimatorListener(holder, color));
            //set appropriate duration
            bottomIconAlphaAnimator.setDuration(relDuration1);
            fullAnimation.playTogether(bottomIconAlphaAnimator);

            ObjectAnimator bottomIconAlphaAnimator2 = ObjectAnimator.ofFloat(holder.binding.bottomIcon, View.ALPHA, 1, 0);
            //set appropriate duration
            bottomIconAlphaAnimator2.setDuration(relDuration2);
            //start once the first phase has finished.
            bottomIconAlphaAnimator2.setStartDelay(relStartDelay2);
            fullAnimation.playTogether(bottomIconAlphaAnimator2);

            // Both scale animators share these holders: each pops its icon from 0.8 to 1.2 and
            // settles at 1.
            PropertyValuesHolder propertyScaleX0 = PropertyValuesHolder.ofFloat(View.SCALE_X, .8f, 1.2f, 1f);
            PropertyValuesHolder propertyScaleY0 = PropertyValuesHolder.ofFloat(View.SCALE_Y, .8f, 1.2f, 1f);
            ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(holder.binding.topIcon, propertyScaleX0, propertyScaleY0);
            //set appropriate duration
            scaleAnimator.setDuration(relDuration3);
            //do nothing until the predefined sub-delay is reached
            scaleAnimator.setStartDelay(relStartDelay3);
            fullAnimation.playTogether(scaleAnimator);

            ObjectAnimator scaleAnimator2 = ObjectAnimator.ofPropertyValuesHolder(holder.binding.middleIcon, propertyScaleX0, propertyScaleY0);
            //set appropriate duration
            scaleAnimator2.setDuration(relDuration4);
            //do nothing until the predefined sub-delay is reached
            scaleAnimator2.setStartDelay(relStartDelay4);
            fullAnimation.playTogether(scaleAnimator2);

            fullAnimation.addListener(new SimpleEndAnimatorListener(){

                @Override
                public final void onAnimationFinished(final Animator animation) {
                    // Reports the holder's change as finished once the whole set ends.
                    dispatchAnimationFinished(holder);
                }
            });

            // run the animation.
            fullAnimation.start();
        } else {
            dispatchAnimationFinished(holder);
        }
        // Returns false even after starting the set, since the animation is already running and
        // needs no pending pass.
        return false;
    }

    @Override
    public final void endAnimation(final RecyclerView.ViewHolder item) {

    }

    @Override
    public final void endAnimations() {

    }

    @Override
    public final boolean isRunning() {
        // Reports no running animations even while a completion set plays.
        return false;
    }
}
