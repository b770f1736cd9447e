/*
 * Holds 1282 named int constants in a final class that can never be instantiated, so its only use
 * is reading its static fields. Each field is a compile-time constant. The values rise by exactly
 * one from one field to the next, from 2130968576 at the first to 2130969857 at the last, so no
 * two fields share a value. Because every field is a constant variable, Java copies its value into
 * any class that reads it when that class is compiled. Code built against these numbers keeps them
 * until it is recompiled, even if this class changes.
 */
package pch.apps.pchsweeps;

/**
 * Final, with only a private constructor, so it can be neither subclassed nor instantiated from
 * outside. All of its state is the static fields below. Each field is initialised by a literal, so
 * there is no initialisation order to keep and no static block that could fail. Reading any of
 * these fields from another class does not even trigger initialisation of this class, because Java
 * resolves constant variables at compile time.
 */
public final class R$attr {
    /**
     * Private and empty, so no code outside this class can create an instance. Nothing inside the
     * class calls it either, so no instance of this class ever exists and every member is reached
     * statically.
     */
    private R$attr() {
    }

    /**
     * The value sequence follows field order, starting here at 2130968576, the lowest value in the
     * class. Counting fields from zero in the order they appear, field n holds 2130968576 + n. For
     * example, the field at position 10 is actionBarTheme, and 2130968576 + 10 = 2130968586, which
     * does not match. The field at position 13 is actionBarTheme, and 2130968576 + 13 =
     * 2130968589, which matches. Names with a leading capital are placed ahead of all the
     * lowercase names.
     */
    public static final int ConstraintRotate = 2130968576;

    /**
     * SharedValue (2130968577) and SharedValueId (2130968578) differ only by a suffix and by one
     * in value. Both are plain int, so the compiler accepts either one wherever the other was
     * meant. Swapping them causes no error and goes unnoticed until the wrong number is acted on.
     */
    public static final int SharedValue = 2130968577;

    public static final int SharedValueId = 2130968578;

    /**
     * Every field in this class has the same type, int, so nothing in the type system tells one
     * constant from another. Any of the 1282 values can be passed where another was intended, and
     * only the number itself distinguishes them. All values are positive and well below
     * Integer.MAX_VALUE (2147483647). The highest, 2130969857, leaves a margin of 16513790, so
     * these values cannot overflow an int.
     */
    public static final int abbreviate = 2130968579;

    /**
     * The eleven fields beginning with actionBar hold 2130968580 through 2130968590. Their values
     * run in a contiguous block only because they sit next to each other in field order; sharing a
     * prefix does not make them related.
     */
    public static final int actionBarDivider = 2130968580;

    public static final int actionBarItemBackground = 2130968581;

    public static final int actionBarPopupTheme = 2130968582;

    public static final int actionBarSize = 2130968583;

    public static final int actionBarSplitStyle = 2130968584;

    public static final int actionBarStyle = 2130968585;

    public static final int actionBarTabBarStyle = 2130968586;

    public static final int actionBarTabStyle = 2130968587;

    public static final int actionBarTabTextStyle = 2130968588;

    public static final int actionBarTheme = 2130968589;

    public static final int actionBarWidgetTheme = 2130968590;

    /**
     * The fields from here to actionOverflowMenuStyle are separate constants. Their names overlap
     * in stems such as action, Style and Theme, so code that refers to them must name each one
     * exactly; a near miss compiles as a different constant.
     */
    public static final int actionButtonStyle = 2130968591;

    public static final int actionDropDownStyle = 2130968592;

    public static final int actionLayout = 2130968593;

    public static final int actionMenuTextAppearance = 2130968594;

    public static final int actionMenuTextColor = 2130968595;

    /**
     * The fifteen actionMode fields hold 2130968596 through 2130968610. Because every value here
     * is distinct, any group of them can serve as case labels in one switch statement without a
     * duplicate-label error. Java allows this because each field is a constant expression.
     */
    public static final int actionModeBackground = 2130968596;

    public static final int actionModeCloseButtonStyle = 2130968597;

    public static final int actionModeCloseContentDescription = 2130968598;

    public static final int actionModeCloseDrawable = 2130968599;

    public static final int actionModeCopyDrawable = 2130968600;

    public static final int actionModeCutDrawable = 2130968601;

    public static final int actionModeFindDrawable = 2130968602;

    public static final int actionModePasteDrawable = 2130968603;

    public static final int actionModePopupWindowStyle = 2130968604;

    public static final int actionModeSelectAllDrawable = 2130968605;

    public static final int actionModeShareDrawable = 2130968606;

    public static final int actionModeSplitBackground = 2130968607;

    public static final int actionModeStyle = 2130968608;

    public static final int actionModeTheme = 2130968609;

    public static final int actionModeWebSearchDrawable = 2130968610;

    public static final int actionOverflowButtonStyle = 2130968611;

    public static final int actionOverflowMenuStyle = 2130968612;

    public static final int actionProviderClass = 2130968613;

    public static final int actionTextColorAlpha = 2130968614;

    public static final int actionViewClass = 2130968615;

    public static final int activityChooserViewStyle = 2130968616;

    /**
     * adSize (2130968618) and adSizes (2130968619) are different constants that differ by one
     * letter and one in value. adHeight and adWidth bracket them at 2130968617 and 2130968621.
     */
    public static final int adHeight = 2130968617;

    public static final int adSize = 2130968618;

    public static final int adSizes = 2130968619;

    public static final int adUnitId = 2130968620;

    public static final int adWidth = 2130968621;

    /**
     * The thirty-nine fields with the al_ prefix hold 2130968622 through 2130968660. The prefix is
     * part of each name as written, so the lookup must include it. For example, al_backgroundTint
     * (2130968626) is not the same constant as backgroundTint, which holds 2130968709.
     */
    public static final int al_ad_marker_color = 2130968622;

    public static final int al_ad_marker_width = 2130968623;

    public static final int al_animation_enabled = 2130968624;

    public static final int al_auto_show = 2130968625;

    public static final int al_backgroundTint = 2130968626;

    public static final int al_bar_gravity = 2130968627;

    public static final int al_bar_height = 2130968628;

    public static final int al_buffered_color = 2130968629;

    public static final int al_controller_layout_id = 2130968630;

    public static final int al_default_artwork = 2130968631;

    public static final int al_hide_during_ads = 2130968632;

    public static final int al_hide_on_touch = 2130968633;

    public static final int al_keep_content_on_player_reset = 2130968634;

    public static final int al_played_ad_marker_color = 2130968635;

    public static final int al_played_color = 2130968636;

    public static final int al_player_layout_id = 2130968637;

    public static final int al_repeat_toggle_modes = 2130968638;

    public static final int al_resize_mode = 2130968639;

    public static final int al_scrubber_color = 2130968640;

    public static final int al_scrubber_disabled_size = 2130968641;

    public static final int al_scrubber_dragged_size = 2130968642;

    public static final int al_scrubber_drawable = 2130968643;

    public static final int al_scrubber_enabled_size = 2130968644;

    public static final int al_show_buffering = 2130968645;

    public static final int al_show_fastforward_button = 2130968646;

    public static final int al_show_next_button = 2130968647;

    public static final int al_show_previous_button = 2130968648;

    public static final int al_show_rewind_button = 2130968649;

    public static final int al_show_shuffle_button = 2130968650;

    public static final int al_show_subtitle_button = 2130968651;

    public static final int al_show_timeout = 2130968652;

    public static final int al_show_vr_button = 2130968653;

    public static final int al_shutter_background_color = 2130968654;

    public static final int al_surface_type = 2130968655;

    public static final int al_time_bar_min_update_interval = 2130968656;

    public static final int al_touch_target_height = 2130968657;

    public static final int al_unplayed_color = 2130968658;

    public static final int al_use_artwork = 2130968659;

    public static final int al_use_controller = 2130968660;

    public static final int alertDialogButtonGroupStyle = 2130968661;

    public static final int alertDialogCenterButtons = 2130968662;

    public static final int alertDialogStyle = 2130968663;

    public static final int alertDialogTheme = 2130968664;

    /**
     * The eight fields with the alliance_ prefix hold 2130968665 through 2130968672. Other
     * prefixes further down, such as zee_, reuse the same suffixes (animDuration,
     * distanceMultiplier, dotsRadius, firstDotsColor, secondDotsColor) with different values. A
     * matching suffix never means a matching number.
     */
    public static final int alliance_animDuration = 2130968665;

    public static final int alliance_distanceMultiplier = 2130968666;

    public static final int alliance_dotsRadius = 2130968667;

    public static final int alliance_drawOnlyStroke = 2130968668;

    public static final int alliance_firstDotsColor = 2130968669;

    public static final int alliance_secondDotsColor = 2130968670;

    public static final int alliance_strokeWidth = 2130968671;

    public static final int alliance_thirdDotsColor = 2130968672;

    public static final int allowStacking = 2130968673;

    /**
     * alpha is a single-word name and also the first letters of alphabeticModifiers just below. A
     * plain text search for alpha therefore also finds alphabeticModifiers; match whole words when
     * tracing its uses. The same caution applies to other short names such as angle, color,
     * background, height, text and type.
     */
    public static final int alpha = 2130968674;

    public static final int alphabeticModifiers = 2130968675;

    public static final int altSrc = 2130968676;

    public static final int angle = 2130968677;

    public static final int animStartDelay = 2130968678;

    /**
     * The fields from here mix camelCase (animateCircleAngleTo) with names that use underscores,
     * such as auto_refresh_interval further down. Each name is fixed exactly as written, so
     * references must use that exact spelling and casing.
     */
    public static final int animateCircleAngleTo = 2130968679;

    public static final int animateRelativeTo = 2130968680;

    public static final int animationMode = 2130968681;

    public static final int animationType = 2130968682;

    public static final int appBarLayoutStyle = 2130968683;

    public static final int applyMotionScene = 2130968684;

    public static final int arcMode = 2130968685;

    public static final int arrowHeadLength = 2130968686;

    public static final int arrowShaftLength = 2130968687;

    /**
     * aspectRatioHeight (2130968688) and aspectRatioWidth (2130968689) are two separate constants.
     * Height is listed first here, while other pairs in this class, such as adHeight and adWidth,
     * are separated by other fields. Do not assume a fixed distance between members of a pair.
     */
    public static final int aspectRatioHeight = 2130968688;

    public static final int aspectRatioWidth = 2130968689;

    public static final int attributeName = 2130968690;

    public static final int autoCompleteMode = 2130968691;

    public static final int autoCompleteTextViewStyle = 2130968692;

    public static final int autoSizeMaxTextSize = 2130968693;

    public static final int autoSizeMinTextSize = 2130968694;

    public static final int autoSizePresetSizes = 2130968695;

    public static final int autoSizeStepGranularity = 2130968696;

    public static final int autoSizeTextType = 2130968697;

    public static final int autoTransition = 2130968698;

