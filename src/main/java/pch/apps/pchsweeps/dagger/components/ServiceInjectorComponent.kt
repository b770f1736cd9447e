/*
 * Holds a single inject method, for TimerService, kept apart from the activity and fragment
 * interfaces, and extends BaseComponent.
 */
package pch.apps.pchsweeps.dagger.components

import pch.apps.pchsweeps.dagger.components.base.BaseComponent
import pch.apps.pchsweeps.services.timer.TimerService

interface ServiceInjectorComponent : BaseComponent {

  fun injectTimerService(timerService: TimerService)

}
