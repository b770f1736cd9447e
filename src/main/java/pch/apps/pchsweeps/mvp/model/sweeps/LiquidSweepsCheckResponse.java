/*
 * Holds the response of a sweeps check: a success flag, error text, an e_gmt string and the
 * allowed_incent flag.
 */
package pch.apps.pchsweeps.mvp.model.sweeps;

import com.google.gson.annotations.SerializedName;

public class LiquidSweepsCheckResponse {

    @SerializedName("success")
    private Boolean success;

    @SerializedName("error")
    private String error;

    @SerializedName("e_gmt")
    private String e_gmt;

    /**
     * Boxed Boolean, null when allowed_incent is absent, so getIncentAllowed must not be unboxed
     * without a check.
     */
    @SerializedName("allowed_incent")
    private Boolean isIncentAllowed;

    public LiquidSweepsCheckResponse() {
    }

    public String getE_gmt() {
        return e_gmt;
    }

    public String getError() {
        return error;
    }

    public Boolean getIncentAllowed() {
        return isIncentAllowed;
    }

    public Boolean getSuccess() {
        return success;
    }

    /**
     * Setting success and error lets code fill in a response by hand, without parsing JSON.
     */
    public void setError(String error) {
        this.error = error;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
