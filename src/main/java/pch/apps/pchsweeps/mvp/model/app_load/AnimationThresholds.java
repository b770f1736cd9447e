/*
 * Read-only Gson model for four win-animation thresholds whose JSON keys are phrases with spaces,
 * such as "Great Job"; the keys must match exactly, and each Integer stays null when its key is
 * absent.
 */
package pch.apps.pchsweeps.mvp.model.app_load;

import com.google.gson.annotations.SerializedName;

public class AnimationThresholds {

    @SerializedName("Great Job")
    private Integer greatJob;

    @SerializedName("Awesome Win")
    private Integer awesomeWin;

    @SerializedName("Epic Win")
    private Integer epicWin;

    @SerializedName("Big Win")
    private Integer bigWin;

    public Integer getAwesomeWin() {
        return awesomeWin;
    }

    public Integer getBigWin() {
        return bigWin;
    }

    public Integer getEpicWin() {
        return epicWin;
    }

    public Integer getGreatJob() {
        return greatJob;
    }
}
