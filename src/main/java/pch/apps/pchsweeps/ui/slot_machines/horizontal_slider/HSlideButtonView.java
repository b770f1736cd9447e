/*
 * Builds a button view made of a text button and three icons, and builds its slide-out animation.
 * The constructor inflates the layout, checks for each required child, wraps them in a binding and
 * optionally sets the button text from the android:text attribute. createSlideAnimatorSet slides
 * this whole view in on the X axis and staggers a fade-and-move animation across the icons.
 * Listeners reveal each icon and report the title start to the caller. Click listeners and text
 * are forwarded to the inner button instead of being set on this frame.
 */
package pch.apps.pchsweeps.ui.slot_machines.horizontal_slider;

import app.text.StringFormatter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchsweeps.R;
import pch.apps.pchsweeps.databinding.HorizontalSlideButtonBinding;

public class HSlideButtonView extends FrameLayout {

    /**
     * Holds the inflated root, the three icons and the button. It is assigned only after every
     * lookup succeeds.
     */
    public final HorizontalSlideButtonBinding binding;
    /**
     * Holds the three icons in order 1 to 3. The list index sets each icon's start delay in
     * createSlideAnimatorSet.
     */
    public ArrayList slideViews;

    /**
     * Before each lookup, i is set to that view's id, so the exception names the first id that was
     * not found. For example, if right_slide_2 is absent, the message ends with right_slide_2's
     * resource name.
     */
    public HSlideButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.horizontal_slide_button, this, false);
        addView(inflate);
        int i = R.id.right_slide_1;
        ImageView rightSlideView1 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.right_slide_1);
        if (rightSlideView1 != null) {
            i = R.id.right_slide_2;
            ImageView rightSlideView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.right_slide_2);
            if (rightSlideView2 != null) {
                i = R.id.right_slide_3;
                ImageView rightSlideView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.right_slide_3);
                if (rightSlideView3 != null) {
                    i = R.id.slideButton;
                    AnimatedButton slideButton = (AnimatedButton) ViewBindings.findChildViewById(inflate, R.id.slideButton);
                    if (slideButton != null) {
                        binding = new HorizontalSlideButtonBinding((RelativeLayout) inflate, rightSlideView1, rightSlideView2, rightSlideView3, slideButton);
                        slideViews = new ArrayList<>();
                        slideViews.add(rightSlideView1);
                        slideViews.add(rightSlideView2);
                        slideViews.add(rightSlideView3);
                        // Without attributes the button keeps whatever text the layout gives it.
                        if (attrs != null) {
                            TypedArray typedArrays = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.HSlideButtonView, 0, 0);
                            try {
                                slideButton.setText(typedArrays.getString(R.styleable.HSlideButtonView_android_text));
                            } finally {
                                // The finally block recycles the TypedArray even when setText
                                // throws.
                                typedArrays.recycle();
                            }
                        }
                        // Lets the inflated layout draw outside this frame's bounds while its
                        // parts are translated.
                        setClipChildren(false);
                        return;
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final AnimatorSet createSlideAnimatorSet(long slideOutTitleDuration, long slideOutIconDelay, float slideOutIconDistance, final SlideAnimatorListener l) {
        float totalDuration = (float) slideOutTitleDuration;
        // Splits the duration 60/40. With 1000, the title slides for 600 and 400 is passed to
        // animatorSetWithDelay for the icon set.
        long titleDuration = (long) (totalDuration * 0.6f);
        // Moves this whole view from slideOutIconDistance back to 0, even though the parameter is
        // named for icons.
        Animator titleAnimator = ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, slideOutIconDistance, 0.0f));
        titleAnimator.setDuration(titleDuration);
        titleAnimator.setStartDelay(0);
        titleAnimator.addListener(new TitleSlideStartListener(l));
        AnimatorSet slideOutIconSet = StringFormatter.animatorSetWithDelay((long) (totalDuration * 0.4f));
        // An icon stays fully opaque for the first half of its run and fades to 0 over the second
        // half.
        Keyframe[] iconAlphaKeyframes = { Keyframe.ofFloat(0.0f, 1.0f), Keyframe.ofFloat(0.5f, 1.0f), Keyframe.ofFloat(1.0f, 0.0f) };
        PropertyValuesHolder iconAlpha = PropertyValuesHolder.ofKeyframe(View.ALPHA, iconAlphaKeyframes);

        // Converts 120 dp to pixels. At density 2 the icons move 240 px to the right.
        float translateXOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120.0f, getResources().getDisplayMetrics());
        Keyframe[] iconTranslateKeyframes = { Keyframe.ofFloat(0.0f, 0.0f), Keyframe.ofFloat(1.0f, translateXOffset) };
        PropertyValuesHolder iconTranslateX = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X, iconTranslateKeyframes);

        // Each icon starts 100 ms after the previous one, so all finish together
        long totalSlideDuration = titleDuration - 100 * (slideViews.size() - 1);

        // Icon i starts i times 100 after the icon set begins and runs titleDuration minus 100 per
        // extra icon. With 1000 and three icons, each runs 400, starting at 0, 100 and 200 and
        // ending at 400, 500 and 600. For three icons, an input below 334 makes the duration
        // negative, and setDuration rejects negative values.
        for (int i = 0; i < slideViews.size(); ++i) {
            View slideView = (View) slideViews.get(i);
            ObjectAnimator iconAnimator = ObjectAnimator.ofPropertyValuesHolder(slideView, new PropertyValuesHolder[] { iconAlpha, iconTranslateX });
            iconAnimator.setDuration(totalSlideDuration);
            iconAnimator.setStartDelay((long)i * 100L);
            // Each icon becomes visible only when its own delayed animator starts.
            iconAnimator.addListener(new IconSlideStartListener(slideView));

            slideOutIconSet.playTogether(iconAnimator);
        }

        AnimatorSet slideOutAnimationSet = new AnimatorSet();
        slideOutAnimationSet.playTogether(titleAnimator);
        slideOutAnimationSet.playTogether(slideOutIconSet);
        // Delays the title and icon animations by the same amount. l must be non-null because the
        // title listener calls it when the title starts.
        slideOutAnimationSet.setStartDelay(slideOutIconDelay);
        return slideOutAnimationSet;
    }

    /**
     * Sets the listener on the inner button instead of on this frame.
     */
    @Override
    public void setOnClickListener(@Nullable final OnClickListener l) {
        binding.slideButton.setOnClickListener(l);
    }

    /**
     * Replaces any text the constructor took from android:text.
     */
    public void setText(String text) {
        binding.slideButton.setText(text);
    }

    /**
     * Called once when the title animator starts.
     */
    public interface SlideAnimatorListener {

        void onStart();
    }

}
