/*
 * Holds identifiers of integer resources rather than the integers themselves: MAX_ALPHA_VALUE is
 * an id, and the number it names must be read through the resource system. Values rise in name
 * order.
 */
package pch.apps.libraries.ui;

public final class R$integer {
    public static final int MAX_ALPHA_VALUE = 2131492864;
    public static final int NO_ALPHA_VALUE = 2131492865;
    public static final int abc_config_activityDefaultDur = 2131492866;
    public static final int abc_config_activityShortDur = 2131492867;
    public static final int cancel_button_image_alpha = 2131492878;
    public static final int card_flip_time_full = 2131492879;
    public static final int card_flip_time_half = 2131492880;
    public static final int config_tooltipAnimTime = 2131492881;
    public static final int font_style_normal = 2131492887;
    public static final int status_bar_notification_info_maxnum = 2131492908;

    private R$integer() {
    }
}
