package pch.apps.libraries.slotcommons.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.slotcommons.component.StarryView;
import pch.apps.libraries.slotcommons.component.token_earner.PopUpMessage;
import pch.apps.libraries.slotcommons.component.token_earner.TokenEarnerLayout;
import pch.apps.libraries.ui.common.RadiationView;

/**
 * Binding for one swipe box item. All ten fields are annotated non-null and are set only in the
 * constructor.
 */
public final class SlotsComponentSwipeBoxItemBinding implements ViewBinding {
    @NonNull
    public final TextView caption;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;
    @NonNull
    public final StarryView leftStarryView;
    @NonNull
    public final PopUpMessage popUpMessage;
    @NonNull
    public final RadiationView radiationView;
    @NonNull
    public final StarryView rightStarryView;
    @NonNull
    public final View rootView;
    @NonNull
    public final TokenEarnerLayout tokenEarner;

    /**
     * The argument order differs from the field declaration order. The label TextView comes fourth
     * and the caption last, and the two StarryViews come left then right. Same-type arguments can
     * be swapped without a compile error.
     */
    public SlotsComponentSwipeBoxItemBinding(@NonNull View view, @NonNull ImageView imageView, @NonNull PopUpMessage popUpMessage, @NonNull RadiationView radiationView, @NonNull TextView textView, @NonNull StarryView starryView, @NonNull StarryView starryView2, @NonNull TokenEarnerLayout tokenEarnerLayout, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView2) {
        this.rootView = view;
        this.icon = imageView;
        this.popUpMessage = popUpMessage;
        this.radiationView = radiationView;
        this.label = textView;
        this.leftStarryView = starryView;
        this.rightStarryView = starryView2;
        this.tokenEarner = tokenEarnerLayout;
        this.container = relativeLayout;
        this.caption = textView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
