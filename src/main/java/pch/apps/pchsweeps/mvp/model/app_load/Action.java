/*
 * Holds one action entry as delivered in JSON, with Gson filling each field from the key given in
 * its @SerializedName annotation, and lets part of that entry travel between Android components as
 * a Parcel. Nearly every member is a plain accessor; none validates, parses or converts, so
 * colors, URLs, sizes and numeric-looking values stay the raw strings they arrived as. An instance
 * comes either from Gson, through the no-argument constructor so field initializers apply, or from
 * CREATOR, which reads back what writeToParcel wrote in the same order. Just 28 values cross a
 * Parcel: the identity fields, the FsSweeps, button and gradient styling, and the
 * Subscreen-complete group.
 */
package pch.apps.pchsweeps.mvp.model.app_load;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import pch.apps.pchsweeps.mvp.model.slot_machines.frames.FramesResponse;

/**
 * Each field is either bound from JSON or left at its Java default, so a missing key gives null
 * for objects and boxed Booleans, 0 for ints and false for booleans. The exceptions are the fields
 * with initializers below. Nothing in the class checks that related fields, such as an ad server
 * and its placement id, arrive together.
 */
public class Action
        implements Parcelable {

    /**
     * Primitive int, so an entry without this key reads as 0 rather than null. It is also the
     * first value written to and read from a Parcel.
     */
    @SerializedName(value = "id")
    private int _id;

    @SerializedName(value = "name")
    private String _name;

    /**
     * Starts at 1, so a JSON entry that omits the key keeps status 1. That only holds because Gson
     * runs the no-argument constructor; the Parcel constructor then replaces the value with
     * whatever was written.
     */
    @SerializedName(value = "status")
    private int _status = 1;

    @SerializedName(value = "actioncontroller")
    private String _actioncontroller;

    @SerializedName(value = "actionname")
    private String _actionname;

    /**
     * Not part of the Parcel layout, so an Action rebuilt from a Parcel has a null URL even if the
     * sender's had one.
     */
    @SerializedName(value = "pch_app_url")
    private String _actionUrl;

    /**
     * Primitive, so an absent key and an explicit false look the same to callers of is_bonus.
     */
    @SerializedName(value = "bonus")
    private boolean _bonus;

    @SerializedName(value = "bottomColor")
    private String _bottomColor;

    @SerializedName(value = "buttonColor")
    private String _buttonColor;

    @SerializedName(value = "buttonText")
    private String _buttonText;

    @SerializedName(value = "credentials")
    private String _credentials;

    @SerializedName(value = "description")
    private String _description;

    @SerializedName(value = "factsUrl")
    private String _factsUrl;

    @SerializedName(value = "featureIcon")
    private String _featureIcon;

    @SerializedName(value = "momentId")
    private String _momentId;

    @SerializedName(value = "rulesUrl")
    private String _rulesUrl;

    @SerializedName(value = "tileIcon")
    private String _tileIcon;

    @SerializedName(value = "topColor")
    private String _topColor;

    /**
     * Unlike sweepsSubmit, this list has no initializer, so it stays null when the key is missing.
     * It has a getter but no setter, so its value comes from JSON alone.
     */
    @SerializedName(value = "first_tournament_sweeps_submit")
    private List<Integer> firstTournamentSweepEntries;

    /**
     * The interstitial and rewarded ad settings come as name and placement-id pairs, primary and
     * secondary. They are read-only here; which pair a caller uses, and in what order, is decided
     * outside this class.
     */
    @SerializedName(value = "primary_adserver")
    private String primaryAdserver;

    @SerializedName(value = "primary_adserver_placementid__android")
    private String primaryAdserverPlacementId;

    @SerializedName(value = "secondary_adserver")
    private String secondaryAdserver;

    @SerializedName(value = "secondary_adserver_placementid__android")
    private String secondaryAdserverPlacementId;

    @SerializedName(value = "rewarded_primary_adserver")
    private String rewardedPrimaryAdserver;

    @SerializedName(value = "rewarded_primary_adserver_placementid__android")
    private String rewardedPrimaryAdserverPlacementId;

    @SerializedName(value = "rewarded_secondary_adserver")
    private String rewardedSecondaryAdserver;

    @SerializedName(value = "rewarded_secondary_adserver_placementid__android")
    private String rewardedSecondaryAdserverPlacementId;

    /**
     * These fields mirror the eight above under keys ending in _a. Both sets are stored side by
     * side and neither one fills in for the other when it is absent.
     */
    @SerializedName(value = "primary_adserver_a")
    private String primaryAdserverA;

    @SerializedName(value = "primary_adserver_placementid__android_a")
    private String primaryAdserverPlacementIdA;

    @SerializedName(value = "secondary_adserver_a")
    private String secondaryAdserverA;

    @SerializedName(value = "secondary_adserver_placementid__android_a")
    private String secondaryAdserverPlacementIdA;

    @SerializedName(value = "rewarded_primary_adserver_a")
    private String rewardedPrimaryAdserverA;

    @SerializedName(value = "rewarded_primary_adserver_placementid__android_a")
    private String rewardedPrimaryAdserverPlacementIdA;

    @SerializedName(value = "rewarded_secondary_adserver_a")
    private String rewardedSecondaryAdserverA;

    @SerializedName(value = "rewarded_secondary_adserver_placementid_android_a")
    private String rewardedSecondaryAdserverPlacementIdA;

    /**
     * Starts as an empty list, so getSweepsSubmit returns an empty list rather than null when the
     * key is missing. A Parcel round trip also yields an empty list, because this field is not
     * written.
     */
    @SerializedName(value = "sweepsSubmit")
    private List<Integer> sweepsSubmit = new ArrayList<>();

    @SerializedName(value = "pch_app_sbg__sbg_game_id")
    private String sbgGameId;

    @SerializedName(value = "pch_app_sbg__game_package")
    private String sbgGamePackageUrl;

    @SerializedName(value = "pch_app_slots__reel_color_1")
    private String slotReelColor1;

    @SerializedName(value = "pch_app_slots__reel_color_2")
    private String slotReelColor2;

    @SerializedName(value = "pch_app_slots__reel_color_3")
    private String slotReelColor3;

    /**
     * Primitive int, so a missing key reads as machine id 0, which callers cannot tell apart from
     * a real 0.
     */
    @SerializedName(value = "pch_app_slots__slot_backend_machine_id")
    private int slotBackendMachineId;

    /**
     * One asset bundle URL per density, 1x, 2x and 3x. Choosing among them is left to callers;
     * nothing here falls back from one to another.
     */
    @SerializedName(value = "pch_app_slots__asset_bundle__1x")
    private String slotAssetsBundleUrl1x;

    @SerializedName(value = "pch_app_slots__asset_bundle__2x")
    private String slotAssetsBundleUrl2x;

    @SerializedName(value = "pch_app_slots__asset_bundle__3x")
    private String slotAssetsBundleUrl3x;

    /**
     * Kept as a String even when the value is numeric. Gson's String handling accepts a JSON
     * number token too, so 5 arrives here as "5".
     */
    @SerializedName(value = "pch_app_slots_iwe_value")
    private String slotInstantWinValue;

    @SerializedName(value = "pch_app_slots__round_number")
    private String slotRoundNumber;

    @SerializedName(value = "content_path_name")
    private String pendingPathName;

    @SerializedName(value = "store_redirect_content_path")
    private String storeRedirectContentPath;


    @SerializedName(value = "orientation")
    private String screenOrientation;


    private boolean loopContentPath = false;

    @SerializedName(value = "remove_tid")
    private boolean removeTID;

    @SerializedName(value = "pch_url_reference")
    private String urlReference;

    /**
     * Like loopContentPath, this has no annotation, defaults to false and is normally changed
     * through setRewarded. It is not parceled, so a rebuilt Action reads false.
     */
    private boolean rewarded = false;

    /**
     * A boxed Boolean, so it has three states: true, false, or null when the key is absent.
     * Unboxing the getter's result without a null check throws NullPointerException.
     */
    @SerializedName(value = "close_after_redirect")
    private Boolean closeFyberOfferWallAfterRedirect;

    @SerializedName(value = "placement")
    private String fyberOfferWallPlacement;

    /**
     * Primitive, false when the key is missing; only a getter exists.
     */
    @SerializedName(value = "pch_app_lp_synchronous")
    private boolean synchronous;

    /**
     * Popup content fields. Images, texts, button labels, actions and even the background width
     * and height are all raw Strings, so any number parsing happens in the code that builds the
     * popup.
     */
    @SerializedName(value = "pch_app_popup__background_image")
    private String mPopupBackgroundImage;

    @SerializedName(value = "pch_app_popup__headerimage")
    private String mPopupHeaderImage;

    @SerializedName(value = "pch_app_popup__text1")
    private String mPopupText1;

    @SerializedName(value = "pch_app_popup__text2")
    private String mPopupText2;

    @SerializedName(value = "pch_app_popup__button1_label")
    private String mPopupBtnLabel1;

    @SerializedName(value = "pch_app_popup__button1_action")
    private String mPopupAction1;

    @SerializedName(value = "pch_app_popup__button2_label")
    private String mPopupBtnLabel2;

    @SerializedName(value = "pch_app_popup__button2_action")
    private String mPopupAction2;

    /**
     * Declared as a String, not a boolean, so callers receive the JSON text itself and must
     * interpret it.
     */
    @SerializedName(value = "pch_app_popup__close_enabled")
    private String mPopupCloseEnabled;

    @SerializedName(value = "pch_app_popup__background_image_width")
    private String mPopupBackgroundImageWidth;

    @SerializedName(value = "pch_app_popup__background_image_height")
    private String mPopupBackgroundImageHeight;


    /**
     * Boxed Boolean with no setter; null when the key is absent, so callers must null-check before
     * treating it as true or false.
     */
    @SerializedName(value = "pch_app_replace_parameters")
    private Boolean replaceParameters;

    @SerializedName(value = "pch_app_host_name")
    private String pchAppHostName;

    @SerializedName(value = "pch_app_host_version")
    private String pchAppHostVersion;

    @SerializedName(value = "pch_app_host_video")
    private String pchAppHostVideo;

    @SerializedName(value = "pch_app_fs_sweeps__line1")
    private String mPchAppFsSweepsLine1;

    @SerializedName(value = "pch_app_fs_sweeps__line2")
    private String mPchAppFsSweepsLine2;

    @SerializedName(value = "pch_app_image__rectangle__2x")
    private String mPchAppImageRectangle;

    @SerializedName(value = "pch_app_button__button_text")
    private String mPchAppButtonText;

    @SerializedName(value = "pch_app_button__button_text_color")
    private String mPchAppButtonTextColor;

    @SerializedName(value = "pch_app_button__button_border_color")
    private String mPchAppButtonBorderColor;

    @SerializedName(value = "pch_app_button__button_background_color")
    private String mPchAppButtonBackgroundColor;

    @SerializedName(value = "pch_app_button__button_icon_image")
    private String mPchAppButtonIconImage;

    @SerializedName(value = "pch_app_background_gradient_start")
    private String mPchAppBackgroundGradientStart;

    @SerializedName(value = "pch_app_background_gradient_end")
    private String mPchAppBackgroundGradientEnd;

    /**
     * Both flags are boxed Booleans and read-only, so either may be null when the entry omits it.
     */
    @SerializedName(value = "pch_app_dailyprize__doubler_filter")
    private Boolean mCalvaRaBonusFilter;

    @SerializedName(value = "rewarded_doubler_ad")
    private Boolean rewardedCalvaRaBonusAd;

    /**
     * Six fail-over flags, three plain and three with the _a suffix, all boxed. Each may be null
     * on its own when its key is missing, and nothing here derives one from another.
     */
    @SerializedName(value = "fail_over_to_interstitial_if_over_decline_limit")
    private Boolean failOverToInterstitialIfOverDeclineLimit;

    @SerializedName(value = "fail_over_to_interstitial_if_no_cache")
    private Boolean failOverToInterstitialIfNoCache;

    @SerializedName(value = "fail_over_to_interstitial_if_over_decline_limit_a")
    private Boolean failOverToInterstitialIfOverDeclineLimitA;

    @SerializedName(value = "fail_over_to_interstitial_if_no_cache_a")
    private Boolean failOverToInterstitialIfNoCacheA;

    @SerializedName(value = "fail_over_to_interstitial_if_play_limit_exceeded")
    private Boolean failOverToInterstitialIfPlayLimitExceeded;

    @SerializedName(value = "fail_over_to_interstitial_if_play_limit_exceeded_a")
    private Boolean failOverToInterstitialIfPlayLimitExceededA;

    @SerializedName(value = "user_type_permission")
    private String userTypePermission;

    @SerializedName(value = "mission_bonus_name")
    private String missionBonusName;

    @SerializedName(value = "pch_app_gamenumber")
    private String gameNumber;

    @SerializedName(value = "pch_app_sbg__package_directory")
    private String sbgPackageDir;

    @SerializedName(value = "pch_app_image__scratch_card_background__4x")
    private String scBackground;

    @SerializedName(value = "pch_app_image__scratch_card_small_tile")
    private String scSmallTile;

    @SerializedName(value = "pch_app_image__scratch_card_big_tile")
    private String scBigTile;

    @SerializedName(value = "pch_app_iw__package_directory")
    private String iwPackageDir;

    /**
     * Text and two animation bounds stored as Strings; the bounds need parsing by callers before
     * arithmetic, and any of the three may be null.
     */
    @SerializedName(value = "pch_app_animation_text_field_1")
    private String message;

    @SerializedName(value = "pch_app_animation_start_pct")
    private String start;

    @SerializedName(value = "pch_app_animation_end_pct")
    private String end;

    /**
     * Frame rates are Strings, while the two delay fields below are int arrays bound from JSON
     * arrays. Either array is null when its key is absent.
     */
    @SerializedName(value = "pch_app_slots__left_animation_frame_rate")
    private String slotLeftAnimationFrameRate;

    @SerializedName(value = "pch_app_slots__right_animation_frame_rate")
    private String slotRightAnimationFrameRate;

    @SerializedName(value = "leftAnimationDelay")
    private int[] slotLeftAnimationDelay;

    @SerializedName(value = "rightAnimationDelay")
    private int[] slotRightAnimationDelay;

    /**
     * A nested JSON object bound by Gson into FramesResponse. It is not parceled and has no
     * setter, so it is null on any Action built from a Parcel.
     */
    @SerializedName(value = "reelSpriteConfig")
    private FramesResponse reelSpriteConfig;

    /**
     * The Subscreen-complete group covers two buttons, each with background, border, text, text
     * color and action, plus headline, subtext and image. All thirteen values are written to and
     * read from the Parcel.
     */
    @SerializedName(value = "pch_app_subcomp__button_background_color")
    private String subscreenCompleteButtonBackgroundColor;

    @SerializedName(value = "pch_app_subcomp__button_border_color")
    private String subscreenCompleteButtonBorderColor;

    @SerializedName(value = "pch_app_subcomp__button_text")
    private String subscreenCompleteButtonText;

    @SerializedName(value = "pch_app_subcomp__button_text_color")
    private String subscreenCompleteButtonTextColor;

    @SerializedName(value = "pch_app_subcomp__button_action")
    private String subscreenCompleteButtonAction;

    @SerializedName(value = "pch_app_subcomp__button2_background_color")
    private String subscreenCompleteSecondaryButtonBackgroundColor;

    @SerializedName(value = "pch_app_subcomp__button2_border_color")
    private String subscreenCompleteSecondaryButtonBorderColor;

    @SerializedName(value = "pch_app_subcomp__button2_text")
    private String subscreenCompleteSecondaryButtonText;

    @SerializedName(value = "pch_app_subcomp__button2_text_color")
    private String subscreenCompleteSecondaryButtonTextColor;

    @SerializedName(value = "pch_app_subcomp__button2_action")
    private String subscreenCompleteSecondaryButtonAction;

    @SerializedName(value = "pch_app_subcomp__headline")
    private String subscreenCompleteHeadline;

    @SerializedName(value = "pch_app_subcomp__subtext")
    private String subscreenCompleteSubtext;

    @SerializedName(value = "pch_app_subcomp__image2")
    private String subscreenCompleteImageUrl;

    /**
     * Gson calls this constructor, so the initializers for _status, sweepsSubmit, loopContentPath
     * and rewarded run before binding. Without a no-argument constructor Gson may allocate the
     * object without running any constructor, and those defaults would be lost.
     */
    public Action() {
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int id) {
        this._id = id;
    }

    public String get_name() {
        return _name;
    }

    public void set_name(String name) {
        this._name = name;
    }

    /**
     * Returns 1 when the key was absent from JSON and the setter was never called.
     */
    public int get_status() {
        return _status;
    }

    public void set_status(int status) {
        this._status = status;
    }

    public String get_actionController() {
        return _actioncontroller;
    }

    public void set_actionController(String controller) {
        this._actioncontroller = controller;
    }

    public String get_actionName() {
        return _actionname;
    }

    public void set_actionName(String name) {
        this._actionname = name;
    }

    /**
     * Null on an Action rebuilt from a Parcel, since this URL is not part of the written fields.
     */
    public String get_actionUrl() {
        return _actionUrl;
    }

    /**
     * Three-valued result: null means the entry did not carry the flag.
     */
    public Boolean getReplaceParameters() {
        return replaceParameters;
    }

    public String getPchAppHostName() {
        return pchAppHostName;
    }

    public String getPchAppHostVersion() {
        return pchAppHostVersion;
    }

    public String getPchAppHostVideo() {
        return pchAppHostVideo;
    }

    /**
     * Sets the URL only on this instance; the change will not survive a Parcel round trip.
     */
    public void set_actionUrl(String url) {
        this._actionUrl = url;
    }

    /**
     * Returns false both when the entry sent false and when it sent nothing.
     */
    public boolean is_bonus() {
        return _bonus;
    }

    public void set_bonus(boolean is_bonus) {
        this._bonus = is_bonus;
    }

    public String get_credentials() {
        return _credentials;
    }

    public void set_credentials(String credentials) {
        this._credentials = credentials;
    }

    public String get_description() {
        return _description;
    }

    public void set_description(String description) {
        this._description = description;
    }

    public String get_momentId() {
        return _momentId;
    }

    public void set_momentId(String momentId) {
        this._momentId = momentId;
    }

    public String get_featureIcon() {
        return _featureIcon;
    }

    public void set_featureIcon(String icon) {
        this._featureIcon = icon;
    }

    public String get_tileIcon() {
        return _tileIcon;
    }

    public void set_tileIcon(String icon) {
        this._tileIcon = icon;
    }

    public String get_rulesUrl() {
        return _rulesUrl;
    }

    public void set_rulesUrl(String url) {
        this._rulesUrl = url;
    }

    public String get_topColor() {
        return _topColor;
    }

    public void set_topColor(String color) {
        this._topColor = color;
    }

    public String get_bottomColor() {
        return _bottomColor;
    }

    public void set_bottomColor(String color) {
        this._bottomColor = color;
    }

    public String get_buttonColor() {
        return _buttonColor;
    }

    public void set_buttonColor(String color) {
        this._buttonColor = color;
    }

    public String get_buttonText() {
        return _buttonText;
    }

    public void set_buttonText(String text) {
        this._buttonText = text;
    }

    public String get_factsUrl() {
        return _factsUrl;
    }

    public void set_factsUrl(String url) {
        this._factsUrl = url;
    }

    /**
     * Read-only; null when the entry has no reference key.
     */
    public String getUrlReference() {
        return urlReference;
    }

    public String getSbgGameId() {
        return sbgGameId;
    }

    public String getSbgGamePackageUrl() {
        return sbgGamePackageUrl;
    }

    public void setSbgGameId(String id) {
        this.sbgGameId = id;
    }

    public void setSbgGamePackageUrl(String url) {
        this.sbgGamePackageUrl = url;
    }

    public String getSlotReelColor1() {
        return slotReelColor1;
    }

    public void setSlotReelColor1(String slotReelColor1) {
        this.slotReelColor1 = slotReelColor1;
    }

    public String getSlotReelColor2() {
        return slotReelColor2;
    }

    public void setSlotReelColor2(String slotReelColor2) {
        this.slotReelColor2 = slotReelColor2;
    }

    public String getSlotReelColor3() {
        return slotReelColor3;
    }

    public void setSlotReelColor3(String slotReelColor3) {
        this.slotReelColor3 = slotReelColor3;
    }

    public String getPendingPathName() {
        return pendingPathName;
    }

    /**
     * Returns 0 when the key was missing, as the field is a primitive int.
     */
    public int getSlotBackendMachineId() {
        return slotBackendMachineId;
    }

    public void setSlotBackendMachineId(int slotBackendMachineId) {
        this.slotBackendMachineId = slotBackendMachineId;
    }

    public String getSlotAssetsBundleUrl1x() {
        return slotAssetsBundleUrl1x;
    }

    public void setSlotAssetsBundleUrl1x(String slotAssetsBundleUrl1x) {
        this.slotAssetsBundleUrl1x = slotAssetsBundleUrl1x;
    }

    public String getSlotAssetsBundleUrl2x() {
        return slotAssetsBundleUrl2x;
    }

    public void setSlotAssetsBundleUrl2x(String slotAssetsBundleUrl2x) {
        this.slotAssetsBundleUrl2x = slotAssetsBundleUrl2x;
    }

    public String getSlotAssetsBundleUrl3x() {
        return slotAssetsBundleUrl3x;
    }

    public void setSlotAssetsBundleUrl3x(String slotAssetsBundleUrl3x) {
        this.slotAssetsBundleUrl3x = slotAssetsBundleUrl3x;
    }

    public String getSlotInstantWinValue() {
        return slotInstantWinValue;
    }

    public void setSlotInstantWinValue(String slotInstantWinValue) {
        this.slotInstantWinValue = slotInstantWinValue;
    }

    public String getSlotRoundNumber() {
        return slotRoundNumber;
    }

    public void setSlotRoundNumber(String slotRoundNumber) {
        this.slotRoundNumber = slotRoundNumber;
    }

    public void setPopupBackgroundImage(String mPopupBackgroundImage) {
        this.mPopupBackgroundImage = mPopupBackgroundImage;
    }

    public String getPopupBackgroundImage() {
        return mPopupBackgroundImage;
    }

    public void setPopupHeaderImage(String mPopupHeaderImage) {
        this.mPopupHeaderImage = mPopupHeaderImage;
    }

    public String getPopupHeaderImage() {
        return mPopupHeaderImage;
    }

    public void setPopupText1(String mPopupText1) {
        this.mPopupText1 = mPopupText1;
    }

    public String getPopupText1() {
        return mPopupText1;
    }

    public void setPopupText2(String mPopupText2) {
        this.mPopupText2 = mPopupText2;
    }

    public String getPopupText2() {
        return mPopupText2;
    }

    public void setPopupBtnLabel1(String mPopupBtnLabel1) {
        this.mPopupBtnLabel1 = mPopupBtnLabel1;
    }

    public String getPopupBtnLabel1() {
        return mPopupBtnLabel1;
    }

    public void setPopupAction1(String mPopupAction1) {
        this.mPopupAction1 = mPopupAction1;
    }

    public String getPopupAction1() {
        return mPopupAction1;
    }

    public void setPopupBtnLabel2(String mPopupBtnLabel2) {
        this.mPopupBtnLabel2 = mPopupBtnLabel2;
    }

    public String getPopupBtnLabel2() {
        return mPopupBtnLabel2;
    }

    public void setPopupAction2(String mPopupAction2) {
        this.mPopupAction2 = mPopupAction2;
    }

    public String getPopupAction2() {
        return mPopupAction2;
    }

    public void setPopupCloseEnabled(String mPopupEnabled) {
        this.mPopupCloseEnabled = mPopupEnabled;
    }

    /**
     * Returns the raw String, not a boolean; callers decide which texts count as enabled.
     */
    public String getPopupCloseEnabled() {
        return mPopupCloseEnabled;
    }

    public void setPchAppFsSweepsLine1(String mPchAppFsSweepsLine1) {
        this.mPchAppFsSweepsLine1 = mPchAppFsSweepsLine1;
    }

    public String getPchAppFsSweepsLine1() {
        return mPchAppFsSweepsLine1;
    }

    public void setPchAppFsSweepsLine2(String mPchAppFsSweepsLine2) {
        this.mPchAppFsSweepsLine2 = mPchAppFsSweepsLine2;
    }

    public String getPchAppFsSweepsLine2() {
        return mPchAppFsSweepsLine2;
    }

    public void setPchAppImageRectangle(String mPchAppImageRectangle) {
        this.mPchAppImageRectangle = mPchAppImageRectangle;
    }

    public String getPchAppImageRectangle() {
        return mPchAppImageRectangle;
    }

    public void setPchAppButtonText(String mPchAppButtonText) {
        this.mPchAppButtonText = mPchAppButtonText;
    }

    public String getPchAppButtonText() {
        return mPchAppButtonText;
    }

    public void setPchAppButtonTextColor(String mPchAppButtonTextColor) {
        this.mPchAppButtonTextColor = mPchAppButtonTextColor;
    }

    public String getPchAppButtonTextColor() {
        return mPchAppButtonTextColor;
    }

    public void setPchAppButtonBorderColor(String mPchAppButtonBorderColor) {
        this.mPchAppButtonBorderColor = mPchAppButtonBorderColor;
    }

    public String getPchAppButtonBorderColor() {
        return mPchAppButtonBorderColor;
    }

    public void setPchAppButtonBackgroundColor(String mPchAppButtonBackgroundColor) {
        this.mPchAppButtonBackgroundColor = mPchAppButtonBackgroundColor;
    }

    public String getPchAppButtonBackgroundColor() {
        return mPchAppButtonBackgroundColor;
    }

    public void setPchAppButtonIconImage(String mPchAppButtonIconImage) {
        this.mPchAppButtonIconImage = mPchAppButtonIconImage;
    }

    public String getPchAppButtonIconImage() {
        return mPchAppButtonIconImage;
    }

    public void setPchAppBackgroundGradientStart(String mPchAppBackgroundGradientStart) {
        this.mPchAppBackgroundGradientStart = mPchAppBackgroundGradientStart;
    }

    public String getPchAppBackgroundGradientStart() {
        return mPchAppBackgroundGradientStart;
    }

    public void setPchAppBackgroundGradientEnd(String mPchAppBackgroundGradientEnd) {
        this.mPchAppBackgroundGradientEnd = mPchAppBackgroundGradientEnd;
    }

    public String getPchAppBackgroundGradientEnd() {
        return mPchAppBackgroundGradientEnd;
    }

    /**
     * Boxed result; null when the key is absent, so unboxing directly can throw.
     */
    public Boolean getCalvaRaBonusFilter() {
        return mCalvaRaBonusFilter;
    }

    public Boolean getRewardedCalvaRaBonusAd() {
        return rewardedCalvaRaBonusAd;
    }

    public String getUserTypePermission() {
        return userTypePermission;
    }

    public String getMissionBonusName() {
        return missionBonusName;
    }

    /**
     * These six getters return the boxed flags unchanged, so each can be null independently of the
     * others.
     */
    public Boolean getFailOverToInterstitialIfOverDeclineLimit() {
        return failOverToInterstitialIfOverDeclineLimit;
    }

    public Boolean getFailOverToInterstitialIfNoCache() {
        return failOverToInterstitialIfNoCache;
    }

    public Boolean getFailOverToInterstitialIfOverDeclineLimitA() {
        return failOverToInterstitialIfOverDeclineLimitA;
    }

    public Boolean getFailOverToInterstitialIfNoCacheA() {
        return failOverToInterstitialIfNoCacheA;
    }

    public Boolean getFailOverToInterstitialIfPlayLimitExceeded() {
        return failOverToInterstitialIfPlayLimitExceeded;
    }

    public Boolean getFailOverToInterstitialIfPlayLimitExceededA() {
        return failOverToInterstitialIfPlayLimitExceededA;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing it changes this Action.
     * It is empty rather than null when JSON omitted the key, unless setSweepsSubmit was given
     * null.
     */
    public List<Integer> getSweepsSubmit() {
        return sweepsSubmit;
    }

    /**
     * Stores the given reference as is; passing null makes getSweepsSubmit return null from then
     * on.
     */
    public void setSweepsSubmit(List<Integer> sweepsSubmit) {
        this.sweepsSubmit = sweepsSubmit;
    }

    public String getGameNumber() {
        return gameNumber;
    }

    public void setGameNumber(String gameNumber) {
        this.gameNumber = gameNumber;
    }

    public String getSbgPackageDir() {
        return sbgPackageDir;
    }

    public void setSbgPackageDir(String sbgPackageDir) {
        this.sbgPackageDir = sbgPackageDir;
    }

    public String getScBackground() {
        return scBackground;
    }

    public void setScBackground(String scBackground) {
        this.scBackground = scBackground;
    }

    public String getScSmallTile() {
        return scSmallTile;
    }

    public void setScSmallTile(String scSmallTile) {
        this.scSmallTile = scSmallTile;
    }

    public String getScBigTile() {
        return scBigTile;
    }

    public void setScBigTile(String scBigTile) {
        this.scBigTile = scBigTile;
    }

    public String getIwPackageDir() {
        return iwPackageDir;
    }

    public void setIwPackageDir(String iwPackageDir) {
        this.iwPackageDir = iwPackageDir;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    /**
     * Null when the entry has no sprite config and on any Action built from a Parcel.
     */
    public FramesResponse getReelSpriteConfig() {
        return reelSpriteConfig;
    }

    /**
     * Returns the stored array reference, so writes to its elements change this Action's delays.
     */
    public int[] getSlotLeftAnimationDelay() {
        return slotLeftAnimationDelay;
    }

    public void setSlotLeftAnimationDelay(int[] slotAnimationDelay) {
        this.slotLeftAnimationDelay = slotAnimationDelay;
    }

    public String getSlotLeftAnimationFrameRate() {
        return slotLeftAnimationFrameRate;
    }

    public void setSlotLeftAnimationFrameRate(String slotFrameRate) {
        this.slotLeftAnimationFrameRate = slotFrameRate;
    }

    public int[] getSlotRightAnimationDelay() {
        return slotRightAnimationDelay;
    }

    public void setSlotRightAnimationDelay(int[] slotAnimationDelay) {
        this.slotRightAnimationDelay = slotAnimationDelay;
    }

    public String getSlotRightAnimationFrameRate() {
        return slotRightAnimationFrameRate;
    }

    public void setSlotRightAnimationFrameRate(String slotFrameRate) {
        this.slotRightAnimationFrameRate = slotFrameRate;
    }

    public void setPopupBackgroundImageWidth(String mPopupBackgroundImageWidth) {
        this.mPopupBackgroundImageWidth = mPopupBackgroundImageWidth;
    }

    public String getPopupBackgroundImageWidth() {
        return mPopupBackgroundImageWidth;
    }

    public void setPopupBackgroundImageHeight(String mPopupBackgroundImageHeight) {
        this.mPopupBackgroundImageHeight = mPopupBackgroundImageHeight;
    }

    /**
     * Null when the key is missing, unlike getSweepsSubmit, which starts as an empty list.
     */
    public List<Integer> getFirstTournamentSweepEntries() {
        return firstTournamentSweepEntries;
    }

    public String getPrimaryAdserver() {
        return primaryAdserver;
    }

    public String getPrimaryAdserverPlacementId() {
        return primaryAdserverPlacementId;
    }

    public String getSecondaryAdserver() {
        return secondaryAdserver;
    }

    public String getSecondaryAdserverPlacementId() {
        return secondaryAdserverPlacementId;
    }

    public String getPrimaryAdserverA() {
        return primaryAdserverA;
    }

    public String getPrimaryAdserverPlacementIdA() {
        return primaryAdserverPlacementIdA;
    }

    public String getSecondaryAdserverA() {
        return secondaryAdserverA;
    }

    public String getSecondaryAdserverPlacementIdA() {
        return secondaryAdserverPlacementIdA;
    }

    public String getRewardedPrimaryAdserver() {
        return rewardedPrimaryAdserver;
    }

    public String getRewardedPrimaryAdserverA() {
        return rewardedPrimaryAdserverA;
    }

    public String getRewardedPrimaryAdserverPlacementId() {
        return rewardedPrimaryAdserverPlacementId;
    }

    public String getRewardedPrimaryAdserverPlacementIdA() {
        return rewardedPrimaryAdserverPlacementIdA;
    }

    public String getRewardedSecondaryAdserver() {
        return rewardedSecondaryAdserver;
    }

    public String getRewardedSecondaryAdserverA() {
        return rewardedSecondaryAdserverA;
    }

    public String getRewardedSecondaryAdserverPlacementId() {
        return rewardedSecondaryAdserverPlacementId;
    }

    public String getRewardedSecondaryAdserverPlacementIdA() {
        return rewardedSecondaryAdserverPlacementIdA;
    }

    public String getPopupBackgroundImageHeight() {
        return mPopupBackgroundImageHeight;
    }

    public String getStoreRedirectContentPath() {
        return storeRedirectContentPath;
    }

    public String getScreenOrientation() {
        return screenOrientation;
    }

    /**
     * False unless setLoopContentPath(true) was called or JSON supplied the field under its own
     * name.
     */
    public boolean isLoopContentPath() {
        return loopContentPath;
    }

    public void setLoopContentPath(boolean loopContentPath) {
        this.loopContentPath = loopContentPath;
    }

    public boolean isRemoveTID() {
        return removeTID;
    }

    /**
     * Not parceled, so this reads false on an Action built from a Parcel.
     */
    public boolean isRewarded() {
        return rewarded;
    }

    /**
     * May be null; callers must handle the absent case before unboxing.
     */
    public Boolean getCloseFyberOfferWallAfterRedirect() {
        return closeFyberOfferWallAfterRedirect;
    }

    public void setRewarded(boolean rewarded) {
        this.rewarded = rewarded;
    }

    public String getFyberOfferWallPlacement() {
        return fyberOfferWallPlacement;
    }

    public String getSubscreenCompleteButtonBackgroundColor() {
        return subscreenCompleteButtonBackgroundColor;
    }

    public void setSubscreenCompleteButtonBackgroundColor(String subscreenCompleteButtonBackgroundColor) {
        this.subscreenCompleteButtonBackgroundColor = subscreenCompleteButtonBackgroundColor;
    }

    public String getSubscreenCompleteButtonBorderColor() {
        return subscreenCompleteButtonBorderColor;
    }

    public void setSubscreenCompleteButtonBorderColor(String subscreenCompleteButtonBorderColor) {
        this.subscreenCompleteButtonBorderColor = subscreenCompleteButtonBorderColor;
    }

    public String getSubscreenCompleteButtonText() {
        return subscreenCompleteButtonText;
    }

    public void setSubscreenCompleteButtonText(String subscreenCompleteButtonText) {
        this.subscreenCompleteButtonText = subscreenCompleteButtonText;
    }

    public String getSubscreenCompleteButtonTextColor() {
        return subscreenCompleteButtonTextColor;
    }

    public void setSubscreenCompleteButtonTextColor(String subscreenCompleteButtonTextColor) {
        this.subscreenCompleteButtonTextColor = subscreenCompleteButtonTextColor;
    }

    public String getSubscreenCompleteButtonAction() {
        return subscreenCompleteButtonAction;
    }

    public void setSubscreenCompleteButtonAction(String subscreenCompleteButtonAction) {
        this.subscreenCompleteButtonAction = subscreenCompleteButtonAction;
    }

    public String getSubscreenCompleteSecondaryButtonBackgroundColor() {
        return subscreenCompleteSecondaryButtonBackgroundColor;
    }

    public void setSubscreenCompleteSecondaryButtonBackgroundColor(String subscreenCompleteSecondaryButtonBackgroundColor) {
        this.subscreenCompleteSecondaryButtonBackgroundColor = subscreenCompleteSecondaryButtonBackgroundColor;
    }

    public String getSubscreenCompleteSecondaryButtonBorderColor() {
        return subscreenCompleteSecondaryButtonBorderColor;
    }

    public void setSubscreenCompleteSecondaryButtonBorderColor(String subscreenCompleteSecondaryButtonBorderColor) {
        this.subscreenCompleteSecondaryButtonBorderColor = subscreenCompleteSecondaryButtonBorderColor;
    }

    public String getSubscreenCompleteSecondaryButtonText() {
        return subscreenCompleteSecondaryButtonText;
    }

    public void setSubscreenCompleteSecondaryButtonText(String subscreenCompleteSecondaryButtonText) {
        this.subscreenCompleteSecondaryButtonText = subscreenCompleteSecondaryButtonText;
    }

    public String getSubscreenCompleteSecondaryButtonTextColor() {
        return subscreenCompleteSecondaryButtonTextColor;
    }

    public void setSubscreenCompleteSecondaryButtonTextColor(String subscreenCompleteSecondaryButtonTextColor) {
        this.subscreenCompleteSecondaryButtonTextColor = subscreenCompleteSecondaryButtonTextColor;
    }

    public String getSubscreenCompleteSecondaryButtonAction() {
        return subscreenCompleteSecondaryButtonAction;
    }

    public void setSubscreenCompleteSecondaryButtonAction(String subscreenCompleteSecondaryButtonAction) {
        this.subscreenCompleteSecondaryButtonAction = subscreenCompleteSecondaryButtonAction;
    }

    public String getSubscreenCompleteHeadline() {
        return subscreenCompleteHeadline;
    }

    public void setSubscreenCompleteHeadline(String subscreenCompleteHeadline) {
        this.subscreenCompleteHeadline = subscreenCompleteHeadline;
    }

    public String getSubscreenCompleteSubtext() {
        return subscreenCompleteSubtext;
    }

    public void setSubscreenCompleteSubtext(String subscreenCompleteSubtext) {
        this.subscreenCompleteSubtext = subscreenCompleteSubtext;
    }

    public String getSubscreenCompleteImageUrl() {
        return subscreenCompleteImageUrl;
    }

    public void setSubscreenCompleteImageUrl(String subscreenCompleteImageUrl) {
        this.subscreenCompleteImageUrl = subscreenCompleteImageUrl;
    }

    /**
     * False when the key is absent; there is no setter.
     */
    public boolean isSynchronous() {
        return synchronous;
    }

    /**
     * Returning 0 tells Android that the flattened form holds no file descriptors or other special
     * objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 28 values, 2 ints and 26 Strings, in a fixed order that Action(Parcel) reads back one
     * for one. Adding, removing or reordering a line here without the same change there shifts
     * every later read onto the wrong field. The flags argument is not used. Parcel's writeString
     * accepts null, and readString then returns null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Identity fields first: id, name, status, controller and action name.
        dest.writeInt(_id);
        dest.writeString(_name);
        dest.writeInt(_status);
        dest.writeString(_actioncontroller);
        dest.writeString(_actionname);
        // FsSweeps lines, rectangle image, button text, colors and icon, then the two gradient
        // ends.
        dest.writeString(mPchAppFsSweepsLine1);
        dest.writeString(mPchAppFsSweepsLine2);
        dest.writeString(mPchAppImageRectangle);
        dest.writeString(mPchAppButtonText);
        dest.writeString(mPchAppButtonTextColor);
        dest.writeString(mPchAppButtonBorderColor);
        dest.writeString(mPchAppButtonBackgroundColor);
        dest.writeString(mPchAppButtonIconImage);
        dest.writeString(mPchAppBackgroundGradientStart);
        dest.writeString(mPchAppBackgroundGradientEnd);
        // The thirteen Subscreen-complete values: primary button, secondary button, headline,
        // subtext and image, in the order the constructor reads them.
        dest.writeString(subscreenCompleteButtonBackgroundColor);
        dest.writeString(subscreenCompleteButtonBorderColor);
        dest.writeString(subscreenCompleteButtonText);
        dest.writeString(subscreenCompleteButtonTextColor);
        dest.writeString(subscreenCompleteButtonAction);
        dest.writeString(subscreenCompleteSecondaryButtonBackgroundColor);
        dest.writeString(subscreenCompleteSecondaryButtonBorderColor);
        dest.writeString(subscreenCompleteSecondaryButtonText);
        dest.writeString(subscreenCompleteSecondaryButtonTextColor);
        dest.writeString(subscreenCompleteSecondaryButtonAction);
        dest.writeString(subscreenCompleteHeadline);
        dest.writeString(subscreenCompleteSubtext);
        dest.writeString(subscreenCompleteImageUrl);
    }

    /**
     * Reads the 28 values in exactly writeToParcel's order. Every field not read keeps its
     * initializer or Java default: _status is overwritten, but sweepsSubmit stays an empty list,
     * the two unannotated booleans stay false, and the rest are null, 0 or false. For example, an
     * Action sent with a non-null action URL and bonus set to true arrives with a null URL and
     * bonus false.
     */
    public Action(Parcel in) {
        this._id = in.readInt();
        this._name = in.readString();
        this._status = in.readInt();
        this._actioncontroller = in.readString();
        this._actionname = in.readString();
        this.mPchAppFsSweepsLine1 = in.readString();
        this.mPchAppFsSweepsLine2 = in.readString();
        this.mPchAppImageRectangle = in.readString();
        this.mPchAppButtonText = in.readString();
        this.mPchAppButtonTextColor = in.readString();
        this.mPchAppButtonBorderColor = in.readString();
        this.mPchAppButtonBackgroundColor = in.readString();
        this.mPchAppButtonIconImage = in.readString();
        this.mPchAppBackgroundGradientStart = in.readString();
        this.mPchAppBackgroundGradientEnd = in.readString();
        this.subscreenCompleteButtonBackgroundColor = in.readString();
        this.subscreenCompleteButtonBorderColor = in.readString();
        this.subscreenCompleteButtonText = in.readString();
        this.subscreenCompleteButtonTextColor = in.readString();
        this.subscreenCompleteButtonAction = in.readString();
        this.subscreenCompleteSecondaryButtonBackgroundColor = in.readString();
        this.subscreenCompleteSecondaryButtonBorderColor = in.readString();
        this.subscreenCompleteSecondaryButtonText = in.readString();
        this.subscreenCompleteSecondaryButtonTextColor = in.readString();
        this.subscreenCompleteSecondaryButtonAction = in.readString();
        this.subscreenCompleteHeadline = in.readString();
        this.subscreenCompleteSubtext = in.readString();
        this.subscreenCompleteImageUrl = in.readString();
    }

    /**
     * Android looks up a public static final field named CREATOR to rebuild Parcelable objects, so
     * renaming or removing it breaks unparceling of Action.
     */
    public static final Parcelable.Creator<Action> CREATOR = new Parcelable.Creator<Action>() {
        @Override
        public Action createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which must consume values in writeToParcel's
            // order.
            return new Action(in);
        }

        @Override
        public Action[] newArray(int size) {
            // Returns an array of the requested size whose elements are all null; Android fills it
            // when it unparcels arrays of Action.
            return new Action[size];
        }
    };
}
