/*
 * Gives fixed int ids to names: every field is a public static final int, and nothing here
 * computes, checks or changes a value once the class is initialized. Most fields carry their
 * literal in the declaration, which makes them compile-time constants that the compiler copies
 * into each class that reads them. The last group is declared without a value and filled once by
 * the static block near the end, when the class is first initialized, so readers of those fields
 * fetch them from this class at run time. The private constructor keeps the class a pure holder of
 * names and numbers.
 */
package com.obvavex.base;

/**
 * Being final, the class can't be subclassed, and with the private constructor at the bottom,
 * R$id.NAME is the only way to use it. Java treats names that differ only in case, underscores or
 * digits as separate fields with separate values.
 */
public final class R$id {
  /**
   * ALT and each field down to zero gets a literal initializer, so each is a constant variable. A
   * class compiled against ALT holds 2131296256 itself, and editing the number here leaves that
   * class unchanged until it is compiled again. Constants like these may also serve as switch case
   * labels, which the blank finals further down can't.
   */
  public static final int ALT = 2131296256;

  /**
   * BL_TR is 2131296257 while bl_tr further down is 2131296379. Typing the wrong case still
   * compiles but hands back a different id, and the same trap exists for the other upper- and
   * lower-case pairs in this class.
   */
  public static final int BL_TR = 2131296257;

  public static final int BOTTOM_END = 2131296258;

  public static final int BOTTOM_START = 2131296259;

  public static final int BOTTOM_TOP = 2131296260;

  public static final int BROKEN = 2131296261;

  public static final int BR_TL = 2131296262;

  /**
   * In this block the values rise with the names in character-code order, where capitals sort
   * before lower case and digits before both. BR_TL is 2131296262 and Backward, whose 'a' sorts
   * after 'R', is 2131296263.
   */
  public static final int Backward = 2131296263;

  /**
   * These three share a prefix and take the consecutive values 2131296264 to 2131296266 because
   * their names sort next to one another; the class groups them in no other way.
   */
  public static final int BaseQuickAdapter_dragging_support = 2131296264;

  public static final int BaseQuickAdapter_swiping_support = 2131296265;

  public static final int BaseQuickAdapter_viewholder_support = 2131296266;

  /**
   * CIRCLE = 2131296267, Circle = 2131296270 and circle = 2131296420 are three separate ids. Code
   * that builds or compares ids has to name the exact spelling it means.
   */
  public static final int CIRCLE = 2131296267;

  public static final int CTRL = 2131296268;

  /**
   * Several capitalised names here have a lower-case twin further down with a value of its own.
   * ChasingDots is 2131296269 but chasingDots is 2131296412, CubeGrid 2131296272 against cubeGrid
   * 2131296438, and Wave 2131296302 against wave 2131297287.
   */
  public static final int ChasingDots = 2131296269;

  public static final int Circle = 2131296270;

  public static final int Clear = 2131296271;

  public static final int CubeGrid = 2131296272;

  public static final int DoubleBounce = 2131296273;

  public static final int FUNCTION = 2131296274;

  public static final int FadingCircle = 2131296275;

  public static final int FoldingCube = 2131296276;

  public static final int Forward = 2131296277;

  public static final int Future = 2131296278;

  public static final int LEFT_RIGHT = 2131296279;

  /**
   * Neighbouring fields may differ by more than one: LEFT_RIGHT is 2131296279 and META is
   * 2131296281. A field's position in this list therefore gives no value by counting, and any
   * lookup needs the field itself.
   */
  public static final int META = 2131296281;

  public static final int MultiplePulse = 2131296282;

  public static final int MultiplePulseRing = 2131296283;

  public static final int NORMAL = 2131296284;

  public static final int PuHuiTi = 2131296285;

  public static final int Pulse = 2131296286;

  public static final int PulseRing = 2131296287;

  public static final int RECT = 2131296288;

  public static final int RIGHT_LEFT = 2131296289;

  public static final int RotatingCircle = 2131296290;

  public static final int RotatingPlane = 2131296291;

  public static final int SHIFT = 2131296292;

  public static final int SHRINK = 2131296293;

  public static final int SYM = 2131296294;

  public static final int TL_BR = 2131296295;

  public static final int TOP_BOTTOM = 2131296296;

  public static final int TOP_END = 2131296297;

  public static final int TOP_START = 2131296298;

  public static final int TR_BL = 2131296299;

  public static final int ThreeBounce = 2131296300;

  public static final int WanderingCubes = 2131296301;

  public static final int Wave = 2131296302;

  public static final int accessibility_action_clickable_span = 2131296303;

  /**
   * The numeric suffixes follow text order, not number order: _0 is 2131296304, _1 is 2131296305
   * and _10 is 2131296306. Code that computes the id for action n as _0 plus n gets the wrong
   * field from n = 2 on. For example, 2131296304 + 2 = 2131296306, which is _10, not _2.
   */
  public static final int accessibility_custom_action_0 = 2131296304;

  public static final int accessibility_custom_action_1 = 2131296305;

  public static final int accessibility_custom_action_10 = 2131296306;

  public static final int accessibility_custom_action_11 = 2131296307;

  public static final int accessibility_custom_action_12 = 2131296308;

  public static final int accessibility_custom_action_13 = 2131296309;

  public static final int accessibility_custom_action_14 = 2131296310;

  public static final int accessibility_custom_action_15 = 2131296311;

  public static final int accessibility_custom_action_16 = 2131296312;

  public static final int accessibility_custom_action_17 = 2131296313;

  public static final int accessibility_custom_action_18 = 2131296314;

  public static final int accessibility_custom_action_19 = 2131296315;

