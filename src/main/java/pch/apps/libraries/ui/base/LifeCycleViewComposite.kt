/*
 * Forwards each lifecycle callback to every view in a lazily created HashSet, so one object can
 * drive many views. The set is null until the first addView and is reset to null by clearViews.
 * Because it is a HashSet, a view added twice is stored once and called once, and the order of
 * calls across views is unspecified.
 */
package pch.apps.libraries.ui.base

import java.util.HashSet

class LifeCycleViewComposite : LifeCycleView {
    private var views: HashSet<LifeCycleView>? = null

    fun addView(view: LifeCycleView?) {
        view ?: return
        // The set is created on first use, sized for a handful of views.
        if (views == null) views = HashSet(4)
        synchronized(this) { views!!.add(view) }
    }

    fun clearViews() {
        synchronized(this) {
            // Does nothing if no view was ever added, because the set is still null.
            views?.clear()
            views = null
        }
    }

    fun removeView(view: LifeCycleView?) {
        if (view == null || views == null) return
        synchronized(this) { views!!.remove(view) }
    }

    /**
     * Each dispatch method does nothing while the set is null, which is before any add or after
     * clearViews.
     */
    override fun onDestroy() {
        views?.forEach { it.onDestroy() }
    }

    override fun onPause() {
        views?.forEach { it.onPause() }
    }

    override fun onResume() {
        views?.forEach { it.onResume() }
    }

    override fun onStop() {
        views?.forEach { it.onStop() }
    }

    override fun onStart() {
        views?.forEach { it.onStart() }
    }
}
