package pch.apps.libraries.ui.widgets.dialogs

import android.content.Context
import androidx.annotation.DrawableRes
import java.lang.ref.WeakReference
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
        // The popup keeps only a weak reference to the callback, so a lambda held nowhere else may
        // be collected and then never run.
        val callbackRef = WeakReference(callback)
        val popup = PopupGeneric(context, "", subTitle, buttonLabel)
        popup.setIconResource(iconRes)
        // Only click type 2 dismisses the popup and runs the callback; every other click type is
        // ignored.
        popup.setListener { clickType ->
            if (clickType == 2) {
                popup.dismiss()
                callbackRef.get()?.invoke()
            }
        }
        popup.isCloseButtonHidden = true
        return popup
    }

}