    /**
     * auto_refresh_interval is one of the underscore-style names. It holds 2130968699, one less
     * than background at 2130968700, because the two fields are adjacent.
     */
    public static final int auto_refresh_interval = 2130968699;

    /**
     * background (2130968700), backgroundColor (2130968701), backgroundTint (2130968709) and
     * bgColor (2130968729) are all distinct constants. Several of them have similar meanings in
     * their names, so picking the wrong one still compiles and silently refers to a different
     * number.
     */
    public static final int background = 2130968700;

    public static final int backgroundColor = 2130968701;

    public static final int backgroundInsetBottom = 2130968702;

    public static final int backgroundInsetEnd = 2130968703;

    public static final int backgroundInsetStart = 2130968704;

    public static final int backgroundInsetTop = 2130968705;

    public static final int backgroundOverlayColorAlpha = 2130968706;

    public static final int backgroundSplit = 2130968707;

    public static final int backgroundStacked = 2130968708;

    public static final int backgroundTint = 2130968709;

    public static final int backgroundTintMode = 2130968710;

    public static final int badgeGravity = 2130968711;

    public static final int badgeStyle = 2130968712;

    public static final int badgeTextColor = 2130968713;

    public static final int barLength = 2130968714;

    public static final int barrierAllowsGoneWidgets = 2130968715;

    public static final int barrierDirection = 2130968716;

    public static final int barrierMargin = 2130968717;

    /**
     * The eleven behavior_ fields hold 2130968718 through 2130968728. Their names use an
     * underscore after the prefix and camelCase after that, such as behavior_peekHeight, and that
     * mixed spelling must be kept exactly.
     */
    public static final int behavior_autoHide = 2130968718;

    public static final int behavior_autoShrink = 2130968719;

    public static final int behavior_draggable = 2130968720;

    public static final int behavior_expandedOffset = 2130968721;

    public static final int behavior_fitToContents = 2130968722;

    public static final int behavior_halfExpandedRatio = 2130968723;

    public static final int behavior_hideable = 2130968724;

    public static final int behavior_overlapTop = 2130968725;

    public static final int behavior_peekHeight = 2130968726;

    public static final int behavior_saveFlags = 2130968727;

    public static final int behavior_skipCollapsed = 2130968728;

    public static final int bgColor = 2130968729;

    public static final int blendSrc = 2130968730;

    public static final int borderColor = 2130968731;

    public static final int borderRound = 2130968732;

    public static final int borderRoundPercent = 2130968733;

    public static final int borderWidth = 2130968734;

    public static final int borderlessButtonStyle = 2130968735;

    public static final int bottomAppBarStyle = 2130968736;

    public static final int bottomBarType = 2130968737;

    public static final int bottomNavigationStyle = 2130968738;

    public static final int bottomSheetDialogTheme = 2130968739;

    public static final int bottomSheetStyle = 2130968740;

    /**
     * The five bounce_ fields hold 2130968741 through 2130968745. bounce_ballRadius is unrelated
     * in value to the many other radius fields in this class, such as circleRadius at 2130968830.
     */
    public static final int bounce_animDuration = 2130968741;

    public static final int bounce_ballColor = 2130968742;

    public static final int bounce_ballRadius = 2130968743;

    public static final int bounce_shadowColor = 2130968744;

    public static final int bounce_showShadow = 2130968745;

    /**
     * The eleven fields starting with box hold 2130968746 through 2130968756. box_height_factor
     * follows right after at 2130968757 but uses the underscore style, so it is easy to miss when
     * scanning for box names.
     */
    public static final int boxBackgroundColor = 2130968746;

    public static final int boxBackgroundMode = 2130968747;

    public static final int boxCollapsedPaddingTop = 2130968748;

    public static final int boxCornerRadiusBottomEnd = 2130968749;

    public static final int boxCornerRadiusBottomStart = 2130968750;

    public static final int boxCornerRadiusTopEnd = 2130968751;

    public static final int boxCornerRadiusTopStart = 2130968752;

    public static final int boxStrokeColor = 2130968753;

    public static final int boxStrokeErrorColor = 2130968754;

    public static final int boxStrokeWidth = 2130968755;

    public static final int boxStrokeWidthFocused = 2130968756;

    public static final int box_height_factor = 2130968757;

    public static final int brightness = 2130968758;

    public static final int burst_type = 2130968759;

    /**
     * The five buttonBar fields hold 2130968760 through 2130968764. They are followed by
     * buttonCompat, buttonGravity and the other button fields, which continue the same run of
     * values one apart.
     */
    public static final int buttonBarButtonStyle = 2130968760;

    public static final int buttonBarNegativeButtonStyle = 2130968761;

    public static final int buttonBarNeutralButtonStyle = 2130968762;

    public static final int buttonBarPositiveButtonStyle = 2130968763;

    public static final int buttonBarStyle = 2130968764;

    public static final int buttonCompat = 2130968765;

    public static final int buttonGravity = 2130968766;

    public static final int buttonIconDimen = 2130968767;

    public static final int buttonPanelSideLayout = 2130968768;

    public static final int buttonSize = 2130968769;

    public static final int buttonStyle = 2130968770;

    public static final int buttonStyleSmall = 2130968771;

    public static final int buttonText = 2130968772;

    public static final int buttonTint = 2130968773;

    public static final int buttonTintMode = 2130968774;

    /**
     * The eight card fields hold 2130968775 through 2130968782. cardElevation (2130968777) and
     * cardMaxElevation (2130968779) are two apart, not one, because cardForegroundColor sits
     * between them.
     */
    public static final int cardBackgroundColor = 2130968775;

    public static final int cardCornerRadius = 2130968776;

    public static final int cardElevation = 2130968777;

    public static final int cardForegroundColor = 2130968778;

    public static final int cardMaxElevation = 2130968779;

    public static final int cardPreventCornerOverlap = 2130968780;

    public static final int cardUseCompatPadding = 2130968781;

    public static final int cardViewStyle = 2130968782;

    /**
     * The ten carousel_ fields hold 2130968783 through 2130968792.
     * carousel_touchUp_dampeningFactor and carousel_touchUp_velocityThreshold have a second
     * underscore inside the name, which must be kept exactly when they are referenced.
     */
    public static final int carousel_backwardTransition = 2130968783;

    public static final int carousel_emptyViewsBehavior = 2130968784;

    public static final int carousel_firstView = 2130968785;

    public static final int carousel_forwardTransition = 2130968786;

    public static final int carousel_infinite = 2130968787;

    public static final int carousel_nextState = 2130968788;

    public static final int carousel_previousState = 2130968789;

    public static final int carousel_touchUpMode = 2130968790;

    public static final int carousel_touchUp_dampeningFactor = 2130968791;

    public static final int carousel_touchUp_velocityThreshold = 2130968792;

    public static final int center_fill = 2130968793;

    public static final int center_fill_color = 2130968794;

    public static final int chainUseRtl = 2130968795;

    public static final int checkMarkCompat = 2130968796;

    public static final int checkMarkTint = 2130968797;

    public static final int checkMarkTintMode = 2130968798;

    public static final int checkboxStyle = 2130968799;

    public static final int checkedButton = 2130968800;

    public static final int checkedChip = 2130968801;

    public static final int checkedIcon = 2130968802;

    public static final int checkedIconEnabled = 2130968803;

    public static final int checkedIconTint = 2130968804;

    public static final int checkedIconVisible = 2130968805;

    public static final int checkedTextViewStyle = 2130968806;

    /**
     * The twenty chip fields hold 2130968807 through 2130968826. chipIcon (2130968811),
     * chipIconEnabled (2130968812) and chipIconVisible (2130968815) are separate constants even
     * though their names suggest related settings.
     */
    public static final int chipBackgroundColor = 2130968807;

    public static final int chipCornerRadius = 2130968808;

    public static final int chipEndPadding = 2130968809;

    public static final int chipGroupStyle = 2130968810;

    public static final int chipIcon = 2130968811;

    public static final int chipIconEnabled = 2130968812;

    public static final int chipIconSize = 2130968813;

    public static final int chipIconTint = 2130968814;

    public static final int chipIconVisible = 2130968815;

    public static final int chipMinHeight = 2130968816;

    public static final int chipMinTouchTargetSize = 2130968817;

    public static final int chipSpacing = 2130968818;

    public static final int chipSpacingHorizontal = 2130968819;

    public static final int chipSpacingVertical = 2130968820;

    public static final int chipStandaloneStyle = 2130968821;

    public static final int chipStartPadding = 2130968822;

    public static final int chipStrokeColor = 2130968823;

    public static final int chipStrokeWidth = 2130968824;

    public static final int chipStyle = 2130968825;

    public static final int chipSurfaceColor = 2130968826;

    /**
     * circleRadius (2130968830) is one of several radius constants with similar names.
     * lights_circleRadius holds 2130969281 and loader_circleRadius holds 2130969304, so the prefix
     * decides which number is used.
     */
    public static final int circleColor = 2130968827;

    public static final int circleCrop = 2130968828;

    public static final int circleDrawOnlystroke = 2130968829;

    public static final int circleRadius = 2130968830;

    public static final int circleStrokeWidth = 2130968831;

    /**
     * The five circularflow_ fields hold 2130968832 through 2130968836. circularflow_radiusInDP
     * keeps its capitals as written.
     */
    public static final int circularflow_angles = 2130968832;

    public static final int circularflow_defaultAngle = 2130968833;

    public static final int circularflow_defaultRadius = 2130968834;

    public static final int circularflow_radiusInDP = 2130968835;

    public static final int circularflow_viewCenter = 2130968836;

    public static final int clearsTag = 2130968837;

    public static final int clickAction = 2130968838;

    /**
     * The seven closeIcon fields hold 2130968839 through 2130968845. closeIconEnabled and
     * closeIconVisible are distinct constants, one apart from their neighbours.
     */
    public static final int closeIcon = 2130968839;

    public static final int closeIconEnabled = 2130968840;

    public static final int closeIconEndPadding = 2130968841;

    public static final int closeIconSize = 2130968842;

    public static final int closeIconStartPadding = 2130968843;

    public static final int closeIconTint = 2130968844;

    public static final int closeIconVisible = 2130968845;

    public static final int closeItemLayout = 2130968846;

    public static final int collapseContentDescription = 2130968847;

    public static final int collapseIcon = 2130968848;

    public static final int collapsedTitleGravity = 2130968849;

    public static final int collapsedTitleTextAppearance = 2130968850;

    public static final int colons = 2130968851;

    /**
     * color on its own holds 2130968852. It is followed by twenty-two camelCase colour fields from
     * colorAccent (2130968853) to colorSwitchThumbNormal (2130968874), and then by the
     * underscore-style color_labels, color_number_boxes, color_numbers and color_overlay
     * (2130968875 to 2130968878). All twenty-seven are different constants.
     */
    public static final int color = 2130968852;

    public static final int colorAccent = 2130968853;

    public static final int colorBackgroundFloating = 2130968854;

