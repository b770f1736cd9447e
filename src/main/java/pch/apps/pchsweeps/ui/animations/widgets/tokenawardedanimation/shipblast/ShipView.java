/*
 * Holds the ship image, two beams, a blaster and a trace view, and builds the ship's flight and
 * blast animations. createFlightAnimator moves and turns the ship through a list of points, one
 * linear segment per consecutive pair, and can run the trace animations alongside.
 * createBlastAnimator fires the beams, shot and flash together. ShipListener callbacks come
 * through start listeners: onLaunchStart when the first flight segment begins, onLaunchEnd when
 * the blast begins. A one-shot layout listener pushes the trace down by the ship's height.
 */
package pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.shipblast;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBindings;

import java.util.List;

import pch.apps.pchsweeps.R;

public class ShipView extends FrameLayout {

    public ImageView shipImage;
    public BeamView leftBeam;
    public BeamView rightBeam;
    public BlasterView blaster;
    public ShipTraceView trace;

    public interface ShipListener {
        void onLaunchStart();
        void onLaunchEnd();
    }

    public ShipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.merge_ship_blast_ship, this);

        // Among the children only: the ShipView itself carries the id ship in its parent's layout.
        shipImage = ViewBindings.findChildViewById(this, R.id.ship);

        leftBeam = findViewById(R.id.beamLeft);
        rightBeam = findViewById(R.id.beamRight);
        blaster = findViewById(R.id.blaster);
        trace = findViewById(R.id.trace);

        // The listener removes itself after the first layout change.
        this.addOnLayoutChangeListener(new ShipViewLayoutListener(this));
    }

    /**
     * Points are centers, and at least one is needed because rotations[0] is always written. The
     * view must be laid out, since its size turns each center into an X/Y position.
     */
    public final AnimatorSet createFlightAnimator(List<int[]> points, long animDur, long animDelay, final ShipListener listener, boolean spawnTrace) {
        float percentageDurationOfLaunch = 0.5f;

        int animPCount = points.size();
        float[] Xs = new float[animPCount];
        float[] Ys = new float[animPCount];

        for (int i = 0; i < animPCount; i++) {
            // For example, point (500, 300) with a 100x60 ship gives View.X 450 and View.Y 270.
            Xs[i] = points.get(i)[0] - getWidth() / 2;
            Ys[i] = points.get(i)[1] - getHeight() / 2;
        }

        float[] rotations = new float[points.size()];

        // The first segment turns from the ship's current heading.
        rotations[0] = getRotation();
        for (int i = 0; i < points.size() - 1; i++) {
            int[] iPoints = points.get(i);
            int[] i1Points = points.get(i+1);

            float changeX = i1Points[0] - iPoints[0];
            float changeY = i1Points[1] - iPoints[1];

            float rot;
            // A rotation of 0 faces up (Y decreasing), and clockwise is positive. Right is 90 and
            // left is -90. A step of dx 10, dy -10 gives atan(1) = 45, and dx 10, dy 10 gives
            // -45+180 = 135. A repeated point gives 90.
            if (changeY == 0f)
                rot = ((changeX >= 0 ? 1f : -1f) * 90f);
            else {
                float offset;
                if (changeY < 0f)
                    offset = 0f;
                else
                    offset = 180f;
                float angle = (float) Math.atan(-changeX / changeY);
                rot = (float) (angle * 180f / Math.PI) + offset;
            }

            rotations[i+1] = rot;
        }

        AnimatorSet[] animations = new AnimatorSet[animPCount-1];
        // The duration is divided by the number of points, not segments. For example, 3000 ms with
        // 4 points gives 750 ms per segment, 2250 ms in total.
        long duration = animDur / animPCount;

        for (int i = 0; i < animations.length; i++) {
            ObjectAnimator xAnim = ObjectAnimator.ofFloat(ShipView.this, View.X, Xs[i], Xs[i+1]);
            xAnim.setDuration(duration);

            ObjectAnimator yAnim = ObjectAnimator.ofFloat(ShipView.this, View.Y, Ys[i], Ys[i+1]);
            yAnim.setDuration(duration);

            ObjectAnimator rotAnim = ObjectAnimator.ofFloat(ShipView.this, View.ROTATION, rotations[i], rotations[i+1]);
            // The turn takes half of each segment, here 375 ms, and the ship then flies straight
            // for the rest.
            long rotDuration = (long)(animDur * percentageDurationOfLaunch / animPCount);
            rotAnim.setDuration(rotDuration);

            AnimatorSet animSet = new AnimatorSet();
            animSet.playTogether(xAnim, yAnim, rotAnim);
            // The set's interpolator applies to its children, so each segment moves at a constant
            // speed.
            animSet.setInterpolator(new LinearInterpolator());
            if (i == 0) {
                // Only the first segment reports the launch start, so onLaunchStart fires once per
                // run.
                animSet.addListener(new ShipViewLaunchStartListener(listener));
            }
            animations[i] = animSet;
        }

        AnimatorSet animationSequence = new AnimatorSet();
        animationSequence.playSequentially(animations);

        // each trace pair starts later and runs shorter than the one before
        AnimatorSet traceAnimation = new AnimatorSet();
        for (int i = 0; i < trace.traces.length; i++) {
            // With animDur 1200, trace 0 runs 700 ms from 0, trace 1 runs 600 ms from 100, and
            // trace 5 runs 200 ms from 500. Each one ends at 700 ms.
            long traceDuration = (animDur / 2) - (((i - 1) * animDur) / 12);
            long traceDelay = (i * animDur) / 12;
            // Each trace container's first two children must be TraceView instances, or this cast
            // throws.
            traceAnimation.playTogether(((TraceView) trace.traces[i].getChildAt(0)).createAnimator(traceDuration, traceDelay));
            traceAnimation.playTogether(((TraceView) trace.traces[i].getChildAt(1)).createAnimator(traceDuration, traceDelay));
        }
        traceAnimation.setStartDelay(0);
        // The first animator added is trace 0's, which has no delay, so the whole trace view
        // appears as soon as the traces begin.
        traceAnimation.getChildAnimations().get(0).addListener(new ShipTraceViewStartListener(trace));

        AnimatorSet set = new AnimatorSet();
        set.playTogether(animationSequence);
        // When spawnTrace is false, the trace animators are built but never played, and the trace
        // stays in its current visibility.
        if (spawnTrace)
            set.playTogether(traceAnimation);
        // The delay covers the flight and the traces alike.
        set.setStartDelay(animDelay);

        return set;
    }

    /**
     * The blast from where the ship has landed: both beams charge and fire over the whole
     * duration, the blaster's shot grows in over the first fifth, drawn over its siblings, and its
     * flash bursts out over the next fifth. The listener hears onLaunchEnd as the blast starts.
     */
    public final AnimatorSet createBlastAnimator(long animDur, final ShipListener listener) {
        ObjectAnimator shot = blaster.createShotAnimator(blaster.blastView, animDur / 5, 0L);
        shot.addListener(new BlasterViewShowListener(blaster));
        shot.addListener(new BlasterViewFrontListener(blaster));
        // The flash waits one fifth of animDur, so it starts as the shot ends.
        ObjectAnimator impact = blaster.createImpactAnimator(3f, animDur / 5, animDur / 5, blaster.flash);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(leftBeam.createBeamAnimation(animDur, 0L), rightBeam.createBeamAnimation(animDur, 0L), shot, impact);
        set.addListener(new ShipViewLaunchEndListener(listener));
        return set;
    }
}
