/*
 * Inflates a fixed layout into itself and checks that it holds the gate container and the prize
 * image, then makes both fully opaque. If either child is absent, construction throws a
 * NullPointerException naming the missing view's resource.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize.reveal_animation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchsweeps.R;

public class FakeCurtain extends ConstraintLayout {

    /**
     *
     * @param context android context.
     * @param attrs xml attributes.
     */
    public FakeCurtain(Context context, AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater inflater = LayoutInflater.from(getContext());

        inflater.inflate(R.layout.daiy_prize_fake_curtain, this);

        // missingId follows whichever lookup is pending, so the exception reports the first child
        // that was not found.
        int missingId = R.id.gate_container;
        GateContainer gateContainer = ViewBindings.findChildViewById(this, R.id.gate_container);
        if (gateContainer != null) {
            missingId = R.id.prize_image;
            ImageView prizeImage = ViewBindings.findChildViewById(this, R.id.prize_image);
            if (prizeImage != null) {
                prizeImage.setAlpha(1);
                gateContainer.setAlpha(1);
                return;
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
