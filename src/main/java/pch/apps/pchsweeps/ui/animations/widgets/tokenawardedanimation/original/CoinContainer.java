/*
 * Frame layout that inflates the coin container layout and holds its view binding, plus a
 * rounded-corners transformation sized from a dimension resource. Clearing its animation also
 * clears the animations of its two coin groups. The static createBounceAnimator builds the entry
 * animation for one coin group.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.original;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.ViewTokenAwardCoinContainerBinding;
import pch.apps.pchsweeps.ui.common.RoundedCornersTransformation;

public class CoinContainer extends FrameLayout {

    public RoundedCornersTransformation cornerTransformation;

    public final ViewTokenAwardCoinContainerBinding binding;

    public CoinContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflated without attaching and then added by hand, so the root view is at hand for
        // binding.
        final View view = LayoutInflater.from(getContext())
                .inflate(R.layout.view_token_award_coin_container, this, false);
        addView(view);

        binding = ViewTokenAwardCoinContainerBinding.bind(view);


        cornerTransformation = new RoundedCornersTransformation(getResources().getDimensionPixelSize(R.dimen.rounded_corner_xl));

    }

    @Override
    public final void clearAnimation() {
        super.clearAnimation();
        binding.firstCoinGroup.clearAnimation();
        binding.secondCoinGroup.clearAnimation();
    }


    @NonNull
    public static ObjectAnimator createBounceAnimator(final long duration, final long delayMillis, Point roundedLaunchEndPosition, final CoinGroup view) {
        // slides the view up into its original position with a bounce while fading it in
        ObjectAnimator bounceOut = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, (int) (roundedLaunchEndPosition.y * 0.09), 0),
                PropertyValuesHolder.ofFloat(View.ALPHA, 0, 1));
        bounceOut.setDuration(duration);
        bounceOut.setStartDelay(delayMillis);
        bounceOut.setInterpolator(new BounceInterpolator());
        return bounceOut;
    }

}
