/*
 * Declares a typed key-value store for the app's user, session, token, counter, prize and flag
 * state, with a getter and, for most keys, a matching setter. Reads return Boolean, String, Long
 * or Int. Several getters promise a non-null value while their setters accept null, so an
 * implementation has to decide what a null write reads back as. Some setters write two values in
 * one call, a time or expiry with its payload, and separate getters read the halves. Counters have
 * increment and reset calls beside their plain setters, and several clear calls drop groups of
 * keys.
 */
package pch.apps.pchsweeps.utils

interface AppPref {
    /**
     * Most flags in this block have a Boolean setter further down. isLocationPermissionAsked,
     * isReminderEnabled, isConsentGiven and isWelcomeShown have no setter declared here.
     */
    fun isLoggedIn(): Boolean
    fun isOnboarded(): Boolean
    fun isFirstRun(): Boolean
    fun isTermsAccepted(): Boolean
    fun isTutorialShown(): Boolean

    fun isNotificationsEnabled(): Boolean
    fun isRated(): Boolean
    fun isSoundEnabled(): Boolean
    fun isNewUser(): Boolean
    fun isPushPromptShown(): Boolean
    fun isGuestUser(): Boolean
    fun isRegistered(): Boolean
    fun isLocationPermissionAsked(): Boolean
    fun isReminderEnabled(): Boolean
    fun isConsentGiven(): Boolean
    fun isWelcomeShown(): Boolean

    fun getLastScreen(): String
    /**
     * Written only through the two-argument setLastPrompt, together with the value
     * getLastPromptTime reads. Its prompt argument may be null even though this read promises a
     * String.
     */
    fun getLastPrompt(): String
    fun getAdvertisingId(): String
    /**
     * A nullable read like this one may return null. Non-null String reads in this interface must
     * yield a String even for a key never written, so check the implementation before testing a
     * result for emptiness.
     */
    fun getUserToken(): String?
    fun getAuthToken(): String
    fun getRefreshToken(): String?
    fun getUserId(): String

    fun getDeviceId(): String?
    fun getUserEmail(): String
    fun getGcmSenderId(): String
    fun getUserPhone(): String?
    fun getUserCity(): String?
    fun getUserState(): String
    fun getCountryCode(): String?
    fun getAccountId(): String

    fun getPlayerId(): String
    fun getFcmToken(): String?
    fun getSessionId(): String?
    fun getAvatarUrl(): String?
    fun getRewardCode(): String?
    fun getRewardName(): String?
    fun getProfileImage(): String?
    fun getDeepLink(): String?
    fun getDeviceToken(): String?
    fun getLastMessage(): String
    fun getCurrentOffer(): String
    /**
     * Has no setter declared here; setDeepLink pairs with getDeepLink, not with this read.
     */
    fun getODeepLink(): String?
    fun getLanguageCode(): String
    fun getLoginProvider(): String?
    fun getUserFirstName(): String
    fun getAppName(): String?
    fun getOfferTitle(): String
    fun getLocationCode(): String
    fun getUserLastName(): String

    fun getGameId(): String
    fun getCampaignId(): String
    fun getPartnerId(): String
    fun getPlayerName(): String
    fun getUserName(): String
    fun getLocale(): String
    fun getLogin(): String
    fun getMarket(): String
    fun getSocialId(): String
    fun getOfferId(): String
    fun getErrorMessage(): String
    fun getSigninId(): String
    fun getEmail(): String
    fun getEmailHash(): String

    fun getError(): String?
    fun getUserAvatar(): String?
    fun getLoginToken(): String?
    fun getReward(): String?
    fun getSessionToken(): String?
    fun getSigninSenderId(): String?
    fun getZipCode(): String?
    fun getGender(): String?

    fun getStartTime(): Long
    /**
     * None of these Long times carries a unit in this interface, except the cache expiry, which
     * isCacheValid treats as epoch millis. Compare only values that the same caller stored.
     */
    fun getUpdateTime(): Long
    fun getLastLoginTime(): Long
    fun getLastPromptTime(): Long
    fun getInstallTime(): Long
    fun getTimestamp(): Long
    fun getLastSyncTime(): Long
    fun getPromptInterval(): Long
    fun getUpdateCheckTime(): Long

