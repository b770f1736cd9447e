package pch.apps.pchsweeps.mvp.model.app_load;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Boxed _static stays null when the key is absent, unlike the primitive in Postroller.
 */
public class PostrollBonusSweeps {

    @SerializedName("static")
    private Boolean _static;
    @SerializedName("ads")
    private List<Ads> _ads;

    /**
     * @return The _static
     */
    public Boolean get_static() {
        return _static;
    }

    /**
     * @param _static The _static
     */
    public void set_static(Boolean _static) {
        this._static = _static;
    }

    /**
     * @return The _ads
     */
    public List<Ads> get_ads() {
        return _ads;
    }

    /**
     * @param _ads The _ads
     */
    public void set_ads(List<Ads> _ads) {
        this._ads = _ads;
    }

}
