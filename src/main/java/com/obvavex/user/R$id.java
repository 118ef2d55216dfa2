/*
 * Holds one int constant per view identifier name, so that Java code can refer to an identifier by
 * a checked field name instead of a raw number. All the values share the high sixteen bits 0x7F09
 * and fall in one band from 2131296256 to 2131297303. They rise in step with the field names
 * sorted by character code. Nothing is computed at run time: the class has no methods and no state
 * beyond these constants, and a private constructor blocks instances, so callers only ever read
 * the static fields.
 */
package com.obvavex.user;

/**
 * Declared final with only static members, so it serves purely as a namespace, with no subclass or
 * instance through which a field could be shadowed. All 806 fields are public static final int
 * with literal initializers, which makes each one a compile-time constant under the Java language
 * rules. javac copies the number into any class that reads it, so editing a value here changes
 * nothing in already compiled callers until they are rebuilt against this class.
 */
public final class R$id {
  /**
   * Lowest value in the band and the base for reading the others. Android resource ids pack a
   * package byte, a type byte and a sixteen-bit entry index into one int: 2131296256 is
   * 0x7F090000, which gives package 0x7F, type 0x09 and entry 0. Subtracting 2131296256 from any
   * field here gives its entry index; for example, the next field's 2131296257 gives entry 1.
   */
  public static final int ALT = 2131296256;

  /**
   * Order follows a plain character-code comparison, not dictionary order. BL_TR precedes
   * BOTTOM_END because the second characters compare as L (76) before O (79). Because values rise
   * with that order, a name's position among its neighbours shows roughly where its value lies,
   * but not exactly, since some values are skipped.
   */
  public static final int BL_TR = 2131296257;

  public static final int BOTTOM_END = 2131296258;

  public static final int BOTTOM_START = 2131296259;

  public static final int BOTTOM_TOP = 2131296260;

  public static final int BROKEN = 2131296261;

  public static final int BR_TL = 2131296262;

  /**
   * Every upper-case initial sorts ahead of every lower-case one, because A to Z hold codes 65 to
   * 90 and a to z hold 97 to 122. Backward therefore sits at entry 7, right after BR_TL at entry 6
   * (2131296262). The names share B, and at the second position R (82) comes before a (97).
   */
  public static final int Backward = 2131296263;

  /**
   * Within names that share a prefix, the first differing character decides. Backward and this
   * name share Ba, then c (99) precedes s (115), so this field takes entry 8. Fields whose names
   * look alike still carry distinct values, and a lookup by one id does not match a view or tag
   * registered under another.
   */
  public static final int BaseQuickAdapter_dragging_support = 2131296264;

  public static final int BaseQuickAdapter_swiping_support = 2131296265;

  public static final int BaseQuickAdapter_viewholder_support = 2131296266;

  /**
   * Java identifiers are case-sensitive, so CIRCLE (2131296267, entry 11), Circle (2131296270,
   * entry 14) and circle (2131296420, entry 164) are three separate constants with three separate
   * values. Picking one means matching the exact spelling used where the identifier was declared;
   * no folding of case happens anywhere in this class.
   */
  public static final int CIRCLE = 2131296267;

  public static final int CTRL = 2131296268;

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
   * Values are not dense. LEFT_RIGHT holds entry 23 (2131296279) and this field holds entry 25
   * (2131296281), so 2131296280 is skipped. Deriving one identifier from another by adding or
   * subtracting one is therefore unreliable: across a gap like this the result names no field, or
   * a field other than the one intended.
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

  /**
   * First name that starts with a lower-case letter, at entry 47 (2131296303 minus 2131296256).
   * Every field before it begins with an upper-case letter, which shows the character-code
   * ordering holding across the whole capitalised block.
   */
  public static final int accessibility_action_clickable_span = 2131296303;

  public static final int accessibility_custom_action_0 = 2131296304;

  public static final int accessibility_custom_action_1 = 2131296305;

