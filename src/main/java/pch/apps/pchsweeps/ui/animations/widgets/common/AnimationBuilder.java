/*
 * Base for factories of Animation views. build delegates to createAnimation only when initialized
 * is true, and throws otherwise. Nothing in this class sets the flag, so subclasses must set it
 * themselves.
 */
package pch.apps.pchsweeps.ui.animations.widgets.common;

import android.content.Context;

import pch.apps.libraries.ui.widgets.sound.SoundPlayer;

public abstract class AnimationBuilder {
    public Context context;
    public SoundPlayer soundPlayer;
    public boolean initialized = false;

    public abstract Animation createAnimation();

    public final Animation build() throws AnimationNotInitializedException {
        if (this.initialized) {
            return createAnimation();
        }
        throw new AnimationNotInitializedException();
    }

    /**
     * Declared as an inner, non-static class, so each instance is tied to a builder instance.
     */
    public class AnimationNotInitializedException extends RuntimeException {
        public AnimationNotInitializedException() {
            super("Please make sure to call init method before building the instance!");
        }
    }
}
