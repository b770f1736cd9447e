/*
 * Decides, once, whether the description's title gets extra bottom spacing, after the body text
 * has been laid out. Registered as a global layout listener, it waits for the first pass in which
 * the body has lines, unregisters itself, and compares the measured text height with the space
 * left inside the description's margins.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

class DescriptionLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PrizeDescription prizeDescription;

    public DescriptionLayoutListener(PrizeDescription prizeDescription) {
        this.prizeDescription = prizeDescription;
    }

    @Override
    public void onGlobalLayout() {
        // wait until the body text has been laid out
        if (prizeDescription.binding.bodyText.getLineCount() == 0) {
            return;
        }
        // Removing the listener here makes the adjustment one-shot, and the layout request from
        // setLayoutParams below does not run it again.
        prizeDescription.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int titleHeight = prizeDescription.binding.titleText.getHeight();
        int bodyHeight = prizeDescription.binding.bodyText.getHeight();
        int totalHeight = titleHeight + bodyHeight + prizeDescription.gap;
        int actualHeight = prizeDescription.availableHeight - prizeDescription.margin * 2;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) prizeDescription.binding.titleText.getLayoutParams();
        // The title's bottom margin is set to the full margin when the content does not fit, and
        // to zero otherwise. For example, availableHeight 600 and margin 100 give 400, and title
        // 50 + body 340 + gap 16 = 406 exceeds it, so bottomMargin becomes 100.
        if (actualHeight < totalHeight) {
            lp.bottomMargin = prizeDescription.margin;
        } else {
            lp.bottomMargin = 0;
        }
        prizeDescription.binding.titleText.setLayoutParams(lp);
    }
}
