/*
 * Holds in val properties one contest's entry eligibility, an optional entry Action, image and
 * color strings, rules and facts text, a ContestStatus, and date and time strings that arrive
 * already formatted.
 */
package pch.apps.pchsweeps.mvp.domain.services.fenravio.model

import pch.apps.pchsweeps.mvp.model.app_load.Action

/**
 * As a data class, equals, hashCode and copy() cover all nineteen properties, and actionForEntry
 * and imgMedallion are the only nullable ones.
 */
data class ContestInfo(
    val canApplyForEntry: Boolean,
    val facts: String,
    val actionForEntry: Action?,
    val imgHeader: String,
    val imgSubHeader: String,
    val imgMedallion: String?,
    val rules: String,
    val status: ContestStatus,
    val readOnlyDate: String,
    val imgBgBorderAndFlag: String,
    val imgBgBorderAndFlagGrayed: String,
    val backgroundTopColor: String,
    val backgroundBottomColor: String,
    val primaryColor: String,
    val secondaryColor: String,
    val localizedStartDate: String,
    val localizedReadOnlyDate: String,
    val localizedEndDate: String,
    val localizedCurrentTime: String,
)
