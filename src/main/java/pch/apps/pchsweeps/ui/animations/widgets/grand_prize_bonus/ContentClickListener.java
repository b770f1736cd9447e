/*
 * Routes a click on a bonus content button to the content's current listener: index 0 calls
 * onClaimClicked and any other index calls onDeclineClicked. The listener is read at click time,
 * and a null listener makes the click do nothing.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize_bonus;

import android.view.View;

public final class ContentClickListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View v) {
        CalvaRaBonusAnimation.ViewListener listener;

        switch(index) {
            case 0:
                listener = content.listener;
                if (listener != null) {
                    listener.onClaimClicked();
                }

                return;
            default:
                listener = content.listener;
                if (listener != null) {
                    listener.onDeclineClicked();
                }

                return;
        }
    }

    public final int index;
    public final CalvaRaBonusContent content;

    public ContentClickListener(CalvaRaBonusContent content, int index) {
        super();
        this.index = index;
        this.content = content;
    }
}
