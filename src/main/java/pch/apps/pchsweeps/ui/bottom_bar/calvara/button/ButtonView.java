/*
 * Builds a bottom-bar button by inflating its layout into this constraint layout, checking that
 * every required child exists and keeping the found image and text views in one binding. It also
 * creates animators that callers must start themselves. One animator turns either the box or the
 * lock image around a point below it. A static pulse set scales, fades and can wobble any given
 * image. That pulse set also starts a star trail and a sound through the listener's bar, and it
 * puts the image back to a hidden, unscaled state when it ends.
 */
package pch.apps.pchsweeps.ui.bottom_bar.calvara.button;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.FloatEvaluator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import app.calvara.ui.CalvaRaAnimListener;
import app.text.StringFormatter;

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;
import pch.apps.libraries.ui.utils.exception.SpriteNotLoadedException;
import pch.apps.libraries.ui.widgets.sound.SoundPlayer;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.BottomBarCalvaRaButtonBinding;
import pch.apps.pchsweeps.mvp.view.GradientTextView;
import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener;
import pch.apps.pchsweeps.ui.bottom_bar.calvara.CalvaRaBarView;

import timber.log.Timber;

public class ButtonView extends ConstraintLayout {
    public static final int INITIAL_STATE = 0;
    /**
     * Set once in the constructor, and only when all nine views stored in it were found; the
     * animators read the box and lock views from it.
     */
    public final BottomBarCalvaRaButtonBinding binding;

    public interface GlowingAnimListener {
    }

