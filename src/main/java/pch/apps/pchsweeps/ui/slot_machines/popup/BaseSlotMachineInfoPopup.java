package pch.apps.pchsweeps.ui.slot_machines.popup;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import pch.apps.libraries.ui.widgets.dialogs.GenericDlgCompleteListener;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.PopupPaylineInfoBinding;

/**
 * Full-screen transparent info dialog. Subclasses supply the content view, icon, close-button text
 * and size, and background style, while this class fixes the layout and input handling.
 */
public abstract class BaseSlotMachineInfoPopup extends Dialog {

    public GenericDlgCompleteListener listener;

    /**
     * Clears the listener so that a dismissed dialog no longer holds the caller. Clicks and Back
     * that arrive after dismiss are ignored.
     */
    @Override
    public final void dismiss() {
        listener = null; // removes the strong reference
        super.dismiss();
    }

    /**
     * Default constructor.
     * @param context {@link Context}.
     */
    public BaseSlotMachineInfoPopup(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate but before setContentView; a window feature must be
        // requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        final PopupPaylineInfoBinding binding = PopupPaylineInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        final View content = createContentView();
        // A null content view is allowed. The frame stays empty, and onContentAdded is not called.
        if (content != null) {
            content.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
            binding.frameContent.addView(content);
            onContentAdded();
        }

        binding.ivIcon.setImageResource(getIconResId());
        // The close button takes the title text, so getTitleResId supplies the button label.
        binding.btnClose.setText(getTitleResId());
        binding.btnClose.setVisibility(shouldShowButton() ? View.VISIBLE : View.GONE);
        // getTextSize returns pixels, which is why COMPLEX_UNIT_PX is used here.
        binding.btnClose.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());

        // Outside taps do not cancel. Instead, taps on layoutRoot are reported to the listener as
        // ACTION_CLOSE.
        setCanceledOnTouchOutside(false);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);

        if (usesAlternateBackground()) {
            binding.getRoot().setBackgroundResource(R.color.alpha_grey_75p);
            binding.layoutBox.setBackgroundResource(R.drawable.ic_instant_win_text_box_bg);
        }

        binding.btnClose.setOnClickListener(
                (v) -> {
                    if (listener != null) {
                        listener.onResult(GenericDlgCompleteListener.ACTION_EXIT);
                    }
                });

        binding.layoutRoot.setOnClickListener(
                (v) -> {
                    if (listener != null) {
                        listener.onResult(GenericDlgCompleteListener.ACTION_CLOSE);
                    }
                });
    }

    /**
     * Detects if the Back button was pressed.
     * @param keyCode {@link Integer}.
     * @param event {@link KeyEvent}.
     * @return boolean; True if the code was handled; False if the should continue on.
     */
    @Override
    public final boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back is always consumed, so the dialog never closes by itself. Closing is left to the
        // listener.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (listener != null) {
                listener.onResult(2);
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Determines the text size to use.
     * @return {@link Float}.
     */
    public abstract float getTextSize();

    /**
     * Creates the content view.
     * @return {@link View}.
     */
    @Nullable
    public abstract View createContentView();

    /**
     * Called after the content view is added.
     */
    public abstract void onContentAdded();

    /**
     * Determines if the background should be replaced with a custom background.
     * @return boolean.
     */
    public abstract boolean usesAlternateBackground();

    /**
     * Determines the icon resource id.
     * @return {@link Integer}.
     */
    @DrawableRes
    public abstract int getIconResId();

    /**
     * Determines if the close button should show.
     * @return boolean.
     */
    public abstract boolean shouldShowButton();

    /**
     * Determines the title resource id.
     * @return {@link Integer}.
     */
    @StringRes
    public abstract int getTitleResId();
}
