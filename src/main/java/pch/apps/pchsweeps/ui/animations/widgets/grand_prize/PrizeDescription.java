/*
 * Vertical text page holding a title and body with uniform auto-sized text, used as the hero
 * pager's second page. The margin and availableHeight fields start at 0 until setTextBottom()
 * fills them. DescriptionLayoutListener reads them together with the fixed 8dp gap to decide the
 * title's bottom spacing.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.TextViewCompat;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.ViewCalvaRaDescriptionBinding;

public class PrizeDescription extends LinearLayout {
    public final ViewCalvaRaDescriptionBinding binding;
    /**
     * Set by the pager as its height minus the prize button's top minus the gap.
     */
    public int margin;
    public int gap;
    public int availableHeight;


    public PrizeDescription(Context context) {
        super(context, null, 0);
        LayoutInflater.from(getContext()).inflate(R.layout.view_grand_prize_description, this, true);
        binding = ViewCalvaRaDescriptionBinding.bind(this);
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        // The width matches the pager and the height wraps the text, so the measured text heights
        // used by the layout listener reflect the content.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = getResources().getDimensionPixelSize(R.dimen.trivia_description_padding);
        setPadding(pad, pad, pad, pad);
        setOrientation(VERTICAL);
        gap = getResources().getDimensionPixelSize(R.dimen.size_8dp);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.titleText, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.bodyText, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }
}
