package app.ui.listeners3

import android.app.DatePickerDialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import app.lanmetro.WebDialogCancelListener
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.ui.common.PchFormTextInputLayout
import pch.apps.pchsweeps.ui.ktx.getText
import java.util.Calendar
import java.util.Date

/**
 * [View.OnFocusChangeListener] used for the dob field.
 *
 * Behaviors:
 * -> when the field shows an error, the error label is fully expanded while in focus and
 * limited to a single line otherwise.
 * -> when a read-only field gains focus, a DatePickerDialog prompts the user to fill in the date.
 *
 */
class DateFieldFocusListener(val dateField: PchFormTextInputLayout, val context: Context) : View.OnFocusChangeListener {


    /**
     * Displays a dialog for filling in the appropriate dob information from the user.
     */
    override fun onFocusChange(v: View?, focused: Boolean) {
        // The line limit changes only while an error is shown: the full message while focused, one
        // line otherwise.
        if (!TextUtils.isEmpty(this.dateField.error)) {
            this.dateField.errorLabel.maxLines = if (focused) Int.MAX_VALUE else 1
        }

        // Editable fields keep normal typing; only read-only fields open the picker on focus.
        if (focused && this.dateField.readOnly) {
            val day: Int
            val month: Int
            val year: Int

            // initialize with the current date, if field is empty
            if (this.dateField.getText().isEmpty()) {
                val today = Calendar.getInstance()
                year = today.get(Calendar.YEAR)
                month = today.get(Calendar.MONTH)
                day = today.get(Calendar.DAY_OF_MONTH)

                // initialize with the enclosed date
            } else {
                // Text must be MM/DD/YYYY, as DateSetListener writes it. For example, "03/15/1990"
                // gives year 1990, day 15 and month 2, because Calendar months start at zero.
                // Other text throws when split or parsed.
                val pickedDate = this.dateField.getText().split("/")
                year = pickedDate[2].toInt()
                day = pickedDate[1].toInt()
                month = pickedDate[0].toInt() - 1
            }

            val datePicker = DatePickerDialog(this.context, R.style.date_picker_dialog_theme, DateSetListener(this.dateField), year, month, day)
            datePicker.datePicker.maxDate = Date().time // cannot select a date that is in the future
            datePicker.setOnCancelListener(WebDialogCancelListener(this.dateField, 1))
            datePicker.show()
        }
    }
}
