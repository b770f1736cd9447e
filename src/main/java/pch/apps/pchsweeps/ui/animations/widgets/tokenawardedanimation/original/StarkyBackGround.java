/*
 * Background of star views inflated through a view binding, grouped into two arrays handed out by
 * the getters: nine stars for the first set and six for the second phase.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.original;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pch.apps.pchsweeps.databinding.StarkyBackgroundBinding;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseStarkyBackGround;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseWhiteStar;

/**
 * Starky cluster background
 */
public class StarkyBackGround extends BaseStarkyBackGround {

    public final StarkyBackgroundBinding binding;

    public BaseWhiteStar[] stars;
    public BaseWhiteStar[] phaseTwoStars;

    public StarkyBackGround(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // The binding is created before the arrays are filled, since both init methods read its
        // star fields.
        binding = StarkyBackgroundBinding.inflate(LayoutInflater.from(getContext()), this);

        initStars();
        initPhaseTwoStars();
    }

    @Override
    public BaseWhiteStar[] getPhaseTwoStars() {

        // The arrays are filled in the constructor and the fields are public, so this rebuilds
        // only if a caller has set the field to null.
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

    public final void initPhaseTwoStars() {
        // Each call builds a new array, with star2 through star6 first and star1 placed last.
        phaseTwoStars = new BaseWhiteStar[6];
        phaseTwoStars[0] = binding.star2;
        phaseTwoStars[1] = binding.star3;
        phaseTwoStars[2] = binding.star4;
        phaseTwoStars[3] = binding.star5;
        phaseTwoStars[4] = binding.star6;
        phaseTwoStars[5] = binding.star1;
    }

    public final void initStars() {
        stars = new BaseWhiteStar[9];
        stars[0] = binding.star;
        stars[1] = binding.star7;
        stars[2] = binding.star8;
        stars[3] = binding.star9;
        stars[4] = binding.star10;
        stars[5] = binding.star11;
        stars[6] = binding.star12;
        stars[7] = binding.star13;
        stars[8] = binding.star14;
    }

}
