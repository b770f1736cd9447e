/*
 * Gson model holding the two strings read from bmh_v and bmh_tc, with getters and setters so
 * callers can replace either value after parsing.
 */
package pch.apps.pchsweeps.mvp.model.app_load;

import com.google.gson.annotations.SerializedName;

public class BmhConfiguration {

    @SerializedName("bmh_v")
    private String _bmh_v;

    @SerializedName("bmh_tc")
    private String _bmh_tc;


    public String get_bmh_tc() {
        return _bmh_tc;
    }

    public String get_bmh_v() {
        return _bmh_v;
    }

    public void set_bmh_tc(String bmh_tc) {
        this._bmh_tc = bmh_tc;
    }

    public void set_bmh_v(String bmh_v) {
        this._bmh_v = bmh_v;
    }
}
