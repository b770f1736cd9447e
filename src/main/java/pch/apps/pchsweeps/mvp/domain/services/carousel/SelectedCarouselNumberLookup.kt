/*
 * Finds the one-based position of the selected action path among the carousel items available for
 * the permission, returning the first match.
 */
package pch.apps.pchsweeps.mvp.domain.services.carousel

import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserTypePermission
import pch.apps.pchsweeps.mvp.domain.services.carousel.exception.RxInvalidCarouselSelected
import pch.apps.pchsweeps.mvp.model.app_load.AppLoadManager
import pch.apps.pchsweeps.mvp.model.app_load.PathItem

class SelectedCarouselNumberLookup(
        private val impl: CarouselServiceImpl,
        private val permission: UserTypePermission,
        private val manager: AppLoadManager,
        private val selectedPath: String): () -> Any? {

    override fun invoke(): Any? {
        impl.getItems(permission, manager)?.forEachIndexed { index, path: PathItem? ->
            when (selectedPath == path?._actionPath) {
                // The loop index is zero-based, so a match on the third item returns 3.
                true -> return index + 1
                false -> Unit
            }
        }
        // Reached when no item's action path matches, or when getItems returns null.
        throw RxInvalidCarouselSelected()
    }
}