    fun getVisitCount(): Int
    fun getTotalScore(): Int
    fun getPendingCount(): Int
    fun getClickCount(): Int
    fun getSyncInterval(): Long
    /**
     * The value isCacheValid tests against the clock. For example, a stored 5000 reads as valid
     * while the clock shows 4000, and as stale from 5000 on, since equal is not in the future.
     */
    fun getCacheExpiry(): Long
    fun getScore(): Int
    /**
     * Has three writers: setLaunchCount overwrites it, and incrementLaunchCount changes it without
     * the caller reading it first. getVisitCount has the same pair, setVisitCount and
     * incrementVisitCount.
     */
    fun getLaunchCount(): Int

    /**
     * Written only through setRewardExpiry, which also takes a nullable reward code in the same
     * call.
     */
    fun getRewardExpiry(): Long
    fun getStepIndex(): Int
    fun getRetryLimit(): Int
    /**
     * Written through setStreak, as no setStreakCount exists, and also changed by resetStreak.
     */
    fun getStreakCount(): Int

    fun getScreenIndex(): Int
    fun getLevel(): Int
    fun getPoints(): Int
    fun getBannerIndex(): Int
    /**
     * Besides setRetryCount, resetRetryCount changes this value. getRetryLimit and getMaxAttempts
     * are separate keys with their own setters.
     */
    fun getRetryCount(): Int
    fun getRewardCount(): Int
    fun getSocialType(): Int

    fun getPromoCode(): String
    fun getSettingsJson(): String
    fun getReferrer(): String?

    fun getRegion(): String
    fun getLanguage(): String

    fun getMaxAttempts(): Int
    fun getCoinBalance(): Int

    /**
     * Each clear call takes nothing and returns nothing, and this interface does not say which
     * keys each one drops. Do not assume that one clear implies another, such as clearAll versus
     * clearPreferences.
     */
    fun clearPreferences()
    fun clearSession()
    fun clearUserData()
    fun clearTokens()
    fun incrementLaunchCount()
    fun incrementVisitCount()
    fun resetRetryCount()
    fun resetStreak()

    fun setError(error: String?)
    fun setUserAvatar(avatarUrl: String?)
    fun setTimestamp(timestamp: Long)

    fun setScreenIndex(index: Int)
    fun setLevel(level: Int)
    fun setPoints(points: Int)
    fun setBannerIndex(index: Int)
    fun setLoginToken(token: String?)
    fun setLogin(login: String)
    fun setClickCount(count: Int)
    /**
     * Accepts null while getUserFirstName returns a non-null String, so the implementation decides
     * what a cleared name reads back as. setUserLastName has the same contract against
     * getUserLastName.
     */
    fun setUserFirstName(firstName: String?)
    fun setUserLastName(lastName: String?)
    fun setRetryCount(count: Int)
    fun setReward(reward: String?)
    fun setRewardCount(count: Int)

    fun setSessionToken(token: String?)
    fun setSigninSenderId(senderId: String?)
    fun setSigninId(senderId: String?)
    fun setTermsAccepted(accepted: Boolean)
    fun setTutorialShown(shown: Boolean)
    fun setSoundEnabled(enabled: Boolean)

    fun setLastScreen(screen: String)
    fun setAppName(name: String?)
    fun setOfferTitle(title: String?)
    fun setErrorMessage(message: String?)
    fun setOfferId(offerId: String?)
    fun setLastSyncTime(time: Long)
    fun setPromptInterval(interval: Long)
    fun setUpdateCheckTime(time: Long)
    fun setDeepLink(link: String?)
    fun setNewUser(newUser: Boolean)

    fun setPromoCode(code: String?)
    fun setReferrer(referrer: String?)
    fun setDeviceToken(token: String?)
    fun setUserId(userId: String?)
    fun setMarket(market: String?)
    fun setSocialId(socialId: String?)

    fun setRegion(region: String?)
    fun setLocale(locale: String)

    fun setEmail(email: String)
    fun setUserName(name: String)
    fun setLanguageCode(languageCode: String)
    fun setSocialType(type: Int)
    fun setCampaignId(campaignId: String)
    fun setGameId(gameId: String)

    fun setPlayerName(playerName: String)
    fun setPartnerId(partnerId: String)
    fun setSessionId(sessionId: String?)

    fun setCoinBalance(coinBalance: Int)
    fun setEmailHash(hash: String?)
    fun setStreak(count: Int)

    fun setLocationCode(code: String)

