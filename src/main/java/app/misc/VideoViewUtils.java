package app.misc;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.VideoView;

public final class VideoViewUtils {
    /**
     * SEEK_CLOSEST moves to the frame nearest the position in milliseconds, even if it is not a
     * sync frame. This overload needs API 26.
     */
    public static void seekTo(MediaPlayer mediaPlayer, long position) {
        mediaPlayer.seekTo(position, MediaPlayer.SEEK_CLOSEST);
    }

    // The view requests no audio focus
    public static void disableAudioFocus(VideoView videoView) {
        videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
    }
}