    public static final int colorButtonNormal = 2130968855;

    public static final int colorControlActivated = 2130968856;

    public static final int colorControlHighlight = 2130968857;

    public static final int colorControlNormal = 2130968858;

    public static final int colorError = 2130968859;

    public static final int colorOnBackground = 2130968860;

    public static final int colorOnError = 2130968861;

    public static final int colorOnPrimary = 2130968862;

    public static final int colorOnPrimarySurface = 2130968863;

    public static final int colorOnSecondary = 2130968864;

    public static final int colorOnSurface = 2130968865;

    public static final int colorPrimary = 2130968866;

    public static final int colorPrimaryDark = 2130968867;

    public static final int colorPrimarySurface = 2130968868;

    public static final int colorPrimaryVariant = 2130968869;

    public static final int colorScheme = 2130968870;

    public static final int colorSecondary = 2130968871;

    public static final int colorSecondaryVariant = 2130968872;

    public static final int colorSurface = 2130968873;

    public static final int colorSwitchThumbNormal = 2130968874;

    public static final int color_labels = 2130968875;

    public static final int color_number_boxes = 2130968876;

    public static final int color_numbers = 2130968877;

    public static final int color_overlay = 2130968878;

    public static final int commitIcon = 2130968879;

    public static final int completed_color = 2130968880;

    /**
     * constraintSet (2130968881), constraintSetEnd (2130968882) and constraintSetStart
     * (2130968883) are adjacent. End comes before Start here because the values follow field
     * order. Choose by name, never by position.
     */
    public static final int constraintSet = 2130968881;

    public static final int constraintSetEnd = 2130968882;

    public static final int constraintSetStart = 2130968883;

    /**
     * constraint_referenced_ids and constraint_referenced_tags use underscores. The capitalised
     * ConstraintRotate at the top of the class shares no value pattern with them.
     */
    public static final int constraint_referenced_ids = 2130968884;

    public static final int constraint_referenced_tags = 2130968885;

    public static final int constraints = 2130968886;

    public static final int content = 2130968887;

    public static final int contentDescription = 2130968888;

    /**
     * The content fields from here to contentScrim cover insets and padding in separate constants.
     * contentPadding (2130968895) and the four side-specific contentPadding fields after it
     * (2130968896 to 2130968899) are independent values.
     */
    public static final int contentInsetEnd = 2130968889;

    public static final int contentInsetEndWithActions = 2130968890;

    public static final int contentInsetLeft = 2130968891;

    public static final int contentInsetRight = 2130968892;

    public static final int contentInsetStart = 2130968893;

    public static final int contentInsetStartWithNavigation = 2130968894;

    public static final int contentPadding = 2130968895;

    public static final int contentPaddingBottom = 2130968896;

    public static final int contentPaddingLeft = 2130968897;

    public static final int contentPaddingRight = 2130968898;

    public static final int contentPaddingTop = 2130968899;

    public static final int contentScrim = 2130968900;

    public static final int contrast = 2130968901;

    public static final int controlBackground = 2130968902;

    public static final int coordinatorLayoutStyle = 2130968903;

    /**
     * corner (2130968904), cornerRadius (2130968910), cornerSize (2130968911) and corner_radius
     * (2130968916) are four distinct constants. The names cornerRadius and corner_radius differ
     * only in style, yet their values differ by six.
     */
    public static final int corner = 2130968904;

    public static final int cornerFamily = 2130968905;

    public static final int cornerFamilyBottomLeft = 2130968906;

    public static final int cornerFamilyBottomRight = 2130968907;

    public static final int cornerFamilyTopLeft = 2130968908;

    public static final int cornerFamilyTopRight = 2130968909;

    public static final int cornerRadius = 2130968910;

    public static final int cornerSize = 2130968911;

    public static final int cornerSizeBottomLeft = 2130968912;

    public static final int cornerSizeBottomRight = 2130968913;

    public static final int cornerSizeTopLeft = 2130968914;

    public static final int cornerSizeTopRight = 2130968915;

    public static final int corner_radius = 2130968916;

    /**
     * The six counter fields hold 2130968917 through 2130968922. counterOverflowTextColor and
     * counterTextColor are separate; swapping them would change which number is referenced with no
     * compile error.
     */
    public static final int counterEnabled = 2130968917;

    public static final int counterMaxLength = 2130968918;

    public static final int counterOverflowTextAppearance = 2130968919;

    public static final int counterOverflowTextColor = 2130968920;

    public static final int counterTextAppearance = 2130968921;

    public static final int counterTextColor = 2130968922;

    /**
     * The three fields sharing this prefix hold 2130968923 through 2130968925, listed Height, Id,
     * Width in field order.
     */
    public static final int criteoAdUnitHeight = 2130968923;

    public static final int criteoAdUnitId = 2130968924;

    public static final int criteoAdUnitWidth = 2130968925;

    public static final int crossfade = 2130968926;

    public static final int currentState = 2130968927;

    public static final int current_position = 2130968928;

    public static final int curveFit = 2130968929;

    /**
     * The ten custom fields hold 2130968930 through 2130968939. Each pairs a type word with Value
     * or a similar suffix, such as customIntegerValue at 2130968935. customDimension and
     * customPixelDimension are different constants.
     */
    public static final int customBoolean = 2130968930;

    public static final int customColorDrawableValue = 2130968931;

    public static final int customColorValue = 2130968932;

    public static final int customDimension = 2130968933;

    public static final int customFloatValue = 2130968934;

    public static final int customIntegerValue = 2130968935;

    public static final int customNavigationLayout = 2130968936;

    public static final int customPixelDimension = 2130968937;

    public static final int customReference = 2130968938;

    public static final int customStringValue = 2130968939;

    /**
     * The day fields (dayInvalidStyle to dayTodayStyle, 2130968940 to 2130968943) are followed by
     * days_label at 2130968944. The year counterparts at the end of the class (yearSelectedStyle
     * to yearTodayStyle) hold 2130969850 to 2130969852.
     */
    public static final int dayInvalidStyle = 2130968940;

    public static final int daySelectedStyle = 2130968941;

    public static final int dayStyle = 2130968942;

    public static final int dayTodayStyle = 2130968943;

    public static final int days_label = 2130968944;

    public static final int defaultDuration = 2130968945;

    public static final int defaultQueryHint = 2130968946;

    public static final int defaultState = 2130968947;

    public static final int deltaPolarAngle = 2130968948;

    public static final int deltaPolarRadius = 2130968949;

    public static final int deriveConstraintsFrom = 2130968950;

    public static final int dialogCornerRadius = 2130968951;

    public static final int dialogPreferredPadding = 2130968952;

    public static final int dialogTheme = 2130968953;

    public static final int digit = 2130968954;

    public static final int displayOptions = 2130968955;

    public static final int divider = 2130968956;

    public static final int dividerHorizontal = 2130968957;

    public static final int dividerPadding = 2130968958;

    public static final int dividerVertical = 2130968959;

    public static final int dotsColor = 2130968960;

    public static final int double_ring = 2130968961;

    public static final int dragDirection = 2130968962;

    public static final int dragScale = 2130968963;

    public static final int dragThreshold = 2130968964;

    public static final int drawPath = 2130968965;

    /**
     * The drawable fields ending in Compat (Bottom, End, Left, Right, Start, Top) are interleaved
     * with drawableSize, drawableTint and drawableTintMode. drawableStartCompat therefore holds
     * 2130968971, while drawableTopCompat holds 2130968974.
     */
    public static final int drawableBottomCompat = 2130968966;

    public static final int drawableEndCompat = 2130968967;

    public static final int drawableLeftCompat = 2130968968;

    public static final int drawableRightCompat = 2130968969;

    public static final int drawableSize = 2130968970;

    public static final int drawableStartCompat = 2130968971;

    public static final int drawableTint = 2130968972;

    public static final int drawableTintMode = 2130968973;

    public static final int drawableTopCompat = 2130968974;

    public static final int drawerArrowStyle = 2130968975;

    public static final int dropDownListViewStyle = 2130968976;

    public static final int dropdownListPreferredItemHeight = 2130968977;

    public static final int duration = 2130968978;

    public static final int editTextBackground = 2130968979;

    public static final int editTextColor = 2130968980;

    public static final int editTextStyle = 2130968981;

    public static final int elevation = 2130968982;

    public static final int elevationOverlayColor = 2130968983;

    public static final int elevationOverlayEnabled = 2130968984;

    public static final int emojiCompatEnabled = 2130968985;

    public static final int enableCalvaRaBonusEntriesSound = 2130968986;

    public static final int enableTokenEarner = 2130968987;

    /**
     * The six endIcon fields hold 2130968988 through 2130968993. The matching startIcon fields
     * further down hold 2130969601 through 2130969605, a different count and a different range.
     */
    public static final int endIconCheckable = 2130968988;

    public static final int endIconContentDescription = 2130968989;

    public static final int endIconDrawable = 2130968990;

    public static final int endIconMode = 2130968991;

    public static final int endIconTint = 2130968992;

    public static final int endIconTintMode = 2130968993;

    public static final int enforceMaterialTheme = 2130968994;

    public static final int enforceTextAppearance = 2130968995;

    public static final int ensureMinTouchTargetSize = 2130968996;

    /**
     * The eight error fields hold 2130968997 through 2130969004. errorDrawable (2130968998) and
     * errorIconDrawable (2130969000) are two apart and are distinct constants.
     */
    public static final int errorContentDescription = 2130968997;

    public static final int errorDrawable = 2130968998;

    public static final int errorEnabled = 2130968999;

    public static final int errorIconDrawable = 2130969000;

    public static final int errorIconTint = 2130969001;

    public static final int errorIconTintMode = 2130969002;

    public static final int errorTextAppearance = 2130969003;

    public static final int errorTextColor = 2130969004;

    public static final int expandActivityOverflowButtonDrawable = 2130969005;

    public static final int expanded = 2130969006;

    /**
     * The seven expandedTitle fields hold 2130969007 through 2130969013. expandedTitleMargin and
     * its four side-specific forms are each their own value.
     */
    public static final int expandedTitleGravity = 2130969007;

    public static final int expandedTitleMargin = 2130969008;

    public static final int expandedTitleMarginBottom = 2130969009;

    public static final int expandedTitleMarginEnd = 2130969010;

    public static final int expandedTitleMarginStart = 2130969011;

    public static final int expandedTitleMarginTop = 2130969012;

    public static final int expandedTitleTextAppearance = 2130969013;

    public static final int expands_to_fit_screen_width = 2130969014;

    public static final int extendMotionSpec = 2130969015;

    public static final int extendedFloatingActionButtonStyle = 2130969016;

    public static final int external_stroke_color = 2130969017;

    /**
     * The seven fab fields hold 2130969018 through 2130969024. floatingActionButtonStyle, with the
     * longer name, holds 2130969040 and is not part of this run.
     */
    public static final int fabAlignmentMode = 2130969018;

