/*
 * Holds one content entry read from JSON by Gson, where each @SerializedName maps a server key
 * onto a field, and the getters hand back the raw strings, lists and numbers exactly as stored.
 * Nothing here parses colors, multipliers or URLs. The only logic is tile sizing: getTileWidth
 * lowercases the raw width text and maps it onto the TileWidth enum, and getTileBackgroundUrl uses
 * that result to choose between the single and the wide rectangle image. Two fields,
 * carouselNumber and _pch_app_image_rectangle_wide, have no explicit JSON key and have their own
 * setters.
 */
package pch.apps.pchsweeps.mvp.model.app_load;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson builds instances through the implicit no-argument constructor, so field initializers such
 * as checkEligibility = false run first. Keys missing from the JSON leave fields at those values,
 * at null, or at 0.
 */
public class Content
{
    /**
     * Primitive int: a missing "id" key, or a JSON null, leaves 0, so an id of 0 cannot be told
     * apart from an absent one.
     */
    @SerializedName("id")
    private int _id;
    /**
     * Also a primitive int, so an absent "status" reads as 0 in the same way.
     */
    @SerializedName("status")
    private int _status;
    @SerializedName("layout")
    private String _layout;
    /**
     * Gson takes the element type from the generic declaration. The list is null when "actions" is
     * absent; it does not default to an empty list.
     */
    @SerializedName("actions")
    private List<Action> _actions;
    @SerializedName("name")
    private String _name;
    @SerializedName("userSegments")
    private String _userSegments;
    @SerializedName("unlockValue")
    private String _unlockValue;
    @SerializedName("unlockUnits")
    private String _unlockUnits;
    /**
     * Eligibility and the initial and final token multipliers stay raw strings; this class never
     * converts or checks them.
     */
    @SerializedName("entryEligibility")
    private String entryEligibility;
    @SerializedName("entry_multiplier_initial")
    private String tokenMultiplierInitial;
    @SerializedName("entry_multiplier_final")
    private String tokenMultiplierFinal;
    /**
     * The initializer keeps false when "check_eligibility" is absent, because Gson runs the
     * no-argument constructor before it fills fields.
     */
    @SerializedName("check_eligibility")
    private boolean checkEligibility = false;
    /**
     * JSON keys for the images use double underscores that the field and getter names only partly
     * keep, so trace a value by its JSON key rather than by the getter name.
     */
    @SerializedName("pch_app_image__carousel__2x")
    private String _pch_app_image_carousel_2x;
    @SerializedName("pch_app_image__horizontal__left__2x")
    private String _pch_app_image_horizontal_left_2x;
    @SerializedName("pch_app_image__horizontal__right__2x")
    private String _pch_app_image_horizontal_right_2x;
    @SerializedName("pch_app_image__hero__left__2x")
    private String _pch_app_image_hero_left_2x;
    @SerializedName("pch_app_image__hero__right__2x")
    private String _pch_app_image_hero_right_2x;
    @SerializedName("pch_app_image__rectangle__2x")
    private String _pch_app_image_rectangle_2x;
    /**
     * Raw tile width text such as "Single" or "DOUBLE". Only getTileWidth reads it, and it
     * compares the text without regard to case.
     */
    @SerializedName("pch_app_image__rectangle__width__android")
    private String _pch_app_image__rectangle__width;
    /**
     * Image that getTileBackgroundUrl returns for a Double tile.
     */
    @SerializedName("pch_app_image__rectangle_wide__2x")
    private String _pch_app_image__rectangle_wide__2x;
    /**
     * No explicit key, and getTileBackgroundUrl never reads it. set_pch_app_image_rectangle_wide
     * fills it, and it is separate from _pch_app_image__rectangle_wide__2x.
     */
    private String _pch_app_image_rectangle_wide;
    @SerializedName("pch_app_button__button_animation_base_color")
    private String completeAnimationColorBase;
    @SerializedName("pch_app_button__button_animation_accent_color")
    private String completeAnimationColorAccent;
    @SerializedName("pch_app_button__button_text")
    private String _pch_app_button_button_text;
    @SerializedName("pch_app_button__button_icon_image")
    private String _pch_app_button__button_icon_image;
    @SerializedName("pch_app_button__button_background_color")
    private String _pch_app_button_button_background_color;
    @SerializedName("pch_app_button__button_border_color")
    private String _pch_app_button_button_border_color;
    @SerializedName("pch_app_button__button_text_color")
    private String _pch_app_button_button_text_color;
    @SerializedName("pch_app_locked_button__button_icon_image")
    private String _pch_app_locked_button__button_icon_image;
    @SerializedName("pch_app_locked_button__button_background_color")
    private String _pch_app_locked_button__button_background_color;
    @SerializedName("pch_app_locked_button__button_border_color")
    private String _pch_app_locked_button__button_border_color;
    @SerializedName("pch_app_locked_button__button_text")
    private String _pch_app_locked_button__button_text;
    @SerializedName("pch_app_locked_button__button_text_color")
    private String _pch_app_locked_button__button_text_color;
    @SerializedName("pch_app__background_color")
    private String _pch_app_background_color;
    /**
     * No explicit key. setCarouselNumber is the only writer here, so the value is 0 until that
     * setter is called.
     */
    private int carouselNumber;
    @SerializedName("pch_app_button__cancel_text_color")
    private String bonusCancelTextColor;
    @SerializedName("pch_app_content_path_type")
    private String _pch_app_content_path_type;
    @SerializedName("pch_app_slots__header_text")
    private String pchAppSlotsHeaderText;
    @SerializedName("pch_app_slots__footer_text__new_user")
    private String pchAppSlotsFooterTextNewUser;
    @SerializedName("pch_app_slots__footer_text__returning_user")
    private String pchAppSlotsFooterTextReturningUser;
    @SerializedName("pch_app_slots__header_image")
    private String pchAppSlotsHeaderImage;
    @SerializedName("pch_app_slots_event_banner")
    private String pchAppSlotsEventBanner;
    /**
     * One field per round, from 01 to 07, rather than a list. Adding a round means adding both a
     * field and a getter.
     */
    @SerializedName("pch_app_slots__round_01_icon")
    private String pchAppSlotsRound01Icon;
    @SerializedName("pch_app_slots__round_02_icon")
    private String pchAppSlotsRound02Icon;
    @SerializedName("pch_app_slots__round_03_icon")
    private String pchAppSlotsRound03Icon;
    @SerializedName("pch_app_slots__round_04_icon")
    private String pchAppSlotsRound04Icon;
    @SerializedName("pch_app_slots__round_05_icon")
    private String pchAppSlotsRound05Icon;
    @SerializedName("pch_app_slots__round_06_icon")
    private String pchAppSlotsRound06Icon;
    @SerializedName("pch_app_slots__round_07_icon")
    private String pchAppSlotsRound07Icon;
    @SerializedName("pch_app__carousel_transition_animation")
    private String carouselTransitionAnimation;
    /**
     * Boxed Integer, so an absent key stays null instead of 0. Unboxing it into an int without a
     * null check throws NullPointerException.
     */
    @SerializedName("pch_app_cp__priority")
    private Integer priority;
    @SerializedName("pch_app_sweeps_rules_id")
    private String sweepRules;
    @SerializedName("pch_app_slots_token_multiplier")
    private String pchAppSlotsTokenMultiplier;

