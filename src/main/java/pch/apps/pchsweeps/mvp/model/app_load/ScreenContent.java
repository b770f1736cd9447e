/*
 * Carries the content section of a screen: a list of PathItem entries plus button text, colors and
 * icon, background start and end colors, an action path, a type and three image references, all as
 * strings read by Gson. Nothing here parses colors or validates values. Fields are package-visible
 * and exposed through getters only.
 */
package pch.apps.pchsweeps.mvp.model.app_load;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ScreenContent {

    /**
     * Unlike ScreenHeader's items, this list has no initializer, so it is null rather than empty
     * when the key is missing.
     */
    @SerializedName("items")
    ArrayList<PathItem> _items;
    /**
     * Button text, colors and icon come from separate keys; any one may be null regardless of the
     * others.
     */
    @SerializedName("button_text")
    String _button_text;
    @SerializedName("button_background_color")
    String _button_background_color;
    @SerializedName("button_text_color")
    String _button_text_color;
    @SerializedName("button_border_color")
    String _button_border_color;
    /**
     * Start and end colors are stored as given, with no check that both are present together.
     */
    @SerializedName("background_start_color")
    String _background_start_color;
    @SerializedName("background_end_color")
    String _background_end_color;
    /**
     * Separate from the actionPath of each PathItem in items; both can be set at once.
     */
    @SerializedName("actionPath")
    String _actionPath;
    @SerializedName("type")
    String _type;
    /**
     * The single, bottom and top image keys are stored independently, each null when absent.
     */
    @SerializedName("image_single")
    String _imageSingle;
    @SerializedName("image_bottom")
    String _imageBottom;
    @SerializedName("image_top")
    String _imageTop;
    @SerializedName("button_icon")
    String _button_icon;

    /**
     * @return The _actionPath
     */
    public String get_actionPath() {
        return _actionPath;
    }

    /**
     * @return The _background_end_color
     */
    public String get_background_end_color() {
        return _background_end_color;
    }

    /**
     * @return The _background_start_color
     */
    public String get_background_start_color() {
        return _background_start_color;
    }

    /**
     * @return The _button_background_color
     */
    public String get_button_background_color() {
        return _button_background_color;
    }

    /**
     * @return The _button_border_color
     */
    public String get_button_border_color() {
        return _button_border_color;
    }

    /**
     * @return The _button_icon
     */
    public String get_button_icon() {
        return _button_icon;
    }

    /**
     * @return The _button_text
     */
    public String get_button_text() {
        return _button_text;
    }

    /**
     * @return The _button_text_color
     */
    public String get_button_text_color() {
        return _button_text_color;
    }

    /**
     * @return The _imageBottom
     */
    public String get_imageBottom() {
        return _imageBottom;
    }

    /**
     * @return The _imageSingle
     */
    public String get_imageSingle() {
        return _imageSingle;
    }

    /**
     * @return The _imageTop
     */
    public String get_imageTop() {
        return _imageTop;
    }

    /**
     * @return The _items
     */
    public ArrayList<PathItem> get_items() {
        return _items;
    }

    /**
     * @return The _type
     */
    public String get_type() {
        return _type;
    }

}
