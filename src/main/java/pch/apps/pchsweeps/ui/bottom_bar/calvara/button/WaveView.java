/*
 * Stacks four full-size copies of a wave border image in a frame, all hidden at first, and builds
 * animations that reuse them in turn as expanding, fading rings. setWaveColor recolours one layer
 * of each copy's drawable. createWaveAnimation starts a new ring every 125 ms, and each ring grows
 * to twice its size and fades in and out over 500 ms. Each ring hides and resets itself when it
 * ends.
 */
package pch.apps.pchsweeps.ui.bottom_bar.calvara.button;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.text.StringFormatter;

import java.util.ArrayList;
import java.util.Iterator;

import pch.apps.libraries.ui.common.SimpleStartAnimatorListener;
import pch.apps.libraries.ui.widgets.animations.SimpleAnimatorListener;
import pch.apps.pchsweeps.R;

public class WaveView extends FrameLayout {
    /**
     * Holds the four image views in the order they were added; createWaveAnimation picks from them
     * in rotation.
     */
    public ArrayList<View> waves = new ArrayList();

    public WaveView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // Four views are enough: a ring lasts 500 ms and a new one starts every 125 ms, so rings
        // start at 0, 125, 250 and 375 ms, and the fifth, at 500 ms, reuses the first as that one
        // ends.
        for (int i = 0; i < 4; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.wave_border));
            // Every wave fills this view.
            imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            imageView.setVisibility(View.INVISIBLE);
            addView(imageView);
            this.waves.add(imageView);
        }
        // Turned off so that rings scaled up to twice their size are not clipped to this view's
        // bounds.
        setClipChildren(false);
    }

    public final void setWaveColor(@ColorInt int color) {
        Iterator it = this.waves.iterator();
        while (it.hasNext()) {
            // Assumes each drawable is a LayerDrawable whose layer at index 1 is a
            // GradientDrawable; getId(1) gives that layer's id, and the lookup by that id returns
            // the layer to recolour. Any other drawable type fails the cast.
            Drawable waveDrawable = ((ImageView) ((View) it.next())).getDrawable();
            ((GradientDrawable) ((LayerDrawable) waveDrawable).findDrawableByLayerId(((LayerDrawable) waveDrawable).getId(1))).setColor(color);
        }
    }

    /**
     * delayTimer delays the whole set. If rotationDuration is under 500, the loop never runs and
     * an empty set is returned.
     */
    public final AnimatorSet createWaveAnimation(long rotationDuration, long delayTimer, @Nullable SimpleStartAnimatorListener startAnimatorListener) {
        int i = 0;
        AnimatorSet waveAnimator = StringFormatter.animatorSetWithDelay(delayTimer);
        // Only the first wave gets the start listener
        Animator.AnimatorListener animatorListener = startAnimatorListener;
        long rotationDuration2 = rotationDuration;
        // A new wave starts every 125 ms while at least 500 ms remain
        while (rotationDuration2 >= 500) {
            View wave = this.waves.get(i);
            // time is how far into the sequence this ring starts. For rotationDuration 1000, the
            // loop sees 1000, 875, 750, 625 and 500 remaining, so it makes five rings starting at
            // 0, 125, 250, 375 and 500 ms, using views 0, 1, 2, 3 and 0, and the last ends at 1000
            // ms.
            long time = rotationDuration - rotationDuration2;
            ObjectAnimator alpha = ObjectAnimator.ofFloat(wave, FrameLayout.ALPHA, 0.0f, 1.0f, 0.0f);
            alpha.setStartDelay(time);
            alpha.setDuration(500);
            alpha.setInterpolator(new AccelerateDecelerateInterpolator());
            waveAnimator.playTogether(alpha);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(wave, FrameLayout.SCALE_X, 1.0f, 2.0f);
            scaleX.setStartDelay(time);
            scaleX.setDuration(500);
            scaleX.setInterpolator(new AccelerateDecelerateInterpolator());
            waveAnimator.playTogether(scaleX);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(wave, FrameLayout.SCALE_Y, 1.0f, 2.0f);
            scaleY.setStartDelay(time);
            scaleY.setDuration(500);
            scaleY.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleY.addListener(new SimpleAnimatorListener() {
                @Override
                public final void onAnimationEnd(Animator animator) {
                    wave.setVisibility(View.INVISIBLE);
                    wave.setScaleX(1.0f);
                    wave.setScaleY(1.0f);
                }

                @Override
                public final void onAnimationStart(Animator animator) {
                    wave.setVisibility(View.VISIBLE);
                }
            });
            if (animatorListener != null) {
                scaleY.addListener(animatorListener);
                animatorListener = null;
            }
            waveAnimator.playTogether(scaleY);
            rotationDuration2 -= 125;
            // Wraps the index so that the rings cycle through the four views.
            i = (i + 1) % this.waves.size();
        }
        return waveAnimator;
    }
}
