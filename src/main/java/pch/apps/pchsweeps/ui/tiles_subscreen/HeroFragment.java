/*
 * One pager page showing a hero image: it inflates its layout, reads the image address from the
 * imageUrl argument and loads it with Picasso, showing a placeholder drawable while loading.
 */
package pch.apps.pchsweeps.ui.tiles_subscreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.FragmentItemTilesSubscreenHeroBinding;

public class HeroFragment extends Fragment {
    public FragmentItemTilesSubscreenHeroBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedState) {
        View root = inflater.inflate(R.layout.fragment_item_tiles_subscreen_hero, parent, false);
        binding = FragmentItemTilesSubscreenHeroBinding.bind(root);

        Bundle parentArgs = getArguments();
        String heroUrl = parentArgs.getString("imageUrl");

        // A null or empty address skips loading, leaving the image view as the layout defines it.
        if (heroUrl != null && heroUrl.length() > 0) {
            Picasso
                .get()
                .load(heroUrl)
                .placeholder(R.drawable.hero_placeholder)
                .into(binding.heroImage)
            ;
        }

        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // The fragment can outlive its view, so the binding is dropped to release the view
        // hierarchy.
        binding = null;
    }
}
