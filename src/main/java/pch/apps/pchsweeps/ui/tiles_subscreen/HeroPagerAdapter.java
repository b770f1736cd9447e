/*
 * Pager adapter that turns a list of image names into hero pages. Each page is a new HeroFragment
 * whose imageUrl argument is the prefix joined with one list entry, and the adapter remembers
 * which page fragment is currently primary.
 */
package pch.apps.pchsweeps.ui.tiles_subscreen;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class HeroPagerAdapter extends FragmentStatePagerAdapter {
    public final List<String> items;
    public final int itemCount;
    public final int loopCount;
    public final String urlPrefix;

    public HeroPagerAdapter(FragmentManager fragmentManager, List<String> items, int itemCount, String urlPrefix) {
        super(fragmentManager);
        this.items = items;
        this.itemCount = itemCount;
        // With loopCount fixed at 1, the page count equals itemCount.
        this.loopCount = 1;
        this.urlPrefix = urlPrefix;
    }

    @Override
    public final Parcelable saveState() {
        // Returning null hands the pager no saved adapter state, so page fragment states are not
        // restored from it.
        return null;
    }

    @Override
    public final int getCount() {
        return this.itemCount * this.loopCount;
    }

    @Override
    public final Fragment getItem(int position) {
        // Prepare fragment creation arguments
        Bundle args = new Bundle();
        // Positions wrap by itemCount; with itemCount 3, position 4 loads entry 1.
        args.putString("imageUrl", this.urlPrefix + items.get(position % this.itemCount));

        // Create a fragment
        Fragment fragment = new HeroFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public Fragment primaryFragment;

    @Override
    public final void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Keeps a reference to the fragment the pager marks as current before the base class
        // updates its own state.
        if (this.primaryFragment != object) {
            this.primaryFragment = (Fragment) object;
        }

        super.setPrimaryItem(container, position, object);
    }
}