  /**
   * _2 = 2131296316 comes right after _19 = 2131296315, and _3 = 2131296327 right after _29 =
   * 2131296326. To map an index to one of these ids, list the fields by name; don't rely on
   * arithmetic.
   */
  public static final int accessibility_custom_action_2 = 2131296316;

  public static final int accessibility_custom_action_20 = 2131296317;

  public static final int accessibility_custom_action_21 = 2131296318;

  public static final int accessibility_custom_action_22 = 2131296319;

  public static final int accessibility_custom_action_23 = 2131296320;

  public static final int accessibility_custom_action_24 = 2131296321;

  public static final int accessibility_custom_action_25 = 2131296322;

  public static final int accessibility_custom_action_26 = 2131296323;

  public static final int accessibility_custom_action_27 = 2131296324;

  public static final int accessibility_custom_action_28 = 2131296325;

  public static final int accessibility_custom_action_29 = 2131296326;

  public static final int accessibility_custom_action_3 = 2131296327;

  public static final int accessibility_custom_action_30 = 2131296328;

  public static final int accessibility_custom_action_31 = 2131296329;

  public static final int accessibility_custom_action_4 = 2131296330;

  public static final int accessibility_custom_action_5 = 2131296331;

  public static final int accessibility_custom_action_6 = 2131296332;

  public static final int accessibility_custom_action_7 = 2131296333;

  public static final int accessibility_custom_action_8 = 2131296334;

  public static final int accessibility_custom_action_9 = 2131296335;

  public static final int action0 = 2131296336;

  public static final int action_bar = 2131296337;

  public static final int action_bar_activity_content = 2131296338;

  public static final int action_bar_container = 2131296339;

  public static final int action_bar_root = 2131296340;

  public static final int action_bar_spinner = 2131296341;

  public static final int action_bar_subtitle = 2131296342;

  public static final int action_bar_title = 2131296343;

  public static final int action_container = 2131296344;

  public static final int action_context_bar = 2131296345;

  public static final int action_divider = 2131296346;

  public static final int action_image = 2131296347;

  public static final int action_menu_divider = 2131296348;

  public static final int action_menu_presenter = 2131296349;

  public static final int action_mode_bar = 2131296350;

  public static final int action_mode_bar_stub = 2131296351;

  public static final int action_mode_close_button = 2131296352;

  public static final int action_text = 2131296353;

  public static final int actions = 2131296354;

  public static final int activity_chooser_view_content = 2131296355;

  public static final int add = 2131296356;

  public static final int adjust_height = 2131296357;

  public static final int adjust_width = 2131296358;

  public static final int alertTitle = 2131296359;

  public static final int align = 2131296360;

  public static final int all = 2131296361;

  public static final int alphabet = 2131296362;

  public static final int always = 2131296363;

  public static final int any = 2131296364;

  public static final int applog_tag_ignore = 2131296366;

  public static final int applog_tag_view_exposure_observe_flag = 2131296367;

  public static final int applog_tag_view_id = 2131296368;

  public static final int applog_tag_view_name = 2131296369;

  public static final int areaVideo = 2131296370;

  public static final int async = 2131296371;

  public static final int auto = 2131296372;

  /**
   * Names ending in _key or _tag take their ids from the same sequence as every other name here.
   * The class gives no way to tell such ids apart from the rest, so the names alone carry the
   * distinction.
   */
  public static final int banner_data_key = 2131296374;

  public static final int banner_pos_key = 2131296375;

  public static final int beginning = 2131296377;

  public static final int big = 2131296378;

  public static final int bl_tr = 2131296379;

  public static final int black = 2131296380;

  public static final int blocking = 2131296381;

  public static final int bottom = 2131296382;

  public static final int bottom_top = 2131296383;

  public static final int br_tl = 2131296384;

  /**
   * btnKnow and btnOK are constants, while btnAction, btnBack, btnCancel and the other btn names
   * further down are blank finals, so fields with one prefix behave differently at compile time.
   * Their values still interleave: btnAction = 2131296385 lies between br_tl = 2131296384 and
   * btnKnow = 2131296390.
   */
  public static final int btnKnow = 2131296390;

  public static final int btnOK = 2131296391;

  public static final int buttonPanel = 2131296402;

  public static final int cancel_action = 2131296403;

  public static final int cancel_button = 2131296404;

  public static final int cancel_tv = 2131296405;

  public static final int center = 2131296407;

  public static final int center_horizontal = 2131296408;

  public static final int center_vertical = 2131296409;

  public static final int changeColor = 2131296411;

  public static final int chasingDots = 2131296412;

  public static final int checkbox = 2131296414;

  public static final int checked = 2131296415;

  public static final int chip = 2131296417;

  public static final int chip_group = 2131296418;

  public static final int chronometer = 2131296419;

  public static final int circle = 2131296420;

  public static final int clear_text = 2131296425;

  public static final int clip_horizontal = 2131296426;

  public static final int clip_vertical = 2131296427;

  public static final int collapseActionView = 2131296429;

  public static final int color = 2131296430;

  public static final int confirm_button = 2131296431;

  public static final int confirm_tv = 2131296432;

  public static final int container = 2131296434;

  public static final int content = 2131296435;

  public static final int contentPanel = 2131296436;

  public static final int coordinator = 2131296437;

  public static final int cubeGrid = 2131296438;

  public static final int custom = 2131296440;

  public static final int customPanel = 2131296441;

  public static final int cut = 2131296442;

  public static final int dark = 2131296443;

  /**
   * dashLine = 2131296444 and dash_line = 2131296445 are adjacent but distinct. The capital 'L'
   * sorts before '_', which puts dashLine first.
   */
  public static final int dashLine = 2131296444;

