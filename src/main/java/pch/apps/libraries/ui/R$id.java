/*
 * Declares int constants named after views, layout options and view tags, in the form Android uses
 * for a resource identifier class. Nothing here runs logic or holds state. Listed in name order,
 * the values rise strictly from first to last. Every value lies below the smallest value in the
 * sibling integer, interpolator, layout and string classes of this package, so no id here equals
 * one of theirs.
 */
package pch.apps.libraries.ui;

/**
 * Being final, with only static fields and a private constructor, the class is never instantiated
 * or subclassed. Each field is a static final int with a literal initializer, so javac copies its
 * value into every class that reads it. A changed value reaches a caller only after that caller is
 * recompiled, and the fields can serve as switch case labels.
 */
public final class R$id {
    /**
     * Names sort by character code, so the four upper-case names come before every lower-case one.
     * The values rise with that order, from 2131427341 here up to 2131429671 for wrap_content.
     */
    public static final int NO_DEBUG = 2131427341;
    /**
     * Neighbouring names need not have neighbouring values: NO_DEBUG is 2131427341 and SHOW_ALL is
     * 2131427343. Code cannot step from one id to the next by adding one.
     */
    public static final int SHOW_ALL = 2131427343;
    public static final int SHOW_PATH = 2131427344;
    public static final int SHOW_PROGRESS = 2131427345;
    public static final int accelerate = 2131427350;
    public static final int accessibility_action_clickable_span = 2131427352;
    /**
     * The 32 custom-action ids run from _0 to _31 but sit in text order, not numeric order. So _1
     * is 2131427354, _10 is 2131427355, and _2 only comes after _19. To get the id for action
     * number n, go through the names, for example with an array written out in numeric order,
     * rather than adding n to the value of _0.
     */
    public static final int accessibility_custom_action_0 = 2131427353;
    public static final int accessibility_custom_action_1 = 2131427354;
    public static final int accessibility_custom_action_10 = 2131427355;
    public static final int accessibility_custom_action_11 = 2131427356;
    public static final int accessibility_custom_action_12 = 2131427357;
    public static final int accessibility_custom_action_13 = 2131427358;
    public static final int accessibility_custom_action_14 = 2131427359;
    public static final int accessibility_custom_action_15 = 2131427360;
    public static final int accessibility_custom_action_16 = 2131427361;
    public static final int accessibility_custom_action_17 = 2131427362;
    public static final int accessibility_custom_action_18 = 2131427363;
    public static final int accessibility_custom_action_19 = 2131427364;
    /**
     * Text order reaches _2 only after _19, so its value, 2131427365, is eleven above _1 because
     * _10 through _19 were placed between them.
     */
    public static final int accessibility_custom_action_2 = 2131427365;
    public static final int accessibility_custom_action_20 = 2131427366;
    public static final int accessibility_custom_action_21 = 2131427367;
    public static final int accessibility_custom_action_22 = 2131427368;
    public static final int accessibility_custom_action_23 = 2131427369;
    public static final int accessibility_custom_action_24 = 2131427370;
    public static final int accessibility_custom_action_25 = 2131427371;
    public static final int accessibility_custom_action_26 = 2131427372;
    public static final int accessibility_custom_action_27 = 2131427373;
    public static final int accessibility_custom_action_28 = 2131427374;
    public static final int accessibility_custom_action_29 = 2131427375;
    public static final int accessibility_custom_action_3 = 2131427376;
    public static final int accessibility_custom_action_30 = 2131427377;
    public static final int accessibility_custom_action_31 = 2131427378;
    public static final int accessibility_custom_action_4 = 2131427379;
    public static final int accessibility_custom_action_5 = 2131427380;
    public static final int accessibility_custom_action_6 = 2131427381;
    public static final int accessibility_custom_action_7 = 2131427382;
    public static final int accessibility_custom_action_8 = 2131427383;
    public static final int accessibility_custom_action_9 = 2131427384;
    public static final int action_bar = 2131427392;
    public static final int action_bar_activity_content = 2131427393;
    public static final int action_bar_container = 2131427394;
    public static final int action_bar_root = 2131427395;
    public static final int action_bar_spinner = 2131427396;
    public static final int action_bar_subtitle = 2131427397;
    public static final int action_bar_title = 2131427398;
    public static final int action_container = 2131427399;
    public static final int action_context_bar = 2131427400;
    public static final int action_divider = 2131427401;
    public static final int action_image = 2131427402;
    public static final int action_menu_divider = 2131427403;
    public static final int action_menu_presenter = 2131427404;
    public static final int action_mode_bar = 2131427405;
    public static final int action_mode_bar_stub = 2131427406;
    public static final int action_mode_close_button = 2131427407;
    public static final int action_text = 2131427410;
    public static final int actions = 2131427411;
    public static final int activity_chooser_view_content = 2131427412;
    public static final int add = 2131427423;
    public static final int alertTitle = 2131427468;
    public static final int aligned = 2131427469;
    public static final int all = 2131427470;
    public static final int animateToEnd = 2131427480;
    public static final int animateToStart = 2131427481;
    public static final int animated_dot1 = 2131427482;
    public static final int animated_dot2 = 2131427483;
    public static final int animated_dot3 = 2131427484;
    public static final int asConfigured = 2131427534;
    public static final int async = 2131427535;
    public static final int autoComplete = 2131427538;
    public static final int autoCompleteToEnd = 2131427539;
    public static final int autoCompleteToStart = 2131427540;
    public static final int badgeContainer = 2131427560;
    /**
     * Like the custom actions, balloon1 to balloon10 follow text order, so balloon10 (2131427564)
     * lies between balloon1 (2131427563) and balloon2 (2131427565). A loop over balloon numbers
     * has to map each number to its field by name.
     */
    public static final int balloon1 = 2131427563;
    public static final int balloon10 = 2131427564;
    public static final int balloon2 = 2131427565;
    public static final int balloon3 = 2131427566;
    public static final int balloon4 = 2131427567;
    public static final int balloon5 = 2131427568;
    public static final int balloon6 = 2131427569;
    public static final int balloon7 = 2131427570;
    public static final int balloon8 = 2131427571;
    public static final int balloon9 = 2131427572;
    public static final int balloons_ll = 2131427575;
    public static final int baseline = 2131427587;
    public static final int bg_image = 2131427604;
    public static final int blocking = 2131427617;
    public static final int bottom = 2131427626;
    public static final int bounce = 2131427644;
    /**
     * btn1, btn2 and btn3 hold the adjacent values 2131427659 to 2131427661 only because no other
     * name sorts between them. Code should still use each field by name rather than counting from
     * btn1.
     */
    public static final int btn1 = 2131427659;
    public static final int btn2 = 2131427660;
    public static final int btn3 = 2131427661;
    /**
     * btnClose, btn_close, closeCrossBtn and ivClose are four separate ids (2131427669,
     * 2131427699, 2131427812, 2131428447). A lookup with the wrong one finds a different view or
     * none.
     */
    public static final int btnClose = 2131427669;
    public static final int btn_close = 2131427699;
    public static final int btn_icon = 2131427704;
    public static final int buttonPanel = 2131427737;
    public static final int center = 2131427750;
    public static final int chain = 2131427758;
    public static final int checkbox = 2131427771;
    public static final int checked = 2131427772;
    public static final int chronometer = 2131427783;
    public static final int closeCrossBtn = 2131427812;
    /**
     * content is this package's own id with its own value, separate from the framework's
     * android.R.id.content, so the two are not interchangeable.
     */
    public static final int content = 2131427869;
    public static final int contentPanel = 2131427871;
    public static final int cos = 2131427879;
    public static final int custom = 2131427889;
    public static final int customPanel = 2131427890;
    public static final int decelerate = 2131427951;
    public static final int decelerateAndComplete = 2131427952;
    public static final int decor_content_parent = 2131427953;
    public static final int default_activity_button = 2131427955;
    public static final int deltaRelative = 2131427956;
    public static final int dialog_button = 2131427975;
    public static final int dragDown = 2131428005;
    public static final int dragEnd = 2131428006;
    public static final int dragLeft = 2131428007;
    public static final int dragRight = 2131428008;
    public static final int dragStart = 2131428009;
    public static final int dragUp = 2131428010;
    public static final int drop_down_fake_bottom_view = 2131428017;
    public static final int easeIn = 2131428021;
    public static final int easeInOut = 2131428022;
    public static final int easeOut = 2131428023;
    public static final int edit_query = 2131428035;
    public static final int end = 2131428041;
    public static final int exceptionDialogTV = 2131428064;
    public static final int expand_activities_button = 2131428073;
    public static final int expanded_menu = 2131428074;
    public static final int flip = 2131428111;
    public static final int forever = 2131428116;
    public static final int glowingCircle = 2131428155;
    /**
     * gone, invisible and visible are ids, not the View.GONE, View.INVISIBLE and View.VISIBLE
     * flags. Passing one to setVisibility would compile but would not mean the matching
     * visibility.
     */
    public static final int gone = 2131428159;
    public static final int group_divider = 2131428186;
    public static final int height = 2131428246;
    public static final int home = 2131428255;
    public static final int honorRequest = 2131428257;
    public static final int icon = 2131428351;
    public static final int icon_group = 2131428362;
    public static final int ignore = 2131428365;
    public static final int ignoreRequest = 2131428366;
    public static final int image = 2131428367;
    public static final int info = 2131428387;
    public static final int innerContentView = 2131428392;
    public static final int invisible = 2131428432;
    public static final int italic = 2131428433;
    public static final int item_touch_helper_previous_elevation = 2131428438;
    public static final int ivBackground = 2131428441;
    public static final int ivBadge = 2131428442;
    public static final int ivCheck = 2131428446;
    public static final int ivClose = 2131428447;
    public static final int ivLabel = 2131428456;
    public static final int ivRadiation = 2131428468;
    public static final int ivWhiteHalo = 2131428475;
    public static final int jumpToEnd = 2131428481;
    public static final int jumpToStart = 2131428482;
    public static final int layout = 2131428497;
    public static final int left = 2131428526;
    public static final int leftColonContainer = 2131428533;
    public static final int line1 = 2131428568;
    public static final int line3 = 2131428569;
    public static final int lineRef = 2131428571;
    public static final int linear = 2131428573;
    public static final int listMode = 2131428576;
    public static final int list_item = 2131428579;
    public static final int llClock = 2131428583;
    /**
     * The First, Second and Third names sort alphabetically in the same order as their meaning.
     * Their values therefore rise in that order: 2131428587, 2131428596, 2131428598.
     */
    public static final int llFirstTimeUnit = 2131428587;
    public static final int llSecondTimeUnit = 2131428596;
    public static final int llThirdTimeUnit = 2131428598;
    public static final int ll_double = 2131428599;
    public static final int ll_single = 2131428601;
    public static final int loading_text = 2131428608;
    public static final int message = 2131428804;
    public static final int middle = 2131428808;
    public static final int motion_base = 2131428821;
    public static final int multiply = 2131428853;
    public static final int none = 2131428903;
    public static final int normal = 2131428905;
    public static final int notification_background = 2131428910;
    public static final int notification_main_column = 2131428911;
    public static final int notification_main_column_container = 2131428912;
    public static final int off = 2131428914;
    public static final int on = 2131428918;
    public static final int packed = 2131428930;
    public static final int parent = 2131428936;
    public static final int parentPanel = 2131428937;
    public static final int parentRelative = 2131428938;
    public static final int path = 2131428949;
    public static final int pathRelative = 2131428950;
    public static final int percent = 2131428965;
    public static final int position = 2131428982;
    public static final int postLayout = 2131428983;
    public static final int progress_circular = 2131429017;
    public static final int progress_horizontal = 2131429018;
    public static final int radio = 2131429024;
    public static final int rectangles = 2131429030;
    public static final int reverseSawtooth = 2131429047;
    public static final int right = 2131429054;
    public static final int rightColonContainer = 2131429062;
    public static final int right_icon = 2131429067;
    public static final int right_side = 2131429068;
    /**
     * The three box ids keep the same first, second, third order as the ll fields above:
     * 2131429077, 2131429085, 2131429086.
     */
    public static final int rlFirstTimeUnitBox = 2131429077;
    public static final int rlSecondTimeUnitBox = 2131429085;
    public static final int rlThirdTimeUnitBox = 2131429086;
    public static final int root = 2131429090;
    public static final int sawtooth = 2131429102;
    public static final int screen = 2131429123;
    public static final int scrollIndicatorDown = 2131429129;
    public static final int scrollIndicatorUp = 2131429130;
    public static final int scrollView = 2131429132;
    public static final int search_badge = 2131429138;
    public static final int search_bar = 2131429139;
    public static final int search_button = 2131429140;
    public static final int search_close_btn = 2131429141;
    public static final int search_edit_frame = 2131429142;
    public static final int search_go_btn = 2131429143;
    public static final int search_mag_icon = 2131429144;
    public static final int search_plate = 2131429145;
    public static final int search_src_text = 2131429146;
    public static final int search_voice_btn = 2131429147;
    public static final int select_dialog_listview = 2131429155;
    public static final int shortcut = 2131429169;
    public static final int sin = 2131429181;
    public static final int spMiddle = 2131429214;
    public static final int spacer = 2131429215;
    public static final int splash_fillup_bar = 2131429229;
    public static final int spline = 2131429232;
    public static final int split_action_bar = 2131429233;
    public static final int spread = 2131429234;
    public static final int spread_inside = 2131429235;
    public static final int square = 2131429237;
    public static final int src_atop = 2131429238;
    public static final int src_in = 2131429239;
    public static final int src_over = 2131429240;
    public static final int standard = 2131429241;
    public static final int start = 2131429286;
    public static final int startHorizontal = 2131429289;
    public static final int startVertical = 2131429290;
    public static final int staticLayout = 2131429292;
    public static final int staticPostLayout = 2131429293;
    public static final int stop = 2131429300;
    public static final int submenuarrow = 2131429306;
    public static final int submit_area = 2131429308;
    public static final int tabMode = 2131429346;
    /**
     * The tag_ ids can be used as keys for View.setTag(int, Object), which rejects with
     * IllegalArgumentException a key that is not an application resource id. A plain literal
     * cannot stand in for these fields there.
     */
    public static final int tag_accessibility_actions = 2131429348;
    public static final int tag_accessibility_clickable_spans = 2131429349;
    public static final int tag_accessibility_heading = 2131429350;
    public static final int tag_accessibility_pane_title = 2131429351;
    public static final int tag_screen_reader_focusable = 2131429355;
    public static final int tag_transition_group = 2131429357;
    public static final int tag_unhandled_key_event_manager = 2131429358;
    public static final int tag_unhandled_key_listeners = 2131429359;
    public static final int text = 2131429374;
    public static final int text2 = 2131429375;
    public static final int textSpacerNoButtons = 2131429381;
    public static final int textSpacerNoTitle = 2131429382;
    public static final int time = 2131429415;
    public static final int title = 2131429417;
    public static final int titleDividerNoCustom = 2131429419;
    public static final int title_template = 2131429430;
    public static final int top = 2131429466;
    public static final int topPanel = 2131429474;
    public static final int triangle = 2131429513;
    public static final int tvComplete = 2131429514;
    public static final int tvEntriesLabel = 2131429524;
    public static final int tvEntriesProcessing = 2131429525;
    public static final int tvEntry1 = 2131429527;
    public static final int tvFirstTimeUnit = 2131429528;
    public static final int tvFirstTimeUnitLabel = 2131429529;
    public static final int tvLeftColon = 2131429531;
    public static final int tvLoading = 2131429540;
    public static final int tvMultiplier = 2131429544;
    public static final int tvProgress = 2131429547;
    public static final int tvRightColon = 2131429550;
    public static final int tvSecondTimeUnit = 2131429551;
    public static final int tvSecondTimeUnitLabel = 2131429552;
    public static final int tvThirdTimeUnit = 2131429554;
    public static final int tvThirdTimeUnitLabel = 2131429555;
    public static final int tvUserInitials = 2131429563;
    /**
     * A name sorts before any longer name that begins with it. So txt_main, txt_main_sub and
     * txt_main_sub_2 take the rising values 2131429583 to 2131429585.
     */
    public static final int txt_main = 2131429583;
    public static final int txt_main_sub = 2131429584;
    public static final int txt_main_sub_2 = 2131429585;
    public static final int unchecked = 2131429587;
    public static final int uniform = 2131429589;
    public static final int up = 2131429595;
    public static final int vSeparator = 2131429602;
    public static final int visible = 2131429629;
    public static final int webView = 2131429636;
    public static final int width = 2131429652;
    /**
     * wrap and wrap_content are separate ids, 2131429670 and 2131429671. wrap_content here is an
     * id, not the layout size held by ViewGroup.LayoutParams.WRAP_CONTENT, and passing one for the
     * other would compile but mean something else.
     */
    public static final int wrap = 2131429670;
    public static final int wrap_content = 2131429671;

    /**
     * Only the class itself could call this constructor, and it never does, so the static fields
     * are the sole way to use the class.
     */
    private R$id() {
    }
}
