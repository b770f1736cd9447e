/*
 * Gson-mapped holder for a static flag and an Ads list; it declares fields only.
 */
package pch.apps.pchsweeps.mvp.model.app_load;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Postroller {

    @SerializedName("static")
    private boolean _static;
    @SerializedName("ads")
    private List<Ads> _ads;

}
