/*
 * Presenter contract for a processing animation view: it sets status text, a progress value and a
 * list of integer frames.
 */
package pch.apps.pchsweeps.mvp.presenter

import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.view.ProcessingAnimationView

interface ProcessingAnimationPresenter : Presenter<ProcessingAnimationView> {
    fun setStatusText(text: String)
    fun setProgress(progress: Int)
    fun showAnimationFrames(frames: List<Int>)
}
