/*
 * Stacks one inflated child view per FlipperItem in a FrameLayout, with only the first child
 * visible, and builds animations that flip from each child to the next around the X axis. setItems
 * must run before createFlipAnimation, because each flip pairs child i with child i+1 by index.
 * Each single flip rotates the outgoing child away while its background animates toward white, and
 * rotates the incoming child in. FlipStartListener shows the incoming child and sets the pivots,
 * and FlipEndListener hides and resets the outgoing one.
 */
package pch.apps.pchsweeps.ui.bottom_bar.calvara;

import app.text.StringFormatter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ironsource.sdk.mediation.R;

import java.util.ArrayList;
import java.util.List;

import pch.apps.libraries.ui.widgets.animations.ArgbEvaluator;
import pch.apps.pchsweeps.animation.BackgroundColorProperty;

public class FlipperView extends FrameLayout {

    public final ArrayList<FlipperItem> items;
    public int textSize;
    @ColorInt
    public int textColor;
    @ColorInt
    public int backgroundColor;

    public FlipperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.items = new ArrayList<>();

        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, pch.apps.pchsweeps.R.styleable.FlipperView, 0, 0);
            try {
                // Text size and color are read only when attrs is present; with a null attrs both
                // stay 0.
                this.textSize = ta.getDimensionPixelSize(pch.apps.pchsweeps.R.styleable.FlipperView_android_textSize, getResources().getDimensionPixelSize(R.dimen.flipper_text_size));
                this.textColor = ta.getColor(pch.apps.pchsweeps.R.styleable.FlipperView_android_textColor, ContextCompat.getColor(getContext(), R.color.white));
            } finally {
                ta.recycle();
            }
        }

        this.backgroundColor = ContextCompat.getColor(getContext(), R.color.grand_prize_flipper_bg);

        if (isInEditMode()) {
            ArrayList<FlipperItem> previewItems = new ArrayList<>();
            previewItems.add(new FlipperPreviewItem(this));

            setItems(previewItems);
        }
    }

    public void setColor(@ColorInt int color) {
        this.backgroundColor = color;
        // Recolors the children already added; children created by later setItems calls pick up
        // the stored color.
        for (int itemIndex = 0; itemIndex < getChildCount(); itemIndex++) {
            getChildAt(itemIndex).setBackgroundColor(this.backgroundColor);
        }
    }

    public void setItems(List<FlipperItem> flipperItems) {
        this.removeAllViews();
        this.items.clear();
        this.items.addAll(flipperItems);
        // True for the first item only, so the first child stays visible and every later child
        // starts INVISIBLE until it is flipped in.
        boolean selectedViewFlag = true;
        for (FlipperItem item : this.items) {
            View flipItem = View.inflate(getContext(), R.layout.bottom_bar_grand_prize_flipper_item, null);
            flipItem.setBackgroundColor(this.backgroundColor);

            TextView title = flipItem.findViewById(com.appsflyer.R.id.text);
            title.setText(item.getMessage());
            title.setTextColor(this.textColor);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);

            // Without an icon, the icon view keeps whatever the item layout defines.
            if (item.getIcon() != null) {
                ImageView iconImage = flipItem.findViewById(com.appsflyer.R.id.icon);
                iconImage.setImageDrawable(item.getIcon());
            }

            if (!selectedViewFlag) {
                flipItem.setVisibility(View.INVISIBLE);
            }
            this.addView(flipItem);
            selectedViewFlag = false;
        }
    }

    @Nullable
    public AnimatorSet createFlipAnimation(long flipDuration, long startDelay, boolean highlightMessage) {
        // A flip needs at least two children, so callers must handle a null return for zero or one
        // item.
        if (this.items.size() <= 1) {
            return null;
        }

        AnimatorSet flipAnimations = StringFormatter.animatorSetWithDelay(startDelay);
        int flipViewsCount = this.items.size() - 1;
        // The total duration is split evenly per item. For example, flipDuration 3000 with 3 items
        // gives flipViewsCount 2 and 1000 per slot.
        long singleFlipDuration = flipDuration / (flipViewsCount + 1);

        for (int viewIndex = 0; viewIndex < flipViewsCount; viewIndex++) {
            View animationStartView = getChildAt(viewIndex);
            View animationEndView = getChildAt(viewIndex + 1);

            int backgroundWhileFlipping;
            if (highlightMessage) {
                backgroundWhileFlipping = ContextCompat.getColor(getContext(), R.color.grand_prize_bar_full);
            } else {
                backgroundWhileFlipping = backgroundColor;
            }

            // Each flip lasts 400 ms and is given the offset singleFlipDuration*(viewIndex+1)-200.
            // In the example above, the flips 0→1 and 1→2 get offsets 800 and 1800.
            flipAnimations.playTogether(createSingleFlipAnimation(
                    animationStartView,
                    animationEndView,
                    400,
                    backgroundWhileFlipping,
                    ContextCompat.getColor(getContext(), R.color.white),
                    singleFlipDuration * (viewIndex + 1) - 200));
        }

        return flipAnimations;
    }

    private Animator createSingleFlipAnimation(View animationStartView, View animationEndView, long singleFlipTime, @ColorInt int beforeRestoreColor, @ColorInt int afterRestoreColor, long startDelay) {
        final float START_ANIMATION_DURATION_SCALE = 0.75F;
        // This is 75% of the flip time: with 400 ms, the outgoing face reaches 90 degrees after
        // 300 ms, before the incoming face finishes at 400.
        long startViewFlipTime = (long) (singleFlipTime * START_ANIMATION_DURATION_SCALE);
        AnimatorSet flipAnimation = StringFormatter.animatorSetWithDelay(startDelay);
        Animator startViewFlip = ObjectAnimator.ofFloat(animationStartView, View.ROTATION_X, 0, 90);
        startViewFlip.setDuration(startViewFlipTime);
        flipAnimation.playTogether(startViewFlip);

        // The property object is a shared static, created on first use and reused by every later
        // flip.
        if (BackgroundColorProperty.INSTANCE == null) {
            BackgroundColorProperty.INSTANCE = new BackgroundColorProperty();
        }
        Animator startViewColor = ObjectAnimator.ofObject(animationStartView, BackgroundColorProperty.INSTANCE, new ArgbEvaluator(),
                beforeRestoreColor, afterRestoreColor);
        startViewColor.setDuration(startViewFlipTime);
        flipAnimation.playTogether(startViewColor);

        // Starting at -90 keeps the incoming face edge-on until its rotation brings it flat at 0.
        Animator endViewFlip = ObjectAnimator.ofFloat(animationEndView, View.ROTATION_X, -90, 0);
        endViewFlip.setDuration(singleFlipTime);
        endViewFlip.addListener(new FlipStartListener(this, animationEndView, animationStartView));
        flipAnimation.playTogether(endViewFlip);
        // Both listeners are attached to the incoming face's animator, so the outgoing face is
        // reset only after the full flip time, not after its shorter 75% turn.
        endViewFlip.addListener(new FlipEndListener(animationStartView, beforeRestoreColor));
        return flipAnimation;
    }
}