    public static final int fabAnimationMode = 2130969019;

    public static final int fabCradleMargin = 2130969020;

    public static final int fabCradleRoundedCornerRadius = 2130969021;

    public static final int fabCradleVerticalOffset = 2130969022;

    public static final int fabCustomSize = 2130969023;

    public static final int fabSize = 2130969024;

    public static final int factor = 2130969025;

    public static final int fastScrollEnabled = 2130969026;

    public static final int fastScrollHorizontalThumbDrawable = 2130969027;

    public static final int fastScrollHorizontalTrackDrawable = 2130969028;

    public static final int fastScrollVerticalThumbDrawable = 2130969029;

    public static final int fastScrollVerticalTrackDrawable = 2130969030;

    public static final int finalAngle = 2130969031;

    public static final int finalScale = 2130969032;

    public static final int firstBaselineToTopHeight = 2130969033;

    /**
     * The six first_ fields hold 2130969034 through 2130969039. The second_ fields that mirror
     * them hold 2130969531 through 2130969536, exactly 497 higher in each pair. That gap comes
     * only from the fields lying between them, so it cannot be relied on to derive one from the
     * other.
     */
    public static final int first_footer = 2130969034;

    public static final int first_footer_text_size = 2130969035;

    public static final int first_header = 2130969036;

    public static final int first_header_text_size = 2130969037;

    public static final int first_score = 2130969038;

    public static final int first_score_text_size = 2130969039;

    public static final int floatingActionButtonStyle = 2130969040;

    /**
     * The nineteen flow_ fields hold 2130969041 through 2130969059. flow_firstHorizontalBias and
     * flow_horizontalBias are separate constants, as are the first, plain and last forms of each
     * Bias and Style name.
     */
    public static final int flow_firstHorizontalBias = 2130969041;

    public static final int flow_firstHorizontalStyle = 2130969042;

    public static final int flow_firstVerticalBias = 2130969043;

    public static final int flow_firstVerticalStyle = 2130969044;

    public static final int flow_horizontalAlign = 2130969045;

    public static final int flow_horizontalBias = 2130969046;

    public static final int flow_horizontalGap = 2130969047;

    public static final int flow_horizontalStyle = 2130969048;

    public static final int flow_lastHorizontalBias = 2130969049;

    public static final int flow_lastHorizontalStyle = 2130969050;

    public static final int flow_lastVerticalBias = 2130969051;

    public static final int flow_lastVerticalStyle = 2130969052;

    public static final int flow_maxElementsWrap = 2130969053;

    public static final int flow_padding = 2130969054;

    public static final int flow_verticalAlign = 2130969055;

    public static final int flow_verticalBias = 2130969056;

    public static final int flow_verticalGap = 2130969057;

    public static final int flow_verticalStyle = 2130969058;

    public static final int flow_wrapMode = 2130969059;

    /**
     * font (2130969060) and fontFamily (2130969061) are followed by seven fontProvider fields
     * (2130969062 to 2130969068) and then fontStyle, fontVariationSettings and fontWeight.
     */
    public static final int font = 2130969060;

    public static final int fontFamily = 2130969061;

    public static final int fontProviderAuthority = 2130969062;

    public static final int fontProviderCerts = 2130969063;

    public static final int fontProviderFetchStrategy = 2130969064;

    public static final int fontProviderFetchTimeout = 2130969065;

    public static final int fontProviderPackage = 2130969066;

    public static final int fontProviderQuery = 2130969067;

    public static final int fontProviderSystemFontFamily = 2130969068;

    public static final int fontStyle = 2130969069;

    public static final int fontVariationSettings = 2130969070;

    public static final int fontWeight = 2130969071;

    /**
     * The five font_size_ and font_style_ fields hold 2130969072 through 2130969076. Their
     * underscore spelling keeps them apart from fontStyle, which holds 2130969069.
     */
    public static final int font_size_colons = 2130969072;

    public static final int font_size_labels = 2130969073;

    public static final int font_size_numbers = 2130969074;

    public static final int font_style_labels = 2130969075;

    public static final int font_style_numbers = 2130969076;

    public static final int foregroundInsidePadding = 2130969077;

    public static final int fps = 2130969078;

    public static final int framePosition = 2130969079;

    public static final int full_height = 2130969080;

    public static final int full_width = 2130969081;

    public static final int gapBetweenBars = 2130969082;

    public static final int gestureInsetBottomIgnored = 2130969083;

    /**
     * glowColor (2130969084), glowWidth (2130969085), glow_src (2130969086) and glow_tint
     * (2130969087) mix two naming styles under one stem. Each name must be spelled exactly as
     * declared.
     */
    public static final int glowColor = 2130969084;

    public static final int glowWidth = 2130969085;

    public static final int glow_src = 2130969086;

    public static final int glow_tint = 2130969087;

    public static final int goIcon = 2130969088;

    /**
     * The three grayed_ fields hold 2130969089 through 2130969091.
     */
    public static final int grayed_stroke_alpha = 2130969089;

    public static final int grayed_stroke_color = 2130969090;

    public static final int grayed_stroke_width_scale = 2130969091;

    public static final int haloColor = 2130969092;

    public static final int haloRadius = 2130969093;

    public static final int hamburgerAutoInit = 2130969094;

    public static final int headerLayout = 2130969095;

    public static final int height = 2130969096;

    public static final int heightForImage = 2130969097;

    public static final int helperText = 2130969098;

    public static final int helperTextEnabled = 2130969099;

    public static final int helperTextTextAppearance = 2130969100;

    public static final int helperTextTextColor = 2130969101;

    public static final int hideMotionSpec = 2130969102;

    public static final int hideOnContentScroll = 2130969103;

    public static final int hideOnScroll = 2130969104;

    public static final int hint = 2130969105;

    public static final int hintAnimationEnabled = 2130969106;

    public static final int hintEnabled = 2130969107;

    public static final int hintTextAppearance = 2130969108;

    public static final int hintTextColor = 2130969109;

    public static final int homeAsUpIndicator = 2130969110;

    public static final int homeLayout = 2130969111;

    public static final int horizontalOffset = 2130969112;

    public static final int hours_label = 2130969113;

    public static final int hoveredFocusedTranslationZ = 2130969114;

    /**
     * draraTixAdSize and draraTixPlacementName break the name order of their neighbours. They hold
     * 2130969115 and 2130969116, between hoveredFocusedTranslationZ (2130969114) and icon
     * (2130969117). The values follow field position, not name, so a value cannot be predicted
     * from where a name would sort.
     */
    public static final int draraTixAdSize = 2130969115;

    public static final int draraTixPlacementName = 2130969116;

    /**
     * The eight icon fields hold 2130969117 through 2130969124. iconifiedByDefault at 2130969125
     * follows them.
     */
    public static final int icon = 2130969117;

    public static final int iconEndPadding = 2130969118;

    public static final int iconGravity = 2130969119;

    public static final int iconPadding = 2130969120;

    public static final int iconSize = 2130969121;

    public static final int iconStartPadding = 2130969122;

    public static final int iconTint = 2130969123;

    public static final int iconTintMode = 2130969124;

    public static final int iconifiedByDefault = 2130969125;

    public static final int ifTagNotSet = 2130969126;

    public static final int ifTagSet = 2130969127;

    /**
     * The image fields from here to imageZoom (2130969128 to 2130969134) include imageButtonStyle
     * at 2130969130, which falls between the aspect-ratio and pan fields because of field order.
     */
    public static final int imageAspectRatio = 2130969128;

    public static final int imageAspectRatioAdjust = 2130969129;

    public static final int imageButtonStyle = 2130969130;

    public static final int imagePanX = 2130969131;

    public static final int imagePanY = 2130969132;

    public static final int imageRotate = 2130969133;

    public static final int imageZoom = 2130969134;

    public static final int indeterminateProgressStyle = 2130969135;

    public static final int indicator_color = 2130969136;

    public static final int initScale = 2130969137;

    public static final int initialActivityCount = 2130969138;

    public static final int initialScale = 2130969139;

    /**
     * The inner fields (innerGradientEnd to innerWidth, 2130969140 to 2130969146) are followed by
     * inner_star_color at 2130969147. The outer_star_color field appears much later at 2130969421.
     */
    public static final int innerGradientEnd = 2130969140;

    public static final int innerGradientMiddle = 2130969141;

    public static final int innerGradientStart = 2130969142;

    public static final int innerMargin = 2130969143;

    public static final int innerShadow = 2130969144;

    public static final int innerSize = 2130969145;

    public static final int innerWidth = 2130969146;

    public static final int inner_star_color = 2130969147;

    public static final int insetForeground = 2130969148;

    public static final int internal_stroke_color = 2130969149;

    public static final int isDate = 2130969150;

    public static final int isLightTheme = 2130969151;

    public static final int isMaterialTheme = 2130969152;

    public static final int isRequired = 2130969153;

    /**
     * The twenty-four item fields hold 2130969154 through 2130969177. The four itemShapeInset
     * fields hold 2130969167 to 2130969170, and itemTextAppearanceActive and
     * itemTextAppearanceInactive are separate from itemTextAppearance.
     */
    public static final int itemBackground = 2130969154;

    public static final int itemFillColor = 2130969155;

    public static final int itemHorizontalPadding = 2130969156;

    public static final int itemHorizontalTranslationEnabled = 2130969157;

    public static final int itemIconPadding = 2130969158;

    public static final int itemIconSize = 2130969159;

    public static final int itemIconTint = 2130969160;

    public static final int itemMaxLines = 2130969161;

    public static final int itemPadding = 2130969162;

    public static final int itemRippleColor = 2130969163;

    public static final int itemShapeAppearance = 2130969164;

    public static final int itemShapeAppearanceOverlay = 2130969165;

    public static final int itemShapeFillColor = 2130969166;

    public static final int itemShapeInsetBottom = 2130969167;

    public static final int itemShapeInsetEnd = 2130969168;

    public static final int itemShapeInsetStart = 2130969169;

    public static final int itemShapeInsetTop = 2130969170;

    public static final int itemSpacing = 2130969171;

    public static final int itemStrokeColor = 2130969172;

    public static final int itemStrokeWidth = 2130969173;

    public static final int itemTextAppearance = 2130969174;

    public static final int itemTextAppearanceActive = 2130969175;

    public static final int itemTextAppearanceInactive = 2130969176;

    public static final int itemTextColor = 2130969177;

    public static final int iterations = 2130969178;

    public static final int keyPositionType = 2130969179;

    public static final int keylines = 2130969180;

    /**
     * lStar keeps its capital S exactly as written and holds 2130969181.
     */
    public static final int lStar = 2130969181;

    public static final int labelBehavior = 2130969182;

    public static final int labelStyle = 2130969183;

    public static final int labelVisibilityMode = 2130969184;

    public static final int lastBaselineToBottomHeight = 2130969185;

