package pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.SlotMachinePauseScreenTournamentEndLayerBinding;
import pch.apps.pchsweeps.ui.animations.widgets.common.AnchoredRadiationView;
import pch.apps.pchsweeps.ui.animations.widgets.common.Animation;
import pch.apps.pchsweeps.ui.animations.widgets.common.BalloonShowView;
import pch.apps.pchsweeps.ui.animations.widgets.common.StarShower;

/**
 * Tournament end layer with balloons, title, subtitle, image, radiation and star shower.
 */
public class TournamentCompleteLayer extends Animation {

    public final SlotMachinePauseScreenTournamentEndLayerBinding binding;

    public TournamentCompleteLayer(Context context, AttributeSet attrs) {
        super(context, attrs, 0, null);
        View inflate = LayoutInflater.from(getContext()).inflate(2131624314, this, false);
        addView(inflate);
        // i holds the id being looked up so a missing child is named in the exception below.
        int i = 2131427573;
        BalloonShowView balloonsView = (BalloonShowView)ViewBindings.findChildViewById(inflate, R.id.balloons);
        if (balloonsView != null) {
            i = 2131428485;
            TextView titleTextView = (TextView)ViewBindings.findChildViewById(inflate, R.id.title);
            if (titleTextView != null) {
                i = 2131428486;
                TextView subtitleTextView = (TextView)ViewBindings.findChildViewById(inflate, R.id.subtitle);
                if (subtitleTextView != null) {
                    i = 2131428852;
                    ImageView imageView = (ImageView)ViewBindings.findChildViewById(inflate, 2131428852);
                    if (imageView != null) {
                        i = 2131429022;
                        AnchoredRadiationView anchoredRadiationView = (AnchoredRadiationView)ViewBindings.findChildViewById(inflate, 2131429022);
                        if (anchoredRadiationView != null) {
                            i = 2131429270;
                            StarShower starShower = (StarShower)ViewBindings.findChildViewById(inflate, 2131429270);
                            if (starShower != null) {
                                binding = new SlotMachinePauseScreenTournamentEndLayerBinding((RelativeLayout)inflate, balloonsView, titleTextView, subtitleTextView, imageView, anchoredRadiationView, starShower);
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int[] getSoundResourceIds() {
        return new int[] { 2131886167, 2131886177, 2131886150 };
    }

    @Override
    public final void startAnimation() {
    }
}
