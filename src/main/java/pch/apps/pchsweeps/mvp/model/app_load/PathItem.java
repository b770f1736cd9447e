/*
 * Describes one entry of a screen's item list as parsed by Gson, including nested unlockPaths of
 * the same type, so entries can form a tree. Most fields are package-visible and read through
 * getters; only segment has a setter. hasTimer and isMandatory turn a string and a nullable
 * Boolean into a plain true or false, and clone gives a shallow copy for callers that change one
 * item without touching the original.
 */
package pch.apps.pchsweeps.mvp.model.app_load;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PathItem implements Cloneable {

    @SerializedName("actionPath")
    String _actionPath;
    @SerializedName("lockText")
    String _lockText;
    @SerializedName("unlockPaths")
    ArrayList<PathItem> _unlockPaths;
    @SerializedName("unlockText")
    String _unlockText;
    @SerializedName("segment")
    String segment;
    @SerializedName("group")
    String group;
    /**
     * Boxed, so it is null when absent and unboxing it into an int throws NullPointerException.
     */
    @SerializedName("priority")
    Integer priority;
    @SerializedName("position")
    private Integer position;
    @SerializedName("newVipBadgeValue")
    Integer newVipBadgeValue;
    /**
     * Primitive, so isBonus returns false when the key is missing.
     */
    @SerializedName("bonus")
    private boolean bonus;
    @SerializedName("filter")
    String filter;
    @SerializedName("type")
    String type;
    @SerializedName("timer")
    String timer;
    @SerializedName("mandatory")
    Boolean mandatory;

    /**
     * Sets only the action path; every other field stays null or false until assigned.
     */
    public PathItem(String _actionPath) {
        this._actionPath = _actionPath;
    }

    /**
     * Only a shallow copy.
     */
    @Override
    public Object clone() throws
            CloneNotSupportedException {
        // The copy shares the same _unlockPaths list, so adding to it through one object changes
        // both, while setSegment on the copy reassigns only its own field.
        return super.clone();
    }


    private static final String STRING_TRUE = "true";

    public static final String VIEW_TYPE_NORMAL = "normal";
    public static final String VIEW_TYPE_SLOTS = "slots";
    public static final String FILTER_TEST_ACCOUNT = "test_account";
    public static final String FILTER_N0_ANDROID = "no_android";

    public Integer getPriority() {
        return priority;
    }

    /**
     * @return The _actionPath
     */
    public String get_actionPath() {
        return _actionPath;
    }

    /**
     * @return The _lockText
     */
    public String get_lockText() {
        return _lockText;
    }

    /**
     * @return The _unlockPaths
     */
    public ArrayList<PathItem> get_unlockPaths() {
        return _unlockPaths;
    }

    /**
     * @return The _unlockText
     */
    public String get_unlockText() {
        return _unlockText;
    }

    public String getSegment() {
        return segment;
    }

    public String getFilter() {
        return filter;
    }

    public String getType() {
        return type;
    }

    public boolean hasTimer() {
        // Example: "TRUE" or "true" gives true, while "yes", "" or a missing key gives false; the
        // isEmpty check keeps a null timer from being dereferenced.
        return !TextUtils.isEmpty(timer) && timer.equalsIgnoreCase(STRING_TRUE);
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    public String getGroup() {
        return group;
    }

    public boolean isBonus() {
        return bonus;
    }

    public Integer getPosition() {
        return position;
    }

    public Integer getNewVipBadgeValue() {
        return newVipBadgeValue;
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public Boolean isMandatory() {
        // Returns false when the key is absent, so the result is never null even though the type
        // is boxed.
        return mandatory != null && mandatory;
    }
}
