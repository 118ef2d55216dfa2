/*
 * Holds the int identifiers for the app's mipmap image resources, one public constant per image
 * name, for passing to Android APIs that accept a resource id. The values rise by exactly one from
 * field to field, and the fields are listed in character order of their names. That ordering
 * decides where each name's number falls in the run. Nothing here is computed at run time, there
 * is no mutable state, and no call order applies. Callers only read the static constants.
 */
package com.obvavex.main;

/**
 * Declared final and given only static constant fields plus a private constructor, so it can
 * neither be subclassed nor instantiated. It serves purely as a named lookup table of resource
 * ids.
 */
public final class R$mipmap {
  /**
   * First and lowest id in the run. In hex, 2131558400 is 0x7F0D0000. Under Android's resource id
   * layout, the top byte is the package, the next byte is the resource type, and the low 16 bits
   * are the entry index. Every field here shares the 0x7F0D prefix, and the entry index counts up
   * from zero. Because these are static final ints set to constant expressions, Java inlines the
   * numbers into every class that uses them. They can therefore serve as switch case labels, but
   * any class that uses them must be recompiled if a value changes.
   */
  public static final int acc_bind_phone_bg = 2131558400;
  
  public static final int acc_circle_bg = 2131558401;
  
  public static final int acc_ic_cancel_tip = 2131558402;
  
  public static final int acc_login_bg = 2131558403;
  
  public static final int acc_login_weixin = 2131558404;
  
  public static final int arrow_black_alpha_right = 2131558405;
  
  public static final int arrow_black_right = 2131558406;
  
  public static final int arrow_down_white_72 = 2131558407;
  
  /**
   * The sort is plain character order, so a name that is a prefix of another comes first.
   * arrow_gray_right is 2131558408 and arrow_gray_right_little follows at 2131558409, because the
   * shorter string wins when all of its characters match.
   */
  public static final int arrow_gray_right = 2131558408;
  
  public static final int arrow_gray_right_little = 2131558409;
  
  public static final int arrow_left_white_double = 2131558410;
  
  public static final int arrow_right_gray_big = 2131558411;
  
  public static final int arrow_right_white_double = 2131558412;
  
  public static final int arrow_title_back = 2131558413;
  
  public static final int arrow_up_white_72 = 2131558414;
  
  public static final int arrow_white_back = 2131558415;
  
  /**
   * The entry index of any field is its value minus the first id. For banner_version_update,
   * 2131558416 - 2131558400 = 16, which makes it the seventeenth constant in the list.
   */
  public static final int banner_version_update = 2131558416;
  
  public static final int bg_anim_global_love = 2131558417;
  
  public static final int bg_chat_popup_black = 2131558418;
  
  public static final int bg_sky_blue_header_11 = 2131558419;
  
  public static final int bg_voice_shadow = 2131558420;
  
  public static final int bindge_icon_no_select = 2131558421;
  
  public static final int bindge_icon_select = 2131558422;
  
  public static final int compilation_count_down_tip = 2131558423;
  
  public static final int dash_tab_selected = 2131558424;
  
  public static final int flag_data_empty = 2131558425;
  
  public static final int float_bg_dress_pray_award = 2131558426;
  
  public static final int float_bg_gift_expensive = 2131558427;
  
  public static final int float_bg_magic_award = 2131558428;
  
  public static final int float_btn_go_magic = 2131558429;
  
  public static final int float_btn_go_pray = 2131558430;
  
  public static final int float_btn_see = 2131558431;
  
  /**
   * The fund_ names form one contiguous block because they share a prefix. The block starts at
   * 2131558432 (entry 32) with fund_coin_tip and ends at 2131558460 (entry 60) with
   * fund_withdraw_bg, 29 constants in all.
   */
  public static final int fund_coin_tip = 2131558432;
  
  public static final int fund_coin_top = 2131558433;
  
  public static final int fund_ic_agree_check = 2131558434;
  
  public static final int fund_ic_agree_uncheck = 2131558435;
  
  public static final int fund_ic_bao = 2131558436;
  
  public static final int fund_ic_benefit = 2131558437;
  
  public static final int fund_ic_chat = 2131558438;
  
  public static final int fund_ic_check = 2131558439;
  
  public static final int fund_ic_close = 2131558440;
  
