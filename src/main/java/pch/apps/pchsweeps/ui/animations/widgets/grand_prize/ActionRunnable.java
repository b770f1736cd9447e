package pch.apps.pchsweeps.ui.animations.widgets.grand_prize;

/**
 * The target's type depends on actionId: 0 needs a CalvaRaAnimation (once the pop-up has flipped
 * in, it asks its presenter to play the prize animation), 1 a Header, and any other value a
 * CalvaRaContent.
 */
public final class ActionRunnable implements Runnable {
    public final int actionId;
    public final Object target;

    public ActionRunnable(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (actionId) {
            case 0:
                ((CalvaRaAnimation) target).presenter.onPrizeInfoRequest();
                return;
            case 1:
                ((Header) target).toggle();
                return;
            // Any other value, such as 2 or -1, casts target to CalvaRaContent; a wrong target
            // type fails with a ClassCastException.
            default:
                ((CalvaRaContent) target).getBinding().textView.setSelected(true);
                return;
        }
    }
}