    /**
     * Boxed for the same reason as priority: null when "pch_app_slots_winner_count" is missing.
     */
    @SerializedName("pch_app_slots_winner_count")
    private Integer pchAppSlotsWinnerCount;
    @SerializedName("pch_app_slots_tournament_rules_url")
    private String pchAppSlotsTournamentRulesUrl;
    @SerializedName("SlotHome2MM")
    private String slotHome2MM;
    /**
     * Each mission holds a list of CP strings and null when its key is absent. The bonus unlock
     * below is a single string, not a list.
     */
    @SerializedName("pch_app__carousel_m1_cp")
    private List<String> carouselMission1NormalCPs;
    @SerializedName("pch_app__carousel_m2_cp")
    private List<String> carouselMission2NormalCPs;
    @SerializedName("pch_app__m1_bonus_unlock")
    private String carouselMission1BonusCP;
    @SerializedName("pch_app__m2_bonus_unlock")
    private String carouselMission2BonusCP;
    @SerializedName("pch_app__m1_bg_color")
    private String carouselMission1CarouselBackGroundColor;
    @SerializedName("pch_app__m2_bg_color")
    private String carouselMission2CarouselBackGroundColor;
    @SerializedName("pch_app__m1_bg_color_2")
    private String carouselMission1CarouselBackGroundColor2;
    @SerializedName("pch_app__m2_bg_color_2")
    private String carouselMission2CarouselBackGroundColor2;
    @SerializedName("pch_app__m1_tracker_token_multiplier")
    private String carouselMission1TrackerTokenMultiplier;
    @SerializedName("pch_app__m2_tracker_token_multiplier")
    private String carouselMission2TrackerTokenMultiplier;
    @SerializedName("pch_app__m1_chest_sp_multiplier")
    private String carouselM1ChestMultiplier;
    @SerializedName("pch_app__m2_chest_sp_multiplier")
    private String carouselM2ChestMultiplier;
    @SerializedName("pch_app__m1_bg_color_angle")
    private String carouselMission1CarouselBackGroundAngle;
    @SerializedName("pch_app__m2_bg_color_angle")
    private String carouselMission2CarouselBackGroundAngle;
    @SerializedName("pch_app__m1_completed_color")
    private String carouselMission1TrackerCompletedColor;
    @SerializedName("pch_app__m1_uncompleted_color")
    private String carouselMission1TrackerUncompletedColor;
    @SerializedName("pch_app__m1_popup_start_color")
    private String mission1TrackerInfoPopUpStartColor;
    @SerializedName("pch_app__m1_popup_end_color")
    private String mission1TrackerInfoPopUpEndColor;
    @SerializedName("pch_app__m1_popup_rays_color")
    private String mission1TrackerInfoPopUpLightRaysColor;
    @SerializedName("pch_app__m2_completed_color")
    private String carouselMission2TrackerCompletedColor;
    @SerializedName("pch_app__m2_uncompleted_color")
    private String carouselMission2TrackerUncompletedColor;
    @SerializedName("pch_app__m2_popup_start_color")
    private String mission2TrackerInfoPopUpStartColor;
    @SerializedName("pch_app__m2_popup_end_color")
    private String mission2TrackerInfoPopUpEndColor;
    @SerializedName("pch_app__m2_popup_rays_color")
    private String mission2TrackerInfoPopUpLightRaysColor;

