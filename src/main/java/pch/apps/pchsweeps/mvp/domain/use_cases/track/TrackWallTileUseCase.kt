/*
 * Contract for logging wall tile events: tile start, deep-link start, completion or a full wall,
 * with the tile title and id.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.track

import io.reactivex.internal.operators.single.SingleFlatMapCompletable

interface TrackWallTileUseCase {

    enum class Type {
        TILE_START,
        TILE_START_DEEP_LINK,
        TILE_COMPLETE,
        WALL_FULL
    }

    /**
     * The wall sizes default to null, so callers may leave them out.
     */
    fun track(
            type: Type,
            title: String,
            id: String,
            maxWallSize: Long? = null,
            currentWallSize: Long? = null
    ): SingleFlatMapCompletable<*>
}
