/*
 * Reports one validation outcome as failing field codes, error entries and a status object.
 * ValidationResponses reuses this type for its address, email and field-or-database results, so a
 * change to these keys affects all three. Arrays are returned and stored by reference with no
 * copying, and a missing key leaves its field null.
 */
package pch.apps.pchsweeps.mvp.model.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidationResponse {

    /**
     * Integer elements allow null entries inside the array.
     */
    @Expose
    @SerializedName("FailureFieldCodes")
    private Integer[] failureFieldCodes;
    @Expose
    @SerializedName("Responses")
    private ErrorResponse[] responses;
    @Expose
    @SerializedName("StatusResponse")
    private StatusResponse statusResponse;

    /**
     * @return Integer[] failureFieldCodes
     */
    public Integer[] getFailureFieldCodes() {
        return failureFieldCodes;
    }

    /**
     * @return ErrorResponse[] responses
     */
    public ErrorResponse[] getResponses() {
        return responses;
    }

    /**
     * @return StatusResponse statusResponse
     */
    public StatusResponse getStatusResponse() {
        return statusResponse;
    }

    /**
     * @param failureFieldCodes Integer[]
     */
    public void setFailureFieldCodes(Integer[] failureFieldCodes) {
        this.failureFieldCodes = failureFieldCodes;
    }

    /**
     * @param responses ErrorResponse[]
     */
    public void setResponses(ErrorResponse[] responses) {
        this.responses = responses;
    }

    /**
     * @param statusResponse StatusResponse
     */
    public void setStatusResponse(StatusResponse statusResponse) {
        this.statusResponse = statusResponse;
    }
}
