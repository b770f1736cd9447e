package pch.apps.pchsweeps.mvp.model.app_load;

import com.google.gson.annotations.SerializedName;

/**
 * Revenue attributes from the payload; _cpm stays 0.0 when the key is absent.
 */
public class Revenue {

    @SerializedName("cpm")
    private double _cpm;
    @SerializedName("format")
    private String _format;
    @SerializedName("platform")
    private String _platform;
    @SerializedName("provider")
    private String _provider;

    /**
     * @return The _cpm
     */
    public double get_cpm() {
        return _cpm;
    }

    /**
     * @param _cpm The _cpm
     */
    public void set_cpm(double _cpm) {
        this._cpm = _cpm;
    }

    /**
     * @return The _format
     */
    public String get_format() {
        return _format;
    }

    /**
     * @param _format The _format
     */
    public void set_format(String _format) {
        this._format = _format;
    }

    /**
     * @return The _platform
     */
    public String get_platform() {
        return _platform;
    }

    /**
     * @param _platform The _platform
     */
    public void set_platform(String _platform) {
        this._platform = _platform;
    }

    /**
     * @return The _provider
     */
    public String get_provider() {
        return _provider;
    }

    /**
     * @param _provider The _provider
     */
    public void set_provider(String _provider) {
        this._provider = _provider;
    }

}
