package pch.apps.pchsweeps.ui.animations.widgets.grand_prize;

/**
 * The target's type depends on actionId: 0 needs a SpinListener, 1 a Header, and any other value a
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
                ((CalvaRaAnimation.SpinListener) target).animation.callback.onSpinningStarted();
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
