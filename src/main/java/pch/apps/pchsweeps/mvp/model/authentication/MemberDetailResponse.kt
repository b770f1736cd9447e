/*
 * Holds a member record filled by Gson from JSON, where each annotated property takes the value of
 * the key named in its annotation and stays null when that key is absent. A few unannotated
 * properties derive display values lazily: their getters read lastName or dateOfBirth, store the
 * result in the backing field and return it on later reads. Because the cache test is a default
 * value (null or 0), a result equal to that default is computed again on every read. Once filled,
 * a derived value is not refreshed if lastName or dateOfBirth later change, and private setters
 * leave only the getters to fill them.
 */
package pch.apps.pchsweeps.mvp.model.authentication

import com.google.gson.annotations.SerializedName

import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.GregorianCalendar

class MemberDetailResponse{

    @SerializedName("AddressId")
    var addressId: Int? = null

    @SerializedName("FirstName")
    var firstName: String? = null

    @SerializedName("LastName")
    var lastName: String? = null

    /**
     * The first letter of lastName followed by a period, filled on first read.
     */
    var lastInitial: String? = null
        get() {
            // The field is filled only while it is still null; a lastName of "Smith" gives "S.",
            // and a null or empty lastName leaves it null.
            field?: lastName?.let {
                if (it.isNotEmpty()) {
                    field = it.substring(0, 1) + "."
                }
            }

            return field
        }
        private set

    @SerializedName("Title")
    var title: String? = null

    @SerializedName("GuestName")
    var guestName: String? = null

    @SerializedName("AddressLine1")
    var addressLine1: String? = null

    @SerializedName("AddressLine2")
    var addressLine2: String? = null

    @SerializedName("City")
    var city: String? = null

    @SerializedName("State")
    var state: String? = null

    @SerializedName("ZipCode")
    var zipCode: String? = null

    @SerializedName("Zip4")
    var zip4: String? = null

    @SerializedName("Zip2")
    var zip2: String? = null

    @SerializedName("GlobalMemberToken")
    var globalMemberToken: String? = null

    @SerializedName("OnlineAccountToken")
    var onlineAccountToken: String? = null

    @SerializedName("Email")
    var email: String? = null

    @SerializedName("IsUnDeliverable")
    var isUnDeliverable: Boolean? = null

    @SerializedName("IsNameAddressIncomplete")
    var isNameAddressIncomplete: Boolean? = null

    @SerializedName("FirstEverRegDate")
    var firstEverRegDate: String? = null

    @SerializedName("DateOfBirth")
    var dateOfBirth: String? = null

    @SerializedName("ScreenName")
    var screenName: String? = null

    @SerializedName("MatchCode")
    var matchCode: String? = null

    @SerializedName("NameStatusCode")
    var nameStatusCode: String? = null

    @SerializedName("AddressStatusCode")
    var addressStatusCode: String? = null

    @SerializedName("EmailStatusCode")
    var emailStatusCode: String? = null

    @SerializedName("RegLevel")
    var regLevel: String? = null

    @SerializedName("CountryCode")
    var countryCode: String? = null

    @SerializedName("CarrierRoute")
    var carrierRoute: String? = null

    @SerializedName("StreamNumber")
    var streamNumber: Int? = null

    @SerializedName("IsPasswordPresent")
    var isPasswordPresent: Boolean? = null

    @SerializedName("IsTestAccount")
    var isTestAccount: Boolean? = null

    @SerializedName("OnlineExperienceCode")
    var onlineExperienceCode: String? = null

    @SerializedName("OnlineFileStatusCode")
    var onlineFileStatusCode: Int? = null

    @SerializedName("DoNotSell")
    var doNotSell: Boolean? = null

    /**
     * The day of the month taken from dateOfBirth, 0 until a three-part value is parsed.
     */
    var birthday: Int = 0
        get() {
            if (field == 0) {
                dateOfBirth?.let { birthday ->
                    if (birthday.isNotEmpty()) {
                        // Trailing empty pieces are dropped, so a value ending in a hyphen still
                        // yields three parts; any other part count leaves the field at 0.
                        birthday.split("-".toRegex())
                            .dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                            .apply {
                                if (size == 3) {
                                    // The third part is the day, so "15" gives 15; a non-numeric
                                    // part makes toInt throw NumberFormatException.
                                    field = this[2].toInt()
                                }
                            }
                    }
                }
            }
            return field
        }
        private set

    // computed once from dateOfBirth, given as year-month-day
    var age: Int = 0
        get() {
            if (field == 0) {
                dateOfBirth?.let {
                    if(it.isNotEmpty()){
                        it.split("-".toRegex())
                            .dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                            .apply {
                                if(size == 3){
                                  // The calendar starts at the current time, so today's year,
                                  // month and day are read before it is moved to the birth date.
                                  val calendar = GregorianCalendar()
                                  val year = this[0].toInt()
                                  // Calendar months are zero-based
                                  val month = this[1].toInt() - 1
                                  val day = this[2].toInt()
                                  val todayYear = calendar.get(Calendar.YEAR)
                                  val todayMonth = calendar.get(Calendar.MONTH)
                                  val todayDay = calendar.get(Calendar.DAY_OF_MONTH)
                                  // These hold the Calendar field indexes MONTH and DAY_OF_MONTH,
                                  // not dates; they choose which value calendar.get returns.
                                  val birthdayMonth = Calendar.MONTH
                                  val birthdayDay = Calendar.DAY_OF_MONTH

                                  // GregorianCalendar is lenient by default, so a day past the
                                  // month's end rolls into the next month, and the comparison
                                  // below uses the rolled date.
                                  calendar.set(year, month, day)

                                  field = todayYear - calendar.get(Calendar.YEAR)

                                    // A year is taken off when this year's birthday has not come
                                    // yet: with a birth year 24 below the current one and a birth
                                    // month later than the current month, the age is 23.
                                    if (todayMonth < calendar.get(birthdayMonth) || (todayMonth == calendar.get(birthdayMonth) &&
                                            todayDay < calendar.get(birthdayDay)))
                                        field--

                                    age = field
                                }
                            }

                    }
                }
            }
            return field
        }
        private set

    /**
     * The full name of the birth month, null until a three-part value is parsed.
     */
    var birthdayMonth: String? = null
        get() {
            if (field == null) {
                dateOfBirth?.let {
                    if(it.isNotEmpty()){
                        it.split("-".toRegex())
                            .dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                            .apply {
                                if(size == 3){
                                    val dfs = DateFormatSymbols()
                                    // The month name comes from the default locale; a second part
                                    // of "07" reads index 6, the seventh name, and a part of "0"
                                    // fails with an index error.
                                    field = dfs.months[this[1].toInt() - 1]
                                }
                            }
                    }
                }
            }
            return field
        }
        private set

    var birthdayMonthNumber: Int = 0
        get() {
            if (field == 0) {
                dateOfBirth?.let {
                    if(it.isNotEmpty()){
                        it.split("-".toRegex())
                            .dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                            .apply {
                                if(size == 3) {
                                    // The second part is kept 1-based as written, so "07" gives 7,
                                    // unlike the zero-based month used by age.
                                    field = this[1].toInt()
                                }
                            }
                    }
                }
            }
            return field
        }
        private set
}
