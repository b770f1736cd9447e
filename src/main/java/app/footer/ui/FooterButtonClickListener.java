/*
 * Forwards a click to one of two static FooterFragment methods, chosen by action. Each call passes
 * the fragment, the stored string and the clicked view.
 */
package app.footer.ui;

import android.view.View;

import com.draratix.android.sdk.footer.FooterFragment;

public final class FooterButtonClickListener implements View.OnClickListener {
    public final int action;
    public final FooterFragment fragment;
    public final String value;

    public FooterButtonClickListener(FooterFragment footerFragment, String value, int action) {
        this.action = action;
        this.fragment = footerFragment;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FooterFragment.Y0(this.fragment, this.value, view);
                return;
            // Any action other than 0, including a negative one, goes to O0.
            default:
                FooterFragment.O0(this.fragment, this.value, view);
                return;
        }
    }
}
