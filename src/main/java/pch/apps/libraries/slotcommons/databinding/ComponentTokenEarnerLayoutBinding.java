package pch.apps.libraries.slotcommons.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.slotcommons.component.token_earner.PopUpMessage;
import pch.apps.libraries.slotcommons.component.token_earner.ProgressStatusView;

/**
 * Holds the views of the token earner layout. Every field is annotated non-null, so callers use
 * them without null checks.
 */
public final class ComponentTokenEarnerLayoutBinding implements ViewBinding {
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final PopUpMessage popUpMessage;
    @NonNull
    public final ProgressStatusView progressStatus;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView tvRewardText;

    /**
     * The parameter order differs from the field order: the TextView comes before the right icon.
     * Swapping arguments of the same type would not fail to compile.
     */
    public ComponentTokenEarnerLayoutBinding(@NonNull View view, @NonNull ImageView imageView, @NonNull PopUpMessage popUpMessage, @NonNull ProgressStatusView progressStatusView, @NonNull TextView textView, @NonNull ImageView imageView2) {
        this.rootView = view;
        this.leftIcon = imageView;
        this.popUpMessage = popUpMessage;
        this.progressStatus = progressStatusView;
        this.tvRewardText = textView;
        this.rightIcon = imageView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
