package app.ui.listeners3

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.text.DecimalFormat
import pch.apps.pchsweeps.ui.common.PchFormTextInputLayout
import pch.apps.pchsweeps.ui.ktx.setText

/**
 * [DatePickerDialog.OnDateSetListener] used to display the dob field with a simple, well-formatted
 * date (MM/DD/YYYY).
 *
 * Upon calendar date selection:
 * -> text field will be set to pattern MM/DD/YYYY.
 * -> remove the field's focus.
 * -> clear the error.
 *
 */
class DateSetListener(val dateField: PchFormTextInputLayout) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // month arrives zero-based, so one is added and the parts are padded to two digits. For
        // example, year 1990, month 2, day 5 gives "03/05/1990".
        this.dateField.setText(DecimalFormat("00").format(month + 1) + "/" + DecimalFormat("00").format(dayOfMonth) + "/" + year)
        this.dateField.clearFocus()
        this.dateField.clearError()
    }
}
