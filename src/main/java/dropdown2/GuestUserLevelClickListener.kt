/*
 * Routes clicks for the guest user level drop-down: mode 0 collapses it, other modes request
 * dismissal, and a null listener ignores the click.
 */
package dropdown2

import android.view.View
import pch.apps.pchsweeps.ui.drop_down.GuestUserLevelDropDownFragment

class GuestUserLevelClickListener(val fragment: GuestUserLevelDropDownFragment, val mode: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when(mode){
            0 ->{fragment.modalListener?.onExpandedChanged(false)}
            else ->{ fragment.modalListener?.onDismissRequested()}
        }
    }
}
