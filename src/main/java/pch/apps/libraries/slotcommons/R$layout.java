/*
 * Gives each layout resource a fixed int key, the form that LayoutInflater.inflate takes when
 * building a view tree. Values rise strictly in name order, so every key is unique within the
 * class. As compile-time constants they are copied into reading classes, which must be rebuilt if
 * a value changes. The class is final with a private constructor, so it only supplies static keys.
 */
package pch.apps.libraries.slotcommons;

public final class R$layout {
    /**
     * The 28 abc_ keys run without gaps from 2131623936 to 2131623963. The next key,
     * alert_dialog_root_view, jumps to 2131623984, so arithmetic across the list gives wrong keys.
     */
    public static final int abc_action_bar_title_item = 2131623936;
    public static final int abc_action_bar_up_container = 2131623937;
    public static final int abc_action_menu_item_layout = 2131623938;
    public static final int abc_action_menu_layout = 2131623939;
    public static final int abc_action_mode_bar = 2131623940;
    public static final int abc_action_mode_close_item_material = 2131623941;
    public static final int abc_activity_chooser_view = 2131623942;
    public static final int abc_activity_chooser_view_list_item = 2131623943;
    public static final int abc_alert_dialog_button_bar_material = 2131623944;
    public static final int abc_alert_dialog_material = 2131623945;
    public static final int abc_alert_dialog_title_material = 2131623946;
    public static final int abc_cascading_menu_item_layout = 2131623947;
    public static final int abc_dialog_title_material = 2131623948;
    public static final int abc_expanded_menu_layout = 2131623949;
    public static final int abc_list_menu_item_checkbox = 2131623950;
    public static final int abc_list_menu_item_icon = 2131623951;
    public static final int abc_list_menu_item_layout = 2131623952;
    public static final int abc_list_menu_item_radio = 2131623953;
    public static final int abc_popup_menu_header_item_layout = 2131623954;
    public static final int abc_popup_menu_item_layout = 2131623955;
    public static final int abc_screen_content_include = 2131623956;
    public static final int abc_screen_simple = 2131623957;
    public static final int abc_screen_simple_overlay_action_mode = 2131623958;
    public static final int abc_screen_toolbar = 2131623959;
    public static final int abc_search_dropdown_item_icons_2line = 2131623960;
    public static final int abc_search_view = 2131623961;
    public static final int abc_select_dialog_material = 2131623962;
    public static final int abc_tooltip = 2131623963;
    public static final int alert_dialog_root_view = 2131623984;
    public static final int clock_countdown = 2131624034;
    public static final int component_token_earner_layout = 2131624037;
    public static final int custom_dialog = 2131624040;
    public static final int floating_balloon_loader = 2131624094;
    public static final int item_component_box_list = 2131624147;
    public static final int item_slots_home_tracker_tile = 2131624160;
    public static final int modal_web_view = 2131624224;
    /**
     * notification_action and notification_action_tombstone are adjacent (2131624259, 2131624260),
     * but the template keys after them skip to 2131624267 and 2131624272. Each one is its own
     * resource.
     */
    public static final int notification_action = 2131624259;
    public static final int notification_action_tombstone = 2131624260;
    public static final int notification_template_custom_big = 2131624267;
    public static final int notification_template_icon_group = 2131624268;
    public static final int notification_template_part_chronometer = 2131624272;
    public static final int notification_template_part_time = 2131624273;
    public static final int partial_slots_component_box_title = 2131624275;
    public static final int popup_component_token_earner = 2131624283;
    public static final int popup_exceptions = 2131624284;
    public static final int popup_generic = 2131624285;
    public static final int popup_graphical = 2131624286;
    public static final int popup_maintenance = 2131624287;
    public static final int processing_animation_sweeps_granted_view = 2131624290;
    public static final int processing_animation_sweeps_halo_view = 2131624291;
    public static final int processing_animation_sweeps_load_view = 2131624292;
    public static final int radiation = 2131624293;
    public static final int select_dialog_item_material = 2131624296;
    public static final int select_dialog_multichoice_material = 2131624297;
    public static final int select_dialog_singlechoice_material = 2131624298;
    /**
     * The slots_component_ keys occupy 2131624334 to 2131624339, and the slots_home_page_ keys
     * continue at 2131624340 to 2131624342, then resume at 2131624348. A shared prefix is only
     * naming and does not make the keys one contiguous range.
     */
    public static final int slots_component_leaderboard_yesterday = 2131624334;
    public static final int slots_component_swipe_box_item = 2131624335;
    public static final int slots_component_titled_box = 2131624336;
    public static final int slots_component_token_earner_progress_status = 2131624337;
    public static final int slots_component_top_scorer_layout = 2131624338;
    public static final int slots_component_tournament_totals_top_scorer = 2131624339;
    public static final int slots_home_page_daily_events_view = 2131624340;
    public static final int slots_home_page_hero = 2131624341;
    public static final int slots_home_page_hero_item = 2131624342;
    public static final int slots_home_page_tournament_progress = 2131624348;
    public static final int slots_home_page_tournament_timer = 2131624349;
    public static final int support_simple_spinner_dropdown_item = 2131624365;
    public static final int view_status_badge = 2131624426;

    /**
     * Private and empty: the class exists only to carry static keys, so no instance is ever
     * needed.
     */
    private R$layout() {
    }
}
