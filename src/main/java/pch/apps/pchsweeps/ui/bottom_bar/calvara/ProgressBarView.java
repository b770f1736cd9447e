/*
 * Progress bar whose track width shows a percentage of the bar's own width. A percentage given to
 * setProgress is applied in the next layout pass once the view has a width, and only once per
 * setProgress call because of layoutApplied. createProgressAnimator instead grows the track from 0
 * to the full width.
 */
package pch.apps.pchsweeps.ui.bottom_bar.calvara;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.BottomBarCalvaRaProgressBarBinding;

public class ProgressBarView extends RelativeLayout {

    public final BottomBarCalvaRaProgressBarBinding binding;
    public float progress;
    public boolean layoutApplied;

    public ProgressBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(getContext()).inflate(R.layout.bottom_bar_grand_prize_progress_bar, this);
        binding = BottomBarCalvaRaProgressBarBinding.bind(this);
    }

    public ValueAnimator createProgressAnimator(long animationDuration, long startDelay) {
        // The end value is the width at the time of the call; if this is called before layout, the
        // width is 0 and the track does not grow.
        ValueAnimator progressBarAnimator = ValueAnimator.ofInt(0, getWidth());
        progressBarAnimator.addUpdateListener(valueAnimator -> {
            ViewGroup.LayoutParams params = binding.progressTrack.getLayoutParams();
            params.width = (int) valueAnimator.getAnimatedValue();
            binding.progressTrack.setLayoutParams(params);
        });
        progressBarAnimator.setDuration(animationDuration);
        progressBarAnimator.setStartDelay(startDelay);
        progressBarAnimator.addListener(new ProgressEndListener(this));

        return progressBarAnimator;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // For example, width 600 and progress 25 give a track of 600*25/100 = 150 px. The flag
        // also stops the layouts triggered by the animator's setLayoutParams calls from resetting
        // the track mid-animation.
        if (!layoutApplied && getWidth() > 0) {
            layoutApplied = true;
            ViewGroup.LayoutParams params = binding.progressTrack.getLayoutParams();
            params.width = (int) (getWidth() * progress / 100);
            binding.progressTrack.setLayoutParams(params);
        }
    }

    public void setColor(@ColorInt int color) {
        binding.progressTrack.setBackgroundColor(color);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        layoutApplied = false;
        requestLayout();
    }
}
