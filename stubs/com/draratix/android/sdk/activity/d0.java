/*
 * Stand-in for the ad SDK's window-attach listener d0 (the SDK is not served): added to the date
 * picker's window, it holds the picker's date listener while the window is attached and lets go
 * of it once the window is detached.
 */
package com.draratix.android.sdk.activity;

import android.app.DatePickerDialog;
import android.view.ViewTreeObserver;

public final class d0 implements ViewTreeObserver.OnWindowAttachListener {
    private DatePickerDialog.OnDateSetListener listener;

    public d0(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    @Override
    public void onWindowAttached() {
    }

    @Override
    public void onWindowDetached() {
        listener = null;
    }
}
