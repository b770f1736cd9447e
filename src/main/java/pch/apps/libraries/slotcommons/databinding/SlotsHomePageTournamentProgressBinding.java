package pch.apps.libraries.slotcommons.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.common.HorizontalLockedScrollView;

/**
 * Binding for tournament progress, which keeps only the root, the recycler and one label.
 */
public final class SlotsHomePageTournamentProgressBinding implements ViewBinding {
    @NonNull
    public final TextView label;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final View rootView;

    /**
     * The scroll view and the first TextView are accepted but not stored. label is bound to the
     * second TextView.
     */
    public SlotsHomePageTournamentProgressBinding(@NonNull View view, @NonNull RecyclerView recyclerView, @NonNull HorizontalLockedScrollView horizontalLockedScrollView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = view;
        this.recycler = recyclerView;
        this.label = textView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
