/*
 * Replaces VideoView.start() for the "com.appnexus" SDK. It first reports the play to
 * CreativeInfoManager, then starts the video.
 */
package com.safedk.android.internal.partials;

import android.widget.VideoView;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

public class AppNexusVideoBridge {

    public static void VideoViewPlay(VideoView videoView)
           {Logger.d("AppNexusVideo|SafeDK: Partial-Video> Lcom/safedk/android/internal/partials/AppNexusVideoBridge;->VideoViewPlay(Landroid/widget/VideoView;)V");
        // Only Exception is caught, so a reporting error is logged without stopping playback.
        try{
            Logger.d("VideoBridge", "VideoViewPlay: player " + videoView);

            CreativeInfoManager.onVideoViewPlay("com.appnexus", videoView);
        }catch (Exception e){
            Logger.d("VideoBridge", "exception in VideoViewPlay: " + e.getMessage());
        }
        // Runs whether or not the reporting succeeded.
        videoView.start();
    }


}
