/*
 * Supplies a looping banner pager by exposing 100 virtual pages per url, with page i showing url i
 * % size. Each page loads its image through Picasso into a Target. The Target stays in `targets`
 * until its load succeeds or fails, because Picasso holds targets only weakly. `pageRatio` only
 * grows, tracking the tallest height-to-width ratio seen, and each increase notifies the
 * `LayoutObserver` so the owner can resize.
 */
package pch.apps.libraries.slotcommons.home.hero

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import pch.apps.libraries.slotcommons.R
import timber.log.Timber

class ViewPagerAdapter(
    private val headerText: String,
    val urls: List<String>,
    private val layoutObserver: LayoutObserver
) : PagerAdapter() {

    interface LayoutObserver {
        fun onLayoutChanged()
    }

    /**
     * The height to width ratio of the pager. This is the maximum of all the child images.
     */
    var pageRatio: Float = 0f

    /**
     * Strong references that keep each pending Target alive until Picasso calls it back.
     */
    private var targets: ArrayList<Target> = ArrayList()

    /**
     * With 3 urls there are 300 pages, so reaching either end takes a long swipe; no urls gives 0
     * pages.
     */
    override fun getCount(): Int = urls.size * 100

    /**
     * The page key is the page view itself, because instantiateItem returns that view.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean = view == item

    override fun instantiateItem(container: ViewGroup, i: Int): Any {
        // Unit never matches a view in isViewFromObject, so these calls add no page.
        if (i < 0 || urls.isEmpty()) return Unit
        val context: Context = container.context
        val view: View = LayoutInflater.from(context).inflate(R.layout.slots_home_page_hero_item, null)
        val iv: ImageView = view.findViewById<ImageView>(R.id.banner)!!
        // With 3 urls, page 7 shows url index 1.
        val url = urls[i % urls.size]
        val target = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                // A null bitmap gives a ratio of 0, which can never raise pageRatio; a 1080 by 540
                // bitmap gives 0.5.
                val newRatio = if (bitmap != null) bitmap.height.toFloat() / bitmap.width else 0f
                val oldRatio = pageRatio

                // Always take the greater ratio between all the images.
                if (newRatio > oldRatio) {
                    Timber.d("""Updating ratio...
                    |Previous: $oldRatio
                    |Current: $newRatio""".trimMargin())
                    pageRatio = newRatio

                    // Notify the HeroView to resize the ViewPager height.
                    layoutObserver.onLayoutChanged()
                }

                // The image is set whether or not the ratio changed, and then the Target's
                // reference is dropped.
                iv.setImageBitmap(bitmap)
                targets.remove(this)
            }

            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                Timber.d("Bitmap load failed!")
                targets.remove(this)
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
        }

        // The Target is added before load, since Picasso can deliver a cached bitmap at once.
        targets.add(target)
        Picasso.get().load(url).into(target)

        // Set the header text only for the first image.
        if (i % urls.size == 0) {
            // With 3 urls, pages 0, 3, 6 and so on get the header; an empty headerText leaves the
            // layout's own text.
            headerText.let {
                if (!TextUtils.isEmpty(it)) {
                    val tv = view.findViewById<TextView>(R.id.header)
                    tv!!.text = it
                }
            }
        }

        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, i: Int, item: Any) {
        // This cast holds for every page added by instantiateItem, since each returns its view as
        // the key.
        container.removeView(item as View)
    }
}
