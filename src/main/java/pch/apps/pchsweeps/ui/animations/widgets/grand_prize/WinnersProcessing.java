/*
 * Shadow-box card for the processing screen. ShadowBox's constructor calls inflateContent, which
 * inflates the processing layout into the box's container and binds its message text, action
 * button, prize image and prize text. Back in this constructor, the bound button is given a
 * CalvaRaClickListener with code 3. The corner marker uses the shared winners corner color.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.ViewCalvaRaWinnersProcessingBinding;

public class WinnersProcessing extends ShadowBox {
    /**
     * This field is assigned from inside super(...); having no initializer is what keeps that
     * value after the super constructor returns.
     */
    public ViewCalvaRaWinnersProcessingBinding processingBinding;
    @Nullable public CalvaRaPastWinnersListener listener;

    public WinnersProcessing(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        // processingBinding is non-null here because inflateContent either assigned it or threw
        // during super(...).
        processingBinding.actionButton.setOnClickListener(new CalvaRaClickListener(this, 3));
    }

    @Override
    public final void inflateContent(ConstraintLayout parent, Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_grand_prize_winners_processing, parent);

        // Seven views are checked in order, with missingId naming the one being tested, so the
        // exception reports the first absent view. divider, text_container and
        // winnersSignContainer only have to exist and are not bound.
        int missingId = R.id.divider;
        if ((Guideline) ViewBindings.findChildViewById(parent, R.id.divider) != null) {
            missingId = R.id.entriesText;
            TextView messageText = (TextView) ViewBindings.findChildViewById(parent, R.id.entriesText);
            if (messageText != null) {
                missingId = R.id.moreWinners;
                // The button's id is moreWinners; the binding exposes it as actionButton.
                Button actionButton = (Button) ViewBindings.findChildViewById(parent, R.id.moreWinners);
                if (actionButton != null) {
                    missingId = R.id.prize_image;
                    ImageView signIcon = (ImageView) ViewBindings.findChildViewById(parent, R.id.prize_image);
                    if (signIcon != null) {
                        missingId = R.id.prizeText;
                        TextView signTitle = (TextView) ViewBindings.findChildViewById(parent, R.id.prizeText);
                        if (signTitle != null) {
                            missingId = R.id.text_container;
                            if ((LinearLayout) ViewBindings.findChildViewById(parent, R.id.text_container) != null) {
                                missingId = R.id.winnersSignContainer;
                                if ((LinearLayout) ViewBindings.findChildViewById(parent, R.id.winnersSignContainer) != null) {
                                    processingBinding = new ViewCalvaRaWinnersProcessingBinding(parent,
                                            messageText, actionButton, signIcon, signTitle);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = parent.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @ColorRes
    @Override
    public int getCornerColor() {
        // This is a color resource id, never -1, so ShadowBox adds the corner marker for this
        // card.
        return R.color.grand_prize_winners_corner;
    }
}