  public static final int fund_ic_close_white = 2131558441;
  
  public static final int fund_ic_fail = 2131558442;
  
  public static final int fund_ic_gray_chat = 2131558443;
  
  public static final int fund_ic_gray_right = 2131558444;
  
  public static final int fund_ic_right = 2131558445;
  
  public static final int fund_ic_success = 2131558446;
  
  public static final int fund_ic_uncheck = 2131558447;
  
  public static final int fund_ic_update = 2131558448;
  
  public static final int fund_ic_wei = 2131558449;
  
  public static final int fund_k_bg = 2131558450;
  
  public static final int fund_kcoin_small = 2131558451;
  
  public static final int fund_no_kcoin_tip = 2131558452;
  
  public static final int fund_pay_movent = 2131558453;
  
  public static final int fund_style_selected = 2131558454;
  
  public static final int fund_vip_ad = 2131558455;
  
  public static final int fund_vip_bg = 2131558456;
  
  public static final int fund_vip_hd = 2131558457;
  
  public static final int fund_vip_tip = 2131558458;
  
  public static final int fund_vip_video = 2131558459;
  
  public static final int fund_withdraw_bg = 2131558460;
  
  /**
   * The home_ prefix opens the largest contiguous block. It runs from 2131558461 (entry 61) to
   * home_white_up at 2131558664 (entry 264), 204 constants in all. Names within it follow the same
   * character ordering as the rest of the list.
   */
  public static final int home_arrow_white_down = 2131558461;
  
  public static final int home_arrow_white_up = 2131558462;
  
  public static final int home_back_off = 2131558463;
  
  public static final int home_banner_holder = 2131558464;
  
  public static final int home_bindge_icon = 2131558465;
  
  public static final int home_black_logo = 2131558466;
  
  public static final int home_check_white_mini = 2131558467;
  
  public static final int home_current_hot_bg = 2131558468;
  
  public static final int home_double_lock_bg = 2131558469;
  
  public static final int home_fast_forward = 2131558470;
  
  public static final int home_find_hot_first = 2131558471;
  
  public static final int home_find_hot_other = 2131558472;
  
  public static final int home_find_hot_second = 2131558473;
  
  public static final int home_find_hot_third = 2131558474;
  
  public static final int home_find_total = 2131558475;
  
  public static final int home_finger = 2131558476;
  
  public static final int home_fire_icon = 2131558477;
  
  public static final int home_free_ad = 2131558478;
  
  public static final int home_hot_bg = 2131558479;
  
  public static final int home_hot_rank_tip = 2131558480;
  
  public static final int home_hot_search_bg = 2131558481;
  
  public static final int home_hot_search_tip = 2131558482;
  
  /**
   * Neighbouring names differ by one in value even when they are unrelated images. home_ic_ad_tip
   * is 2131558483 and home_ic_ad_vip is 2131558484 only because "t" sorts before "v". Code should
   * therefore name each constant directly rather than step from one constant to another.
   */
  public static final int home_ic_ad_tip = 2131558483;
  
  public static final int home_ic_ad_vip = 2131558484;
  
  public static final int home_ic_bg = 2131558485;
  
  public static final int home_ic_binge = 2131558486;
  
  public static final int home_ic_binge_select = 2131558487;
  
  public static final int home_ic_change = 2131558488;
  
  public static final int home_ic_clear = 2131558489;
  
  public static final int home_ic_close = 2131558490;
  
  public static final int home_ic_coin = 2131558491;
  
  public static final int home_ic_coin_total = 2131558492;
  
  public static final int home_ic_collections = 2131558493;
  
  public static final int home_ic_continue_bg = 2131558494;
  
  public static final int home_ic_delete = 2131558495;
  
  public static final int home_ic_double_bg = 2131558496;
  
  public static final int home_ic_double_coin = 2131558497;
  
  public static final int home_ic_double_watch = 2131558498;
  
  public static final int home_ic_earn_tip = 2131558499;
  
  public static final int home_ic_empty_binge = 2131558500;
  
  public static final int home_ic_empty_black = 2131558501;
  
  public static final int home_ic_empty_white = 2131558502;
  
  public static final int home_ic_eran = 2131558503;
  
  public static final int home_ic_find_guide = 2131558504;
  
  public static final int home_ic_finger = 2131558505;
  
