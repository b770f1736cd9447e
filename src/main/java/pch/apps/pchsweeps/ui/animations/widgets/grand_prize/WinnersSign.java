/*
 * Shadow-box card showing one winner, used by WinnersInfoBox for both the congratulations and
 * yesterday screens. During super(...), inflateContent binds the sign layout's button, image,
 * prize text, date, name and type label. The constructor then sets the footer from the winnerLabel
 * XML attribute, or a default string, and attaches a CalvaRaClickListener with code 4. bindWinner
 * fills the card from the given strings, and setPendingWinnerState replaces the footer text.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize;

import android.content.Context;
import android.content.res.TypedArray;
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

import com.squareup.picasso.Picasso;

import java.util.Locale;

import pch.apps.libraries.ui.common.TypefacedTextView;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.ViewCalvaRaWinnersSignBinding;

public class WinnersSign extends ShadowBox {
    /**
     * This field is set inside super(...) by inflateContent. It must keep no initializer, or that
     * assignment would be overwritten.
     */
    public ViewCalvaRaWinnersSignBinding signBinding;
    @Nullable public CalvaRaPastWinnersListener listener;

    public WinnersSign(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, R.styleable.WinnersSign, 0, 0
        );

        String sign;

        // The finally block recycles the TypedArray even if reading it fails, returning it to the
        // framework's pool.
        try {
            sign = typedArray.getString(R.styleable.WinnersSign_winnerLabel);
        } finally {
            typedArray.recycle();
        }

        // The value is null when the layout does not set winnerLabel, and then the default footer
        // string is used.
        if (sign == null) {
            sign = getContext().getString(R.string.grand_prize_winners_sign_footer);
        }

        signBinding.signFooter.setText(sign);
        signBinding.actionButton.setOnClickListener(new CalvaRaClickListener(this, 4));
    }

    @Override
    public final void inflateContent(ConstraintLayout parent, Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_grand_prize_winners_sign, parent);

        // Each lookup sets missingId first, so the exception names the first view absent from the
        // inflated layout. For example, a layout lacking winnerName but holding every view before
        // it reports winnerName. divider, text_container and winnersSignContainer are checked but
        // not bound.
        int missingId = R.id.divider;
        if ((Guideline) ViewBindings.findChildViewById(parent, R.id.divider) != null) {
            missingId = R.id.moreWinners;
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
                            missingId = R.id.winnerDate;
                            // Ids and binding names differ: winnerDate becomes signMessage,
                            // winnerName becomes signSubtitle, and winnerTypeLabel becomes
                            // signFooter.
                            TypefacedTextView signMessage = (TypefacedTextView) ViewBindings.findChildViewById(parent,
                                    R.id.winnerDate);
                            if (signMessage != null) {
                                missingId = R.id.winnerName;
                                TextView signSubtitle = (TextView) ViewBindings.findChildViewById(parent, R.id.winnerName);
                                if (signSubtitle != null) {
                                    missingId = R.id.winnerTypeLabel;
                                    TextView signFooter = (TextView) ViewBindings.findChildViewById(parent, R.id.winnerTypeLabel);
                                    if (signFooter != null) {
                                        missingId = R.id.winnersSignContainer;
                                        if ((LinearLayout) ViewBindings.findChildViewById(parent, R.id.winnersSignContainer) != null) {
                                            signBinding = new ViewCalvaRaWinnersSignBinding(parent, actionButton,
                                                    signIcon, signTitle, signMessage, signSubtitle, signFooter);
                                            return;
                                        }
                                    }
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
        // This is the same corner color as WinnersProcessing, so both card kinds share one marker
        // tint.
        return R.color.grand_prize_winners_corner;
    }

    public final void bindWinner(
            @NonNull String winnerImageUrl, @NonNull String winnerCityState,
            @NonNull String congratsText, @NonNull String winningPrize
    ) {
        // Picasso loads the image asynchronously and sets it on signIcon when ready. The three
        // texts are set at once, so they can appear before the image.
        Picasso.get()
                .load(winnerImageUrl)
                .into(signBinding.signIcon);
        signBinding.signTitle.setText(winningPrize);
        signBinding.signMessage.setText(congratsText);
        signBinding.signSubtitle.setText(winnerCityState);
    }

    /**
     * Replaces the footer set in the constructor. The text is upper-cased with the device's
     * default locale, so casing rules follow the user's language.
     */
    public void setPendingWinnerState(@NonNull String pendingText) {
        signBinding.signFooter.setText(pendingText.toUpperCase(Locale.getDefault()));
    }
}
