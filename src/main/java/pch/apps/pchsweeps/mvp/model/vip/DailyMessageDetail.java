/*
 * Holds the text of a daily message; header, body and type have getters. The keys beginning with
 * an underscore, _name and _source, map to the fields name and source.
 */
package pch.apps.pchsweeps.mvp.model.vip;

import com.google.gson.annotations.SerializedName;

public class DailyMessageDetail {

    @SerializedName("header")
    private String header;

    @SerializedName("body")
    private String body;

    @SerializedName("type")
    private String type;

    @SerializedName("_name")
    private String name;

    @SerializedName("_source")
    private String source;

    @SerializedName("style")
    private String style;

    public String getBody() { return body; }

    public String getHeader() { return header; }

    public String getType() { return type; }
}
