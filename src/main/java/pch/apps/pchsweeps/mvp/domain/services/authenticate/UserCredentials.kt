package pch.apps.pchsweeps.mvp.domain.services.authenticate

/**
 * Holds the GMT credential and the SHA-256 hashed email as loaded by TokenServiceImpl.
 */
class UserCredentials(gmt: String, email: String) {
    val email: String
    val gmt: String
    /**
     * Only the GMT value decides emptiness; an email on its own still counts as empty.
     */
    val isEmpty: Boolean
        get() {
            return gmt.length == 0
        }

    /**
     * The user is known by the GMT credential; the DAOs send it as "Gmt" and key their caches on it.
     */
    val userId: String
        get() = gmt

    /**
     * The hashed email, sent as "Emh".
     */
    val emh: String
        get() = email

    /**
     * Two instances are equal when both gmt and email match, matching the hash below.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is UserCredentials) {
                return false
            } else {
                if (!(gmt == other.gmt)) {
                    return false
                } else {
                    return if ((email == other.email)) true else false
                }
            }
        } else {
            return true
        }
    }

    override fun hashCode(): Int {
        val result = gmt.hashCode() * 31
        return email.hashCode() + result
    }

    override fun toString(): String {
        return StringBuilder()
            .append("UserCredentials(gmt=")
            .append(gmt)
            .append(", email=")
            .append(email)
            .append(')')
            .toString()
    }

    init {
        this.gmt = gmt
        this.email = email
    }

    /**
     * Credentials of a registered user: a GMT credential is issued on registration (see isEmpty).
     */
    val isRegisterCredentials: Boolean
        get() = !isEmpty
}
