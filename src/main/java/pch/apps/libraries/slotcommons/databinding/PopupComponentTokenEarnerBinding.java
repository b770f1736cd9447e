package pch.apps.libraries.slotcommons.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the token earner popup, with a title and a value TextView inside a LinearLayout
 * root.
 */
public final class PopupComponentTokenEarnerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;

    /**
     * Both TextViews share a type, so the argument order alone decides which one is the title.
     */
    public PopupComponentTokenEarnerBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.titleView = textView;
        this.valueView = textView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
