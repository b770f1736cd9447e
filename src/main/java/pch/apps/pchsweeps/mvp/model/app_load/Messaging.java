/*
 * Holds user-facing message strings from the app-load JSON: the all-sweeps-complete text, daily
 * submission and token limit notices, a sweep token header and body, and a VIP message. Gson fills
 * the underscore-prefixed fields straight from the camelCase keys by reflection, so it bypasses
 * the setters. The setters let code replace a message after parsing; each stores the new string as
 * given, null included.
 */
package pch.apps.pchsweeps.mvp.model.app_load;

import com.google.gson.annotations.SerializedName;

public class Messaging {

    /**
     * Each key is matched exactly and case-sensitively, so a key spelled
     * "AllSweepsCompleteMessage" would leave this field null.
     */
    @SerializedName("allSweepsCompleteMessage")
    private String _allSweepsCompleteMessage;
    /**
     * The two limit messages come from independent keys; one may be present while the other is
     * null.
     */
    @SerializedName("dailySubmissionLimitReached")
    private String _dailySubmissionLimitReached;
    @SerializedName("dailyTokenLimitReached")
    private String _dailyTokenLimitReached;
    @SerializedName("sweepTokenHeader")
    private String _sweepTokenHeader;
    @SerializedName("sweepTokenMessage")
    private String _sweepTokenMessage;
    /**
     * Null when the key is missing; no fallback text is supplied anywhere in this class.
     */
    @SerializedName("vipMessage")
    private String _vipMessage;

    /**
     * @return The _allSweepsCompleteMessage
     */
    public String get_allSweepsCompleteMessage() {
        return _allSweepsCompleteMessage;
    }

    /**
     * @return The _dailySubmissionLimitReached
     */
    public String get_dailySubmissionLimitReached() {
        return _dailySubmissionLimitReached;
    }

    /**
     * @return The _dailyTokenLimitReached
     */
    public String get_dailyTokenLimitReached() {
        return _dailyTokenLimitReached;
    }

    /**
     * @return The _sweepTokenHeader
     */
    public String get_sweepTokenHeader() {
        return _sweepTokenHeader;
    }

    /**
     * @return The _sweepTokenMessage
     */
    public String get_sweepTokenMessage() {
        return _sweepTokenMessage;
    }

    /**
     * @return The _vipMessage
     */
    public String get_vipMessage() {
        return _vipMessage;
    }

    /**
     * @param _allSweepsCompleteMessage The _allSweepsCompleteMessage
     */
    public void set_allSweepsCompleteMessage(String _allSweepsCompleteMessage) {
        this._allSweepsCompleteMessage = _allSweepsCompleteMessage;
    }

    /**
     * @param _dailySubmissionLimitReached The _dailySubmissionLimitReached
     */
    public void set_dailySubmissionLimitReached(String _dailySubmissionLimitReached) {
        this._dailySubmissionLimitReached = _dailySubmissionLimitReached;
    }

    /**
     * @param _dailyTokenLimitReached The _dailyTokenLimitReached
     */
    public void set_dailyTokenLimitReached(String _dailyTokenLimitReached) {
        this._dailyTokenLimitReached = _dailyTokenLimitReached;
    }

    /**
     * @param _sweepTokenHeader The _sweepTokenHeader
     */
    public void set_sweepTokenHeader(String _sweepTokenHeader) {
        this._sweepTokenHeader = _sweepTokenHeader;
    }

    /**
     * @param _sweepTokenMessage The _sweepTokenMessage
     */
    public void set_sweepTokenMessage(String _sweepTokenMessage) {
        this._sweepTokenMessage = _sweepTokenMessage;
    }

    /**
     * @param _vipMessage The _vipMessage
     */
    public void set_vipMessage(String _vipMessage) {
        this._vipMessage = _vipMessage;
    }

}
