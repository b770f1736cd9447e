package pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler

import rx.Observable
import rx.Single

import pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler.model.FieldCode
import pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler.model.LiteAddress
import pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler.model.SpecialCaseDataTypes
import pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler.model.SpecialCaseTypes
import pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler.model.ValidationResult
import pch.apps.pchsweeps.mvp.domain.services.authenticate.error_handler.model.Error
import pch.apps.pchsweeps.mvp.model.app_load.RegistrationError
import pch.apps.pchsweeps.mvp.model.authentication.AddressWrapper
import pch.apps.pchsweeps.mvp.model.authentication.ErrorResponse
import pch.apps.pchsweeps.mvp.model.authentication.ValidationError
import pch.apps.pchsweeps.mvp.model.authentication.ValidationResponse
import pch.apps.pchsweeps.mvp.model.authentication.ValidationResponses
import pch.apps.pchsweeps.persistence.authentication.RegistrationDAO
import pch.apps.pchsweeps.utils.ktx.toV1Single

/**
 * Turns server validation responses into per-field Error lists. The only state is the DAO, which
 * is used solely to delete a registration on error code 50001.
 */
class UserRegistrationErrorHandlerServiceImpl(private val registrationDAO: RegistrationDAO): UserRegistrationErrorHandlerService {

    /**
     * Status codes of a validation response.
     */
    enum class StatusCodes(val errorCode: Int) {
        /**
         * These values are compared against the status code of a whole ValidationResponse, not
         * against each individual response inside it.
         */
        OK(errorCode = 82),
        INVALID_DATA(errorCode = 81),
        INVALID_DATA_2(errorCode = 85),
        NOT_ELIGIBLE(errorCode = 86),
        SUGGESTIONS(errorCode = 84),
        AUTO_FIX_SUGGESTIONS(errorCode = 83),
        UNSUPPORTED_ERROR(errorCode = 91),
        SUSPICIOUS_EMAIL(errorCode = 94),
        SUSPICIOUS_EMAIL_WITH_SUGGESTION(errorCode = 95),
    }

    /**
     * An enum mapping to the various validation types.
     */
    enum class ValidationType {
        EMAIL,
        ADDRESS,
        FIELD
    }

    /**
     * Checks if there is a [RegistrationError] for the supplied [code], if so we return the message supplied in the [RegistrationError],
     * if there is NO [RegistrationError] we will then return the original [message] value, if both values result in something we don't want
     * then we simply return an empty string ("").
     *
     * @param message           The original error message, if one is present
     * @param code              The error code, if one is present
     * @param errorMessages     The list of [RegistrationError]s to look for a matching error code
     *
     * @return The formatted [String] message to use
     */
    private fun resolveMessage(message : String?,
                               code: Int?,
                               errorMessages: Map<Int, RegistrationError>?): String {
        // A missing map or a missing code both skip the lookup, so the raw message is used.
        val error = if (null != errorMessages && null != code) errorMessages[code] else null
        // If there is an object, use it.  Otherwise, if there is no object just use
        // the provided message.  If there's neither, we'll just return a blank string
        var errorMessage = if (null != error) error.message ?: ""
                           else                message ?: ""
        // This is never null. A matched RegistrationError with a null message gives "" rather than
        // falling back to the raw message.
        return errorMessage
    }

    /**
     * Utility to get a list of [FieldCode]s.  The [validationResponse] may have an [ErrorResponse.fieldCode]
     * that corresponds to multiple [FieldCode]s; in that case the actual fields are taken from [failureFieldCodes],
     * otherwise the field code is taken directly from [ErrorResponse.fieldCode].
     *
     * @param validationResponse The error response that holds the field code
     * @param failureFieldCodes The list of failure field codes, used when the field code covers several fields
     *
     * @return A [MutableList] of [FieldCode]s.
     */
    private fun getFieldCodes(validationResponse: ErrorResponse, failureFieldCodes: Array<Int>?): MutableList<FieldCode> {
        // A code of 0 or 10 covers several fields. Any other code names a single field, and an
        // unknown one maps to UNSPECIFIED.
        val defaultFieldCode = validationResponse.fieldCode

        // Map the failure field codes, skipping the ones that are not known
        val properFieldCodes = failureFieldCodes.orEmpty().mapNotNull { FieldCode.fromCode(it) }.toMutableList()

        // The result is never empty, so callers may index [0] on it. For example, code 10 with
        // failure codes [99] (unknown) yields all five address fields.
        return when (defaultFieldCode) {
            // A generic error: use the failure field codes, or UNSPECIFIED if none are known
            0 -> properFieldCodes.ifEmpty { mutableListOf(FieldCode.UNSPECIFIED) }
            // Address fields: use the failure field codes, or all address fields if none are known
            10 -> properFieldCodes.ifEmpty { mutableListOf(FieldCode.ADDRESS_1, FieldCode.ADDRESS_2, FieldCode.CITY, FieldCode.ZIP_CODE, FieldCode.STATE) }
            else -> mutableListOf(FieldCode.fromCode(defaultFieldCode) ?: FieldCode.UNSPECIFIED)
        }
    }