  public static final int home_ic_fire = 2131558506;
  
  public static final int home_ic_follow = 2131558507;
  
  public static final int home_ic_get_money = 2131558508;
  
  public static final int home_ic_get_number = 2131558509;
  
  public static final int home_ic_gold_coin = 2131558510;
  
  public static final int home_ic_gray_arrow = 2131558511;
  
  public static final int home_ic_gray_change = 2131558512;
  
  public static final int home_ic_gray_right = 2131558513;
  
  public static final int home_ic_has_binge = 2131558514;
  
  public static final int home_ic_history = 2131558515;
  
  public static final int home_ic_history_more = 2131558516;
  
  public static final int home_ic_hot_big = 2131558517;
  
  public static final int home_ic_hot_middle = 2131558518;
  
  public static final int home_ic_hot_rank = 2131558519;
  
  public static final int home_ic_hot_search = 2131558520;
  
  public static final int home_ic_hot_search_small = 2131558521;
  
  public static final int home_ic_hot_small = 2131558522;
  
  public static final int home_ic_like = 2131558523;
  
  public static final int home_ic_like_select = 2131558524;
  
  public static final int home_ic_lock = 2131558525;
  
  public static final int home_ic_lock_guide = 2131558526;
  
  public static final int home_ic_lock_label = 2131558527;
  
  public static final int home_ic_lock_tip = 2131558528;
  
  public static final int home_ic_logo = 2131558529;
  
  public static final int home_ic_more = 2131558530;
  
  public static final int home_ic_more_tip = 2131558531;
  
  public static final int home_ic_new_lock = 2131558532;
  
  public static final int home_ic_new_progress = 2131558533;
  
  public static final int home_ic_new_task = 2131558534;
  
  public static final int home_ic_new_task_bg = 2131558535;
  
  public static final int home_ic_no_binge = 2131558536;
  
  public static final int home_ic_no_like = 2131558537;
  
  public static final int home_ic_no_watch = 2131558538;
  
  public static final int home_ic_pay_tip = 2131558539;
  
  public static final int home_ic_play = 2131558540;
  
  /**
   * Numbered play frames are ordered by text, not by number. home_ic_play_0 is 2131558541 and
   * home_ic_play_1 is 2131558542, but the next value goes to home_ic_play_10 rather than
   * home_ic_play_2. So frame n is not home_ic_play_0 + n once n reaches 2.
   */
  public static final int home_ic_play_0 = 2131558541;
  
  public static final int home_ic_play_1 = 2131558542;
  
  /**
   * Worked example of the text ordering: home_ic_play_10 is 2131558543. It lands directly after
   * home_ic_play_1 because "10" begins with "1" and is longer. The ten names home_ic_play_10
   * through home_ic_play_19 then occupy 2131558543 to 2131558552.
   */
  public static final int home_ic_play_10 = 2131558543;
  
  public static final int home_ic_play_11 = 2131558544;
  
  public static final int home_ic_play_12 = 2131558545;
  
  public static final int home_ic_play_13 = 2131558546;
  
  public static final int home_ic_play_14 = 2131558547;
  
  public static final int home_ic_play_15 = 2131558548;
  
  public static final int home_ic_play_16 = 2131558549;
  
  public static final int home_ic_play_17 = 2131558550;
  
  public static final int home_ic_play_18 = 2131558551;
  
  public static final int home_ic_play_19 = 2131558552;
  
  /**
   * home_ic_play_2 is 2131558553, which is 11 above home_ic_play_1 (2131558542). That gap is the
   * one slot for play_1 itself plus the ten two-digit names that sort between them. Code that
   * builds the frame sequence must list the fields by name, for example in an int array, rather
   * than add an index to the first id.
   */
  public static final int home_ic_play_2 = 2131558553;
  
  public static final int home_ic_play_3 = 2131558554;
  
  public static final int home_ic_play_4 = 2131558555;
  
  public static final int home_ic_play_5 = 2131558556;
  
  public static final int home_ic_play_6 = 2131558557;
  
  public static final int home_ic_play_7 = 2131558558;
  
  public static final int home_ic_play_8 = 2131558559;
  
  /**
   * Last of the numbered play frames, at 2131558560. Counting play_0 through play_19, there are 20
   * frames, held in the values 2131558541 to 2131558560 in text order.
   */
  public static final int home_ic_play_9 = 2131558560;
  
