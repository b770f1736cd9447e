/*
 * Logs an ad-serve error through Timber, then reports an ad load failure for the stored server
 * type, action name and presenter; a non-Throwable argument makes the cast throw before anything
 * is reported.
 */
package pch.apps.pchsweeps.controllers

import pch.apps.pchsweeps.mvp.presenter.base.Presenter

import rx.functions.Action1

import timber.log.Timber

class AdServeErrorHandler(
    private val adServeController: AdServeController,
    private val adServerType: AdServeController.AdServerType,
    private val actionName: String,
    private val presenter: Presenter<*>
) : Action1<Any> {
    override fun call(throwable: Any) {
        Timber.e(throwable as Throwable, "AdServe Error!")
        AdServeController.reportAdLoadFailure(adServerType, actionName, presenter)
    }
}