  /**
   * Numeric suffixes compare as text, not as numbers. _1 (2131296305) is followed by _10
   * (2131296306) rather than by _2, because the shorter name _1 ends first and the longer names
   * sharing that prefix follow it. Building these ids by adding an index to the _0 value works for
   * indexes 0 and 1 only; index 2 would land on _10.
   */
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
   * The _2 name lands at entry 60 (2131296316), after the eleven names _1 and _10 to _19 at
   * entries 49 to 59. The thirty-two names _0 to _31 thus fill entries 48 to 79 in text order. To
   * map an index to one of them, reference each field by name or collect them into an array in
   * numeric order.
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

  /**
   * action0 comes before action_bar because the digit 0 (48) has a lower code than the underscore
   * (95). Its entry 80 (2131296336) follows directly on the last accessibility name at entry 79,
   * so this stretch has no gap.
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

  /**
   * A gap reappears here. any holds entry 108 (2131296364) and this name holds entry 110
   * (2131296366), so 2131296365 is skipped. The four applog_ names then run without a break
   * through entries 110 to 113.
   */
  public static final int applog_tag_ignore = 2131296366;

  public static final int applog_tag_view_exposure_observe_flag = 2131296367;

  public static final int applog_tag_view_id = 2131296368;

  public static final int applog_tag_view_name = 2131296369;

  public static final int areaVideo = 2131296370;

  public static final int async = 2131296371;

  public static final int auto = 2131296372;

  /**
   * auto is entry 116 (2131296372) and this field is entry 118 (2131296374), so 2131296373 is
   * skipped; the two banner_ names take entries 118 and 119. Adjacent names often have adjacent
   * values, but the skips scattered through the class make that a pattern to observe, not a rule
   * to rely on.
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

  public static final int btnAction = 2131296385;

  public static final int btnBack = 2131296386;

  public static final int btnCancel = 2131296387;

  public static final int btnEnsure = 2131296388;

  /**
   * btnEnsure is entry 132 (2131296388) and this is entry 134 (2131296390), so 2131296389 is
   * skipped. Each gap shifts every later value. From ALT to here there are fewer fields than the
   * 135 entries from 0 to 134, so the count of names between two fields does not give the
   * difference between their values.
   */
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
   * center_vertical is entry 153 (2131296409) and this name is entry 155 (2131296411), so
   * 2131296410 is skipped; chasingDots follows at 156. chasingDots is a separate constant from
   * ChasingDots at entry 13, since only the capital letter differs.
   */
  public static final int changeColor = 2131296411;

  public static final int chasingDots = 2131296412;

  public static final int chatArea = 2131296413;

  public static final int checkbox = 2131296414;

  public static final int checked = 2131296415;

  public static final int chip = 2131296417;

  public static final int chip_group = 2131296418;

  public static final int chronometer = 2131296419;

  public static final int circle = 2131296420;

  public static final int circleProgressbar = 2131296421;

  public static final int cl_item_bg = 2131296424;

  public static final int clear_text = 2131296425;

  public static final int clip_horizontal = 2131296426;

  public static final int clip_vertical = 2131296427;

  public static final int clock = 2131296428;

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
   * dashLine (entry 188, 2131296444) and dash_line (entry 189) are two distinct constants. L (76)
   * sorts below the underscore (95), so the spelling with the capital takes the lower number.
   */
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

  public static final int disableHome = 2131296469;

  public static final int down = 2131296470;

  public static final int drop = 2131296471;

  public static final int dropdown_menu = 2131296472;

  public static final int edit_imageView = 2131296474;

  public static final int edit_query = 2131296475;

  public static final int end = 2131296476;

  public static final int end_padder = 2131296477;

  public static final int enterAlways = 2131296478;

  public static final int enterAlwaysCollapsed = 2131296479;

  public static final int etInput = 2131296481;

  public static final int etPassword = 2131296483;

  public static final int exitUntilCollapsed = 2131296485;

  public static final int expand_activities_button = 2131296486;

