/*
 * Builds one AnimatorSet for five firework child views from the inflated fireworks_show layout,
 * giving each the same burst length and its own start offset, both derived from one total time.
 * createAnimation fills the offset array, so getFireworksStart returns null until it has run once.
 * The first measure pass that sees a non-zero width scales the whole view so that its width
 * becomes 80% of the display width.
 */
package pch.apps.pchsweeps.ui.animations.widgets.slotswinanimation.epic;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.FireworksShowBinding;

/**
 * Encapsulates the logic for the firework pyrotechnic effect
 */
public class FireworksShowView extends LinearLayout {

    public long fireworksStart[] = null;

    public final FireworksShowBinding binding;

    public FireworksShowView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);

        final View inflated = LayoutInflater.from(getContext()).inflate(R.layout.fireworks_show, this, false);
        addView(inflated);
        binding = FireworksShowBinding.bind(inflated);
    }

    private void setFireworksStart(final long animationTime) {
        // Each offset is a fixed fraction of the total: for animationTime 1000 they are 0, 210,
        // 325, 450 and 660 ms. The array is replaced on every call.
        fireworksStart = new long[]{0, Math.round(animationTime * .21f), Math.round(animationTime * .325f), Math.round(animationTime * .45f), Math.round(animationTime * .66f)};
    }

    public final AnimatorSet createAnimation(final long animationTime, final long startDelay) {
        final AnimatorSet set = new AnimatorSet();

        setFireworksStart(animationTime);

        // The burst length is a third of the total, so 330 ms for 1000. The offsets below go to
        // the fireworks in this play order, not in the binding's naming order.
        final long burstTime = Math.round(animationTime * .33f);

        final FireworksShowBinding currentBinding = binding;
        // The sets joined with with() all start together, so each firework waits only for its own
        // offset.
        set.play(currentBinding.fourthFirework.createFireworkAnimation(burstTime, fireworksStart[0]))
                .with(currentBinding.fifthFirework.createFireworkAnimation(burstTime, fireworksStart[1]))
                .with(currentBinding.thirdFirework.createFireworkAnimation(burstTime, fireworksStart[2]))
                .with(currentBinding.firstFirework.createFireworkAnimation(burstTime, fireworksStart[3]))
                .with(currentBinding.secondFirework.createFireworkAnimation(burstTime, fireworksStart[4]));
        set.setStartDelay(startDelay);
        return set;
    }

    public long[] getFireworksStart() {
        return fireworksStart;
    }

    public boolean scaled;

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width is 0 before the first layout, so scaling waits for a later pass. The flag then
        // keeps the scaling to a single time.
        if (isInEditMode() || getWidth() == 0 || scaled) {
            return;
        }
        scaled = true;
        final Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);
        // For a display 1080 px wide and a view 540 px wide, the scale is 864 / 540 = 1.6, applied
        // to both axes.
        final float scale = (size.x * .8f) / getWidth();
        setScaleX(scale);
        setScaleY(scale);
    }
}