    fun setUserToken(token: String?)
    fun setRefreshToken(token: String?)
    fun setDeviceId(deviceId: String?)
    fun setUserPhone(phone: String?)
    fun setUserCity(city: String?)
    fun setCountryCode(code: String?)
    fun setFcmToken(token: String?)
    fun setAvatarUrl(url: String?)
    fun setRewardCode(code: String?)
    fun setRewardName(name: String?)
    fun setProfileImage(image: String?)

    fun setAdvertisingId(advertisingId: String)
    fun setAuthToken(token: String)
    fun setUserEmail(email: String?)
    fun setGcmSenderId(senderId: String)
    fun setUserState(state: String?)
    fun setAccountId(accountId: String)
    fun setPlayerId(playerId: String)
    fun setLastMessage(message: String)
    fun setCurrentOffer(offer: String)

    fun setStartTime(time: Long)
    fun setUpdateTime(time: Long)
    fun setLastLoginTime(time: Long)
    fun setLastPromptTime(time: Long)
    fun setInstallTime(time: Long)
    /**
     * setSyncInterval and setCacheExpiry accept a null Long while getSyncInterval and
     * getCacheExpiry return a plain Long, so a null write must read back as some number.
     */
    fun setSyncInterval(interval: Long?)
    fun setCacheExpiry(expiry: Long?)
    /**
     * The only writer of getRewardExpiry. Both values are passed together, so a caller cannot
     * update the expiry without also supplying a code, which may be null.
     */
    fun setRewardExpiry(expiry: Long, rewardCode: String?)
    fun setLastPrompt(time: Long, prompt: String?)

    fun setVisitCount(count: Int)
    fun setTotalScore(score: Int)
    fun setPendingCount(count: Int)
    fun setLaunchCount(count: Int)
    fun setStepIndex(index: Int)
    fun setRetryLimit(limit: Int)
    fun setMaxAttempts(attempts: Int)
    fun setScore(score: Int)

    fun setLoggedIn(loggedIn: Boolean)
    fun setOnboarded(onboarded: Boolean)
    fun setFirstRun(firstRun: Boolean)
    fun setNotificationsEnabled(enabled: Boolean)
    fun setRated(rated: Boolean)
    fun setPushPromptShown(shown: Boolean)
    fun setGuestUser(guest: Boolean)
    fun setRegistered(registered: Boolean)

    // The token slots that AppPrefImpl implements: the mid tier access token with its life span
    // and the time it was saved, and the app services auth token with its expiration and the GMT
    // of the user it was issued for.

    fun getAccessToken(): String

    fun setAccessToken(accessToken: String?)

    fun getAccessTokenLifeSpan(): Int

    /**
     * The life span is an Int while the save time read by getAccessTokenTime is a Long. Nothing
     * here states their units, so check the implementation before computing an expiry from the
     * two.
     */
    fun setAccessTokenLifeSpan(lifeSpan: Int)

    fun getAccessTokenTime(): Long

    /**
     * Accepts null while getAccessTokenTime returns a plain Long.
     */
    fun setAccessTokenTime(accessTokenTime: Long?)

    fun getAsAuthToken(): String?

    fun setAsAuthToken(token: String)

    /**
     * The expiration is kept as a String, not a number, and may read null, even though
     * setAsAuthTokenExpiration only accepts a non-null value.
     */
    fun getAsAuthTokenExpiration(): String?

    fun setAsAuthTokenExpiration(expiration: String)

    fun getAsAuthTokenGmt(): String?

    fun setAsAuthTokenGmt(gmt: String?)

    // The other members that AppPrefImpl implements and the DAOs, services and controllers call.

