/*
 * Holds the tile details sent with wall-tile analytics events; tokens and score may be null.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.tile.model

data class WallTileEventProperties(
    val contentPath: String,
    val screenName: String,
    val type: String,
    val tokens: Long?,
    val score: Long?
)
