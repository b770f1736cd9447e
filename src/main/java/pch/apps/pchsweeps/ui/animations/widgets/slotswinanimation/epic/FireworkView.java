/*
 * Builds one firework: a glow radiation view with a large and a small star burst stacked above it,
 * all filling and centred in this layout. Colours default to the imported R.color.white and the
 * glow drawable to glow_radiation, and XML attributes can override each of them.
 * createFireworkAnimation turns one duration into a glow pulse plus two delayed bursts.
 */
package pch.apps.pchsweeps.ui.animations.widgets.slotswinanimation.epic;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.ironsource.sdk.mediation.R;

import pch.apps.pchsweeps.ui.animations.widgets.slotswinanimation.GlowingRadiationView;
import pch.apps.pchsweeps.ui.common.StarBurstRemixView;

public class FireworkView extends RelativeLayout {

    public GlowingRadiationView radiationView;
    public StarBurstRemixView largeBurst;
    public StarBurstRemixView smallBurst;
    public int primaryColor;
    public int secondaryColor;
    public int tertiaryColor;
    public int glowColor;
    public int radiationResourceId;

    public FireworkView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        primaryColor = ContextCompat.getColor(getContext(), R.color.white);
        secondaryColor = ContextCompat.getColor(getContext(), R.color.white);
        tertiaryColor = ContextCompat.getColor(getContext(), R.color.white);
        glowColor = ContextCompat.getColor(getContext(), R.color.white);
        radiationResourceId = R.drawable.glow_radiation;

        // Without attributes, as in programmatic construction, the defaults above are kept.
        if (attrs != null) {
            TypedArray typedArray = getContext().getTheme().
                    obtainStyledAttributes(attrs, pch.apps.pchsweeps.R.styleable.FireworkView, 0, 0);

            try {
                primaryColor = typedArray.getColor(pch.apps.pchsweeps.R.styleable.FireworkView_primary_color, primaryColor);
                secondaryColor = typedArray.getColor(pch.apps.pchsweeps.R.styleable.FireworkView_secondary_color, secondaryColor);
                tertiaryColor = typedArray.getColor(pch.apps.pchsweeps.R.styleable.FireworkView_tertiary_color, tertiaryColor);
                glowColor = typedArray.getColor(pch.apps.pchsweeps.R.styleable.FireworkView_glow_tint, glowColor);
                radiationResourceId = typedArray.getResourceId(pch.apps.pchsweeps.R.styleable.FireworkView_glow_src, radiationResourceId);
            } finally {
                // Recycled in finally so the TypedArray is returned even if a lookup throws.
                typedArray.recycle();
            }
        }

        // Lets the bursts and glow draw beyond this layout's bounds.
        setClipChildren(false);

        // One params object is shared by all three children, so each fills the layout and is
        // centred.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(CENTER_IN_PARENT);

        smallBurst = new StarBurstRemixView(getContext(), 0.9f, primaryColor);
        largeBurst = new StarBurstRemixView(getContext(), 1.f, secondaryColor);
        // Each apply call follows the fields it is meant to apply: the drawable id before
        // applyDrawable, and both colours before applyColorFilters.
        radiationView = new GlowingRadiationView(getContext(), null, 0);
        radiationView.glowImageRes = radiationResourceId;
        radiationView.applyDrawable();
        radiationView.radiationColor = tertiaryColor;
        radiationView.glowColor = glowColor;
        radiationView.applyColorFilters();

        smallBurst.setLayoutParams(layoutParams);
        smallBurst.setRotation(180);
        largeBurst.setLayoutParams(layoutParams);
        radiationView.setLayoutParams(layoutParams);

        // Add order sets stacking: the radiation is drawn first and the small burst last, on top.
        addView(radiationView);
        addView(largeBurst);
        addView(smallBurst);

        // The layout preview shows a static picture instead of the empty firework.
        if (isInEditMode()) {
            setBackgroundResource(R.drawable.firework_preview);
        }
    }

    public final AnimatorSet createFireworkAnimation(long duration, long startDelay) {
        AnimatorSet animatorSet = new AnimatorSet();

        // Example with duration 1000: the small burst runs 370 ms starting at 370 ms, the large
        // one runs 325 ms starting at 400 ms, and the pulse runs 570 ms from 0, all shifted by
        // startDelay.
        smallBurst.setUpAnimation(Math.round(duration * .37f));
        AnimatorSet smallBurstAnimation = smallBurst.getBurstAnimation();
        smallBurstAnimation.setStartDelay(Math.round(duration * .37f));

        largeBurst.setUpAnimation(Math.round(duration * .325f));
        AnimatorSet largeBurstAnimation = largeBurst.getBurstAnimation();
        largeBurstAnimation.setStartDelay(Math.round(duration * .4f));

        // The pulse and both bursts start together within the set, so only their own delays
        // separate them.
        animatorSet.play(radiationView.createDefaultPulseAnimator(Math.round(duration * .57f))).with(smallBurstAnimation).with(largeBurstAnimation);
        animatorSet.setStartDelay(startDelay);

        return animatorSet;
    }
}
