/*
 * Shows a dialog that embeds a registration upgrade form chosen by permission level. The init
 * block validates both permissions and stores the required one. setupView then switches to
 * MINI_REG_PLUS on the first step and builds the matching form. It copies formValues, instantWin
 * and showAdPreferences into the form and adds it to the content frame. These public properties
 * only reach the form if they are set before setupView runs.
 */
package pch.apps.pchsweeps.ui.authentication

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import pch.apps.libraries.ui.widgets.dialogs.GenericDialog
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.AuthUpgradeSignedUserDialogBinding
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler.model.FieldCode

/**
 * @param firstStep true if the first form of reg-upgrade is shown, false if the second one.
 */
class UpgradeSignedUserDialog(
    context: Context,
    currentPermission: UserTypePermission,
    requiredPermission: UserTypePermission,
    onClose: ((String) -> Unit)?,
    private val firstStep: Boolean,
    showTitle: Boolean,
    private val onFormShown: ((String) -> Unit)?
) : GenericDialog(context, null, onComplete = onClose, titleResource = when {
    /**
     * The title is complete_your_profile on the first step, register on a later step when
     * showTitle is true, and absent otherwise.
     */
    firstStep -> R.string.complete_your_profile
    showTitle -> R.string.register
    else -> null
}) {

    var formValues: Map<FieldCode, Any>? = null
    override val widthRatio = 0.98F
    override val heightRatio = 0.95F
    var permission: UserTypePermission
    var instantWin = false
    var showAdPreferences = false
    private val binding: AuthUpgradeSignedUserDialogBinding

    override fun getContentView() = binding.root

    override fun setupView(view: View) {
        // The first step always uses the mini-reg-plus form. For example, a required FULL_REG_GOLD
        // with firstStep true still builds MiniRegPlusUpgradeFormView.
        permission = if (firstStep) UserTypePermission.MINI_REG_PLUS else permission

        val form = when (permission) {
            UserTypePermission.MINI_REG,
            UserTypePermission.MINI_REG_PLUS -> MiniRegPlusUpgradeFormView(context).apply {
                firstStepOfTwo = firstStep
                this.showAdPreferences = this@UpgradeSignedUserDialog.showAdPreferences
                // onFormShown gets the chosen form's class name, and completeCallback is set after
                // that.
                onFormShown?.invoke(MiniRegPlusUpgradeFormView::class.java.name)
                completeCallback = {
                    onFormReady()
                }
            }
            UserTypePermission.FULL_REG_SILVER,
            UserTypePermission.MINI_TO_FULL_REG_GOLD_LIMBO,
            UserTypePermission.FULL_REG_GOLD -> FullRegistrationFormView(context).apply {
                // Only the PASSWORD entry is taken from formValues, and it must be a String or the
                // cast throws.
                formValues?.get(FieldCode.PASSWORD)?.let { userPassword = it as String }
                this.instantWin = this@UpgradeSignedUserDialog.instantWin
                this.showAdPreferences = this@UpgradeSignedUserDialog.showAdPreferences
                onFormShown?.invoke(FullRegistrationFormView::class.java.name)
                completeCallback = {
                    onFormReady()
                }
            }
            else -> null
        }

        // If permission was changed to a level with no form, form is null and the frame stays
        // empty.
        form?.let {
            binding.contentFrame.addView(form)
        }
    }

    // addContent and removeContent put GenericDialog content into the same contentFrame as the
    // form.
    override fun addContent(view: View) {
        binding.contentFrame.addView(view)
    }

    override fun removeContent(view: View) {
        binding.contentFrame.removeView(view)
    }

    init {

        // binding must be set during construction because getContentView returns binding.root.
        binding = AuthUpgradeSignedUserDialogBinding.inflate(LayoutInflater.from(context))
        val requiredPermissions = arrayOf(
            UserTypePermission.MINI_REG,
            UserTypePermission.MINI_REG_PLUS,
            UserTypePermission.FULL_REG_SILVER,
            UserTypePermission.MINI_TO_FULL_REG_GOLD_LIMBO,
            UserTypePermission.FULL_REG_GOLD
        )
        // Only these five levels are accepted as upgrade targets, and any other required level
        // throws before permission is set.
        if (requiredPermission in requiredPermissions) {
            this.permission = requiredPermission
        } else {
            val message = "Required Permissions: ${requiredPermission.name} not supported. Must be MINI_REG, MINI_REG_PLUS, FULL_REG_SILVER, MINI_TO_FULL_REG_GOLD_LIMBO, FULL_REG_GOLD"
            throw IllegalArgumentException(message)
        }
        // A GUEST current level is rejected, so only users who are already signed in can open this
        // dialog.
        if (currentPermission == UserTypePermission.GUEST) {
            val message = "Current User Permissions: ${currentPermission.name} not supported. Upgrades can take place only for already signed users."
            throw IllegalArgumentException(message)
        }
        // The dialog also throws whenever currentPermission.isEqualOrGreater(requiredPermission)
        // is true.
        if (currentPermission.isEqualOrGreater(requiredPermission)) {
            val message = "Current User Type Permission: ${currentPermission.name} is greater than the Permissions Required: ${requiredPermission.name}. "
            throw IllegalArgumentException(message)
        }
    }
}
