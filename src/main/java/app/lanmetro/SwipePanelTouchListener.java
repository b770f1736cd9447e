/*
 * A View.OnTouchListener whose constructor int selects the behaviour. Codes 1 and 2 consume every
 * event, 3 and 4 consume none, and 0 consumes only move actions. Code 5 and any other value ask
 * the parent not to intercept the gesture, yet still return false so the view's own handling runs.
 */
package app.lanmetro;

import android.view.MotionEvent;
import android.view.View;

import com.draratix.android.sdk.webview.f_2;

import pch.apps.pchsweeps.ui.dashboard.DashboardFragment;
import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round.round_end.swipepanel.SwipePanelView;

public final class SwipePanelTouchListener implements View.OnTouchListener {
    // Selects which of the bundled touch behaviours this instance provides.
    public final int initialValue;

    public SwipePanelTouchListener(int initialValue) {
        this.initialValue = initialValue;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returning true marks the event handled, so the view's own onTouchEvent is skipped; false
        // lets it run.
        switch (this.initialValue) {
            case 1: {
                int initialIndex = DashboardFragment.INITIAL_INDEX;
                return true;
            }
            case 2: {
                int initialIndex = DashboardFragment.INITIAL_INDEX;
                return true;
            }
            case 3: {
                int initialIndex = DashboardFragment.INITIAL_INDEX;
                return false;
            }
            case 0: {
                int j = f_2.j;
                // Only moves are consumed, every other action falls out
                // of the switch and returns false.
                if (event.getAction() != MotionEvent.ACTION_MOVE) break;
                return true;
            }
            case 4: {
                int initialIndex = DashboardFragment.INITIAL_INDEX;
                return false;
            }
            case 5: {
                int defaultPage = SwipePanelView.DEFAULT_PAGE;
                // requestDisallowInterceptTouchEvent(true) stops ancestors such as a scrolling
                // container from taking over the rest of the current gesture.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
            default: {
                int defaultPage = pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.tournament_end.swipepanel.SwipePanelView.DEFAULT_PAGE;
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        }
        return false;
    }
}
