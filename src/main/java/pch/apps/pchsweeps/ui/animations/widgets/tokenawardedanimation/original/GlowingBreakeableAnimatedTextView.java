/*
 * Text view made of digit views that builds a scatter animation flinging each digit away from its
 * place. For every digit it derives a horizontal target from the digit's index, the view width and
 * the stored original position, then pushes the digit sideways and down by shares of the screen
 * size and rotates it. All digit animators then run together with deceleration.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.original;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseGlowingBreakeableAnimatedTextView;
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseGlowingTextView;

public class GlowingBreakeableAnimatedTextView extends BaseGlowingBreakeableAnimatedTextView {


    public GlowingBreakeableAnimatedTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }



    /**
     * Example: screen 1080 x 1920, width 300, original x 100, extents x 250, getY 400, five
     * digits. Digit 2 gets 300/3*2 + 100 = 300, which is at or past 250, so x = 300 + 756 = 1056,
     * while digit 0 gets 100 < 250, so x = 100 - 756 = -656. Every digit gets y = 400 + 672 =
     * 1072, and with halfCount 2, digits 0 and 1 turn to -45 degrees while digits 2 to 4 turn to
     * 45.
     */
    @NonNull
    public final AnimatorSet createScatterAnimation(final long animDuration, final Point horizontalExtents) {

        // ~~~~~~~~~ scatter animation ~~~~~~~~~~~~
        // digits right of the extents are pushed out to the right, the others to the left;
        // the first half rotates one way and the other half the opposite way
        DisplayMetrics screenSize = getContext().getResources().getDisplayMetrics();
        float screenW = screenSize.widthPixels;
        float screenH = screenSize.heightPixels;

        int count = this.digits.size();
        int halfCount = count / 2;

        AnimatorSet diffuseSet = new AnimatorSet();

        List<ObjectAnimator> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            BaseGlowingTextView digitView = digits.get(i);
            // Null digits are skipped but keep their index, so later digits still use their own i
            // for spacing and rotation.
            if (digitView != null) {
                int screenWInt = (int) screenW;
                int screenHInt = (int) screenH;

                Point newLevel = new Point();

                int startX = getOriginalPosition().x;
                // Integer division happens before the multiply, so a width of 100 gives steps of
                // 33 px.
                int mainDotX = getWidth() / 3 * i + startX;
                int stretchAmountXAdj = (int) (screenWInt * .7);
                if (mainDotX >= horizontalExtents.x) {
                    newLevel.x = mainDotX + stretchAmountXAdj;
                } else {
                    newLevel.x = mainDotX - stretchAmountXAdj;
                }

                final int originalY = (int) getY();
                final int stretchAmountYAdj = (int) (screenHInt * .35);
                newLevel.y = originalY + stretchAmountYAdj;

                // Both computed values are used as translation end values, starting from zero
                // offset.
                PropertyValuesHolder pvhNewY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, newLevel.y);
                PropertyValuesHolder pvhNewX = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0, newLevel.x);
                PropertyValuesHolder pvhRotation = PropertyValuesHolder.ofFloat(View.ROTATION, 0f, i < halfCount ? -45.0f : 45.0f);

                ObjectAnimator startupAnim = ObjectAnimator.ofPropertyValuesHolder(digitView, pvhNewX, pvhNewY, pvhRotation);
                list.add(startupAnim);
            }
        }
        // An empty digit list yields a set with no animators.
        ObjectAnimator[] animArr = list.toArray(new ObjectAnimator[0]);
        diffuseSet.playTogether(animArr);
        // An interpolator and duration set on an AnimatorSet apply to every child, so all digits
        // share them.
        diffuseSet.setInterpolator(new DecelerateInterpolator());
        diffuseSet.setDuration(animDuration);

        return diffuseSet;
    }
}
