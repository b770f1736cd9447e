/*
 * Click listener that steps the swipe panel's ViewPager by one page: forward for id 0 and back for
 * any other id. The clicked view is not used.
 */
package app.slots.swipepanel;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round.round_end.swipepanel.SwipePanelView;

public final class SwipePanelClickListener implements View.OnClickListener {
    public final int id;
    public final SwipePanelView panel;

    public SwipePanelClickListener(SwipePanelView swipePanelView, int id) {
        this.id = id;
        this.panel = swipePanelView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        SwipePanelView swipePanelView = this.panel;
        // Id 0 pages forward, any other id pages back
        switch (i) {
            case 0:
                ViewPager viewPager = swipePanelView.binding.pager;
                // The target is the current index plus one, so from page 2 it asks for page 3.
                // ViewPager clamps a request past the last page to the last page.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                return;
            default:
                ViewPager viewPager2 = swipePanelView.binding.pager;
                // From page 0 this asks for page -1, which ViewPager clamps to 0.
                viewPager2.setCurrentItem(viewPager2.getCurrentItem() - 1);
                return;
        }
    }
}