    /**
     * Initial and final pairs exist for each mission and for each of MiniReg and Guest, which
     * gives eight strings. Each getter returns its string untouched.
     */
    @SerializedName("pch_app__m1_tem_mrplus_initial")
    private String carouselMission1TreasureChestTokenMultiplierMiniRegInitial;
    @SerializedName("pch_app__m1_tem_mrplus_final")
    private String carouselMission1TreasureChestTokenMultiplierMiniRegFinal;
    @SerializedName("pch_app__m2_tem_mrplus_initial")
    private String carouselMission2TreasureChestTokenMultiplierMiniRegInitial;
    @SerializedName("pch_app__m2_tem_mrplus_final")
    private String carouselMission2TreasureChestTokenMultiplierMiniRegFinal;

    @SerializedName("pch_app__m1_tem_guest_initial")
    private String carouselMission1TreasureChestTokenMultiplierGuestInitial;
    @SerializedName("pch_app__m1_tem_guest_final")
    private String carouselMission1TreasureChestTokenMultiplierGuestFinal;
    @SerializedName("pch_app__m2_tem_guest_initial")
    private String carouselMission2TreasureChestTokenMultiplierGuestInitial;
    @SerializedName("pch_app__m2_tem_guest_final")
    private String carouselMission2TreasureChestTokenMultiplierGuestFinal;

    /**
     * Only mission 2 has a chest name field.
     */
    @SerializedName("pch_app__m2_chest_name")
    private String carouselMission2TreasureChestName;

    /**
     * Nested object that Gson maps by its own annotations; null when "AnimationThresholds" is
     * absent.
     */
    @SerializedName("AnimationThresholds")
    private AnimationThresholds animationThresholds;
    @SerializedName("SlotHomeBanners")
    private List<String> slotHomeBanners;

    /**
     * Shares its name with the field, which Java allows because methods and fields use separate
     * namespaces. Returns false unless the JSON sets it to true.
     */
    public boolean checkEligibility() {
        return checkEligibility;
    }

    public AnimationThresholds getAnimationThresholds() {
        return animationThresholds;
    }

    public String getBonusCancelTextColor() {
        return bonusCancelTextColor;
    }

    public String getCarouselM1ChestMultiplier() {
        return carouselM1ChestMultiplier;
    }

    public String getCarouselM2ChestMultiplier() {
        return carouselM2ChestMultiplier;
    }

    public String getCarouselMission1BonusCP() {
        return carouselMission1BonusCP;
    }

    public String getCarouselMission1CarouselBackGroundAngle() {
        return carouselMission1CarouselBackGroundAngle;
    }

