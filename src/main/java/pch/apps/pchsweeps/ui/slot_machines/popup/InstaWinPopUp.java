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
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.PopupInstaWinBinding;

/**
 * Dialog that shows an insta win title and amount; tapping it, the OK button
 * or pressing back invokes the cancel callback.
 */
public class InstaWinPopUp extends Dialog implements LifeCycleView {

    /**
     * Unused by this class's own code.
     */
    public static final int DEFAULT_CODE = 0;

    /**
     * Invoked by root taps, the OK button and Back. dismiss sets it to null, after which those
     * inputs do nothing.
     */
    public Function0 onCancel;
    public final String title;
    public final String amount;

    @Override
    public final void dismiss() {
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

    /**
     * Destroying the owning view dismisses the dialog and releases the callback.
     */
    @Override
    public final void onDestroy() {
        dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final PopupInstaWinBinding binding = PopupInstaWinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.txtTitle.setText(title);
        // amount is inserted into the string resource as its format argument, not shown on its
        // own.
        binding.txtAmount.setText(getContext().getString(R.string.grab_your_insta_win_message, amount));

        setCanceledOnTouchOutside(false);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);

        binding.layoutRoot.setOnClickListener((v) -> {
            if (onCancel != null) {
                onCancel.invoke();
            }
        });

        binding.btnOk.setOnClickListener((v) -> {
            if (onCancel != null) {
                onCancel.invoke();
            }
        });
    }

    /**
     * Default constructor.
     *
     * @param context {@link Context}.
     * @param title
     */
    public InstaWinPopUp(Context context, String title, String amount) {
        super(context);
        this.title = title;
        this.amount = amount;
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
        // Back is always consumed here. Closing depends on onCancel calling dismiss.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (onCancel != null) {
                onCancel.invoke();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