  public static final int dash_line = 2131296445;

  public static final int dataBinding = 2131296446;

  public static final int date_picker_actions = 2131296448;

  public static final int decor_content_parent = 2131296449;

  public static final int default_activity_button = 2131296450;

  public static final int delete_tv = 2131296451;

  public static final int design_menu_item_action_area = 2131296453;

  public static final int design_menu_item_action_area_stub = 2131296454;

  public static final int design_menu_item_text = 2131296455;

  public static final int design_navigation_view = 2131296456;

  /**
   * dialogTitle = 2131296460 and dialog_title = 2131296466 are two ids. The same goes for
   * dialog_content_container here and dialog_content in the static block, at 2131296464 and
   * 2131296463.
   */
  public static final int dialogRoot = 2131296459;

  public static final int dialogTitle = 2131296460;

  public static final int dialog_button = 2131296461;

  public static final int dialog_content_container = 2131296464;

  public static final int dialog_title = 2131296466;

  public static final int disableHome = 2131296469;

  public static final int down = 2131296470;

  public static final int drop = 2131296471;

  public static final int dropdown_menu = 2131296472;

  public static final int edit_query = 2131296475;

  public static final int end = 2131296476;

  public static final int end_padder = 2131296477;

  public static final int enterAlways = 2131296478;

  public static final int enterAlwaysCollapsed = 2131296479;

  public static final int etInput = 2131296481;

  public static final int exitUntilCollapsed = 2131296485;

  public static final int expand_activities_button = 2131296486;

  public static final int expanded_menu = 2131296490;

  public static final int fade = 2131296492;

  public static final int fadingCircle = 2131296493;

  public static final int fill = 2131296494;

  public static final int fill_horizontal = 2131296495;

  public static final int fill_vertical = 2131296496;

  public static final int filled = 2131296497;

  public static final int filter_chip = 2131296498;

  public static final int first = 2131296499;

  public static final int five = 2131296501;

  public static final int fixed = 2131296502;

  /**
   * flCustomOperate through flCustomOperate4 run 2131296510 to 2131296513 with no gap. That holds
   * for these four as written, while the accessibility actions above show that suffix order and
   * value order can part.
   */
  public static final int flCustomOperate = 2131296510;

  public static final int flCustomOperate2 = 2131296511;

  public static final int flCustomOperate3 = 2131296512;

  public static final int flCustomOperate4 = 2131296513;

  public static final int flFloatContent = 2131296515;

  public static final int flFloatRoot = 2131296516;

  public static final int flMoreDelete = 2131296522;

  public static final int flMoreFavor = 2131296523;

  public static final int flMoreFirst = 2131296524;

  public static final int flMoreReport = 2131296525;

  public static final int flMoreTop = 2131296526;

  public static final int foldingCube = 2131296545;

  public static final int forever = 2131296546;

  public static final int four = 2131296547;

  public static final int fragment_container_view_tag = 2131296548;

  public static final int ghost_view = 2131296549;

  public static final int giftViewAnimator = 2131296553;

  public static final int glide_custom_view_target_tag = 2131296554;

  public static final int gone = 2131296556;

  public static final int group_divider = 2131296558;

  /**
   * guji is the constant 2131296560, while gujiView is a blank final set to 2131296561 in the
   * static block. The values are adjacent, but one is inlined into readers at compile time and the
   * other is read at run time.
   */
  public static final int guji = 2131296560;

  public static final int home = 2131296563;

  public static final int homeAsUp = 2131296564;

  public static final int horizontal = 2131296567;

  public static final int icon = 2131296568;

  public static final int icon_group = 2131296569;

  public static final int icon_only = 2131296570;

  public static final int ifRoom = 2131296571;

  public static final int image = 2131296572;

  public static final int image_close = 2131296573;

  public static final int img_cover = 2131296574;

  public static final int indicatorView = 2131296575;

  public static final int info = 2131296576;

  public static final int input_clear = 2131296577;

  public static final int input_et = 2131296578;

  public static final int input_pwd_toggle = 2131296579;

  public static final int input_tips = 2131296580;

  public static final int invisible = 2131296581;

  public static final int italic = 2131296582;

  /**
   * The item groups sort as item1, item1Avatar1, item1Avatar2, item1Photo, item1Text, item2 and so
   * on. The values run 2131296583 to 2131296594 in that order, so item2 = 2131296588 sits five
   * above item1, not one.
   */
  public static final int item1 = 2131296583;

  public static final int item1Avatar1 = 2131296584;

  public static final int item1Avatar2 = 2131296585;

  public static final int item1Photo = 2131296586;

  public static final int item1Text = 2131296587;

  public static final int item2 = 2131296588;

  public static final int item2Avatar1 = 2131296589;

  public static final int item2Avatar2 = 2131296590;

  public static final int item3 = 2131296591;

  public static final int item3Avatar1 = 2131296592;

  public static final int item3Avatar2 = 2131296593;

  public static final int item3Text = 2131296594;

  public static final int item_touch_helper_previous_elevation = 2131296595;

  /**
   * The iv names are split across both groups: ivClose, a blank final, is 2131296612, between the
   * constants ivAnimation = 2131296602 and ivEmpty = 2131296621.
   */
  public static final int ivAnimation = 2131296602;

  public static final int ivEmpty = 2131296621;

  public static final int ivExpand = 2131296622;

  public static final int ivGiftBag = 2131296626;

  public static final int ivIcon = 2131296631;

  public static final int ivMagicBall = 2131296639;

  public static final int ivPartyClose = 2131296645;

  public static final int ivPartyImg = 2131296646;

