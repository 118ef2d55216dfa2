/*
 * Holds 1035 named int constants and no methods, so the class is only a lookup table that other
 * code reads by field name. Going down the list, values climb from 2131296256 (ALT) to 2131297303
 * (zero). Some numbers in that range are skipped, so a value cannot be worked out from a field's
 * position. Every field is static final with a constant initializer, so Java copies the number
 * into each class that names the field when that class is compiled. A value changed here reaches
 * already-compiled callers only after they are rebuilt.
 */
package com.obvavex.main;

/**
 * Because the class is final and its only constructor is private, it cannot be subclassed or
 * instantiated, and the constants are reached as R$id.NAME. The dollar sign is part of the class
 * name as written, so any source that refers to the class must spell it that way.
 */
public final class R$id {
  /**
   * ALT holds the lowest value in the table. Names starting with an uppercase letter, from ALT to
   * Wave, come before every lowercase name, so the fields with the smallest values are the
   * uppercase ones.
   */
  public static final int ALT = 2131296256;
  
  /**
   * BL_TR and bl_tr (2131296379) differ only in case, and Java treats them as separate fields with
   * separate values. The same holds for BR_TL/br_tl, TL_BR/tl_br, TR_BL/tr_bl,
   * BOTTOM_TOP/bottom_top, LEFT_RIGHT/left_right, RIGHT_LEFT/right_left and TOP_BOTTOM/top_bottom,
   * so code must name the exact spelling it means.
   */
  public static final int BL_TR = 2131296257;
  
  public static final int BOTTOM_END = 2131296258;
  
  public static final int BOTTOM_START = 2131296259;
  
  public static final int BOTTOM_TOP = 2131296260;
  
  public static final int BROKEN = 2131296261;
  
  public static final int BR_TL = 2131296262;
  
  public static final int Backward = 2131296263;
  
  public static final int BaseQuickAdapter_dragging_support = 2131296264;
  
  public static final int BaseQuickAdapter_swiping_support = 2131296265;
  
  public static final int BaseQuickAdapter_viewholder_support = 2131296266;
  
  /**
   * CIRCLE, Circle (2131296270) and circle (2131296420) are three fields whose names differ only
   * in case, and each holds its own number. Comparing a value against the wrong spelling silently
   * fails to match.
   */
  public static final int CIRCLE = 2131296267;
  
  public static final int CTRL = 2131296268;
  
  /**
   * ChasingDots has its lowercase twin chasingDots at 2131296412. The same uppercase/lowercase
   * pairing recurs for CubeGrid, FadingCircle, FoldingCube, RotatingPlane, ThreeBounce,
   * WanderingCubes and Wave, with a different value for each spelling.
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
   * LlVip sorts among the uppercase names because of its capital L, and it is a different field
   * from llVip, which holds 2131296759 further down.
   */
  public static final int LlVip = 2131296280;
  
  public static final int META = 2131296281;
  
  public static final int MultiplePulse = 2131296282;
  
  public static final int MultiplePulseRing = 2131296283;
  
  public static final int NORMAL = 2131296284;
  
  public static final int PuHuiTi = 2131296285;
  
  public static final int Pulse = 2131296286;
  
  public static final int PulseRing = 2131296287;
  
  /**
   * RECT has a lowercase counterpart, rect, which holds 2131296876. The two values are 588 apart,
   * so neither can be derived from the other.
   */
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
  
  /**
   * Each field is a compile-time constant, so it can serve as a case label in a switch. Two labels
   * in one switch that resolved to the same number would not compile.
   */
  public static final int accessibility_action_clickable_span = 2131296303;
  
  /**
   * The numbered accessibility_custom_action fields are ordered by character, not by number. So _0
   * is 2131296304, _1 is 2131296305, _10 is 2131296306, and _2 comes only after _19, at
   * 2131296316. The suffix cannot be computed as value minus 2131296304.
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
  
  /**
   * action0 comes after accessibility_custom_action_9 (2131296335) and takes the next number,
   * 2131296336, because 'c' sorts after 'c' and then 'c' after 'c', and the comparison is settled
   * at 't' versus 'e' further along.
   */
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
  
  public static final int appBar = 2131296365;
  
  public static final int applog_tag_ignore = 2131296366;
  
  public static final int applog_tag_view_exposure_observe_flag = 2131296367;
  
  public static final int applog_tag_view_id = 2131296368;
  
  public static final int applog_tag_view_name = 2131296369;
  
  public static final int areaVideo = 2131296370;
  
  public static final int async = 2131296371;
  
  public static final int auto = 2131296372;
  
  public static final int banner = 2131296373;
  
  public static final int banner_data_key = 2131296374;
  
  public static final int banner_pos_key = 2131296375;
  
  /**
   * banner_pos_key is 2131296375 and beginning is 2131296377, so no field in this class holds
   * 2131296376. A loop from the first value upward that assumes every number has a field would hit
   * that hole here.
   */
  public static final int beginning = 2131296377;
  
  public static final int big = 2131296378;
  
  public static final int bl_tr = 2131296379;
  
  public static final int black = 2131296380;
  
  public static final int blocking = 2131296381;
  
  public static final int bottom = 2131296382;
  
  public static final int bottom_top = 2131296383;
  
  public static final int br_tl = 2131296384;
  
  public static final int btnAction = 2131296385;
  
  public static final int btnBack = 2131296386;
  
  public static final int btnCancel = 2131296387;
  
  public static final int btnEnsure = 2131296388;
  
  public static final int btnGetCode = 2131296389;
  
  public static final int btnKnow = 2131296390;
  
  public static final int btnOK = 2131296391;
  
  public static final int btnOperate = 2131296392;
  
  public static final int btnPlayDelete = 2131296393;
  
  public static final int btnPlayInit = 2131296394;
  
  public static final int btnShare = 2131296395;
  
  public static final int btnTitleBack = 2131296396;
  
