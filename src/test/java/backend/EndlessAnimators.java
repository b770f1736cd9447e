package backend;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.animation.ValueAnimator;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowValueAnimator;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * An animator set to repeat endlessly repeats until it is stopped, as on a device (Robolectric's own shadow turns
 * INFINITE into one repeat, so an endless animation that the app stops itself, a sprite after its frames, ended in
 * between). For a test that lets such an animation run to the point where the app stops it:
 * {@code @Config(shadows = EndlessAnimators.class)}; TestApp's steps move the clock, so it never runs away.
 */
@Implements(ValueAnimator.class)
public class EndlessAnimators extends ShadowValueAnimator {

    @RealObject
    private ValueAnimator realObject;

    @Implementation
    @Override
    protected void setRepeatCount(int count) {
        reflector(Animator.class, realObject).setRepeatCount(count);
    }

    @ForType(ValueAnimator.class)
    interface Animator {
        @Direct
        void setRepeatCount(int count);
    }
}