  public static final int expand_collapse = 2131296487;

  public static final int expandable_meng = 2131296488;

  public static final int expandable_text = 2131296489;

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
   * fixed holds entry 246 (2131296502) and flBao holds entry 251 (2131296507), so the four values
   * 2131296503 to 2131296506 have no field. Gaps range from one value to several, so nothing about
   * a neighbouring value can be inferred from a field's position alone.
   */
  public static final int flBao = 2131296507;

  public static final int flCoin = 2131296508;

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

  public static final int flOperate = 2131296531;

  public static final int flOperate1 = 2131296532;

  public static final int flOperate2 = 2131296533;

  public static final int flOperate3 = 2131296534;

  public static final int flOperate4 = 2131296535;

  public static final int flVideo = 2131296541;

  public static final int flVip = 2131296542;

  public static final int flWei = 2131296544;

  public static final int foldingCube = 2131296545;

  public static final int forever = 2131296546;

  public static final int four = 2131296547;

  public static final int fragment_container_view_tag = 2131296548;

  public static final int ghost_view = 2131296549;

  public static final int giftViewAnimator = 2131296553;

  public static final int glide_custom_view_target_tag = 2131296554;

  public static final int globalAnimRootView = 2131296555;

  public static final int gone = 2131296556;

  public static final int group = 2131296557;

  public static final int group_divider = 2131296558;

  public static final int guji = 2131296560;

  public static final int gujiView = 2131296561;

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

  public static final int ivAliChoose = 2131296601;

  public static final int ivAnimation = 2131296602;

  public static final int ivArrow = 2131296603;

  public static final int ivAvatar = 2131296604;

  public static final int ivAvtar = 2131296605;

  public static final int ivBg = 2131296608;

  public static final int ivCheck = 2131296610;

  public static final int ivClose = 2131296612;

  public static final int ivClose1 = 2131296613;

  public static final int ivClose2 = 2131296614;

  public static final int ivCover = 2131296617;

  public static final int ivEmpty = 2131296621;

  public static final int ivExpand = 2131296622;

  public static final int ivFifth = 2131296623;

  public static final int ivFirst = 2131296624;

  public static final int ivFourth = 2131296625;

  public static final int ivGiftBag = 2131296626;

  public static final int ivGlobalAvatar = 2131296627;

  public static final int ivIcon = 2131296631;

  public static final int ivImage = 2131296632;

  public static final int ivLine = 2131296634;

  public static final int ivLogo = 2131296638;

  public static final int ivMagicBall = 2131296639;

  public static final int ivOperate = 2131296644;

  public static final int ivPartyClose = 2131296645;

  public static final int ivPartyImg = 2131296646;

  public static final int ivPlayStart = 2131296649;

  public static final int ivPlayWave = 2131296650;

  public static final int ivRead = 2131296653;

  public static final int ivSecond = 2131296658;

  public static final int ivSelect = 2131296659;

  public static final int ivState = 2131296662;

  public static final int ivSwitchDress = 2131296663;

  public static final int ivSwitchGift = 2131296664;

  public static final int ivSwitchMagic = 2131296665;

  public static final int ivTagSex = 2131296666;

  public static final int ivTagVipLevel = 2131296667;

  public static final int ivThird = 2131296669;

  public static final int ivTopImg = 2131296671;

  public static final int ivVideo = 2131296672;

  public static final int ivWaveClose = 2131296674;

  public static final int ivWaveImg = 2131296675;

  public static final int ivWeChatChoose = 2131296676;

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

  public static final int llAction = 2131296712;

  /**
   * One of the larger gaps. llAction holds entry 456 (2131296712) and llBottom holds entry 466
   * (2131296722), so the nine values 2131296713 to 2131296721 carry no field here, even though the
   * two names are next to each other.
   */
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

  public static final int llOpenText = 2131296739;

  public static final int llPartyRoot = 2131296741;

  public static final int llPlayContent = 2131296742;