  public static final int btnTitleClose = 2131296397;
  
  public static final int btnVoiceDone = 2131296398;
  
  public static final int btnVoiceRecording = 2131296399;
  
  public static final int btnVoiceRedo = 2131296400;
  
  public static final int btnVoiceStart = 2131296401;
  
  public static final int buttonPanel = 2131296402;
  
  public static final int cancel_action = 2131296403;
  
  public static final int cancel_button = 2131296404;
  
  public static final int cancel_tv = 2131296405;
  
  public static final int cbAgree = 2131296406;
  
  public static final int center = 2131296407;
  
  public static final int center_horizontal = 2131296408;
  
  public static final int center_vertical = 2131296409;
  
  /**
   * center_vertical is 2131296409 and changeColor is 2131296411, leaving 2131296410 unused by any
   * field shown.
   */
  public static final int changeColor = 2131296411;
  
  public static final int chasingDots = 2131296412;
  
  public static final int chatArea = 2131296413;
  
  public static final int checkbox = 2131296414;
  
  public static final int checked = 2131296415;
  
  public static final int childView = 2131296416;
  
  public static final int chip = 2131296417;
  
  public static final int chip_group = 2131296418;
  
  public static final int chronometer = 2131296419;
  
  public static final int circle = 2131296420;
  
  public static final int circleProgressbar = 2131296421;
  
  public static final int clContent = 2131296422;
  
  public static final int clItem = 2131296423;
  
  public static final int cl_item_bg = 2131296424;
  
  public static final int clear_text = 2131296425;
  
  public static final int clip_horizontal = 2131296426;
  
  public static final int clip_vertical = 2131296427;
  
  public static final int clock = 2131296428;
  
  public static final int collapseActionView = 2131296429;
  
  public static final int color = 2131296430;
  
  public static final int confirm_button = 2131296431;
  
  public static final int confirm_tv = 2131296432;
  
  public static final int constrainBg = 2131296433;
  
  public static final int container = 2131296434;
  
  public static final int content = 2131296435;
  
  public static final int contentPanel = 2131296436;
  
  public static final int coordinator = 2131296437;
  
  public static final int cubeGrid = 2131296438;
  
  /**
   * currTime holds 2131296439, and totalTime holds 2131297007 much further down. The numbers only
   * reflect where each name sorts, not any link between the two fields.
   */
  public static final int currTime = 2131296439;
  
  public static final int custom = 2131296440;
  
  public static final int customPanel = 2131296441;
  
  public static final int cut = 2131296442;
  
  public static final int dark = 2131296443;
  
  public static final int dashLine = 2131296444;
  
  public static final int dash_line = 2131296445;
  
  public static final int dataBinding = 2131296446;
  
  public static final int datePicker = 2131296447;
  
  public static final int date_picker_actions = 2131296448;
  
  public static final int decor_content_parent = 2131296449;
  
  public static final int default_activity_button = 2131296450;
  
  public static final int delete_tv = 2131296451;
  
  public static final int design_bottom_sheet = 2131296452;
  
  public static final int design_menu_item_action_area = 2131296453;
  
  public static final int design_menu_item_action_area_stub = 2131296454;
  
  public static final int design_menu_item_text = 2131296455;
  
  public static final int design_navigation_view = 2131296456;
  
  public static final int dialogCancel = 2131296457;
  
  public static final int dialogEnsure = 2131296458;
  
  public static final int dialogRoot = 2131296459;
  
  public static final int dialogTitle = 2131296460;
  
  public static final int dialog_button = 2131296461;
  
  public static final int dialog_cancel = 2131296462;
  
  public static final int dialog_content = 2131296463;
  
  public static final int dialog_content_container = 2131296464;
  
  public static final int dialog_ok = 2131296465;
  
  public static final int dialog_title = 2131296466;
  
  /**
   * This is the widest hole in the table. dialog_title is 2131296466 and disableHome is
   * 2131296469, so neither 2131296467 nor 2131296468 belongs to a field here.
   */
  public static final int disableHome = 2131296469;
  
  public static final int down = 2131296470;
  
  public static final int drop = 2131296471;
  
  public static final int dropdown_menu = 2131296472;
  
  public static final int editGroup = 2131296473;
  
  public static final int edit_imageView = 2131296474;
  
  public static final int edit_query = 2131296475;
  
  public static final int end = 2131296476;
  
  public static final int end_padder = 2131296477;
  
  public static final int enterAlways = 2131296478;
  
  public static final int enterAlwaysCollapsed = 2131296479;
  
  public static final int etCode = 2131296480;
  
  public static final int etInput = 2131296481;
  
  public static final int etMobile = 2131296482;
  
  public static final int etPassword = 2131296483;
  
  public static final int etSearch = 2131296484;
  
  public static final int exitUntilCollapsed = 2131296485;
  
  public static final int expand_activities_button = 2131296486;
  
  public static final int expand_collapse = 2131296487;
  
  public static final int expandable_meng = 2131296488;
  
  public static final int expandable_text = 2131296489;
  
  public static final int expanded_menu = 2131296490;
  
  /**
   * f12 is 2131296491, sitting between expanded_menu (2131296490) and fade (2131296492), because
   * '1' has a lower character code than 'a'.
   */
  public static final int f12 = 2131296491;
  
  public static final int fade = 2131296492;
  
  public static final int fadingCircle = 2131296493;
  
  public static final int fill = 2131296494;
  
  public static final int fill_horizontal = 2131296495;
  
  public static final int fill_vertical = 2131296496;
  
  public static final int filled = 2131296497;
  
  public static final int filter_chip = 2131296498;
  
  public static final int first = 2131296499;
  
  /**
   * first is 2131296499 and five is 2131296501, so 2131296500 is skipped.
   */
  public static final int five = 2131296501;
  
  public static final int fixed = 2131296502;
  
