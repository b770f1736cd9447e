/*
 * Extends Action with the extra settings a meta action can carry from the app-load JSON: popup
 * texts, a bonus message header, entry and token limits, an asset bundle and scene name, a list of
 * BmhConfiguration items and an Event of triggers. Gson fills these fields, along with any
 * inherited from Action, by reflection against the keys named in @SerializedName, without calling
 * the setters. The setters serve code that builds or adjusts an instance after parsing; each
 * simply replaces its field.
 */
package pch.apps.pchsweeps.mvp.model.app_load;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MetaAction extends Action {

    /**
     * Snake_case keys sit beside camelCase ones here, so each key must be copied exactly as the
     * JSON spells it.
     */
    @SerializedName("asset_bundle_name")
    private String _asset_bundle_name;
    /**
     * Null when the key is absent; set_bmh_configuration stores the given list reference, so later
     * changes to that list show through the getter.
     */
    @SerializedName("bmh_configuration")
    private List<BmhConfiguration> _bmh_configuration;
    @SerializedName("bonusRewardMessageHeader")
    private String _bonusRewardMessageHeader;
    /**
     * These limits, like maxTokenBonus and tokenMultiplier below, are held as strings, so callers
     * parse them and must handle null or non-numeric text themselves.
     */
    @SerializedName("maxEntries")
    private String _maxEntries;
    @SerializedName("maxTokenBonus")
    private String _maxTokenBonus;
    @SerializedName("popupBody")
    private String _popupBody;
    @SerializedName("popupHeader")
    private String _popupHeader;
    @SerializedName("scene_name")
    private String _scene_name;
    /**
     * A string, while General's TokenMultiplier is an int; the two are separate settings read from
     * differently cased keys.
     */
    @SerializedName("tokenMultiplier")
    private String _tokenMultiplier;
    /**
     * One Event object rather than a list, despite the plural key; null when absent.
     */
    @SerializedName("triggers")
    private Event _triggers;

    /**
     * @return The _asset_bundle_name
     */
    public String get_asset_bundle_name() {
        return _asset_bundle_name;
    }

    /**
     * @param _asset_bundle_name The _asset_bundle_name
     */
    public void set_asset_bundle_name(String _asset_bundle_name) {
        this._asset_bundle_name = _asset_bundle_name;
    }

    /**
     * @return The _bmh_configuration
     */
    public List<BmhConfiguration> get_bmh_configuration() {
        return _bmh_configuration;
    }

    /**
     * @param _bmh_configuration The _bmh_configuration
     */
    public void set_bmh_configuration(List<BmhConfiguration> _bmh_configuration) {
        this._bmh_configuration = _bmh_configuration;
    }

    /**
     * @return The _bonusRewardMessageHeader
     */
    public String get_bonusRewardMessageHeader() {
        return _bonusRewardMessageHeader;
    }

    /**
     * @param _bonusRewardMessageHeader The _bonusRewardMessageHeader
     */
    public void set_bonusRewardMessageHeader(String _bonusRewardMessageHeader) {
        this._bonusRewardMessageHeader = _bonusRewardMessageHeader;
    }

    /**
     * @return The _maxEntries
     */
    public String get_maxEntries() {
        return _maxEntries;
    }

    /**
     * @param _maxEntries The _maxEntries
     */
    public void set_maxEntries(String _maxEntries) {
        this._maxEntries = _maxEntries;
    }

    /**
     * @return The _maxTokenBonus
     */
    public String get_maxTokenBonus() {
        return _maxTokenBonus;
    }

    /**
     * @param _maxTokenBonus The _maxTokenBonus
     */
    public void set_maxTokenBonus(String _maxTokenBonus) {
        this._maxTokenBonus = _maxTokenBonus;
    }

    /**
     * @return The _popupBody
     */
    public String get_popupBody() {
        return _popupBody;
    }

    /**
     * @param _popupBody The _popupBody
     */
    public void set_popupBody(String _popupBody) {
        this._popupBody = _popupBody;
    }

    /**
     * @return The _popupHeader
     */
    public String get_popupHeader() {
        return _popupHeader;
    }

    /**
     * @param _popupHeader The _popupHeader
     */
    public void set_popupHeader(String _popupHeader) {
        this._popupHeader = _popupHeader;
    }

    /**
     * @return The _scene_name
     */
    public String get_scene_name() {
        return _scene_name;
    }

    /**
     * @param _scene_name The _scene_name
     */
    public void set_scene_name(String _scene_name) {
        this._scene_name = _scene_name;
    }

    /**
     * @return The _tokenMultiplier
     */
    public String get_tokenMultiplier() {
        return _tokenMultiplier;
    }

    /**
     * @param _tokenMultiplier The _tokenMultiplier
     */
    public void set_tokenMultiplier(String _tokenMultiplier) {
        this._tokenMultiplier = _tokenMultiplier;
    }

    /**
     * @return The _triggers
     */
    public Event get_triggers() {
        return _triggers;
    }

    /**
     * @param _triggers The _triggers
     */
    public void set_triggers(Event _triggers) {
        this._triggers = _triggers;
    }

}