  public static final int ivSwitchDress = 2131296663;

  public static final int ivSwitchGift = 2131296664;

  public static final int ivSwitchMagic = 2131296665;

  public static final int ivTagSex = 2131296666;

  public static final int ivTagVipLevel = 2131296667;

  public static final int ivTopImg = 2131296671;

  public static final int ivWaveClose = 2131296674;

  public static final int ivWaveImg = 2131296675;

  public static final int iv_app_icon = 2131296677;

  public static final int iv_detail_back = 2131296678;

  public static final int iv_privacy_back = 2131296681;

  public static final int labeled = 2131296698;

  public static final int largeLabel = 2131296699;

  public static final int last_click_time = 2131296700;

  public static final int left = 2131296701;

  public static final int left_right = 2131296702;

  public static final int light = 2131296703;

  public static final int line = 2131296704;

  /**
   * '1' and '3' sort before 'B', so line = 2131296704, line1 = 2131296705, line3 = 2131296706 and
   * lineBottom = 2131296707 follow one another in that order.
   */
  public static final int line1 = 2131296705;

  public static final int line3 = 2131296706;

  public static final int lineBottom = 2131296707;

  public static final int listMode = 2131296708;

  public static final int list_item = 2131296709;

  public static final int live_progress_cancel = 2131296710;

  /**
   * Several empty-looking names are distinct ids: ivEmpty 2131296621, llEmpty 2131296728, luEmpty
   * 2131296771, tv_empty 2131297224 and vEmpty 2131297244. The luEmpty and vEmpty values come from
   * the static block.
   */
  public static final int llEmpty = 2131296728;

  public static final int llGiftContent = 2131296732;

  public static final int llPartyRoot = 2131296741;

  public static final int llTagSexAndAge = 2131296752;

  public static final int llVoiceTip = 2131296760;

  public static final int llWaveRoot = 2131296763;

  public static final int ll_download = 2131296765;

  public static final int loadingView = 2131296769;

  public static final int loading_progress = 2131296770;

  public static final int masked = 2131296778;

  public static final int media_actions = 2131296779;

  public static final int message = 2131296780;

  public static final int message_tv = 2131296781;

  public static final int middle = 2131296782;

  public static final int mini = 2131296783;

  public static final int money = 2131296784;

  public static final int month_grid = 2131296785;

  public static final int month_navigation_bar = 2131296786;

  public static final int month_navigation_fragment_toggle = 2131296787;

  public static final int month_navigation_next = 2131296788;

  public static final int month_navigation_previous = 2131296789;

  public static final int month_title = 2131296790;

  public static final int mtrl_calendar_day_selector_frame = 2131296793;

  public static final int mtrl_calendar_days_of_week = 2131296794;

  public static final int mtrl_calendar_frame = 2131296795;

  public static final int mtrl_calendar_main_pane = 2131296796;

  public static final int mtrl_calendar_months = 2131296797;

  public static final int mtrl_calendar_selection_frame = 2131296798;

  public static final int mtrl_calendar_text_input_frame = 2131296799;

  public static final int mtrl_calendar_year_selector_frame = 2131296800;

  public static final int mtrl_card_checked_layer_id = 2131296801;

  public static final int mtrl_child_content_container = 2131296802;

  public static final int mtrl_internal_children_alpha_tag = 2131296803;

  public static final int mtrl_picker_fullscreen = 2131296804;

  public static final int mtrl_picker_header = 2131296805;

  public static final int mtrl_picker_header_selection_text = 2131296806;

  public static final int mtrl_picker_header_title_and_selection = 2131296807;

  public static final int mtrl_picker_header_toggle = 2131296808;

  public static final int mtrl_picker_text_input_date = 2131296809;

  public static final int mtrl_picker_text_input_range_end = 2131296810;

  public static final int mtrl_picker_text_input_range_start = 2131296811;

  public static final int mtrl_picker_title_text = 2131296812;

  public static final int multiply = 2131296813;

  public static final int navigation_header_container = 2131296814;

  public static final int never = 2131296815;

  public static final int none = 2131296817;

  public static final int normal = 2131296818;

  /**
   * The notification_ names from both groups fill 2131296820 to 2131296826 together. background,
   * main_column, main_column_container and text are constants here, while icon, number and title
   * are blank finals that take the values in between.
   */
  public static final int notification_background = 2131296820;

  public static final int notification_main_column = 2131296822;

  public static final int notification_main_column_container = 2131296823;

  public static final int notification_text = 2131296825;

  public static final int num = 2131296829;

  public static final int number = 2131296830;

  public static final int numberPassword = 2131296831;

  public static final int off = 2131296832;

  public static final int on = 2131296833;

  public static final int onAttachStateChangeListener = 2131296834;

  public static final int onDateChanged = 2131296835;

  public static final int one = 2131296836;

  public static final int outline = 2131296837;

  public static final int packed = 2131296838;

  public static final int parallax = 2131296839;

  public static final int parent = 2131296840;

  public static final int parentPanel = 2131296841;

  public static final int parent_matrix = 2131296842;

  public static final int partyShadowArea = 2131296843;

  public static final int password_toggle = 2131296844;

  public static final int percent = 2131296846;

  public static final int permission_list = 2131296847;

  public static final int personIvAvatar = 2131296848;

  public static final int personIvDecorate = 2131296849;

  public static final int personIvJail = 2131296850;

  public static final int personIvSVGA = 2131296851;

  public static final int personWaveAnim = 2131296852;

  public static final int photoView = 2131296853;

  public static final int pin = 2131296854;

  public static final int pressed = 2131296856;

