package com.inmobi.media;

import pch.apps.pchsweeps.mvp.presenter.grand_prize.model.ContainerData;
import pch.apps.pchsweeps.ui.animations.widgets.grand_prize.CalvaRaAnimation;

import timber.log.Timber;

/**
 * The app's runnable kept under this name, chosen by kind. Kind 3 is the grand prize pop-up's
 * reveal (CalvaRaAnimation.scheduleSequence posts it 2000 ms after the intro starts): the content
 * shows the revealed prize's description, and when the result is to be shown the congratulations
 * controls come up with it.
 */
public final class b0_2 implements Runnable {
    public final Object target;
    public final Object extra;
    public final boolean flag;
    public final int kind;

    public b0_2(Object target, Object extra, boolean flag, int kind) {
        this.target = target;
        this.extra = extra;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            CalvaRaAnimation animation = (CalvaRaAnimation) target;
            animation.binding.calvaRaContent.bindPrizeDescription((ContainerData.PrizeDescription) extra);
            if (flag) {
                animation.showCongratulations();
            }
        } else {
            Timber.w("b0_2: kind %d has no action", kind);
        }
    }
}
