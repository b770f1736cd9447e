/*
 * Forwards a click to a static FooterFragment method with the fragment and the clicked view.
 * Action 0 picks d1, and every other value picks E0.
 */
package app.footer.ui;

import android.view.View;

import com.draratix.android.sdk.footer.FooterFragment;

public final class FooterClickListener implements View.OnClickListener {
    public final int action;
    public final FooterFragment fragment;

    public FooterClickListener(FooterFragment footerFragment, int action) {
        this.action = action;
        this.fragment = footerFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FooterFragment.d1(this.fragment, view);
                return;
            default:
                FooterFragment.E0(this.fragment, view);
                return;
        }
    }
}