  /**
   * home_ic_play_number_tip (2131558561) comes after home_ic_play_9 because the letter "n" sorts
   * after every digit. Named variants therefore always follow the digit-suffixed frames that share
   * the same prefix.
   */
  public static final int home_ic_play_number_tip = 2131558561;
  
  public static final int home_ic_play_rank_tip = 2131558562;
  
  public static final int home_ic_play_tip = 2131558563;
  
  /**
   * home_ic_play_tip2 is 2131558564, one above home_ic_play_tip at 2131558563. This repeats the
   * prefix rule, where a name that is a complete prefix of another sorts first.
   */
  public static final int home_ic_play_tip2 = 2131558564;
  
  public static final int home_ic_play_white = 2131558565;
  
  public static final int home_ic_player = 2131558566;
  
  public static final int home_ic_public_tip = 2131558567;
  
  public static final int home_ic_rank_first = 2131558568;
  
  public static final int home_ic_rank_other = 2131558569;
  
  public static final int home_ic_rank_second = 2131558570;
  
  public static final int home_ic_rank_subscribe = 2131558571;
  
  public static final int home_ic_rank_third = 2131558572;
  
  public static final int home_ic_ranking = 2131558573;
  
  public static final int home_ic_receive = 2131558574;
  
  public static final int home_ic_recommend = 2131558575;
  
  public static final int home_ic_recommend_bg = 2131558576;
  
  public static final int home_ic_red_button = 2131558577;
  
  public static final int home_ic_red_complete = 2131558578;
  
  public static final int home_ic_red_get = 2131558579;
  
  public static final int home_ic_red_get2 = 2131558580;
  
  public static final int home_ic_red_watch = 2131558581;
  
  public static final int home_ic_refresh = 2131558582;
  
  public static final int home_ic_reservation_empty = 2131558583;
  
  public static final int home_ic_reward_left = 2131558584;
  
  public static final int home_ic_reward_right = 2131558585;
  
  public static final int home_ic_right_yellow = 2131558586;
  
  public static final int home_ic_rollback = 2131558587;
  
  public static final int home_ic_search = 2131558588;
  
  public static final int home_ic_search_other = 2131558589;
  
  public static final int home_ic_search_top = 2131558590;
  
  public static final int home_ic_second = 2131558591;
  
  public static final int home_ic_share = 2131558592;
  
  public static final int home_ic_small_like = 2131558593;
  
  public static final int home_ic_speed_bg = 2131558594;
  
  public static final int home_ic_speed_small = 2131558595;
  
  public static final int home_ic_star = 2131558596;
  
  public static final int home_ic_subscribe = 2131558597;
  
  public static final int home_ic_tab_find = 2131558598;
  
  public static final int home_ic_tab_find_select = 2131558599;
  
  /**
   * The three tab_home states, first, second and third, happen to sit in that order at 2131558600,
   * 2131558601 and 2131558602, because those words sort alphabetically in that sequence. The same
   * holds for the mine, task and watch tab triples below. Treat this as a coincidence of spelling,
   * not a guaranteed offset pattern.
   */
  public static final int home_ic_tab_home_first = 2131558600;
  
  public static final int home_ic_tab_home_second = 2131558601;
  
  public static final int home_ic_tab_home_third = 2131558602;
  
  public static final int home_ic_tab_make_money = 2131558603;
  
  public static final int home_ic_tab_mine_first = 2131558604;
  
  public static final int home_ic_tab_mine_second = 2131558605;
  
  public static final int home_ic_tab_mine_third = 2131558606;
  
  public static final int home_ic_tab_msg = 2131558607;
  
  public static final int home_ic_tab_task_first = 2131558608;
  
  public static final int home_ic_tab_task_second = 2131558609;
  
  public static final int home_ic_tab_task_third = 2131558610;
  
  public static final int home_ic_tab_watch_first = 2131558611;
  
  public static final int home_ic_tab_watch_second = 2131558612;
  
  public static final int home_ic_tab_watch_third = 2131558613;
  
  public static final int home_ic_teenager_bg = 2131558614;
  
  public static final int home_ic_third = 2131558615;
  
  public static final int home_ic_un_voice = 2131558616;
  
