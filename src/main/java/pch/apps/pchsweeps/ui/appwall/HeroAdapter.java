/*
 * Supplies the hero banner carousel, loading each hero's image into the item's main_image view
 * with Picasso while skipping memory cache lookup. When there are two or more heroes, the
 * constructor pads the list with copies at both ends. AppWallFragment then scrolls to position 1
 * so the first real hero shows first.
 */
package pch.apps.pchsweeps.ui.appwall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.mvp.model.appwall.Hero;

public class HeroAdapter extends RecyclerView.Adapter {

    public final List<Hero> heroes;

    public static class HeroViewHolder extends RecyclerView.ViewHolder {

        public final ImageView heroImage;

        public HeroViewHolder(View itemView) {
            super(itemView);
            // findViewById returns null if hero_banner_item has no main_image view.
            this.heroImage = (ImageView) itemView.findViewById(R.id.main_image);
        }
    }

    public HeroAdapter(ArrayList<Hero> heroes) {
        // Heroes A, B, C become C, A, B, C, A, so five items, with the real ones at positions 1 to
        // 3. A list of zero or one hero is used as given.
        if (heroes.size() >= 2) {
            // Puts the last item in front and the first item at the end
            ArrayList<Hero> wrapped = new ArrayList<>();
            wrapped.add(heroes.get(heroes.size() - 1));
            for (int i = 0; i < heroes.size(); i++) {
                wrapped.add(heroes.get(i));
            }
            wrapped.add(heroes.get(0));
            this.heroes = wrapped;
        } else {
            this.heroes = heroes;
        }
    }

    @Override
    public final int getItemCount() {
        // A null list reads as empty.
        return heroes != null ? heroes.size() : 0;
    }

    @Override
    public final void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position
    ) {
        HeroViewHolder heroViewHolder = (HeroViewHolder) holder;

        Hero hero = heroes.get(position);

        // The URL here is the base URL plus an image name, as built in AppWallFragment.onResume.
        Picasso.get().load(hero.getHeroImage()).memoryPolicy(MemoryPolicy.NO_CACHE).into(heroViewHolder.heroImage);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.hero_banner_item, parent, false);
        return new HeroViewHolder(view);
    }
}
