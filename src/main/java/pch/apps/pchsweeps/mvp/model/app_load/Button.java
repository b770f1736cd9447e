/*
 * Gson model of a button: locked and unlocked text and icons, colours, border and an action
 * string, plus a Status that callers assign through setStatus. Status has no SerializedName, so
 * Gson reads a JSON key named status by field name and maps its value to the enum constant with
 * the same name.
 */
package pch.apps.pchsweeps.mvp.model.app_load;

import com.google.gson.annotations.SerializedName;

public class Button {

    @SerializedName("lockedText")
    private String lockedText;

    @SerializedName("unLockedText")
    private String unLockedText;

    @SerializedName("bgColor")
    private String bgColor;

    @SerializedName("textColor")
    private String textColor;

    @SerializedName("unLockedIcon")
    private String unLockedIcon;

    @SerializedName("lockedIcon")
    private String lockedIcon;

    @SerializedName("borderColor")
    private String borderColor;

    @SerializedName("action")
    private String action;
    private Status status;

    public String getAction() {
        return action;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public String getLockedIcon() {
        return lockedIcon;
    }

    public String getLockedText() {
        return lockedText;
    }

    public Status getStatus() {
        return status;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getUnLockedIcon() {
        return unLockedIcon;
    }

    public String getUnLockedText() {
        return unLockedText;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * Three states for the button; a Button whose status was never set or parsed returns null from
     * getStatus, which is none of these.
     */
    public enum Status {
        LOCKED,
        UNLOCKED,
        HIDDEN
    }

}
