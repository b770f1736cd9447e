/*
 * Custom frame layout that inflates the tracker-centre layout into itself and reads a main colour,
 * an accent colour, a secondary colour and a starting bonus status from XML attributes, with white
 * and BONUS_LOCKED as defaults. Subclasses supply applyColors and setState, which the constructor
 * calls last, once every field is set. Because those hooks run inside this constructor, a
 * subclass's own field initializers have not yet run when they execute. createFlipAnimator builds
 * a two-step Y-axis flip of this view that swaps two child layouts at its midpoint.
 */
package pch.apps.pchsweeps.ui.common;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import com.ironsource.sdk.mediation.R;

import pch.apps.pchsweeps.databinding.TrackerCentreBinding;
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.MissionInfo;
import pch.apps.pchsweeps.ui.animations.widgets.common.SimpleEndAnimatorListener;

public abstract class TrackerCenterView extends FrameLayout {

    public final TrackerCentreBinding binding;

    /**
     * Set from the tracker_center_state attribute, and null when no BonusStatus value matches the
     * integer given.
     */
    public MissionInfo.BonusStatus bonusStatus;
    public MissionInfo.BonusStatus lockedBonusStatus;

    @ColorInt
    public int color;
    @ColorInt
    public int accentColor;
    @ColorInt
    public int secondaryColor;

    public TrackerCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The root is inflated without attaching and then added explicitly, so the binding is
        // bound to that root child.
        final View root = LayoutInflater.from(getContext()).inflate(R.layout.tracker_centre, this, false);
        addView(root);
        binding = TrackerCentreBinding.bind(root);

        // No default style attribute or style resource is passed, so values come only from the XML
        // attributes and the theme.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, pch.apps.pchsweeps.R.styleable.TrackerCentre, 0, 0);

        color = typedArray.getColor(pch.apps.pchsweeps.R.styleable.TrackerCentre_tracker_center_color, ContextCompat.getColor(getContext(), R.color.white));

        // With no attribute set, the value of BONUS_LOCKED is used, so the loop below finds that
        // status.
        final int statusValue = typedArray.getInteger(pch.apps.pchsweeps.R.styleable.TrackerCentre_tracker_center_state, MissionInfo.BonusStatus.BONUS_LOCKED.getValue());
        // First status whose value matches the attribute, or null when none does
        MissionInfo.BonusStatus status = null;
        for (MissionInfo.BonusStatus candidate : MissionInfo.BonusStatus.values()) {
            if (candidate.getValue() == statusValue) {
                status = candidate;
                break;
            }
        }
        bonusStatus = status;

        accentColor = typedArray.getColor(pch.apps.pchsweeps.R.styleable.TrackerCentre_tracker_primary_color, ContextCompat.getColor(getContext(), R.color.white));
        secondaryColor = typedArray.getColor(pch.apps.pchsweeps.R.styleable.TrackerCentre_tracker_secondary_color, ContextCompat.getColor(getContext(), R.color.white));

        // The attribute array is recycled only after every read, because it cannot be read once it
        // is recycled.
        typedArray.recycle();

        applyColors();
        setState(bonusStatus);
    }

    @UiThread
    public void setItemsCompleted(final int itemsCompletedCount) {
        binding.itemsCompletedText.setText(String.valueOf(itemsCompletedCount));
    }

    @UiThread
    public void setTotalItems(final int totalItems) {
        binding.totalItemsText.setText(String.valueOf(totalItems));
    }

    /**
     * The first animator turns this view from 0 to -90 degrees in 150 ms, where it is edge-on, and
     * then swaps viewIn in and viewOut out. The second animator starts 150 ms later at 90 degrees
     * and turns back to 0. Both are added with playTogether, so only that start delay orders them.
     * The caller must start the returned set.
     */
    public AnimatorSet createFlipAnimator(LinearLayout viewOut, LinearLayout viewIn) {
        final AnimatorSet flipAnimatorSet = new AnimatorSet();

        final Animator flipAnimatorUp = ObjectAnimator.ofFloat(this, FrameLayout.ROTATION_Y, 0, -90);
        flipAnimatorUp.setDuration(150);

        flipAnimatorUp.addListener(new SimpleEndAnimatorListener() {
            @Override
            public void onAnimationFinished(Animator animation) {
                viewIn.setVisibility(View.VISIBLE);
                viewOut.setVisibility(View.GONE);
            }
        });
        flipAnimatorSet.playTogether(flipAnimatorUp);

        final Animator flipAnimatorDown = ObjectAnimator.ofFloat(this, FrameLayout.ROTATION_Y, 90, 0);
        flipAnimatorDown.setDuration(150);
        flipAnimatorDown.setStartDelay(150);
        flipAnimatorSet.playTogether(flipAnimatorDown);
        return flipAnimatorSet;
    }

    public abstract void applyColors();

    public abstract void setState(MissionInfo.BonusStatus status);

}
