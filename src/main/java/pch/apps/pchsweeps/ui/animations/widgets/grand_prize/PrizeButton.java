/*
 * Pill-shaped button that switches between a prize view and a summary view and slides in from the
 * left. The hero pager drives it: it sets translation and alpha while scrolling, calls showPrize()
 * when the scroll stops growing, and calls updateState() on page selection. lastOffset is the
 * button's memory of the previous scroll offset for those callbacks. While disabled, touches are
 * consumed without effect.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.ViewCalvaRaButtonBinding;
import pch.apps.pchsweeps.ui.common.AnimatedRelativeLayout;

public class PrizeButton extends AnimatedRelativeLayout implements HeroViewPager.Listener {
    public final ViewCalvaRaButtonBinding binding;
    /**
     * Durations in milliseconds. Only showDuration is used here, by showPrize().
     */
    public long showDuration;
    public long hideDuration;
    public float lastOffset;
    /**
     * Starts false, so the constructor's setCurrentView(true) really applies the prize view.
     */
    public boolean showingPrize = false;


    public PrizeButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(getContext()).inflate(R.layout.view_grand_prize_button, this);
        binding = ViewCalvaRaButtonBinding.bind(this);
        setCurrentView(true);
        setBackgroundResource(R.drawable.pch_round_rect);
        int padV = getResources().getDimensionPixelSize(R.dimen.grand_prize_button_padding_v);
        int padH = getResources().getDimensionPixelSize(R.dimen.grand_prize_button_padding_h);
        setPadding(padH, padV, padH, padV);
        lastOffset = 0;
    }

    /**
     * Only acts on a real change: it swaps which of the two images is visible and sets the
     * matching text.
     */
    private void setCurrentView(boolean showPrize) {
        if (showingPrize != showPrize) {
            showingPrize = showPrize;
            if (showPrize) {
                binding.imageView2.setVisibility(View.GONE);
                binding.imageView1.setVisibility(View.VISIBLE);
                binding.textView.setText(R.string.gp_prize_button_text);
            } else {
                binding.imageView1.setVisibility(View.GONE);
                binding.imageView2.setVisibility(View.VISIBLE);
                binding.textView.setText(R.string.gp_summary_text);
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // swallow touches while disabled
        if (!isEnabled()) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public float getGrowthFactor() {
        return 1.05f;
    }

    /**
     * Undoes the fade applied during scrolling and re-enables the button that
     * HeroPageSwitchListener disabled.
     */
    public final void updateState(boolean showPrize) {
        setCurrentView(showPrize);
        setAlpha(1);
        setEnabled(true);
    }

    /**
     * Runs with no delay and restores alpha at the start, because the scroll may have left the
     * button partly faded.
     */
    public final void showPrize() {
        animateIn(
                showDuration,
                0,
                new SimpleStartAnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        setAlpha(1);
                    }
                }
        );
    }

    public void setShowAnimationValues(long hideDelay, long duration) {
        hideDuration = hideDelay;
        showDuration = duration;
    }

    public final void animateIn(long duration, long startDelay, SimpleStartAnimatorListener listener) {
        // position offscreen
        setTranslationX(-(getLeft() + getWidth()));
        // animate on screen and add listeners
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(
                this,
                PropertyValuesHolder.ofFloat(TRANSLATION_X,
                        getTranslationX(),
                        getTranslationX() / 2,
                        getTranslationX() / 3,
                        getWidth() * 0.05f,
                        0
                )
        );
        anim.addListener(listener);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(duration);
        anim.setStartDelay(startDelay);
        anim.start();
    }
}
