/*
 * Keeps a wrapper view's bottom bar in step with broadcasts sent between several bars. Each
 * receiver takes a sequential id from a static counter when it is built. The intent's id extra
 * decides what happens. An id of -1 asks the wrapper's presenter to refresh. Any id other than
 * this receiver's own builds content from the intent's extras and hands it to the wrapper. A
 * receiver ignores broadcasts carrying its own id.
 */
package pch.apps.pchsweeps.ui.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pch.apps.pchsweeps.mvp.view.grand_prize.CalvaRaBottomBarView;

public class CalvaRaBarBroadcastReceiver extends BroadcastReceiver {

    /**
     * Shared by every instance: each constructor copies the current value and then adds one, so
     * receivers get ids 0, 1, 2 and so on.
     */
    public static int nextReceiverId = 0;
    /**
     * Unique ID for this receiver
     */
    public final int receiverId;


    public CalvaRaBarWrapperView wrapperView;

    public CalvaRaBarBroadcastReceiver(CalvaRaBarWrapperView wrapperView){
        this.wrapperView = wrapperView;
        this.receiverId = nextReceiverId;
        nextReceiverId = nextReceiverId+1;
    }


    @Override
    public final void onReceive(Context context, Intent intent){

        // A missing id extra reads as 0, so such an intent is ignored by the receiver whose id is
        // 0 and applied by every other one.
        int fromId = intent.getIntExtra("pch.apps.pchsweeps.ui.common.CalvaRaBarBroadcastReceiver.id", 0);

        if(fromId == -1) {
            // An id of -1 is meant for every receiver: refresh through the presenter.
            if(wrapperView.mPresenter != null)
                wrapperView.getMPresenter().refreshContent();

        } else if (fromId != receiverId) {

            // The extras are read once, when this anonymous object is created, so the content is a
            // fixed snapshot of this intent.
            CalvaRaBottomBarView.Content content =
                    new CalvaRaBottomBarView.Content(){

                        private final int currentEntries = intent.
                                getIntExtra("pch.apps.pchsweeps.ui.common.CalvaRaBarBroadcastReceiver.currentEntries", 0);
                        private final boolean bonusAlert = intent.
                                getBooleanExtra("pch.apps.pchsweeps.ui.common.CalvaRaBarBroadcastReceiver.bonusAlert", false);
                        private final boolean maxEntriesReached = intent.
                                getBooleanExtra("pch.apps.pchsweeps.ui.common.CalvaRaBarBroadcastReceiver.maxEntriesReached", false);

                        @Override
                        public final boolean isVisible() {
                            // Visibility follows the bonusAlert extra and is false when that extra
                            // is absent.
                            return bonusAlert;
                        }

                        @Override
                        public final int getCount() {
                            return currentEntries;
                        }

                        @Override
                        public final boolean isEnabled() {
                            // The enabled flag follows maxEntriesReached, defaulting to false.
                            return maxEntriesReached;
                        }
                    };

            wrapperView.setContent(content);
        }
    }
}