  /**
   * privacy_webview = 2131296857 and the blank final webView = 2131297289 are separate ids despite
   * the shared word.
   */
  public static final int privacy_webview = 2131296857;

  public static final int progress_bar = 2131296859;

  public static final int progress_circular = 2131296860;

  public static final int progress_horizontal = 2131296861;

  public static final int radio = 2131296862;

  public static final int rect = 2131296876;

  public static final int right = 2131296877;

  public static final int right_icon = 2131296878;

  public static final int right_left = 2131296879;

  public static final int right_side = 2131296880;

  public static final int ripple = 2131296881;

  public static final int rotatingPlane = 2131296885;

  public static final int round = 2131296886;

  public static final int rounded = 2131296887;

  public static final int save_image_matrix = 2131296891;

  public static final int save_non_transition_alpha = 2131296892;

  public static final int save_scale_type = 2131296893;

  public static final int scale = 2131296894;

  public static final int scale_down = 2131296895;

  public static final int screen = 2131296896;

  public static final int scroll = 2131296897;

  public static final int scrollIndicatorDown = 2131296898;

  public static final int scrollIndicatorUp = 2131296899;

  public static final int scrollView = 2131296900;

  public static final int scrollable = 2131296901;

  public static final int search_badge = 2131296902;

  public static final int search_bar = 2131296903;

  public static final int search_button = 2131296904;

  public static final int search_close_btn = 2131296905;

  public static final int search_edit_frame = 2131296906;

  public static final int search_go_btn = 2131296907;

  public static final int search_mag_icon = 2131296908;

  public static final int search_plate = 2131296909;

  public static final int search_src_text = 2131296910;

  public static final int search_voice_btn = 2131296911;

  public static final int second = 2131296912;

  public static final int select_dialog_listview = 2131296914;

  public static final int selected = 2131296915;

  public static final int shortcut = 2131296916;

  public static final int showCustom = 2131296917;

  public static final int showHome = 2131296918;

  public static final int showTitle = 2131296919;

  public static final int slide = 2131296922;

  public static final int small = 2131296923;

  public static final int smallLabel = 2131296924;

  public static final int snackbar_action = 2131296925;

  public static final int snackbar_text = 2131296926;

  public static final int snap = 2131296927;

  public static final int spacer = 2131296929;

  public static final int special_effects_controller_view_tag = 2131296930;

  public static final int split_action_bar = 2131296932;

  public static final int spread = 2131296933;

  public static final int spread_inside = 2131296934;

  public static final int src_atop = 2131296935;

  public static final int src_in = 2131296936;

  public static final int src_over = 2131296937;

  public static final int standard = 2131296938;

  public static final int start = 2131296939;

  public static final int status_bar_latest_event_content = 2131296940;

  public static final int statusbarutil_fake_status_bar_view = 2131296941;

  public static final int statusbarutil_translucent_view = 2131296942;

  public static final int stretch = 2131296943;

  public static final int stroke = 2131296944;

  public static final int submenuarrow = 2131296945;

  public static final int submit_area = 2131296946;

  public static final int swap = 2131296950;

  public static final int tabMode = 2131296955;

  /**
   * tagData, tagData1 and tagData2 take 2131296956 to 2131296958. tag_id = 2131296964 and
   * tag_identify = 2131296965 are separate fields whose names overlap.
   */
  public static final int tagData = 2131296956;

  public static final int tagData1 = 2131296957;

  public static final int tagData2 = 2131296958;

  public static final int tag_accessibility_actions = 2131296960;

  public static final int tag_accessibility_clickable_spans = 2131296961;

  public static final int tag_accessibility_heading = 2131296962;

  public static final int tag_accessibility_pane_title = 2131296963;

  public static final int tag_id = 2131296964;

  public static final int tag_identify = 2131296965;

  public static final int tag_on_apply_window_listener = 2131296966;

  public static final int tag_on_receive_content_listener = 2131296967;

  public static final int tag_on_receive_content_mime_types = 2131296968;

  public static final int tag_parentIdentify = 2131296969;

  public static final int tag_screen_reader_focusable = 2131296970;

  public static final int tag_state_description = 2131296971;

  public static final int tag_transition_group = 2131296972;

  public static final int tag_unhandled_key_event_manager = 2131296973;

  public static final int tag_unhandled_key_listeners = 2131296974;

  public static final int tag_window_insets_animation_callback = 2131296975;

  public static final int test_checkbox_android_button_tint = 2131296976;

  public static final int test_checkbox_app_button_tint = 2131296977;

  public static final int text = 2131296978;

  public static final int text2 = 2131296979;

  public static final int textPassword = 2131296981;

  public static final int textSpacerNoButtons = 2131296982;

  public static final int textSpacerNoTitle = 2131296983;

  public static final int textWatcher = 2131296985;

  public static final int text_input_end_icon = 2131296986;

  public static final int text_input_start_icon = 2131296987;

  public static final int text_tip = 2131296988;

  public static final int textinput_counter = 2131296989;

  public static final int textinput_error = 2131296990;

  public static final int textinput_helper_text = 2131296991;

  public static final int thinWorm = 2131296992;

  public static final int third = 2131296993;

  public static final int three = 2131296994;

  public static final int threeBounce = 2131296995;

  public static final int time = 2131296997;

  public static final int title = 2131296998;

  public static final int titleDividerNoCustom = 2131296999;

  public static final int title_bar = 2131297000;

  public static final int title_template = 2131297001;

  /**
   * tl_br = 2131297003 is a different id from TL_BR = 2131296295 near the top.
   */
  public static final int tl_br = 2131297003;

  public static final int top = 2131297004;

  public static final int topPanel = 2131297005;

