package pch.apps.pchsweeps.persistence.authentication

/**
 * The signed-in member's details, as read from the member detail response (UserDataImpl).
 */
interface UserData {
    fun getTitle(): String
    fun getFirstName(): String
    fun getLastName(): String
    fun getAddress(): String
    fun getCity(): String
    fun getZipCode(): String
    fun getState(): String
    fun getAge(): Int?
    fun getEmail(): String
    fun isOptedIn(): Boolean
    fun isSubscribed(): Boolean
    fun getBirthYear(): Int
    fun getBirthMonth(): Int
    fun getBirthday(): Int
}
