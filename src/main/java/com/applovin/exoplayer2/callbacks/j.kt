package com.applovin.exoplayer2.callbacks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.unity3d.services.core.network.core.CronetInitializer
import io.reactivex.functions.Action
import app.animation.tokens.TokenAwardRunnable
import pch.apps.pchsweeps.ui.animations.utils.AnimateUtils
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.BaseTokenAwardAnimation
import pch.apps.pchsweeps.persistence.token_bank.TokenBankDAOImpl
import pch.apps.pchsweeps.persistence.user_status.UserStatusDAOImpl
import pch.apps.pchsweeps.ui.animations.widgets.tokenawardedanimation.base.CoinRainSprite

/**
 * Each instance backs one callback role, and which interface method gets invoked decides how
 * target is cast. A target of the wrong type fails with ClassCastException only when that method
 * runs.
 */
class j(
    val target: Any?,
    val value: Long,
    val kind : Int
) : com.applovin.exoplayer2.l.p.a_2<b>, OnCompleteListener<Any>, Action, CoinRainSprite.OnFinishListener {
    override fun invoke(listener: b) {
        a_2.j(target as b.a_2, value, listener)
    }

    override fun onComplete(task : Task<Any>) {
        CronetInitializer.a(target as CronetInitializer, value, task)
    }

    // kind selects which captured callback this instance stands for
    override fun run() {
        // A kind of 2 stores the guest's pre-bank tokens (TokenBankDAOImpl.saveTokens); any other
        // kind, including 0 or an unknown value, falls through to the last sync time.
        when(kind) {
            2 -> (target as TokenBankDAOImpl).appPref.setUserGuestPreBankTokens(value)
            else -> (target as UserStatusDAOImpl).appPref.setLastSyncTime(value)
        }
    }

    // Kind 4: the coin-rain sprite has run; the award finishes after the captured delay, as
    // TokenAwardRunnable does when the sprite can't be loaded.
    override fun onFinish() {
        val animation = target as BaseTokenAwardAnimation
        AnimateUtils.postDelayedIfAttached(animation, TokenAwardRunnable(animation, 2), value)
    }

}
