package pch.apps.pchsweeps.ui.fenravio

/**
 * Holds the two views that the confirmation transition moves between.
 */
class ConfirmationTransitionAnimator(
    val enterView: EnterView,
    val confirmationView: ConfirmationView
)