  /**
   * fl1 comes before flAdContinue because the digit '1' sorts before any letter. The same rule
   * puts iv1 before ivAction1, ll1 before llAction and tv1 before tvAction.
   */
  public static final int fl1 = 2131296503;
  
  public static final int flAdContinue = 2131296504;
  
  public static final int flAdInfo = 2131296505;
  
  public static final int flAdvert = 2131296506;
  
  public static final int flBao = 2131296507;
  
  public static final int flCoin = 2131296508;
  
  public static final int flCover = 2131296509;
  
  public static final int flCustomOperate = 2131296510;
  
  public static final int flCustomOperate2 = 2131296511;
  
  public static final int flCustomOperate3 = 2131296512;
  
  public static final int flCustomOperate4 = 2131296513;
  
  public static final int flFloat = 2131296514;
  
  public static final int flFloatContent = 2131296515;
  
  public static final int flFloatRoot = 2131296516;
  
  public static final int flLabel = 2131296517;
  
  public static final int flLock = 2131296518;
  
  public static final int flLockAdInfo = 2131296519;
  
  public static final int flLockAdvert = 2131296520;
  
  public static final int flMainContainer = 2131296521;
  
  public static final int flMoreDelete = 2131296522;
  
  public static final int flMoreFavor = 2131296523;
  
  public static final int flMoreFirst = 2131296524;
  
  public static final int flMoreReport = 2131296525;
  
  public static final int flMoreTop = 2131296526;
  
  public static final int flNormalAd = 2131296527;
  
  public static final int flNormalDouble = 2131296528;
  
  public static final int flNormalDoubleAd = 2131296529;
  
  public static final int flNormalDoubleKCoin = 2131296530;
  
  public static final int flOperate = 2131296531;
  
  public static final int flOperate1 = 2131296532;
  
  public static final int flOperate2 = 2131296533;
  
  public static final int flOperate3 = 2131296534;
  
  public static final int flOperate4 = 2131296535;
  
  public static final int flTab = 2131296536;
  
  public static final int flTask = 2131296537;
  
  public static final int flTip = 2131296538;
  
  public static final int flTop = 2131296539;
  
  public static final int flUpdate = 2131296540;
  
  public static final int flVideo = 2131296541;
  
  public static final int flVip = 2131296542;
  
  public static final int flVipAd = 2131296543;
  
  public static final int flWei = 2131296544;
  
  public static final int foldingCube = 2131296545;
  
  public static final int forever = 2131296546;
  
  public static final int four = 2131296547;
  
  public static final int fragment_container_view_tag = 2131296548;
  
  public static final int ghost_view = 2131296549;
  
  public static final int gifBinge = 2131296550;
  
  public static final int gifLike = 2131296551;
  
  public static final int gifNoAd = 2131296552;
  
  public static final int giftViewAnimator = 2131296553;
  
  public static final int glide_custom_view_target_tag = 2131296554;
  
  public static final int globalAnimRootView = 2131296555;
  
  public static final int gone = 2131296556;
  
  public static final int group = 2131296557;
  
  public static final int group_divider = 2131296558;
  
  /**
   * group_divider is 2131296558 and guji is 2131296560, so 2131296559 has no field.
   */
  public static final int guji = 2131296560;
  
  public static final int gujiView = 2131296561;
  
  /**
   * gujiView is 2131296561 and home is 2131296563, leaving 2131296562 unused. Two such holes lie
   * within four numbers of each other.
   */
  public static final int home = 2131296563;
  
  public static final int homeAsUp = 2131296564;
  
  public static final int homeEarnFloatView = 2131296565;
  
  public static final int homeRootView = 2131296566;
  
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
   * item1 precedes item1Avatar1 because a name that is a prefix of another sorts first.
   * item_touch_helper_previous_elevation (2131296595) follows item3Text because '_' sorts after
   * every digit.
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
  
  public static final int iv1 = 2131296596;
  
  public static final int ivAction1 = 2131296597;
  
  public static final int ivAction2 = 2131296598;
  
  public static final int ivAction3 = 2131296599;
  
  public static final int ivAction4 = 2131296600;
  
  public static final int ivAliChoose = 2131296601;
  
  public static final int ivAnimation = 2131296602;
  
  public static final int ivArrow = 2131296603;
  
  public static final int ivAvatar = 2131296604;
  
  /**
   * ivAvtar and ivAvatar (2131296604) are two distinct fields one value apart, and code uses each
   * name exactly as spelled.
   */
  public static final int ivAvtar = 2131296605;
  
  public static final int ivBack = 2131296606;
  
  public static final int ivBanner = 2131296607;
  
  public static final int ivBg = 2131296608;
  
  public static final int ivBinge = 2131296609;
  
  public static final int ivCheck = 2131296610;
  
  public static final int ivClear = 2131296611;
  
  public static final int ivClose = 2131296612;
  
  public static final int ivClose1 = 2131296613;
  
  public static final int ivClose2 = 2131296614;
  
  public static final int ivCloseAd = 2131296615;
  
  public static final int ivCloseFloat = 2131296616;
  
  public static final int ivCover = 2131296617;
  
  public static final int ivDelete = 2131296618;
  
  public static final int ivDetail = 2131296619;
  
  public static final int ivEarn = 2131296620;
  
  public static final int ivEmpty = 2131296621;
  
  public static final int ivExpand = 2131296622;
  
  public static final int ivFifth = 2131296623;
  
  public static final int ivFirst = 2131296624;
  
  public static final int ivFourth = 2131296625;
  
  public static final int ivGiftBag = 2131296626;
  
  public static final int ivGlobalAvatar = 2131296627;
  
  public static final int ivGuide = 2131296628;
  
  public static final int ivHistoryImg = 2131296629;
  
  public static final int ivHistoryImgBlur = 2131296630;
  
  public static final int ivIcon = 2131296631;
  
