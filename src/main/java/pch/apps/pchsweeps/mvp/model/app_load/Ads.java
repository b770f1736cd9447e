/*
 * Gson-bound ad source entry with format names, platform, provider, priority, play count and an
 * updatePlays flag, each with a getter and a setter. When a key is absent, the int and boolean
 * fields read as 0 and false, so a missing priority cannot be told apart from zero.
 */
package pch.apps.pchsweeps.mvp.model.app_load;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ads {
    /**
     * Null when the key is missing; the setter stores the caller's list itself, not a copy.
     */
    @SerializedName("format")
    private List<String> _format;

    @SerializedName("platform")
    private String _platform;

    @SerializedName("plays")
    private int _plays;

    @SerializedName("priority")
    private int _priority;

    @SerializedName("provider")
    private String _provider;

    @SerializedName("updatePlays")
    private boolean _updatePlays;

    public List<String> get_format() {
        return _format;
    }

    public String get_platform() {
        return _platform;
    }

    public int get_plays() {
        return _plays;
    }

    public int get_priority() {
        return _priority;
    }

    public String get_provider() {
        return _provider;
    }

    public boolean is_updatePlays() {
        return _updatePlays;
    }

    public void set_format(List<String> format) {
        _format = format;
    }

    public void set_platform(String platform) {
        _platform = platform;
    }

    public void set_plays(int plays) {
        _plays = plays;
    }

    public void set_priority(int priority) {
        _priority = priority;
    }

    public void set_provider(String provider) {
        _provider = provider;
    }

    public void set_updatePlays(boolean updatePlays) {
        _updatePlays = updatePlays;
    }
}
