/*
 * ViewPager with exactly two pages, the hero images and the prize description, that the user
 * cannot swipe because touch handling is disabled. Pages change only through setCurrentItem. The
 * scroll callbacks drive the prize button registered as listener, which the code casts to
 * PrizeButton: it slides the button out while paging forward, animates it back in, and resets it
 * on each page selection. update() fills the image page, and setTextBottom() passes the sizing
 * values to the description page.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;

import pch.apps.libraries.ui.utils.Utility;
import pch.apps.pchsweeps.R;

public class HeroViewPager extends ViewPager {

    public interface Listener {
    }

    public boolean touchLocked = false;
    /**
     * Any non-null listener must be a PrizeButton, because every use casts it.
     */
    public Listener listener;
    public FrameLayout imageContainer;
    public PrizeDescription description;
    public boolean hasImage = false;
    @SuppressWarnings("FieldCanBeLocal")
    public int imageIndex;

    public HeroViewPager(@NonNull Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // A limit of 2 keeps both pages attached, so the shared image and description views are
        // not torn down during a switch.
        setOffscreenPageLimit(2);
        imageContainer = new FrameLayout(getContext());
        description = new PrizeDescription(getContext());
        setAdapter(new HeroViewPagerAdapter());
        setCurrentItem(0);

        addOnPageChangeListener(new OnPageChangeListener() {
            private boolean prizeShown = false;
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Listener listener = HeroViewPager.this.listener;
                if (listener == null) return;
                PrizeButton button = (PrizeButton) listener;
                // While the forward scroll offset grows, the button slides left and fades. For
                // example, width 200, offset 0.5 and 180 px give translationX -280 and alpha 0.5.
                // The first zero or shrinking offset calls showPrize once, which animates it back in.
                if (positionOffset != 0 && button.lastOffset < positionOffset) {
                    button.setTranslationX(-(button.getWidth() * positionOffset + positionOffsetPixels));
                    button.setAlpha(1 - positionOffset);
                    prizeShown = false;
                } else if (!prizeShown) {
                    button.showPrize();
                    prizeShown = true;
                }
                button.lastOffset = positionOffset;
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 shows the prize view of the button and page 1 shows the summary, and the
                // button is re-enabled with full alpha.
                if (listener != null) {
                    ((PrizeButton) listener).updateState(position == 0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setAnimationDuration(int duration) {
        Utility.setViewPagerScrollSpeed(this, duration);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The container is cleared first, so repeated calls replace the images instead of piling them
     * up. When a sweeps image is given, it goes to index 0 and the main image to index 1, which
     * draws the main image above it in the FrameLayout. Without one, the main image alone sits at
     * index 0.
     */
    public void update(@NonNull String image, String sweepsImage) {
        imageContainer.removeAllViews();
        if (sweepsImage == null) {
            hasImage = false;
            imageIndex = 0;
        } else {
            hasImage = true;
            imageIndex = 1;
            addImage(0, sweepsImage);
        }
        addImage(imageIndex, image);
    }


    /**
     * Returning false from both touch methods stops the user from dragging between pages.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * The URL is stored as the view's tag, and Picasso's fit() waits until the view has been
     * measured before loading and centre-cropping the image.
     */
    public final void addImage(int index, String url) {
        ImageView hero = new ImageView(getContext());
        hero.setAdjustViewBounds(true);
        hero.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        hero.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.defaultImageBackground));
        imageContainer.addView(hero, index);
        hero.setTag(url);
        Picasso.get()
                .load(url)
                .fit()
                .centerCrop()
                .into(hero);
    }

    /**
     * Serves the same two view instances each time: position 0 is the image container and every
     * other position is the description. Because the page object is the view itself,
     * isViewFromObject compares by equality.
     */
    public class HeroViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ViewGroup page;
            switch (position) {
                case 0:
                    page = imageContainer;
                    break;
                default:
                    page = description;
                    break;
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view.equals(object);
        }
    }

    /**
     * Margin is the pager height minus the given top minus the description gap. For example,
     * height 800, top 700 and gap 16 give a margin of 84 and an available height of 800.
     */
    public void setTextBottom(int top) {
        description.margin = getHeight() - top - description.gap;
        description.availableHeight = getHeight();
    }

}
