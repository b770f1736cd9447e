/*
 * A Kotlin Function0 that calls the rewards drop-down presenter's onMidnightRefresh and returns
 * Unit, so it fits anywhere a Kotlin callback with no arguments is expected.
 */
package dropdown2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import pch.apps.pchsweeps.ui.drop_down.RewardsDropDownFragment;

public final class RewardsDropDownDismissAction implements Function0 {
    public final RewardsDropDownFragment instance;

    public RewardsDropDownDismissAction(RewardsDropDownFragment instance) {
        this.instance = instance;
    }

    public final Object invoke() {
        this.instance.presenter.onMidnightRefresh();
        return Unit.INSTANCE;
    }
}
