/*
 * Holds a prize image and a gate image and builds three unstarted AnimatorSets that move the two
 * in opposite directions. The first is a keyframed vertical slide with a small bounce, the second
 * a horizontal split that ends by hiding the container, and the third a 90-degree turn about
 * opposite edges. Each factory reads view sizes when it is called, so it must run after layout.
 * setAlpha is overridden so the container and both images fade together.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize.reveal_animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.CalvaRaGateContainerBinding;
import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener;

public class GateContainer extends ConstraintLayout {

    public final CalvaRaGateContainerBinding binding;

    public GateContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.grand_prize_gate_container, this);
        binding = CalvaRaGateContainerBinding.bind(this);
    }

    public final AnimatorSet createSlideOutAnimation(long delay, long duration) {
        // Keyframe fractions are shares of the set's duration. Example: with the 1100 ms used by
        // the intro, the prize lands at 935 ms, holds until 962.5 ms and peaks its bounce at 1023
        // ms.
        Keyframe slideUp1 = Keyframe.ofFloat(0.0f, -1.3f * binding.prizeImage.getHeight());
        // The prize starts 1.3 heights above, lands at 0.85, overshoots by 0.05 of its height at
        // 0.93 and settles at 1.0.
        Keyframe slideUp2 = Keyframe.ofFloat(0.85f, 0.0f);
        Keyframe slideUp3 = Keyframe.ofFloat(0.875f, 0.0f);
        Keyframe slideUp4 = Keyframe.ofFloat(0.93f, -0.05f * binding.prizeImage.getHeight());
        Keyframe fullSlideUp5 = Keyframe.ofFloat(1.0f, 0.0f);

        ObjectAnimator grandAnim = ObjectAnimator.ofPropertyValuesHolder(binding.prizeImage,
                PropertyValuesHolder.ofKeyframe(View.TRANSLATION_Y,
                        slideUp1,
                        slideUp2,
                        slideUp3,
                        slideUp4,
                        fullSlideUp5
                ),
                PropertyValuesHolder.ofFloat(View.ALPHA, 1, 1));

        // The gate mirrors the prize from below. It starts 1.3 of its own height down and bounces
        // 0.05 of its height downward, reaching rest at the same fractions.
        Keyframe slideDown1 = Keyframe.ofFloat(0.0f, 1.3f * binding.gateImage.getHeight());
        Keyframe slideDown2 = Keyframe.ofFloat(0.85f, 0.0f);
        Keyframe slideDown3 = Keyframe.ofFloat(0.875f, 0.0f);
        Keyframe slideDown4 = Keyframe.ofFloat(0.93f, 0.05f * binding.gateImage.getHeight());
        Keyframe fullSlideDown5 = Keyframe.ofFloat(1.0f, 0.0f);

        ObjectAnimator closeGateAnim = ObjectAnimator.ofPropertyValuesHolder(binding.gateImage,
                PropertyValuesHolder.ofKeyframe(View.TRANSLATION_Y,
                        slideDown1,
                        slideDown2,
                        slideDown3,
                        slideDown4,
                        fullSlideDown5
                ),
                PropertyValuesHolder.ofFloat(View.ALPHA, 1, 1));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(grandAnim, closeGateAnim);
        animatorSet.setStartDelay(delay);
        // A duration set on the AnimatorSet overrides each child's duration, so both slides last
        // exactly the given length.
        animatorSet.setDuration(duration);
        return animatorSet;
    }

    public final AnimatorSet createSplitAnimation(long delay) {
        // Starting from no offset, each image moves 1.3 of its own width, the prize to the left
        // and the gate to the right, over 700 ms.
        ObjectAnimator grandAnim = ObjectAnimator.ofPropertyValuesHolder(binding.prizeImage,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X,
                        0, -1.3f * binding.prizeImage.getWidth()));

        ObjectAnimator closeGateAnim = ObjectAnimator.ofPropertyValuesHolder(binding.gateImage,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X,
                        0, 1.3f * binding.gateImage.getWidth()));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(grandAnim, closeGateAnim);
        animatorSet.addListener(new SimpleEndAnimatorListener() {
            @Override
            public void onAnimationFinished(Animator animator) {
                // The overridden setAlpha hides the container and both images here. They stay
                // hidden until setAlpha is called again with a visible value.
                setAlpha(0);
            }
        });
        animatorSet.setStartDelay(delay);
        animatorSet.setDuration(700);
        return animatorSet;
    }

    public final AnimatorSet createOpenGateAnimation() {
        long delay = 0;

        // The prize turns about its bottom center and the gate about its top center. Both rotate
        // -90 degrees, counterclockwise, over 800 ms.
        binding.prizeImage.setPivotX(binding.prizeImage.getWidth() / 2);
        binding.prizeImage.setPivotY(binding.prizeImage.getHeight());

        binding.gateImage.setPivotX(binding.gateImage.getWidth() / 2);
        binding.gateImage.setPivotY(0f);

        ObjectAnimator grandAnim = ObjectAnimator.ofFloat(binding.prizeImage, View.ROTATION,
                0, -90);

        ObjectAnimator closeGateAnim = ObjectAnimator.ofFloat(binding.gateImage, View.ROTATION,
                0, -90);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setStartDelay(delay);
        animatorSet.setDuration(800);
        animatorSet.playTogether(grandAnim, closeGateAnim);
        return animatorSet;
    }

    @Override
    public void setAlpha(float alpha) {
        super.setAlpha(alpha);
        // Children take the container's alpha, so any alpha they held before is overwritten.
        binding.prizeImage.setAlpha(alpha);
        binding.gateImage.setAlpha(alpha);
    }

}
