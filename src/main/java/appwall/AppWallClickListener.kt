package appwall

import android.view.View
import pch.apps.pchsweeps.ui.app_wall_v2.AppWallActivity

/**
 * The kind is stored but never read; every instance behaves the same.
 */
class AppWallClickListener(val activity: AppWallActivity, val kind: Int) : View.OnClickListener {
    // Every kind closes the app wall through the presenter.
    override fun onClick(view: View?) {
        activity.appWallPresenter.closeAppWall()
    }
}
