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

/**
 * Full-screen pop-up about a rewarded video, with confirm and cancel options.
 */
public class RewardedVideoPopUp extends Dialog implements LifeCycleView {

    // ==========================================
    // VARIABLES
    // ==========================================

    public final String amount;
    public final String title;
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
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ConstraintLayout view = (ConstraintLayout)getLayoutInflater().inflate(2131624294, null, false);
        int i = 2131427624;
        if ((TextView) ViewBindings.findChildViewById(view, 2131427624) != null) {
            i = 2131427659;
            AnimatedButton alertOkElement = ViewBindings.findChildViewById(view, 2131427659);
            if (alertOkElement != null) {
                i = 2131427699;
                RelativeLayout okPopupRelativeLayout = ViewBindings.findChildViewById(view, 2131427699);
                if (okPopupRelativeLayout != null) {
                    i = 2131427694;
                    if ((Guideline) ViewBindings.findChildViewById(view, 2131427694) != null) {
                        i = 2131427812;
                        if ((ImageView) ViewBindings.findChildViewById(view, 2131427812) != null) {
                            i = 2131428190;
                            if ((Guideline) ViewBindings.findChildViewById(view, 2131428190) != null) {
                                i = 2131428191;
                                if ((Guideline) ViewBindings.findChildViewById(view, 2131428191) != null) {
                                    i = 2131428192;
                                    if ((Guideline) ViewBindings.findChildViewById(view, 2131428192) != null) {
                                        i = 2131428193;
                                        if ((Guideline) ViewBindings.findChildViewById(view, 2131428193) != null) {
                                            i = 2131428231;
                                            TextView messageTextView = ViewBindings.findChildViewById(view, 2131428231);
                                            if (messageTextView != null) {
                                                i = 2131428232;
                                                if ((Guideline) ViewBindings.findChildViewById(view, 2131428232) != null) {
                                                    i = 2131428233;
                                                    if ((TextView) ViewBindings.findChildViewById(view, 2131428233) != null) {
                                                        i = 2131428897;
                                                        TextView textView = ViewBindings.findChildViewById(view, 2131428897);
                                                        if (textView != null) {
                                                            i = 2131429309;
                                                            if ((TextView) ViewBindings.findChildViewById(view, 2131429309) != null) {
                                                                i = 2131429434;
                                                                TextView title = ViewBindings.findChildViewById(view, 2131429434);
                                                                if (title != null) {
                                                                    setContentView(view);
                                                                    messageTextView.setText(getContext().getString(2131952465, amount));
                                                                    title.setText(this.title);
                                                                    textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                                                                    setCanceledOnTouchOutside(false);
                                                                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                                                    getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                                                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                                                                    getWindow().setLayout(-1, -1);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void dismiss() {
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
        dismiss();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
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
        void onConfirm();
        void cancel();
    }
}
