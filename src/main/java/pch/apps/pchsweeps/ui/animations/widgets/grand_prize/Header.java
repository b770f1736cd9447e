/*
 * Header bar with a drop-down panel that slides down from above it and back when the header icon
 * is tapped. The constructor stacks the drop-down layout under the header layout and parks it at a
 * negative offset. toggle() runs one 500 ms animation at a time: it disables the icon, slides and
 * fades the panel, and flips expanded only when the animation ends. An optional analytics listener
 * is told each time an expansion starts.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import pch.apps.libraries.ui.common.RoundedFrameLayout;
import pch.apps.libraries.ui.widgets.animations.SimpleAnimatorListener;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener;
import pch.apps.pchsweeps.databinding.ViewCalvaRaHeaderBinding;
import pch.apps.pchsweeps.databinding.ViewCalvaRaHeaderDropDownBinding;

public class Header extends RoundedFrameLayout {
    public final ViewCalvaRaHeaderDropDownBinding dropDownBinding;
    public final ViewCalvaRaHeaderBinding binding;
    /**
     * Negative Y translation that puts the drop-down fully out of sight above the header, computed
     * once in the constructor.
     */
    public int hiddenOffset;
    public CalvaRaAnimation.AnalyticsListener listener;
    /**
     * True only after an expand animation has finished; it still holds the old state while a
     * toggle is running.
     */
    public boolean expanded;

    public Header(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // The drop-down is added first, so the header layout added next is drawn on top of it.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_grand_prize_header_drop_down, this, false);
        addView(rootView);
        dropDownBinding = ViewCalvaRaHeaderDropDownBinding.bind(rootView);

        rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_grand_prize_header, this, false);
        addView(rootView);
        binding = ViewCalvaRaHeaderBinding.bind(rootView);

        // the drop-down starts hidden above the header
        measure(0, 0);
        hiddenOffset = -getMeasuredHeight() - getResources().getDimensionPixelSize(R.dimen.size_120dp);
        dropDownBinding.dropDownLayout.setTranslationY(hiddenOffset);
        dropDownBinding.dropDownText.setVisibility(View.INVISIBLE);
        expanded = false;
        // The click is ignored while an animation is running, because toggle() disables the icon
        // until the animation ends.
        binding.headerIcon.setOnClickListener(v -> {
            if (binding.headerIcon.isEnabled()) {
                toggle();
            }
        });
    }

    /**
     * Direction is taken from expanded before the flip, so expand is true when the panel is
     * currently hidden. The translation runs between hiddenOffset and 0, and the text alpha
     * between 0 and 1. The translation animator's end listener also pins the final Y and switches
     * the icon between the less and more drawables.
     */
    public final void toggle() {
        setButtonEnabled(false);
        boolean expand = !expanded;
        float targetY = expand ? 0 : hiddenOffset;
        AnimatorSet as = new AnimatorSet();
        ObjectAnimator iconAnim = ObjectAnimator.ofFloat(dropDownBinding.dropDownLayout, FrameLayout.TRANSLATION_Y, expand ? hiddenOffset : 0, targetY);
        iconAnim.addListener(new SimpleEndAnimatorListener() {
            @Override
            public void onAnimationFinished(Animator animation) {
                dropDownBinding.dropDownLayout.setTranslationY(targetY);
                binding.headerIcon.setImageResource(
                        expand ?
                                R.drawable.ic_expand_less_white_24dp :
                                R.drawable.ic_expand_more_white_24dp);
            }
        });

        as.playTogether(iconAnim, ObjectAnimator.ofFloat(dropDownBinding.dropDownText, FrameLayout.ALPHA, expand ? 0 : 1, expand ? 1 : 0));
        as.setDuration(500);
        // Collapsing accelerates and expanding decelerates. Only an expansion notifies the
        // analytics listener, and it does so before the animation starts.
        if (expanded) {
            as.setInterpolator(new AccelerateInterpolator());
        } else {
            as.setInterpolator(new DecelerateInterpolator());
            if (listener != null) {
                listener.onHeaderExpanded();
            }
        }

        as.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The text is made visible at the start of an expansion so the fade-in can be
                // seen. It is hidden only after a collapse has faded it out.
                if (!expanded) {
                    dropDownBinding.dropDownText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing the listeners first stops this end callback from running again, and
                // expanded is flipped only once the animation is complete.
                animation.removeAllListeners();
                if (expanded) {
                    dropDownBinding.dropDownText.setVisibility(View.INVISIBLE);
                }
                expanded = !expanded;
                setButtonEnabled(true);
            }
        });
        as.start();
    }

    public void setButtonEnabled(boolean enabled) {
        binding.headerIcon.setEnabled(enabled);
    }
}
