/*
 * A one-button popup whose title is formatted with the user's name. Its message underlines a key
 * phrase when that phrase appears in it. The constructor sets the title, message and button text.
 * Once the views exist, onCreate fills the badge, underlines the button and makes it open a web
 * view dialog on infoUrl. That dialog is held in a field so dismiss can close it before the popup
 * itself closes.
 */
package pch.apps.pchsweeps.ui.modal

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import androidx.annotation.ColorInt
import pch.apps.libraries.ui.common.StatusBadgeView
import pch.apps.libraries.ui.common.UserBadgeData
import pch.apps.libraries.ui.widgets.dialogs.GenericDialogListener
import pch.apps.libraries.ui.widgets.dialogs.GenericWebViewDialog
import pch.apps.libraries.ui.widgets.dialogs.PopupGeneric
import pch.apps.pchsweeps.R

class PopupVipGatedExperience(
    context: Context,
    userName: String,
    private val userInitials: String,
    val infoUrl: String,
    @ColorInt private val badgeColor: Int
) : PopupGeneric(context, NumberOfButtons.ONE_BUTTON) {

    /**
     * This is non-null only while a web view dialog opened from the button is showing. It is
     * cleared by dismiss and by the dialog's own complete or cancel callbacks.
     */
    var webViewDialog: GenericWebViewDialog? = null

    init {
        this.title = context.getString(R.string.vip_gated_exp_title, userName)

        val modalStringFull: String = context.getString(R.string.vip_gated_exp_message)
        val modalStringUnderline: String = context.getString(R.string.vip_gated_exp_message_underscored_key)

        // make partial underline
        if (modalStringFull.contains(modalStringUnderline, false)) {
            val spannableString = SpannableString(modalStringFull)
            // Both contains and indexOf match case-sensitively here, so the index is never -1.
            // Only the first occurrence is underlined. For example, a key at index 10 with length
            // 5 gives the span 10 to 15, and 15 is exclusive.
            val underlineStartIndex = modalStringFull.indexOf(modalStringUnderline)
            val underlineEndIndex = underlineStartIndex + modalStringUnderline.length
            spannableString.setSpan(UnderlineSpan(), underlineStartIndex, underlineEndIndex, DEFAULT_VALUE)
            this.subTitle = spannableString
        } else {
            // Without the key phrase, the message is shown plainly with no underline.
            this.subTitle = modalStringFull
        }

        button1Text = context.getString(R.string.vip_gated_exp_link)
    }

    /**
     * Any open web view dialog is closed first, so it does not stay on screen after the popup is
     * gone.
     */
    override fun dismiss() {
        webViewDialog?.let {
            it.dismissDialog()
            webViewDialog = null
        }
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ?. call skips badge setup when the layout has no view with this id.
        findViewById<StatusBadgeView>(R.id.statusBadgeView)?.setUpBadge(
            UserBadgeData(
                resourceId = R.drawable.badge_empty,
                userInitials = userInitials,
                levelColor = badgeColor,
                badgeStatusName = "AVERAGE"
            )
        )

        // If button1 is null, neither the underline nor the click handler is applied.
        button1?.run {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener {
                // Each press opens a new web view dialog and keeps it so dismiss can close it.
                // Clears the reference when the web view closes by itself, so dismiss does not close
                // it a second time.
                webViewDialog = GenericWebViewDialog(context, infoUrl, object : GenericDialogListener {
                    override fun onComplete(success: Boolean) {
                        this@PopupVipGatedExperience.webViewDialog = null
                    }

                    override fun onCancel() {
                        this@PopupVipGatedExperience.webViewDialog = null
                    }
                }).apply {
                    show()
                }
            }
        }
        // The message text is drawn in the badge colour.
        subTitleView?.setTextColor(badgeColor)
    }

    private companion object {
        private const val DEFAULT_VALUE = 0
    }

}