    public String getCarouselMission1CarouselBackGroundColor() {
        return carouselMission1CarouselBackGroundColor;
    }

    /**
     * Single-line getter for the second background color of mission 1.
     */
    public String getCarouselMission1CarouselBackGroundColor2() { return  carouselMission1CarouselBackGroundColor2; }

    public List<String> getCarouselMission1NormalCPs() {
        return carouselMission1NormalCPs;
    }

    public String getCarouselMission1TrackerCompletedColor() {
        return carouselMission1TrackerCompletedColor;
    }

    public String getCarouselMission1TrackerTokenMultiplier() {
        return carouselMission1TrackerTokenMultiplier;
    }

    public String getCarouselMission1TrackerUncompletedColor() {
        return carouselMission1TrackerUncompletedColor;
    }

    public String getCarouselMission1TreasureChestTokenMultiplierGuestFinal() {
        return carouselMission1TreasureChestTokenMultiplierGuestFinal;
    }

    public String getCarouselMission1TreasureChestTokenMultiplierGuestInitial() {
        return carouselMission1TreasureChestTokenMultiplierGuestInitial;
    }

    public String getCarouselMission1TreasureChestTokenMultiplierMiniRegFinal() {
        return carouselMission1TreasureChestTokenMultiplierMiniRegFinal;
    }

    public String getCarouselMission1TreasureChestTokenMultiplierMiniRegInitial() {
        return carouselMission1TreasureChestTokenMultiplierMiniRegInitial;
    }

    public String getCarouselMission2BonusCP() {
        return carouselMission2BonusCP;
    }

    public String getCarouselMission2CarouselBackGroundAngle() {
        return carouselMission2CarouselBackGroundAngle;
    }

    public String getCarouselMission2CarouselBackGroundColor() {
        return carouselMission2CarouselBackGroundColor;
    }

    /**
     * Single-line getter for the second background color of mission 2.
     */
    public String getCarouselMission2CarouselBackGroundColor2() { return  carouselMission2CarouselBackGroundColor2; }

    public List<String> getCarouselMission2NormalCPs() {
        return carouselMission2NormalCPs;
    }

    public String getCarouselMission2TrackerCompletedColor() {
        return carouselMission2TrackerCompletedColor;
    }

    public String getCarouselMission2TrackerTokenMultiplier() {
        return carouselMission2TrackerTokenMultiplier;
    }

    public String getCarouselMission2TrackerUncompletedColor() {
        return carouselMission2TrackerUncompletedColor;
    }

    public String getCarouselMission2TreasureChestName() {
        return carouselMission2TreasureChestName;
    }

    public String getCarouselMission2TreasureChestTokenMultiplierGuestFinal() {
        return carouselMission2TreasureChestTokenMultiplierGuestFinal;
    }

    public String getCarouselMission2TreasureChestTokenMultiplierGuestInitial() {
        return carouselMission2TreasureChestTokenMultiplierGuestInitial;
    }

    public String getCarouselMission2TreasureChestTokenMultiplierMiniRegFinal() {
        return carouselMission2TreasureChestTokenMultiplierMiniRegFinal;
    }

    public String getCarouselMission2TreasureChestTokenMultiplierMiniRegInitial() {
        return carouselMission2TreasureChestTokenMultiplierMiniRegInitial;
    }

    public int getCarouselNumber() {
        return carouselNumber;
    }

    public String getCarouselTransitionAnimation() {
        return carouselTransitionAnimation;
    }

    public String getCompleteAnimationColorAccent() {
        return completeAnimationColorAccent;
    }

    public String getCompleteAnimationColorBase() {
        return completeAnimationColorBase;
    }

    public String getEntryEligibility() {
        return entryEligibility;
    }

    public String getMission1TrackerInfoPopUpEndColor() {
        return mission1TrackerInfoPopUpEndColor;
    }

    public String getMission1TrackerInfoPopUpLightRaysColor() {
        return mission1TrackerInfoPopUpLightRaysColor;
    }

    public String getMission1TrackerInfoPopUpStartColor() {
        return mission1TrackerInfoPopUpStartColor;
    }

    public String getMission2TrackerInfoPopUpEndColor() {
        return mission2TrackerInfoPopUpEndColor;
    }

    public String getMission2TrackerInfoPopUpLightRaysColor() {
        return mission2TrackerInfoPopUpLightRaysColor;
    }

