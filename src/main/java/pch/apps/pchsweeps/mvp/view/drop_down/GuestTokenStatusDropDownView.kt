/*
 * Declares one call that shows a guest token's remaining time in seconds.
 */
package pch.apps.pchsweeps.mvp.view.drop_down

import pch.apps.pchsweeps.mvp.view.View

interface GuestTokenStatusDropDownView : View {
    fun showTokenStatus(leftTimeInSeconds: Long)
}