    /**
     * layout on its own holds 2130969186. It is not part of the seventy-eight layout_ fields that
     * run from layout_anchor (2130969190) to layout_wrapBehaviorInParent (2130969267).
     */
    public static final int layout = 2130969186;

    public static final int layoutDescription = 2130969187;

    public static final int layoutDuringTransition = 2130969188;

    public static final int layoutManager = 2130969189;

    public static final int layout_anchor = 2130969190;

    public static final int layout_anchorGravity = 2130969191;

    public static final int layout_aspectRatio = 2130969192;

    public static final int layout_behavior = 2130969193;

    public static final int layout_collapseMode = 2130969194;

    public static final int layout_collapseParallaxMultiplier = 2130969195;

    public static final int layout_constrainedHeight = 2130969196;

    public static final int layout_constrainedWidth = 2130969197;

    /**
     * The forty-four layout_constraint fields hold 2130969198 through 2130969241. Pairs such as
     * layout_constraintStart_toEndOf (2130969228) and layout_constraintStart_toStartOf
     * (2130969229) differ only in their last word, and that word decides the value.
     */
    public static final int layout_constraintBaseline_creator = 2130969198;

    public static final int layout_constraintBaseline_toBaselineOf = 2130969199;

    public static final int layout_constraintBaseline_toBottomOf = 2130969200;

    public static final int layout_constraintBaseline_toTopOf = 2130969201;

    public static final int layout_constraintBottom_creator = 2130969202;

    public static final int layout_constraintBottom_toBottomOf = 2130969203;

    public static final int layout_constraintBottom_toTopOf = 2130969204;

    public static final int layout_constraintCircle = 2130969205;

    public static final int layout_constraintCircleAngle = 2130969206;

    public static final int layout_constraintCircleRadius = 2130969207;

    public static final int layout_constraintDimensionRatio = 2130969208;

    public static final int layout_constraintEnd_toEndOf = 2130969209;

    public static final int layout_constraintEnd_toStartOf = 2130969210;

    public static final int layout_constraintGuide_begin = 2130969211;

    public static final int layout_constraintGuide_end = 2130969212;

    public static final int layout_constraintGuide_percent = 2130969213;

    public static final int layout_constraintHeight = 2130969214;

    public static final int layout_constraintHeight_default = 2130969215;

    public static final int layout_constraintHeight_max = 2130969216;

    public static final int layout_constraintHeight_min = 2130969217;

    public static final int layout_constraintHeight_percent = 2130969218;

    public static final int layout_constraintHorizontal_bias = 2130969219;

    public static final int layout_constraintHorizontal_chainStyle = 2130969220;

    public static final int layout_constraintHorizontal_weight = 2130969221;

    public static final int layout_constraintLeft_creator = 2130969222;

    public static final int layout_constraintLeft_toLeftOf = 2130969223;

    public static final int layout_constraintLeft_toRightOf = 2130969224;

    public static final int layout_constraintRight_creator = 2130969225;

    public static final int layout_constraintRight_toLeftOf = 2130969226;

    public static final int layout_constraintRight_toRightOf = 2130969227;

    public static final int layout_constraintStart_toEndOf = 2130969228;

    public static final int layout_constraintStart_toStartOf = 2130969229;

    public static final int layout_constraintTag = 2130969230;

    public static final int layout_constraintTop_creator = 2130969231;

    public static final int layout_constraintTop_toBottomOf = 2130969232;

    public static final int layout_constraintTop_toTopOf = 2130969233;

    public static final int layout_constraintVertical_bias = 2130969234;

    public static final int layout_constraintVertical_chainStyle = 2130969235;

    public static final int layout_constraintVertical_weight = 2130969236;

    public static final int layout_constraintWidth = 2130969237;

    public static final int layout_constraintWidth_default = 2130969238;

    public static final int layout_constraintWidth_max = 2130969239;

    public static final int layout_constraintWidth_min = 2130969240;

    public static final int layout_constraintWidth_percent = 2130969241;

    public static final int layout_dodgeInsetEdges = 2130969242;

    public static final int layout_editor_absoluteX = 2130969243;

    public static final int layout_editor_absoluteY = 2130969244;

    /**
     * The seven layout_goneMargin fields hold 2130969245 through 2130969251. They are distinct
     * from layout_marginBaseline at 2130969255 and from the percent margins after it.
     */
    public static final int layout_goneMarginBaseline = 2130969245;

    public static final int layout_goneMarginBottom = 2130969246;

    public static final int layout_goneMarginEnd = 2130969247;

    public static final int layout_goneMarginLeft = 2130969248;

    public static final int layout_goneMarginRight = 2130969249;

    public static final int layout_goneMarginStart = 2130969250;

    public static final int layout_goneMarginTop = 2130969251;

    public static final int layout_heightPercent = 2130969252;

    public static final int layout_insetEdge = 2130969253;

    public static final int layout_keyline = 2130969254;

    public static final int layout_marginBaseline = 2130969255;

    public static final int layout_marginBottomPercent = 2130969256;

    public static final int layout_marginEndPercent = 2130969257;

    public static final int layout_marginLeftPercent = 2130969258;

    public static final int layout_marginPercent = 2130969259;

    public static final int layout_marginRightPercent = 2130969260;

    public static final int layout_marginStartPercent = 2130969261;

    public static final int layout_marginTopPercent = 2130969262;

    public static final int layout_optimizationLevel = 2130969263;

    public static final int layout_scrollFlags = 2130969264;

    public static final int layout_scrollInterpolator = 2130969265;

    public static final int layout_widthPercent = 2130969266;

    public static final int layout_wrapBehaviorInParent = 2130969267;

    /**
     * The nine lazyloader_ fields hold 2130969268 through 2130969276. Despite the shared word,
     * they are unrelated in value to the loader_, slidingloader_ and tashieloader_ groups further
     * down.
     */
    public static final int lazyloader_animDur = 2130969268;

    public static final int lazyloader_dotsDist = 2130969269;

    public static final int lazyloader_dotsRadius = 2130969270;

    public static final int lazyloader_firstDelayDur = 2130969271;

    public static final int lazyloader_firstDotColor = 2130969272;

    public static final int lazyloader_interpolator = 2130969273;

    public static final int lazyloader_secondDelayDur = 2130969274;

    public static final int lazyloader_secondDotColor = 2130969275;

    public static final int lazyloader_thirdDotColor = 2130969276;

    public static final int liftOnScroll = 2130969277;

    public static final int liftOnScrollTargetViewId = 2130969278;

    /**
     * The four lights_ fields hold 2130969279 through 2130969282. lights_noOfCircles keeps its
     * mixed casing exactly as written.
     */
    public static final int lights_circleColor = 2130969279;

    public static final int lights_circleDistance = 2130969280;

    public static final int lights_circleRadius = 2130969281;

    public static final int lights_noOfCircles = 2130969282;

    public static final int limitBoundsTo = 2130969283;

    public static final int lineHeight = 2130969284;

    public static final int lineSpacing = 2130969285;

    public static final int listChoiceBackgroundIndicator = 2130969286;

    public static final int listChoiceIndicatorMultipleAnimated = 2130969287;

    public static final int listChoiceIndicatorSingleAnimated = 2130969288;

    public static final int listDividerAlertDialog = 2130969289;

    public static final int listItemLayout = 2130969290;

    public static final int listLayout = 2130969291;

    public static final int listMenuViewStyle = 2130969292;

    public static final int listPopupWindowStyle = 2130969293;

    public static final int listPreferredItemHeight = 2130969294;

    public static final int listPreferredItemHeightLarge = 2130969295;

    public static final int listPreferredItemHeightSmall = 2130969296;

    public static final int listPreferredItemPaddingEnd = 2130969297;

    public static final int listPreferredItemPaddingLeft = 2130969298;

    public static final int listPreferredItemPaddingRight = 2130969299;

    public static final int listPreferredItemPaddingStart = 2130969300;

    public static final int load_landing_page_in_background = 2130969301;

    /**
     * The thirteen loader_ fields hold 2130969302 through 2130969314. loader_bigCircleRadius and
     * loader_circleRadius are one apart and are separate constants.
     */
    public static final int loader_animDur = 2130969302;

    public static final int loader_bigCircleRadius = 2130969303;

    public static final int loader_circleRadius = 2130969304;

    public static final int loader_defaultColor = 2130969305;

    public static final int loader_dotsDist = 2130969306;

    public static final int loader_expandOnSelect = 2130969307;

    public static final int loader_firstShadowColor = 2130969308;

    public static final int loader_isSingleDir = 2130969309;

    public static final int loader_noOfDots = 2130969310;

    public static final int loader_secondShadowColor = 2130969311;

    public static final int loader_selectedColor = 2130969312;

    public static final int loader_selectedRadius = 2130969313;

    public static final int loader_showRunningShadow = 2130969314;

    public static final int logo = 2130969315;

    public static final int logoDescription = 2130969316;

    /**
     * The sixteen fields with this prefix hold 2130969317 through 2130969332.
     */
    public static final int lottie_autoPlay = 2130969317;

    public static final int lottie_cacheComposition = 2130969318;

    public static final int lottie_colorFilter = 2130969319;

    public static final int lottie_enableMergePathsForKitKatAndAbove = 2130969320;

    public static final int lottie_fallbackRes = 2130969321;

    public static final int lottie_fileName = 2130969322;

    public static final int lottie_imageAssetsFolder = 2130969323;

    public static final int lottie_loop = 2130969324;

    public static final int lottie_progress = 2130969325;

    public static final int lottie_rawRes = 2130969326;

    public static final int lottie_renderMode = 2130969327;

    public static final int lottie_repeatCount = 2130969328;

    public static final int lottie_repeatMode = 2130969329;

    public static final int lottie_scale = 2130969330;

    public static final int lottie_speed = 2130969331;

    public static final int lottie_url = 2130969332;

    public static final int manualConfig = 2130969333;

    /**
     * The five materialAlertDialog fields hold 2130969334 through 2130969338. They are followed by
     * three materialButton fields and then the ten materialCalendar fields, which hold 2130969342
     * through 2130969351.
     */
    public static final int materialAlertDialogBodyTextStyle = 2130969334;

    public static final int materialAlertDialogTheme = 2130969335;

    public static final int materialAlertDialogTitleIconStyle = 2130969336;

    public static final int materialAlertDialogTitlePanelStyle = 2130969337;

    public static final int materialAlertDialogTitleTextStyle = 2130969338;

    public static final int materialButtonOutlinedStyle = 2130969339;

    public static final int materialButtonStyle = 2130969340;

    public static final int materialButtonToggleGroupStyle = 2130969341;

    public static final int materialCalendarDay = 2130969342;

    public static final int materialCalendarFullscreenTheme = 2130969343;

    public static final int materialCalendarHeaderConfirmButton = 2130969344;

    public static final int materialCalendarHeaderDivider = 2130969345;

    public static final int materialCalendarHeaderLayout = 2130969346;

