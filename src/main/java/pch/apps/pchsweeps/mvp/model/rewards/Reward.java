/*
 * Holds one reward entry read from JSON: image, title, tokens, description and prize drawing text.
 * Every field is a String, so tokens arrives as text and is not parsed into a number here.
 */
package pch.apps.pchsweeps.mvp.model.rewards;

import com.google.gson.annotations.SerializedName;

public class Reward {
    @SerializedName("image")
    private String imageUrl;

    @SerializedName("title")
    private String title;

    @SerializedName("tokens")
    private String tokens;

    @SerializedName("description")
    private String description;

    @SerializedName("prize_drawing_text")
    private String prizeDrawingText;

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPrizeDrawingText() {
        return prizeDrawingText;
    }

    public String getTitle() {
        return title;
    }

    public String getTokens() {
        return tokens;
    }

    /**
     * This is the class's one setter, so the prize drawing text can be replaced after parsing
     * while the other fields stay as read.
     */
    public void setPrizeDrawingText(String prizeDrawingText) {
        this.prizeDrawingText = prizeDrawingText;
    }


}
