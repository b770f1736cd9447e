/*
 * Holds a CalvaRaBarView so that one object can be passed wherever a TicketView entries animator
 * listener or a ButtonView glowing animation listener is needed for that bar.
 */
package app.calvara.ui;

import pch.apps.pchsweeps.ui.bottom_bar.calvara.CalvaRaBarView;
import pch.apps.pchsweeps.ui.bottom_bar.calvara.button.ButtonView;
import pch.apps.pchsweeps.ui.common.ticket.TicketView;

public final class CalvaRaAnimListener implements TicketView.EntriesAnimatorListener, ButtonView.GlowingAnimListener {
    public final CalvaRaBarView bar;

    public CalvaRaAnimListener(CalvaRaBarView calvaRaBarView) {
        this.bar = calvaRaBarView;
    }
}
