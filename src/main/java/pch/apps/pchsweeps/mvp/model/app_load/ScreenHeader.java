/*
 * Describes a screen header: its type, PathItem entries, image strings, three background colors, a
 * background image, and optional Tracker and Button objects, all read by Gson.
 */
package pch.apps.pchsweeps.mvp.model.app_load;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ScreenHeader {

    @SerializedName("type")
    String _type;
    /**
     * Initialized here, and the no-arg constructor runs when Gson builds this class, so a header
     * without items or images has empty lists rather than null; an explicit JSON null still sets
     * null.
     */
    @SerializedName("items")
    List<PathItem> _items = new ArrayList<>();
    @SerializedName("images")
    List<String> _images = new ArrayList<>();
    @SerializedName("background_color_top")
    String _background_color_top;
    @SerializedName("background_color_middle")
    String _background_color_middle;
    @SerializedName("background_color_bottom")
    String _background_color_bottom;
    @SerializedName("background_img")
    String backgroundImg;

    /**
     * Tracker and button have no initializer, so each is null when its key is absent.
     */
    @SerializedName("tracker")
    Tracker tracker;

    @SerializedName("button")
    Button button;

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public Button getButton(){
        return button;
    }

    public Tracker getTracker() {
        return tracker;
    }

    /**
     * @return The _background_color_bottom
     */
    public String get_background_color_bottom() {
        return _background_color_bottom;
    }

    /**
     * @return The _background_color_middle
     */
    public String get_background_color_middle() {
        return _background_color_middle;
    }

    /**
     * @return The _background_color_top
     */
    public String get_background_color_top() {
        return _background_color_top;
    }

    /**
     * @return The _images
     */
    public List<String> get_images() {
        return _images;
    }

    /**
     * @return The _items
     */
    public List<PathItem> get_items() {
        return _items;
    }

    /**
     * @return The _type
     */
    public String get_type() {
        return _type;
    }

}
