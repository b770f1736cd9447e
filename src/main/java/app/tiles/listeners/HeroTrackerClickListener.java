/*
 * Reports a hero image selection to the tracker's listener, passing the heroId given at
 * construction.
 */
package app.tiles.listeners;

import android.view.View;

import pch.apps.pchsweeps.ui.tiles_subscreen.HeroTrackerView;

public final class HeroTrackerClickListener implements View.OnClickListener {
    public final String heroId;
    public final HeroTrackerView tracker;

    public HeroTrackerClickListener(HeroTrackerView heroTrackerView, String heroId) {
        this.tracker = heroTrackerView;
        this.heroId = heroId;
    }

    @Override
    public final void onClick(View view) {
        HeroTrackerView heroTrackerView = this.tracker;
        // Only the first click is reported
        if (!heroTrackerView.clicked) {
            // The flag is set before the listener check, so a click made while no listener is
            // attached still uses up the single report.
            heroTrackerView.clicked = true;
            HeroTrackerView.OnHeroTrackerViewListener listener = heroTrackerView.listener;
            if (listener != null) {
                listener.onImageSelected(this.heroId);
            }
        }
    }
}
