/*
 * ScrollView that calls each listener in scrollListeners, in list order, after every change of
 * scroll position, passing itself as the view.
 */
package pch.apps.libraries.ui.drop_down

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView

open class ObservableScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs, 0) {

    val scrollListeners: ArrayList<OnScrollChangeListener> = arrayListOf()

    /**
     * Final, so subclasses cannot bypass the listener dispatch.
     */
    protected final override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (scrollListeners.isNotEmpty()) {
            scrollListeners.forEach {
                it.onScroll(this)
            }
        }
    }

    final override fun performClick() = super.performClick()

    fun interface OnScrollChangeListener {

        fun onScroll(v: View)
    }
}
