/*
 * Shows server-configured popup dialogs for app-load actions, with an optional bonus check that
 * can skip the popup. Either entry point leads to executeAction, which may first zip a bonus claim
 * with a readiness flag and then either builds the popup in setUpPopUp or navigates to index 3.
 * setUpPopUp picks a graphical or generic PopupGeneric layout from the action name. It wires a
 * show listener that logs the display and a button listener that navigates or runs an action path,
 * logs the tap and dismisses. Every log call reads sessionService.permissionLevel on the io
 * scheduler and swallows errors after logging them.
 */
package pch.apps.pchsweeps.controllers

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import pch.apps.libraries.ui.widgets.dialogs.PopupGeneric
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.controllers.base.ActionControllerImpl
import pch.apps.pchsweeps.dagger.util.ActivityHandler
import pch.apps.pchsweeps.eventbus.ViewTransitionEventBus
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.domain.services.log.CBLUtil
import pch.apps.pchsweeps.mvp.domain.services.log.custom_popup.CustomPopupLogService
import pch.apps.pchsweeps.mvp.model.app_load.Action
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.persistence.calvara.model.CalvaRaBonusStatus
import pch.apps.pchsweeps.utils.AppPref
import pch.apps.pchsweeps.utils.RxUtils
import pch.apps.pchsweeps.utils.ktx.toV1Completable
import pch.apps.pchsweeps.utils.ktx.toV2Single
import app.rx.handlers.PopupKeyListener
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * Action controller that turns an Action's popup fields into a PopupGeneric dialog and reports
 * display, dismiss and button events through customPopupLogService.
 */
