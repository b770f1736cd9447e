/*
 * Once the video is prepared, sets s0 on the controller and removes itself from the VideoView so
 * it runs only once per registration. It then launches the coroutine from
 * DraraTixVastViewController.b.
 */
package app.ui.listeners2

import android.media.MediaPlayer
import android.widget.VideoView
import com.draratix.android.sdk.activity.DraraTixVastViewController
import kotlinx.coroutines.launch

class VastPreparedStarter(
    val dashboardCallbacks: DraraTixVastViewController,
    val ownerListener: VideoView
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer?) {
        dashboardCallbacks.apply {
            val videoView = ownerListener
            m_3.runningOnMainThread()
            s0 = true
            videoView.setOnPreparedListener(null)
            launch(block = DraraTixVastViewController.b(this, null))
        }
    }
}
