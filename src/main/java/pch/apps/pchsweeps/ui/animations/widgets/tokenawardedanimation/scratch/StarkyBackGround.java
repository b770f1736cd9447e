/*
 * Inflates the star background layout into itself and groups its star views into two arrays: nine
 * stars for the first phase and six for the second. The base class reaches them through getStars
 * and getPhaseTwoStars.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.scratch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import pch.apps.pchsweeps.databinding.StarkyBackgroundBinding;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseStarkyBackGround;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseWhiteStar;

public class StarkyBackGround extends BaseStarkyBackGround
{
    public final StarkyBackgroundBinding binding;
    public BaseWhiteStar[] phaseTwoStars;
    public BaseWhiteStar[] stars;

    public StarkyBackGround(final Context context, final AttributeSet set) {
        super(context, set);
        // The binding is inflated first because both init methods read its star fields.
        this.binding = StarkyBackgroundBinding.inflate(LayoutInflater.from(this.getContext()), this);
        this.initStars();
        this.initPhaseTwoStars();
    }

    public final void initPhaseTwoStars() {
        // Order matters to callers that index the array: star1 comes last, after star2 to star6.
        this.phaseTwoStars = new BaseWhiteStar[] { this.binding.star2, this.binding.star3, this.binding.star4, this.binding.star5, this.binding.star6, this.binding.star1 };
    }

    public final void initStars() {
        this.stars = new BaseWhiteStar[] { this.binding.star, this.binding.star7, this.binding.star8, this.binding.star9, this.binding.star10, this.binding.star11, this.binding.star12, this.binding.star13, this.binding.star14 };
    }

    /**
     * Rebuilds the array if the public field was set to null; otherwise returns the same array
     * each time.
     */
    @Override
    public BaseWhiteStar[] getPhaseTwoStars() {
        if (this.phaseTwoStars == null) {
            this.initPhaseTwoStars();
        }
        return this.phaseTwoStars;
    }

    @Override
    public BaseWhiteStar[] getStars() {
        if (this.stars == null) {
            this.initStars();
        }
        return this.stars;
    }
}
