/*
 * Carries the validation responses from a forgot-password reply, filled by Gson from the
 * "ValidationResponses" key. The getter returns null when that key is absent, so callers must
 * check it before reading the results.
 */
package pch.apps.pchsweeps.mvp.model.forgotpassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pch.apps.pchsweeps.mvp.model.authentication.ValidationResponses;

public class Details {

    @SerializedName("ValidationResponses")
    @Expose
    private ValidationResponses validationResponses;

    /**
     *
     * @return
     * The validationResponses
     */
    public ValidationResponses getValidationResponses() {
        return validationResponses;
    }

    /**
     *
     * @param validationResponses
     * The ValidationResponses
     */
    public void setValidationResponses(ValidationResponses validationResponses) {
        this.validationResponses = validationResponses;
    }

}
