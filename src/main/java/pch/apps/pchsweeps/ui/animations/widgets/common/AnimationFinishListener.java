/*
 * Adapter over the animation listener: start events are ignored and finish is forwarded to
 * onAnimationFinished. Both overrides are final, so subclasses implement only the finish hook.
 */
package pch.apps.pchsweeps.ui.animations.widgets.common;

public abstract class AnimationFinishListener implements Animation.AnimationListener {
    public abstract void onAnimationFinished();

    @Override // pch.apps.pchsweeps.ui.animations.widgets.common.Animation.AnimationListener
    public final void onStart() {
    }

    @Override // pch.apps.pchsweeps.ui.animations.widgets.common.Animation.AnimationListener
    public final void onFinish() {
        onAnimationFinished();
    }
}
