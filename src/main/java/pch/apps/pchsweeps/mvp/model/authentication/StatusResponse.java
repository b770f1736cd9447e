package pch.apps.pchsweeps.mvp.model.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The overall status of a validation response: its code and message, boxed as in ErrorResponse so
 * a missing Code stays null.
 */
public class StatusResponse {

    @Expose
    @SerializedName("Code")
    private Integer code;
    @Expose
    @SerializedName("Message")
    private String message;

    /**
     * @return Integer code
     */
    public Integer getCode() {
        return code;
    }

    /**
     * @return String message
     */
    public String getMessage() {
        return message;
    }
}
