package pch.apps.pchsweeps.mvp.view

/**
 * View that shows a processing animation between startProcessing and finishProcessing.
 */
interface ProcessingAnimationView : View {
    fun startProcessing()

    fun finishProcessing()

    /**
     * validTicketsDate holds the sweeps ids; animationTime is a plain Int whose unit is set by
     * the implementation.
     */
    fun animateProcessing(
        ticketAmount: Int,
        maxProgress: Int,
        message: String,
        validTicketsDate: List<Int>,
        animationTime: Int
    )
}
