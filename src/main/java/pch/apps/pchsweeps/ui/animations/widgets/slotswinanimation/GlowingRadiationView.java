/*
 * Adds a second, full-size glow image on top of a radiation view, tints both with a multiply
 * filter and fades the glow in and out during each pulse. The constructor reads three optional XML
 * attributes for the glow drawable, the radiation tint and the glow tint, then builds the glow
 * view and applies the tints. The public fields are read only at those points, so a later change
 * needs applyColorFilters or applyDrawable to show. createDefaultPulseAnimator wraps the parent's
 * pulse and starts a separate glow fade each time that pulse begins.
 */
package pch.apps.pchsweeps.ui.animations.widgets.slotswinanimation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.ironsource.sdk.mediation.R;

import pch.apps.libraries.ui.common.RadiationView;

public class GlowingRadiationView extends RadiationView {

    public ImageView glowImageView;

    // Default glow drawable resource
    public int glowImageRes = R.drawable.glow_radiation;
    /**
     * Both tints default to opaque white, and a multiply with opaque white leaves the drawable's
     * pixels unchanged.
     */
    public int radiationColor = ContextCompat.getColor(getContext(), R.color.white);
    public int glowColor = ContextCompat.getColor(getContext(), R.color.white);

    public GlowingRadiationView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GlowingRadiationView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, 0);

        // Load attributes
        if (attrs != null) {
            final TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs,
                    pch.apps.pchsweeps.R.styleable.GlowingRadiationView, 0, 0);
            // The TypedArray must be recycled after use, and the finally block does that even if a
            // lookup throws.
            try {
                // Each one keeps the field's default when the attribute is absent.
                glowImageRes = a.getResourceId(pch.apps.pchsweeps.R.styleable.GlowingRadiationView_glow_src, glowImageRes);
                radiationColor = a.getColor(pch.apps.pchsweeps.R.styleable.GlowingRadiationView_radiation_tint, radiationColor);
                glowColor = a.getColor(pch.apps.pchsweeps.R.styleable.GlowingRadiationView_glow_tint, glowColor);
            } finally {
                a.recycle();
            }
        }
        // This order is required: applyColorFilters dereferences glowImageView, which exists only
        // after addGlowImageView runs.
        addGlowImageView();
        applyColorFilters();
    }

    /**
     * The glow image fills this view with CENTER_CROP, and addView appends it after the existing
     * children, so it draws above them, including the radiation image.
     */
    public final void addGlowImageView() {
        final FrameLayout.LayoutParams glowImageParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        glowImageView = new ImageView(getContext());
        glowImageView.setImageResource(glowImageRes);
        glowImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        glowImageView.setLayoutParams(glowImageParams);
        // At runtime the glow starts fully transparent and only the pulse fade shows it; in the
        // layout editor preview it stays opaque so the drawable can be seen.
        if (!isInEditMode()) {
            glowImageView.setAlpha(0f);
        }
        addView(glowImageView);
    }

    public final void applyColorFilters() {
        glowImageView.setColorFilter(glowColor, PorterDuff.Mode.MULTIPLY);
        getRadiationImageView().setColorFilter(radiationColor, PorterDuff.Mode.MULTIPLY);
    }

    /**
     * For a duration of 500 ms, startDelay = round(75.0) = 75 and fadeDuration = round(350.0) =
     * 350, so the glow runs from 75 to 425 ms through evenly spaced alpha keyframes 0, 1, 0.95,
     * 0.85, 0.5, 0.25, 0. The fader is a separate animator started from the listener and is not
     * part of the returned one.
     */
    @Override
    public final ObjectAnimator createDefaultPulseAnimator(final long duration) {
        final long startDelay = Math.round(duration * 0.15);
        final long fadeDuration = Math.round(duration * 0.7);
        final ObjectAnimator pulseAnimator = super.createDefaultPulseAnimator(duration);
        pulseAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(final Animator animation) {
                final ObjectAnimator glowImageFader =
                        ObjectAnimator.ofFloat(glowImageView, View.ALPHA, 0f, 1f, 0.95f, 0.85f, 0.5f, 0.25f, 0f);
                glowImageFader.setStartDelay(startDelay);
                glowImageFader.setDuration(fadeDuration);
                glowImageFader.start();
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                // Every listener is dropped once the pulse ends or is cancelled, so restarting
                // this same animator would not launch the glow fade again.
                animation.removeAllListeners();
            }

            @Override
            public void onAnimationCancel(final Animator animation) {
                animation.removeAllListeners();
            }

            @Override
            public void onAnimationRepeat(final Animator animation) {
            }
        });
        return pulseAnimator;
    }

    // Shows glowImageRes in the glow view again, for a glow drawable set after construction.
    public final void applyDrawable() {
        glowImageView.setImageResource(glowImageRes);
    }

}
