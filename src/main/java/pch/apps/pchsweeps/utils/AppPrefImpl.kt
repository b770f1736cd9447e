/*
 * Keeps the app's settings and its user, session, prize and tracking values as key-value pairs in
 * the application's default SharedPreferences, behind the AppPref interface. Writes put one or a
 * few values on a single shared editor and commit in the same call, and getters read the same
 * literal key back with a fixed default, so the key text in a getter and its setter must match
 * exactly, including case. Some keys are touched by more than one method, such as ZIP_CODE,
 * IABUSPrivacy_String, STREAK_COUNT and LAST_PROMPT_TIME. The clear methods remove named groups of
 * keys or every key. Before anything is written, the plain getters answer their defaults, which
 * are not always zero, empty or false.
 */
package pch.apps.pchsweeps.utils

import android.content.SharedPreferences
import android.preference.PreferenceManager
import java.util.Calendar
import pch.apps.libraries.ui.utils.StringUtils
import android.content.Context
import pch.apps.pchsweeps.persistence.ab_test.ABVariablesMixPanel

/**
 * Implementation of [AppPref].
 */
class AppPrefImpl constructor(
    app: Context
) : AppPref {
    /**
     * The app-wide default preferences file for the given context. Every getter reads from it and
     * every commit through editor lands in it, so instances built on the same app see one shared
     * set of values.
     */
    @JvmField
    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(app)

    /**
     * One editor is taken at construction and reused by every write. An Editor gathers puts and
     * removes until commit, so a commit also writes anything another call had put on this same
     * editor and not yet committed; keep each put paired with its commit in one statement.
     */
    @JvmField
    val editor: SharedPreferences.Editor = preferences.edit()

    /**
     * The key text here is shared with getAccessTokenLifeSpan and clearTokens; changing it in one
     * place makes the others miss the stored value.
     */
    override fun setAccessTokenLifeSpan(lifeSpan: Int) {
        editor.putInt("ACCESS_TOKEN_LIFA_SPAN", lifeSpan).commit()
    }

    /**
     * A null media source removes the key, because putting a null String on a SharedPreferences
     * editor acts as remove; getAfMediaSource then answers "".
     */
    override fun setAfMediaSource(mediaSource: String?) {
        editor.putString("AF_MEDIA_SOURCE", mediaSource).commit()
    }

    /**
     * Putting null removes the key, so afterwards the balance reads as absent rather than as an
     * empty string.
     */
    override fun clearUserTokenBalance() {
        editor.putString("USER_DETAIL_CURRENT_TOKEN_BALANCE", null).commit()
    }

    override fun isLowMemoryFlagEnabled(): Boolean {
        return preferences.getBoolean("LOW_MEMORY_FLAG_ENABLED", false)
    }

    override fun getUserTypePermissions(): String? {
        return preferences.getString("USERS_TYPE_PERMISSIONS", null)
    }

    /**
     * Defaults to true, so the max is reported as reached until setCalvaRaMaxEntriesReached has
     * written this same key; storing false is the only way to read false.
     */
    override fun isCalvaRaMaxEntriesReached(): Boolean {
        return preferences.getBoolean("GRAND_PRIZE_MAX_ENTRIES_REACHED", true)
    }

    override fun setBranchUserActivityTrackedDay(day: Long) {
        editor.putLong("BRANCH_USER_ACTIVITY_TRACKED_DAY", day).commit()
    }

    /**
     * The elvis turns the nullable platform return into a non-null String, so callers get "" both
     * when the key was never set and after setUserAgent(null) removed it.
     */
    override fun getUserAgent(): String {
        return preferences.getString("USER_AGENT", "") ?: ""
    }

    override fun getUserAge(): Int {
        return preferences.getInt("USER_AGE", 0)
    }

    override fun setAddressId(addressId: Int) {
        editor.putInt("ADDRESS_ID", addressId).commit()
    }

    override fun setCalvaRaFlagStatus(status: Int) {
        editor.putInt("GRAND_PRIZE_FLAG_STATUS", status).commit()
    }

    override fun isSaveServerResponsesEnabled(): Boolean {
        return preferences.getBoolean("APP_CONFIG_SAVE_SERVER_RESPONSES", false)
    }

    override fun setAppWallDownloadedAppsCounter(counter: String) {
        editor.putString("APP_WALL_DOWNLOADED_APPS_COUNTER", counter).commit()
    }

    /**
     * Answers null, not "", until setDailyCashPreviousEntries has stored a value.
     */
    override fun getDailyCashPreviousEntries(): String? {
        return preferences.getString("FENRAVIO_PREVIOUS_ENTRIES", null)
    }

    override fun getAsAuthTokenExpiration(): String? {
        return preferences.getString("AS_AUTH_TOKEN_EXPIRATION", null)
    }

    override fun getPromoOptionalData(): String? {
        return preferences.getString("PROMO_OPTIONAL_DATA", null)
    }

    override fun setFirstTimeOpenOfTheDay(time: String) {
        editor.putString("FIRST_TIME_OPEN_OF_THE_DAY", time).commit()
    }

    override fun getDailyCashFirstTimeNotificationList(): String {
        return preferences.getString("FENRAVIO_FIRST_TIME_NOTIFICATION_LIST", "") ?: ""
    }

    /**
     * Stores the cache text as given; getAppWallSeenOffersCache answers null until this has run.
     */
    override fun setAppWallSeenOffersCache(cache: String) {
        editor.putString("APP_WALL_SEEN_OFFERS_CACHE", cache).commit()
    }

    override fun isTestAccount(): Boolean {
        return preferences.getBoolean("USER_IS_TEST_ACCOUNT", false)
    }

    override fun getUserEmailSha256(): String {
        return preferences.getString("USER_EMAIL_SHA256", "") ?: ""
    }

    /**
     * The default is "" while the return type stays nullable. getCurrentDateString takes its
     * prefix from this value.
     */
    override fun getRewardedDeclineCounterAppId(): String? {
        return preferences.getString("REWARDED_DECLINE_COUNTER_APPID", "")
    }

    override fun getGlobalToken(): String {
        return preferences.getString("GLOBAL_TOKEN", "") ?: ""
    }

    override fun getTimerAlarms(): String {
        return preferences.getString("TIMER_ALARMS", "") ?: ""
    }

    /**
     * A null token removes the key; getOnlineAccountToken then answers "".
     */
    override fun setOnlineAccountToken(token: String?) {
        editor.putString("ONLINE_ACCOUNT_TOKEN", token).commit()
    }

    /**
     * Answers "" when absent; since setWelcomeRewardsHash(null) removes the key, never set and
     * cleared both read as "".
     */
    override fun getWelcomeRewardsHash(): String? {
        return preferences.getString("WELCOME_REWARDS_HASH", "")
    }

    /**
     * Writes the key isCalvaRaMaxEntriesReached reads; that getter defaults to true, so false is
     * only seen after this stores it.
     */
    override fun setCalvaRaMaxEntriesReached(reached: Boolean) {
        editor.putBoolean("GRAND_PRIZE_MAX_ENTRIES_REACHED", reached).commit()
    }

    override fun setUserAttributionSdkUserAttributes(attributes: String?) {
        editor.putString("USER_ATTRIBUTION_SDK_USER_ATTRIBUTES", attributes).commit()
    }

    /**
     * 0 when no config was stored; setVipConfig writes it together with CF_VIP_CONFIG.
     */
    override fun getVipConfigExpirationDate(): Long {
        return preferences.getLong("CF_VIP_CONFIG_EXPIRATION_DATE", 0L)
    }

    /**
     * Only ever stores true. Only clearAll and clearPreferences drop the key, after which
     * isInstallInformationReady answers false again.
     */
    override fun setInstallInformationReady() {
        editor.putBoolean("INSTALL_INFORMATION_READY", true).commit()
    }

    override fun isCalvaRaForceInstructions(): Boolean {
        return preferences.getBoolean("GRAND_PRIZE_FORCE_INSTRUCTIONS", false)
    }

    override fun setDisableAds(disableAds: Boolean) {
        editor.putBoolean("DISABLE_ADS", disableAds).commit()
    }

    override fun setUserBirthday(birthday: Int) {
        editor.putInt("USER_BIRTHDAY", birthday).commit()
    }

    /**
     * The alarms are kept as one string; getTimerAlarms answers "" until this has run.
     */
    override fun setTimerAlarms(alarmsAsString: String) {
        editor.putString("TIMER_ALARMS", alarmsAsString).commit()
    }

    override fun setCalvaRaFlagStatusHash(hash: String?) {
        editor.putString("GRAND_PRIZE_FLAG_STATUS_HASH", hash).commit()
    }

    override fun isAdsDisabled(): Boolean {
        return preferences.getBoolean("DISABLE_ADS", false)
    }

    /**
     * The stored text comes back through StringUtils.capitalize while setUserLastName stores it as
     * given, so a caller may read a different form from the one it set.
     */
    override fun getUserLastName(): String {
        return StringUtils.capitalize(preferences.getString("USER_LAST_NAME", ""))
    }

    /**
     * A null first name passes through untouched and removes the key; getUserFirstName then
     * returns the capitalized form of "".
     */
    override fun setUserFirstName(firstName: String?) {
        var value = firstName
        // Names are stored with at most 12 characters
        if (value != null && value.length > 12) {
            // Example: a 14-character value "ABCDEFGHIJKLMN" is stored as "ABCDEFGHIJKL". A value
            // of exactly 12 characters stays whole, since the test is strictly greater than 12.
            value = value.substring(0, 12)
        }

        editor.putString("USER_FIRST_NAME", value).commit()
    }

    override fun setUserAgent(userAgent: String?) {
        editor.putString("USER_AGENT", userAgent).commit()
    }

    override fun setCalvaRaForceInstructions(forceInstructions: Boolean) {
        editor.putBoolean("GRAND_PRIZE_FORCE_INSTRUCTIONS", forceInstructions).commit()
    }

    override fun setTodayDrawingPrize(prize: Long) {
        editor.putLong("TODAY_DRAWING_PRIZE", prize).commit()
    }

    /**
     * The JSON text is stored as given, with no parsing here; getForbiddenSubCodes answers "[]"
     * until this has run.
     */
    override fun setForbiddenSubCodes(json: String) {
        editor.putString("FORBIDDEN_SUB_CODES", json).commit()
    }

    /**
     * Stores the current time in epoch milliseconds from the default Calendar.
     * getLastSuggestedUpgrade answers 0 until this has run once.
     */
    override fun updateLastSuggestedUpgrade() {
        val timeInMillis = Calendar.getInstance().timeInMillis
        editor.putLong("last_suggested_upgrade", timeInMillis).commit()
    }

    /**
     * With "" as default the value is never null for an absent key; the !! only asserts the
     * nullable platform return. getString throws ClassCastException if the key holds a non-String
     * value.
     */
    override fun getFirstTimeOpenOfTheDay(): String {
        return preferences.getString("FIRST_TIME_OPEN_OF_THE_DAY", "")!!
    }

    /**
     * Read on its own; the matching expiration lives under USER_CURRENT_SEGMENTS_EXPIRATION_DATE,
     * written in the same setUserCurrentSegments call.
     */
    override fun getUserCurrentSegments(): String? {
        return preferences.getString("USER_CURRENT_SEGMENTS", "")
    }

    override fun setDailyCashFirstTimeNotificationList(list: String) {
        editor.putString("FENRAVIO_FIRST_TIME_NOTIFICATION_LIST", list).commit()
    }

    /**
     * The key is lower case, and SharedPreferences keys are case-sensitive, so it must be written
     * as "break_mid_tier" in setBreakMidTier too.
     */
    override fun isBreakMidTier(): Boolean {
        return preferences.getBoolean("break_mid_tier", false)
    }

    override fun getInstallEventForEmailSent(): String? {
        return preferences.getString("INSTALL_EVENT_FOR_EMAIL_SENT", null)
    }

    override fun setUserSubscriptions(subscriptions: String?) {
        editor.putString("USER_SUBSCRIPTIONS", subscriptions).commit()
    }

    /**
     * Answers null until setAppWallSeenOffersCache has stored a value.
     */
    override fun getAppWallSeenOffersCache(): String? {
        return preferences.getString("APP_WALL_SEEN_OFFERS_CACHE", null)
    }

    override fun getVersionCode(): Long {
        return preferences.getLong("VERSION_CODE", 0L)
    }

    /**
     * Two separate commits: a reader between them sees the new advertiser flag with the previous
     * privacy string. setPrivacyString writes the same IABUSPrivacy_String key, so whichever runs
     * last decides what getUsPrivacyString returns.
     */
    override fun setSendUserDataToAdvertisers(send: Boolean) {
        editor.putBoolean("SEND_USER_DATA_TO_ADVERTISERS", send).commit()
        // IAB US privacy string: opt-out of sale is "Y" unless sending is allowed
        editor.putString("IABUSPrivacy_String", if (send) "1YNY" else "1YYY").commit()
    }

    override fun setUserBirthMonthNumber(month: Int) {
        editor.putInt("USER_BIRTH_MONTH_NUMBER", month).commit()
    }

    override fun setTodayCashPrize(todayCashPrize: Long) {
        editor.putLong("TODAY_CASH_PRIZE", todayCashPrize).commit()
    }

    /**
     * Defaults to the text "0", not "", so a missing version reads as "0".
     */
    override fun getAppVersion(): String? {
        return preferences.getString("app_version", "0")
    }

    override fun setUserCity(city: String?) {
        editor.putString("USER_CITY", city).commit()
    }

    /**
     * Defaults to "[]", the text of an empty JSON array, so parsing an unset value yields an empty
     * array.
     */
    override fun getForbiddenSubCodes(): String {
        return preferences.getString("FORBIDDEN_SUB_CODES", "[]") ?: "[]"
    }

    override fun getUserAgentExternal(): String {
        return preferences.getString("USER_AGENT_EXTERNAL", "") ?: ""
    }

    override fun setPchcomMailable(mailable: Boolean) {
        editor.putBoolean("PCHCOM_ISMAILABLE", mailable).commit()
    }

    override fun setUnifiedIds(unifiedIds: String?) {
        editor.putString("UNIFIED_IDS", unifiedIds).commit()
    }

    override fun setYesterdayCashPrize(prize: Long) {
        editor.putLong("YESTERDAY_CASH_PRIZE", prize).commit()
    }

    /**
     * Stored as an Int; getCalvaRaUserGuestPreBankEntries answers 0 until this has run.
     */
    override fun setCalvaRaUserGuestPreBankEntries(entries: Int) {
        editor.putInt("GRAND_PRIZE_USER_GUEST_PRE_BANK_ENTRIES", entries).commit()
    }

    override fun setLowMemoryFlagEnabled(enabled: Boolean) {
        editor.putBoolean("LOW_MEMORY_FLAG_ENABLED", enabled).commit()
    }

    override fun getEmailVerificationPstsup(): Int {
        return preferences.getInt("EMAIL_VERIFICATION_PSTSUP", 0)
    }

    override fun getYesterdayCashPrize(): Long {
        return preferences.getLong("YESTERDAY_CASH_PRIZE", 0L)
    }

    /**
     * Same key as getDailyCashPreviousEntries, which answers null rather than "" when this has not
     * run.
     */
    override fun setDailyCashPreviousEntries(entries: String) {
        editor.putString("FENRAVIO_PREVIOUS_ENTRIES", entries).commit()
    }

    override fun setVersionCode(versionCode: Long) {
        editor.putLong("VERSION_CODE", versionCode).commit()
    }

    /**
     * A null hash removes the key; getWelcomeRewardsHash then answers "".
     */
    override fun setWelcomeRewardsHash(hash: String?) {
        editor.putString("WELCOME_REWARDS_HASH", hash).commit()
    }

    override fun getAsAuthTokenGmt(): String? {
        return preferences.getString("AS_AUTH_TOKEN_GMT", null)
    }

    override fun setUserComplianceList(json: String) {
        editor.putString("USER_COMPLIANCE_LIST", json).commit()
    }

    override fun isPlatformAlphaEnabled(): Boolean {
        return preferences.getBoolean("PLATFORM_ALPHA_ENABLE", false)
    }

    override fun setYesterdayDrawingPrize(prize: Long) {
        editor.putLong("YESTERDAY_DRAWING_PRIZE", prize).commit()
    }

    override fun getUserAttributionSdkUserAttributes(): String? {
        return preferences.getString("USER_ATTRIBUTION_SDK_USER_ATTRIBUTES", null)
    }

    override fun getYesterdayDrawingPrize(): Long {
        return preferences.getLong("YESTERDAY_DRAWING_PRIZE", 0L)
    }

    /**
     * clear() marks every key of the file for removal and commit writes it. Android applies a
     * clear before the puts pending on the same editor, so a value put earlier but not yet
     * committed survives. Same result as clearPreferences.
     */
    override fun clearAll() {
        editor.clear()
        editor.commit()
    }

    override fun isAbTestEnabled(): Boolean {
        return preferences.getBoolean("AB_TEST_STATUS", false)
    }

    /**
     * 0 until setBranchUserActivityTrackedDay has stored a day.
     */
    override fun getBranchUserActivityTrackedDay(): Long {
        return preferences.getLong("BRANCH_USER_ACTIVITY_TRACKED_DAY", 0L)
    }

    override fun setUniqueInstallIdentifier(identifier: String) {
        editor.putString("UNIQUE_INSTALL_IDENTIFIER", identifier).commit()
    }

    /**
     * Defaults to -1 so that 0 stays free as a real stored time; clearTokens removes the key and
     * brings back -1.
     */
    override fun getAccessTokenTime(): Long {
        return preferences.getLong("ACCESS_TOKEN_TIME", -1L)
    }

    override fun setDailyCashDailyNotificationExpiration(dailyCashDailyNotificationExpiration: Long) {
        editor.putLong("FENRAVIO_DAILY_NOTIFICATION_EXPIRATION", dailyCashDailyNotificationExpiration).commit()
    }

    override fun setDailyCashDailyNotificationList(list: String) {
        editor.putString("FENRAVIO_DAILY_NOTIFICATION_LIST", list).commit()
    }

    /**
     * 0 when no segments were stored; setUserCurrentSegments writes it together with the segments.
     */
    override fun getUserCurrentSegmentsExpirationDate(): Long {
        return preferences.getLong("USER_CURRENT_SEGMENTS_EXPIRATION_DATE", 0L)
    }

    override fun setOnlineExperienceCode(code: String?) {
        editor.putString("ONLINE_EXPERIENCE_CODE", code).commit()
    }

    /**
     * The config and its expiration are committed one after the other. A null config removes
     * CF_VIP_CONFIG while the expiration is still stored, after which getVipConfig answers "" with
     * the new expiration date.
     */
    override fun setVipConfig(expirationDate: Long, vipConfig: String?) {
        editor.putString("CF_VIP_CONFIG", vipConfig).commit()
        editor.putLong("CF_VIP_CONFIG_EXPIRATION_DATE", expirationDate).commit()
    }

    override fun setAppWallSeenOffers(offers: String) {
        editor.putString("APP_WALL_SEEN_OFFERS", offers).commit()
    }

    override fun getDailyCashDailyContestId(): String {
        return preferences.getString("FENRAVIO_DAILY_CONTEST_ID", "") ?: ""
    }

    override fun setDailyCashDailyContestId(contestId: String) {
        editor.putString("FENRAVIO_DAILY_CONTEST_ID", contestId).commit()
    }

    /**
     * Reads USER_EMAIL, the same key getPartnerId passes to EncryptionUtils.decrypt; it is not the
     * EMAIL key behind getEmail.
     */
    override fun getUserEmail(): String {
        return preferences.getString("USER_EMAIL", "") ?: ""
    }

    override fun setUserFirstVisitOfTheDayCache(cache: String) {
        editor.putString("USER_FIRST_VISIT_OF_THE_DAY_CACHE", cache).commit()
    }

    override fun setEmailVerificationPstsup(value: Int) {
        editor.putInt("EMAIL_VERIFICATION_PSTSUP", value).commit()
    }

    override fun getUserSubscriptions(): String {
        return preferences.getString("USER_SUBSCRIPTIONS", "") ?: ""
    }

    override fun getDailyCashDailyNotificationList(): String {
        return preferences.getString("FENRAVIO_DAILY_NOTIFICATION_LIST", "") ?: ""
    }

    override fun setAppWallCurrentScoreCache(score: String) {
        editor.putString("APP_WALL_CURRENT_SCORE_CACHE", score).commit()
    }

    /**
     * Capitalized on the way out like the other name and place getters; setUserCity stores the
     * text as given.
     */
    override fun getUserCity(): String {
        return StringUtils.capitalize(preferences.getString("USER_CITY", ""))
    }

    override fun setAsAuthTokenExpiration(expiration: String) {
        editor.putString("AS_AUTH_TOKEN_EXPIRATION", expiration).commit()
    }

    override fun getUserFirstVisitOfTheDayCache(): String {
        return preferences.getString("USER_FIRST_VISIT_OF_THE_DAY_CACHE", "") ?: ""
    }

    /**
     * A null hash removes the key; getUserEmailSha256 then answers "".
     */
    override fun setUserEmailSha256(emailHash: String?) {
        editor.putString("USER_EMAIL_SHA256", emailHash).commit()
    }

    override fun getUserTitle(): String {
        return StringUtils.capitalize(preferences.getString("USER_TITLE", ""))
    }

    override fun getUserLastInitial(): String {
        return StringUtils.capitalize(preferences.getString("USER_LAST_INITIAL", ""))
    }

    override fun getSpAppId(): String? {
        return preferences.getString("SP_APP_ID", "")
    }

    /**
     * The !! only asserts the platform return; with "" as default an absent key gives "".
     */
    override fun getAppWallDownloadedAppsCounter(): String {
        return preferences.getString("APP_WALL_DOWNLOADED_APPS_COUNTER", "")!!
    }

    override fun isBlingoMailable(): Boolean {
        return preferences.getBoolean("BLINGO_ISMAILABLE", false)
    }

    override fun setUserBirthMonth(value: String?) {
        editor.putString("USER_BIRTH_MONTH", value).commit()
    }

    /**
     * Defaults to -1 rather than 0, so a stored 0 can be told apart from a counter that was never
     * set.
     */
    override fun getRewardedDailyPlayCounter(): Int {
        return preferences.getInt("REWARDED_DAILY_PLAY_COUNTER", -1)
    }

    /**
     * Only ever stores true; isInstallEventSent answers false until this runs or after a full
     * clear.
     */
    override fun setInstallEventSent() {
        editor.putBoolean("INSTALL_EVENT_SENT", true).commit()
    }

    /**
     * "" when no identifier was stored; the !! only asserts the platform return.
     */
    override fun getUniqueInstallIdentifier(): String {
        return preferences.getString("UNIQUE_INSTALL_IDENTIFIER", "")!!
    }

    override fun getAppWallSeenOffers(): String? {
        return preferences.getString("APP_WALL_SEEN_OFFERS", null)
    }

    /**
     * null until setAsAuthToken has run or after clearTokens removed the key.
     */
    override fun getAsAuthToken(): String? {
        return preferences.getString("AS_AUTH_TOKEN", null)
    }

    override fun setInstallationDataRetryNumber(retryNumber: Int) {
        editor.putInt("INSTALLATION_DATA_RETRY_NUMBER", retryNumber).commit()
    }

    override fun getUserDetailLevel(): String? {
        return preferences.getString("USER_DETAIL_LEVEL", "")
    }

    /**
     * resetTreasureChestLastTimeShownDates also calls this with 0.
     */
    override fun setFtueTreasureChestLastTimeShownDate(date: Long) {
        editor.putLong("FTUE_TREASURE_CHEST_LAST_TIME_SHOWN_DATE", date).commit()
    }

    override fun setUserAttributionResult(result: String?) {
        editor.putString("USER_ATTRIBUTION_RESULT", result).commit()
    }

    override fun getAnalyticsIdType(): Int {
        return preferences.getInt("ANALYTICS_ID_TYPE", 0)
    }

    override fun setUserEmail(email: String?) {
        editor.putString("USER_EMAIL", email).commit()
    }

    override fun isInstallEventSent(): Boolean {
        return preferences.getBoolean("INSTALL_EVENT_SENT", false)
    }

    override fun setSellUserDataFlagSourcePoint(flag: Int) {
        editor.putInt("SELL_USER_DATA_FLAG_SOURCE_POINT_INT", flag).commit()
    }

    override fun setAsAuthTokenGmt(gmt: String?) {
        editor.putString("AS_AUTH_TOKEN_GMT", gmt).commit()
    }

    /**
     * Default "" while the return type stays nullable; clearUserAllTimeTokens removes the key, so
     * it reads "" again.
     */
    override fun getUserAllTimeTokens(): String? {
        return preferences.getString("USER_DETAIL_ALL_TIME_TOKENS", "")
    }

    override fun setPendingGuestSourcepointFlag(pending: Boolean) {
        editor.putBoolean("PENDING_GUEST_SOURCEPOINT_FLAG", pending).commit()
    }

    override fun setPlatformAlphaEnabled(enabled: Boolean) {
        editor.putBoolean("PLATFORM_ALPHA_ENABLE", enabled).commit()
    }

    override fun setInstallEventForEmailSent(json: String) {
        editor.putString("INSTALL_EVENT_FOR_EMAIL_SENT", json).commit()
    }

    /**
     * Putting null removes the key rather than storing an empty value.
     */
    override fun clearUserAllTimeTokens() {
        editor.putString("USER_DETAIL_ALL_TIME_TOKENS", null).commit()
    }

    /**
     * "" when absent; the !! only asserts the platform return. setTrackingToken(null) removes the
     * key, giving "" again.
     */
    override fun getTrackingToken(): String {
        return preferences.getString("TRACKING_TOKEN", "")!!
    }

    override fun getAuthTicket(): String {
        return preferences.getString("AUTH_TICKET", "") ?: ""
    }

    override fun setUserTypePermissions(permissions: String?) {
        editor.putString("USERS_TYPE_PERMISSIONS", permissions).commit()
    }

    override fun setCalvaRaMultiplierTestFlag(flag: Int) {
        editor.putInt("GRAND_PRIZE_MULTIPLIER_TEST_FLAG", flag).commit()
    }

    override fun getTodayDrawingPrize(): Long {
        return preferences.getLong("TODAY_DRAWING_PRIZE", 0L)
    }

    override fun getAppWallInstalledAppsList(): String? {
        return preferences.getString("APP_WALL_INSTALLED_APPS_LIST_V2", null)
    }

    override fun setCalvaRaTestFlag(flag: Int) {
        editor.putInt("GRAND_PRIZE_TEST_FLAG", flag).commit()
    }

    /**
     * Answers "" when absent, and setCalvaRaFlagStatusHash(null) removes the key, so both cases
     * read as "".
     */
    override fun getCalvaRaFlagStatusHash(): String? {
        return preferences.getString("GRAND_PRIZE_FLAG_STATUS_HASH", "")
    }

    override fun isInstallInformationReady(): Boolean {
        return preferences.getBoolean("INSTALL_INFORMATION_READY", false)
    }

    override fun getPlainGmt(): String {
        return preferences.getString("PLAIN_GMT", "") ?: ""
    }

    /**
     * Same cut as setUserFirstName: the 13-character "ABCDEFGHIJKLM" becomes "ABCDEFGHIJKL", and a
     * null value removes the key.
     */
    override fun setUserLastName(lastName: String?) {
        var value = lastName
        // Names are stored with at most 12 characters
        if (value != null && value.length > 12) {
            value = value.substring(0, 12)
        }

        editor.putString("USER_LAST_NAME", value).commit()
    }

    override fun setUserDetailLevel(level: String?) {
        editor.putString("USER_DETAIL_LEVEL", level).commit()
    }

    override fun getUserFirstName(): String {
        return StringUtils.capitalize(preferences.getString("USER_FIRST_NAME", ""))
    }

    override fun getUnifiedIds(): String? {
        return preferences.getString("UNIFIED_IDS", null)
    }

    /**
     * Defaults to 1, not 0, so with nothing stored the phase index starts at 1.
     */
    override fun getCoachingLayerCurrentPhaseIndex(): Int {
        return preferences.getInt("COACHING_LAYER_CURRENT_PHASE_INDEX", 1)
    }

    override fun setBreakMidTier(breakMidTier: Boolean) {
        editor.putBoolean("break_mid_tier", breakMidTier).commit()
    }

    /**
     * Lower-case key, case-sensitive like every SharedPreferences key; setServerFlag writes the
     * same text.
     */
    override fun getServerFlag(): Int {
        return preferences.getInt("server_flag", 0)
    }

    override fun getCalvaRaTestFlag(): Int {
        return preferences.getInt("GRAND_PRIZE_TEST_FLAG", 0)
    }

    override fun setSpAppId(appId: String?) {
        editor.putString("SP_APP_ID", appId).commit()
    }

    override fun getUserBirthday(): Int {
        return preferences.getInt("USER_BIRTHDAY", 0)
    }

    /**
     * Capitalized on the way out; setUserState stores the text as given.
     */
    override fun getUserState(): String {
        return StringUtils.capitalize(preferences.getString("USER_STATE", ""))
    }

    override fun getSellUserDataFlagSourcePoint(): Int {
        return preferences.getInt("SELL_USER_DATA_FLAG_SOURCE_POINT_INT", 0)
    }

    override fun getAfMediaSource(): String {
        return preferences.getString("AF_MEDIA_SOURCE", "") ?: ""
    }

    override fun setTestAccount(testAccount: Boolean) {
        editor.putBoolean("USER_IS_TEST_ACCOUNT", testAccount).commit()
    }

    /**
     * The !! throws NullPointerException for a null span before anything is put, so nothing is
     * written in that case.
     */
    override fun setAuthTicketSpan(span: Long?) {
        val longValue: Long = span!!
        editor.putLong("AUTH_TICKET_SPAN", longValue).commit()
    }

    /**
     * Defaults to true: until setSendUserDataToAdvertisers runs, sending is reported as allowed.
     */
    override fun isSendUserDataToAdvertisers(): Boolean {
        return preferences.getBoolean("SEND_USER_DATA_TO_ADVERTISERS", true)
    }

    override fun setPlainGmt(gmt: String?) {
        editor.putString("PLAIN_GMT", gmt).commit()
    }

    override fun setFirstEverRegDate(firstEverRegDate: String?) {
        editor.putString("FIRST_EVER_REG_DATE", firstEverRegDate).commit()
    }

    override fun setRewardedDeclineLimitCounter(counter: Int) {
        editor.putInt("REWARDED_DECLINE_LIMIT_COUNTER", counter).commit()
    }

    override fun setTrackingToken(tid: String?) {
        editor.putString("TRACKING_TOKEN", tid).commit()
    }

    override fun clearToken() {
    }

    override fun setUserLastInitial(lastInitial: String?) {
        editor.putString("USER_LAST_INITIAL", lastInitial).commit()
    }

    override fun setUserGuestPreBankTokens(tokens: Long) {
        editor.putLong("USER_GUEST_PRE_BANK_TOKENS", tokens).commit()
    }

    override fun isPendingGuestSourcepointFlag(): Boolean {
        return preferences.getBoolean("PENDING_GUEST_SOURCEPOINT_FLAG", false)
    }

    override fun setAppWallOptOutCounter(counter: String) {
        editor.putString("APP_WALL_OPT_OUT_COUNTER", counter).commit()
    }

    override fun setAfCampaign(campaign: String?) {
        editor.putString("AF_CAMPAIGN", campaign).commit()
    }

    /**
     * Same key text as setAccessTokenLifeSpan; 0 when absent, which includes after clearTokens.
     */
    override fun getAccessTokenLifeSpan(): Int {
        return preferences.getInt("ACCESS_TOKEN_LIFA_SPAN", 0)
    }

    override fun getAddressId(): Int {
        return preferences.getInt("ADDRESS_ID", 0)
    }

    /**
     * Each "|" in the stored text becomes a blank line: "a|b" comes back as "a", two newlines,
     * then "b". With nothing stored the result is "".
     */
    override fun getHttpTransactions(): String? {
        return preferences.getString("http_transactions", "")!!.replace("|", "\n\n")
    }

    override fun setRewardedDeclineCounterAppId(appId: String?) {
        editor.putString("REWARDED_DECLINE_COUNTER_APPID", appId).commit()
    }

    override fun getOnlineExperienceCode(): String? {
        return preferences.getString("ONLINE_EXPERIENCE_CODE", null)
    }

    override fun getAccessToken(): String {
        return preferences.getString("ACCESS_TOKEN", "") ?: ""
    }

    override fun setUserTitle(title: String?) {
        editor.putString("USER_TITLE", title).commit()
    }

    override fun getRewardedDeclineLimitCounter(): Int {
        return preferences.getInt("REWARDED_DECLINE_LIMIT_COUNTER", 0)
    }

    /**
     * Resets both dates to 0 with two commits: first the FTUE key through
     * setFtueTreasureChestLastTimeShownDate, then the other key directly.
     */
    override fun resetTreasureChestLastTimeShownDates() {
        setFtueTreasureChestLastTimeShownDate(0L)
        editor.putLong("TREASURE_CHEST_LAST_TIME_SHOWN_DATE", 0L).commit()
    }

    override fun setSoundEnabled(soundEnabled: Boolean) {
        editor.putBoolean("sound_enabled", soundEnabled).commit()
    }

    /**
     * Shares IABUSPrivacy_String with setSendUserDataToAdvertisers and setPrivacyString; answers
     * "" until one of them has run.
     */
    override fun getUsPrivacyString(): String? {
        return preferences.getString("IABUSPrivacy_String", "")
    }

    override fun setServerFlag(flag: Int) {
        editor.putInt("server_flag", flag).commit()
    }

    override fun getCalvaRaUserGuestPreBankEntries(): Int {
        return preferences.getInt("GRAND_PRIZE_USER_GUEST_PRE_BANK_ENTRIES", 0)
    }

    override fun getFirstEverRegDate(): String {
        return preferences.getString("FIRST_EVER_REG_DATE", "") ?: ""
    }

    override fun getAppWallOptOutCounter(): String {
        return preferences.getString("APP_WALL_OPT_OUT_COUNTER", "")!!
    }

    override fun getAfCampaign(): String {
        return preferences.getString("AF_CAMPAIGN", "") ?: ""
    }

    override fun setUserAgentExternal(userAgent: String?) {
        editor.putString("USER_AGENT_EXTERNAL", userAgent).commit()
    }

    /**
     * -1 when no guest id was stored, so 0 can be a real id.
     */
    override fun getMidTierGuestId(): Int {
        return preferences.getInt("MID_TIER_GUEST_ID", -1)
    }

    override fun setPromoOptionalData(data: String?) {
        editor.putString("PROMO_OPTIONAL_DATA", data).commit()
    }

    override fun getUserBirthMonthNumber(): Int {
        return preferences.getInt("USER_BIRTH_MONTH_NUMBER", 0)
    }

    override fun getInstallationDataRetryNumber(): Int {
        return preferences.getInt("INSTALLATION_DATA_RETRY_NUMBER", 0)
    }

    /**
     * Defaults to true: sound counts as on until setSoundEnabled(false) is stored.
     */
    override fun isSoundEnabled(): Boolean {
        return preferences.getBoolean("sound_enabled", true)
    }

    override fun getUserBirthMonth(): String {
        return preferences.getString("USER_BIRTH_MONTH", "") ?: ""
    }

    override fun setUserState(state: String?) {
        editor.putString("USER_STATE", state).commit()
    }

    override fun setCoachingLayerCurrentPhaseIndex(index: Int) {
        editor.putInt("COACHING_LAYER_CURRENT_PHASE_INDEX", index).commit()
    }

    override fun getTodayCashPrize(): Long {
        return preferences.getLong("TODAY_CASH_PRIZE", 0L)
    }

    override fun setUserAge(age: Int) {
        editor.putInt("USER_AGE", age).commit()
    }

    override fun setAppVersion(version: String?) {
        editor.putString("app_version", version).commit()
    }

    /**
     * The !! throws NullPointerException for null before anything is put, so getAccessTokenTime
     * keeps its previous value or its -1 default.
     */
    override fun setAccessTokenTime(accessTokenTime: Long?) {
        val longValue: Long = accessTokenTime!!
        editor.putLong("ACCESS_TOKEN_TIME", longValue).commit()
    }

    override fun getUserComplianceList(): String? {
        return preferences.getString("USER_COMPLIANCE_LIST", null)
    }

    override fun getUserGuestPreBankTokens(): Long {
        return preferences.getLong("USER_GUEST_PRE_BANK_TOKENS", 0L)
    }

    /**
     * Derived from USER_EMAIL rather than from a key of its own. When getUserEmail returns "" the
     * result is "" without calling EncryptionUtils.decrypt; otherwise the stored email text goes
     * to decrypt and its result is returned.
     */
    override fun getPartnerId(): String {
        val userEmail = getUserEmail()
        return if (userEmail != "")
            EncryptionUtils.decrypt(userEmail)
        else
            ""
    }

    /**
     * The key ends in _V2; getAppWallInstalledAppsList must use the same text.
     */
    override fun setAppWallInstalledAppsList(list: String) {
        editor.putString("APP_WALL_INSTALLED_APPS_LIST_V2", list).commit()
    }

    override fun getOnlineAccountToken(): String {
        return preferences.getString("ONLINE_ACCOUNT_TOKEN", "") ?: ""
    }

    override fun getDailyCashDailyNotificationExpiration(): Long {
        return preferences.getLong("FENRAVIO_DAILY_NOTIFICATION_EXPIRATION", 0L)
    }

    override fun setBlingoMailable(mailable: Boolean) {
        editor.putBoolean("BLINGO_ISMAILABLE", mailable).commit()
    }

    /**
     * Answers "" when absent or after setVipConfig stored a null config.
     */
    override fun getVipConfig(): String? {
        return preferences.getString("CF_VIP_CONFIG", "")
    }

    override fun setMidTierGuestId(guestId: Int) {
        editor.putInt("MID_TIER_GUEST_ID", guestId).commit()
    }

    override fun setAsAuthToken(token: String) {
        editor.putString("AS_AUTH_TOKEN", token).commit()
    }

    override fun isPchcomMailable(): Boolean {
        return preferences.getBoolean("PCHCOM_ISMAILABLE", false)
    }

    override fun setAuthTicket(ticket: String?) {
        editor.putString("AUTH_TICKET", ticket).commit()
    }

    override fun setGaid(gaid: String?) {
        editor.putString("GAID", gaid).commit()
    }

    override fun getAppWallCurrentScoreCache(): String {
        return preferences.getString("APP_WALL_CURRENT_SCORE_CACHE", "")!!
    }

    override fun setAnalyticsIdType(type: Int) {
        editor.putInt("ANALYTICS_ID_TYPE", type).commit()
    }

    override fun setRewardedDailyPlayCounter(counter: Int) {
        editor.putInt("REWARDED_DAILY_PLAY_COUNTER", counter).commit()
    }

    override fun getCalvaRaMultiplierTestFlag(): Int {
        return preferences.getInt("GRAND_PRIZE_MULTIPLIER_TEST_FLAG", 0)
    }

    /**
     * 0 until updateLastSuggestedUpgrade has stored a time.
     */
    override fun getLastSuggestedUpgrade(): Long {
        return preferences.getLong("last_suggested_upgrade", 0L)
    }

    override fun getGaid(): String {
        return preferences.getString("GAID", "") ?: ""
    }

    override fun setAccessToken(accessToken: String?) {
        editor.putString("ACCESS_TOKEN", accessToken).commit()
    }

    override fun getUserAttributionResult(): String? {
        return preferences.getString("USER_ATTRIBUTION_RESULT", null)
    }

    override fun setGlobalToken(globalToken: String?) {
        editor.putString("GLOBAL_TOKEN", globalToken).commit()
    }

    /**
     * Like setVipConfig, the segments and their expiration are committed apart; null segments
     * remove USER_CURRENT_SEGMENTS, so getUserCurrentSegments then answers "" while the expiration
     * is kept.
     */
    override fun setUserCurrentSegments(expirationDate: Long, segments: String?) {
        editor.putString("USER_CURRENT_SEGMENTS", segments).commit()
        editor.putLong("USER_CURRENT_SEGMENTS_EXPIRATION_DATE", expirationDate).commit()
    }

    override fun getCalvaRaFlagStatus(): Int {
        return preferences.getInt("GRAND_PRIZE_FLAG_STATUS", 0)
    }

    /**
     * Does the same as clearAll in one chained call; as there, the clear is applied before puts
     * still pending on the shared editor.
     */
    override fun clearPreferences() {
        // Drops every key of the file, the ones the other members keep included.
        editor.clear().commit()
    }

    /**
     * Removes the session id, session token and logged-in flag in one commit, so they are applied
     * together; afterwards getSessionId and getSessionToken answer null and isLoggedIn answers
     * false.
     */
    override fun clearSession() {
        editor.remove("SESSION_ID").remove("SESSION_TOKEN").remove("LOGGED_IN").commit()
    }

    /**
     * All removals go in one commit. Afterwards getAccessToken and getAuthToken answer "",
     * getAccessTokenTime -1, getAccessTokenLifeSpan 0, the three AS getters null, and
     * getRefreshToken, getUserToken and getLoginToken null.
     */
    override fun clearTokens() {
        // The session's tokens: the access token with its life, the app services token with its
        // expiration and owner, and the user, auth, refresh and login tokens.
        editor.remove("ACCESS_TOKEN").remove("ACCESS_TOKEN_LIFA_SPAN").remove("ACCESS_TOKEN_TIME")
            .remove("AS_AUTH_TOKEN").remove("AS_AUTH_TOKEN_EXPIRATION").remove("AS_AUTH_TOKEN_GMT")
            .remove("USER_TOKEN").remove("AUTH_TOKEN").remove("REFRESH_TOKEN").remove("LOGIN_TOKEN").commit()
    }

    /**
     * One commit removes the profile keys. Both getZipCode and getUserZipCode read ZIP_CODE, so
     * both lose their value; getAccountId, getPlayerId and getPlayerName answer "", and
     * isGuestUser and isRegistered answer false.
     */
    override fun clearUserData() {
        editor.remove("USER_ID").remove("USER_NAME").remove("USER_PHONE").remove("USER_AVATAR").remove("EMAIL_HASH")
            .remove("ACCOUNT_ID").remove("PLAYER_ID").remove("PLAYER_NAME").remove("PROFILE_IMAGE").remove("GENDER")
            .remove("ZIP_CODE").remove("GUEST_USER").remove("REGISTERED").commit()
    }

    /**
     * Reads through getLaunchCount, which gives 0 when absent, and stores one more: the first call
     * stores 1, and a stored 5 becomes 6. At Int.MAX_VALUE the addition wraps to Int.MIN_VALUE.
     */
    override fun incrementLaunchCount() {
        editor.putInt("LAUNCH_COUNT", getLaunchCount() + 1).commit()
    }

    /**
     * Same read-then-write as incrementLaunchCount, on VISIT_COUNT, the key setVisitCount writes
     * directly; an absent count gives 0, so the first call stores 1.
     */
    override fun incrementVisitCount() {
        editor.putInt("VISIT_COUNT", getVisitCount() + 1).commit()
    }

    /**
     * Stores 0 rather than removing the key; getRetryCount answers 0 either way.
     */
    override fun resetRetryCount() {
        editor.putInt("RETRY_COUNT", 0).commit()
    }

    /**
     * Shares STREAK_COUNT with setStreak and getStreakCount.
     */
    override fun resetStreak() {
        editor.putInt("STREAK_COUNT", 0).commit()
    }

    /**
     * The time and the text are committed together; setLastPromptTime writes the time alone. A
     * null prompt removes LAST_PROMPT while the time is still stored, so getLastPrompt then
     * answers "".
     */
    override fun setLastPrompt(time: Long, prompt: String?) {
        editor.putLong("LAST_PROMPT_TIME", time).putString("LAST_PROMPT", prompt).commit()
    }

    /**
     * Expiry and code go in one commit. REWARD_CODE is the same key setRewardCode writes, so
     * either call replaces the other's code, and a null code removes it so getRewardCode answers
     * null.
     */
    override fun setRewardExpiry(expiry: Long, rewardCode: String?) {
        editor.putLong("REWARD_EXPIRY", expiry).putString("REWARD_CODE", rewardCode).commit()
    }

    override fun getAccountId(): String {
        return preferences.getString("ACCOUNT_ID", "") ?: ""
    }

    override fun getAdvertisingId(): String {
        return preferences.getString("ADVERTISING_ID", "") ?: ""
    }

    override fun getAppName(): String? {
        return preferences.getString("APP_NAME", null)
    }

    override fun getAuthToken(): String {
        return preferences.getString("AUTH_TOKEN", "") ?: ""
    }

    override fun getAvatarUrl(): String? {
        return preferences.getString("AVATAR_URL", null)
    }

    override fun getBannerIndex(): Int {
        return preferences.getInt("BANNER_INDEX", 0)
    }

    override fun getCacheExpiry(): Long {
        return preferences.getLong("CACHE_EXPIRY", 0L)
    }

    override fun getCampaignId(): String {
        return preferences.getString("CAMPAIGN_ID", "") ?: ""
    }

    override fun getClickCount(): Int {
        return preferences.getInt("CLICK_COUNT", 0)
    }

    override fun getCoinBalance(): Int {
        return preferences.getInt("COIN_BALANCE", 0)
    }

    override fun getCountryCode(): String? {
        return preferences.getString("COUNTRY_CODE", null)
    }

    override fun getCurrentOffer(): String {
        return preferences.getString("CURRENT_OFFER", "") ?: ""
    }

    override fun getDeepLink(): String? {
        return preferences.getString("DEEP_LINK", null)
    }

    override fun getDeviceId(): String? {
        return preferences.getString("DEVICE_ID", null)
    }

    override fun getDeviceToken(): String? {
        return preferences.getString("DEVICE_TOKEN", null)
    }

    override fun getEmailHash(): String {
        return preferences.getString("EMAIL_HASH", "") ?: ""
    }

    override fun getError(): String? {
        return preferences.getString("ERROR", null)
    }

    override fun getErrorMessage(): String {
        return preferences.getString("ERROR_MESSAGE", "") ?: ""
    }

    override fun getFcmToken(): String? {
        return preferences.getString("FCM_TOKEN", null)
    }

    override fun getGameId(): String {
        return preferences.getString("GAME_ID", "") ?: ""
    }

    override fun getGcmSenderId(): String {
        return preferences.getString("GCM_SENDER_ID", "") ?: ""
    }

    override fun getGender(): String? {
        return preferences.getString("GENDER", null)
    }

    override fun getInstallTime(): Long {
        return preferences.getLong("INSTALL_TIME", 0L)
    }

    override fun getLanguage(): String {
        return preferences.getString("LANGUAGE", "") ?: ""
    }

    override fun getLanguageCode(): String {
        return preferences.getString("LANGUAGE_CODE", "") ?: ""
    }

    override fun getLastLoginTime(): Long {
        return preferences.getLong("LAST_LOGIN_TIME", 0L)
    }

    override fun getLastMessage(): String {
        return preferences.getString("LAST_MESSAGE", "") ?: ""
    }

    override fun getLastPrompt(): String {
        return preferences.getString("LAST_PROMPT", "") ?: ""
    }

    /**
     * Shares LAST_PROMPT_TIME with setLastPrompt and setLastPromptTime; 0 until either has run.
     */
    override fun getLastPromptTime(): Long {
        return preferences.getLong("LAST_PROMPT_TIME", 0L)
    }

    override fun getLastScreen(): String {
        return preferences.getString("LAST_SCREEN", "") ?: ""
    }

    override fun getLastSyncTime(): Long {
        return preferences.getLong("LAST_SYNC_TIME", 0L)
    }

    /**
     * incrementLaunchCount builds on this value, so its 0 default is what makes the first
     * increment store 1.
     */
    override fun getLaunchCount(): Int {
        return preferences.getInt("LAUNCH_COUNT", 0)
    }

    override fun getLevel(): Int {
        return preferences.getInt("LEVEL", 0)
    }

    override fun getLocale(): String {
        return preferences.getString("LOCALE", "") ?: ""
    }

    override fun getLocationCode(): String {
        return preferences.getString("LOCATION_CODE", "") ?: ""
    }

    override fun getLogin(): String {
        return preferences.getString("LOGIN", "") ?: ""
    }

    override fun getLoginProvider(): String? {
        return preferences.getString("LOGIN_PROVIDER", null)
    }

    override fun getLoginToken(): String? {
        return preferences.getString("LOGIN_TOKEN", null)
    }

    override fun getMarket(): String {
        return preferences.getString("MARKET", "") ?: ""
    }

    override fun getMaxAttempts(): Int {
        return preferences.getInt("MAX_ATTEMPTS", 0)
    }

    override fun getODeepLink(): String? {
        return preferences.getString("O_DEEP_LINK", null)
    }

    override fun getOfferId(): String {
        return preferences.getString("OFFER_ID", "") ?: ""
    }

    override fun getOfferTitle(): String {
        return preferences.getString("OFFER_TITLE", "") ?: ""
    }

    override fun getPendingCount(): Int {
        return preferences.getInt("PENDING_COUNT", 0)
    }

    override fun getPlayerId(): String {
        return preferences.getString("PLAYER_ID", "") ?: ""
    }

    override fun getPlayerName(): String {
        return preferences.getString("PLAYER_NAME", "") ?: ""
    }

    override fun getPoints(): Int {
        return preferences.getInt("POINTS", 0)
    }

    override fun getProfileImage(): String? {
        return preferences.getString("PROFILE_IMAGE", null)
    }

    override fun getPromoCode(): String {
        return preferences.getString("PROMO_CODE", "") ?: ""
    }

    override fun getPromptInterval(): Long {
        return preferences.getLong("PROMPT_INTERVAL", 0L)
    }

    override fun getReferrer(): String? {
        return preferences.getString("REFERRER", null)
    }

    override fun getRefreshToken(): String? {
        return preferences.getString("REFRESH_TOKEN", null)
    }

    override fun getRegion(): String {
        return preferences.getString("REGION", "") ?: ""
    }

    override fun getRetryCount(): Int {
        return preferences.getInt("RETRY_COUNT", 0)
    }

    override fun getRetryLimit(): Int {
        return preferences.getInt("RETRY_LIMIT", 0)
    }

    override fun getReward(): String? {
        return preferences.getString("REWARD", null)
    }

    /**
     * Reads the key both setRewardCode and setRewardExpiry write.
     */
    override fun getRewardCode(): String? {
        return preferences.getString("REWARD_CODE", null)
    }

    override fun getRewardCount(): Int {
        return preferences.getInt("REWARD_COUNT", 0)
    }

    override fun getRewardExpiry(): Long {
        return preferences.getLong("REWARD_EXPIRY", 0L)
    }

    override fun getRewardName(): String? {
        return preferences.getString("REWARD_NAME", null)
    }

    override fun getScore(): Int {
        return preferences.getInt("SCORE", 0)
    }

    override fun getScreenIndex(): Int {
        return preferences.getInt("SCREEN_INDEX", 0)
    }

    override fun getSessionId(): String? {
        return preferences.getString("SESSION_ID", null)
    }

    override fun getSessionToken(): String? {
        return preferences.getString("SESSION_TOKEN", null)
    }

    override fun getSettingsJson(): String {
        return preferences.getString("SETTINGS_JSON", "") ?: ""
    }

    override fun getSigninId(): String {
        return preferences.getString("SIGNIN_ID", "") ?: ""
    }

    override fun getSigninSenderId(): String? {
        return preferences.getString("SIGNIN_SENDER_ID", null)
    }

    override fun getSocialId(): String {
        return preferences.getString("SOCIAL_ID", "") ?: ""
    }

    override fun getSocialType(): Int {
        return preferences.getInt("SOCIAL_TYPE", 0)
    }

    override fun getStartTime(): Long {
        return preferences.getLong("START_TIME", 0L)
    }

    override fun getStepIndex(): Int {
        return preferences.getInt("STEP_INDEX", 0)
    }

    /**
     * Written by setStreak and reset to 0 by resetStreak.
     */
    override fun getStreakCount(): Int {
        return preferences.getInt("STREAK_COUNT", 0)
    }

    override fun getSyncInterval(): Long {
        return preferences.getLong("SYNC_INTERVAL", 0L)
    }

    override fun getTimestamp(): Long {
        return preferences.getLong("TIMESTAMP", 0L)
    }

    override fun getTotalScore(): Int {
        return preferences.getInt("TOTAL_SCORE", 0)
    }

    override fun getUpdateCheckTime(): Long {
        return preferences.getLong("UPDATE_CHECK_TIME", 0L)
    }

    override fun getUpdateTime(): Long {
        return preferences.getLong("UPDATE_TIME", 0L)
    }

    override fun getUserAvatar(): String? {
        return preferences.getString("USER_AVATAR", null)
    }

    override fun getUserId(): String {
        return preferences.getString("USER_ID", "") ?: ""
    }

    override fun getUserName(): String {
        return preferences.getString("USER_NAME", "") ?: ""
    }

    override fun getUserPhone(): String? {
        return preferences.getString("USER_PHONE", null)
    }

    override fun getUserToken(): String? {
        return preferences.getString("USER_TOKEN", null)
    }

    override fun getVisitCount(): Int {
        return preferences.getInt("VISIT_COUNT", 0)
    }

    /**
     * Same ZIP_CODE key as getUserZipCode, but answers null instead of "" when absent.
     */
    override fun getZipCode(): String? {
        return preferences.getString("ZIP_CODE", null)
    }

    override fun isConsentGiven(): Boolean {
        return preferences.getBoolean("CONSENT_GIVEN", false)
    }

    override fun isFirstRun(): Boolean {
        return preferences.getBoolean("FIRST_RUN", false)
    }

    override fun isGuestUser(): Boolean {
        return preferences.getBoolean("GUEST_USER", false)
    }

    override fun isLocationPermissionAsked(): Boolean {
        return preferences.getBoolean("LOCATION_PERMISSION_ASKED", false)
    }

    /**
     * Reset by clearSession, which removes the key so this answers false.
     */
    override fun isLoggedIn(): Boolean {
        return preferences.getBoolean("LOGGED_IN", false)
    }

    override fun isNewUser(): Boolean {
        return preferences.getBoolean("NEW_USER", false)
    }

    override fun isNotificationsEnabled(): Boolean {
        return preferences.getBoolean("NOTIFICATIONS_ENABLED", false)
    }

    override fun isOnboarded(): Boolean {
        return preferences.getBoolean("ONBOARDED", false)
    }

    override fun isPushPromptShown(): Boolean {
        return preferences.getBoolean("PUSH_PROMPT_SHOWN", false)
    }

    override fun isRated(): Boolean {
        return preferences.getBoolean("RATED", false)
    }

    override fun isRegistered(): Boolean {
        return preferences.getBoolean("REGISTERED", false)
    }

    override fun isReminderEnabled(): Boolean {
        return preferences.getBoolean("REMINDER_ENABLED", false)
    }

    override fun isTermsAccepted(): Boolean {
        return preferences.getBoolean("TERMS_ACCEPTED", false)
    }

    override fun isTutorialShown(): Boolean {
        return preferences.getBoolean("TUTORIAL_SHOWN", false)
    }

    override fun isWelcomeShown(): Boolean {
        return preferences.getBoolean("WELCOME_SHOWN", false)
    }

    override fun setAccountId(accountId: String) {
        editor.putString("ACCOUNT_ID", accountId).commit()
    }

    override fun setAdvertisingId(advertisingId: String) {
        editor.putString("ADVERTISING_ID", advertisingId).commit()
    }

    override fun setAppName(name: String?) {
        editor.putString("APP_NAME", name).commit()
    }

    override fun setAuthToken(token: String) {
        editor.putString("AUTH_TOKEN", token).commit()
    }

    override fun setAvatarUrl(url: String?) {
        editor.putString("AVATAR_URL", url).commit()
    }

    override fun setBannerIndex(index: Int) {
        editor.putInt("BANNER_INDEX", index).commit()
    }

    /**
     * Drives isCacheValid: with the key removed the expiry reads as 0, which is never later than
     * the current time, so the cache counts as invalid.
     */
    override fun setCacheExpiry(expiry: Long?) {
        // A null interval or expiry drops the key, so the getter answers its default.
        if (expiry == null) editor.remove("CACHE_EXPIRY").commit() else editor.putLong("CACHE_EXPIRY", expiry).commit()
    }

    override fun setCampaignId(campaignId: String) {
        editor.putString("CAMPAIGN_ID", campaignId).commit()
    }

    override fun setClickCount(count: Int) {
        editor.putInt("CLICK_COUNT", count).commit()
    }

    override fun setCoinBalance(coinBalance: Int) {
        editor.putInt("COIN_BALANCE", coinBalance).commit()
    }

    override fun setCountryCode(code: String?) {
        editor.putString("COUNTRY_CODE", code).commit()
    }

    override fun setCurrentOffer(offer: String) {
        editor.putString("CURRENT_OFFER", offer).commit()
    }

    override fun setDeepLink(link: String?) {
        editor.putString("DEEP_LINK", link).commit()
    }

    override fun setDeviceId(deviceId: String?) {
        editor.putString("DEVICE_ID", deviceId).commit()
    }

    override fun setDeviceToken(token: String?) {
        editor.putString("DEVICE_TOKEN", token).commit()
    }

    /**
     * Reads EMAIL, a key apart from USER_EMAIL behind getUserEmail and getPartnerId.
     */
    override fun getEmail(): String {
        return preferences.getString("EMAIL", "") ?: ""
    }

    override fun setEmail(email: String) {
        editor.putString("EMAIL", email).commit()
    }

    override fun setEmailHash(hash: String?) {
        editor.putString("EMAIL_HASH", hash).commit()
    }

    override fun setError(error: String?) {
        editor.putString("ERROR", error).commit()
    }

    override fun setErrorMessage(message: String?) {
        editor.putString("ERROR_MESSAGE", message).commit()
    }

    override fun setFcmToken(token: String?) {
        editor.putString("FCM_TOKEN", token).commit()
    }

    override fun setFirstRun(firstRun: Boolean) {
        editor.putBoolean("FIRST_RUN", firstRun).commit()
    }

    override fun setGameId(gameId: String) {
        editor.putString("GAME_ID", gameId).commit()
    }

    override fun setGcmSenderId(senderId: String) {
        editor.putString("GCM_SENDER_ID", senderId).commit()
    }

    override fun setGuestUser(guest: Boolean) {
        editor.putBoolean("GUEST_USER", guest).commit()
    }

    override fun setInstallTime(time: Long) {
        editor.putLong("INSTALL_TIME", time).commit()
    }

    override fun setLanguageCode(languageCode: String) {
        editor.putString("LANGUAGE_CODE", languageCode).commit()
    }

    override fun setLastLoginTime(time: Long) {
        editor.putLong("LAST_LOGIN_TIME", time).commit()
    }

    override fun setLastMessage(message: String) {
        editor.putString("LAST_MESSAGE", message).commit()
    }

    override fun setLastPromptTime(time: Long) {
        editor.putLong("LAST_PROMPT_TIME", time).commit()
    }

    override fun setLastScreen(screen: String) {
        editor.putString("LAST_SCREEN", screen).commit()
    }

    override fun setLastSyncTime(time: Long) {
        editor.putLong("LAST_SYNC_TIME", time).commit()
    }

    /**
     * Sets the count outright; incrementLaunchCount then adds one to whatever this stored.
     */
    override fun setLaunchCount(count: Int) {
        editor.putInt("LAUNCH_COUNT", count).commit()
    }

    override fun setLevel(level: Int) {
        editor.putInt("LEVEL", level).commit()
    }

    override fun setLocale(locale: String) {
        editor.putString("LOCALE", locale).commit()
    }

    override fun setLocationCode(code: String) {
        editor.putString("LOCATION_CODE", code).commit()
    }

    override fun setLoggedIn(loggedIn: Boolean) {
        editor.putBoolean("LOGGED_IN", loggedIn).commit()
    }

    override fun setLogin(login: String) {
        editor.putString("LOGIN", login).commit()
    }

    override fun setLoginToken(token: String?) {
        editor.putString("LOGIN_TOKEN", token).commit()
    }

    override fun setMarket(market: String?) {
        editor.putString("MARKET", market).commit()
    }

    override fun setMaxAttempts(attempts: Int) {
        editor.putInt("MAX_ATTEMPTS", attempts).commit()
    }

    override fun setNewUser(newUser: Boolean) {
        editor.putBoolean("NEW_USER", newUser).commit()
    }

    override fun setNotificationsEnabled(enabled: Boolean) {
        editor.putBoolean("NOTIFICATIONS_ENABLED", enabled).commit()
    }

    override fun setOfferId(offerId: String?) {
        editor.putString("OFFER_ID", offerId).commit()
    }

    override fun setOfferTitle(title: String?) {
        editor.putString("OFFER_TITLE", title).commit()
    }

    override fun setOnboarded(onboarded: Boolean) {
        editor.putBoolean("ONBOARDED", onboarded).commit()
    }

    override fun setPartnerId(partnerId: String) {
        editor.putString("PARTNER_ID", partnerId).commit()
    }

    override fun setPendingCount(count: Int) {
        editor.putInt("PENDING_COUNT", count).commit()
    }

    override fun setPlayerId(playerId: String) {
        editor.putString("PLAYER_ID", playerId).commit()
    }

    override fun setPlayerName(playerName: String) {
        editor.putString("PLAYER_NAME", playerName).commit()
    }

    override fun setPoints(points: Int) {
        editor.putInt("POINTS", points).commit()
    }

    override fun setProfileImage(image: String?) {
        editor.putString("PROFILE_IMAGE", image).commit()
    }

    override fun setPromoCode(code: String?) {
        editor.putString("PROMO_CODE", code).commit()
    }

    override fun setPromptInterval(interval: Long) {
        editor.putLong("PROMPT_INTERVAL", interval).commit()
    }

    override fun setPushPromptShown(shown: Boolean) {
        editor.putBoolean("PUSH_PROMPT_SHOWN", shown).commit()
    }

    override fun setRated(rated: Boolean) {
        editor.putBoolean("RATED", rated).commit()
    }

    override fun setReferrer(referrer: String?) {
        editor.putString("REFERRER", referrer).commit()
    }

    override fun setRefreshToken(token: String?) {
        editor.putString("REFRESH_TOKEN", token).commit()
    }

    override fun setRegion(region: String?) {
        editor.putString("REGION", region).commit()
    }

    override fun setRegistered(registered: Boolean) {
        editor.putBoolean("REGISTERED", registered).commit()
    }

    override fun setRetryCount(count: Int) {
        editor.putInt("RETRY_COUNT", count).commit()
    }

    override fun setRetryLimit(limit: Int) {
        editor.putInt("RETRY_LIMIT", limit).commit()
    }

    override fun setReward(reward: String?) {
        editor.putString("REWARD", reward).commit()
    }

    override fun setRewardCode(code: String?) {
        editor.putString("REWARD_CODE", code).commit()
    }

    override fun setRewardCount(count: Int) {
        editor.putInt("REWARD_COUNT", count).commit()
    }

    override fun setRewardName(name: String?) {
        editor.putString("REWARD_NAME", name).commit()
    }

    override fun setScore(score: Int) {
        editor.putInt("SCORE", score).commit()
    }

    override fun setScreenIndex(index: Int) {
        editor.putInt("SCREEN_INDEX", index).commit()
    }

    override fun setSessionId(sessionId: String?) {
        editor.putString("SESSION_ID", sessionId).commit()
    }

    override fun setSessionToken(token: String?) {
        editor.putString("SESSION_TOKEN", token).commit()
    }

    override fun setSigninId(senderId: String?) {
        editor.putString("SIGNIN_ID", senderId).commit()
    }

    override fun setSigninSenderId(senderId: String?) {
        editor.putString("SIGNIN_SENDER_ID", senderId).commit()
    }

    override fun setSocialId(socialId: String?) {
        editor.putString("SOCIAL_ID", socialId).commit()
    }

    override fun setSocialType(type: Int) {
        editor.putInt("SOCIAL_TYPE", type).commit()
    }

    override fun setStartTime(time: Long) {
        editor.putLong("START_TIME", time).commit()
    }

    override fun setStepIndex(index: Int) {
        editor.putInt("STEP_INDEX", index).commit()
    }

    /**
     * Writes the same STREAK_COUNT key that resetStreak sets to 0.
     */
    override fun setStreak(count: Int) {
        editor.putInt("STREAK_COUNT", count).commit()
    }

    override fun setSyncInterval(interval: Long?) {
        // A null interval or expiry drops the key, so the getter answers its default.
        if (interval == null) editor.remove("SYNC_INTERVAL").commit() else editor.putLong("SYNC_INTERVAL", interval).commit()
    }

    override fun setTermsAccepted(accepted: Boolean) {
        editor.putBoolean("TERMS_ACCEPTED", accepted).commit()
    }

    override fun setTimestamp(timestamp: Long) {
        editor.putLong("TIMESTAMP", timestamp).commit()
    }

    override fun setTotalScore(score: Int) {
        editor.putInt("TOTAL_SCORE", score).commit()
    }

    override fun setTutorialShown(shown: Boolean) {
        editor.putBoolean("TUTORIAL_SHOWN", shown).commit()
    }

    override fun setUpdateCheckTime(time: Long) {
        editor.putLong("UPDATE_CHECK_TIME", time).commit()
    }

    override fun setUpdateTime(time: Long) {
        editor.putLong("UPDATE_TIME", time).commit()
    }

    override fun setUserAvatar(avatarUrl: String?) {
        editor.putString("USER_AVATAR", avatarUrl).commit()
    }

    override fun setUserId(userId: String?) {
        editor.putString("USER_ID", userId).commit()
    }

    override fun setUserName(name: String) {
        editor.putString("USER_NAME", name).commit()
    }

    override fun setUserPhone(phone: String?) {
        editor.putString("USER_PHONE", phone).commit()
    }

    override fun setUserToken(token: String?) {
        editor.putString("USER_TOKEN", token).commit()
    }

    override fun setVisitCount(count: Int) {
        editor.putInt("VISIT_COUNT", count).commit()
    }

    override fun getTwoFishGmt(): String {
        return preferences.getString("TWO_FISH_GMT", "") ?: ""
    }

    override fun setTwoFishGmt(gmt: String?) {
        editor.putString("TWO_FISH_GMT", gmt).commit()
    }

    /**
     * Writes the key setSendUserDataToAdvertisers also derives from its flag; whichever of the two
     * runs later decides the stored string.
     */
    override fun setPrivacyString(privacyString: String?) {
        editor.putString("IABUSPrivacy_String", privacyString).commit()
    }

    override fun getUserAddress(): String {
        return preferences.getString("USER_ADDRESS", "") ?: ""
    }

    /**
     * Same ZIP_CODE key as getZipCode but with "" as default instead of null; clearUserData
     * removes it for both.
     */
    override fun getUserZipCode(): String {
        return preferences.getString("ZIP_CODE", "") ?: ""
    }

    override fun isUserOptedIn(): Boolean {
        return preferences.getBoolean("USER_OPTED_IN", false)
    }

    override fun isUserSubscribed(): Boolean {
        return preferences.getBoolean("USER_SUBSCRIBED", false)
    }

    override fun getUserBirthYear(): Int {
        return preferences.getInt("USER_BIRTH_YEAR", 0)
    }

    override fun getMixpanelStartedDate(): String {
        return preferences.getString("MIXPANEL_STARTED_DATE", "") ?: ""
    }

    override fun setMixpanelStartedDate(date: String) {
        editor.putString("MIXPANEL_STARTED_DATE", date).commit()
    }

    override fun getLastAdPlayCounterResetDate(): java.util.Date? {
        // Stored as epoch millis; -1 means it was never set.
        val time = preferences.getLong("LAST_AD_PLAY_COUNTER_RESET_DATE", -1L)
        // A stored 0 gives the epoch start, not null; only -1, whether the default or actually
        // stored, gives null.
        return if (time == -1L) null else java.util.Date(time)
    }

    override fun setLastAdPlayCounterResetDate(date: java.util.Date) {
        editor.putLong("LAST_AD_PLAY_COUNTER_RESET_DATE", date.time).commit()
    }

    /**
     * Same -1 sentinel as getLastAdPlayCounterResetDate, on its own key;
     * setAdDeclineCounterResetDate stores date.time, the epoch milliseconds.
     */
    override fun getAdDeclineCounterResetDate(): java.util.Date? {
        val time = preferences.getLong("AD_DECLINE_COUNTER_RESET_DATE", -1L)
        return if (time == -1L) null else java.util.Date(time)
    }

    override fun setAdDeclineCounterResetDate(date: java.util.Date) {
        editor.putLong("AD_DECLINE_COUNTER_RESET_DATE", date.time).commit()
    }

    override fun setYourFreeRewardsClickScroll(value: Boolean) {
        editor.putBoolean("YOUR_FREE_REWARDS_CLICK_SCROLL", value).commit()
    }

    /**
     * Stores the value's name text, so a reader has to map that text back to a TreasureChestCase.
     */
    override fun setTreasureChestExperience(experience: pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.TreasureChestCase) {
        editor.putString("TREASURE_CHEST_EXPERIENCE", experience.name).commit()
    }

    override fun setTreasureChestLastLoadTime(time: Long) {
        editor.putLong("TREASURE_CHEST_LAST_LOAD_TIME", time).commit()
    }

    override fun isCalvaRaVisits(): Boolean {
        return preferences.getBoolean("GRAND_PRIZE_VISITS", false)
    }

    override fun isCalvaRaBonusOfferAvailable(): Boolean {
        return preferences.getBoolean("GRAND_PRIZE_BONUS_OFFER_AVAILABLE", false)
    }

    override fun isCalvaRaDefaultBonusAvailable(): Boolean {
        return preferences.getBoolean("GRAND_PRIZE_DEFAULT_BONUS_AVAILABLE", false)
    }

    /**
     * True only while CACHE_EXPIRY is later than the current epoch milliseconds: with an expiry of
     * now plus 60000 it stays true for about a minute, and with the key absent it reads 0 and is
     * false.
     */
    override val isCacheValid: Boolean
        get() = getCacheExpiry() > System.currentTimeMillis()

    /**
     * Kotlin initialises an object once, on first access, so later calls do nothing further.
     */
    override fun loadMixPanelVariables() {
        // The first reference to the object runs its initialiser, which declares every tweak.
        ABVariablesMixPanel.let { }
    }

    /**
     * Setting null removes ANALYTICS_ID, so the getter returns null again; null is also its
     * default.
     */
    override var analyticsId: String?
        get() = preferences.getString("ANALYTICS_ID", null)
        set(value) {
            editor.putString("ANALYTICS_ID", value).commit()
        }

    override fun setUserAddress(address: String?) {
        editor.putString("USER_ADDRESS", address).commit()
    }

    /**
     * Combines a prefix kept from the stored decline counter app id with the present time
     * formatted to the hour.
     */
    override fun getCurrentDateString(): String {
        // Keeps the stored decline counter id's prefix; Utility.isDifferentDay reads only the date part.
        val prefix = getRewardedDeclineCounterAppId().orEmpty().substringBefore('-')
        // Example: a stored id "app7-xyz" gives prefix "app7" and a result of "app7-" followed by
        // ten digits for year, month, day and hour. An id with no '-' is kept whole, and a null or
        // empty id gives "-" plus the digits. With the same prefix, the result changes only when
        // the hour changes.
        return prefix + "-" + TimeUtils.formatDate("yyyyMMddHH", java.util.Date())
    }
}
