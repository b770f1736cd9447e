package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.dashboard.tracker.DashboardCheckMarkContainer;
import pch.apps.pchsweeps.ui.dashboard.tracker.DashboardChest;
import pch.apps.pchsweeps.ui.dashboard.tracker.SparklesAnimationView;

/**
 * Holds the tracker's check mark container, chest, sparkles view and two text views; every field
 * is assigned once and never null.
 */
public final class DashboardChestTrackerBinding implements ViewBinding {
    @NonNull
    public final DashboardCheckMarkContainer checkMarkContainer;
    @NonNull
    public final DashboardChest chest;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final SparklesAnimationView sparklesView;
    @NonNull
    public final View rootView;

    /**
     * Parameter order differs from field declaration order, so callers must pass progressText
     * before sparklesView and countText last.
     */
    public DashboardChestTrackerBinding(@NonNull final View rootView, @NonNull final DashboardCheckMarkContainer checkMarkContainer, @NonNull final DashboardChest chest, @NonNull final TextView progressText, @NonNull final SparklesAnimationView sparklesView, @NonNull final TextView countText) {
        this.rootView = rootView;
        this.checkMarkContainer = checkMarkContainer;
        this.chest = chest;
        this.progressText = progressText;
        this.sparklesView = sparklesView;
        this.countText = countText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
