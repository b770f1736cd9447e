/*
 * Hero area that combines the two-page image and description pager with the prize button. The
 * constructor links the pager's scroll callbacks to the button and keeps the button invisible
 * until an animation reveals it. bind() loads the images, sets the texts and sizes the description
 * against the button's position. It should run after layout, because it reads the current view
 * positions.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.ViewCalvaRaHeroLayoutBinding;

public class HeroView extends RelativeLayout {
    public final ViewCalvaRaHeroLayoutBinding binding;
    public String title;
    public CalvaRaAnimation.AnalyticsListener analyticsListener;

    public HeroView(@NonNull Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        LayoutInflater.from(getContext()).inflate(R.layout.view_grand_prize_hero_layout, this, true);
        binding = ViewCalvaRaHeroLayoutBinding.bind(this);
        binding.heroPager.setAnimationDuration(500);
        binding.heroPager.setListener(binding.prizeButton);
        binding.prizeButton.setEnabled(true);
        // The button gets a hide duration of 250 ms and a show duration of 375 ms.
        binding.prizeButton.setShowAnimationValues(
                Math.round(250.0f),
                Math.round(375.0f)
        );
        binding.prizeButton.setVisibility(INVISIBLE);
        binding.prizeButton.setOnClickListener(new CalvaRaClickListener(this, 2));
    }

    public final void bind(@NonNull String image,
              @NonNull String title,
              @NonNull String description,
              String sweepsImage,
              CalvaRaAnimation.AnalyticsListener listener) {
        binding.heroPager.update(image, sweepsImage);
        // The one-shot listener is registered before the texts are set, so it sees the layout pass
        // that those texts trigger.
        binding.heroPager.description.getViewTreeObserver().addOnGlobalLayoutListener(
                new DescriptionLayoutListener(binding.heroPager.description));
        binding.heroPager.description.binding.bodyText.setText(description);
        binding.heroPager.description.binding.titleText.setText(title);
        // If this runs before layout, the button top and the pager height are both 0, so the
        // description's margin and available height come out negative or zero.
        binding.heroPager.setTextBottom(binding.prizeButton.getTop());
        analyticsListener = listener;
        this.title = title;
    }

    public void setButtonEnabled(boolean enabled) {
        binding.prizeButton.setEnabled(enabled);
    }
}
