/*
 * Base fragment that restores Icepick @State fields when its view is created and saves them with
 * the instance state. It also forwards lifecycle callbacks to a composite of LifeCycleView
 * objects, which is created when the first view is added.
 */
package pch.apps.pchsweeps.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import icepick.Icepick
import pch.apps.libraries.ui.base.LifeCycleView
import pch.apps.libraries.ui.base.LifeCycleViewComposite

abstract class BaseNormalFragment : Fragment() {
    /**
     * Set back to null by both onDestroyView and onDestroy, so views registered earlier must be
     * added again after the view is recreated.
     */
    var lifeCycleComposite: LifeCycleViewComposite? = null

    fun addLifeCycleView(lifeCycleView: LifeCycleView?) {
        if (lifeCycleComposite == null) {
            lifeCycleComposite = LifeCycleViewComposite()
        }
        if (lifeCycleComposite != null) {
            lifeCycleComposite?.addView(lifeCycleView)
        }
    }

    fun removeLifeCycleView(lifeCycleView: LifeCycleView?) {
        lifeCycleComposite?.removeView(lifeCycleView)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //icepick
        Icepick.restoreInstanceState(this, savedInstanceState)

        return createContentView(inflater, container)
    }

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View

    override fun onStart() {
        super.onStart()
        if (lifeCycleComposite != null) {
            lifeCycleComposite?.onStart()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (lifeCycleComposite != null) {
            lifeCycleComposite?.onDestroy()
            lifeCycleComposite?.clearViews()
        }
        lifeCycleComposite = null
    }

    /**
     * onDestroyView runs before onDestroy and already destroys and clears the views. The later
     * onDestroy does nothing unless views were added in between.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (lifeCycleComposite != null) {
            lifeCycleComposite?.onDestroy()
            lifeCycleComposite?.clearViews()
        }
        lifeCycleComposite = null
    }

    override fun onResume() {
        super.onResume()
        if (lifeCycleComposite != null) {
            lifeCycleComposite?.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (lifeCycleComposite != null) {
            lifeCycleComposite?.onPause()
        }
    }

    override fun onStop() {
        super.onStop()
        if (lifeCycleComposite != null) {
            lifeCycleComposite?.onStop()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }
}
