/*
 * Cached contest prize: six required strings plus the isCash flag, none nullable.
 */
package pch.apps.pchsweeps.persistence.calvara.model.cache.contest

data class ContestPrize(
    val name: String,
    val value: String,
    val detail: String,
    val band: String,
    val isCash: Boolean,
    val imageURL: String,
    val imageThumbnail: String
)
