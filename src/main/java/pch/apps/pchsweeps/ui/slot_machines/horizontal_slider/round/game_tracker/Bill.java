/*
 * Builds the entry animation for a bill image that flies from a coins point back to its laid-out
 * spot. The constructor reads start and end rotations from XML attributes. createEntryAnimator
 * combines three things into one ObjectAnimator that the caller starts: a translation from the
 * coins point to zero, a rotation between those angles, and a keyed fade. The view must already be
 * laid out, since the start offset comes from getX() and getY().
 */
package pch.apps.pchsweeps.ui.slot_machines.horizontal_slider.round.game_tracker;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import pch.apps.pchsweeps.R;

public class Bill extends AppCompatImageView {
    public int startRotation = 0;
    public int endRotation = 0;

    public Bill (Context context, @Nullable AttributeSet attributeSet){
        super(context, attributeSet);

        if(attributeSet != null){
            // Both angles default to 0 when the attributes are absent or the attribute set is
            // null. The TypedArray is recycled in finally so it is released even if a read throws.
            final TypedArray a = getContext().getTheme().obtainStyledAttributes(attributeSet, R.styleable.Bill,
                    0, 0);

            try{
                startRotation = a.getInt(R.styleable.Bill_angle, startRotation);
                endRotation = a.getInt(R.styleable.Bill_finalAngle, endRotation);
            }finally {
                a.recycle();
            }

        }
    }

    public final ObjectAnimator createEntryAnimator(long startDelay, Point coins){

        //alpha holder:
        Keyframe alphaKeyFrame0 = Keyframe.ofFloat(0,0.0f);
        // Over the 630 ms run the bill stays invisible until 126 ms, reaches alpha 0.2 at about
        // 157 ms and full opacity at 189 ms, then holds until about 535 ms before fading to 0 at
        // the end.
        Keyframe alphaKeyFrame1 = Keyframe.ofFloat(0.2f,0.0f);
        Keyframe alphaKeyFrame2 = Keyframe.ofFloat(0.25f,0.2f);
        Keyframe alphaKeyFrame3 = Keyframe.ofFloat(0.3f,1.0f);
        Keyframe alphaKeyFrame4 = Keyframe.ofFloat(0.85f,1.0f);
        Keyframe alphaKeyFrame5 = Keyframe.ofFloat(1f, 0);

        PropertyValuesHolder keyFrameHolderAlpha = PropertyValuesHolder.ofKeyframe(View.ALPHA, alphaKeyFrame0,
                alphaKeyFrame1, alphaKeyFrame2, alphaKeyFrame3, alphaKeyFrame4, alphaKeyFrame5);

        //translation:
        //calculate start translation on x and y and use it as the start point.
        int translationStartX;
        int translationStartY;
        Point startDimensions;

        // if moving right, or left and we are on right side of the screen, we should start on the left:
        if ((coins.x>0 && getX()>0) || (coins.x<0 && getX()<0)) {
            // The offset places the bill's first frame on the coins point while its translation is
            // zero. With coins.x 100 and getX() 40 the offset is (40 - 100) * -1 = 60, and 40 + 60
            // = 100.
            translationStartX = ((int) getX() - coins.x) * -1;
        } else {
            // otherwise we should start from the right:
            if (getX()<0) {
               // With getX() -20 and coins.x 30 the offset is 20 + 30 = 50, so the start is -20 +
               // 50 = 30.
               translationStartX = (int) Math.abs(getX()) + Math.abs(coins.x);
            } else {
                // With getX() 40 and coins.x -50 the offset is -(40 + 50) = -90, so the start is
                // 40 - 90 = -50.
                translationStartX = ((int) Math.abs(getX()) + Math.abs(coins.x)) * -1;
            }
        }
        // The vertical offset follows the same three cases as the horizontal one.
        if ((coins.y>0 && getY()>0) || (coins.y<0 && getY()<0)) {
            translationStartY = ((int) getY() - coins.y) * -1;
        } else {
            if (getY()<0) {
                translationStartY = (int) Math.abs(getY()) + Math.abs(coins.y);
            } else {
                translationStartY = ((int) Math.abs(getY()) + Math.abs(coins.y)) * -1;
            }
        }
        startDimensions = new Point(translationStartX,translationStartY);

        PropertyValuesHolder translateYHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, startDimensions.y,0 );
        PropertyValuesHolder translateXHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, startDimensions.x,0 );

        //rotation
        PropertyValuesHolder rotationHolder = PropertyValuesHolder.ofFloat(View.ROTATION, startRotation, endRotation);

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(this, translateYHolder, translateXHolder,
                rotationHolder, keyFrameHolderAlpha);
        animator.setDuration(630);
        animator.setStartDelay(startDelay);

        return animator;
    }


}