    fun setAfMediaSource(mediaSource: String?)
    fun clearUserTokenBalance()
    fun isLowMemoryFlagEnabled(): Boolean
    fun getUserTypePermissions(): String?
    fun isCalvaRaMaxEntriesReached(): Boolean
    /**
     * A Long day value, read back by getBranchUserActivityTrackedDay.
     */
    fun setBranchUserActivityTrackedDay(day: Long)
    fun getUserAgent(): String
    fun getUserAge(): Int
    fun setAddressId(addressId: Int)
    fun setCalvaRaFlagStatus(status: Int)
    fun isSaveServerResponsesEnabled(): Boolean
    /**
     * App wall counters and caches are passed as Strings, including this counter and
     * setAppWallOptOutCounter, so any counting or parsing happens in the callers.
     */
    fun setAppWallDownloadedAppsCounter(counter: String)
    fun getDailyCashPreviousEntries(): String?
    fun getPromoOptionalData(): String?
    fun setFirstTimeOpenOfTheDay(time: String)
    fun getDailyCashFirstTimeNotificationList(): String
    fun setAppWallSeenOffersCache(cache: String)
    fun isTestAccount(): Boolean
    fun getUserEmailSha256(): String
    fun getRewardedDeclineCounterAppId(): String?
    fun getGlobalToken(): String
    fun getTimerAlarms(): String
    fun setOnlineAccountToken(token: String?)
    fun getWelcomeRewardsHash(): String?
    fun setCalvaRaMaxEntriesReached(reached: Boolean)
    fun setUserAttributionSdkUserAttributes(attributes: String?)
    fun getVipConfigExpirationDate(): Long
    /**
     * Takes no argument, so through this interface the flag read by isInstallInformationReady can
     * only be raised. setInstallEventSent works the same way with isInstallEventSent.
     */
    fun setInstallInformationReady()
    fun isCalvaRaForceInstructions(): Boolean
    fun setDisableAds(disableAds: Boolean)
    fun setUserBirthday(birthday: Int)
    fun setTimerAlarms(alarmsAsString: String)
    fun setCalvaRaFlagStatusHash(hash: String?)
    fun isAdsDisabled(): Boolean
    fun setUserAgent(userAgent: String?)
    fun setCalvaRaForceInstructions(forceInstructions: Boolean)
    /**
     * Today's and yesterday's cash and drawing prizes are four separate Long slots. Nothing here
     * copies today's value into yesterday's, so moving to a new day takes explicit writes to both.
     */
    fun setTodayDrawingPrize(prize: Long)
    fun setForbiddenSubCodes(json: String)
    fun updateLastSuggestedUpgrade()
    fun getFirstTimeOpenOfTheDay(): String
    fun getUserCurrentSegments(): String?
    fun setDailyCashFirstTimeNotificationList(list: String)
    fun isBreakMidTier(): Boolean
    fun getInstallEventForEmailSent(): String?
    fun setUserSubscriptions(subscriptions: String?)
    fun getAppWallSeenOffersCache(): String?
    fun getVersionCode(): Long
    fun setSendUserDataToAdvertisers(send: Boolean)
    /**
     * The birth month is held twice: as this Int, and as the String written by setUserBirthMonth.
     * Nothing in this interface ties the two together.
     */
    fun setUserBirthMonthNumber(month: Int)
    fun setTodayCashPrize(todayCashPrize: Long)
    fun getAppVersion(): String?
    fun getForbiddenSubCodes(): String
    fun getUserAgentExternal(): String
    fun setPchcomMailable(mailable: Boolean)
    fun setUnifiedIds(unifiedIds: String?)
    fun setYesterdayCashPrize(prize: Long)
    fun setCalvaRaUserGuestPreBankEntries(entries: Int)
    fun setLowMemoryFlagEnabled(enabled: Boolean)
    fun getEmailVerificationPstsup(): Int
    fun getYesterdayCashPrize(): Long
    fun setDailyCashPreviousEntries(entries: String)
    fun setVersionCode(versionCode: Long)
    fun setWelcomeRewardsHash(hash: String?)
    /**
     * Takes JSON text, read back as a nullable String by getUserComplianceList.
     * setForbiddenSubCodes and setInstallEventForEmailSent also take JSON, read back by their own
     * getters.
     */
    fun setUserComplianceList(json: String)
    fun isPlatformAlphaEnabled(): Boolean
    fun setYesterdayDrawingPrize(prize: Long)
    fun getUserAttributionSdkUserAttributes(): String?
    fun getYesterdayDrawingPrize(): Long
    fun clearAll()
    fun isAbTestEnabled(): Boolean
    fun getBranchUserActivityTrackedDay(): Long
    fun setUniqueInstallIdentifier(identifier: String)
    fun setDailyCashDailyNotificationExpiration(dailyCashDailyNotificationExpiration: Long)
    fun setDailyCashDailyNotificationList(list: String)
    fun getUserCurrentSegmentsExpirationDate(): Long
    fun setOnlineExperienceCode(code: String?)
    /**
     * Writes the expiration and the config together; getVipConfigExpirationDate and getVipConfig
     * read them back separately. setUserCurrentSegments pairs its expiration and segments the same
     * way.
     */
    fun setVipConfig(expirationDate: Long, vipConfig: String?)
    fun setAppWallSeenOffers(offers: String)
    fun getDailyCashDailyContestId(): String
    fun setDailyCashDailyContestId(contestId: String)
    fun setUserFirstVisitOfTheDayCache(cache: String)
    fun setEmailVerificationPstsup(value: Int)
    fun getUserSubscriptions(): String
    fun getDailyCashDailyNotificationList(): String
    fun setAppWallCurrentScoreCache(score: String)
    fun getUserFirstVisitOfTheDayCache(): String
    fun setUserEmailSha256(emailHash: String?)
    fun getUserTitle(): String
    fun getUserLastInitial(): String
    fun getSpAppId(): String?
    fun getAppWallDownloadedAppsCounter(): String
    fun isBlingoMailable(): Boolean
    fun setUserBirthMonth(value: String?)
    fun getRewardedDailyPlayCounter(): Int
    fun setInstallEventSent()
    fun getUniqueInstallIdentifier(): String
    fun getAppWallSeenOffers(): String?
    fun setInstallationDataRetryNumber(retryNumber: Int)
    fun getUserDetailLevel(): String?
    fun setFtueTreasureChestLastTimeShownDate(date: Long)
    fun setUserAttributionResult(result: String?)
    fun getAnalyticsIdType(): Int
    fun isInstallEventSent(): Boolean
    fun setSellUserDataFlagSourcePoint(flag: Int)
    fun getUserAllTimeTokens(): String?
    fun setPendingGuestSourcepointFlag(pending: Boolean)
    fun setPlatformAlphaEnabled(enabled: Boolean)
    fun setInstallEventForEmailSent(json: String)
    fun clearUserAllTimeTokens()
    fun getTrackingToken(): String
    fun getAuthTicket(): String
    fun setUserTypePermissions(permissions: String?)
    fun setCalvaRaMultiplierTestFlag(flag: Int)
    fun getTodayDrawingPrize(): Long
    fun getAppWallInstalledAppsList(): String?
    fun setCalvaRaTestFlag(flag: Int)
    fun getCalvaRaFlagStatusHash(): String?
    fun isInstallInformationReady(): Boolean
    /**
     * A plain GMT slot, separate from the encrypted copy behind getTwoFishGmt and from the GMT
     * tied to the app services auth token.
     */
    fun getPlainGmt(): String
    fun setUserDetailLevel(level: String?)
    fun getUnifiedIds(): String?
    fun getCoachingLayerCurrentPhaseIndex(): Int
    fun setBreakMidTier(breakMidTier: Boolean)
    fun getServerFlag(): Int
    fun getCalvaRaTestFlag(): Int
    fun setSpAppId(appId: String?)
    fun getUserBirthday(): Int
    fun getSellUserDataFlagSourcePoint(): Int
    fun getAfMediaSource(): String
    fun setTestAccount(testAccount: Boolean)
    fun setAuthTicketSpan(span: Long?)
    fun isSendUserDataToAdvertisers(): Boolean
    fun setPlainGmt(gmt: String?)
    fun setFirstEverRegDate(firstEverRegDate: String?)
    fun setRewardedDeclineLimitCounter(counter: Int)
    fun setTrackingToken(tid: String?)
    fun clearToken()
    fun setUserLastInitial(lastInitial: String?)
    /**
     * Guest pre-bank tokens are a Long, while the guest pre-bank entries set by
     * setCalvaRaUserGuestPreBankEntries are an Int.
     */
    fun setUserGuestPreBankTokens(tokens: Long)
    fun isPendingGuestSourcepointFlag(): Boolean
    fun setAppWallOptOutCounter(counter: String)
    fun setAfCampaign(campaign: String?)
    fun getAddressId(): Int
    fun getHttpTransactions(): String?
    fun setRewardedDeclineCounterAppId(appId: String?)
    fun getOnlineExperienceCode(): String?
    fun setUserTitle(title: String?)
    fun getRewardedDeclineLimitCounter(): Int
    fun resetTreasureChestLastTimeShownDates()
    fun getUsPrivacyString(): String?
    fun setServerFlag(flag: Int)
    fun getCalvaRaUserGuestPreBankEntries(): Int
    fun getFirstEverRegDate(): String
    fun getAppWallOptOutCounter(): String
    fun getAfCampaign(): String
    fun setUserAgentExternal(userAgent: String?)
    fun getMidTierGuestId(): Int
    fun setPromoOptionalData(data: String?)
    fun getUserBirthMonthNumber(): Int
    fun getInstallationDataRetryNumber(): Int
    fun getUserBirthMonth(): String
    fun setCoachingLayerCurrentPhaseIndex(index: Int)
    fun getTodayCashPrize(): Long
    fun setUserAge(age: Int)
    fun setAppVersion(version: String?)
    fun getUserComplianceList(): String?
    fun getUserGuestPreBankTokens(): Long
    fun setAppWallInstalledAppsList(list: String)
    fun getOnlineAccountToken(): String
    fun getDailyCashDailyNotificationExpiration(): Long
    fun setBlingoMailable(mailable: Boolean)
    fun getVipConfig(): String?
    fun setMidTierGuestId(guestId: Int)
    fun isPchcomMailable(): Boolean
    fun setAuthTicket(ticket: String?)
    fun setGaid(gaid: String?)
    fun getAppWallCurrentScoreCache(): String
    fun setAnalyticsIdType(type: Int)
    fun setRewardedDailyPlayCounter(counter: Int)
    fun getCalvaRaMultiplierTestFlag(): Int
    fun getLastSuggestedUpgrade(): Long
    /**
     * A separate key from getAdvertisingId. This interface does not say that one mirrors the
     * other, and setGaid accepts null while this read does not return it.
     */
    fun getGaid(): String
    fun getUserAttributionResult(): String?
    fun setGlobalToken(globalToken: String?)
    fun setUserCurrentSegments(expirationDate: Long, segments: String?)
    fun getCalvaRaFlagStatus(): Int

