package pch.apps.pchsweeps.mvp.model.segmentation

import com.google.gson.annotations.SerializedName

/**
 * The segmentation response (SegmentationAPI.postDetails): the member's custom segments, each
 * known by its code. Gson fills the fields, so any of them may be null.
 */
data class Segmentation(
    @SerializedName("segments")
    val segments: List<Segment?>?
) {
    data class Segment(
        @SerializedName("code")
        val code: String?
    )
}
