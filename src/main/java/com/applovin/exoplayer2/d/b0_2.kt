/*
 * Packs two objects and an int into a Runnable so that one of several actions can run later, with
 * id picking the action. Ids 0, 1 and 3 forward o, flag and extra unchanged to static helpers, and
 * id 2 widens a view's touch area by flag pixels on each side. Every other id animates the balloon
 * view o inside the ProcessingAnimationActivity given as extra, choosing the motion from the
 * view's resource id.
 */
package com.applovin.exoplayer2.d

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.animation.LinearInterpolator

import java.util.concurrent.CopyOnWriteArraySet

import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.libraries.ui.widgets.sound.SoundPoolPlayerImpl
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.ui.AnimationWaveRightShortListener
import pch.apps.pchsweeps.ui.ProcessingAnimationActivity

class b0_2 : Runnable {
    val o: Any?
    val flag: Int
    val id: Int
    val extra: Any?

    constructor(o: Any?, flag: Int, extra: Any?, id: Int) {
        this.id = id
        this.o = o
        this.flag = flag
        this.extra = extra
    }

    /**
     * Sets the same fields as the first constructor. Only the argument order of flag and extra
     * differs, which keeps the two overloads distinct.
     */
    constructor(o: Any?, extra: Any?, flag: Int, id: Int) {
        this.id = id
        this.o = o
        this.extra = extra
        this.flag = flag
    }

    override fun run() {
        when (id) {
            0 -> {
                // The casts accept null, but a value of another type makes run throw
                // ClassCastException.
                g.a_2.b(o as g.a_2?, extra as g?, flag)
            }
            1 -> {
                // Forwards the set, flag and extra to p.b unchanged.
                com.applovin.exoplayer2.l.p.b(
                    o as CopyOnWriteArraySet<*>?,
                    flag,
                    extra as com.applovin.exoplayer2.l.p.a_2<*>?
                )
            }
            2 -> {
                val actionRegular = o as View
                val actionCarousel = extra as View
                // enlarge the touch area of the view by the given amount on every side
                val rect = Rect()
                // getHitRect gives bounds in the coordinates of actionRegular's parent, while
                // TouchDelegate checks touches in the coordinates of the view that holds it. The
                // expansion therefore lines up when actionCarousel is that parent.
                actionRegular.getHitRect(rect)
                // With flag 10 and a hit rect of (0, 0, 100, 50), the delegated area becomes (-10,
                // -10, 110, 60); a negative flag shrinks it instead.
                rect.top -= flag
                rect.left -= flag
                rect.bottom += flag
                rect.right += flag
                // Replaces any delegate already set on actionCarousel, since a view holds only
                // one.
                actionCarousel.touchDelegate = TouchDelegate(rect, actionRegular)
            }
            3 -> {
                SoundPoolPlayerImpl.notifyPreloaded(
                    o as SoundPoolPlayerImpl?,
                    flag,
                    extra as SoundPlayer.SoundPreloadListener?
                )
            }
            else -> {
                val actionRegular = o as View
                val actionCarousel = extra as ProcessingAnimationActivity
                // Balloons 1 and 4 wave left, 2 and 6 wave right, and 3 and 7 do the short left
                // wave. Balloon 5 is animated here, and any other view id does nothing.
                when (actionRegular.id) {
                    R.id.balloon1 -> {
                        actionCarousel.animationWaveLeft(flag, actionRegular)
                    }
                    R.id.balloon2 -> {
                        actionCarousel.animationWaveRight(flag, actionRegular)
                    }
                    R.id.balloon3 -> {
                        actionCarousel.animationWaveLeftShort(flag, actionRegular)
                    }
                    R.id.balloon4 -> {
                        actionCarousel.animationWaveLeft(flag, actionRegular)
                    }
                    R.id.balloon5 -> {
                        // Density turns the dp offsets into pixels; at density 2, 20 dp becomes 40
                        // px.
                        val density = actionCarousel.getResources().displayMetrics.density
                        val animatorSet = AnimatorSet()
                        // Start and end values are read from the view's current position once,
                        // when the animators are built.
                        val animIn = ObjectAnimator.ofFloat(
                            actionRegular, View.X,
                            actionRegular.getX(), actionRegular.getX() + 20f * density
                        )
                        val animInY = ObjectAnimator.ofFloat(
                            actionRegular, View.Y,
                            actionRegular.getY(), actionRegular.getY() - 40f * density
                        )
                        val rotate = ObjectAnimator.ofFloat(
                            actionRegular,
                            View.ROTATION,
                            0f,
                            20f
                        )
                        val moveRight = ObjectAnimator.ofFloat(
                            actionRegular, View.X, actionRegular.getX() + 20f * density,
                            actionRegular.getX() + 10f * density
                        )
                        val moveUp = ObjectAnimator.ofFloat(
                            actionRegular, View.Y, actionRegular.getY() - 40f * density,
                            actionRegular.getY() - 80f * density
                        )
                        val rotateBack = ObjectAnimator.ofFloat(
                            actionRegular,
                            View.ROTATION,
                            20f,
                            -20f
                        )
                        val anmFadeOut: Animator = ObjectAnimator.ofFloat(
                            actionRegular, View.ALPHA,
                            1f, 0f
                        )
                        // The listener receives flag and the activity and is notified of the
                        // fade-out animator's lifecycle events.
                        anmFadeOut.addListener(
                            AnimationWaveRightShortListener(
                                flag,
                                extra
                            )
                        )
                        // First group: move 20 dp right and 40 dp up while rotating forward.
                        animatorSet.play(animIn).with(animInY).with(rotate)
                        // Second group starts when rotate ends and rotates back: X goes from
                        // +20 dp to +10 dp and Y from -40 dp to -80 dp.
                        animatorSet.play(moveUp).with(moveRight).with(rotateBack).after(rotate)
                        // The fade-out starts 300 ms after the set starts. With 500 ms per
                        // animator, the balloon fades from 300 to 800 ms while the second group
                        // keeps moving until 1000 ms.
                        animatorSet.play(anmFadeOut).after(300L)
                        // Setting the duration on the set applies it to every child animator,
                        // overriding their own durations.
                        animatorSet.duration = 500
                        // The set's interpolator is likewise applied to every child, so all motion
                        // and the fade run at a constant rate.
                        animatorSet.interpolator = LinearInterpolator()
                        // The view is shown before starting so the motion is visible even if the
                        // view was hidden.
                        actionRegular.visibility = View.VISIBLE
                        animatorSet.start()
                    }
                    R.id.balloon6 -> {
                        actionCarousel.animationWaveRight(flag, actionRegular)
                    }
                    R.id.balloon7 -> {
                        actionCarousel.animationWaveLeftShort(flag, actionRegular)
                    }
                }
            }
        }
    }
}
