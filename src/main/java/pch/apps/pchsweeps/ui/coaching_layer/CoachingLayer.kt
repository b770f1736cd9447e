/*
 * Shows a dimming overlay on top of an activity's decor view or of a given ViewGroup. It fades the
 * overlay in, adds the target views when the fade ends, and on dismiss fades it out and removes
 * it. The host and the overlay are held through weak references, so once they are gone dismiss
 * returns quietly and start throws. start builds the overlay view, whose close callback calls
 * dismiss. The listener's onStart runs as soon as the fade-in begins, and its onEnd runs after the
 * fade-out has finished and the overlay has been removed.
 */
package pch.apps.pchsweeps.ui.coaching_layer

import android.animation.ObjectAnimator
import android.app.Activity
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.animation.addListener
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.ui.coaching_layer.target.Target

class CoachingLayer {

    // resource id handed to CoachingLayerView
    val themeResId: Int = R.color.black_mask
    /**
     * Used only when attachToGroup is false; in group mode the activity is taken from the group's
     * context.
     */
    var activityRef: WeakReference<Activity>? = null
    var attachToGroup: Boolean = false
    var groupRef: WeakReference<ViewGroup>? = null
    var listener: CoachingLayerListener? = null
    var targets: ArrayList<out Target>? = null

    var viewRef: WeakReference<CoachingLayerView>? = null
    var targetsAdded: Boolean = false
    var closeable: Boolean = false
    var counter: Int = 0
    var finishing = false


    constructor(activity: FragmentActivity) {
        activityRef = WeakReference<Activity>(activity)
    }

    constructor(group: ViewGroup) {
        attachToGroup = true
        groupRef = WeakReference<ViewGroup>(group)
    }

    fun dismiss() {
        val view = getView() ?: return
        val activity = getActivity() ?: return

        finishing = false

        val group: ViewGroup? =
                if (attachToGroup) groupRef?.get()
                else (activity.window.decorView as ViewGroup)

        val decelerateInterpolator = DecelerateInterpolator(2f)
        val onEnd: () -> Unit = {
            group?.removeView(view)
            listener?.onEnd?.invoke()
        }

        ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).apply {
            duration = 1000.toLong()
            interpolator = decelerateInterpolator
            addListener(onEnd = { onEnd() })
            start()
            view.animators.add(this)
        }
    }

    fun getActivity(): Activity? {
        if (attachToGroup) {
            // The group's context must be an Activity, or the cast throws.
            return groupRef?.get()?.context as Activity?
        }
        return activityRef?.get()
    }

    fun getView(): CoachingLayerView? {
        return viewRef?.get()
    }

    fun setOnCoachingLayerListener(onStart: () -> Unit = {}, onEnd: () -> Unit) {
        listener = CoachingLayerListener(onStart, onEnd)
    }

    fun setTargets(vararg targets: Target) {
        this.targets = ArrayList<Target>(targets.toList())
    }

    fun start() {
        // Throws when the weak reference was never set or has been cleared.
        val activity = getActivity() ?: throw RuntimeException("Context is null.")

        finishing = true

        val group: ViewGroup? =
                if (attachToGroup) groupRef?.get()
                else (activity.window.decorView as ViewGroup)

        val listener = object : CoachingLayerView.OnCloseCallbackListener {
            override fun onClose() {
                dismiss()
            }
        }
        // closeable is negated before it is passed to the view.
        val view = CoachingLayerView(activity, themeResId, listener, !closeable)
        viewRef = WeakReference<CoachingLayerView>(view)
        // In group mode the overlay is appended on top of the existing children. Otherwise
        // it is appended on top of the decor view.
        if (attachToGroup) {
            group?.addView(view)
        } else {
            group?.addView(view)
        }

        val cacheView = getView()
        cacheView?.let {
            val decelerateInterpolator = DecelerateInterpolator(2f)
            // Skipped when targetsAdded is true, which onDemandStepsEnabled sets. The caller then
            // shows the targets itself.
            val onEnd: () -> Unit = {
                if (!targetsAdded) {
                    val targets = targets
                    if (targets != null && targets.size > 0 && getView() != null) {
                        val coachingLayerView = getView()
                        val count = coachingLayerView!!.childCount
                        for (i in 6 until count) {
                            coachingLayerView.removeViewAt(i)
                        }

                        for (target in targets) {
                            getView()!!.addTargetView(target)
                        }
                    }
                }
            }

            ObjectAnimator.ofFloat(it, "alpha", 0f, 1f).apply {
                // The fade-in takes 1000 ms; dismiss fades out over the same time.
                duration = 1000.toLong()
                interpolator = decelerateInterpolator
                addListener(onEnd = { onEnd() })
                start()
                // The animator is added to the overlay's own animators list.
                it.animators.add(this)
            }
        }

        // onStart runs right away, not when the fade-in ends.
        this.listener?.onStart?.invoke()
    }

    /**
     * With on-demand steps the targets are not all shown when the fade-in ends: the caller shows
     * them one at a time, [counter] counting the steps shown.
     */
    var onDemandStepsEnabled: Boolean = false
        set(value) {
            field = value
            // Enabling on-demand steps also marks the targets as added, so the end of the fade-in
            // leaves them to the caller.
            targetsAdded = value
        }

    /** The steps have started once the layer's view is up. */
    val stepsStarted: Boolean
        get() = getView() != null

    /** Whether [setOnShownListener]'s action runs as the layer starts showing, or once it is dismissed. */
    var showOnStart: Boolean = false

    fun setOnShownListener(onShown: () -> Unit) {
        // showOnStart is read at call time, so it must be set before this call. Each call replaces
        // any listener set earlier.
        if (showOnStart) setOnCoachingLayerListener(onStart = onShown, onEnd = {})
        else setOnCoachingLayerListener(onEnd = onShown)
    }
}