  public static final int top_bottom = 2131297006;

  public static final int touch_outside = 2131297008;

  public static final int tr_bl = 2131297009;

  public static final int transition_current_scene = 2131297010;

  public static final int transition_layout_save = 2131297011;

  public static final int transition_position = 2131297012;

  public static final int transition_scene_layoutid_cache = 2131297013;

  public static final int transition_transform = 2131297014;

  public static final int trendVoiceView = 2131297017;

  /**
   * The twelve tt_appdownloader_ names take 2131297018 to 2131297029 in name order. For example,
   * download_progress is 2131297020 and download_progress_new is 2131297021.
   */
  public static final int tt_appdownloader_action = 2131297018;

  public static final int tt_appdownloader_desc = 2131297019;

  public static final int tt_appdownloader_download_progress = 2131297020;

  public static final int tt_appdownloader_download_progress_new = 2131297021;

  public static final int tt_appdownloader_download_size = 2131297022;

  public static final int tt_appdownloader_download_status = 2131297023;

  public static final int tt_appdownloader_download_success = 2131297024;

  public static final int tt_appdownloader_download_success_size = 2131297025;

  public static final int tt_appdownloader_download_success_status = 2131297026;

  public static final int tt_appdownloader_download_text = 2131297027;

  public static final int tt_appdownloader_icon = 2131297028;

  public static final int tt_appdownloader_root = 2131297029;

  /**
   * These three _tag_key names take 2131297030 to 2131297032 and differ only in the word before
   * tag.
   */
  public static final int tt_mediation_gdt_developer_view_logo_tag_key = 2131297030;

  public static final int tt_mediation_gdt_developer_view_root_tag_key = 2131297031;

  public static final int tt_mediation_gdt_developer_view_tag_key = 2131297032;

  /**
   * tvCancel = 2131297047 is one of many cancel ids: btnCancel 2131296387, cancel_button
   * 2131296404, cancel_tv 2131296405, dialogCancel 2131296457, dialog_cancel 2131296462,
   * tvDialogCancel 2131297070 and tvMoreCancel 2131297112.
   */
  public static final int tvCancel = 2131297047;

  /**
   * tvCustomOperate through tvCustomOperate6 run 2131297060 to 2131297065. The blank finals
   * tvOperate through tvOperate4 are a different set, at 2131297131 to 2131297135.
   */
  public static final int tvCustomOperate = 2131297060;

  public static final int tvCustomOperate2 = 2131297061;

  public static final int tvCustomOperate3 = 2131297062;

  public static final int tvCustomOperate4 = 2131297063;

  public static final int tvCustomOperate5 = 2131297064;

  public static final int tvCustomOperate6 = 2131297065;

  public static final int tvDelete = 2131297068;

  public static final int tvDuration = 2131297075;

  public static final int tvEnd = 2131297078;

  public static final int tvLimit = 2131297106;

  public static final int tvMoreFavor = 2131297114;

  public static final int tvMoreFirst = 2131297115;

  public static final int tvMoreTop = 2131297117;

  public static final int tvNumber = 2131297128;

  public static final int tvOk = 2131297130;

  public static final int tvSheetTitle = 2131297172;

  public static final int tvTagAge = 2131297186;

  public static final int tvTagLevel = 2131297187;

  public static final int tvTagName = 2131297188;

  /**
   * tvTip = 2131297194 is distinct from text_tip 2131296988, input_tips 2131296580, tvVoiceTip
   * 2131297211 and vkc_tip 2131297277.
   */
  public static final int tvTip = 2131297194;

  public static final int tvToastContent = 2131297199;

  public static final int tvWaveTitle = 2131297214;

  public static final int tv_app_detail = 2131297219;

  public static final int tv_app_developer = 2131297220;

  public static final int tv_app_name = 2131297221;

  public static final int tv_app_privacy = 2131297222;

  public static final int tv_app_version = 2131297223;

  public static final int tv_empty = 2131297224;

  public static final int tv_give_up = 2131297225;

  public static final int tv_permission_description = 2131297226;

  public static final int tv_permission_title = 2131297227;

  public static final int tv_prompt = 2131297228;

  public static final int two = 2131297230;

  public static final int typewriting = 2131297231;

  public static final int unchecked = 2131297232;

  public static final int uniform = 2131297233;

  public static final int unlabeled = 2131297234;

  public static final int up = 2131297235;

  public static final int useLogo = 2131297237;

  public static final int vBg = 2131297241;

  public static final int vTagSexEmpty = 2131297251;

  public static final int vertical = 2131297256;

  public static final int videoView = 2131297257;

  public static final int viewPager = 2131297263;

  public static final int view_offset_helper = 2131297264;

  public static final int view_tree_lifecycle_owner = 2131297265;

  public static final int view_tree_saved_state_registry_owner = 2131297266;

  public static final int view_tree_view_model_store_owner = 2131297267;

  public static final int visible = 2131297268;

  public static final int visible_removing_fragment_view_tag = 2131297269;

  public static final int voiceBg1 = 2131297280;

  public static final int voiceBg2 = 2131297281;

  public static final int wanderingCubes = 2131297286;

  public static final int wave = 2131297287;

  public static final int waveShadowArea = 2131297288;

  /**
   * The six wheel_date_picker_ fields take 2131297290 to 2131297295 in the order day, day_tv,
   * month, month_tv, year, year_tv. Each _tv id is its base id plus one here, but nothing in the
   * class makes that a rule.
   */
  public static final int wheel_date_picker_day = 2131297290;

  public static final int wheel_date_picker_day_tv = 2131297291;

  public static final int wheel_date_picker_month = 2131297292;

