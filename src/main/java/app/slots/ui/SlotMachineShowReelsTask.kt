/*
 * Builds the slot machine inside the custom view when run. It configures machineView from the
 * sprite sheet, reel and frame definitions, image names, three colours and pay table, passes it to
 * addLifeCycleView, attaches a ReelsLayoutListener and only then shows the reel container.
 */
package app.slots.ui

import android.view.View
import pch.apps.pchsweeps.mvp.model.slot_machines.frames.FrameDefinition
import pch.apps.pchsweeps.mvp.model.slot_machines.machine.ReelDefinition
import pch.apps.pchsweeps.ui.slot_machines.ReelsLayoutListener
import pch.apps.pchsweeps.ui.slot_machines.SlotMachineCustomView
import pch.apps.pchsweeps.ui.slot_machines.popup.paytable.PayTableBaseItem

class SlotMachineShowReelsTask(
    val view: SlotMachineCustomView,
    val spriteSheetPath: String,
    val reelDefinitions: List<ReelDefinition>,
    val frameDefinitions: HashMap<String, FrameDefinition>,
    val imageNames: List<String>,
    val darkColor: String,
    val mediumColor: String,
    val lightColor: String,
    val payTable: List<PayTableBaseItem>
) : Runnable {
    override fun run() {
        view.binding.machineView.setupMachine(
            spriteSheetPath,
            reelDefinitions,
            frameDefinitions,
            imageNames,
            darkColor,
            mediumColor,
            lightColor,
            payTable
        )

        view.addLifeCycleView(view.binding.machineView)

        view.binding.machineView.viewTreeObserver.addOnGlobalLayoutListener(ReelsLayoutListener(view))

        // This is done last, after the listener is attached, so the layout pass caused by showing
        // the reels reaches that listener.
        view.binding.machineView.binding.reelContainer.visibility = View.VISIBLE
    }
}
