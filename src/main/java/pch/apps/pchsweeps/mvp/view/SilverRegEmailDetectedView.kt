/*
 * Contract with a single callback, onSuccess, receiving an outcome string.
 */
package pch.apps.pchsweeps.mvp.view

interface SilverRegEmailDetectedView : View {
    fun onSuccess(outcome: String)
}