    /**
     * Passes a default style attribute of 0 to the full constructor.
     */
    public ButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each lookup first stores its id in i, so that when a lookup returns null, i names the view
     * that is missing.
     */
    public ButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        // With this view as the root, the layout's children are attached directly to it, so the
        // lookups below search this view.
        LayoutInflater.from(getContext()).inflate(R.layout.bottom_bar_grand_prize_button, this);
        int i = R.id.guideline56;
        // The guidelines are only checked for presence; none of them is stored in the binding.
        if (((Guideline) ViewBindings.findChildViewById(this, R.id.guideline56)) != null) {
            i = R.id.guideline57;
            if (((Guideline) ViewBindings.findChildViewById(this, R.id.guideline57)) != null) {
                i = R.id.guideline58;
                if (((Guideline) ViewBindings.findChildViewById(this, R.id.guideline58)) != null) {
                    i = R.id.guideline59;
                    if (((Guideline) ViewBindings.findChildViewById(this, R.id.guideline59)) != null) {
                        i = R.id.guideline60;
                        if (((Guideline) ViewBindings.findChildViewById(this, R.id.guideline60)) != null) {
                            i = R.id.guideline61;
                            if (((Guideline) ViewBindings.findChildViewById(this, R.id.guideline61)) != null) {
                                i = R.id.guideline62;
                                if (((Guideline) ViewBindings.findChildViewById(this, R.id.guideline62)) != null) {
                                    i = R.id.guideline63;
                                    if (((Guideline) ViewBindings.findChildViewById(this, R.id.guideline63)) != null) {
                                        i = R.id.guideline64;
                                        if (((Guideline) ViewBindings.findChildViewById(this, R.id.guideline64)) != null) {
                                            i = R.id.imageView_grand_prize_box;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, R.id.imageView_grand_prize_box);
                                            if (imageView != null) {
                                                i = R.id.imageView_grand_prize_glowing;
                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(this, R.id.imageView_grand_prize_glowing);
                                                if (imageView2 != null) {
                                                    i = R.id.iv_bottom_bar_button_grand_prize_lock;
                                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(this, R.id.iv_bottom_bar_button_grand_prize_lock);
                                                    if (imageView3 != null) {
                                                        i = R.id.iv_bottom_bar_button_grand_prize_pulse;
                                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(this, R.id.iv_bottom_bar_button_grand_prize_pulse);
                                                        if (imageView4 != null) {
                                                            i = R.id.text_bottom_bar_button_grand_prize_bloom_spins;
                                                            GradientTextView gradientTextView = (GradientTextView) ViewBindings.findChildViewById(this, R.id.text_bottom_bar_button_grand_prize_bloom_spins);
                                                            if (gradientTextView != null) {
                                                                i = R.id.text_bottom_bar_button_grand_prize_grand_prize_spins;
                                                                GradientTextView gradientTextView2 = (GradientTextView) ViewBindings.findChildViewById(this, R.id.text_bottom_bar_button_grand_prize_grand_prize_spins);
                                                                if (gradientTextView2 != null) {
                                                                    i = R.id.wave1;
                                                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(this, R.id.wave1);
                                                                    if (imageView5 != null) {
                                                                        i = R.id.wave2;
                                                                        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(this, R.id.wave2);
                                                                        if (imageView6 != null) {
                                                                            // Reached only when every lookup, guidelines
                                                                            // included, found its view.
                                                                            this.binding = new BottomBarCalvaRaButtonBinding(this, imageView,
                                                                                    imageView2, imageView3, imageView4, gradientTextView, gradientTextView2, imageView5, imageView6);
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if every view is present except wave2, i still holds wave2's id and the
        // message gives its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }

    /**
     * Returns an unstarted animator that moves a rotation from fromDegrees to toDegrees over
     * durationMillis; the target view and its pivot are fixed here, when the animator is made, not
     * when it starts.
     */
    public final ValueAnimator createRotationAnimator(float fromDegrees, float toDegrees, long durationMillis) {
        // The FloatEvaluator interpolates the boxed Float values linearly between the two angles.
        ValueAnimator ofObject = ValueAnimator.ofObject(new FloatEvaluator(), Float.valueOf(fromDegrees), Float.valueOf(toDegrees));
        ofObject.setDuration(durationMillis);
        // Rotate the box while it is fully visible, otherwise the lock
        ImageView imageView = (this.binding.imageViewCalvaRaBox.getAlpha() == 1.0f ? this.binding.imageViewCalvaRaBox : this.binding.ivBottomBarButtonCalvaRaLock);
        // The pivot lies 20% of the height below the top edge's height, past the bottom: for a 100
        // px tall image, pivotY is 120, so the image swings on an arc around a point 20 px under
        // it. If the view has not been laid out yet, its height is 0 and so is the pivot.
        imageView.setPivotY((float) imageView.getHeight() * 1.2f);
        ofObject.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                Float f = (Float) valueAnimator.getAnimatedValue();
                // Each frame writes the animated angle straight to the chosen view's rotation.
                imageView.setRotation(f);
            }
        });
        return ofObject;
    }

    /**
     * Every child animator joins one set through playTogether, and their timings are fractions of
     * rotationDuration. For 1000 ms, the scale runs from 0 to 200 ms, the alpha blink from 200 to
     * 1000 ms, and the optional wobble from 400 to 1000 ms, so the whole set ends at
     * rotationDuration.
     */
    public static AnimatorSet createPulseAnimation(long rotationDuration, ImageView view, boolean dropYAxisRotation, CalvaRaAnimListener animListener) {
        AnimatorSet scaleAnimatorSet = StringFormatter.animatorSetWithDelay(0);
        // With rotationDuration 1000, scaleDuration is 200; the same value later delays the alpha
        // blink so that it begins when the growth ends.
        long scaleDuration = (long) (((float) rotationDuration) * 0.2f);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, ViewGroup.SCALE_X, 0.5f, 2.5f);
        scaleXAnimator.setDuration(scaleDuration);
        scaleAnimatorSet.playTogether(scaleXAnimator);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, ViewGroup.SCALE_Y, 0.5f, 2.5f);
        scaleYAnimator.setDuration(scaleDuration);
        scaleAnimatorSet.playTogether(scaleYAnimator);
        // The view is shown at 0.6 alpha only when the scale starts, so it stays hidden before
        // then.
        scaleYAnimator.addListener(new SimpleStartAnimatorListener() {
            @Override
            public final void onAnimationStart(Animator animator) {
                view.setVisibility(View.VISIBLE);
                view.setAlpha(0.6f);
                // With a null listener, the pulse is visual only: no star trail and no sound.
                if (animListener != null) {
                    CalvaRaAnimListener calvaRaAnimListener = animListener;
                    CalvaRaBarView barView = calvaRaAnimListener.bar;
                    // If start throws SpriteNotLoadedException, playSound is skipped, because it
                    // comes after start, and the error is logged under the sprite's name.
                    try {
                        barView.getStarsTrailView().start();
                        SoundPlayer soundPlayer = barView.getSoundPlayer();
                        // The sound plays only when the bar has a player and its sound setting is
                        // on.
                        if (soundPlayer != null && barView.getSoundEnabled()) {
                            soundPlayer.playSound(R.raw.grand_prize_button);
                        }
                    } catch (SpriteNotLoadedException e) {
                        Timber.tag(barView.getStarsTrailView().getSpriteName()).e(e.getMessage());
                    }
                }
            }
        });
        // Alpha blinks 0.6, 0, 0.6, 0.3, 0.6, then ends at 0 at the fractions 0, 0.3, 0.5, 0.7,
        // 0.9 and 1. Over 800 ms, those keyframes fall at 0, 240, 400, 560, 720 and 800 ms.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofKeyframe(ViewGroup.ALPHA, new Keyframe[]{Keyframe.ofFloat(0.0f, 0.6f), Keyframe.ofFloat(0.3f, 0.0f), Keyframe.ofFloat(0.5f, 0.6f), Keyframe.ofFloat(0.7f, 0.3f), Keyframe.ofFloat(0.9f, 0.6f), Keyframe.ofFloat(1.0f, 0.0f)}));
        alphaAnimator.setDuration((long) (((float) rotationDuration) * 0.8f));
        alphaAnimator.setStartDelay(scaleDuration);
        scaleAnimatorSet.playTogether(alphaAnimator);
        if (dropYAxisRotation) {
            // The wobble goes 0, 10, -10 and back to 0 degrees at a constant speed, so it leaves
            // the rotation where it began.
            ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(view, ViewGroup.ROTATION, 0.0f, 10.0f, -10.0f, 0.0f);
            rotationAnimator.setDuration((long) (((float) rotationDuration) * 0.6f));
            rotationAnimator.setStartDelay((long) (((float) rotationDuration) * 0.4f));
            rotationAnimator.setInterpolator(new LinearInterpolator());
            scaleAnimatorSet.playTogether(rotationAnimator);
        }
        // When the whole set ends, the view is hidden and its alpha and scale are reset, so a
        // later pulse starts from the same state. The rotation needs no reset because the wobble
        // ends at 0.
        scaleAnimatorSet.addListener(new SimpleEndAnimatorListener() {
            @Override
            public final void onAnimationFinished(Animator animator) {
                view.setVisibility(View.INVISIBLE);
                view.setAlpha(0.6f);
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
            }
        });
        return scaleAnimatorSet;
    }
}
