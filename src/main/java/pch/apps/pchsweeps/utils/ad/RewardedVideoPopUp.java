/*
 * Builds a full-screen, undimmed dialog that offers a rewarded video for a given amount, and
 * reports the user's choice through OptionCallback. onCreate inflates the layout and verifies that
 * every expected child view exists, throwing if one is missing. It then fills in the texts and
 * attaches a RewardedVideoButtonListener to the no-thanks, close and OK views. Cancel comes from
 * no-thanks, close or the back key, and confirm comes from OK. dismiss() clears the callback, so
 * no choice is reported after the dialog closes. The lifecycle methods do nothing except
 * onDestroy, which dismisses.
 */
package pch.apps.pchsweeps.utils.ad;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import pch.apps.libraries.ui.base.LifeCycleView;
import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchsweeps.R;

/**
 * Full-screen pop-up about a rewarded video, with confirm and cancel options.
 */
public class RewardedVideoPopUp extends Dialog implements LifeCycleView {

    // ==========================================
    // VARIABLES
    // ==========================================

    public final String amount;
    public final String title;
    /**
     * Set by the caller after construction; it may stay null, and dismiss() resets it to null.
     */
    public OptionCallback callback;

    // ==========================================
    // FUNCTIONALITY
    // ==========================================

    public RewardedVideoPopUp(Context context, String title, String amount) {
        super(context);
        this.title = title;
        this.amount = amount;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be requested before setContentView below, or the window feature can no longer
        // change.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the root is not attached until setContentView.
        ConstraintLayout view = (ConstraintLayout)getLayoutInflater().inflate(R.layout.rewarded_videos_popup, null, false);
        // i always holds the id being checked, so if a lookup fails the exception names that view.
        int i = R.id.bonusTokensLbl;
        // Every view is checked, including labels and guidelines that are never used later.
        // Content is set only when all of them are found, and any missing one falls through to the
        // throw.
        if ((TextView) ViewBindings.findChildViewById(view, R.id.bonusTokensLbl) != null) {
            i = R.id.btn1;
            AnimatedButton alertOkElement = ViewBindings.findChildViewById(view, R.id.btn1);
            if (alertOkElement != null) {
                i = R.id.btn_close;
                RelativeLayout okPopupRelativeLayout = ViewBindings.findChildViewById(view, R.id.btn_close);
                if (okPopupRelativeLayout != null) {
                    i = R.id.btnYesGL;
                    if ((Guideline) ViewBindings.findChildViewById(view, R.id.btnYesGL) != null) {
                        i = R.id.closeCrossBtn;
                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.closeCrossBtn) != null) {
                            i = R.id.guideline1;
                            if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline1) != null) {
                                i = R.id.guideline2;
                                if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline2) != null) {
                                    i = R.id.guideline3;
                                    if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline3) != null) {
                                        i = R.id.guideline4;
                                        if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline4) != null) {
                                            i = R.id.header0;
                                            TextView messageTextView = ViewBindings.findChildViewById(view, R.id.header0);
                                            if (messageTextView != null) {
                                                i = R.id.header0GL;
                                                if ((Guideline) ViewBindings.findChildViewById(view, R.id.header0GL) != null) {
                                                    i = R.id.header1;
                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.header1) != null) {
                                                        i = R.id.noThanksBtn;
                                                        TextView textView = ViewBindings.findChildViewById(view, R.id.noThanksBtn);
                                                        if (textView != null) {
                                                            i = R.id.subtitle;
                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.subtitle) != null) {
                                                                i = R.id.tokenAmount;
                                                                TextView title = ViewBindings.findChildViewById(view, R.id.tokenAmount);
                                                                if (title != null) {
                                                                    setContentView(view);
                                                                    // The amount is formatted into the message string
                                                                    // resource, and the token amount view shows the
                                                                    // title.
                                                                    messageTextView.setText(getContext().getString(R.string.rewarded_video_message, amount));
                                                                    title.setText(this.title);
                                                                    // Adds underlining to the no-thanks text while
                                                                    // keeping its existing paint flags.
                                                                    textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                                                                    // Outside touches do not close it; together with the
                                                                    // full-screen flag, transparent background and
                                                                    // cleared dim, the dialog covers the screen with
                                                                    // only the layout visible.
                                                                    setCanceledOnTouchOutside(false);
                                                                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                                                    getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                                                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                                                                    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                                                                    // No-thanks gets index 0 and close gets 1, both
                                                                    // cancel; OK gets 2, which confirms.
                                                                    textView.setOnClickListener(new RewardedVideoButtonListener(this, 0));
                                                                    okPopupRelativeLayout.setOnClickListener(new RewardedVideoButtonListener(this, 1));
                                                                    alertOkElement.setOnClickListener(new RewardedVideoButtonListener(this, 2));
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; the message holds its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void dismiss() {
        // Cleared before closing so that no click, key or lifecycle call can report a choice
        // afterward.
        callback = null;
        super.dismiss();
    }

    @Override
    public final void onPause() {}

    @Override
    public final void onStart() {

    }

    @Override
    public final void onStop() {

    }

    @Override
    public final void onResume() {

    }

    @Override
    public final void onDestroy() {
        // Tied to the host's lifecycle: destroying the host closes the dialog without notifying
        // the callback.
        dismiss();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Cancel must run before dismiss(), because dismiss() nulls the callback. Returning true
        // consumes the back key, so the default cancel handling does not also run.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(callback != null)
                callback.cancel();

            dismiss();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    // ==========================================
    // INNER INTERFACE
    // ==========================================

    public interface OptionCallback {
        /**
         * Called at most once per dialog, because dismiss() clears the callback right after.
         */
        void onConfirm();
        void cancel();
    }
}
