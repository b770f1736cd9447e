/*
 * ViewPager page transformer that hides pages beyond one page away and, for pages in the range -1
 * to 1, shrinks, fades, tilts and lowers them. It also restarts a short wobble rotation on a
 * background view inside the page. The direction of that wobble is chosen by reverseDirection.
 */
package pch.apps.pchsweeps.ui.dashboard;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import pch.apps.pchsweeps.R;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.95f;
    private static final float MIN_ALPHA = 0.7f;

    /**
     * Selects which way the background wobble turns first.
     */
    public boolean reverseDirection = false;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left
            view.setAlpha(0);

        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to
            // shrink the page as well
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            // The scale is max(0.95, 1 - |position|), so it reaches 0.95 once |position| is 0.05.
            // With a 1920-pixel-high page at that scale, this margin is 1920 * 0.05 / 2 = 48.
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            // The page drops in proportion to its distance, up to 10% of its height at ±1. With a
            // height of 1000 and position 0.5, it drops 50 px.
            float transY = Math.abs(position) * (pageHeight * 0.10f);
            // Used below as a rotation in degrees, from -10 at -1 to +10 at +1.
            float transX = 10f * position;
            if (position < 0) {
                // With a width of 1080 and a height of 1920 at scale 0.95, the horizontal margin
                // is 27 and the vertical margin is 48. A left-side page then shifts 27 - 24 = 3 px
                // to the right.
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }

            // Scale the page down (between MIN_SCALE and 1)
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

            // Fade the page relative to its size.
            float alpha = scaleFactor - MIN_SCALE;
            // Alpha maps the scale from 0.95–1 onto 0.7–1. At position 0.02 the scale is 0.98, so
            // alpha is 0.7 + (0.03 / 0.05) * 0.3 = 0.88.
            view.setAlpha(MIN_ALPHA + (alpha / (1 - MIN_SCALE)) * (1 - MIN_ALPHA));

            view.setRotation(transX);

            view.setTranslationY(transY);


            // Every page passed in must contain both views, or the calls below throw a
            // NullPointerException.
            RelativeLayout bg1 = view.findViewById(R.id.dashboard_screen_tiles_container);
            RelativeLayout bg2 = view.findViewById(R.id.dashboard_screen_bg_1);

            // The container's pivot is placed at the bottom centre of bg2, using bg2's position
            // within its parent.
            bg1.setPivotX(bg2.getX()+bg2.getWidth()/2);
            bg1.setPivotY(bg2.getY()+bg2.getHeight());

            if(reverseDirection) {
                // A new 200 ms animator is created and started on each call in this range, and
                // such calls repeat as the pager scrolls.
                ObjectAnimator anim = ObjectAnimator.ofFloat(bg2, "rotation", -1f, 1f, 0f);
                anim.setInterpolator(new AccelerateInterpolator(0.8f));
                anim.setDuration(200);
                anim.start();

            }else{
                ObjectAnimator anim = ObjectAnimator.ofFloat(bg2, "rotation", 1f, -1f, 0f);
                anim.setInterpolator(new AccelerateInterpolator(0.8f));
                anim.setDuration(200);
                anim.start();
            }

        } else { // (1,+Infinity]
            // This page is way off-screen to the right
            view.setAlpha(0);

        }
    }
}
