/*
 * Title strip for the winners area: it inflates its layout into itself, binds two divider views
 * and the title text, and starts both dividers invisible. The divider and title listeners in this
 * package then show, hide and swap these views as their animators start and end.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import pch.apps.libraries.ui.common.TypefacedTextView;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.ViewCalvaRaWinnersTitleBinding;

public class WinnersTitle extends FrameLayout {
    public final ViewCalvaRaWinnersTitleBinding binding;
    public long showDelay;
    public long hideDelay;

    public WinnersTitle(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.view_grand_prize_winners_title, this, true);

        // Layout ids differ from binding names: corner becomes firstDivider and cover becomes
        // secondDivider. missingId names the first view not found.
        int missingId = R.id.corner;
        View firstDivider = ViewBindings.findChildViewById(this, R.id.corner);
        if (firstDivider != null) {
            missingId = R.id.cover;
            View secondDivider = ViewBindings.findChildViewById(this, R.id.cover);
            if (secondDivider != null) {
                missingId = R.id.winnersTitle;
                TypefacedTextView titleText = (TypefacedTextView) ViewBindings.findChildViewById(this, R.id.winnersTitle);
                if (titleText != null) {
                    binding = new ViewCalvaRaWinnersTitleBinding(this, firstDivider, secondDivider, titleText);
                    // Both dividers stay hidden until DividersShowListener makes them visible;
                    // INVISIBLE keeps their layout space.
                    binding.firstDivider.setVisibility(View.INVISIBLE);
                    binding.secondDivider.setVisibility(View.INVISIBLE);
                    binding.secondDivider.getWidth();
                    return;
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void setText(String text) {
        binding.titleText.setText(text);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.INVISIBLE.
     */
    public void setTextVisibility(int visibility) {
        binding.titleText.setVisibility(visibility);
    }
}
