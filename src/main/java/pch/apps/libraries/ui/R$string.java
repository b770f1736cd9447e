/*
 * Holds identifiers of string resources, one static final int per name, in rising order. Each
 * value names a string and is not the text itself, so code reads the text through the resource
 * system, which can return a different translation for each locale.
 */
package pch.apps.libraries.ui;

public final class R$string {
    /**
     * The 27 abc_ strings take the unbroken run 2131951618 to 2131951644. After them, app_name
     * jumps to 2131951726.
     */
    public static final int abc_action_bar_home_description = 2131951618;
    public static final int abc_action_bar_up_description = 2131951619;
    public static final int abc_action_menu_overflow_description = 2131951620;
    public static final int abc_action_mode_done = 2131951621;
    public static final int abc_activity_chooser_view_see_all = 2131951622;
    public static final int abc_activitychooserview_choose_application = 2131951623;
    public static final int abc_capital_off = 2131951624;
    public static final int abc_capital_on = 2131951625;
    public static final int abc_menu_alt_shortcut_label = 2131951626;
    public static final int abc_menu_ctrl_shortcut_label = 2131951627;
    public static final int abc_menu_delete_shortcut_label = 2131951628;
    public static final int abc_menu_enter_shortcut_label = 2131951629;
    public static final int abc_menu_function_shortcut_label = 2131951630;
    public static final int abc_menu_meta_shortcut_label = 2131951631;
    public static final int abc_menu_shift_shortcut_label = 2131951632;
    public static final int abc_menu_space_shortcut_label = 2131951633;
    public static final int abc_menu_sym_shortcut_label = 2131951634;
    public static final int abc_prepend_shortcut_label = 2131951635;
    public static final int abc_search_hint = 2131951636;
    public static final int abc_searchview_description_clear = 2131951637;
    public static final int abc_searchview_description_query = 2131951638;
    public static final int abc_searchview_description_search = 2131951639;
    public static final int abc_searchview_description_submit = 2131951640;
    public static final int abc_searchview_description_voice = 2131951641;
    public static final int abc_shareactionprovider_share_with = 2131951642;
    public static final int abc_shareactionprovider_share_with_application = 2131951643;
    public static final int abc_toolbar_collapse_description = 2131951644;
    public static final int app_name = 2131951726;
    /**
     * days, hours, minutes and seconds sort alphabetically in the same order as largest unit to
     * smallest, so their ids rise in that order from 2131951855 to 2131951858.
     */
    public static final int clock_countdown_days = 2131951855;
    public static final int clock_countdown_hours = 2131951856;
    public static final int clock_countdown_minutes = 2131951857;
    public static final int clock_countdown_seconds = 2131951858;
    public static final int close_error_popup = 2131951861;
    public static final int error_popup = 2131952086;
    /**
     * The eleven fonts_ ids occupy the consecutive values 2131952105 to 2131952115. Each names a
     * string whose text must be fetched before use.
     */
    public static final int fonts_bangers_regular = 2131952105;
    public static final int fonts_droid_sans_mono = 2131952106;
    public static final int fonts_open_sans_bold = 2131952107;
    public static final int fonts_open_sans_regular = 2131952108;
    public static final int fonts_roboto_black = 2131952109;
    public static final int fonts_roboto_bold = 2131952110;
    public static final int fonts_roboto_bold_italic = 2131952111;
    public static final int fonts_roboto_condensed_bold = 2131952112;
    public static final int fonts_roboto_condensed_light = 2131952113;
    public static final int fonts_roboto_condensed_regular = 2131952114;
    public static final int fonts_roboto_regular = 2131952115;
    public static final int modal_pop_up_close_button_content_description = 2131952326;
    /**
     * processing_animation_entries is 2131952433 and processing_animation_processing is
     * 2131952435, so even neighbouring names here are not one apart.
     */
    public static final int processing_animation_entries = 2131952433;
    public static final int processing_animation_processing = 2131952435;
    public static final int processing_animation_sweeps_granted_complete = 2131952436;
    public static final int processing_animation_sweeps_granted_entry_1 = 2131952437;
    public static final int processing_animation_sweeps_granted_multiplier = 2131952438;
    public static final int search_menu_title = 2131952483;
    public static final int status_bar_notification_info_overflow = 2131952660;
    public static final int ui_error_unexpected = 2131952701;
    public static final int ui_ok = 2131952702;

    /**
     * Nothing outside the class can call this constructor, so strings are referred to only through
     * the static fields.
     */
    private R$string() {
    }
}
