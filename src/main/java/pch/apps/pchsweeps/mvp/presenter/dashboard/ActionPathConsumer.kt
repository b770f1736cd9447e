/*
 * Handles the values emitted while a dashboard action path runs, with the mode given at
 * construction choosing how each value is read. In mode 0 a Boolean decides whether to complete
 * the path as a content path or run it as a tile action. Completing it feeds the result into a new
 * consumer for the same path in mode 1. Any mode other than 0 reads a Triple from that completion,
 * stores state on the presenter, shows a popup and reloads the dashboard data.
 */
package pch.apps.pchsweeps.mvp.presenter.dashboard

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import pch.apps.pchsweeps.mvp.domain.services.coaching_layer.CoachingLayerService
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.utils.ktx.toV2Single2
import timber.log.Timber

class ActionPathConsumer(val presenter: DashboardPresenterImpl,val path : String,val mode : Int) : Consumer<Any> {
    override fun accept(t: Any) {
        when(mode)
        {
            0-> {
                val isTestingModeOn:Boolean = t as Boolean
                if (isTestingModeOn) {
                    // The completion result returns to this same path through a mode 1 consumer,
                    // paired with DashboardCallbackHandler using code 21.
                    presenter.subscribeSingle(
                            presenter.mContentPathCompletedUseCase.execute(path).toV2Single2().subscribeOn(
                                    Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                            ActionPathConsumer(presenter,path,1),
                            DashboardCallbackHandler(presenter,21
                            ))
                } else {
                    // A null view makes this whole expression false, so the else branch runs and
                    // its view call then does nothing.
                    if( presenter.view?.isChestVisible()?.not()?:false) {
                        /**
                         * Flag is false meaning that the content play is not in process
                         * */
                        Timber.d("Carousel mission card action path executed %s", path)
                        presenter.view?.setBonusVisible(true) // Set visibility of bonus
                        presenter.executeTileActionPath(path)
                    }else{

                        // A content path is being executed, so ignore the carousel mission card tile action
                        Timber.d("Aborting mission card action execution as a content path is being executed: %s",presenter.getCurrentPath())
                        presenter.view?.showDailyBonus()
                    }
                }
            }
            else-> {

                // Only the second and third parts of the Triple are used here.
                val (_, appLoadManager, eventCase) = t as Triple<Boolean, AppLoadManager, CoachingLayerService.EventCase?>
                presenter.pendingCoachingLayerEventCase = eventCase

                val contentTypeMap = appLoadManager.mapContent
                val pathType = contentTypeMap?.get(path)?.get_pch_app_content_path_type()
                // A null map, or a path missing from it, gives an empty content type instead of
                // null.
                val contentType = pathType ?: ""

                presenter.isDashboardQueueCheckingPending = true

                presenter.view?.showPopup(path, contentType)

                presenter.initData(false, false, ForceCardAsCompletedCallback(presenter))
            }
        }
    }
}
