/*
 * Adapts either offer model version into the common AppWallOffer shape. Each constructor copies
 * the same seven fields one-to-one, and only the source property names differ. For example, the
 * store ID comes from store_app_id in v1 and from storeId in v2. Every property is assigned
 * exactly once in each constructor.
 */
package pch.apps.pchsweeps.mvp.domain.services.appwall

import pch.apps.pchsweeps.mvp.model.appwall.v1.Offer
import pch.apps.pchsweeps.mvp.model.appwall.v2.OfferV2

class AppWallOfferImpl: AppWallOffer {

    override val id: String
    override val name: String
    override val partner: String
    override val storeAppId: String
    override val iconUrl: String
    override val instructions: String
    override val downloadUrl: String

    /**
     * v1 model properties use snake_case names, and their values are copied unchanged.
     */
    constructor(offer: Offer) {
        id = offer.id
        name = offer.name
        partner = offer.partner
        storeAppId = offer.store_app_id
        iconUrl = offer.icon_url
        instructions = offer.instructions
        downloadUrl = offer.download_url
    }

    /**
     * v2 model properties use camelCase names and map onto the same seven fields.
     */
    constructor(offer: OfferV2) {
        id = offer.id
        name = offer.name
        partner = offer.partner
        storeAppId = offer.storeId
        iconUrl = offer.iconUrl
        instructions = offer.instructions
        downloadUrl = offer.downloadUrl
    }

}
