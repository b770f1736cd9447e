/*
 * Dev-tools contract: sets a debug level and lists environment titles, possibly null.
 */
package pch.apps.pchsweeps.mvp.view

interface DevToolsView : View {
    fun setDebugLevel(value: Int)

    fun showEnvironments(titles: ArrayList<String>?)
}
