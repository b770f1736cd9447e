/*
 * Wraps the isValid flag from a JSON reply; a missing key leaves it false.
 */
package pch.apps.pchsweeps.mvp.model.app_load;

import com.google.gson.annotations.SerializedName;

public class ValidateAppId {
    @SerializedName("isValid")
    boolean _isValid;

    public boolean isValid() {
        return _isValid;
    }
}
