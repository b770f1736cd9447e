package pch.apps.libraries.slotcommons.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for one top scorer row. The name and score TextViews sit inside the root LinearLayout.
 */
public final class SlotsComponentTopScorerLayoutBinding implements ViewBinding {
    @NonNull
    public final TextView nameView;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView scoreView;

    /**
     * The name precedes the score in the arguments. Both are TextViews, so order is the only thing
     * telling them apart.
     */
    public SlotsComponentTopScorerLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.nameView = textView;
        this.scoreView = textView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
