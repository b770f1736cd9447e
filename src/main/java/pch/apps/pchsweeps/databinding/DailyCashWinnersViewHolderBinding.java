package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.fenravio.winners_section.BigWinnerBoxView;

/**
 * Holds the views of a winners list item; the root is the ConstraintLayout passed first to the
 * constructor, and getRoot returns it.
 */
public final class DailyCashWinnersViewHolderBinding implements ViewBinding {
    @NonNull
    public final BigWinnerBoxView bigWinnerBox;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView winnersList;

    public DailyCashWinnersViewHolderBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final BigWinnerBoxView bigWinnerBox, @NonNull final LinearLayout container, @NonNull final RecyclerView winnersList) {
        this.rootLayout = rootLayout;
        this.bigWinnerBox = bigWinnerBox;
        this.container = container;
        this.winnersList = winnersList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
