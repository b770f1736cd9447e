/*
 * Represents one error entry with a numeric code, a field code and a message, mapped from
 * capitalised JSON keys.
 */
package pch.apps.pchsweeps.mvp.model.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

    /**
     * Both codes are Integer boxes: a missing key gives null, and unboxing null throws
     * NullPointerException, so check before using either code as an int.
     */
    @Expose
    @SerializedName("Code")
    private Integer code;
    @Expose
    @SerializedName("FieldCode")
    private Integer fieldCode;
    @Expose
    @SerializedName("Message")
    private String message;

    /**
     * @return Integer
     */
    public Integer getCode() {
        return code;
    }

    /**
     * @return Integer
     */
    public Integer getFieldCode() {
        return fieldCode;
    }

    /**
     * @return String
     */
    public String getMessage() {
        return message;
    }

    /**
     * @param code Integer
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * @param fieldCode Integer
     */
    public void setFieldCode(Integer fieldCode) {
        this.fieldCode = fieldCode;
    }

    /**
     * @param message String
     */
    public void setMessage(String message) {
        this.message = message;
    }
}
