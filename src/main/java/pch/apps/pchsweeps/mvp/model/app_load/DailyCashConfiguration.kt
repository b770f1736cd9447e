/*
 * Maps one JSON object with PascalCase keys into fourteen String properties and one Int, renaming
 * some, such as EntryCP to cpEntry.
 */
package pch.apps.pchsweeps.mvp.model.app_load

import com.google.gson.annotations.SerializedName

/**
 * Dates and colors stay raw strings, so any parsing falls to the code that reads them. Gson fills
 * fields by reflection, so a missing key can leave a non-null String property null.
 */
data class DailyCashConfiguration(
    @SerializedName("ContestStartDate")
    val contestStartDate: String,
    @SerializedName("ContestReadOnlyStartDate")
    val contestReadOnlyStartDate: String,
    @SerializedName("ContestEndDate")
    val contestEndDate: String,
    @SerializedName("ImgHeader")
    val imgHeader: String,
    @SerializedName("ImgHeaderContestIsOverMedallion")
    val imgHeaderContestIsOverMedallion: String,
    @SerializedName("ImgSubHeader")
    val imgSubHeader: String,
    @SerializedName("RulesAndFactsID")
    val rulesFactsId: String,
    @SerializedName("EntryCP")
    val cpEntry: String,
    @SerializedName("ImgBgBorderAndFlag")
    val imgBgBorderAndFlag: String,
    @SerializedName("ImgBgBorderAndFlagGrayed")
    val imgBgBorderAndFlagGrayed: String,
    @SerializedName("BackgroundTopColor")
    val backgroundTopColor: String,
    @SerializedName("BackgroundBottomColor")
    val backgroundBottomColor: String,
    @SerializedName("PrimaryColor")
    val primaryColor: String,
    @SerializedName("SecondaryColor")
    val secondaryColor: String,
    @SerializedName("MaxEntries")
    val maxEntries: Int
)