    public String getMission2TrackerInfoPopUpStartColor() {
        return mission2TrackerInfoPopUpStartColor;
    }

    public String getPchAppSlotsEventBanner() {
        return pchAppSlotsEventBanner;
    }

    public String getPchAppSlotsFooterTextNewUser() {
        return pchAppSlotsFooterTextNewUser;
    }

    public String getPchAppSlotsFooterTextReturningUser() {
        return pchAppSlotsFooterTextReturningUser;
    }

    public String getPchAppSlotsHeaderImage() {
        return pchAppSlotsHeaderImage;
    }

    public String getPchAppSlotsHeaderText() {
        return pchAppSlotsHeaderText;
    }

    public String getPchAppSlotsRound01Icon() {
        return pchAppSlotsRound01Icon;
    }

    public String getPchAppSlotsRound02Icon() {
        return pchAppSlotsRound02Icon;
    }

    public String getPchAppSlotsRound03Icon() {
        return pchAppSlotsRound03Icon;
    }

    public String getPchAppSlotsRound04Icon() {
        return pchAppSlotsRound04Icon;
    }

    public String getPchAppSlotsRound05Icon() {
        return pchAppSlotsRound05Icon;
    }

    public String getPchAppSlotsRound06Icon() {
        return pchAppSlotsRound06Icon;
    }

