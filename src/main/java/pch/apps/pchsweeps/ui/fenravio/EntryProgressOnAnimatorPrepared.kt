/*
 * Receives each prepared stars ObjectAnimator and appends it to the coordinator's animator list,
 * if that list exists.
 */
package pch.apps.pchsweeps.ui.fenravio

import android.animation.ObjectAnimator

class EntryProgressOnAnimatorPrepared(coordinator: AnimationCoordinator): Function1<ObjectAnimator, Unit> {
    private val coordinator = coordinator

    override fun invoke(animator: ObjectAnimator) {
        coordinator.animators?.add(animator)
    }

}
