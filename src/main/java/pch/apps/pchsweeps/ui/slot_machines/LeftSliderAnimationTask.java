/*
 * Implements the slider's swipe-menu callback. The constructor stores a board position, symbol
 * details and a highlight flag, and onOpened passes them into the slider's animations once the
 * menu reports it has opened. When reducedMotion is set, a single asynchronous animation on
 * calvaRaBarWrapper gets every value through a LeftSliderReelSubscriber. Otherwise a life-feed
 * score animation for the column, a round-end animation built from every value and a prize-bar set
 * are grouped into one AnimatorSet and started.
 */
package pch.apps.pchsweeps.ui.slot_machines;

import android.animation.AnimatorSet;

import pch.apps.pchsweeps.databinding.ViewSlotsLeftSliderBinding;
import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.HSGameInfoView;

public final class LeftSliderAnimationTask implements LeftSliderView.SwipeMenuCallback {

    /**
     * Slider whose binding supplies every view that onOpened animates.
     */
    public final LeftSliderView sliderView;
    /**
     * Picks which branch onOpened takes: the single asynchronous animation or the combined
     * AnimatorSet.
     */
    public final boolean reducedMotion;
    /**
     * These six values reach the animations unchanged. The life-feed score animation receives only
     * column.
     */
    public final int column;
    public final int row;
    public final int symbolId;
    public final int count;
    public final String symbolName;
    public final boolean highlighted;

    public LeftSliderAnimationTask(
            LeftSliderView sliderView,
            boolean reducedMotion,
            int column,
            int row,
            int symbolId,
            int count,
            String symbolName,
            boolean highlighted
    ) {
        this.sliderView = sliderView;
        this.reducedMotion = reducedMotion;
        this.column = column;
        this.row = row;
        this.symbolId = symbolId;
        this.count = count;
        this.symbolName = symbolName;
        this.highlighted = highlighted;
    }

    @Override
    public final void onOpened() {
        int column = this.column;
        int row = this.row;
        int symbolId = this.symbolId;
        int count = this.count;
        String symbolName = this.symbolName;
        boolean highlighted = this.highlighted;
        LeftSliderView sliderView = this.sliderView;
        // Both branches reach their views through this one binding.
        ViewSlotsLeftSliderBinding binding = sliderView.getBinding();
        if (reducedMotion) {
            // The subscriber gets the same six values that the other branch hands to
            // createRoundEndAnimation.
            binding.calvaRaBarWrapper.startAsyncAnimation(8635L, new LeftSliderReelSubscriber(sliderView, column, row, symbolId, count, symbolName, highlighted));
        } else {
            // Life feed, game info and prize bar animations run in parallel
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(binding.lifeFeedView.createScoreAnimation(column));
            HSGameInfoView gameInfoView = binding.gameInfoView;
            AnimatorSet infoAnimatorSet = gameInfoView.getBinding().roundInfo.createRoundEndAnimation(4270L, column, row, symbolId, count, symbolName, highlighted);
            AnimatorSet prizeAnimatorSet = gameInfoView.getBinding().roundInfo.getBinding().prizeView.binding.prizeBar.createAnimatorSet(2450L, 4550L);
            // Animators added by separate playTogether calls have no ordering between them, so all
            // of them begin when the set starts.
            animatorSet.playTogether(infoAnimatorSet);
            animatorSet.playTogether(prizeAnimatorSet);
            // No reference to the set is kept, so this class cannot cancel it after it starts.
            animatorSet.start();
        }
    }

}
