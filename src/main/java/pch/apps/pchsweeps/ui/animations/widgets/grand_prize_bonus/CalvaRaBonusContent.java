/*
 * Holds the bonus card's content. It inflates its layout straight into itself, binds it, and uses
 * ContentClickListener to wire the play button to the listener's claim and the later button to its
 * decline. Every lifecycle method does nothing except onDestroy, which clears the listener so
 * button taps stop reaching it.
 */
package pch.apps.pchsweeps.ui.animations.widgets.grand_prize_bonus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import pch.apps.libraries.ui.base.LifeCycleView;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.ViewCalvaRaBonusContentBinding;

public class CalvaRaBonusContent extends ConstraintLayout implements LifeCycleView {

    /**
     * Set by the animation when bonus info arrives; while it is null, both buttons do nothing.
     */
    public CalvaRaBonusAnimation.ViewListener listener;
    public final ViewCalvaRaBonusContentBinding binding;

    public CalvaRaBonusContent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalvaRaBonusContent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_grand_prize_bonus_content, this);
        binding = ViewCalvaRaBonusContentBinding.bind(root);
        binding.buttonLetsPlay.setOnClickListener(new ContentClickListener(this, 0));
        binding.buttonLater.setOnClickListener(new ContentClickListener(this, 1));
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onStop() {

    }

    @Override
    public final void onResume() {

    }

    @Override
    public final void onPause() {

    }

    @Override
    public final void onDestroy() {
        listener = null;
    }
}