  public static final int home_ic_unfollow = 2131558617;
  
  public static final int home_ic_up = 2131558618;
  
  public static final int home_ic_vip = 2131558619;
  
  public static final int home_ic_voice = 2131558620;
  
  public static final int home_ic_watch_more = 2131558621;
  
  public static final int home_ic_watch_no_select = 2131558622;
  
  public static final int home_ic_watch_select = 2131558623;
  
  public static final int home_ic_white_search = 2131558624;
  
  public static final int home_ic_white_subscribe = 2131558625;
  
  public static final int home_ic_yellow_play = 2131558626;
  
  public static final int home_ic_yellow_triangle = 2131558627;
  
  public static final int home_kcoin_open = 2131558628;
  
  public static final int home_main_teen_label = 2131558629;
  
  public static final int home_new_lock_bg = 2131558630;
  
  public static final int home_new_lock_button = 2131558631;
  
  public static final int home_new_rank_tip = 2131558632;
  
  public static final int home_new_task_finish = 2131558633;
  
  public static final int home_new_video_bg = 2131558634;
  
  public static final int home_no_result = 2131558635;
  
  public static final int home_no_search = 2131558636;
  
  public static final int home_no_watch_record = 2131558637;
  
  public static final int home_normal_task_complete = 2131558638;
  
  public static final int home_open_bg = 2131558639;
  
  public static final int home_open_close = 2131558640;
  
  public static final int home_open_price = 2131558641;
  
  public static final int home_play_number_tip = 2131558642;
  
  public static final int home_play_rank_bg = 2131558643;
  
  public static final int home_play_rank_tip = 2131558644;
  
  public static final int home_play_watermark = 2131558645;
  
  public static final int home_rank_bg = 2131558646;
  
  public static final int home_rank_left = 2131558647;
  
  public static final int home_rank_logo = 2131558648;
  
  public static final int home_rank_ng_tip = 2131558649;
  
  public static final int home_rank_right = 2131558650;
  
  public static final int home_recommend_text = 2131558651;
  
  public static final int home_red_tip = 2131558652;
  
  public static final int home_search_icon_bg = 2131558653;
  
  public static final int home_tab_other = 2131558654;
  
  public static final int home_tab_recommend = 2131558655;
  
  public static final int home_tab_right_icon = 2131558656;
  
  public static final int home_tab_watch_record = 2131558657;
  
  public static final int home_task_new_red = 2131558658;
  
  public static final int home_title_arrow = 2131558659;
  
  public static final int home_uncheck_white_mini = 2131558660;
  
  public static final int home_vip_tip = 2131558661;
  
  public static final int home_white_arrow_right = 2131558662;
  
  public static final int home_white_down = 2131558663;
  
  public static final int home_white_up = 2131558664;
  
  /**
   * The ic_ prefix opens the next block. It starts at 2131558665 (entry 265) with ic_add_album and
   * runs to ic_white_close at 2131558782 (entry 382).
   */
  public static final int ic_add_album = 2131558665;
  
  public static final int ic_arrow_gray_back = 2131558666;
  
  public static final int ic_audio_recording = 2131558667;
  
  public static final int ic_back_black = 2131558668;
  
  public static final int ic_back_gray_circle = 2131558669;
  
  public static final int ic_check_blue_mini = 2131558670;
  
  public static final int ic_check_dark_gray_mini = 2131558671;
  
  public static final int ic_check_gray_mini = 2131558672;
  
  public static final int ic_check_white = 2131558673;
  
  public static final int ic_check_yellow_mini = 2131558674;
  
  public static final int ic_circle_white_close = 2131558675;
  
  public static final int ic_close_black = 2131558676;
  
  public static final int ic_close_black_small = 2131558677;
  
  public static final int ic_close_circle_gray = 2131558678;
  
  public static final int ic_close_circle_gray_dark = 2131558679;
  
  public static final int ic_close_circle_tran = 2131558680;
  
  public static final int ic_close_gray = 2131558681;
  
  public static final int ic_close_gray_circle = 2131558682;
  
  public static final int ic_close_gray_dark = 2131558683;
  
  public static final int ic_close_gray_input = 2131558684;
  
  public static final int ic_close_gray_two = 2131558685;
  
  public static final int ic_close_input = 2131558686;
  
