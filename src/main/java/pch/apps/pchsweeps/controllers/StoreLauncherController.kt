/*
 * Opens the Play Store page of the app tied to the presenter's current path. Both entry points run
 * the base beginAction and then launchStore. launchStore asks a use case for the store id on an IO
 * thread and handles it on the main thread. The id becomes a market details URI. If no installed
 * activity can view it, or if the lookup fails, the presenter goes to index 3 instead. The
 * subscription is registered with the presenter, either as an RxJava 2 disposable or as a
 * converted RxJava 1 subscription.
 */
package pch.apps.pchsweeps.controllers

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import pch.apps.pchsweeps.controllers.base.ActionControllerImpl
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.mvp.domain.use_cases.cobranded_sweeps.GetPlayStoreIDForCobrandedSweepUseCase
import pch.apps.pchsweeps.mvp.model.app_load.Action
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.presenter.base.RX1Presenter
import pch.apps.pchsweeps.mvp.presenter.base.RX2Presenter
import pch.apps.pchsweeps.utils.AppPref
import timber.log.Timber

/**
 * Takes an [Action] and fires the intent to open the Play Store for an App.
 *
 */
internal class StoreLauncherController(mActivityHandler: ActivityHandler,
                                       mAppPref: AppPref,
                                       private val playStoreIdUseCase: GetPlayStoreIDForCobrandedSweepUseCase
) : ActionControllerImpl(mActivityHandler, mAppPref) {

    override fun handleAction(action: Action, presenter: Presenter<*>, appLoadManager: AppLoadManager, data: Bundle) {
        super.beginAction(action, appLoadManager, presenter)
        launchStore(presenter)
    }

    override fun beginAction(action: Action, appLoadManager: AppLoadManager, presenter: Presenter<*>) {
        super.beginAction(action, appLoadManager, presenter)
        launchStore(presenter)
    }

    private fun launchStore(presenter: Presenter<*>) {
        // A null current path becomes an empty string.
        val single = playStoreIdUseCase.getPlayStoreId(presenter.getCurrentPath() ?: "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // One ConsumerSingleObserver acts both as the subscriber and as the Disposable the
        // presenter keeps.
        val disposable = ConsumerSingleObserver<String>({ storeID ->
                    Timber.d("Cobranded Sweep storeID: $storeID")
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("market://details?id=$storeID")
                    // Check if there's any activity that can handle this intent(app installed devices or not.)
                    if (intent.resolveActivity(activityHandler.activity!!.packageManager) != null) {
                        activityHandler.activity!!.startActivityForResult(intent, 815)
                    } else {
                        Timber.e("No activity to handle the intent probably using a device/emulator without the play store")
                        presenter.navigateToIndex(3)
                    }
                }, {
                    Timber.e(it,"There was an error while retrieving the playstore ID(CP property) for the cobranded ")
                    presenter.navigateToIndex(3)
         })
        single.subscribe(disposable)
        // The presenter must be an RX2Presenter or an RX1Presenter; any other type fails the cast
        // with a ClassCastException.
        if(presenter is RX2Presenter<*>) {
            presenter.addDisposable(disposable)
        }else {
            (presenter as RX1Presenter<*>).addSubscription(RxJavaInterop.toV1Subscription(disposable))
        }

    }
}
