/*
 * Callbacks for the destroy, pause, resume, stop and start lifecycle events that an implementing
 * view receives.
 */
package pch.apps.libraries.ui.base

interface LifeCycleView {
    fun onDestroy()
    fun onPause()
    fun onResume()
    fun onStop()
    fun onStart()
}
