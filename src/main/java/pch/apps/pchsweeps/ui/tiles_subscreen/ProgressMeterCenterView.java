/*
 * Tracker center that shows one of three bonus views (locked, unlocked, completed) and tints their
 * segments, texts and icons. animateBonusStatus either builds a flip between two neighboring views
 * for a forward step or jumps straight to the requested state. For a flip, a
 * BonusStatusFlipListener writes the new status into lockedBonusStatus when the flip ends, while
 * setState writes it at once. The returned animator set is not started here, so the caller must
 * start it.
 */
package pch.apps.pchsweeps.ui.tiles_subscreen;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.MissionInfo;
import pch.apps.pchsweeps.ui.common.TrackerCenterView;

public class ProgressMeterCenterView extends TrackerCenterView {
    public ProgressMeterCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void applyColors() {
        // Reuses the color, accent and secondary values held by the base class.
        applyColors(this.color, this.accentColor, this.secondaryColor);
    }

    public static final int defaultIndex = 0;

    /**
     * The locked and unlocked views each get their own copy of the tinted drawable, so both always
     * show the same color.
     */
    public final void applyColors(final int color, final int accentColor, final int secondaryColor) {
        final Drawable selected = ContextCompat.getDrawable(getContext(), R.drawable.progress_meter_segment).mutate();
        // SRC_IN keeps the segment's shape and alpha and replaces its color with the given one.
        selected.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        final Drawable unlockedSelected = ContextCompat.getDrawable(getContext(), R.drawable.progress_meter_segment).mutate();
        unlockedSelected.setColorFilter(color, PorterDuff.Mode.SRC_IN);

        binding.lockedView.setBackground(selected);
        binding.unlockedView.setBackground(unlockedSelected);

        // The completed view keeps its own drawable and is not tinted.
        binding.completedView.setBackgroundResource(R.drawable.progress_meter_completed);

        binding.accentText.setTextColor(accentColor);
        binding.firstDetailText.setTextColor(secondaryColor);
        binding.secondDetailText.setTextColor(secondaryColor);
        binding.thirdDetailText.setTextColor(secondaryColor);

        binding.firstIcon.setColorFilter(accentColor);
        binding.secondIcon.setColorFilter(accentColor);
        binding.thirdIcon.setColorFilter(accentColor);

        binding.accentCaption.setTextColor(accentColor);
        binding.accentIcon.setColorFilter(accentColor);
        binding.accentLabel.setTextColor(accentColor);
    }

    @Nullable
    public final AnimatorSet animateBonusStatus(final MissionInfo.BonusStatus status) {
        AnimatorSet set = null;

        // Only two steps animate: locked to unlocked and unlocked to completed. For example, a
        // current status of locked with a request for completed falls to the else branch, switches
        // views with no animation and returns null.
        if (status == MissionInfo.BonusStatus.BONUS_UNLOCKED && lockedBonusStatus == MissionInfo.BonusStatus.BONUS_LOCKED) {
            // The view that takes no part in the flip is hidden first, so only the two flipping
            // views can show.
            binding.completedView.setVisibility(GONE);
            set = createFlipAnimator(binding.lockedView, binding.unlockedView);
        } else if (status == MissionInfo.BonusStatus.BONUS_COMPLETED && lockedBonusStatus == MissionInfo.BonusStatus.BONUS_UNLOCKED) {
            binding.lockedView.setVisibility(GONE);
            set = createFlipAnimator(binding.unlockedView, binding.completedView);
        } else {
            setState(status);
        }

        if (set != null) {
            set.addListener(new BonusStatusFlipListener(this, status));
        }

        return set;
    }

    @Override
    public void setState(MissionInfo.BonusStatus bonusStatus) {
        // bonusStatus must not be null, since switching on a null enum throws
        // NullPointerException; each case leaves exactly one of the three views visible.
        switch (bonusStatus) {
            case BONUS_LOCKED:
                binding.unlockedView.setVisibility(GONE);
                binding.completedView.setVisibility(GONE);
                binding.lockedView.setVisibility(VISIBLE);

                break;
            case BONUS_COMPLETED:
                binding.lockedView.setVisibility(GONE);
                binding.unlockedView.setVisibility(GONE);
                binding.completedView.setVisibility(VISIBLE);

                break;
            case BONUS_UNLOCKED:
                binding.completedView.setVisibility(GONE);
                binding.lockedView.setVisibility(GONE);
                binding.unlockedView.setVisibility(VISIBLE);

                break;
        }

        lockedBonusStatus = bonusStatus;
    }
}
