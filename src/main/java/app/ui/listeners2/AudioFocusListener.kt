/*
 * Reacts to audio focus changes for one of two owners picked by ownerListener. Code 0 treats
 * dashboardCallbacks as a DraraTixVastViewController and calls V() when focus is lost while T()
 * reports playing. Any other code passes the change to fh.a unchanged.
 */
package app.ui.listeners2

import android.media.AudioManager
import com.draratix.android.sdk.activity.DraraTixVastViewController
import com.draratix.android.sdk.utility.DraraTixLog
import com.inmobi.media.fh

class AudioFocusListener(val dashboardCallbacks: Any?, val ownerListener: Int): AudioManager.OnAudioFocusChangeListener {
    override fun onAudioFocusChange(focusChange: Int) {
        when (ownerListener) {
            0 -> {
                (dashboardCallbacks as DraraTixVastViewController).apply {
                    m_3.runningOnMainThread()
                    // All three loss kinds (transient, duckable and permanent) are handled alike,
                    // while gains and any other values do nothing here.
                    if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
                        || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
                        || focusChange == AudioManager.AUDIOFOCUS_LOSS
                    ) {
                        if (T().isPlaying) {
                            DraraTixLog.d("Audio focus loss while playing video")

                            V()
                        }
                    }
                }
            }
            else -> {
                fh.a(dashboardCallbacks as fh?, focusChange)
            }
        }
    }
}
