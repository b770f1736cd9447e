/*
 * Resumes playback once a seek on the media player finishes, logging the position T() reports;
 * VideoPreparedListener registers it after issuing the seek.
 */
package app.ui.listeners2

import android.media.MediaPlayer
import com.draratix.android.sdk.activity.DraraTixVastViewController
import com.draratix.android.sdk.utility.DraraTixLog

class SeekCompleteListener(val dashboardCallbacks: DraraTixVastViewController): MediaPlayer.OnSeekCompleteListener {

    override fun onSeekComplete(mediaPlayer: MediaPlayer) {
        dashboardCallbacks.apply {
            DraraTixLog.d("Seek completed.  Resuming video to position ${T().currentPosition}.")
            mediaPlayer.start()
        }
    }
}