    /**
     * Builds a [MutableList] of [Error]s from the given [ValidationResponse].
     *
     * @param validationResponse The [ValidationResponse] object that errored
     * @param addresses An optional [Array] of [AddressWrapper]s used for address suggestions and auto-correction.
     * @param emailSuggestions Optional suggestions attached to the error.
     * @param errorMessages The list of [RegistrationError]s, this is supplied here in the event there are extra error messages to format from the back-end
     * @param validationType The type of validation we are handling, this is a hint to how to interpret certain error codes
     */
    internal fun buildErrors(validationResponse: ValidationResponse?,
                             addresses: Array<AddressWrapper>? = null,
                             emailSuggestions: Array<String>? = null,
                             errorMessages: Map<Int, RegistrationError>?,
                             validationType: ValidationType): MutableList<Error> {
        val errors = mutableListOf<Error>()
        // Without a response there is nothing to report
        if (null == validationResponse) return errors
        // If we are "OK" just stop
        val status = validationResponse.statusResponse.code
        // An OK status drops every nested response, including special-case ones.
        if (status == StatusCodes.OK.errorCode) return errors

        // Iterate over the list of responses assigning errors as appropriate
        for (validation in validationResponse.responses) {
            // First, we need to check if our error code is one of our "special" values
            val block = SpecialCaseTypes.values().firstOrNull { it.code == validation.code }
            // If there was a special case, we build that error and move on
            if (null != block) {
                // Special-case codes are checked before the overall status, so they are reported
                // even under SUGGESTIONS or AUTO_FIX statuses.
                val message = resolveMessage(validation.message, validation.code, errorMessages)
                errors.add(Error(specialCase = block, errorMessage = message))
            } else {
                // These statuses have no suggestions. Every affected field gets the same message,
                // so code 10 can add five identical errors.
                if ((status == StatusCodes.INVALID_DATA.errorCode) || (status == StatusCodes.INVALID_DATA_2.errorCode) ||
                    (status == StatusCodes.NOT_ELIGIBLE.errorCode)  || (status == StatusCodes.SUSPICIOUS_EMAIL.errorCode)) {
                    // One error for each failing field
                    val defaultFieldCodes = getFieldCodes(validation, validationResponse.failureFieldCodes)
                    for (code in defaultFieldCodes) {
                        errors.add(Error(fieldCode = code, errorMessage = resolveMessage(validation.message, validation.code, errorMessages)))
                    }
                } else if ((status == StatusCodes.SUGGESTIONS.errorCode) || (status == StatusCodes.SUSPICIOUS_EMAIL_WITH_SUGGESTION.errorCode)) {
                    if (validationType == ValidationType.ADDRESS) {
                        // For address, the error is attached to the first field code, defaulting to ADDRESS_1
                        val defaultFieldCode = getFieldCodes(validation, validationResponse.failureFieldCodes)[0].let { if (it == FieldCode.UNSPECIFIED) FieldCode.ADDRESS_1 else it }
                        val suggestedMessage = resolveMessage(validation.message, validation.code, errorMessages)
                        val liteAddresses = mutableListOf<LiteAddress>()
                        // A null address becomes a LiteAddress whose fields are all null, so the
                        // suggestion count still matches the addresses array.
                        addresses?.forEach { liteAddresses.add(it.address.let { LiteAddress(it?.addressLine1, it?.addressLine2, it?.city, it?.state, it?.zipCode) }) }
                        errors.add(Error(fieldCode  = defaultFieldCode,
                                         addressSuggestions = liteAddresses,
                                         errorMessage = suggestedMessage))

                        // Flag the remaining address fields with an empty message
                        val fieldsToRemove = listOf(FieldCode.ADDRESS_1, FieldCode.ADDRESS_2, FieldCode.CITY, FieldCode.STATE, FieldCode.ZIP_CODE)
                        // Each other address field gets its own error with an empty message, so
                        // the form can flag every field while the message appears only once. Five
                        // errors are added in total.
                        for (value in fieldsToRemove) {
                            if (defaultFieldCode != value) {
                                errors.add(Error(fieldCode = value, errorMessage = ""))
                            }
                        }

                    } else {
                        // NOT address
                        val defaultFieldCode = getFieldCodes(validation, validationResponse.failureFieldCodes).firstOrNull()

                        // This is a defensive check. getFieldCodes always returns at least one
                        // code.
                        if (null != defaultFieldCode) {
                            val suggestedMessage = resolveMessage(validation.message, validation.code, errorMessages)
                            val suggestions = emailSuggestions?.toMutableList()
                            errors.add(Error(fieldCode = defaultFieldCode, genericSuggestions = suggestions, errorMessage = suggestedMessage))
                        }
                    }
                } else if (status == StatusCodes.AUTO_FIX_SUGGESTIONS.errorCode) {
                    // The field can be pre-populated with the corrected value from the first address
                    for (code in getFieldCodes(validation, validationResponse.failureFieldCodes)) {
                        val specialCase = SpecialCaseTypes.AUTO_CORRECT_ADDRESS
                        val suggestedValues = mutableListOf<String>()
                        // Only the first address is read. A null or empty array does not reach
                        // get(0) when null, but an empty non-null array throws. Fields outside the
                        // address fields get "".
                        val correctedValue = addresses?.get(0)?.let { firstAddress ->
                            when(code) {
                                FieldCode.ADDRESS_1 -> firstAddress.address?.addressLine1
                                FieldCode.ADDRESS_2 -> firstAddress.address?.addressLine2
                                FieldCode.CITY ->      firstAddress.address?.city
                                FieldCode.STATE ->     firstAddress.address?.state
                                FieldCode.ZIP_CODE ->  firstAddress.address?.zipCode
                                else -> null
                            }
                        } ?: ""
                        suggestedValues.add(correctedValue)
                        // The message is looked up by the AUTO_FIX status code instead of the
                        // response code, so every field shares one message.
                        errors.add(Error(fieldCode = code, genericSuggestions = suggestedValues, specialCase = specialCase, errorMessage = resolveMessage(validation.message, StatusCodes.AUTO_FIX_SUGGESTIONS.errorCode, errorMessages)))
                    }
                } else {  // Any other status is reported as unsupported
                    // The message is looked up under the UNSUPPORTED_ERROR special code, ignoring
                    // the response's own code.
                    errors.add(Error(specialCase = SpecialCaseTypes.UNSUPPORTED_ERROR,
                                     errorMessage = resolveMessage(validation.message, SpecialCaseTypes.UNSUPPORTED_ERROR.code, errorMessages)))
                }

            }
        }

        // The order of errors follows the response order, and within each response follows the
        // field-code order.
        return errors
    }

