/*
 * Base view contract: an error dialog by numeric code, and an action dialog that runs a callback.
 */
package pch.apps.pchsweeps.mvp.view

interface View {
    fun showErrorDialog(errorCode: Int)

    fun showActionDialog(
        actionType: Int,
        body: String,
        action: () -> Unit
    )
}
