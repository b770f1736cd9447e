package pch.apps.pchsweeps.persistence.game

import io.reactivex.internal.operators.single.SingleMap
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.log.BaseLogService

/**
 * Game persistence operations. Each returns a SingleMap, so nothing runs until it is subscribed.
 */
interface GameDAO {
    /**
     * Emits a Boolean rather than a body, so callers learn only whether init succeeded.
     */
    fun initGame(userCredentials: UserCredentials,
                 gameName:String,
                 percentageCode: String,
                 cblCode: String,
                 locationType: BaseLogService.CentralBusinessLocationType): SingleMap<*, Boolean>

    /**
     * The result is a nullable String, so callers must handle a load that yields no content.
     */
    fun loadGame(userCredentials: UserCredentials,gameName:String,locationType: BaseLogService.CentralBusinessLocationType): SingleMap<*, String?>
    fun completeGame(userCredentials: UserCredentials,gameName:String, locationType: BaseLogService.CentralBusinessLocationType): SingleMap<*, String?>

    fun submitScore(gameName: String,
                    score: String,
                    userCredentials: UserCredentials,
                    locationType: BaseLogService.CentralBusinessLocationType):SingleMap<*, String>

    /**
     * Works from a numeric sessionId rather than a game name, unlike initGame, loadGame and
     * completeGame.
     */
    fun startGame2(userCredentials: UserCredentials,
                   sessionId:Int,
                   percentageCode: String,
                   locationType: BaseLogService.CentralBusinessLocationType):SingleMap<*, Boolean>

    fun loadSavedGame(userCredentials: UserCredentials,
                      sessionId: Int,
                      locationType: BaseLogService.CentralBusinessLocationType):SingleMap<*, String>
}
