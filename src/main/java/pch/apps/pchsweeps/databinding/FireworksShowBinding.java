package pch.apps.pchsweeps.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.pchsweeps.ui.animations.widgets.slotswinanimation.epic.FireworkView;

/**
 * Holds five firework views inside a LinearLayout root; field names give their order, and the
 * constructor takes them first to fifth.
 */
public final class FireworksShowBinding implements ViewBinding {
    @NonNull
    public final FireworkView fifthFirework;
    @NonNull
    public final FireworkView firstFirework;
    @NonNull
    public final FireworkView fourthFirework;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final FireworkView secondFirework;
    @NonNull
    public final FireworkView thirdFirework;

    public FireworksShowBinding(@NonNull final LinearLayout rootLayout, @NonNull final FireworkView firstFirework, @NonNull final FireworkView secondFirework, @NonNull final FireworkView thirdFirework, @NonNull final FireworkView fourthFirework, @NonNull final FireworkView fifthFirework) {
        this.rootLayout = rootLayout;
        this.firstFirework = firstFirework;
        this.secondFirework = secondFirework;
        this.thirdFirework = thirdFirework;
        this.fourthFirework = fourthFirework;
        this.fifthFirework = fifthFirework;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
