/*
 * After preparation, seeks to k0 and registers SeekCompleteListener, so playback resumes once the
 * seek ends.
 */
package app.ui.listeners2

import android.media.MediaPlayer
import android.os.Build
import app.misc.VideoViewUtils
import com.draratix.android.sdk.activity.DraraTixVastViewController
import com.draratix.android.sdk.utility.DraraTixLog

class VideoPreparedListener(val dashboardCallbacks: DraraTixVastViewController) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        dashboardCallbacks.apply {
            DraraTixLog.d("Video prepared.  Setting seek location to " + k0)

            // From API 26 the seek goes through VideoViewUtils on the MediaPlayer with a Long
            // position; older versions seek T() with the Int value.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                VideoViewUtils.seekTo(mediaPlayer, k0.toLong())
            }else{
                T().seekTo(k0)
            }

            mediaPlayer.setOnSeekCompleteListener(SeekCompleteListener(this))
        }
    }
}
