/*
 * A read-only view of one app-wall offer, the common shape that both offer model versions are
 * turned into.
 */
package pch.apps.pchsweeps.mvp.domain.services.appwall

interface AppWallOffer {

    val id: String
    val name: String
    val partner: String
    val storeAppId: String
    val iconUrl: String
    val instructions: String
    val downloadUrl: String
}
