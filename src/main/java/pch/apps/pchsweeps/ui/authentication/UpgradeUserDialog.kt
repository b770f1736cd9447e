/*
 * Shows a registration or upgrade form in a dialog that fills most of the screen, for a user who
 * must reach a higher permission level. The constructor rejects any unsupported required level.
 * setupView then passes the current and required levels to the wrapper view's showRegistrationForm
 * and wires its callbacks. The alternate theme changes both the dialog style and the form flow.
 * The three public flags are read only in setupView, so they must be set before the view is set
 * up.
 */
package pch.apps.pchsweeps.ui.authentication

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import pch.apps.libraries.ui.widgets.dialogs.GenericDialog
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.AuthenticationDialogViewBinding
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.use_cases.auth.RegistrationEventsUseCase
import pch.apps.pchsweeps.ui.MainActivityI

class UpgradeUserDialog(
        context: Context,
        private val currentPermission: UserTypePermission,
        private val requiredPermission: UserTypePermission,
        completeListener: ((Any?) -> Unit)?,
        private val useAltTheme: Boolean,
        private val onEmailCallback: ((String) -> Unit)?,
        source: RegistrationEventsUseCase.EventSource,
) : GenericDialog(
        context,
        onComplete = completeListener,
        styleResource = if (useAltTheme) R.style.ChallengeDarkDialog else null
) {

    private val binding = AuthenticationDialogViewBinding.inflate(LayoutInflater.from(context))


    override val widthRatio: Float = 0.98f
    override val heightRatio: Float = 0.95f
    override fun getContentView(): View = binding.root

    init {

        // This check runs at construction. For example, a required permission other than MINI_REG,
        // MINI_REG_PLUS, FULL_REG_SILVER or FULL_REG_GOLD throws IllegalArgumentException before
        // any view exists.
        when (requiredPermission) {
            UserTypePermission.MINI_REG,
            UserTypePermission.MINI_REG_PLUS,
            UserTypePermission.FULL_REG_SILVER,
            UserTypePermission.FULL_REG_GOLD -> Unit

            else -> throw IllegalArgumentException("UserTypePermission $requiredPermission not supported. Must be MINI_REG, MINI_REG_PLUS, FULL_REG_SILVER, FULL_REG_GOLD")
        }
    }

    var hasCurrentEmail: Boolean = false
    var hideOptionalFields: Boolean = false
    var readOnlyMode: Boolean = false


    override fun setupView(view: View) {

        binding.wrapperView.apply {
            // The cast requires the dialog's context to implement MainActivityI. A forgot-password
            // request passes the entered email to that context's message dialog.
            setOnForgotPasswordListener { email ->
                (this@UpgradeUserDialog.context as MainActivityI).showMessageDialog(email)
            }
            val registrationFormView = showRegistrationForm(
                    currentUserPermission = currentPermission,
                    // The alternate theme always asks for the mini registration plus form
                    requiredPermission = when (useAltTheme) {
                        true -> UserTypePermission.MINI_REG_PLUS
                        else -> requiredPermission
                    },
                    instant = hasCurrentEmail,
                    firstStepOfTwo = useAltTheme,
                    onFormShown = onEmailCallback,
            )

            // When the wrapper reports completion, the form built above is told it is ready.
            // Nothing happens if showRegistrationForm returned null.
            completeCallback = {
                registrationFormView?.onFormReady()
            }

            isSignedIn = hideOptionalFields
            isAnimating = readOnlyMode
        }
    }
}