  public static final int llResult = 2131296744;

  public static final int llRoot = 2131296746;

  public static final int llSave = 2131296747;

  public static final int llSecond = 2131296749;

  public static final int llTagSexAndAge = 2131296752;

  public static final int llThird = 2131296754;

  public static final int llTop = 2131296757;

  public static final int llUpdate = 2131296758;

  public static final int llVoiceTip = 2131296760;

  public static final int llWatchRecord = 2131296762;

  public static final int llWaveRoot = 2131296763;

  public static final int llWeiXin = 2131296764;

  public static final int ll_download = 2131296765;

  public static final int load_more_load_end_view = 2131296766;

  public static final int load_more_load_fail_view = 2131296767;

  public static final int load_more_loading_view = 2131296768;

  public static final int loadingView = 2131296769;

  public static final int loading_progress = 2131296770;

  public static final int luEmpty = 2131296771;

  /**
   * luEmpty holds entry 515 (2131296771) and masked holds entry 522 (2131296778), so the six
   * values 2131296772 to 2131296777 are skipped between two names that sort next to each other.
   */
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
   * Gaps can sit close together. never is entry 559 (2131296815), none is 561, normal is 562 and
   * notification_background is 564, so two single values are skipped across these four names.
   */
  public static final int none = 2131296817;

  public static final int normal = 2131296818;

  public static final int notification_background = 2131296820;

  public static final int notification_icon = 2131296821;

  public static final int notification_main_column = 2131296822;

  public static final int notification_main_column_container = 2131296823;

  public static final int notification_number = 2131296824;

  public static final int notification_text = 2131296825;

  public static final int notification_title = 2131296826;

  public static final int nsContent = 2131296827;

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

  public static final int privacy_webview = 2131296857;

  public static final int progress_bar = 2131296859;

  public static final int progress_circular = 2131296860;

  public static final int progress_horizontal = 2131296861;

  public static final int radio = 2131296862;

  /**
   * radio is entry 606 (2131296862), rcList is 610 (2131296866) and rcWatch is 618 (2131296874).
   * Of the eleven values strictly between radio and rcWatch, only rcList has a field.
   */
  public static final int rcList = 2131296866;

  public static final int rcWatch = 2131296874;

  public static final int rcWithList = 2131296875;

  public static final int rect = 2131296876;

  public static final int right = 2131296877;

  public static final int right_icon = 2131296878;

  public static final int right_left = 2131296879;

  public static final int right_side = 2131296880;

  public static final int ripple = 2131296881;

  public static final int rotatingPlane = 2131296885;

  public static final int round = 2131296886;

  public static final int rounded = 2131296887;

  public static final int rvDialogList = 2131296888;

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

  public static final int swap = 2131296950;

  public static final int switchAd = 2131296952;

  public static final int switchRecommend = 2131296953;

  public static final int tabLayout = 2131296954;

  public static final int tabMode = 2131296955;

  public static final int tagData = 2131296956;

  public static final int tagData1 = 2131296957;

  public static final int tagData2 = 2131296958;

  /**
   * View.setTag(int, Object) throws IllegalArgumentException when the key's top byte is below 2.
   * Every value here has top byte 0x7F, so any field passes that check when used as such a key.
   * This name opens the tag_ block at entry 704 (2131296960), after tagData2 at 702, so 2131296959
   * is skipped.
   */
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

  /**
   * threeBounce at entry 739 (2131296995) is a different constant from ThreeBounce at entry 44
   * (2131296300); the capitalised spelling lands far earlier because every upper-case initial
   * sorts ahead of every lower-case one. Next comes time at 741, so 2131296996 is skipped.
   */
  public static final int threeBounce = 2131296995;

  public static final int time = 2131296997;

  public static final int title = 2131296998;

  public static final int titleDividerNoCustom = 2131296999;

  public static final int title_bar = 2131297000;

