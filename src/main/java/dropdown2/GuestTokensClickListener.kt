/*
 * Routes a click to the guest tokens drop-down's modal listener: mode 0 collapses it, and any
 * other mode requests dismissal. Clicks do nothing while the listener is null.
 */
package dropdown2

import android.view.View
import pch.apps.pchsweeps.ui.drop_down.GuestTokensDropDownFragment

class GuestTokensClickListener(val fragment: GuestTokensDropDownFragment, val mode: Int):
    View.OnClickListener {
    override fun onClick(view: View?) {
        when(mode) {
            0 ->{
                fragment.modalListener?.onExpandedChanged(false)
            }
            else -> {
                fragment.modalListener?.onDismissRequested()
            }
        }
    }

}
