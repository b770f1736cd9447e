/*
 * Declares three analytics calls for wall tiles: start, single-tile completion and full
 * completion. Each takes the tile's event properties and a location type, and logStart also takes
 * the user type. Each returns a CompletableFromAction, so its action runs only when a caller
 * subscribes.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.tile

import io.reactivex.internal.operators.completable.CompletableFromAction

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService
import pch.apps.pchsweeps.mvp.domain.services.log.tile.model.WallTileEventProperties

interface WallTileLogService {
    fun logStart(wallTileEventProperties: WallTileEventProperties, cbl: BaseLogService.CentralBusinessLocationType, userTypePermission: UserTypePermission ): CompletableFromAction
    fun logTileComplete(wallTileEventProperties: WallTileEventProperties, cbl: BaseLogService.CentralBusinessLocationType):CompletableFromAction
    fun logFullComplete(wallTileEventProperties: WallTileEventProperties, cbl: BaseLogService.CentralBusinessLocationType):CompletableFromAction
}
