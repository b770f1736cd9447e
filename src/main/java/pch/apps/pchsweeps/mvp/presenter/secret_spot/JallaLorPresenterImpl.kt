/*
 * Collects and changes settings for a developer-facing view. It gathers carousel data, a
 * testing-mode flag and two user-data sale flags into one ViewInitHolder, formats three CalvaRa
 * flags as text, forces a new carousel path, toggles testing mode and picks the next treasure
 * chest experience. Each asynchronous call does its work on the io scheduler, switches to the
 * Android main thread, and hands its result to a JallaLorConsumer built with this presenter and an
 * integer tag unique to that call. The other members read or write CalvaRa, app data and analytics
 * values directly on the calling thread.
 */
package pch.apps.pchsweeps.mvp.presenter.secret_spot

import hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Single

import io.reactivex.Single.zip
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.schedulers.Schedulers

import app.functions.jallalor.JallaLorConsumer
import app.rx.callbacks2.RxCallbackDispatcher

import pch.apps.pchsweeps.mvp.domain.services.analytics.AnalyticsManagerEngine
import pch.apps.pchsweeps.mvp.domain.services.app_data.AppDataService
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.mvp.domain.use_cases.carousel.ForceUpdateCarouselUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.carousel.GetCarouselListUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.carousel.GetCarouselPathUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.carousel.TestingModeCheckUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.carousel.ToggleTestingModeUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.coaching_layer.ResetCoachingLayerExperienceUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.GetSellUserDataFlagUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.SetNextTreasureChestExperienceUseCase
import pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.TreasureChestCase
import pch.apps.pchsweeps.mvp.presenter.base.Rx2PresenterImpl
import pch.apps.pchsweeps.mvp.view.JallaLorView
import pch.apps.pchsweeps.ui.dev_tools.CalvaRaMultipliers
import pch.apps.pchsweeps.ui.dev_tools.CalvaRaTestStatus
import pch.apps.pchsweeps.utils.ActionPathHelper

/**
 * Every collaborator is injected, and pathInterface is only passed on to Rx2PresenterImpl.
 */
