package com.criteo.publisher;

import android.view.View;

import androidx.fragment.app.Fragment;

import pch.apps.pchsweeps.ui.MainActivityI;

import timber.log.Timber;

/**
 * A screen's button click, chosen by kind: 15 is the continue button (animated layout) of the
 * screen shown after a password recovery (SucessfulPasswordRecoverFragment), which takes the main
 * activity from the RECOVER_PASSWORD state its screen set back to the loaded dashboard.
 */
public final class e_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public e_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 15:
                ((MainActivityI) ((Fragment) this.target).requireActivity())
                        .showDashboardState(MainActivityI.DashBoardStates.LOADED_DASHBOARD);
                return;
            default:
                Timber.w("e_2: kind %d has no action", this.kind);
                return;
        }
    }
}