    public static final int materialCalendarHeaderSelection = 2130969347;

    public static final int materialCalendarHeaderTitle = 2130969348;

    public static final int materialCalendarHeaderToggleButton = 2130969349;

    public static final int materialCalendarStyle = 2130969350;

    public static final int materialCalendarTheme = 2130969351;

    public static final int materialCardViewStyle = 2130969352;

    public static final int materialThemeOverlay = 2130969353;

    /**
     * The max fields from maxAcceleration to maxWidth hold 2130969354 through 2130969362, and
     * max_scale at 2130969363 uses the underscore style. The min fields further down are not a
     * mirror of this run; minHeight, for example, holds 2130969373.
     */
    public static final int maxAcceleration = 2130969354;

    public static final int maxActionInlineWidth = 2130969355;

    public static final int maxButtonHeight = 2130969356;

    public static final int maxCharacterCount = 2130969357;

    public static final int maxHeight = 2130969358;

    public static final int maxImageSize = 2130969359;

    public static final int maxLines = 2130969360;

    public static final int maxVelocity = 2130969361;

    public static final int maxWidth = 2130969362;

    public static final int max_scale = 2130969363;

    /**
     * The six fields with this prefix hold 2130969364 through 2130969369. Their names are kept
     * exactly as written.
     */
    public static final int mbridge_click = 2130969364;

    public static final int mbridge_data = 2130969365;

    public static final int mbridge_effect = 2130969366;

    public static final int mbridge_effect_strategy = 2130969367;

    public static final int mbridge_report = 2130969368;

    public static final int mbridge_strategy = 2130969369;

    public static final int measureWithLargestChild = 2130969370;

    public static final int menu = 2130969371;

    public static final int methodName = 2130969372;

    public static final int minHeight = 2130969373;

    public static final int minTouchTargetSize = 2130969374;

    public static final int minWidth = 2130969375;

    public static final int minutes_label = 2130969376;

    /**
     * The six mock_ fields hold 2130969377 through 2130969382. mock_label and mock_labelColor are
     * separate constants one apart in this group (2130969378 and 2130969380), with
     * mock_labelBackgroundColor between them.
     */
    public static final int mock_diagonalsColor = 2130969377;

    public static final int mock_label = 2130969378;

    public static final int mock_labelBackgroundColor = 2130969379;

    public static final int mock_labelColor = 2130969380;

    public static final int mock_showDiagonals = 2130969381;

    public static final int mock_showLabel = 2130969382;

    public static final int motionDebug = 2130969383;

    /**
     * The eight motionEffect_ fields hold 2130969384 through 2130969391. The other motion fields
     * that follow, such as motionInterpolator at 2130969392, are separate from this prefix group.
     */
    public static final int motionEffect_alpha = 2130969384;

    public static final int motionEffect_end = 2130969385;

    public static final int motionEffect_move = 2130969386;

    public static final int motionEffect_start = 2130969387;

    public static final int motionEffect_strict = 2130969388;

    public static final int motionEffect_translationX = 2130969389;

    public static final int motionEffect_translationY = 2130969390;

    public static final int motionEffect_viewTransition = 2130969391;

    public static final int motionInterpolator = 2130969392;

    public static final int motionPathRotate = 2130969393;

    public static final int motionProgress = 2130969394;

    public static final int motionStagger = 2130969395;

    public static final int motionTarget = 2130969396;

    public static final int motion_postLayoutCollision = 2130969397;

    public static final int motion_triggerOnCollision = 2130969398;

    public static final int moveWhenScrollAtTop = 2130969399;

    public static final int multiChoiceItemLayout = 2130969400;

    public static final int navigationContentDescription = 2130969401;

    public static final int navigationIcon = 2130969402;

    public static final int navigationMode = 2130969403;

    public static final int navigationViewStyle = 2130969404;

    public static final int nestedScrollFlags = 2130969405;

    public static final int nestedScrollViewStyle = 2130969406;

    public static final int num_items = 2130969407;

    public static final int number = 2130969408;

    public static final int numericModifiers = 2130969409;

    /**
     * The on fields from onCross to onTouchUp hold 2130969410 through 2130969416. Further down,
     * viewTransitionOnCross, viewTransitionOnNegativeCross and viewTransitionOnPositiveCross hold
     * 2130969825 through 2130969827; those are different constants.
     */
    public static final int onCross = 2130969410;

    public static final int onHide = 2130969411;

    public static final int onNegativeCross = 2130969412;

    public static final int onPositiveCross = 2130969413;

    public static final int onShow = 2130969414;

    public static final int onStateTransition = 2130969415;

    public static final int onTouchUp = 2130969416;

    public static final int opens_native_browser = 2130969417;

    public static final int orientation = 2130969418;

    public static final int originalScaleFactor = 2130969419;

    public static final int outerShadow = 2130969420;

    public static final int outer_star_color = 2130969421;

    public static final int outlineGradientEndColor = 2130969422;

    public static final int outlineGradientStartColor = 2130969423;

    public static final int outlineSolidColor = 2130969424;

    public static final int outlineWidth = 2130969425;

    public static final int overlapAnchor = 2130969426;

    public static final int overlay = 2130969427;

    /**
     * The padding fields from here to paddingTopNoTitle (2130969428 to 2130969434) mix side names
     * with suffixes. paddingEnd and paddingStart are unrelated in value to the SystemWindowInsets
     * forms between them.
     */
    public static final int paddingBottomNoButtons = 2130969428;

    public static final int paddingBottomSystemWindowInsets = 2130969429;

    public static final int paddingEnd = 2130969430;

    public static final int paddingLeftSystemWindowInsets = 2130969431;

    public static final int paddingRightSystemWindowInsets = 2130969432;

    public static final int paddingStart = 2130969433;

    public static final int paddingTopNoTitle = 2130969434;

    public static final int panelBackground = 2130969435;

    public static final int panelMenuListTheme = 2130969436;

    public static final int panelMenuListWidth = 2130969437;

    /**
     * The five passwordToggle fields hold 2130969438 through 2130969442.
     */
    public static final int passwordToggleContentDescription = 2130969438;

    public static final int passwordToggleDrawable = 2130969439;

    public static final int passwordToggleEnabled = 2130969440;

    public static final int passwordToggleTint = 2130969441;

    public static final int passwordToggleTintMode = 2130969442;

    public static final int pathMotionArc = 2130969443;

    public static final int path_percent = 2130969444;

    /**
     * percentHeight, percentWidth, percentX and percentY hold 2130969445 through 2130969448. The
     * layout_ percent fields above, such as layout_widthPercent at 2130969266, are different
     * constants.
     */
    public static final int percentHeight = 2130969445;

    public static final int percentWidth = 2130969446;

    public static final int percentX = 2130969447;

    public static final int percentY = 2130969448;

    public static final int perpendicularPath_percent = 2130969449;

    public static final int pivotAnchor = 2130969450;

    public static final int placeholderText = 2130969451;

    public static final int placeholderTextAppearance = 2130969452;

    public static final int placeholderTextColor = 2130969453;

    public static final int placeholder_emptyVisibility = 2130969454;

    public static final int placement_id = 2130969455;

    public static final int polarRelativeTo = 2130969456;

    public static final int popupMenuBackground = 2130969457;

    public static final int popupMenuStyle = 2130969458;

    public static final int popupTheme = 2130969459;

    public static final int popupWindowStyle = 2130969460;

    public static final int prefixText = 2130969461;

    public static final int prefixTextAppearance = 2130969462;

    public static final int prefixTextColor = 2130969463;

    public static final int preserveIconSpacing = 2130969464;

    public static final int pressScaleFactor = 2130969465;

    public static final int pressedTranslationZ = 2130969466;

    public static final int prizeBarType = 2130969467;

    public static final int progressBarPadding = 2130969468;

    public static final int progressBarStyle = 2130969469;

    /**
     * The six pullin_ fields hold 2130969470 through 2130969475. pullin_dotsColor and
     * pullin_colorsArray are separate values.
     */
    public static final int pullin_animDur = 2130969470;

    public static final int pullin_bigCircleRadius = 2130969471;

    public static final int pullin_colorsArray = 2130969472;

    public static final int pullin_dotsColor = 2130969473;

    public static final int pullin_dotsRadius = 2130969474;

    public static final int pullin_useMultipleColors = 2130969475;

    public static final int quantizeMotionInterpolator = 2130969476;

    public static final int quantizeMotionPhase = 2130969477;

    public static final int quantizeMotionSteps = 2130969478;

    public static final int queryBackground = 2130969479;

    public static final int queryHint = 2130969480;

    public static final int queryPatterns = 2130969481;

    public static final int radiation_tint = 2130969482;

    public static final int radioButtonStyle = 2130969483;

    public static final int radius = 2130969484;

    public static final int rangeFillColor = 2130969485;

    public static final int ratingBarStyle = 2130969486;

    public static final int ratingBarStyleIndicator = 2130969487;

    public static final int ratingBarStyleSmall = 2130969488;

    /**
     * The four reactiveGuide_ fields hold 2130969489 through 2130969492, and the four region_
     * fields right after hold 2130969494 through 2130969497.
     */
    public static final int reactiveGuide_animateChange = 2130969489;

    public static final int reactiveGuide_applyToAllConstraintSets = 2130969490;

    public static final int reactiveGuide_applyToConstraintSet = 2130969491;

    public static final int reactiveGuide_valueId = 2130969492;

    public static final int recyclerViewStyle = 2130969493;

    public static final int region_heightLessThan = 2130969494;

    public static final int region_heightMoreThan = 2130969495;

    public static final int region_widthLessThan = 2130969496;

    public static final int region_widthMoreThan = 2130969497;

    public static final int resize_ad_to_fit_container = 2130969498;

    public static final int reverseLayout = 2130969499;

    /**
     * The six ring_ fields hold 2130969500 through 2130969505.
     */
    public static final int ring_diameter = 2130969500;

    public static final int ring_glowing_margin = 2130969501;

    public static final int ring_margin = 2130969502;

    public static final int ring_stroke_alpha = 2130969503;

    public static final int ring_stroke_color = 2130969504;

    public static final int ring_stroke_width = 2130969505;

    public static final int rippleColor = 2130969506;

    /**
     * The four rotatingcircular_ fields hold 2130969507 through 2130969510. The trailingcircular_
     * group near the end shares some suffixes but holds 2130969787 through 2130969792.
     */
    public static final int rotatingcircular_animDur = 2130969507;

    public static final int rotatingcircular_bigCircleRadius = 2130969508;

    public static final int rotatingcircular_dotsColor = 2130969509;

    public static final int rotatingcircular_dotsRadius = 2130969510;

    public static final int rotationCenterId = 2130969511;

    /**
     * round (2130969512), roundAttr (2130969513) and roundPercent (2130969514) are three distinct
     * constants. borderRound and borderRoundPercent above hold 2130968732 and 2130968733.
     */
    public static final int round = 2130969512;

