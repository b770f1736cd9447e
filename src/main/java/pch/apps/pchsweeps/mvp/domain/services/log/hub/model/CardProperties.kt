/*
 * Value holder for a hub card's logging parameters, with hand-written equality, hashing and text.
 * Two instances with the same five field values compare equal and hash alike, and every field
 * except the mission ID has a default.
 */
package pch.apps.pchsweeps.mvp.domain.services.log.hub.model

/**
 * Holds the properties of a card, to be used for log interface parameter
 */
class CardProperties(
    val globalMissionID: String,
    val indexNumber: Int = -1,
    val name: String = "",
    val type: String = "",
    val redirectName: String? = null
) {

    /**
     * Compares all five fields. Kotlin's null-aware != means two null redirect names count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardProperties) return false

        if (indexNumber != other.indexNumber) return false
        if (globalMissionID != other.globalMissionID) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (redirectName != other.redirectName) return false

        return true
    }

    /**
     * Folds the fields with the usual 31 multiplier, starting from indexNumber. A null
     * redirectName contributes 0, which keeps the hash consistent with equals.
     */
    override fun hashCode(): Int {
        var result = indexNumber
        result = 31 * result + globalMissionID.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (redirectName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CardProperties(indexNumber=$indexNumber, globalMissionID=$globalMissionID, name=$name, type=$type, redirectName=$redirectName)"
    }


}
