/*
 * Inflates a layout of star views into this container and groups them into two fixed arrays. The
 * base class reads those arrays to animate stars. Nine stars form the first group and six form the
 * phase-two group.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.ballonburst;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import pch.apps.pchsweeps.databinding.StarkyBackgroundBinding;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseStarkyBackGround;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseWhiteStar;

public class StarkyBackGround extends BaseStarkyBackGround {
    public final StarkyBackgroundBinding binding;
    public BaseWhiteStar[] stars;
    public BaseWhiteStar[] phaseTwoStars;

    public StarkyBackGround(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the parent attaches the inflated stars to this layout. It has to run
        // before initStars and initPhaseTwoStars, which read the binding's fields.
        binding = StarkyBackgroundBinding.inflate(LayoutInflater.from(context), this);
        initStars();
        initPhaseTwoStars();
    }

    public final void initPhaseTwoStars() {
        phaseTwoStars = new BaseWhiteStar[6];
        phaseTwoStars[0] = binding.star2;
        phaseTwoStars[1] = binding.star3;
        phaseTwoStars[2] = binding.star4;
        phaseTwoStars[3] = binding.star5;
        phaseTwoStars[4] = binding.star6;
        // star1 comes last, so phase-two index 5 animates star1, and indexes 0 to 4 animate star2
        // to star6.
        phaseTwoStars[5] = binding.star1;
    }

    public final void initStars() {
        stars = new BaseWhiteStar[9];
        stars[0] = (binding.star);
        stars[1] = (binding.star7);
        stars[2] = (binding.star8);
        stars[3] = (binding.star9);
        stars[4] = (binding.star10);
        stars[5] = (binding.star11);
        stars[6] = (binding.star12);
        stars[7] = (binding.star13);
        stars[8] = (binding.star14);

    }


    @Override
    public BaseWhiteStar[] getPhaseTwoStars() {
        // The constructor already fills the array. It is rebuilt here only if the public field was
        // set to null.
        if (phaseTwoStars == null) {
            initPhaseTwoStars();
        }
        return phaseTwoStars;
    }

    @Override
    public BaseWhiteStar[] getStars() {
        if (stars == null) {
            initStars();
        }
        return stars;
    }
}
