/*
 * Bottom bar view contract that takes plain or animated content, a clock remaining time and a
 * setPreBankEntries count. Content carries visibility, enabled state and a count, and AnimContent
 * adds frames, a message and a duration. BottomBarType lists four bar modes.
 */
package pch.apps.pchsweeps.mvp.view.grand_prize;

import java.util.ArrayList;

import pch.apps.pchsweeps.mvp.view.View;

public interface CalvaRaBottomBarView extends View {
    void setContent(Content content);

    void setAnimContent(AnimContent content);

    enum BottomBarType {
        DASHBOARD,
        TOKEN_AWARDED,
        SLOT_MACHINE,
        GRAND_PRIZE_BONUS
    }

    void setClockRemainingTime(long time);

    void setPreBankEntries(int prebankEntries);

    interface Content {
        boolean isVisible();

        boolean isEnabled();

        int getCount();
    }

    interface AnimContent extends Content {
        ArrayList getAnimFrames();

        String getAnimMessage();

        int getAnimDuration();
    }

}
