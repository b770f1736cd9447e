/*
 * Holds an error object that Gson reads from JSON into code, detail and title. It has getters but
 * no setters, so the values stay as parsed.
 */
package pch.apps.pchsweeps.mvp.model.general;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Error {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("detail")
    @Expose
    private String detail;
    @SerializedName("title")
    @Expose
    private String title;

    public Integer getCode() {
        return code;
    }

    public String getDetail() {
        return detail;
    }

    public String getTitle() {
        return title;
    }
}
