package pch.apps.pchsweeps.mvp.view

/**
 * View that shows a processing animation between startProcessing and finishProcessing.
 */
interface ProcessingAnimationView : View {
    fun startProcessing()

    fun finishProcessing()

    /**
     * The counter runs from progress to goal with the message shown; sweeps are the entries still
     * to animate, multiplier the bonus multiplier shown.
     */
    fun animateProcessing(
        progress: Int,
        goal: Int,
        message: String,
        sweeps: List<Int>,
        multiplier: Int
    )
}
