/*
 * Once VIP data arrives as a Triple of three strings, passes them in order to showTwoButtonDialog.
 * It then opens the VIP screen with the extras, path, flag and sub screen type given at
 * construction, plus a fixed true.
 */
package app.presenter.callbacks

import android.os.Bundle
import pch.apps.pchsweeps.mvp.model.vip.VipSubScreenType
import pch.apps.pchsweeps.mvp.presenter.MainActivityPresenterImpl
import rx.functions.Action1

class ShowScreenAction(private val presenter: MainActivityPresenterImpl, private val extras: Bundle?, private val path: String?, private val flag: Boolean, private val subScreenType: VipSubScreenType) : Action1<Any?> {

    override fun call(vipData: Any?) {
        val (result, confirm, cancel) = vipData as Triple<String, String, String>
        presenter.view?.showTwoButtonDialog(result, confirm, cancel)
        presenter.view?.openVipScreen(
            extras,
            path,
            flag,
            subScreenType,
            true
        )
    }
}
