package pch.apps.libraries.ui.widgets.dialogs

import android.content.Context
import androidx.annotation.DrawableRes
import pch.apps.libraries.ui.R

/**
 * Builds one-button popups with an empty title and a hidden close button.
 */
object BasicDialogFactory {

    /**
     * Uses the alert icon, the localized OK label and a callback that does nothing.
     */
    fun getBasicDialog(context: Context, subTitle: String): PopupGeneric {
        return getBasicDialog(context, subTitle, R.drawable.icon_alert, context.getString(R.string.ui_ok)) {}
    }

    fun getBasicDialog(context: Context, subTitle: String, @DrawableRes iconRes: Int, buttonLabel: String, callback: () -> Unit): PopupGeneric {
        val popup = PopupGeneric(context, "", subTitle, buttonLabel)
        popup.setIconResource(iconRes)
        // Only the one button's click (type 3) dismisses the popup and runs the callback, which
        // the popup's listener holds; every other click type is ignored.
        popup.setListener { clickType ->
            if (clickType == 3) {
                popup.dismiss()
                callback()
            }
        }
        popup.isCloseButtonHidden = true
        return popup
    }

}