class PopupController(
    activity: ActivityHandler,
    appPref: AppPref,
    val calvaRaService: CalvaRaService,
    val sessionService: SessionService,
    val customPopupLogService: CustomPopupLogService
) : ActionControllerImpl(activity, appPref), CBLUtil {

    /**
     * Calls the parent's beginAction directly, not this class's override, and then runs the popup
     * flow itself; the Bundle is not used.
     */
    override fun handleAction(action: Action, presenter: Presenter<*>, appLoadManager: AppLoadManager, data: Bundle) {
        super.beginAction(action, appLoadManager, presenter)
        executeAction(action, appLoadManager, presenter)
    }

    /**
     * Runs the parent's setup before the popup flow, so parent state is in place when
     * executeAction reads the action.
     */
    override fun beginAction(action: Action, appLoadManager: AppLoadManager, presenter: Presenter<*>) {
        super.beginAction(action, appLoadManager, presenter)
        executeAction(action, appLoadManager, presenter)
    }

    /**
     * Routes to the bonus-gated path or straight to setUpPopUp; the catch covers only exceptions
     * thrown while building the chain, since errors from the Single reach the error callback
     * below.
     */
    fun executeAction(action: Action, manager: AppLoadManager, presenter: Presenter<*>) {
        try {
            Timber.d(
                "execute actionname=%s backgroundImage=%s action=%s closable=%s",
                action._actionName,
                action.popupBackgroundImage,
                action.popupAction1,
                action.popupCloseEnabled
            )
            // Comparing with true makes a null filter take the plain popup path.
            if (action.calvaRaBonusFilter == true) {
                // Claims the bonus with the EMH credentials, converting the v1 credentials stream
                // to a v2 Single so it can be zipped below.
                val gpOneTapClaimBonus = sessionService.getCredentials(SessionService.CredentialsType.EMH).toV2Single()
                    .flatMap { calvaRaService.claimCalvaRa(it) }

                // Without the auto modal flag the bonus status is treated as enabled
                val gpUCTClaimBonusStatus = Single.zip(
                    gpOneTapClaimBonus,
                    calvaRaService.isBonusReady(),
                    BiFunction<CalvaRaBonusStatus, Boolean, CalvaRaBonusStatus> { status, showAutoModal ->
                        Timber.d("AB Variable flag for Grand Prize modal auto show: $showAutoModal")
                        // For example, if isBonusReady emits false, the result is ENABLED whatever
                        // the claim returned, so no popup is shown and the user goes to index 3.
                        val bonusStatus = if (!showAutoModal) {
                            CalvaRaBonusStatus.ENABLED
                        } else {
                            status
                        }
                        bonusStatus
                    }
                )
                RxUtils.subscribeSingle(presenter, gpUCTClaimBonusStatus,
                    {
                        Timber.d("AB Variable flag for Grand Prize bonus status: $it")
                        // The popup shows only for a status other than ENABLED; ENABLED skips it
                        // entirely.
                        if (it != CalvaRaBonusStatus.ENABLED) {
                            setUpPopUp(action, manager, presenter)

                        } else {
                            presenter.navigateToIndex(3)
                        }

                    }, {
                        Timber.e(it, "There was an error while executing the popup ")
                        // A failure in either the claim or the readiness check also falls back to
                        // index 3, so the user is not left without a destination.
                        presenter.navigateToIndex(3)
                    })
            } else {
                setUpPopUp(action, manager, presenter)
            }
        } catch (ex: Exception) {
            Timber.e(ex, "PopupController Error")
        }
    }

    /**
     * Logs a dismissal of the popup, tied to the presenter's lifetime through bindSubscription; it
     * is called only for button code 1.
     */
    fun logGenericPopUpClosed(presenter: Presenter<*>) {
        RxUtils.bindSubscription(
            presenter,
            sessionService.permissionLevel
            .flatMapCompletable {
                // An empty path is logged when the presenter has no current path.
                customPopupLogService.logCustomPopupDismissed(
                    presenter.getCurrentPath() ?: "",
                    getBusinessLocationForUser(it, false)
                ).toV1Completable()
            }.subscribeOn(
                Schedulers.io()
            ).observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete {
                // Returning true turns every error into completion, so a logging failure never
                // reaches the UI.
                Timber.e(it, "Error logging generic pop up dismiss event")
                return@onErrorComplete true
            }.subscribe()
        )
    }

    /**
     * Builds, configures and shows the dialog; an action name that matches neither known name
     * returns without showing anything.
     */
    fun setUpPopUp(action: Action, manager: AppLoadManager, presenter: Presenter<*>) {
        val activity = activityHandler.asControllerActivity()
        // Exits when there is no activity, which is what the later non-null assertions on
        // activityHandler.activity depend on.
        activityHandler.activity ?: return
        val popupGeneric: PopupGeneric
        when {
            // The name match ignores case.
            action._actionName.equals("PopupController-GraphicalPopup", true) -> {
                popupGeneric = PopupGeneric(
                    activityHandler.activity!!,
                    action.popupText1,
                    action.popupText2,
                    action.popupBtnLabel1
                )

                // Base URL and image path are joined with no separator, so any slash must already
                // be in one of them; a null baseUrl throws here.
                val backgroundImageUrl = (manager.baseUrl!! + action.popupBackgroundImage)
                popupGeneric.imageUrl = backgroundImageUrl
                popupGeneric.loadBackgroundImage()
                val popupBorderColor = action.pchAppButtonBorderColor
                val popupFillColor = action.pchAppButtonBackgroundColor
                val popupTextColor = action.pchAppButtonTextColor

                popupGeneric.run {
                    strokeColor = popupBorderColor
                    fillColor = popupFillColor
                    textColor = popupTextColor
                    // Replaces the dialog window background so the loaded image and colours show
                    // through.
                    window!!.setBackgroundDrawableResource(R.drawable.popup_window_background)
                }
            }
            action._actionName.equals("PopupController-GenericPopup", true) -> {
                // A non-empty second label selects the two-button constructor, whose argument
                // order starts with popupText1 and passes an empty string in the fourth position.
                popupGeneric = if (!action.popupBtnLabel2.isNullOrEmpty()) {
                    PopupGeneric(
                        action.popupText1,
                        activityHandler.activity!!,
                        action.popupText2,
                        "",
                        action.popupBtnLabel1,
                        action.popupBtnLabel2
                    )
                } else {
                    PopupGeneric(
                        activityHandler.activity!! as Context,
                        action.popupText1,
                        action.popupText2,
                        action.popupBtnLabel1
                    )
                }
                // The header image, not the background image, becomes the icon here.
                val backgroundImageUrl = (manager.baseUrl!! + action.popupHeaderImage)
                popupGeneric.run {
                    iconUrl = backgroundImageUrl
                    loadIcon()
                    // Drawable used when the icon cannot be loaded.
                    errorResId = R.drawable.icon_mypch
                    window!!.setDimAmount(0.5f)
                }
            }
            else -> {
                return
            }
        }

        // The close button stays visible only when popupCloseEnabled equals "Yes" ignoring case;
        // any other value hides it.
        popupGeneric.isCloseButtonHidden = !action.popupCloseEnabled.equals("Yes", true)
        popupGeneric.setOnShowListener(object : DialogInterface.OnShowListener {
            override fun onShow(dialogInterface: DialogInterface) {
                // Turns off the black mask when the dialog appears, then logs the display.
                ViewTransitionEventBus.getInstance()
                    .dispatchEvent(ViewTransitionEventBus.BlackMaskState.DISABLE, javaClass.name)
                RxUtils.bindSubscription(presenter, sessionService.permissionLevel
                    .flatMapCompletable {
                        customPopupLogService.logCustomPopupDisplayed(
                            presenter.getCurrentPath() ?: "",
                            getBusinessLocationForUser(it, false)
                        ).toV1Completable()
                    }.subscribeOn(
                        Schedulers.io()
                    ).observeOn(AndroidSchedulers.mainThread())
                    .onErrorComplete {
                        Timber.e(it, "Error logging generic pop up displayed event")
                        return@onErrorComplete true
                    }.subscribe())
            }
        })
        // Button codes: 1 navigates to index 3 and logs a dismissal, 2 and 3 run popupAction1, and
        // 4 runs popupAction2. Each of 2 to 4 falls back to index 3 when its action path is empty
        // and logs the tapped button's text.
        popupGeneric.setListener { btn: Int ->
            Timber.d("Oncomplete of the PopUp!")
            val myGames = 3
            when (btn) {
                1 -> {
                    presenter.navigateToIndex(myGames)
                    logGenericPopUpClosed(presenter)
                }

                2, 3, 4 -> {
                    if (btn == 2 || btn == 3) {
                        if (!TextUtils.isEmpty(action.popupAction1)) {
                            presenter.executeTileActionPath(action.popupAction1)
                        } else {
                            presenter.navigateToIndex(myGames)
                        }
                    } else if (btn == 4) {
                        if (!TextUtils.isEmpty(action.popupAction2)) {
                            presenter.executeTileActionPath(action.popupAction2)
                        } else {
                            presenter.navigateToIndex(myGames)
                        }
                    }

                    // Code 2 maps to button1, 3 to button2 and 4 to button3, so the logged label
                    // is the text of the view that was tapped.
                    val genericCustomPopUpBtnText = when (btn) {
                        2 -> popupGeneric.button1?.text.toString()
                        3 -> popupGeneric.button2?.text.toString()
                        4 -> popupGeneric.button3?.text.toString()
                        else -> ""
                    }
                    RxUtils.bindSubscription(
                        presenter,
                        sessionService.permissionLevel
                            .flatMapCompletable {
                                customPopupLogService.logCustomPopupButtonTapped(
                                    presenter.getCurrentPath() ?: "",
                                    genericCustomPopUpBtnText,
                                    getBusinessLocationForUser(it, false)
                                ).toV1Completable()
                            }.subscribeOn(
                                Schedulers.io()
                            ).observeOn(AndroidSchedulers.mainThread())
                            .onErrorComplete {
                                Timber.e(it, "Error logging generic pop up button tapped event")
                                return@onErrorComplete true
                            }.subscribe()
                    )
                }
                else -> {
                }
            }
            // Runs for every code, including unhandled ones, so the progress indicator is hidden
            // and the dialog always closes after a button event.
            activity?.hideProgress()
            popupGeneric.dismiss()
        }
        // Key handling is delegated with this controller passed in.
        popupGeneric.setOnKeyListener(PopupKeyListener(activity, presenter, popupGeneric, this))
        // Shown only after every listener is attached, so the display log and button handling
        // cannot be missed.
        popupGeneric.show()
    }

}
