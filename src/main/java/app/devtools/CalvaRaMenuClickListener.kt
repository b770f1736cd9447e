/*
 * Click handler for one option of a dev-tools popup menu: the option number given at construction
 * picks which CalvaRaTestStatus is reported to the menu's callback, after which the menu is
 * dismissed.
 */
package app.devtools

import android.view.View
import pch.apps.pchsweeps.ui.dev_tools.DevToolsCalvaRaMenuPopUp
import pch.apps.pchsweeps.ui.dev_tools.CalvaRaTestStatus

class CalvaRaMenuClickListener(val menu: DevToolsCalvaRaMenuPopUp, val option: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // Options 0, 1 and 2 map to SCENARIO1, SCENARIO1_2 and SCENARIO2; any other value, such as
        // 3 or -1, selects SCENARIO2_2.
        when (option) {
            0 -> {
                // With no callback set, ?. skips the report but the menu is still dismissed.
                menu.callback?.onStatusSelected(
                    CalvaRaTestStatus.SCENARIO1
                )
                menu.dismiss()
            }
            1 -> {
                menu.callback?.onStatusSelected(
                    CalvaRaTestStatus.SCENARIO1_2
                )
                menu.dismiss()
            }
            2 -> {
                menu.callback?.onStatusSelected(
                    CalvaRaTestStatus.SCENARIO2
                )
                menu.dismiss()
            }
            else -> {
                menu.callback?.onStatusSelected(
                    CalvaRaTestStatus.SCENARIO2_2
                )
                menu.dismiss()
            }
        }
    }
}