  public static final int ivImage = 2131296632;
  
  public static final int ivLeft = 2131296633;
  
  public static final int ivLine = 2131296634;
  
  public static final int ivLock = 2131296635;
  
  public static final int ivLockCloseAd = 2131296636;
  
  public static final int ivLogin = 2131296637;
  
  public static final int ivLogo = 2131296638;
  
  public static final int ivMagicBall = 2131296639;
  
  public static final int ivMark = 2131296640;
  
  public static final int ivMore = 2131296641;
  
  public static final int ivNoWatch = 2131296642;
  
  public static final int ivOk = 2131296643;
  
  public static final int ivOperate = 2131296644;
  
  public static final int ivPartyClose = 2131296645;
  
  public static final int ivPartyImg = 2131296646;
  
  public static final int ivPhoto = 2131296647;
  
  public static final int ivPlay = 2131296648;
  
  public static final int ivPlayStart = 2131296649;
  
  public static final int ivPlayWave = 2131296650;
  
  public static final int ivRankList = 2131296651;
  
  public static final int ivRankState = 2131296652;
  
  public static final int ivRead = 2131296653;
  
  public static final int ivRight = 2131296654;
  
  public static final int ivRightIcon = 2131296655;
  
  public static final int ivRollback = 2131296656;
  
  public static final int ivSearch = 2131296657;
  
  public static final int ivSecond = 2131296658;
  
  public static final int ivSelect = 2131296659;
  
  public static final int ivSingleBig = 2131296660;
  
  public static final int ivSingleSmall = 2131296661;
  
  public static final int ivState = 2131296662;
  
  public static final int ivSwitchDress = 2131296663;
  
  public static final int ivSwitchGift = 2131296664;
  
  public static final int ivSwitchMagic = 2131296665;
  
  public static final int ivTagSex = 2131296666;
  
  public static final int ivTagVipLevel = 2131296667;
  
  public static final int ivTaskBg = 2131296668;
  
  public static final int ivThird = 2131296669;
  
  public static final int ivThumb = 2131296670;
  
  public static final int ivTopImg = 2131296671;
  
  public static final int ivVideo = 2131296672;
  
  public static final int ivVoice = 2131296673;
  
  public static final int ivWaveClose = 2131296674;
  
  public static final int ivWaveImg = 2131296675;
  
  public static final int ivWeChatChoose = 2131296676;
  
  /**
   * iv_app_icon comes after ivWeChatChoose because '_' has a higher character code than any
   * uppercase letter but a lower one than lowercase letters. That places the underscore-joined iv_
   * names between the ivX names and jump.
   */
  public static final int iv_app_icon = 2131296677;
  
  public static final int iv_detail_back = 2131296678;
  
  public static final int iv_item_nine_photo_flag = 2131296679;
  
  public static final int iv_item_nine_photo_photo = 2131296680;
  
  public static final int iv_privacy_back = 2131296681;
  
  public static final int jump = 2131296682;
  
  public static final int kvAboutUs = 2131296683;
  
  public static final int kvCancel = 2131296684;
  
  public static final int kvClear = 2131296685;
  
  public static final int kvICP = 2131296686;
  
  public static final int kvNotification = 2131296687;
  
  public static final int kvPrivacy = 2131296688;
  
  public static final int kvPrivacyPolicy = 2131296689;
  
  public static final int kvSelfInformation = 2131296690;
  
  public static final int kvService = 2131296691;
  
  public static final int kvSwitchServer = 2131296692;
  
  public static final int kvTeenager = 2131296693;
  
  public static final int kvThirdInformation = 2131296694;
  
  public static final int kvUpdate = 2131296695;
  
  public static final int kvUserAgree = 2131296696;
  
  public static final int kvWatchRecord = 2131296697;
  
  public static final int labeled = 2131296698;
  
  public static final int largeLabel = 2131296699;
  
  public static final int last_click_time = 2131296700;
  
  public static final int left = 2131296701;
  
  public static final int left_right = 2131296702;
  
  public static final int light = 2131296703;
  
  public static final int line = 2131296704;
  
  public static final int line1 = 2131296705;
  
  public static final int line3 = 2131296706;
  
  public static final int lineBottom = 2131296707;
  
  public static final int listMode = 2131296708;
  
  public static final int list_item = 2131296709;
  
  public static final int live_progress_cancel = 2131296710;
  
  public static final int ll1 = 2131296711;
  
  public static final int llAction = 2131296712;
  
  public static final int llAction1 = 2131296713;
  
  public static final int llAction2 = 2131296714;
  
  public static final int llAction3 = 2131296715;
  
  public static final int llAction4 = 2131296716;
  
  public static final int llAdBottom = 2131296717;
  
  public static final int llAdInit = 2131296718;
  
  public static final int llAnimation = 2131296719;
  
  public static final int llBg = 2131296720;
  
  public static final int llBinge = 2131296721;
  
  public static final int llBottom = 2131296722;
  
  public static final int llCash = 2131296723;
  
  public static final int llCoin = 2131296724;
  
  public static final int llContent = 2131296725;
  
  public static final int llContext = 2131296726;
  
  public static final int llDelete = 2131296727;
  
  public static final int llEmpty = 2131296728;
  
  public static final int llFifth = 2131296729;
  
  public static final int llFirst = 2131296730;
  
  public static final int llFourth = 2131296731;
  
  public static final int llGiftContent = 2131296732;
  
  public static final int llGuide = 2131296733;
  
  public static final int llHistory = 2131296734;
  
  public static final int llLeft = 2131296735;
  
  public static final int llMainBottom = 2131296736;
  
  public static final int llMorePublic = 2131296737;
  
  public static final int llNoResultEmpty = 2131296738;
  
  public static final int llOpenText = 2131296739;
  
  public static final int llOther = 2131296740;
  
  public static final int llPartyRoot = 2131296741;
  
  public static final int llPlayContent = 2131296742;
  
