/*
 * Sends a view click to one of three static handlers on WebTrafficHeaderFragment, chosen by the
 * mode fixed at construction, and passes each handler the stored fragment and the clicked view.
 */
package app.ui;

import android.view.View;

import com.draratix.android.sdk.header.WebTrafficHeaderFragment;

public final class FragmentClickHandler implements View.OnClickListener {
    public final WebTrafficHeaderFragment fragment;
    public final int mode;

    public FragmentClickHandler(WebTrafficHeaderFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 calls Y0, mode 1 calls O0, and any other mode calls E0.
        switch (this.mode) {
            case 0:
                WebTrafficHeaderFragment.Y0(this.fragment, view);
                return;
            case 1:
                WebTrafficHeaderFragment.O0(this.fragment, view);
                return;
            default:
                WebTrafficHeaderFragment.E0(this.fragment, view);
                return;
        }
    }
}