  public static final int ic_close_small = 2131558687;
  
  public static final int ic_close_transparent = 2131558688;
  
  public static final int ic_close_transparent_small = 2131558689;
  
  public static final int ic_close_white_circle = 2131558690;
  
  public static final int ic_default_avatar = 2131558691;
  
  public static final int ic_default_avatar_empty = 2131558692;
  
  public static final int ic_default_video = 2131558693;
  
  public static final int ic_delete_black = 2131558694;
  
  public static final int ic_delete_black_small = 2131558695;
  
  public static final int ic_delete_red = 2131558696;
  
  public static final int ic_dress_pray_enter = 2131558697;
  
  public static final int ic_eye_open = 2131558698;
  
  public static final int ic_family_default_avatar = 2131558699;
  
  public static final int ic_favor_black = 2131558700;
  
  public static final int ic_favor_pink = 2131558701;
  
  public static final int ic_gray_small_close = 2131558702;
  
  public static final int ic_guji_loading_face = 2131558703;
  
  public static final int ic_guji_loading_rock = 2131558704;
  
  public static final int ic_guji_warning = 2131558705;
  
  public static final int ic_heart_love_red = 2131558706;
  
  public static final int ic_heart_love_white = 2131558707;
  
  public static final int ic_img_load_fail = 2131558708;
  
  public static final int ic_launcher = 2131558709;
  
  public static final int ic_loading_circle = 2131558710;
  
  public static final int ic_loading_refresh = 2131558711;
  
  public static final int ic_magic_ball_enter = 2131558712;
  
  /**
   * The four no_mask particles take 2131558713 to 2131558716 in order, because their suffixes are
   * single digits, 1 to 4. With single-digit suffixes, text order and numeric order agree.
   */
  public static final int ic_no_mask_particle_1 = 2131558713;
  
  public static final int ic_no_mask_particle_2 = 2131558714;
  
  public static final int ic_no_mask_particle_3 = 2131558715;
  
  public static final int ic_no_mask_particle_4 = 2131558716;
  
  public static final int ic_no_vip_gray = 2131558717;
  
  /**
   * Single-digit suffixes make ic_num_red_0 to ic_num_red_9 contiguous. Digit d has the value
   * 2131558718 + d, so ic_num_red_7 is 2131558725. That identity holds only while no two-digit
   * name shares this prefix, because such a name, ic_num_red_10 for example, would sort between _1
   * and _2.
   */
  public static final int ic_num_red_0 = 2131558718;
  
  public static final int ic_num_red_1 = 2131558719;
  
  public static final int ic_num_red_2 = 2131558720;
  
  public static final int ic_num_red_3 = 2131558721;
  
  public static final int ic_num_red_4 = 2131558722;
  
  public static final int ic_num_red_5 = 2131558723;
  
  public static final int ic_num_red_6 = 2131558724;
  
  public static final int ic_num_red_7 = 2131558725;
  
  public static final int ic_num_red_8 = 2131558726;
  
  public static final int ic_num_red_9 = 2131558727;
  
  public static final int ic_pange_ad_logo = 2131558728;
  
  public static final int ic_person_jail = 2131558729;
  
  /**
   * The three planet images take 2131558730, 2131558731 and 2131558732 for suffixes 0, 1 and 2,
   * again contiguous because every suffix is one digit.
   */
  public static final int ic_planet_0 = 2131558730;
  
  public static final int ic_planet_1 = 2131558731;
  
  public static final int ic_planet_2 = 2131558732;
  
  public static final int ic_play_pause_white = 2131558733;
  
  public static final int ic_play_start_white = 2131558734;
  
  public static final int ic_play_white_small = 2131558735;
  
  public static final int ic_play_yellow = 2131558736;
  
  public static final int ic_player_action_pause = 2131558737;
  
  public static final int ic_player_action_play = 2131558738;
  
  public static final int ic_player_play_big = 2131558739;
  
  public static final int ic_pretty_no = 2131558740;
  
  public static final int ic_pwd_close = 2131558741;
  
  public static final int ic_recharge_gift_bag_enter = 2131558742;
  
  public static final int ic_recording_yellow = 2131558743;
  
  public static final int ic_refresh_gray = 2131558744;
  
  public static final int ic_report_black = 2131558745;
  