    public static final int roundAttr = 2130969513;

    public static final int roundPercent = 2130969514;

    public static final int saturation = 2130969515;

    public static final int scaleFromTextSize = 2130969516;

    public static final int scale_factor = 2130969517;

    public static final int scopeUris = 2130969518;

    public static final int score = 2130969519;

    public static final int scoreColor = 2130969520;

    public static final int scoreSize = 2130969521;

    public static final int scoresOrientation = 2130969522;

    public static final int scrimAnimationDuration = 2130969523;

    public static final int scrimBackground = 2130969524;

    public static final int scrimVisibleHeightTrigger = 2130969525;

    public static final int searchHintIcon = 2130969526;

    public static final int searchIcon = 2130969527;

    public static final int searchViewStyle = 2130969528;

    public static final int secondMovementDirection = 2130969529;

    public static final int secondMovementDistance = 2130969530;

    /**
     * The six second_ fields mirror the first_ group by name; see the note on first_header for how
     * their values relate.
     */
    public static final int second_footer = 2130969531;

    public static final int second_footer_text_size = 2130969532;

    public static final int second_header = 2130969533;

    public static final int second_header_text_size = 2130969534;

    public static final int second_score = 2130969535;

    public static final int second_score_text_size = 2130969536;

    public static final int seconds_label = 2130969537;

    public static final int seekBarStyle = 2130969538;

    public static final int selectableItemBackground = 2130969539;

    public static final int selectableItemBackgroundBorderless = 2130969540;

    public static final int selectionRequired = 2130969541;

    public static final int setsTag = 2130969542;

    /**
     * The five shapeAppearance fields hold 2130969543 through 2130969547.
     * transitionShapeAppearance, much further down, holds 2130969798 and is not part of this run.
     */
    public static final int shapeAppearance = 2130969543;

    public static final int shapeAppearanceLargeComponent = 2130969544;

    public static final int shapeAppearanceMediumComponent = 2130969545;

    public static final int shapeAppearanceOverlay = 2130969546;

    public static final int shapeAppearanceSmallComponent = 2130969547;

    public static final int shortcutMatchRequired = 2130969548;

    public static final int should_reload_on_resume = 2130969549;

    /**
     * The show fields from showAsAction to showTitle hold 2130969550 through 2130969557. They are
     * followed by three underscore-style show_ fields at 2130969558 through 2130969560.
     */
    public static final int showAsAction = 2130969550;

    public static final int showBar = 2130969551;

    public static final int showDividers = 2130969552;

    public static final int showMotionSpec = 2130969553;

    public static final int showPaths = 2130969554;

    public static final int showScoreValue = 2130969555;

    public static final int showText = 2130969556;

    public static final int showTitle = 2130969557;

    public static final int show_days_mode = 2130969558;

    public static final int show_labels = 2130969559;

    public static final int show_loading_indicator = 2130969560;

    public static final int shrinkMotionSpec = 2130969561;

    public static final int singleChoiceItemLayout = 2130969562;

    public static final int singleLine = 2130969563;

    public static final int singleSelection = 2130969564;

    public static final int sizePercent = 2130969565;

    public static final int sliderStyle = 2130969566;

    /**
     * The seven slidingloader_ fields hold 2130969567 through 2130969573.
     */
    public static final int slidingloader_animDur = 2130969567;

    public static final int slidingloader_distanceToMove = 2130969568;

    public static final int slidingloader_dotsDist = 2130969569;

    public static final int slidingloader_dotsRadius = 2130969570;

    public static final int slidingloader_firstDotColor = 2130969571;

    public static final int slidingloader_secondDotColor = 2130969572;

    public static final int slidingloader_thirdDotColor = 2130969573;

    public static final int small_layout = 2130969574;

    /**
     * The three sml_ fields hold 2130969575 through 2130969577. The prefix is used as it stands.
     */
    public static final int sml_auto_open_percent = 2130969575;

    public static final int sml_scroller_duration = 2130969576;

    public static final int sml_scroller_interpolator = 2130969577;

    public static final int snackbarButtonStyle = 2130969578;

    public static final int snackbarStyle = 2130969579;

    public static final int snackbarTextViewStyle = 2130969580;

    public static final int spanCount = 2130969581;

    public static final int spinBars = 2130969582;

    public static final int spinnerDropDownItemStyle = 2130969583;

    public static final int spinnerStyle = 2130969584;

    public static final int splitTrack = 2130969585;

    /**
     * The five spring fields hold 2130969586 through 2130969590.
     */
    public static final int springBoundary = 2130969586;

    public static final int springDamping = 2130969587;

    public static final int springMass = 2130969588;

    public static final int springStiffness = 2130969589;

    public static final int springStopThreshold = 2130969590;

    public static final int src = 2130969591;

    public static final int srcCompat = 2130969592;

    public static final int stackFromEnd = 2130969593;

    public static final int staggered = 2130969594;

    /**
     * starColor (2130969595) and starsColor (2130969599) differ by one letter and are separate
     * constants, as are starInitialY and starYTranslation.
     */
    public static final int starColor = 2130969595;

    public static final int starDensity = 2130969596;

    public static final int starInitialY = 2130969597;

    public static final int starYTranslation = 2130969598;

    public static final int starsColor = 2130969599;

    public static final int starsScale = 2130969600;

    public static final int startIconCheckable = 2130969601;

    public static final int startIconContentDescription = 2130969602;

    public static final int startIconDrawable = 2130969603;

    public static final int startIconTint = 2130969604;

    public static final int startIconTintMode = 2130969605;

    /**
     * The six state_ fields hold 2130969606 through 2130969611.
     */
    public static final int state_above_anchor = 2130969606;

    public static final int state_collapsed = 2130969607;

    public static final int state_collapsible = 2130969608;

    public static final int state_dragged = 2130969609;

    public static final int state_liftable = 2130969610;

    public static final int state_lifted = 2130969611;

    public static final int statusBarBackground = 2130969612;

    public static final int statusBarForeground = 2130969613;

    public static final int statusBarScrim = 2130969614;

    public static final int stayAlive = 2130969615;

    /**
     * strokeColor (2130969616), strokeWidth (2130969617), stroke_color (2130969618) and
     * stroke_width (2130969619) are four distinct constants. The camelCase and underscore forms
     * are not aliases of each other.
     */
    public static final int strokeColor = 2130969616;

    public static final int strokeWidth = 2130969617;

    public static final int stroke_color = 2130969618;

    public static final int stroke_width = 2130969619;

    public static final int subMenuArrow = 2130969620;

    public static final int submitBackground = 2130969621;

    /**
     * The subtitle fields from subtitle to subtitleText_text_size hold 2130969622 through
     * 2130969627. subtitleText and subtitleTextStyle are separate values.
     */
    public static final int subtitle = 2130969622;

    public static final int subtitleText = 2130969623;

    public static final int subtitleTextAppearance = 2130969624;

    public static final int subtitleTextColor = 2130969625;

    public static final int subtitleTextStyle = 2130969626;

    public static final int subtitleText_text_size = 2130969627;

    public static final int suffixText = 2130969628;

    public static final int suffixTextAppearance = 2130969629;

    public static final int suffixTextColor = 2130969630;

    public static final int suggestionRowLayout = 2130969631;

    public static final int switchMinWidth = 2130969632;

    public static final int switchPadding = 2130969633;

    public static final int switchStyle = 2130969634;

    public static final int switchTextAppearance = 2130969635;

    /**
     * The twenty-six tab fields hold 2130969636 through 2130969661. tabPadding (2130969651) and
     * its four side-specific forms (2130969652 to 2130969655) are each distinct.
     */
    public static final int tabBackground = 2130969636;

    public static final int tabContentStart = 2130969637;

    public static final int tabGravity = 2130969638;

    public static final int tabIconTint = 2130969639;

    public static final int tabIconTintMode = 2130969640;

    public static final int tabIndicator = 2130969641;

    public static final int tabIndicatorAnimationDuration = 2130969642;

    public static final int tabIndicatorColor = 2130969643;

    public static final int tabIndicatorFullWidth = 2130969644;

    public static final int tabIndicatorGravity = 2130969645;

    public static final int tabIndicatorHeight = 2130969646;

    public static final int tabInlineLabel = 2130969647;

    public static final int tabMaxWidth = 2130969648;

    public static final int tabMinWidth = 2130969649;

    public static final int tabMode = 2130969650;

    public static final int tabPadding = 2130969651;

    public static final int tabPaddingBottom = 2130969652;

    public static final int tabPaddingEnd = 2130969653;

    public static final int tabPaddingStart = 2130969654;

    public static final int tabPaddingTop = 2130969655;

    public static final int tabRippleColor = 2130969656;

    public static final int tabSelectedTextColor = 2130969657;

    public static final int tabStyle = 2130969658;

    public static final int tabTextAppearance = 2130969659;

    public static final int tabTextColor = 2130969660;

    public static final int tabUnboundedRipple = 2130969661;

    public static final int targetId = 2130969662;

    /**
     * The seven tashieloader_ fields hold 2130969663 through 2130969669.
     */
    public static final int tashieloader_animDelay = 2130969663;

    public static final int tashieloader_animDur = 2130969664;

    public static final int tashieloader_dotsColor = 2130969665;

    public static final int tashieloader_dotsDist = 2130969666;

    public static final int tashieloader_dotsRadius = 2130969667;

    public static final int tashieloader_interpolator = 2130969668;

    public static final int tashieloader_noOfDots = 2130969669;

    /**
     * The three telltales_ fields hold 2130969670 through 2130969672.
     */
    public static final int telltales_tailColor = 2130969670;

    public static final int telltales_tailScale = 2130969671;

    public static final int telltales_velocityMode = 2130969672;

    public static final int test = 2130969673;

    public static final int text = 2130969674;

    public static final int textAllCaps = 2130969675;

    /**
     * The twenty-two textAppearance fields hold 2130969676 through 2130969697. The numbered names,
     * such as textAppearanceHeadline1 to textAppearanceHeadline6 (2130969680 to 2130969685),
     * follow field order, so each number in a name matches a value one apart from its neighbours.
     */
    public static final int textAppearanceBody1 = 2130969676;

    public static final int textAppearanceBody2 = 2130969677;

    public static final int textAppearanceButton = 2130969678;

    public static final int textAppearanceCaption = 2130969679;

    public static final int textAppearanceHeadline1 = 2130969680;

    public static final int textAppearanceHeadline2 = 2130969681;

    public static final int textAppearanceHeadline3 = 2130969682;

    public static final int textAppearanceHeadline4 = 2130969683;

    public static final int textAppearanceHeadline5 = 2130969684;

    public static final int textAppearanceHeadline6 = 2130969685;

    public static final int textAppearanceLargePopupMenu = 2130969686;

    public static final int textAppearanceLineHeightEnabled = 2130969687;

    public static final int textAppearanceListItem = 2130969688;

    public static final int textAppearanceListItemSecondary = 2130969689;

