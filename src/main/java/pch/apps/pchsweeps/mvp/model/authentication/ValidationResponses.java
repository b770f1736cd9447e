/*
 * Gathers every part of a validation reply: address and email suggestions, three
 * ValidationResponse results for the address, email and field-or-database checks, and an overall
 * IsValid flag. Only IsValid has a setter, so the other parts are filled by deserialization. Every
 * getter returns the stored reference directly.
 */
package pch.apps.pchsweeps.mvp.model.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidationResponses {

    @Expose
    @SerializedName("AddressSuggestions")
    private AddressWrapper[] addressSuggestions;
    @Expose
    @SerializedName("AddressValidationResponse")
    private ValidationResponse addressValidationResponse;
    /**
     * Suggested email strings: null when the key is absent, empty when the reply sends an empty
     * array.
     */
    @Expose
    @SerializedName("EmailSuggestions")
    private String[] emailSuggestions;
    @Expose
    @SerializedName("EmailValidationResponse")
    private ValidationResponse emailValidationResponse;
    @Expose
    @SerializedName("FieldOrDatabaseValidationResponse")
    private ValidationResponse fieldOrDatabaseValidationResponse;
    /**
     * Boolean box, null when absent and distinct from false, so check it before unboxing.
     */
    @Expose
    @SerializedName("IsValid")
    private Boolean isValid;

    /**
     * @return AddressWrapper[] addressSuggestions
     */
    public AddressWrapper[] getAddressSuggestions() {
        return addressSuggestions;
    }

    /**
     * @return ValidationResponse addressValidationResponse
     */
    public ValidationResponse getAddressValidationResponse() {
        return addressValidationResponse;
    }

    /**
     * @return String[] emailSuggestions
     */
    public String[] getEmailSuggestions() {
        return emailSuggestions;
    }

    /**
     * @return ValidationResponse emailValidationResponse
     */
    public ValidationResponse getEmailValidationResponse() {
        return emailValidationResponse;
    }

    /**
     * @return ValidationResponse fieldOrDatabaseValidationResponse
     */
    public ValidationResponse getFieldOrDatabaseValidationResponse() {
        return fieldOrDatabaseValidationResponse;
    }

    /**
     * @return Boolean isValid
     */
    public Boolean getIsValid() {
        return isValid;
    }

    /**
     * @param isValid Boolean
     */
    public void setIsValid(Boolean isValid) {
        this.isValid = isValid;
    }
}
