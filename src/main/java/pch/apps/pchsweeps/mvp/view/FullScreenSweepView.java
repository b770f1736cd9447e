/*
 * View contract that shows sweep details given an image URL and a video URL.
 */
package pch.apps.pchsweeps.mvp.view;

public interface FullScreenSweepView extends View {
    void showSweepDetails(String imageUrl, String videoUrl);
}
