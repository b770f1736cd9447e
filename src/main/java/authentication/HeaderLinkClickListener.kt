/*
 * Opens one of three legal pages in a web view dialog, or records user consent, depending on kind,
 * and reports each handled click to the header's presenter. Each dialog is created on its first
 * click and stored back on the HeaderView, so later clicks from any listener sharing that view
 * reuse the same dialog.
 */
package authentication

import android.view.View
import android.widget.TextView
import pch.apps.libraries.ui.widgets.dialogs.GenericWebViewDialog
import pch.apps.pchsweeps.mvp.domain.services.log.navigation.NavigationLogService
import pch.apps.pchsweeps.ui.authentication.HeaderView
import pch.apps.pchsweeps.ui.util.UserConsentUtil

class HeaderLinkClickListener(val headerView: HeaderView, val textView: TextView, val kind: Int) : View.OnClickListener {

    /**
     * The two-argument form always builds the consent listener, because kind 3 falls to the else
     * branch.
     */
    constructor(textView: TextView, headerView: HeaderView) : this(headerView, textView, 3)

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val url = headerView.termsUrl
                // With no terms url, nothing opens and no navigation event is logged; the other
                // two links behave the same way.
                if (url != null) {
                    if (headerView.termsDialog == null) {
                        headerView.termsDialog = GenericWebViewDialog(textView.context, "", null)
                    }

                    // The url is reassigned on every click, so a changed url on the HeaderView
                    // reaches the cached dialog.
                    headerView.termsDialog?.url = url
                    headerView.termsDialog?.show()

                    headerView.presenter.handleHeaderLink(NavigationLogService.HeaderLinkOption.TERMS_OF_USE)
                }
            }
            1 -> {
                val url = headerView.privacyPolicyUrl
                if (url != null) {
                    if (headerView.privacyDialog == null) {
                        headerView.privacyDialog = GenericWebViewDialog(textView.context, "", null)
                    }

                    headerView.privacyDialog?.url = url
                    headerView.privacyDialog?.show()

                    headerView.presenter.handleHeaderLink(NavigationLogService.HeaderLinkOption.PRIVACY_POLICY)
                }
            }
            2 -> {
                val url = headerView.doNotSellUrl
                if (url != null) {
                    if (headerView.doNotSellDialog == null) {
                        headerView.doNotSellDialog = GenericWebViewDialog(textView.context, "", null)
                    }

                    headerView.doNotSellDialog?.url = url
                    headerView.doNotSellDialog?.show()

                    headerView.presenter.handleHeaderLink(NavigationLogService.HeaderLinkOption.AD_PREFERENCES)
                }
            }
            else -> {
                // The context must implement UserConsentUtil, or the cast throws
                // ClassCastException; the DO_NOT_SELL event is logged only after consent is
                // accepted.
                textView.context?.let {
                    (it as UserConsentUtil).acceptConsent()
                    headerView.presenter.handleHeaderLink(NavigationLogService.HeaderLinkOption.DO_NOT_SELL)
                }
            }
        }
    }
}
