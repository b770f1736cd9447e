/*
 * Picks the configured chest entry for a one-based chest number. It reads the full-registration
 * list when the service grants the permission access, and the lite list otherwise.
 */
package pch.apps.pchsweeps.mvp.domain.services.carousel

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.persistence.app_services.model.ConfigResponse
import pch.apps.pchsweeps.persistence.app_services.model.TCExperiences

class ChestStatusConfigMapper(
        private val service: CarouselServiceImpl,
        private val permission: UserTypePermission,
        private val chestNumber: Int): (Any?) -> Any? {

    override fun invoke(p1: Any?): String? {
        val tcExperiences = (p1 as ConfigResponse).tcExperiences

        // A missing tcExperiences is replaced by a default TCExperiences, and a null selected list
        // makes the result null. A chestNumber of 1 reads index 0.
        return (tcExperiences ?: TCExperiences()).let {
            if (service.canAccess(permission)) it.fullRegChest else it.liteChests
        }?.get(chestNumber - 1)
    }
}