    public static final int textAppearanceListItemSmall = 2130969690;

    public static final int textAppearanceOverline = 2130969691;

    public static final int textAppearancePopupMenuHeader = 2130969692;

    public static final int textAppearanceSearchResultSubtitle = 2130969693;

    public static final int textAppearanceSearchResultTitle = 2130969694;

    public static final int textAppearanceSmallPopupMenu = 2130969695;

    public static final int textAppearanceSubtitle1 = 2130969696;

    public static final int textAppearanceSubtitle2 = 2130969697;

    /**
     * The text fields from textBackground to textStyle (2130969698 to 2130969717) include
     * textColor at 2130969703 and textSize at 2130969715. Those are unrelated to titleTextColor
     * and the other title fields further down.
     */
    public static final int textBackground = 2130969698;

    public static final int textBackgroundPanX = 2130969699;

    public static final int textBackgroundPanY = 2130969700;

    public static final int textBackgroundRotate = 2130969701;

    public static final int textBackgroundZoom = 2130969702;

    public static final int textColor = 2130969703;

    public static final int textColorAlertDialogListItem = 2130969704;

    public static final int textColorSearchUrl = 2130969705;

    public static final int textEndPadding = 2130969706;

    public static final int textFillColor = 2130969707;

    public static final int textInputLayoutFocusedRectEnabled = 2130969708;

    public static final int textInputStyle = 2130969709;

    public static final int textLocale = 2130969710;

    public static final int textOutlineColor = 2130969711;

    public static final int textOutlineThickness = 2130969712;

    public static final int textPanX = 2130969713;

    public static final int textPanY = 2130969714;

    public static final int textSize = 2130969715;

    public static final int textStartPadding = 2130969716;

    public static final int textStyle = 2130969717;

    /**
     * The four texture fields hold 2130969718 through 2130969721.
     */
    public static final int textureBlurFactor = 2130969718;

    public static final int textureEffect = 2130969719;

    public static final int textureHeight = 2130969720;

    public static final int textureWidth = 2130969721;

    public static final int theme = 2130969722;

    public static final int themeLineHeight = 2130969723;

    public static final int thickness = 2130969724;

    public static final int thumbColor = 2130969725;

    public static final int thumbElevation = 2130969726;

    public static final int thumbRadius = 2130969727;

    public static final int thumbTextPadding = 2130969728;

    public static final int thumbTint = 2130969729;

    public static final int thumbTintMode = 2130969730;

    /**
     * The tick fields hold 2130969731 through 2130969736, and the four ticker_ fields after them
     * hold 2130969737 through 2130969740. The two groups differ by a single letter in their stems.
     */
    public static final int tickColor = 2130969731;

    public static final int tickColorActive = 2130969732;

    public static final int tickColorInactive = 2130969733;

    public static final int tickMark = 2130969734;

    public static final int tickMarkTint = 2130969735;

    public static final int tickMarkTintMode = 2130969736;

    public static final int ticker_animateMeasurementChange = 2130969737;

    public static final int ticker_animationDuration = 2130969738;

    public static final int ticker_defaultCharacterList = 2130969739;

    public static final int ticker_defaultPreferredScrollingDirection = 2130969740;

    /**
     * tint (2130969741), tintColor (2130969742) and tintMode (2130969743) are separate constants.
     * Prefixed forms such as drawableTint and iconTint hold their own values elsewhere.
     */
    public static final int tint = 2130969741;

    public static final int tintColor = 2130969742;

    public static final int tintMode = 2130969743;

    /**
     * The title fields from title to titleText_text_size hold 2130969744 through 2130969756.
     * titleMargin (2130969746) and titleMargins (2130969751) differ by one letter.
     */
    public static final int title = 2130969744;

    public static final int titleEnabled = 2130969745;

    public static final int titleMargin = 2130969746;

    public static final int titleMarginBottom = 2130969747;

    public static final int titleMarginEnd = 2130969748;

    public static final int titleMarginStart = 2130969749;

    public static final int titleMarginTop = 2130969750;

    public static final int titleMargins = 2130969751;

    public static final int titleText = 2130969752;

    public static final int titleTextAppearance = 2130969753;

    public static final int titleTextColor = 2130969754;

    public static final int titleTextStyle = 2130969755;

    public static final int titleText_text_size = 2130969756;

    /**
     * The four todays_only_ fields hold 2130969757 through 2130969760.
     */
    public static final int todays_only_height = 2130969757;

    public static final int todays_only_marginLeft = 2130969758;

    public static final int todays_only_marginTop = 2130969759;

    public static final int todays_only_width = 2130969760;

    public static final int toolbarId = 2130969761;

    public static final int toolbarNavigationButtonStyle = 2130969762;

    public static final int toolbarStyle = 2130969763;

    public static final int tooltipForegroundColor = 2130969764;

    public static final int tooltipFrameBackground = 2130969765;

    public static final int tooltipStyle = 2130969766;

    public static final int tooltipText = 2130969767;

    public static final int topFadeColor = 2130969768;

    public static final int top_margin_subtitle = 2130969769;

    public static final int top_margin_title = 2130969770;

    public static final int touchAnchorId = 2130969771;

    public static final int touchAnchorSide = 2130969772;

    public static final int touchRegionId = 2130969773;

    public static final int trace_orientation = 2130969774;

    /**
     * track (2130969775) and the trackColor, trackHeight and trackTint fields after it (2130969776
     * to 2130969781) are distinct. The five tracker_ fields that follow hold 2130969782 through
     * 2130969786.
     */
    public static final int track = 2130969775;

    public static final int trackColor = 2130969776;

    public static final int trackColorActive = 2130969777;

    public static final int trackColorInactive = 2130969778;

    public static final int trackHeight = 2130969779;

    public static final int trackTint = 2130969780;

    public static final int trackTintMode = 2130969781;

    public static final int tracker_center_color = 2130969782;

    public static final int tracker_center_state = 2130969783;

    public static final int tracker_primary_color = 2130969784;

    public static final int tracker_secondary_color = 2130969785;

    public static final int tracker_vertical_orientation = 2130969786;

    /**
     * The six trailingcircular_ fields hold 2130969787 through 2130969792.
     */
    public static final int trailingcircular_animDelay = 2130969787;

    public static final int trailingcircular_animDuration = 2130969788;

    public static final int trailingcircular_bigCircleRadius = 2130969789;

    public static final int trailingcircular_dotsColor = 2130969790;

    public static final int trailingcircular_dotsRadius = 2130969791;

    public static final int trailingcircular_noOfTrailingDots = 2130969792;

    public static final int transformPivotTarget = 2130969793;

    public static final int transitionDisable = 2130969794;

    public static final int transitionEasing = 2130969795;

    public static final int transitionFlags = 2130969796;

    public static final int transitionPathRotate = 2130969797;

    public static final int transitionShapeAppearance = 2130969798;

    /**
     * The three transition_ fields use underscores and hold 2130969799 through 2130969801. The
     * camelCase transition fields before them, such as transitionEasing, hold 2130969794 through
     * 2130969798.
     */
    public static final int transition_direction = 2130969799;

    public static final int transition_duration = 2130969800;

    public static final int transition_type = 2130969801;

    public static final int translateDistanceX = 2130969802;

    public static final int translateDistanceY = 2130969803;

    public static final int triggerId = 2130969804;

    public static final int triggerReceiver = 2130969805;

    public static final int triggerSlack = 2130969806;

    public static final int ttcIndex = 2130969807;

    /**
     * The four twinkle_ fields hold 2130969808 through 2130969811.
     */
    public static final int twinkle_rotation = 2130969808;

    public static final int twinkle_width = 2130969809;

    public static final int twinkle_x = 2130969810;

    public static final int twinkle_y = 2130969811;

    public static final int type = 2130969812;

    public static final int typeface_name = 2130969813;

    public static final int typeface_name_numbers = 2130969814;

    public static final int unknownMeasure = 2130969815;

    public static final int upDuration = 2130969816;

    public static final int useCompatPadding = 2130969817;

    public static final int useMaterialThemeColors = 2130969818;

    public static final int use_animation = 2130969819;

    /**
     * values (2130969820) and valuesAttr (2130969821) are separate constants, in the same way as
     * round and roundAttr.
     */
    public static final int values = 2130969820;

    public static final int valuesAttr = 2130969821;

    public static final int verticalOffset = 2130969822;

    public static final int viewInflaterClass = 2130969823;

    public static final int viewTransitionMode = 2130969824;

    public static final int viewTransitionOnCross = 2130969825;

    public static final int viewTransitionOnNegativeCross = 2130969826;

    public static final int viewTransitionOnPositiveCross = 2130969827;

    public static final int visibilityMode = 2130969828;

    public static final int voiceIcon = 2130969829;

    public static final int warmth = 2130969830;

    /**
     * The six wave fields hold 2130969831 through 2130969836.
     */
    public static final int waveDecay = 2130969831;

    public static final int waveOffset = 2130969832;

    public static final int wavePeriod = 2130969833;

    public static final int wavePhase = 2130969834;

    public static final int waveShape = 2130969835;

    public static final int waveVariesBy = 2130969836;

    public static final int widthForImage = 2130969837;

    /**
     * The ten window fields hold 2130969838 through 2130969847. The Major and Minor forms of each
     * fixed or minimum size are separate values one apart.
     */
    public static final int windowActionBar = 2130969838;

    public static final int windowActionBarOverlay = 2130969839;

    public static final int windowActionModeOverlay = 2130969840;

    public static final int windowFixedHeightMajor = 2130969841;

    public static final int windowFixedHeightMinor = 2130969842;

    public static final int windowFixedWidthMajor = 2130969843;

    public static final int windowFixedWidthMinor = 2130969844;

    public static final int windowMinWidthMajor = 2130969845;

    public static final int windowMinWidthMinor = 2130969846;

    public static final int windowNoTitle = 2130969847;

    public static final int winnerLabel = 2130969848;

    public static final int wrapper_height = 2130969849;

    public static final int yearSelectedStyle = 2130969850;

    public static final int yearStyle = 2130969851;

    public static final int yearTodayStyle = 2130969852;

    /**
     * The five zee_ fields hold 2130969853 through 2130969857. Their suffixes repeat those of the
     * alliance_ group, but their values do not. zee_secondDotsColor is at position 1281 counting
     * from zero, so it holds 2130968576 + 1281 = 2130969857, the highest value in the class. That
     * matches a total of 1282 fields.
     */
    public static final int zee_animDuration = 2130969853;

    public static final int zee_distanceMultiplier = 2130969854;

    public static final int zee_dotsRadius = 2130969855;

    public static final int zee_firstDotsColor = 2130969856;

    /**
     * Last field and highest value. Any field added after it would not fit the pattern unless it
     * took the next value, 2130969858; reusing an existing value would break the uniqueness that
     * switch statements over these constants rely on.
     */
    public static final int zee_secondDotsColor = 2130969857;
}
