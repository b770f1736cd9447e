/*
 * Exposes stored profile fields as a UserData by reading each one from the wrapped
 * AuthenticateDAOImpl's preferences at call time. Values therefore follow the current preferences
 * rather than a copy, and the class holds no state beyond the dao reference.
 */
package pch.apps.pchsweeps.persistence.authentication

class DaoUserData(private val dao: AuthenticateDAOImpl) : UserData {

    override fun getTitle() = dao.mPreferences.getUserTitle()
    override fun getFirstName() = dao.mPreferences.getUserFirstName()
    override fun getLastName() = dao.mPreferences.getUserLastName()
    override fun getAddress() = dao.mPreferences.getUserAddress()
    /**
     * Only the city getter maps a null preference value to an empty string, while the other
     * getters return whatever AppPref returns.
     */
    override fun getCity() = dao.mPreferences.getUserCity().orEmpty()
    override fun getZipCode() = dao.mPreferences.getUserZipCode()
    override fun getState() = dao.mPreferences.getUserState()
    override fun getAge() = dao.mPreferences.getUserAge()
    override fun getEmail() = dao.mPreferences.getUserEmail()
    override fun isOptedIn() = dao.mPreferences.isUserOptedIn()

    override fun isSubscribed() = dao.mPreferences.isUserSubscribed()
    override fun getBirthYear() = dao.mPreferences.getUserBirthYear()
    override fun getBirthMonth() = dao.mPreferences.getUserBirthMonthNumber()
    override fun getBirthday() = dao.mPreferences.getUserBirthday()
}