  public static final int title_template = 2131297001;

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
   * tv1 at entry 777 (2131297033) leads the tv names because the digit 1 (49) sorts before every
   * letter; tvAction follows at 778. The tt_ names come just before it, since tt (second character
   * 116) precedes tv (118).
   */
  public static final int tv1 = 2131297033;

  public static final int tvAction = 2131297034;

  public static final int tvAgree = 2131297039;

  public static final int tvAmount = 2131297041;

  public static final int tvBack = 2131297042;

  public static final int tvBao = 2131297043;

  public static final int tvBefore = 2131297044;

  public static final int tvBinge = 2131297045;

  public static final int tvCamera = 2131297046;

  public static final int tvCancel = 2131297047;

  public static final int tvCash = 2131297048;

  public static final int tvChatInfo = 2131297050;

  public static final int tvCloseRenew = 2131297052;

  public static final int tvCodeName = 2131297053;

  public static final int tvCoin = 2131297054;

  public static final int tvContent = 2131297057;

  public static final int tvCreate = 2131297059;

  public static final int tvCustomOperate = 2131297060;

  public static final int tvCustomOperate2 = 2131297061;

  public static final int tvCustomOperate3 = 2131297062;

  public static final int tvCustomOperate4 = 2131297063;

  public static final int tvCustomOperate5 = 2131297064;

  public static final int tvCustomOperate6 = 2131297065;

  public static final int tvDate = 2131297066;

  public static final int tvDelete = 2131297068;

  public static final int tvDialogCancel = 2131297070;

  public static final int tvDialogContent = 2131297071;

  public static final int tvDialogEnsure = 2131297072;

  public static final int tvDialogEnter = 2131297073;

  public static final int tvDialogTitle = 2131297074;

  public static final int tvDuration = 2131297075;

  public static final int tvEmail = 2131297077;

  public static final int tvEnd = 2131297078;

  public static final int tvEnsure = 2131297079;

  public static final int tvExtra = 2131297084;

  public static final int tvFifth = 2131297085;

  public static final int tvFirst = 2131297086;

  public static final int tvForget = 2131297087;

  public static final int tvFourth = 2131297088;

  public static final int tvGlobalText = 2131297089;

  public static final int tvGo = 2131297090;

  public static final int tvIcp = 2131297096;

  public static final int tvIcpLink = 2131297097;

  public static final int tvId = 2131297098;

  public static final int tvIntroduce = 2131297099;

  public static final int tvItemName = 2131297100;

  public static final int tvLastWatchRecord = 2131297104;

  public static final int tvLike = 2131297105;

  public static final int tvLimit = 2131297106;

  public static final int tvLoading = 2131297107;

  public static final int tvLoginOut = 2131297109;

  public static final int tvMonetTip = 2131297110;

  public static final int tvMoney = 2131297111;

  public static final int tvMoreCancel = 2131297112;

  public static final int tvMoreFavor = 2131297114;

  public static final int tvMoreFirst = 2131297115;

  public static final int tvMoreTop = 2131297117;

  public static final int tvName = 2131297118;

  public static final int tvNeed = 2131297120;

  public static final int tvNickname = 2131297122;

  public static final int tvNumber = 2131297128;

  /**
   * tvOK (entry 873, 2131297129) and tvOk (entry 874, 2131297130) are distinct constants with
   * adjacent values. K (75) sorts before k (107), so the all-capital spelling takes the lower
   * number, and a lookup using one spelling never matches a view declared with the other.
   */
  public static final int tvOK = 2131297129;

  public static final int tvOk = 2131297130;

  public static final int tvOperate = 2131297131;

  public static final int tvOperate1 = 2131297132;

  public static final int tvOperate2 = 2131297133;

  public static final int tvOperate3 = 2131297134;

  public static final int tvOperate4 = 2131297135;

  public static final int tvOrderNumber = 2131297136;

  public static final int tvPlayLength = 2131297139;

  public static final int tvProtocol = 2131297143;

  public static final int tvRechargeRecord = 2131297148;

  public static final int tvRecord = 2131297152;

