/*
 * Runs the grand prize reveal. The prize image shrinks from 3.5x into place while the circle
 * curtain's hole follows its size, and the gate container slides in partway through, with two
 * sounds timed to the sequence. Other methods build a 7.5x zoom that widens the hole, snap
 * everything to its finished look, or return a longer gate slide. Started sets are kept in
 * animators so onDestroy can cancel them before it drops the sound player and tears down the
 * fireworks sprite.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize.reveal_animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import app.dispatch2.SwitchRunnable;
import pch.apps.libraries.ui.base.LifeCycleView;
import pch.apps.libraries.ui.widgets.sound.SoundPlayer;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.DaiyPrizeRevealContainerBinding;
import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener;

import timber.log.Timber;

public class RevealCalvaRaAnimation extends ConstraintLayout implements LifeCycleView {

    public SoundPlayer soundPlayer;

    public SwitchRunnable callbackToken;

    /**
     * onDestroy walks this list under its lock, as synchronizedList requires for iteration.
     */
    public List<Animator> animators = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    public final DaiyPrizeRevealContainerBinding binding;

    /**
     * @param context android context.
     * @param attrs xml attributes.
     */
    public RevealCalvaRaAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater inflater = LayoutInflater.from(getContext());

        inflater.inflate(R.layout.daiy_prize_reveal_container, this);
        binding = DaiyPrizeRevealContainerBinding.bind(this);

        // Lets the prize image draw past this layout's bounds while it is scaled up to 7.5x.
        setClipChildren(false);
    }

    /**
     * The hole radius is half of 0.878 of the prize's scaled width. Example: a 200 px image gives
     * 87.8 at scale 1 and 307.3 at the intro's starting scale of 3.5.
     */
    private float getIntroBaseRadiousForCurtain() {
        float radius = binding.prizeImage.getWidth() * 0.878f;
        radius *= binding.prizeImage.getScaleX();
        return radius / 2;
    }

    public final void showFinalState() {
        // Skips all animation and sets end values directly: the hole is sized to the image at its
        // current scale, and every part is opaque.
        binding.circleCurtain.setRadious(getIntroBaseRadiousForCurtain());
        binding.circleCurtain.setAlpha(1);
        binding.prizeImage.setAlpha(1);
        binding.gateContainer.setAlpha(1);
    }

    public final ObjectAnimator createScaleUpAnimation(long delay) {
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 7.5f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 7.5f);
        ObjectAnimator scaleUpAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.prizeImage, scaleX, scaleY);
        scaleUpAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Uses 0.977 where the intro uses 0.878. Example: a 200 px image at the full 7.5x
                // gives a radius of 732.75.
                float radius = binding.prizeImage.getWidth() * 0.977f;
                radius *= binding.prizeImage.getScaleX();
                radius = radius / 2;
                binding.circleCurtain.setRadious(radius);
            }
        });
        scaleUpAnimator.addListener(new SimpleEndAnimatorListener() {
            @Override
            public void onAnimationFinished(Animator animator) {
                binding.prizeImage.setAlpha(0);
            }
        });
        scaleUpAnimator.setStartDelay(delay);
        scaleUpAnimator.setDuration(900);
        return scaleUpAnimator;
    }

    public final void playSoundDelayed(int soundId, long delay) {
        // Does nothing when there is no player or the view is detached and getHandler is null. The
        // player is checked again when the delay ends, because onDestroy may have cleared it by
        // then.
        if (soundPlayer != null) {
            Timber.d("sound plater is different than null!!");
            if (getHandler() != null) {
                Timber.d("getHandler is notn null!!!");
                getHandler().postDelayed(new Runnable() {
                    public void run() {
                        Timber.d("mSoundPlayer.playSound!!!");
                        if(soundPlayer != null) {
                            soundPlayer.playAtVolume(1f, soundId);
                        }
                    }
                }, delay);
            }
        }
    }

    public final void startIntroAnimation() {

        long delay = 0;
        long duration = 900;
        // Derived timings: the gate slide starts at 810 ms (0.9 of 900), fadeDuration is 1260 ms,
        // and the second sound plays at 1197 ms (0.95 of that).
        float slideDuration = 0.9f * duration;
        float fadeDurationScale = 1.4f;
        float fadeDuration = (long) (fadeDurationScale * duration);
        float bounceBackDuration = 0.95f * fadeDuration;

        // Scale runs 3.5x at the start, 1.0 at 765 ms, a 4% overshoot at 837 ms and back to 1.0 at
        // 900 ms.
        Keyframe keyframe1 = Keyframe.ofFloat(0.0f, 3.5f);
        Keyframe keyframe2 = Keyframe.ofFloat(0.85f, 1.0f);
        Keyframe keyframe3 = Keyframe.ofFloat(0.93f, 1.04f);
        Keyframe keyframe4 = Keyframe.ofFloat(1.0f, 1.0f);

        PropertyValuesHolder slideUpScaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X, keyframe1, keyframe2, keyframe3, keyframe4);
        PropertyValuesHolder slideUpScaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, keyframe1, keyframe2, keyframe3, keyframe4);
        PropertyValuesHolder slideUpOpacity = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 1f);

        ObjectAnimator grandAnim = ObjectAnimator.ofPropertyValuesHolder(binding.prizeImage, slideUpScaleX, slideUpScaleY, slideUpOpacity);
        grandAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame reads the prize's current scale, so the hole shrinks with it from
                // 3.5x to 1x.
                binding.circleCurtain.setRadious(getCurtainRadius(RevealCalvaRaAnimation.this));
            }
        });

        grandAnim.setStartDelay(delay);
        grandAnim.pause();
        grandAnim.setDuration(duration);
        // playTogether starts both at once, so the gate slide's own 810 ms start delay creates the
        // offset. Its 1100 ms run ends at 1910 ms.
        AnimatorSet closeGateAnim = binding.gateContainer.createSlideOutAnimation((long) slideDuration, 1100);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(grandAnim, closeGateAnim);

        playSoundDelayed(R.raw.earned_for_you, 0);
        playSoundDelayed(R.raw.grand_prize_open, (long)(bounceBackDuration));

        animators.add(set);
        set.start();
    }

    public Animator getCloseGateAnimation() {
        // Same slide as the intro's, but over 4000 ms with no delay. It is not added to animators,
        // so onDestroy does not cancel it.
        return binding.gateContainer.createSlideOutAnimation(0L, 4000);
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onStop() {

    }

    @Override
    public final void onPause() {

    }

    @Override
    public final void onDestroy() {
        if (getHandler() != null && callbackToken != null) {
            getHandler().removeCallbacksAndMessages(callbackToken);
        }
        if (animators != null) {
            synchronized (animators) {
                for (Animator anim : animators) {
                    // For a set, each child has its animator listeners removed before it is
                    // cancelled, so cancelling does not run their end callbacks.
                    if (anim instanceof AnimatorSet) {
                        List<Animator> childAnims = ((AnimatorSet) anim).getChildAnimations();
                        if (childAnims != null) {
                            for (Animator childAnim : childAnims) {
                                childAnim.removeAllListeners();
                                childAnim.cancel();
                            }
                        }
                    } else if (anim != null) {
                        anim.removeAllListeners();
                        anim.cancel();
                    }
                }
                animators.clear();
            }
        }
        binding.fireworksSprite.onDestroy();
        // After this, startIntroAnimation must not be called, because it adds to this list.
        animators = null;
        soundPlayer = null;
    }

    public void setSoundPlayer(SoundPlayer soundPlayer) {
        this.soundPlayer = soundPlayer;
    }

    public static float getCurtainRadius(RevealCalvaRaAnimation animation) {
        return animation.getIntroBaseRadiousForCurtain();
    }
}