  public static final int llRank = 2131296743;
  
  public static final int llResult = 2131296744;
  
  public static final int llRight = 2131296745;
  
  public static final int llRoot = 2131296746;
  
  public static final int llSave = 2131296747;
  
  public static final int llSearch = 2131296748;
  
  public static final int llSecond = 2131296749;
  
  public static final int llSingle = 2131296750;
  
  public static final int llSpeed = 2131296751;
  
  public static final int llTagSexAndAge = 2131296752;
  
  public static final int llTaskTotal = 2131296753;
  
  public static final int llThird = 2131296754;
  
  public static final int llTip = 2131296755;
  
  public static final int llTitle = 2131296756;
  
  public static final int llTop = 2131296757;
  
  public static final int llUpdate = 2131296758;
  
  public static final int llVip = 2131296759;
  
  public static final int llVoiceTip = 2131296760;
  
  public static final int llWatchHistory = 2131296761;
  
  public static final int llWatchRecord = 2131296762;
  
  public static final int llWaveRoot = 2131296763;
  
  public static final int llWeiXin = 2131296764;
  
  /**
   * ll_download (2131296765) follows llWeiXin for the same reason: '_' sorts after 'W' and before
   * the 'o' of load_more_load_end_view.
   */
  public static final int ll_download = 2131296765;
  
  public static final int load_more_load_end_view = 2131296766;
  
  public static final int load_more_load_fail_view = 2131296767;
  
  public static final int load_more_loading_view = 2131296768;
  
  public static final int loadingView = 2131296769;
  
  public static final int loading_progress = 2131296770;
  
  public static final int luEmpty = 2131296771;
  
  public static final int luNoResultEmpty = 2131296772;
  
  public static final int mBg = 2131296773;
  
  public static final int mainTabFindIcon = 2131296774;
  
  public static final int mainTabHomeIcon = 2131296775;
  
  public static final int mainTabMineIcon = 2131296776;
  
  public static final int mainTabWatchIcon = 2131296777;
  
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
  
  public static final int moreBg = 2131296791;
  
  public static final int moreIcon = 2131296792;
  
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
  
  /**
   * never is 2131296815 and none is 2131296817, so 2131296816 is not assigned to any field.
   */
  public static final int none = 2131296817;
  
  public static final int normal = 2131296818;
  
  public static final int normalTaskFloatView = 2131296819;
  
  public static final int notification_background = 2131296820;
  
  public static final int notification_icon = 2131296821;
  
  public static final int notification_main_column = 2131296822;
  
  public static final int notification_main_column_container = 2131296823;
  
  public static final int notification_number = 2131296824;
  
  public static final int notification_text = 2131296825;
  
  public static final int notification_title = 2131296826;
  
  public static final int nsContent = 2131296827;
  
  public static final int nsScroll = 2131296828;
  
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
  
  /**
   * password_toggle is 2131296844 and percent is 2131296846, leaving 2131296845 unused.
   */
  public static final int percent = 2131296846;
  
  public static final int permission_list = 2131296847;
  
  public static final int personIvAvatar = 2131296848;
  
  public static final int personIvDecorate = 2131296849;
  
  public static final int personIvJail = 2131296850;
  
  public static final int personIvSVGA = 2131296851;
  
  public static final int personWaveAnim = 2131296852;
  
  public static final int photoView = 2131296853;
  
  public static final int pin = 2131296854;
  
  public static final int playBtn = 2131296855;
  
  public static final int pressed = 2131296856;
  
  public static final int privacy_webview = 2131296857;
  
  public static final int progressBar = 2131296858;
  
  public static final int progress_bar = 2131296859;
  
  public static final int progress_circular = 2131296860;
  
  public static final int progress_horizontal = 2131296861;
  
  public static final int radio = 2131296862;
  
  public static final int rcBinge = 2131296863;
  
  public static final int rcContent = 2131296864;
  
  public static final int rcHot = 2131296865;
  
  public static final int rcList = 2131296866;
  
  public static final int rcNumberList = 2131296867;
  
  public static final int rcPublic = 2131296868;
  
  public static final int rcRecommend = 2131296869;
  
  public static final int rcRecommend2 = 2131296870;
  
  public static final int rcResult = 2131296871;
  
  public static final int rcTag = 2131296872;
  
  public static final int rcThink = 2131296873;
  
  public static final int rcWatch = 2131296874;
  
  public static final int rcWithList = 2131296875;
  
  /**
   * rect is a separate field from RECT (2131296288), and the two spellings must not be swapped in
   * comparisons.
   */
  public static final int rect = 2131296876;
  
  public static final int right = 2131296877;
  
  public static final int right_icon = 2131296878;
  
  public static final int right_left = 2131296879;
  
  public static final int right_side = 2131296880;
  
  public static final int ripple = 2131296881;
  
  public static final int rlAdTip = 2131296882;
  
  public static final int rlBottom = 2131296883;
  
  public static final int rlContent = 2131296884;
  
  public static final int rotatingPlane = 2131296885;
  
  public static final int round = 2131296886;
  
  public static final int rounded = 2131296887;
  
  public static final int rvDialogList = 2131296888;
  
  public static final int rvList = 2131296889;
  
  public static final int rvTab = 2131296890;
  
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
  
  public static final int seekBar = 2131296913;
  
  public static final int select_dialog_listview = 2131296914;
  
  public static final int selected = 2131296915;
  
  public static final int shortcut = 2131296916;
  
  public static final int showCustom = 2131296917;
  
  public static final int showHome = 2131296918;
  
  public static final int showTitle = 2131296919;
  
  /**
   * showTitle is 2131296919 and slNxt is 2131296921, so 2131296920 is a hole.
   */
  public static final int slNxt = 2131296921;
  
  public static final int slide = 2131296922;
  
  public static final int small = 2131296923;
  
  public static final int smallLabel = 2131296924;
  
