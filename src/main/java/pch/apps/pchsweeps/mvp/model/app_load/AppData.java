/*
 * Gson model of the app-wide configuration block from app load: service URLs, store links, version
 * strings, ad and revenue lists, lobby and reward settings, flags and identifiers, and nested
 * objects such as MenuLinks, Messaging and V26Config. Gson fills each field through its
 * SerializedName key. Every field has a getter, and set_vipMessage is the only setter. Primitive
 * int fields fall back to 0 when their key is missing, while Boolean, Long, String, list and
 * object fields fall back to null.
 */
package pch.apps.pchsweeps.mvp.model.app_load;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppData {

    @SerializedName("assetHostUrl")
    private String _assetHostUrl;

    @SerializedName("nativexIOSId")
    private String _nativexIOSId;

    @SerializedName("nativexAndroidId")
    private String _nativexAndroidId;

    @SerializedName("fyberIOSAppId")
    private String _fyberIOSAppId;

    @SerializedName("fyberAndroidAppId")
    private String _fyberAndroidAppId;

    @SerializedName("redeemUrl")
    private String _redeemUrl;

    @SerializedName("tokenRewardUrl")
    private String _tokenRewardUrl;

    @SerializedName("tokenHistoryUrl")
    private String _tokenHistoryUrl;

    @SerializedName("resetPasswordUrl")
    private String _resetPasswordUrl;

    @SerializedName("googleStoreUrl")
    private String _googleStoreUrl;

    @SerializedName("appleStoreUrl")
    private String _appleStoreUrl;

    @SerializedName("gcmSenderId")
    private String _gcmSenderId;

    @SerializedName("appExpiration")
    private String _appExpiration;

    @SerializedName("logFile")
    private String _logFile;

    @SerializedName("logTargets")
    private String _logTargets;

    @SerializedName("FBShareUrl")
    private String _FBShareUrl;

    @SerializedName("redeemFeedUrl")
    private String _redeemFeedUrl;

    // Version number required
    @SerializedName("pch_app_required_version__android")
    private String _requiredVersion;

    /**
     * Kept as a String like the required version above, so any comparison between the two, or with
     * the installed build, has to be done by callers.
     */
    @SerializedName("pch_app_current_version__android")
    private String _currentVersion;

    @SerializedName("clearCacheVersionAndroid")
    private String _clearCacheVersionAndroid;

    @SerializedName("clearCacheVersionIOS")
    private String _clearCacheVersionIOS;

    @SerializedName("redeemProductUrl")
    private String _redeemProductUrl;

    /**
     * Null rather than empty when the key is missing; the getter returns this list itself, so a
     * caller that modifies it changes this object.
     */
    @SerializedName("ads")
    private List<Ads> _ads;

    @SerializedName("menuLinks")
    private MenuLinks _menuLinks;

    @SerializedName("metaActions")
    private List<MetaAction> _metaActions;

    @SerializedName("appId")
    private String _appId;

    @SerializedName("appleId")
    private String _appleId;

    /**
     * Primitive int, so it reads as 0 when the JSON omits lobbyMaxTiles; a zero limit and an
     * absent setting look the same to callers, and the same holds for the other int fields.
     */
    @SerializedName("lobbyMaxTiles")
    private int _lobbyMaxTiles;

    @SerializedName("repeatVisitDays")
    private int _repeatVisitDays;

    /**
     * Gson turns each JSON number into an Integer; an absent key leaves the whole list null.
     */
    @SerializedName("offerWallFrequency")
    private List<Integer> _offerWallFrequency;

    @SerializedName("sweepsRewardFrequency")
    private List<Integer> _sweepsRewardFrequency;

    @SerializedName("sweepTokenMessage")
    private String _sweepTokenMessage;

    @SerializedName("sweepTokenHeader")
    private String _sweepTokenHeader;

    @SerializedName("messaging")
    private Messaging _messaging;

    /**
     * Fields from here through tokenStatusMoreUrl have no underscore prefix and use getX-style
     * getters rather than get_X; their JSON keys still come only from SerializedName.
     */
    @SerializedName("pch_app__baseurl")
    private String baseURL;

    @SerializedName("pch_app__appnexusbaseurl")
    private String appNexusBaseUrl;

    @SerializedName("pch_app__tokenstatusmoreurl")
    private String tokenStatusMoreUrl;

    /**
     * Boxed Long, so the getter returns null when autopop_close_time is missing; unboxing that
     * into a long without a check throws NullPointerException.
     */
    @SerializedName("autopop_close_time")
    private Long rewardePopUpAutoCloseTime;

    /**
     * Boxed Boolean; a missing is_maintenance_mode_active key gives null, so a check such as if
     * (getMaintenanceModeActive()) throws instead of treating the value as false.
     */
    @SerializedName("is_maintenance_mode_active")
    private Boolean isMaintenanceModeActive;

    @SerializedName("assetCacheLifetime")
    private int _assetCacheLifetime;

    /**
     * Boxed like _trusteHasClientPrefUrl below, so either flag can be null, unlike the int
     * settings around them.
     */
    @SerializedName("trusteEnabled")
    private Boolean _trusteEnabled;

    /**
     * Null when the v26_config key is absent, so callers must check it before reading nested
     * values.
     */
    @SerializedName("v26_config")
    private V26Config _v26_Config;


    @SerializedName("revenue")
    private List<Revenue> _revenue;

    public String getAppNexusBaseUrl() {
        return appNexusBaseUrl;
    }

    public String getBaseURL() {
        return baseURL;
    }

    public Boolean getMaintenanceModeActive() {
        return isMaintenanceModeActive;
    }

    public Long getRewardePopUpAutoCloseTime() {
        return rewardePopUpAutoCloseTime;
    }

    public String getTokenStatusMoreUrl() {
        return tokenStatusMoreUrl;
    }


    /**
     * Declared after the getters above but parsed like every other field, because Gson matches by
     * key and not by declaration order.
     */
    @SerializedName("postrollBonusSweeps")
    private List<PostrollBonusSweeps> _postrollBonusSweeps;

    @SerializedName("trusteSignedClientId")
    private String _trusteSignedClientId;

    @SerializedName("trusteAppId")
    private String _trusteAppId;

    @SerializedName("trusteReturnUrl")
    private String _trusteReturnUrl;

    @SerializedName("trusteHasClientPrefUrl")
    private Boolean _trusteHasClientPrefUrl;

    @SerializedName("trusteAccessToken")
    private String _trusteAccessToken;

    @SerializedName("trusteRefreshToken")
    private String _trusteRefreshToken;

    @SerializedName("vipMessage")
    private String _vipMessage;

    /**
     * Another primitive int that reads as 0 when recentWinnerDisplayMinInterval is missing; this
     * class does not fix its unit.
     */
    @SerializedName("recentWinnerDisplayMinInterval")
    private int _recentWinnerDisplayMinInterval;

    @SerializedName("sweepsWinnerNameLocation")
    private String _sweepsWinnerNameLocation;

    @SerializedName("privacyUrl")
    private String _privacyUrl;

    @SerializedName("maidpassthroughid")
    private String _maidpassthroughid;

    public int get_assetCacheLifetime() {
        return _assetCacheLifetime;
    }

    public int get_lobbyMaxTiles() {
        return _lobbyMaxTiles;
    }

    public int get_repeatVisitDays() {
        return _repeatVisitDays;
    }

    public MenuLinks get_menuLinks() {
        return _menuLinks;
    }

    public List<MetaAction> get_metaActions() {
        return _metaActions;
    }

    public String get_appId() {
        return _appId;
    }

    public String get_appleId() {
        return _appleId;
    }

    public String get_assetHostUrl() {
        return _assetHostUrl;
    }

    public List<Ads> get_ads() {
        return _ads;
    }

    public String get_appleStoreUrl() {
        return _appleStoreUrl;
    }

    public String get_appExpiration() {
        return _appExpiration;
    }

    public String get_redeemProductUrl() {
        return _redeemProductUrl;
    }

    public String get_gcmSenderId() {
        return _gcmSenderId;
    }

    public String get_googleStoreUrl() {
        return _googleStoreUrl;
    }

    public String get_logFile() {
        return _logFile;
    }

    public String get_resetPasswordUrl() {
        return _resetPasswordUrl;
    }

    public String get_logTargets() {
        return _logTargets;
    }

    public String get_tokenRewardUrl() {
        return _tokenRewardUrl;
    }

    public String get_tokenHistoryUrl() {
        return _tokenHistoryUrl;
    }

    public String get_redeemUrl() {
        return _redeemUrl;
    }

    public String get_nativexAndroidId() {
        return _nativexAndroidId;
    }

    public String get_nativexIOSId() {
        return _nativexIOSId;
    }

    public String get_fyberIOSAppId() {
        return _fyberIOSAppId;
    }

    public String get_fyberAndroidAppId() {
        return _fyberAndroidAppId;
    }

    public String get_requiredVersion() {
        return _requiredVersion;
    }

    public String get_clearCacheVersionAndroid() {
        return _clearCacheVersionAndroid;
    }

    public String get_clearCacheVersionIOS() {
        return _clearCacheVersionIOS;
    }

    public String get_currentVersion() {
        return _currentVersion;
    }

    public String get_FBShareUrl() {
        return _FBShareUrl;
    }

    public String get_redeemFeedUrl() {
        return _redeemFeedUrl;
    }

    public List<Integer> get_offerWallFrequency() {
        return _offerWallFrequency;
    }


    public List<Integer> get_sweepsRewardFrequency() {
        return _sweepsRewardFrequency;
    }

    public String get_sweepTokenMessage() {
        return _sweepTokenMessage;
    }

    public String get_sweepTokenHeader() {
        return _sweepTokenHeader;
    }

    public Messaging get_messaging() {
        return _messaging;
    }

    public Boolean get_trusteEnabled() {
        return _trusteEnabled;
    }

    public V26Config get_v26_Config() {
        return _v26_Config;
    }

    public List<PostrollBonusSweeps> get_postrollBonusSweeps() {
        return _postrollBonusSweeps;
    }

    public List<Revenue> get_revenue() {
        return _revenue;
    }

    public String get_trusteSignedClientId() {
        return _trusteSignedClientId;
    }

    public String get_trusteAppId() {
        return _trusteAppId;
    }

    public String get_trusteReturnUrl() {
        return _trusteReturnUrl;
    }

    public Boolean get_trusteHasClientPrefUrl() {
        return _trusteHasClientPrefUrl;
    }

    public String get_trusteAccessToken() {
        return _trusteAccessToken;
    }

    public String get_trusteRefreshToken() {
        return _trusteRefreshToken;
    }

    public String get_vipMessage() {
        return _vipMessage;
    }

    /**
     * Replaces the parsed vip message in place, so every later get_vipMessage call on this same
     * object returns the new value.
     */
    public void set_vipMessage(String vipMessage) {
        _vipMessage = vipMessage;
    }

    public int get_recentWinnerDisplayMinInterval() {
        return _recentWinnerDisplayMinInterval;
    }

    public String get_sweepsWinnerNameLocation() {
        return _sweepsWinnerNameLocation;
    }

    public String get_privacyUrl() {
        return _privacyUrl;
    }

    public String get_maidpassthroughid() {
        return _maidpassthroughid;
    }
}
