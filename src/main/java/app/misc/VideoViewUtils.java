package app.misc;

import android.media.MediaPlayer;
import android.widget.VideoView;

public final class VideoViewUtils {
    // Mode 3 is MediaPlayer.SEEK_CLOSEST
    public static void seekTo(MediaPlayer mediaPlayer, long position) {
        mediaPlayer.seekTo(position, 3);
    }

    // Focus gain 0 means the view requests no audio focus
    public static void disableAudioFocus(VideoView videoView) {
        videoView.setAudioFocusRequest(0);
    }
}