  public static final int snackbar_action = 2131296925;
  
  public static final int snackbar_text = 2131296926;
  
  public static final int snap = 2131296927;
  
  /**
   * snap is 2131296927 and spacer is 2131296929, so 2131296928 has no field.
   */
  public static final int spacer = 2131296929;
  
  public static final int special_effects_controller_view_tag = 2131296930;
  
  public static final int splashContainer = 2131296931;
  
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
  
  public static final int surfaceView = 2131296947;
  
  public static final int svRed = 2131296948;
  
  public static final int svTask = 2131296949;
  
  public static final int swap = 2131296950;
  
  public static final int swipeRefresh = 2131296951;
  
  public static final int switchAd = 2131296952;
  
  public static final int switchRecommend = 2131296953;
  
  public static final int tabLayout = 2131296954;
  
  public static final int tabMode = 2131296955;
  
  public static final int tagData = 2131296956;
  
  public static final int tagData1 = 2131296957;
  
  public static final int tagData2 = 2131296958;
  
  public static final int tagTv = 2131296959;
  
  public static final int tag_accessibility_actions = 2131296960;
  
  public static final int tag_accessibility_clickable_spans = 2131296961;
  
  public static final int tag_accessibility_heading = 2131296962;
  
  public static final int tag_accessibility_pane_title = 2131296963;
  
  /**
   * tag_id and tag_identify sit next to each other at 2131296964 and 2131296965 because one name
   * is a prefix of the other. Lookups must use the full name, since the values are unrelated
   * beyond their order.
   */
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
  
  /**
   * text2 is 2131296979 and textPassword is 2131296981, so 2131296980 is unused.
   */
  public static final int textPassword = 2131296981;
  
  public static final int textSpacerNoButtons = 2131296982;
  
  public static final int textSpacerNoTitle = 2131296983;
  
  /**
   * textSpacerNoTitle is 2131296983 and textWatcher is 2131296985, so 2131296984 is skipped. This
   * is the last hole; every field from here to the end takes the next number in turn.
   */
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
  
  public static final int tiktokView = 2131296996;
  
  public static final int time = 2131296997;
  
  public static final int title = 2131296998;
  
  public static final int titleDividerNoCustom = 2131296999;
  
  public static final int title_bar = 2131297000;
  
  public static final int title_template = 2131297001;
  
  public static final int tlTitle = 2131297002;
  
  public static final int tl_br = 2131297003;
  
  public static final int top = 2131297004;
  
  public static final int topPanel = 2131297005;
  
  public static final int top_bottom = 2131297006;
  
  public static final int totalTime = 2131297007;
  
  public static final int touch_outside = 2131297008;
  
  public static final int tr_bl = 2131297009;
  
  public static final int transition_current_scene = 2131297010;
  
  public static final int transition_layout_save = 2131297011;
  
  public static final int transition_position = 2131297012;
  
  public static final int transition_scene_layoutid_cache = 2131297013;
  
  public static final int transition_transform = 2131297014;
  
  public static final int trendTabLayout = 2131297015;
  
  public static final int trendViewPager = 2131297016;
  
  public static final int trendVoiceView = 2131297017;
  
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
  
  public static final int tt_mediation_gdt_developer_view_logo_tag_key = 2131297030;
  
  public static final int tt_mediation_gdt_developer_view_root_tag_key = 2131297031;
  
  public static final int tt_mediation_gdt_developer_view_tag_key = 2131297032;
  
  /**
   * The tv-prefixed fields run from tv1 (2131297033) to tv_time_str (2131297229), which covers 197
   * consecutive values with no gaps.
   */
  public static final int tv1 = 2131297033;
  
  public static final int tvAction = 2131297034;
  
  public static final int tvAction1 = 2131297035;
  
  public static final int tvAction2 = 2131297036;
  
  public static final int tvAction3 = 2131297037;
  
  public static final int tvAction4 = 2131297038;
  
  public static final int tvAgree = 2131297039;
  
  public static final int tvAlias = 2131297040;
  
  public static final int tvAmount = 2131297041;
  
  public static final int tvBack = 2131297042;
  
  public static final int tvBao = 2131297043;
  
  public static final int tvBefore = 2131297044;
  
  public static final int tvBinge = 2131297045;
  
  public static final int tvCamera = 2131297046;
  
  public static final int tvCancel = 2131297047;
  
  public static final int tvCash = 2131297048;
  
  public static final int tvChange = 2131297049;
  
  public static final int tvChatInfo = 2131297050;
  
  public static final int tvClose = 2131297051;
  
  public static final int tvCloseRenew = 2131297052;
  
  public static final int tvCodeName = 2131297053;
  
  public static final int tvCoin = 2131297054;
  
  public static final int tvCoinNumber = 2131297055;
  
  public static final int tvCoinTotal = 2131297056;
  
  public static final int tvContent = 2131297057;
  
  public static final int tvCountTxt = 2131297058;
  
  public static final int tvCreate = 2131297059;
  
  public static final int tvCustomOperate = 2131297060;
  
  public static final int tvCustomOperate2 = 2131297061;
  
  public static final int tvCustomOperate3 = 2131297062;
  
  public static final int tvCustomOperate4 = 2131297063;
  
  public static final int tvCustomOperate5 = 2131297064;
  
  public static final int tvCustomOperate6 = 2131297065;
  
  public static final int tvDate = 2131297066;
  
  public static final int tvDay = 2131297067;
  
  public static final int tvDelete = 2131297068;
  
  public static final int tvDetail = 2131297069;
  
  public static final int tvDialogCancel = 2131297070;
  
  public static final int tvDialogContent = 2131297071;
  
  public static final int tvDialogEnsure = 2131297072;
  
  public static final int tvDialogEnter = 2131297073;
  
  public static final int tvDialogTitle = 2131297074;
  
  public static final int tvDuration = 2131297075;
  
