package pch.apps.pchsweeps.persistence.app_data

/**
 * Two flags set by AppDataDAOImpl from the form tag list; both start false.
 */
data class FullRegFormVersion(
    var optIns: Boolean = false,
    var dob: Boolean = false
)