  public static final int ic_reward_tip = 2131558746;
  
  public static final int ic_right_white_arrow = 2131558747;
  
  public static final int ic_search_icon = 2131558748;
  
  public static final int ic_seekbar_thumb = 2131558749;
  
  public static final int ic_share_logo = 2131558750;
  
  public static final int ic_share_new_black = 2131558751;
  
  public static final int ic_share_weixin_circle = 2131558752;
  
  public static final int ic_share_weixin_people = 2131558753;
  
  public static final int ic_sliding_white = 2131558754;
  
  public static final int ic_small_black_close = 2131558755;
  
  public static final int ic_sound_recording_white = 2131558756;
  
  public static final int ic_sound_stop_white = 2131558757;
  
  public static final int ic_splash_label = 2131558758;
  
  public static final int ic_splash_tip = 2131558759;
  
  public static final int ic_stop_yellow = 2131558760;
  
  public static final int ic_success_black = 2131558761;
  
  public static final int ic_teenager_tip = 2131558762;
  
  public static final int ic_toast_warning = 2131558763;
  
  public static final int ic_top_black = 2131558764;
  
  public static final int ic_top_pink = 2131558765;
  
  public static final int ic_transparency = 2131558766;
  
  public static final int ic_video_action_like_p = 2131558767;
  
  public static final int ic_voice_delete_white = 2131558768;
  
  public static final int ic_voice_messge = 2131558769;
  
  public static final int ic_voice_play_white = 2131558770;
  
  public static final int ic_voice_save_white = 2131558771;
  
  public static final int ic_voice_stop_white = 2131558772;
  
  /**
   * The three white voice wave frames are consecutive, 2131558773 to 2131558775. The ic_wave_anim
   * frames that follow hold 2131558777 to 2131558780 for suffixes 1 to 4.
   */
  public static final int ic_voice_wave_white_1 = 2131558773;
  
  public static final int ic_voice_wave_white_2 = 2131558774;
  
  public static final int ic_voice_wave_white_3 = 2131558775;
  
  public static final int ic_warning = 2131558776;
  
  public static final int ic_wave_anim_1 = 2131558777;
  
  public static final int ic_wave_anim_2 = 2131558778;
  
  public static final int ic_wave_anim_3 = 2131558779;
  
  public static final int ic_wave_anim_4 = 2131558780;
  
  public static final int ic_wei_xin = 2131558781;
  
  public static final int ic_white_close = 2131558782;
  
  public static final int id_cash_red = 2131558783;
  
  public static final int img_combo_click_btn_bg = 2131558784;
  
  public static final int img_combo_click_indicator = 2131558785;
  
  public static final int img_combo_click_ripper_purple = 2131558786;
  
  public static final int img_combo_click_ripper_yellow = 2131558787;
  
  public static final int img_combo_click_title = 2131558788;
  
  /**
   * Names sort by their whole string, so a leading letter sets the block. ic_ names come before
   * id_, id_ before img_, and img_ before line_ and the rest, which places line_content_mengceng
   * at 2131558789 (entry 389).
   */
  public static final int line_content_mengceng = 2131558789;
  
  public static final int live_loading = 2131558790;
  
  public static final int live_loading_cancel = 2131558791;
  
  public static final int match_ic_close = 2131558792;
  
  public static final int mine_more_icon = 2131558793;
  
  public static final int theater_bottom_close_icon = 2131558794;
  
  public static final int theater_bottom_play_icon = 2131558795;
  
  /**
   * Zero-padded suffixes such as 01, 02 and 03 sort the same as their numbers. The trend voice
   * wave frames therefore hold 2131558796 to 2131558798 in numeric order.
   */
  public static final int trend_voice_wave_01 = 2131558796;
  
  public static final int trend_voice_wave_02 = 2131558797;
  
  public static final int trend_voice_wave_03 = 2131558798;
  
  /**
   * The user_ block starts here at 2131558799 (entry 399) and ends with user_watch_record at
   * 2131558863 (entry 463), 65 constants in all.
   */
  public static final int user_arrow_black_right = 2131558799;
  
  public static final int user_arrow_gray_right = 2131558800;
  
  public static final int user_award_box_bg = 2131558801;
  
  public static final int user_balance_k_coin = 2131558802;
  