    /**
     * This path always produces a failed result with exactly one EMAIL error.
     */
    override fun handleValidationError(validationError: ValidationError): Observable<ValidationResult> {
        // An EMAIL_VALIDATION_PSTSUP error first removes the registration following the stored one before it is reported
        return Observable.fromCallable {
            // Only 50001 is marked as EMAIL_VALIDATION_PSTSUP, and that marking is what triggers
            // the deletion below.
            if (validationError.code == "50001") {
                Error(specialCase = SpecialCaseTypes.EMAIL_VALIDATION_PSTSUP,
                      specialCaseData = mapOf(SpecialCaseDataTypes.REF_CODE_EMAIL_VERIFICATION_PSTSUP to (validationError.verifyEmailPSTSUP ?: "")),
                      fieldCode = FieldCode.EMAIL,
                      errorMessage = "The email address you provided is not allowed, please try another address.")
            } else {
                Error(fieldCode = FieldCode.EMAIL,
                      errorMessage = "The email address you provided is not allowed, please try another address.")
            }
        }
            .flatMapSingle { error ->
                if (error.specialCase == SpecialCaseTypes.EMAIL_VALIDATION_PSTSUP) {
                    // The stored form value plus one is passed to deleteRegistration. The error is
                    // emitted only after the deletion completes, so a failed delete fails the
                    // whole stream.
                    registrationDAO.getPSTSUPCounter()
                        .flatMap { recent -> registrationDAO.setPSTSUPCounter(recent + 1).toSingle{ error  } }
                        .toV1Single()
                } else            Single.just(error)
            }
            .map { ValidationResult(passedValidation = false, errorList = mutableListOf(it)) }
    }

    /**
     * The work is deferred until subscription, and any exception from building the errors is
     * delivered as onError.
     */
    override fun handleValidationResponses(
        validationResponses: ValidationResponses,
        errorMessages : Map<Int, RegistrationError>,
        validateAddress: Boolean,
        validateEmail: Boolean
    ) : Observable<ValidationResult> {
        // This hands `this` to the callable so it can call the internal buildErrors.
        return Observable.fromCallable(ValidationResultCallable(validationResponses, this, errorMessages, validateAddress, validateEmail))
    }

}