    // The GMT as CredentialDAO keeps it two-fish encrypted.
    fun getTwoFishGmt(): String

    fun setTwoFishGmt(gmt: String?)

    // The IAB US privacy string, as getUsPrivacyString reads it.
    fun setPrivacyString(privacyString: String?)

    // The signed-in member's address, zip code, opt-in, subscription and birth year.
    fun getUserAddress(): String
    /**
     * A slot apart from the nullable getZipCode above. This one promises a String, and no setter
     * for it is declared here.
     */
    fun getUserZipCode(): String
    fun isUserOptedIn(): Boolean
    fun isUserSubscribed(): Boolean
    fun getUserBirthYear(): Int

    // The day (yyyy-MM-dd) the analytics start was last tracked; empty before the first.
    fun getMixpanelStartedDate(): String

    /**
     * Store the same yyyy-MM-dd form that the getter documents, so that comparing days as strings
     * stays meaningful.
     */
    fun setMixpanelStartedDate(date: String)

    // The day the rewarded ads' daily play counter was last reset; null before the first play.
    fun getLastAdPlayCounterResetDate(): java.util.Date?

    fun setLastAdPlayCounterResetDate(date: java.util.Date)

    // The day the rewarded ads' decline counter was last reset; null before the first decline.
    fun getAdDeclineCounterResetDate(): java.util.Date?

