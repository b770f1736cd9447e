/*
 * Holds the two nested parts of a login reply: a member detail status and a set of validation
 * responses. Gson fills them from the keys named in @SerializedName, and callers read each part
 * through its getter. Either getter returns null when its key was absent from the JSON. @Expose
 * matters only when Gson is built to skip unannotated fields; even then, both fields are still
 * read and written.
 */
package pch.apps.pchsweeps.mvp.model.authentication.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pch.apps.pchsweeps.mvp.model.authentication.MemberDetailStatusResponse;
import pch.apps.pchsweeps.mvp.model.authentication.ValidationResponses;

public class Details {

    @SerializedName("MemberDetailStatusResponse")
    @Expose
    private MemberDetailStatusResponse memberDetailStatusResponse;
    @SerializedName("ValidationResponses")
    @Expose
    private ValidationResponses validationResponses;

    /**
     * @return The memberDetailStatusResponse
     */
    public MemberDetailStatusResponse getMemberDetailStatusResponse() {
        return memberDetailStatusResponse;
    }

    /**
     * @return The validationResponses
     */
    public ValidationResponses getValidationResponses() {
        return validationResponses;
    }

    /**
     * @param memberDetailStatusResponse The MemberDetailStatusResponse
     */
    public void setMemberDetailStatusResponse(MemberDetailStatusResponse memberDetailStatusResponse) {
        this.memberDetailStatusResponse = memberDetailStatusResponse;
    }

    /**
     * @param validationResponses The ValidationResponses
     */
    public void setValidationResponses(ValidationResponses validationResponses) {
        this.validationResponses = validationResponses;
    }

} //End of class
