/*
 * Closing is left to the onCancel callback, which runs on a tap on the root layout, the OK button
 * or the Back key; touches outside do not cancel the dialog. dismiss drops the callback first, so
 * nothing fires afterwards. onDestroy is the only lifecycle hook that acts, by dismissing.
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
import pch.apps.pchsweeps.databinding.LayoutTournamentExpiredBinding;

/**
 * This {@link TournamentExpiredPopUp} is used to notify the user that the tournament
 * has expired.
 *
 */
public class TournamentExpiredPopUp extends Dialog implements LifeCycleView {

    public static final int DEFAULT_CODE = 0;

    /**
     * Nullable; every trigger checks it first, so with no callback set, taps and Back do nothing.
     */
    public Function0 onCancel;

    @Override
    public final void dismiss() {
        // Cleared before the real dismiss so that later clicks or key presses find no callback.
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
        dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final LayoutTournamentExpiredBinding binding = LayoutTournamentExpiredBinding.inflate(getLayoutInflater());
        // Must come before setContentView, because Android requires window features to be
        // requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(binding.getRoot());

        setCanceledOnTouchOutside(false);

        // A transparent window background and no dim leave the layout to draw the whole overlay at
        // full screen size.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);

        binding.layoutRoot.setOnClickListener((v) -> {
            if(onCancel != null) {
                onCancel.invoke();
            }
        });

        binding.btnOk.setOnClickListener((v) -> {
            if(onCancel != null) {
                onCancel.invoke();
            }
        });
    }

    /**
     * Default constructor.
     *
     * @param context {@link Context}.
     */
    public TournamentExpiredPopUp(Context context) {
        super(context);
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
            if(onCancel != null) {
                onCancel.invoke();
            }
            // Returns true even without a callback, so Back is not passed on to the default Dialog
            // handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