class JallaLorPresenterImpl(
    pathInterface: ActionPathHelper,
    private val mAppDataService: AppDataService,
    private val calvaRaService: CalvaRaService,
    private val mGetCarouselListUseCase: GetCarouselListUseCase,
    private val mGetCarouselPathUseCase: GetCarouselPathUseCase,
    private val mForceUpdateCarouselUseCase: ForceUpdateCarouselUseCase,
    private val mTestingModeCheckUseCase: TestingModeCheckUseCase,
    private val mToggleTestingModeUseCase: ToggleTestingModeUseCase,
    private val mResetCoachingLayerExperienceUseCase: ResetCoachingLayerExperienceUseCase,
    private val mSetNextTreasureChestExperienceUseCase: SetNextTreasureChestExperienceUseCase,
    private val mAnalyticsManagerEngine: AnalyticsManagerEngine,
    private val getSellUserDataFlagUseCase: GetSellUserDataFlagUseCase

) : Rx2PresenterImpl<JallaLorView>(pathInterface), JallaLorPresenter {
    /**
     * Zip emits a single ViewInitHolder only after all four sources succeed, and an error from any
     * one fails the whole Single, so tag 0 never receives a partial holder. The three RxJava 1
     * results are converted with toV2Single so they can be zipped with the RxJava 2 sell-flag
     * Single. Argument order fixes the lambda parameters: the first source fills list, the second
     * fills selected, and so on.
     */
    override fun revealJallaLor() {

        subscribeSingle(
            zip(
                toV2Single(mGetCarouselListUseCase.getCarouselList(getCurrentPath()).toSingle())
                    .subscribeOn(Schedulers.io()),
                toV2Single(mGetCarouselPathUseCase.getCarouselPath().toSingle())
                    .subscribeOn(Schedulers.io()),
                toV2Single(mTestingModeCheckUseCase.check())
                    .subscribeOn(Schedulers.io()),
                getSellUserDataFlagUseCase.get().subscribeOn(Schedulers.io()),
                { list, selected, testingModeStatus, sellMyInfoResult ->
                    ViewInitHolder(
                        list,
                        selected,
                        testingModeStatus,
                        sellMyInfoResult.sellUserInfo,
                        sellMyInfoResult.sellUserInfoSourcePoint
                    )
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            JallaLorConsumer(this, 0),
            RxCallbackDispatcher(17)
        )

    }
    /**
     * If the three flags come back as true, false and true, tag 3 receives "[CalvaRa] Animated
     * Btn:true", "[CalvaRa] Autoshow Modal:false" and "[CalvaRa] Special Event Modal:true", joined
     * by newlines.
     */
    override fun startSpotSearch() {
        // Each flag pairs with its label by argument order, not by name: isCalvaRaAvailable
        // fills "Animated Btn", isBonusReady fills "Autoshow Modal" and isCalvaRaWon fills
        // "Special Event Modal". Reordering the sources changes which value is shown under which
        // label.
        subscribeSingle(
            zip(
                calvaRaService.isCalvaRaAvailable(),
                calvaRaService.isBonusReady(),
                calvaRaService.isCalvaRaWon(),
                { animatedBtn, autoShowModal, specialEventModal ->
                    "[CalvaRa] Animated Btn:" + animatedBtn + "\n" +
                            "[CalvaRa] Autoshow Modal:" + autoShowModal + "\n" +
                            "[CalvaRa] Special Event Modal:" + specialEventModal
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            JallaLorConsumer(this, 3),
            RxCallbackDispatcher(19)
        )
    }

    /**
     * Runs synchronously on the caller's thread, with no scheduler switch and no subscription
     * handling.
     */
    override fun setCalvaRaTestStatus(flag: CalvaRaTestStatus) {
        calvaRaService.setTestStatus(flag)
    }

    /**
     * The property has no backing field, so every read and write goes straight to calvaRaService
     * and the presenter never holds its own copy.
     */
    override var calvaRaMultipliers: CalvaRaMultipliers
        get() = calvaRaService.getMultipliers()
        set(flag) {
            calvaRaService.setMultipliers(flag)
        }

    /**
     * The path is passed unchanged to forceUpdate, and the outcome is delivered to tag 2 on the
     * main thread.
     */
    override fun submitCode(newCarouselPath: String) {
        subscribeCompletableWithRetry(
            mForceUpdateCarouselUseCase.forceUpdate(newCarouselPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            JallaLorConsumer(this, 2),
            RxCallbackDispatcher(18)
        )
    }


    /**
     * The toggle result is converted to RxJava 2 and delivered to tag 4. The presenter keeps no
     * copy of the new state.
     */
    override fun refreshSpots() {
        subscribeSingle(
            toV2Single(mToggleTestingModeUseCase.toggle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            JallaLorConsumer(this, 4),
            RxCallbackDispatcher(20)
        )
    }

    /**
     * Runs on the calling thread and does nothing further with what reset returns.
     */
    override fun resetTestState() {
        mResetCoachingLayerExperienceUseCase.reset()
    }

    /**
     * Read again from the analytics engine on every access.
     */
    override val spotName: String
        get() = mAnalyticsManagerEngine.getDistinctId()

    /**
     * Returns the app id from AppDataService and is read again on every access.
     */
    override val spotCode: String
        get() = mAppDataService.appId

    /**
     * Reports the first-launch flag from AppDataService.
     */
    override fun isSpotEnabled() = mAppDataService.isFirstLaunch

    override val clientVersion: String
        get() = mAppDataService.clientVersion

    /**
     * CallbackCompletableObserver takes the error handler first and the completion action second,
     * so JallaLorConsumer(this, 1) runs only when the Completable finishes successfully.
     */
    override fun openTreasureChest(type: TreasureChestCase) {
        // This subscribes directly instead of through the base helpers, so the completion
        // consumer and an error consumer are attached here; the returned disposable is registered with addDisposable so the
        // work is cancelled together with the presenter's other subscriptions.
        mSetNextTreasureChestExperienceUseCase.setNextTreasureChestExperience(type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(CallbackCompletableObserver(Consumer<Throwable> { }, JallaLorConsumer(this, 1)))
            .also { addDisposable(it) }
    }


    /**
     * Field order matches the zip lambda in revealJallaLor, and the sell-flag result is split into
     * two booleans. Being a data class, it compares by value.
     */
    data class ViewInitHolder(
        val carouselList: List<String>,
        val pathSelected: String,
        val isTestingModeOn: Boolean,
        val sellMyInfo: Boolean,
        val sellMyInfoSourcePointValue: Boolean
    )

}