  public static final int user_big_k_coin = 2131558803;
  
  public static final int user_contact_customer_service = 2131558804;
  
  public static final int user_expenses_record = 2131558805;
  
  public static final int user_has_receive = 2131558806;
  
  public static final int user_ic_amount_tip = 2131558807;
  
  public static final int user_ic_arrow = 2131558808;
  
  public static final int user_ic_bg = 2131558809;
  
  public static final int user_ic_bg_amount = 2131558810;
  
  public static final int user_ic_bg_coin = 2131558811;
  
  public static final int user_ic_binge = 2131558812;
  
  public static final int user_ic_black_bg = 2131558813;
  
  public static final int user_ic_blue_right = 2131558814;
  
  public static final int user_ic_can_receive = 2131558815;
  
  public static final int user_ic_cancel = 2131558816;
  
  public static final int user_ic_cancel_tip = 2131558817;
  
  public static final int user_ic_certify = 2131558818;
  
  public static final int user_ic_certify_tip = 2131558819;
  
  public static final int user_ic_certify_white = 2131558820;
  
  public static final int user_ic_code = 2131558821;
  
  public static final int user_ic_coin = 2131558822;
  
  public static final int user_ic_default = 2131558823;
  
  public static final int user_ic_gray_right = 2131558824;
  
  public static final int user_ic_invite = 2131558825;
  
  public static final int user_ic_invite_code = 2131558826;
  
  public static final int user_ic_like_tip = 2131558827;
  
  public static final int user_ic_long_vip = 2131558828;
  
  public static final int user_ic_message_tip = 2131558829;
  
  public static final int user_ic_play = 2131558830;
  
  public static final int user_ic_profit = 2131558831;
  
  public static final int user_ic_recharge_bg = 2131558832;
  
  public static final int user_ic_recharge_icon = 2131558833;
  
  public static final int user_ic_reservation = 2131558834;
  
  public static final int user_ic_right = 2131558835;
  
  public static final int user_ic_right_no_kcoin = 2131558836;
  
  public static final int user_ic_service = 2131558837;
  
  public static final int user_ic_set = 2131558838;
  
  public static final int user_ic_set_tip = 2131558839;
  
  public static final int user_ic_speed_set = 2131558840;
  
  public static final int user_ic_suggest = 2131558841;
  
  public static final int user_ic_task = 2131558842;
  
  public static final int user_ic_teen_select = 2131558843;
  
  public static final int user_ic_teen_unselect = 2131558844;
  
  public static final int user_ic_triangle_amount = 2131558845;
  
  public static final int user_ic_triangle_recharge = 2131558846;
  
  public static final int user_ic_vip_bg = 2131558847;
  
  public static final int user_ic_vip_head = 2131558848;
  
  public static final int user_ic_vip_small = 2131558849;
  
  public static final int user_ic_visitor_icon = 2131558850;
  
  public static final int user_ic_wallet_line = 2131558851;
  
  public static final int user_ic_watch_tip = 2131558852;
  
  public static final int user_ic_withdraw_tip = 2131558853;
  
  public static final int user_no_message = 2131558854;
  
  public static final int user_sign_reward_bg = 2131558855;
  
  public static final int user_vip_ad = 2131558856;
  
  /**
   * user_vip_ad1 (2131558857) follows user_vip_ad (2131558856) by the prefix rule. user_vip_video1
   * likewise follows user_vip_video two entries later.
   */
  public static final int user_vip_ad1 = 2131558857;
  
  public static final int user_vip_high = 2131558858;
  
  public static final int user_vip_more = 2131558859;
  
  public static final int user_vip_tag_icon = 2131558860;
  
  public static final int user_vip_video = 2131558861;
  
  public static final int user_vip_video1 = 2131558862;
  
  public static final int user_watch_record = 2131558863;
  
  public static final int video_list_tag = 2131558864;
  
  public static final int watch_total_icon = 2131558865;
  
  /**
   * Last and highest id in the run: 2131558866, which is 0x7F0D01D2, or entry 466. Counting from
   * entry 0, the class therefore holds 467 constants, and no two of them share a value.
   */
  public static final int wuli_watermark = 2131558866;
  
  /**
   * A private no-argument constructor blocks creating instances, since the class only exposes
   * static constants.
   */
  private R$mipmap() {}
}
