/*
 * Fetches the guest's pre-banked treasure chest token count on the io scheduler and passes it to
 * the attached view on the main thread.
 */
package pch.apps.pchsweeps.mvp.presenter.drop_down.tokens_status

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.GetTreasureChestPreBankedTokensUseCase
import pch.apps.pchsweeps.mvp.presenter.base.Rx2PresenterImpl
import pch.apps.pchsweeps.mvp.view.drop_down.GuestTokenStatusDropDownView
import pch.apps.pchsweeps.utils.ActionPathHelper

class GuestTokenStatusDropDownPresenterImpl(actionPathHelper: ActionPathHelper,
                                            val getTreasureChestPreBankedTokensUseCase: GetTreasureChestPreBankedTokensUseCase)
    : Rx2PresenterImpl<GuestTokenStatusDropDownView>(actionPathHelper), GuestTokenStatusDropDownPresenter {

    override fun getTokens() {

        // On any error the view is shown 0 tokens instead of an error state, while the success
        // callback needs a non-null count because of the !! operator.
        getTreasureChestPreBankedTokensUseCase.get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { tokens: Long? -> view?.showTokenStatus(tokens!!) },
                        { error ->
                            view?.showTokenStatus(0)
                        })
                .also {
                    // The returned Disposable goes to the base class's addDisposable instead of
                    // being dropped.
                    addDisposable(it)
                }
    }
}
