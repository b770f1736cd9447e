/*
 * Password-setting contract: validity flag, error, saved confirmation and dialog dismissal.
 */
package pch.apps.pchsweeps.mvp.view

interface SetPasswordView : View {
    fun setPasswordValid(isValid: Boolean)

    fun showPasswordError()

    fun showPasswordSaved()

    fun hidePasswordDialog()
}
