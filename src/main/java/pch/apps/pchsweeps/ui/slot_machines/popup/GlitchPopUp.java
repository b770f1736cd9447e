/*
 * Nothing in this dialog closes it on its own: taps and Back only call onCancel, and touches
 * outside do not cancel it. dismiss clears onCancel before closing, so a dismissed dialog can no
 * longer reach the callback. Of the lifecycle hooks, only onDestroy does anything, and it
 * dismisses.
 */
package pch.apps.pchsweeps.ui.slot_machines.popup;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;

import pch.apps.libraries.ui.base.LifeCycleView;
import pch.apps.pchsweeps.databinding.PopupGlitchBinding;

/**
 * Full screen dialog that shows a message; tapping it or pressing back
 * invokes the cancel callback.
 */
public class GlitchPopUp extends Dialog implements LifeCycleView {

    /**
     * Nullable and set by the caller after construction; each trigger checks it before invoking.
     */
    public Function0 onCancel;
    public final String message;


    @Override
    public final void dismiss() {
        // Cleared first so the callback, and anything it holds, is released and cannot fire after
        // dismissal.
        onCancel = null;
        super.dismiss();
    }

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
    public final void onPause() {
    }

    @Override
    public final void onDestroy() {
        // A destroy event closes the window and drops the callback together.
        dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final PopupGlitchBinding binding = PopupGlitchBinding.inflate(getLayoutInflater());
        // Window features must be requested before setContentView adds content, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(binding.getRoot());

        binding.txtMessage.setText(message);

        setCanceledOnTouchOutside(false);

        // The fullscreen flag hides the status bar while the dialog shows; the transparent
        // background and cleared dim leave the layout to supply the whole look.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);

        binding.layoutRoot.setOnClickListener((v) -> {
            if (onCancel != null) {
                onCancel.invoke();
            }
        });
    }

    public GlitchPopUp(Context context, String message) {
        super(context);
        this.message = message;
    }

    /**
     * Detects if the Back button was pressed.
     *
     * @param keyCode {@link Integer}.
     * @param event   {@link KeyEvent}.
     * @return boolean; True if the code was handled; False if the should continue on.
     */
    @Override
    public final boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (onCancel != null) {
                onCancel.invoke();
            }
            // Back is consumed even when onCancel is null, so it does not reach the default Dialog
            // handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
