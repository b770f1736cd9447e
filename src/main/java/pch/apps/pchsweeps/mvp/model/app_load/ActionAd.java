/*
 * Gson-bound holder for one ad entry: the JSON keys "preroll" and "index" fill the two fields, and
 * the setters let callers change either value after parsing.
 */
package pch.apps.pchsweeps.mvp.model.app_load;

import com.google.gson.annotations.SerializedName;

public class ActionAd {
    @SerializedName("preroll")
    private boolean _preroll;

    @SerializedName("index")
    private int _index;

    public int get_index() {
        return _index;
    }

    public boolean is_preroll() {
        return _preroll;
    }

    public void set_index(int index) {
        _index = index;
    }

    public void set_preroll(boolean preroll) {
        _preroll = preroll;
    }
}
