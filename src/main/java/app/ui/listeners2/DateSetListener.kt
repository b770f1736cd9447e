/*
 * Handles a date chosen in a picker for DraraTixRequiredInformationActivity. It writes the date
 * into the given EditText as yyyy-MM-dd and stores year, month and day in h, which
 * SwitchClickListener reads to open the next picker on the same date.
 */
package app.ui.listeners2

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.EditText
import com.draratix.android.sdk.activity.DraraTixRequiredInformationActivity
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class DateSetListener(val dashboardCallbacks: DraraTixRequiredInformationActivity, val ownerListener: EditText): DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        dashboardCallbacks.apply {

            // Locale.US keeps the digits and separators fixed whatever the device language is.
            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

            this.i.clear()
            // The month arrives zero-based from DatePicker and is passed on unchanged to both i
            // and h.
            this.i.set(year, month, day)
            ownerListener.setText(dateFormat.format(this.i.getTime()))

            // remember the picked date for the next time the picker opens
            this.h.a = year
            this.h.b = month
            this.h.c = day
        }
    }
}
