/*
 * Builds the tournament-end layer for the pause screen on top of the Animation base class. The
 * constructor inflates a layout, checks in order for balloons, title, subtitle, multiplier seal,
 * radiation and star shower views, and stores them in a binding. The listener classes in this
 * package reveal views through that binding and call playSound as their animations start.
 * getSoundResourceIds lists all three sounds those listeners play. startAnimation does nothing
 * here.
 */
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

public class TournamentCompleteLayer extends Animation {

    /**
     * The balloon, image, radiation and title listeners reach their views through this binding.
     */
    public final SlotMachinePauseScreenTournamentEndLayerBinding binding;

    public TournamentCompleteLayer(Context context, AttributeSet attrs) {
        super(context, attrs, 0, null);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.slot_machine_pause_screen_tournament_end_layer, this, false);
        addView(inflate);
        // Before each lookup, i is updated, and its value is the id named in the exception if that
        // lookup fails.
        int i = R.id.balloons;
        BalloonShowView balloonsView = (BalloonShowView)ViewBindings.findChildViewById(inflate, R.id.balloons);
        if (balloonsView != null) {
            i = R.id.label1;
            TextView titleTextView = (TextView)ViewBindings.findChildViewById(inflate, R.id.title);
            if (titleTextView != null) {
                i = R.id.label2;
                TextView subtitleTextView = (TextView)ViewBindings.findChildViewById(inflate, R.id.subtitle);
                if (subtitleTextView != null) {
                    i = R.id.multiplier_seal;
                    ImageView imageView = (ImageView)ViewBindings.findChildViewById(inflate, R.id.multiplier_seal);
                    if (imageView != null) {
                        i = R.id.radiation;
                        AnchoredRadiationView anchoredRadiationView = (AnchoredRadiationView)ViewBindings.findChildViewById(inflate, R.id.radiation);
                        if (anchoredRadiationView != null) {
                            i = R.id.starShower;
                            StarShower starShower = (StarShower)ViewBindings.findChildViewById(inflate, R.id.starShower);
                            if (starShower != null) {
                                // Requires a RelativeLayout root. Any other root type throws
                                // ClassCastException here.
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
        return new int[] { R.raw.container_pop, R.raw.tournament_complete_radiation, R.raw.tournament_complete_image };
    }

    @Override
    public final void startAnimation() {
    }
}
