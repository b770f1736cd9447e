/*
 * Maps any MandatePasswordData to true, so a mandate-password response becomes a plain success
 * flag.
 */
package pch.apps.pchsweeps.mvp.domain.services.authenticate

import pch.apps.pchsweeps.mvp.model.authentication.MandatePasswordData

private object MandatePasswordResult : Function1<MandatePasswordData, Boolean> {

    override operator fun invoke(mandatePasswordData: MandatePasswordData): Boolean = true

}