  public static final int tvEdit = 2131297076;
  
  public static final int tvEmail = 2131297077;
  
  public static final int tvEnd = 2131297078;
  
  public static final int tvEnsure = 2131297079;
  
  public static final int tvEpisodes = 2131297080;
  
  public static final int tvEpisodesPlay = 2131297081;
  
  public static final int tvExit = 2131297082;
  
  public static final int tvExpand = 2131297083;
  
  public static final int tvExtra = 2131297084;
  
  public static final int tvFifth = 2131297085;
  
  public static final int tvFirst = 2131297086;
  
  public static final int tvForget = 2131297087;
  
  public static final int tvFourth = 2131297088;
  
  public static final int tvGlobalText = 2131297089;
  
  public static final int tvGo = 2131297090;
  
  public static final int tvGoVideo = 2131297091;
  
  public static final int tvGoWatch = 2131297092;
  
  public static final int tvHasLock = 2131297093;
  
  public static final int tvHotValue = 2131297094;
  
  /**
   * tvICP and tvIcp (2131297096) differ only in case and hold adjacent but different values.
   * tvIcpLink follows at 2131297097.
   */
  public static final int tvICP = 2131297095;
  
  public static final int tvIcp = 2131297096;
  
  public static final int tvIcpLink = 2131297097;
  
  public static final int tvId = 2131297098;
  
  public static final int tvIntroduce = 2131297099;
  
  public static final int tvItemName = 2131297100;
  
  public static final int tvKNumber = 2131297101;
  
  public static final int tvKeep = 2131297102;
  
  public static final int tvLabel = 2131297103;
  
  public static final int tvLastWatchRecord = 2131297104;
  
  public static final int tvLike = 2131297105;
  
  public static final int tvLimit = 2131297106;
  
  public static final int tvLoading = 2131297107;
  
  public static final int tvLock = 2131297108;
  
  public static final int tvLoginOut = 2131297109;
  
  public static final int tvMonetTip = 2131297110;
  
  public static final int tvMoney = 2131297111;
  
  public static final int tvMoreCancel = 2131297112;
  
  public static final int tvMoreEPs = 2131297113;
  
  public static final int tvMoreFavor = 2131297114;
  
  public static final int tvMoreFirst = 2131297115;
  
  public static final int tvMorePublic = 2131297116;
  
  public static final int tvMoreTop = 2131297117;
  
  public static final int tvName = 2131297118;
  
  public static final int tvNameTitle = 2131297119;
  
  public static final int tvNeed = 2131297120;
  
  public static final int tvNext = 2131297121;
  
  public static final int tvNickname = 2131297122;
  
  public static final int tvNoBinge = 2131297123;
  
  public static final int tvNoContent = 2131297124;
  
  public static final int tvNoSearch = 2131297125;
  
  public static final int tvNormalAd = 2131297126;
  
  public static final int tvNormalKCoin = 2131297127;
  
  public static final int tvNumber = 2131297128;
  
  /**
   * tvOK (2131297129) and tvOk differ only in the case of the final letter, and each is its own
   * field. The same care is needed for btnOK and ivOk earlier in the list.
   */
  public static final int tvOK = 2131297129;
  
  public static final int tvOk = 2131297130;
  
  public static final int tvOperate = 2131297131;
  
  public static final int tvOperate1 = 2131297132;
  
  public static final int tvOperate2 = 2131297133;
  
  public static final int tvOperate3 = 2131297134;
  
  public static final int tvOperate4 = 2131297135;
  
  public static final int tvOrderNumber = 2131297136;
  
  public static final int tvOtherNumber = 2131297137;
  
  public static final int tvPlay = 2131297138;
  
  public static final int tvPlayLength = 2131297139;
  
  public static final int tvPrice = 2131297140;
  
  public static final int tvPrivacy = 2131297141;
  
  public static final int tvPrivacyChild = 2131297142;
  
  public static final int tvProtocol = 2131297143;
  
  public static final int tvRankTip = 2131297144;
  
  public static final int tvRankTitle1 = 2131297145;
  
  public static final int tvRankTitle2 = 2131297146;
  
  public static final int tvRankTotal = 2131297147;
  
  public static final int tvRechargeRecord = 2131297148;
  
  public static final int tvRecommendTitle1 = 2131297149;
  
  public static final int tvRecommendTitle2 = 2131297150;
  
  public static final int tvRecommendTitle3 = 2131297151;
  
  public static final int tvRecord = 2131297152;
  
  public static final int tvRefresh = 2131297153;
  
  public static final int tvRefreshPublic = 2131297154;
  
  public static final int tvRefreshRecommend = 2131297155;
  
  public static final int tvRefreshRecommend2 = 2131297156;
  
  public static final int tvReservation = 2131297157;
  
  public static final int tvResult = 2131297158;
  
  public static final int tvRewardLeft = 2131297159;
  
  public static final int tvRewardRight = 2131297160;
  
  public static final int tvRule = 2131297161;
  
  public static final int tvSearch = 2131297162;
  
  public static final int tvSearchValue = 2131297163;
  
  public static final int tvSecond = 2131297164;
  
  public static final int tvSeeTotal = 2131297165;
  
  public static final int tvSeeValue = 2131297166;
  
  public static final int tvSelect = 2131297167;
  
  public static final int tvService = 2131297168;
  
  public static final int tvServicePhone = 2131297169;
  
  public static final int tvSet = 2131297170;
  
  public static final int tvShare = 2131297171;
  
  public static final int tvSheetTitle = 2131297172;
  
  public static final int tvSingleContent = 2131297173;
  
  public static final int tvSingleTitle = 2131297174;
  
  public static final int tvSpeed = 2131297175;
  
  public static final int tvSpeedNormal = 2131297176;
  
  public static final int tvStar = 2131297177;
  
  public static final int tvState = 2131297178;
  
