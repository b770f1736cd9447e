package pch.apps.pchsweeps.ui.fenravio

import android.view.View

class PopUpAnimator(
    @JvmField val viewsToScale: ArrayList<View>,
    @JvmField val viewsToFadeIn: ArrayList<View>
)
