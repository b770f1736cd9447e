package app.rewards.updates

import java.util.concurrent.Callable

import pch.apps.pchsweeps.mvp.domain.services.rewards.UserDetails

import timber.log.Timber

/**
 * Sets the user's flag when leveling up (mode 0) and clears it for any other mode
 */
class LevelUpFlagTask(val userDetails: UserDetails, val mode: Int) : Callable<UserDetails> {

    /**
     * Changes the passed UserDetails in place and returns that same instance. RESET_FLAG and any
     * unknown mode both leave isSpun false.
     */
    override fun call(): UserDetails {
        when(mode){
            UPDATE_LEVEL_UP -> {
                userDetails.isSpun = true
                Timber.d("LEVELED UP, Flag Updated!")
            }
            RESET_FLAG -> userDetails.isSpun = false
            else -> {
                userDetails.isSpun = false
            }
        }
        return userDetails
    }

    /**
     * Mode values that callers pass to the constructor. Only 0 sets the flag.
     */
    companion object {
        const val UPDATE_LEVEL_UP = 0
        const val RESET_FLAG = 1
    }
}