  public static final int tvStorage = 2131297179;
  
  public static final int tvSubTitle = 2131297180;
  
  public static final int tvSubscribe = 2131297181;
  
  public static final int tvSubscribePeople = 2131297182;
  
  public static final int tvSuggest = 2131297183;
  
  public static final int tvTabTitle = 2131297184;
  
  public static final int tvTag = 2131297185;
  
  public static final int tvTagAge = 2131297186;
  
  public static final int tvTagLevel = 2131297187;
  
  public static final int tvTagName = 2131297188;
  
  public static final int tvTaskTip = 2131297189;
  
  public static final int tvTaskTitle = 2131297190;
  
  public static final int tvTaskTotal = 2131297191;
  
  public static final int tvThird = 2131297192;
  
  public static final int tvTime = 2131297193;
  
  public static final int tvTip = 2131297194;
  
  public static final int tvTipAgree = 2131297195;
  
  public static final int tvTitle = 2131297196;
  
  public static final int tvTitleName = 2131297197;
  
  public static final int tvTitleText = 2131297198;
  
  public static final int tvToastContent = 2131297199;
  
  public static final int tvTopNumber = 2131297200;
  
  public static final int tvTotal = 2131297201;
  
  public static final int tvTotalEp = 2131297202;
  
  public static final int tvUpdate = 2131297203;
  
  public static final int tvUpdateState = 2131297204;
  
  public static final int tvUpdateTip = 2131297205;
  
  public static final int tvUserInfo = 2131297206;
  
  public static final int tvVipDate = 2131297207;
  
  public static final int tvVipState = 2131297208;
  
  public static final int tvVipnNumber = 2131297209;
  
  public static final int tvVoiceTime = 2131297210;
  
  public static final int tvVoiceTip = 2131297211;
  
  public static final int tvWatch = 2131297212;
  
  public static final int tvWatchTotal = 2131297213;
  
  public static final int tvWaveTitle = 2131297214;
  
  public static final int tvWeXin = 2131297215;
  
  public static final int tvWeiXinCircle = 2131297216;
  
  public static final int tvWeiXinPeople = 2131297217;
  
  public static final int tvYuan = 2131297218;
  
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
  
  public static final int tv_time_str = 2131297229;
  
  public static final int two = 2131297230;
  
  public static final int typewriting = 2131297231;
  
  public static final int unchecked = 2131297232;
  
  public static final int uniform = 2131297233;
  
  public static final int unlabeled = 2131297234;
  
  public static final int up = 2131297235;
  
  public static final int updateTip = 2131297236;
  
  public static final int useLogo = 2131297237;
  
  public static final int userArea = 2131297238;
  
  public static final int user_body_tag = 2131297239;
  
  public static final int user_circle_tag = 2131297240;
  
  public static final int vBg = 2131297241;
  
  public static final int vBottom = 2131297242;
  
  public static final int vDismiss = 2131297243;
  
  public static final int vEmpty = 2131297244;
  
  public static final int vLeft = 2131297245;
  
  public static final int vLine = 2131297246;
  
  public static final int vRank = 2131297247;
  
  public static final int vRight = 2131297248;
  
  public static final int vSetUpdate = 2131297249;
  
  public static final int vState = 2131297250;
  
  public static final int vTagSexEmpty = 2131297251;
  
  public static final int vThree = 2131297252;
  
  public static final int vTop = 2131297253;
  
  public static final int vTouch = 2131297254;
  
  public static final int vTwo = 2131297255;
  
  public static final int vertical = 2131297256;
  
  public static final int videoView = 2131297257;
  
  public static final int viewAnimator = 2131297258;
  
  public static final int viewBottom = 2131297259;
  
  public static final int viewLine = 2131297260;
  
  public static final int viewLine2 = 2131297261;
  
  public static final int viewMask = 2131297262;
  
  public static final int viewPager = 2131297263;
  
  public static final int view_offset_helper = 2131297264;
  
  public static final int view_tree_lifecycle_owner = 2131297265;
  
  public static final int view_tree_saved_state_registry_owner = 2131297266;
  
  public static final int view_tree_view_model_store_owner = 2131297267;
  
  public static final int visible = 2131297268;
  
  public static final int visible_removing_fragment_view_tag = 2131297269;
  
  public static final int vkcNameUnread = 2131297270;
  
  public static final int vkc_arrow = 2131297271;
  
  public static final int vkc_check = 2131297272;
  
  public static final int vkc_icon = 2131297273;
  
  public static final int vkc_name = 2131297274;
  
  public static final int vkc_name_tag = 2131297275;
  
  public static final int vkc_subname = 2131297276;
  
  public static final int vkc_tip = 2131297277;
  
  public static final int vkc_unread = 2131297278;
  
  public static final int vkc_value = 2131297279;
  
  public static final int voiceBg1 = 2131297280;
  
  public static final int voiceBg2 = 2131297281;
  
  public static final int voiceLineLeft = 2131297282;
  
  public static final int voiceLineRight = 2131297283;
  
  /**
   * voiceViewAimator and voiceViewAnimator (2131297285) are separate fields with adjacent values,
   * and code refers to each by its exact spelling.
   */
  public static final int voiceViewAimator = 2131297284;
  
  public static final int voiceViewAnimator = 2131297285;
  
  public static final int wanderingCubes = 2131297286;
  
  public static final int wave = 2131297287;
  
  public static final int waveShadowArea = 2131297288;
  
  public static final int webView = 2131297289;
  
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
   * zero is the last and highest value. Its name has no numeric meaning here: it holds 2131297303,
   * not 0. That value is still 16186344 below Integer.MAX_VALUE, so every value fits a signed int
   * and is positive.
   */
  public static final int zero = 2131297303;
  
  /**
   * The private empty constructor stops the class from being instantiated by ordinary code,
   * because all access goes through the static fields.
   */
  private R$id() {}
}