    fun setAdDeclineCounterResetDate(date: java.util.Date)

    // Set by the rewarded ads helper when it restarts the decline counter.
    fun setYourFreeRewardsClickScroll(value: Boolean)

    // The chest animation the next splash starts with, and when the last chest was loaded.
    fun setTreasureChestExperience(experience: pch.apps.pchsweeps.mvp.domain.use_cases.treasure_chest.TreasureChestCase)

    /**
     * A Long time, separate from setFtueTreasureChestLastTimeShownDate. Only the shown dates have
     * a reset call, resetTreasureChestLastTimeShownDates.
     */
    fun setTreasureChestLastLoadTime(time: Long)

    // Grand prize flags read by the dashboard checks; false until stored.
    fun isCalvaRaVisits(): Boolean

    fun isCalvaRaBonusOfferAvailable(): Boolean

    fun isCalvaRaDefaultBonusAvailable(): Boolean

    /** True while the stored cache expiry (epoch millis) lies in the future. */
    val isCacheValid: Boolean

    /** Declares the Mixpanel tweak variables so their values can be read. */
    fun loadMixPanelVariables()

    /** The id the analytics session is kept under (the sign-in token); null until stored. */
    var analyticsId: String?

    /** Stores the signed-in member's address, as getUserAddress reads it. */
    fun setUserAddress(address: String?)

    /** Today as an app id shaped like the stored decline counter one (XXXX-YYYYMMDDHH), to compare days. */
    fun getCurrentDateString(): String
}
