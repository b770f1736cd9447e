package app.ui.webview

import android.graphics.Picture
import android.os.Handler
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AbsoluteLayout
import app.click.ViewClickListener
import com.unity3d.services.ads.operation.show.a_2
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.ui.web.AppNexusBannerViewActivity

class WebPictureListener(private val activity: AppNexusBannerViewActivity) : WebView.PictureListener {
    override fun onNewPicture(view: WebView, picture: Picture?) {

        //              the close button of the ad is wired up and added to the webview
        val closeButton = activity.closeButton
        // This runs on every new picture, so the button is re-added and repositioned each time the
        // page redraws.
        if (closeButton != null) {
            closeButton.setOnClickListener(
                ViewClickListener(activity, 2)
            )

            //              follow-up step for the close button, run after 3 seconds
            val time = Handler()
            // The same handler is passed into the posted task, so that task can post again on it.
            time.postDelayed(a_2(11, activity, time), 3000)
            // A view can have only one parent, so the button is detached from any earlier
            // container before it is added to this WebView.
            if (closeButton.parent != null) {
                (closeButton.parent as ViewGroup).removeView(activity.closeButton)
            }
            view.addView(closeButton)

            //              centre the close button horizontally, near the bottom of the page content
            val width = activity.adContainer!!.width
            // Half the container width minus half a dimension, e.g. 1080 / 2 - 120 / 2 = 480.
            val left = width / 2 - activity.resources.getDimension(R.dimen.web_close_button_width).toInt() / 2
            // Content height is in CSS pixels, so multiplying by the scale gives screen pixels;
            // the button then sits 1.75 times a dimension above the bottom of the content.
            val top = view.scale * view.contentHeight - activity.resources.getDimension(R.dimen.web_close_button_offset) * 1.75
            closeButton.layoutParams =
                AbsoluteLayout.LayoutParams(
                    AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                    AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                    left,
                    top.toInt()
                )
        }
    }
}
