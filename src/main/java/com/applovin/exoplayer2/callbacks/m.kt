package com.applovin.exoplayer2.callbacks

import android.content.Intent
import io.reactivex.functions.Action
import pch.apps.pchsweeps.controllers.GameStartController
import pch.apps.pchsweeps.controllers.NewAppWallController
import pch.apps.pchsweeps.dagger.util.ControllerActivity
import pch.apps.pchsweeps.eventbus.slots_machine.SlotsMachineEventBus
import pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.model.AfterSpinResult
import pch.apps.pchsweeps.mvp.domain.use_cases.slots_machine.model.AfterSpinType
import pch.apps.pchsweeps.mvp.presenter.base.Presenter
import pch.apps.pchsweeps.mvp.presenter.slot_machines.SlotMachinesPresenterImpl
import pch.apps.pchsweeps.mvp.presenter.slot_machines.SlotsHomePagePresenterImpl
import pch.apps.pchsweeps.persistence.app_wall_v2.NewAppWallDAOImpl
import pch.apps.pchsweeps.persistence.compliance.UserComplianceDAOImpl
import pch.apps.pchsweeps.persistence.compliance.model.SourcePointSellUserDataFlag
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.MultiplierData
import pch.apps.pchsweeps.ui.drop_down.tokens.TokenAwardedFragment
import rx.functions.Action1
import timber.log.Timber

/**
 * One of several callbacks that capture two values: [kind] selects the callback, [a] and [b] are
 * the values it captured. As an Action1 it receives a stream's value (kinds 0, 6 and 7) or its
 * error (kinds 1 and 5); as an Action it stores a value (kinds 23 and 27); as an animation
 * listener it ends the token award (kind 11).
 */
class m<T>(
    @JvmField val kind: Int,
    @JvmField val a: Any?,
    @JvmField val b: Any?
) : Action1<T>, Action, TokenAwardedFragment.AnimationListener {

    override fun call(value: T) {
        when (kind) {
            0 -> {
                // The skill game reads the multiplier from its intent before it starts.
                val controller = a as GameStartController
                val intent = b as Intent
                intent.putExtra("token_multiplier", MultiplierData(value as Int))
                controller.activityHandler.activity?.startActivity(intent)
            }
            1 -> {
                // The availability check failed: the wall is closed as when no offer is available.
                Timber.e(value as Throwable, "NewAppWallController: availability check failed")
                (a as NewAppWallController).closeAppWall(b as Presenter<*>)
            }
            5 -> {
                Timber.e(value as Throwable, "NavBar: user initials could not be loaded (initial: %s)", a as String?)
            }
            6 -> {
                val presenter = a as SlotMachinesPresenterImpl
                @Suppress("UNCHECKED_CAST")
                val afterSpinLogic = b as Function1<AfterSpinType, Unit>
                val result = value as AfterSpinResult?
                result?.tournamentStatus?.let { presenter.tournamentStatus = it }
                result?.slotsMachineEvent?.let { SlotsMachineEventBus.getInstance().eventBus.post(it) }
                result?.afterSpinType?.let { afterSpinLogic(it) }
            }
            7 -> {
                // The app data is loaded again before the path is run.
                (b as SlotsHomePagePresenterImpl).executePath(a as String)
            }
            else -> Timber.w("m: kind %d takes no value", kind)
        }
    }

    override fun run() {
        when (kind) {
            23 -> {
                val dao = a as NewAppWallDAOImpl
                dao.mPreferences.setAppWallInstalledAppsList(dao.mGson.toJson(b))
            }
            27 -> {
                // ComplianceListLoader reads this flag back (getSellUserDataFlagSourcePoint) through SourcePointSellUserDataFlag.fromValue.
                (a as UserComplianceDAOImpl).appPref.setSellUserDataFlagSourcePoint((b as SourcePointSellUserDataFlag).intCode)
            }
            else -> Timber.w("m: kind %d stores nothing", kind)
        }
    }

    override fun onFinish() {
        // kind 11: the award screen is done; the host goes to index 3, as after a sweeps entry.
        (a as ControllerActivity).hideProgress()
        (b as Presenter<*>).navigateToIndex(3)
    }
}
