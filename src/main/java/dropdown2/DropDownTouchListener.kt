/*
 * Handles touches on the drop-down's scroll view when scrollToClose is set. When the finger is
 * released, it measures the drop-down frame without constraints and compares the scroll offset
 * with half that height. Past the halfway point it collapses the drop-down through the modal
 * listener; otherwise it smooth-scrolls back to the top.
 */
package dropdown2

import android.view.MotionEvent
import android.view.View
import pch.apps.pchsweeps.ui.drop_down.DropDownFragment

class DropDownTouchListener(val scrollToClose: Boolean, val fragment: DropDownFragment<*>) :
    View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        var isHandled = true
        if(scrollToClose) {
            if(event.action == MotionEvent.ACTION_UP){
                fragment.binding?.dropDownFrame?.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                // A missing binding counts as 0. With a height of 600, a scrollY of 301 collapses
                // the drop-down, while 300 snaps it back.
                val dropDownHeight = fragment.binding?.dropDownFrame?.measuredHeight?:0
                val scrollY = fragment.binding?.observableScrollView?.scrollY?:0
                // Scrolled past half the drop-down: collapse it, otherwise snap back to the top.
                if(scrollY > dropDownHeight / 2){
                    fragment.modalListener!!.onExpandedChanged(false)
                }else{
                    fragment.binding?.observableScrollView?.smoothScrollTo(0,0)
                }
            } else {
                // Only ACTION_UP is consumed; returning false lets the view handle other events
                // itself.
                isHandled = false
            }
        }
        return isHandled
    }
}