  public static final int tvRefresh = 2131297153;

  public static final int tvResult = 2131297158;

  public static final int tvRule = 2131297161;

  public static final int tvSecond = 2131297164;

  public static final int tvService = 2131297168;

  public static final int tvServicePhone = 2131297169;

  public static final int tvSet = 2131297170;

  public static final int tvSheetTitle = 2131297172;

  public static final int tvSpeed = 2131297175;

  public static final int tvStar = 2131297177;

  public static final int tvState = 2131297178;

  public static final int tvStorage = 2131297179;

  public static final int tvSuggest = 2131297183;

  public static final int tvTabTitle = 2131297184;

  public static final int tvTag = 2131297185;

  public static final int tvTagAge = 2131297186;

  public static final int tvTagLevel = 2131297187;

  public static final int tvTagName = 2131297188;

  public static final int tvThird = 2131297192;

  public static final int tvTime = 2131297193;

  public static final int tvTip = 2131297194;

  public static final int tvTipAgree = 2131297195;

  public static final int tvTitle = 2131297196;

  public static final int tvTitleText = 2131297198;

  public static final int tvToastContent = 2131297199;

  public static final int tvTotalEp = 2131297202;

  public static final int tvUpdate = 2131297203;

  public static final int tvUserInfo = 2131297206;

  public static final int tvVipDate = 2131297207;

  public static final int tvVipState = 2131297208;

  public static final int tvVoiceTime = 2131297210;

  public static final int tvVoiceTip = 2131297211;

  public static final int tvWaveTitle = 2131297214;

  public static final int tvWeXin = 2131297215;

  public static final int tvWeiXinCircle = 2131297216;

  public static final int tvWeiXinPeople = 2131297217;

  public static final int tvYuan = 2131297218;

  /**
   * The underscore (95) falls between Z (90) and a (97). So tv_app_detail at entry 963
   * (2131297219) follows tvYuan at 962, and every tv_ name sorts after every tv name that
   * continues with a capital letter.
   */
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

  public static final int vEmpty = 2131297244;

  public static final int vLine = 2131297246;

  public static final int vSetUpdate = 2131297249;

  public static final int vState = 2131297250;

  public static final int vTagSexEmpty = 2131297251;

  /**
   * vTagSexEmpty is entry 995 (2131297251) and vertical is entry 1000 (2131297256), so four values
   * are skipped. The capital after v in vBg, vBottom and similar names places them ahead of
   * vertical, whose second character e (101) is lower-case.
   */
  public static final int vertical = 2131297256;

  public static final int videoView = 2131297257;

  public static final int viewAnimator = 2131297258;

  public static final int viewBottom = 2131297259;

  public static final int viewPager = 2131297263;

  public static final int view_offset_helper = 2131297264;

  public static final int view_tree_lifecycle_owner = 2131297265;

  public static final int view_tree_saved_state_registry_owner = 2131297266;

  public static final int view_tree_view_model_store_owner = 2131297267;

  public static final int visible = 2131297268;

  public static final int visible_removing_fragment_view_tag = 2131297269;

  /**
   * vkcNameUnread (entry 1014, 2131297270) comes before vkc_arrow (1015) because N (78) sorts
   * below the underscore (95). vkc_unread at entry 1022 is a separate value from vkcNameUnread.
   */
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
   * Last and highest value: 2131297303 is 0x7F090417, entry 1047. The 806 fields cover entries 0
   * to 1047, a span of 1048 values of which 242 carry no field in this class. The entry index is
   * sixteen bits wide, so values of this type can go up to entry 65535 (0x7F09FFFF). With a top
   * byte of 0x7F, below 0x80, every value stays a positive int.
   */
  public static final int zero = 2131297303;

  /**
   * Private and empty, so no code outside this class can create an instance; every member is
   * static, so none is needed. Because the fields are constant variables, another class reading
   * one of them does not cause this class to be initialised at all.
   */
  private R$id() {}
}
