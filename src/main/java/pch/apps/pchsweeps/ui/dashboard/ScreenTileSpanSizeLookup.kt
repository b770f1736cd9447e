/*
 * Sets grid spans for dashboard tiles: each position's action path looks up its content, and the
 * content's tile width decides how many columns the tile takes.
 */
package pch.apps.pchsweeps.ui.dashboard

import androidx.recyclerview.widget.GridLayoutManager
import pch.apps.pchsweeps.mvp.model.app_load.Content
import pch.apps.pchsweeps.mvp.model.app_load.PathItem

internal class ScreenTileSpanSizeLookup(private val pathItems: List<PathItem>, private val contentByPath: Map<String?, Content?>?) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val path = pathItems[position]._actionPath
        // A null map, or a path missing from it, gives null content.
        val content = contentByPath?.get(path)
        if (content != null) {
            // Single takes one span and Double takes two, so in a two-column grid a Double tile
            // fills a whole row.
            when (content.tileWidth) {
                Content.TileWidth.Single -> return 1
                Content.TileWidth.Double -> return 2
                else -> {}
            }
        }
        // One span is returned when the path has no content or an unknown width.
        return 1
    }
}
