package pch.apps.libraries.slotcommons.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Binding for the home page hero, which holds only the root and its ViewPager.
 */
public final class SlotsHomePageHeroBinding implements ViewBinding {
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final RelativeLayout rootView;

    public SlotsHomePageHeroBinding(@NonNull RelativeLayout relativeLayout, @NonNull ViewPager viewPager) {
        this.rootView = relativeLayout;
        this.pager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
