package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseGlowingTextView;
import pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round.game_tracker.Bill;

/**
 * Binds the sweep overlay: a background, seven Bill views and three groups of text. Each group has
 * two glowing texts followed by one plain text.
 */
public final class SlotsSweepOverlayBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView background;

    @NonNull
    public final Bill bill1;

    @NonNull
    public final Bill bill2;

    @NonNull
    public final Bill bill3;

    @NonNull
    public final Bill bill4;

    @NonNull
    public final Bill bill5;

    @NonNull
    public final Bill bill6;

    @NonNull
    public final Bill bill7;

    @NonNull
    public final BaseGlowingTextView glowText1;

    @NonNull
    public final BaseGlowingTextView glowText2;

    @NonNull
    public final TextView text1;

    @NonNull
    public final BaseGlowingTextView glowText3;

    @NonNull
    public final BaseGlowingTextView glowText4;

    @NonNull
    public final TextView text2;

    @NonNull
    public final BaseGlowingTextView glowText5;

    @NonNull
    public final BaseGlowingTextView glowText6;

    @NonNull
    public final TextView text3;

    /**
     * Eighteen positional parameters, many of the same type. A swapped bill or glow text argument
     * still compiles, so call sites must match the field order exactly.
     */
    public SlotsSweepOverlayBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView background, @NonNull Bill bill1, @NonNull Bill bill2,
            @NonNull Bill bill3, @NonNull Bill bill4, @NonNull Bill bill5, @NonNull Bill bill6,
            @NonNull Bill bill7, @NonNull BaseGlowingTextView glowText1,
            @NonNull BaseGlowingTextView glowText2, @NonNull TextView text1,
            @NonNull BaseGlowingTextView glowText3, @NonNull BaseGlowingTextView glowText4,
            @NonNull TextView text2, @NonNull BaseGlowingTextView glowText5,
            @NonNull BaseGlowingTextView glowText6, @NonNull TextView text3) {
        // Every argument is stored as given with no checks; the root is kept as its RelativeLayout
        // type rather than as a plain View.
        this.rootView = rootView;
        this.background = background;
        this.bill1 = bill1;
        this.bill2 = bill2;
        this.bill3 = bill3;
        this.bill4 = bill4;
        this.bill5 = bill5;
        this.bill6 = bill6;
        this.bill7 = bill7;
        this.glowText1 = glowText1;
        this.glowText2 = glowText2;
        this.text1 = text1;
        this.glowText3 = glowText3;
        this.glowText4 = glowText4;
        this.text2 = text2;
        this.glowText5 = glowText5;
        this.glowText6 = glowText6;
        this.text3 = text3;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