  public static final int wheel_date_picker_month_tv = 2131297293;

  public static final int wheel_date_picker_year = 2131297294;

  public static final int wheel_date_picker_year_tv = 2131297295;

  public static final int white = 2131297296;

  public static final int wide = 2131297297;

  public static final int withText = 2131297298;

  public static final int worm = 2131297299;

  public static final int wrap = 2131297300;

  public static final int wrap_content = 2131297301;

  public static final int yellow = 2131297302;

  /**
   * zero = 2131297303 is the largest value in the class and ALT = 2131296256 the smallest, a
   * spread of 1047. Every value is positive and well below Integer.MAX_VALUE, 2147483647.
   */
  public static final int zero = 2131297303;

  /**
   * From here to vkc_subname the fields are blank finals: even though the static block assigns
   * plain literals, they are not constant variables. A class that reads btnTitleClose loads it
   * from this class at run time, which first runs this class's static initialization, and these
   * fields can't appear as switch case labels.
   */
  public static final int btnTitleClose;

  /**
   * btnAction gets 2131296385 below, which falls between the constants br_tl = 2131296384 and
   * btnKnow = 2131296390. Blank finals and constants share one value space.
   */
  public static final int btnAction;

  /**
   * dialogCancel = 2131296457 and dialog_cancel = 2131296462 differ only by an underscore and
   * case, yet are two ids.
   */
  public static final int dialogCancel;

  public static final int dialog_cancel;

  public static final int design_bottom_sheet;

  public static final int dialog_ok;

  public static final int dialog_content;

  /**
   * dialogEnsure 2131296458, tvEnsure 2131297079, tvDialogEnsure 2131297072 and btnEnsure
   * 2131296388 are four separate ids with similar names.
   */
  public static final int dialogEnsure;

  public static final int tvEnsure;

  public static final int btnPlayDelete;

  public static final int expand_collapse;

  public static final int expandable_text;

  public static final int expandable_meng;

  /**
   * flOperate through flOperate4 are set to the consecutive values 2131296531 to 2131296535. They
   * are declared in the order flOperate, flOperate4, flOperate1, flOperate3, flOperate2, so
   * neither the declaration order nor the assignment order matches their values.
   */
  public static final int flOperate;

  public static final int flVideo;

  public static final int rvDialogList;

  public static final int vEmpty;

  public static final int llRoot;

  /**
   * btnTitleBack = 2131296396, btnBack = 2131296386, iv_detail_back = 2131296678 and
   * iv_privacy_back = 2131296681 are four unrelated values.
   */
  public static final int btnTitleBack;

  public static final int iv_item_nine_photo_photo;

  public static final int iv_item_nine_photo_flag;

  public static final int tvLoading;

  public static final int llAction;

  public static final int tvAction;

  /**
   * These three are declared in falling value order: load_more_loading_view 2131296768,
   * load_more_load_fail_view 2131296767, load_more_load_end_view 2131296766.
   */
  public static final int load_more_loading_view;

  public static final int load_more_load_fail_view;

  public static final int load_more_load_end_view;

  public static final int luEmpty;

  public static final int viewAnimator;

  public static final int circleProgressbar;

  public static final int gujiView;

  public static final int llSave;

  public static final int ivOperate;

  public static final int ivImage;

  public static final int llContext;

  public static final int llContent;

  public static final int splashContainer;

  public static final int notification_title;

  public static final int ivGlobalAvatar;

  public static final int notification_number;

  public static final int llDelete;

  public static final int flOperate4;

  public static final int tvTitle;

  public static final int tvUserInfo;

  public static final int llPlayContent;

  public static final int tvOperate4;

  public static final int btnPlayInit;

  public static final int chatArea;

  public static final int notification_icon;

  public static final int tvWeiXinCircle;

  public static final int tvTitleText;

  public static final int tvGlobalText;

  public static final int btnVoiceDone;

  public static final int globalAnimRootView;

  public static final int tvContent;

  public static final int btnVoiceStart;

  public static final int tvWeiXinPeople;

  public static final int voiceLineLeft;

  public static final int edit_imageView;

  public static final int vkc_check;

  /**
   * vkcNameUnread = 2131297270, vkc_name = 2131297274 and vkc_unread = 2131297278 are three ids.
   * The vkc names here together fill 2131297270 to 2131297279.
   */
  public static final int vkcNameUnread;

  public static final int tvIntroduce;

  public static final int ivPlayStart;

  public static final int btnVoiceRedo;

  public static final int ivLogo;

  public static final int ivVideo;

  public static final int tvDialogCancel;

  public static final int voiceLineRight;

  public static final int flOperate1;

  public static final int userArea;

  public static final int flOperate3;

  public static final int tvChatInfo;

  public static final int tvOperate2;

  public static final int ivPlayWave;

  public static final int btnBack;

  public static final int btnVoiceRecording;

  public static final int flOperate2;

  public static final int tvOperate3;

  public static final int tvPlayLength;

  public static final int tvRefresh;

  public static final int tvDialogEnsure;

  public static final int btnShare;

  public static final int btnCancel;

  public static final int vkc_icon;

  public static final int tvOperate1;

  public static final int webView;

  /**
   * voiceViewAimator = 2131297284 and voiceViewAnimator = 2131297285 differ by one letter and hold
   * different ids; viewAnimator 2131297258 and giftViewAnimator 2131296553 are different again.
   */
  public static final int voiceViewAimator;

  public static final int tvItemName;

  public static final int vkc_name;

  public static final int vLine;

  public static final int ivClose;

  public static final int vkc_value;

  /**
   * tvOperate and tvOperate1 through tvOperate4 take 2131297131 to 2131297135, but their
   * declarations are spread through this group in no value order.
   */
  public static final int tvOperate;