    public String getPchAppSlotsRound07Icon() {
        return pchAppSlotsRound07Icon;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getPchAppSlotsTokenMultiplier() {
        return pchAppSlotsTokenMultiplier;
    }

    public String getSweepRules() {
        return sweepRules;
    }

    public String getSlotHome2MM() {
        return slotHome2MM;
    }

    public Integer getPchAppSlotsWinnerCount() {
        return pchAppSlotsWinnerCount;
    }

    public String getPchAppSlotsTournamentRulesUrl() {
        return pchAppSlotsTournamentRulesUrl;
    }

    public List<String> getSlotHomeBanners() {
        return slotHomeBanners;
    }

    /**
     * Picks the tile image from getTileWidth. For example, a width of "DOUBLE" lowercases to
     * "double", becomes TileWidth.Double and returns the wide 2x image; a width of "single"
     * returns the rectangle 2x image; a missing width gives None and returns null.
     */
    @Nullable
    public String getTileBackgroundUrl()
    {
        if (getTileWidth() == null)
            return null;
        // Every value other than Single or Double returns null. A caller therefore gets null alike
        // for a missing width, an explicit "none" and text that is not recognized.
        switch (getTileWidth())
        {
            case None:
                return null;
            case Single:
                // A Single tile uses the plain rectangle 2x image even when a wide image is also
                // present.
                return _pch_app_image_rectangle_2x;
            case Double:
                // A Double tile reads the annotated wide 2x field, not the unannotated
                // _pch_app_image_rectangle_wide.
                return _pch_app_image__rectangle_wide__2x;
            default:
                return null;
        }
    }

    /**
     * Never returns null. A null width maps to None, and the text is otherwise lowercased and
     * compared with the three TILE_WIDTH constants. For example, "Single" gives Single and
     * "triple" gives None.
     */
    public TileWidth getTileWidth()
    {
        if (_pch_app_image__rectangle__width == null)
        {
            return TileWidth.None;
        }
        // Lowercasing is what lets "Single", "SINGLE" and "single" all match the lowercase
        // constants. toLowerCase() with no argument uses the default locale.
        String tile_width = _pch_app_image__rectangle__width.toLowerCase();
        // A switch on a String compares with equals, and its case labels must be compile-time
        // constants. The static final String literals at the end of the class qualify, even though
        // they are declared after this method.
        switch (tile_width)
        {
            case TILE_WIDTH_SINGLE:
                return TileWidth.Single;
            case TILE_WIDTH_DOUBLE:
                return TileWidth.Double;
            // An explicit "none" and the default branch both give None, so the result cannot show
            // whether the width was "none" or unrecognized.
            case TILE_WIDTH_NONE:
                return TileWidth.None;
            default:
                return TileWidth.None;
        }

    }

    public String getTokenMultiplierFinal() {
        return tokenMultiplierFinal;
    }

    public String getTokenMultiplierInitial() {
        return tokenMultiplierInitial;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it also show in this object.
     */
    public List<Action> get_actions()
    {
        return _actions;
    }

    public int get_id()
    {
        return _id;
    }

    public String get_layout()
    {
        return _layout;
    }

    public String get_name()
    {
        return _name;
    }

    public String get_pch_app_background_color() {
        return _pch_app_background_color;
    }

    public String get_pch_app_button__button_icon_image() {
        return _pch_app_button__button_icon_image;
    }

    public String get_pch_app_button_button_background_color() {
        return _pch_app_button_button_background_color;
    }

    public String get_pch_app_button_button_border_color() {
        return _pch_app_button_button_border_color;
    }

    public String get_pch_app_button_button_text() {
        return _pch_app_button_button_text;
    }

    public String get_pch_app_button_button_text_color() {
        return _pch_app_button_button_text_color;
    }

    public String get_pch_app_content_path_type() {
        return _pch_app_content_path_type;
    }

    public String get_pch_app_image__rectangle_wide__2x() {
        return _pch_app_image__rectangle_wide__2x;
    }

    public String get_pch_app_image_carousel_2x()
    {
        return _pch_app_image_carousel_2x;
    }

    public String get_pch_app_image_hero_left_2x()
    {
        return _pch_app_image_hero_left_2x;
    }

    public String get_pch_app_image_hero_right_2x()
    {
        return _pch_app_image_hero_right_2x;
    }

    public String get_pch_app_image_horizontal_left_2x()
    {
        return _pch_app_image_horizontal_left_2x;
    }

    public String get_pch_app_image_horizontal_right_2x()
    {
        return _pch_app_image_horizontal_right_2x;
    }

    public String get_pch_app_image_rectangle_2x()
    {
        return _pch_app_image_rectangle_2x;
    }

    public String get_pch_app_image_rectangle_wide() {
        return _pch_app_image_rectangle_wide;
    }

    public String get_pch_app_locked_button__button_background_color() {
        return _pch_app_locked_button__button_background_color;
    }

    public String get_pch_app_locked_button__button_border_color() {
        return _pch_app_locked_button__button_border_color;
    }

    public String get_pch_app_locked_button__button_icon_image() {
        return _pch_app_locked_button__button_icon_image;
    }

    public String get_pch_app_locked_button__button_text() {
        return _pch_app_locked_button__button_text;
    }

    public String get_pch_app_locked_button__button_text_color() {
        return _pch_app_locked_button__button_text_color;
    }

    /**
     * Returns 0 when "status" was absent from the JSON.
     */
    public int get_status()
    {
        return _status;
    }

    public String get_unlockUnits()
    {
        return _unlockUnits;
    }

    public String get_unlockValue()
    {
        return _unlockValue;
    }

    public String get_userSegments()
    {
        return _userSegments;
    }

    /**
     * The only writer of carouselNumber in this class; Gson has no explicit key for it.
     */
    public void setCarouselNumber(int carouselNumber) {
        this.carouselNumber = carouselNumber;
    }

    /**
     * Replaces the list reference outright; it does not merge with or copy the old list.
     */
    public void set_actions(List<Action> _actions)
    {
        this._actions = _actions;
    }

    public void set_id(int _id)
    {
        this._id = _id;
    }

    public void set_layout(String _layout)
    {
        this._layout = _layout;
    }

    public void set_name(String _name)
    {
        this._name = _name;
    }

    /**
     * Writer for the wide image field that has no explicit key. It does not affect
     * getTileBackgroundUrl, which reads _pch_app_image__rectangle_wide__2x.
     */
    public void set_pch_app_image_rectangle_wide(String _pch_app_image_rectangle_wide) {
        this._pch_app_image_rectangle_wide = _pch_app_image_rectangle_wide;
    }

    public void set_status(int _status)
    {
        this._status = _status;
    }

    public void set_unlockUnits(String _unlockUnits)
    {
        this._unlockUnits = _unlockUnits;
    }

    public void set_unlockValue(String _unlockValue)
    {
        this._unlockValue = _unlockValue;
    }

    public void set_userSegments(String _userSegments)
    {
        this._userSegments = _userSegments;
    }

    /**
     * None covers three cases: a missing width, an explicit "none" and text that is not
     * recognized.
     */
    public enum TileWidth
    {
        None,
        Single,
        Double,
    }

    /**
     * Kept lowercase because getTileWidth lowercases its input before the switch. A constant with
     * an uppercase letter would never match.
     */
    private static final String TILE_WIDTH_SINGLE = "single";
    private static final String TILE_WIDTH_DOUBLE = "double";
    private static final String TILE_WIDTH_NONE = "none";
}
