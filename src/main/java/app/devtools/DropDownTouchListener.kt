package app.devtools

import android.view.MotionEvent
import android.view.View
import android.widget.AutoCompleteTextView

import pch.apps.pchsweeps.ui.dev_tools.DevToolsFragment
import pch.apps.pchsweeps.ui.dev_tools.DevToolsCalvaRaMenuPopUp

class DropDownTouchListener(private val dropDownView: AutoCompleteTextView,
                            private val listener: View.OnCreateContextMenuListener,
                            private val caseIndex: Int) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // listener must be a DevToolsFragment for case 0 and a DevToolsCalvaRaMenuPopUp
        // otherwise, or the cast throws ClassCastException.
        when(caseIndex) {

            0 -> {
                (listener as DevToolsFragment).apply {
                    //listen if the popup is showing or not
                    if (!dropDownView.isPopupShowing) {
                        //hide the soft keyboard
                        hideKeyboard()
                        //show the drop down
                        dropDownView.showDropDown()
                    }
                }
            }
            else -> {

                (listener as DevToolsCalvaRaMenuPopUp).apply {
                    //listen if the popup is showing or not
                    if (!dropDownView.isPopupShowing) {
                        // Case 1 notifies the popup's callback instead of hiding the keyboard
                        // before showing the list.
                        callback?.onDismiss()
                        //show the drop down
                        dropDownView.showDropDown()
                    }
                }
            }
        }
        // Returning false leaves the touch unconsumed, so the view still gets its normal touch
        // handling.
        return false
    }
}