  public static final int tvDialogContent;

  public static final int tvDialogTitle;

  public static final int tvVoiceTip;

  public static final int tvVoiceTime;

  public static final int vkc_tip;

  public static final int vkc_name_tag;

  public static final int voiceViewAnimator;

  public static final int tvMoreCancel;

  public static final int tvCreate;

  public static final int btnEnsure;

  public static final int vkc_unread;

  public static final int vkc_arrow;

  /**
   * vkc_subname is the last blank final, set by the final line of the static block to 2131297276.
   */
  public static final int vkc_subname;
  static {
    // The block runs once, when the class is initialized, with statements in the order written.
    // Java's definite-assignment rule requires each blank final above to get exactly one
    // assignment here, so a new blank field with no line here, or one assigned twice, fails to
    // compile.
    btnTitleClose = 2131296397;
    // The assignments follow declaration order, not name or value order: btnTitleClose gets
    // 2131296397 before btnAction gets the smaller 2131296385. Finding a field by value means
    // searching both groups.
    btnAction = 2131296385;
    dialogCancel = 2131296457;
    dialog_cancel = 2131296462;
    design_bottom_sheet = 2131296452;
    dialog_ok = 2131296465;
    dialog_content = 2131296463;
    dialogEnsure = 2131296458;
    tvEnsure = 2131297079;
    btnPlayDelete = 2131296393;
    expand_collapse = 2131296487;
    expandable_text = 2131296489;
    expandable_meng = 2131296488;
    flOperate = 2131296531;
    flVideo = 2131296541;
    rvDialogList = 2131296888;
    vEmpty = 2131297244;
    llRoot = 2131296746;
    btnTitleBack = 2131296396;
    iv_item_nine_photo_photo = 2131296680;
    iv_item_nine_photo_flag = 2131296679;
    tvLoading = 2131297107;
    llAction = 2131296712;
    tvAction = 2131297034;
    load_more_loading_view = 2131296768;
    load_more_load_fail_view = 2131296767;
    load_more_load_end_view = 2131296766;
    luEmpty = 2131296771;
    viewAnimator = 2131297258;
    circleProgressbar = 2131296421;
    gujiView = 2131296561;
    llSave = 2131296747;
    ivOperate = 2131296644;
    ivImage = 2131296632;
    llContext = 2131296726;
    llContent = 2131296725;
    splashContainer = 2131296931;
    notification_title = 2131296826;
    ivGlobalAvatar = 2131296627;
    notification_number = 2131296824;
    llDelete = 2131296727;
    // flOperate4 is assigned 2131296535 here, before flOperate1 through flOperate3 get 2131296532
    // to 2131296534 further down.
    flOperate4 = 2131296535;
    tvTitle = 2131297196;
    tvUserInfo = 2131297206;
    llPlayContent = 2131296742;
    tvOperate4 = 2131297135;
    btnPlayInit = 2131296394;
    chatArea = 2131296413;
    notification_icon = 2131296821;
    tvWeiXinCircle = 2131297216;
    tvTitleText = 2131297198;
    tvGlobalText = 2131297089;
    btnVoiceDone = 2131296398;
    globalAnimRootView = 2131296555;
    tvContent = 2131297057;
    btnVoiceStart = 2131296401;
    tvWeiXinPeople = 2131297217;
    voiceLineLeft = 2131297282;
    edit_imageView = 2131296474;
    vkc_check = 2131297272;
    vkcNameUnread = 2131297270;
    tvIntroduce = 2131297099;
    ivPlayStart = 2131296649;
    btnVoiceRedo = 2131296400;
    ivLogo = 2131296638;
    ivVideo = 2131296672;
    tvDialogCancel = 2131297070;
    voiceLineRight = 2131297283;
    flOperate1 = 2131296532;
    userArea = 2131297238;
    flOperate3 = 2131296534;
    tvChatInfo = 2131297050;
    tvOperate2 = 2131297133;
    ivPlayWave = 2131296650;
    btnBack = 2131296386;
    btnVoiceRecording = 2131296399;
    flOperate2 = 2131296533;
    tvOperate3 = 2131297134;
    tvPlayLength = 2131297139;
    tvRefresh = 2131297153;
    tvDialogEnsure = 2131297072;
    btnShare = 2131296395;
    btnCancel = 2131296387;
    vkc_icon = 2131297273;
    tvOperate1 = 2131297132;
    webView = 2131297289;
    // Assigned 2131297284, one below voiceViewAnimator's 2131297285 near the end of this block, so
    // mixing up the two names still compiles and yields the neighbouring id.
    voiceViewAimator = 2131297284;
    tvItemName = 2131297100;
    vkc_name = 2131297274;
    vLine = 2131297246;
    ivClose = 2131296612;
    vkc_value = 2131297279;
    tvOperate = 2131297131;
    tvDialogContent = 2131297071;
    tvDialogTitle = 2131297074;
    tvVoiceTip = 2131297211;
    tvVoiceTime = 2131297210;
    vkc_tip = 2131297277;
    vkc_name_tag = 2131297275;
    voiceViewAnimator = 2131297285;
    tvMoreCancel = 2131297112;
    tvCreate = 2131297059;
    btnEnsure = 2131296388;
    vkc_unread = 2131297278;
    vkc_arrow = 2131297271;
    // After this line every blank final holds its value. Any reader outside this class sees these
    // values, since its first read waits for initialization to finish.
    vkc_subname = 2131297276;
  }

  /**
   * Private and empty, so no instance of the class can be created from outside it and no object
   * state exists.
   */
  private R$id() {}
}
