/*
 * Maps each image name to a fixed int id, with one public static final field per entry and no
 * behaviour of its own. Every value shares the high half 0x7f0d. The low half rises strictly with
 * the alphabetical order of the field names, so no two names share an id. The low half is not
 * contiguous: some runs step by one and others jump, so an id can only be read from its own field,
 * not computed from a neighbour outside a run.
 */
package com.obvavex.user;

/**
 * 图片
 */
public final class R$mipmap {
  /**
   * The lowest id in the class is 0x7f0d0005, not 0x7f0d0000, so a field's position in the list is
   * not its low half: this first field sits at position 0 but carries 5.
   */
  public static final int arrow_black_alpha_right = 0x7f0d0005;

  /**
   * Each field is a constant expression, so it can label a case in a switch on an int id; such a
   * switch needs distinct labels, which the strictly rising values here give.
   */
  public static final int arrow_black_right = 0x7f0d0006;

  /**
   * Since each value is a compile-time constant, javac copies the number into every class that
   * reads the field; changing a value here without recompiling those classes leaves them using the
   * old id.
   */
  public static final int arrow_down_white_72 = 0x7f0d0007;

  public static final int arrow_gray_right = 0x7f0d0008;

  public static final int arrow_gray_right_little = 0x7f0d0009;

  public static final int arrow_left_white_double = 0x7f0d000a;

  public static final int arrow_right_gray_big = 0x7f0d000b;

  public static final int arrow_right_white_double = 0x7f0d000c;

  public static final int arrow_title_back = 0x7f0d000d;

  public static final int arrow_up_white_72 = 0x7f0d000e;

  public static final int arrow_white_back = 0x7f0d000f;

  public static final int banner_version_update = 0x7f0d0010;

  public static final int bg_anim_global_love = 0x7f0d0011;

  public static final int bg_chat_popup_black = 0x7f0d0012;

  public static final int bg_sky_blue_header_11 = 0x7f0d0013;

  public static final int bg_voice_shadow = 0x7f0d0014;

  /**
   * bg_voice_shadow at 0x7f0d0014 is followed by this id at 0x7f0d0018, a step of 4 rather than 1,
   * the first jump in the sequence.
   */
  public static final int dash_tab_selected = 0x7f0d0018;

  public static final int flag_data_empty = 0x7f0d0019;

  /**
   * The six float_ entries run one apart, 0x7f0d001a to 0x7f0d001f, and lead straight into the
   * fund_ run at 0x7f0d0020.
   */
  public static final int float_bg_dress_pray_award = 0x7f0d001a;

  public static final int float_bg_gift_expensive = 0x7f0d001b;

  public static final int float_bg_magic_award = 0x7f0d001c;

  public static final int float_btn_go_magic = 0x7f0d001d;

  public static final int float_btn_go_pray = 0x7f0d001e;

  public static final int float_btn_see = 0x7f0d001f;

  /**
   * All 29 fund_ names step by one from 0x7f0d0020 to 0x7f0d003c; for example fund_ic_close, the
   * ninth name of the run, is 0x20 + 8 = 0x28 in the low half.
   */
  public static final int fund_coin_tip = 0x7f0d0020;

  public static final int fund_coin_top = 0x7f0d0021;

  public static final int fund_ic_agree_check = 0x7f0d0022;

  public static final int fund_ic_agree_uncheck = 0x7f0d0023;

  public static final int fund_ic_bao = 0x7f0d0024;

  public static final int fund_ic_benefit = 0x7f0d0025;

  public static final int fund_ic_chat = 0x7f0d0026;

  public static final int fund_ic_check = 0x7f0d0027;

  public static final int fund_ic_close = 0x7f0d0028;

  public static final int fund_ic_close_white = 0x7f0d0029;

  public static final int fund_ic_fail = 0x7f0d002a;

  public static final int fund_ic_gray_chat = 0x7f0d002b;

  public static final int fund_ic_gray_right = 0x7f0d002c;

  public static final int fund_ic_right = 0x7f0d002d;

  public static final int fund_ic_success = 0x7f0d002e;

  public static final int fund_ic_uncheck = 0x7f0d002f;

  public static final int fund_ic_update = 0x7f0d0030;

  public static final int fund_ic_wei = 0x7f0d0031;

  public static final int fund_k_bg = 0x7f0d0032;

  public static final int fund_kcoin_small = 0x7f0d0033;

  public static final int fund_no_kcoin_tip = 0x7f0d0034;

  public static final int fund_pay_movent = 0x7f0d0035;

  public static final int fund_style_selected = 0x7f0d0036;

  public static final int fund_vip_ad = 0x7f0d0037;

  public static final int fund_vip_bg = 0x7f0d0038;

  public static final int fund_vip_hd = 0x7f0d0039;

  public static final int fund_vip_tip = 0x7f0d003a;

  public static final int fund_vip_video = 0x7f0d003b;

  public static final int fund_withdraw_bg = 0x7f0d003c;

  /**
   * The home_ names are spaced unevenly, from 0x7f0d0044 up to 0x7f0d0102, so the difference
   * between two of these ids does not count the names between them: home_ic_empty_white minus
   * home_ic_collections is 0x66 - 0x5d = 9, yet the two are neighbours here.
   */
  public static final int home_current_hot_bg = 0x7f0d0044;

  public static final int home_hot_rank_tip = 0x7f0d0050;

  public static final int home_hot_search_bg = 0x7f0d0051;

  public static final int home_hot_search_tip = 0x7f0d0052;

  public static final int home_ic_collections = 0x7f0d005d;

  public static final int home_ic_empty_white = 0x7f0d0066;

  /**
   * From home_ic_empty_white at 0x66 the low half leaps to 0xcf here, a step of 105, the widest in
   * the file.
   */
  public static final int home_ic_tab_msg = 0x7f0d00cf;

  public static final int home_ic_teenager_bg = 0x7f0d00d6;

  public static final int home_new_rank_tip = 0x7f0d00e8;

  public static final int home_new_video_bg = 0x7f0d00ea;

  public static final int home_play_rank_bg = 0x7f0d00f3;

  public static final int home_play_watermark = 0x7f0d00f5;

  public static final int home_rank_logo = 0x7f0d00f8;

  /**
   * This is the last home_ id; the next field, ic_add_album, is 7 higher at 0x7f0d0109.
   */
  public static final int home_task_new_red = 0x7f0d0102;

  /**
   * ic_add_album at 0x7f0d0109 is followed by ic_audio_recording at 0x7f0d010b; from there the ids
   * step by one without a break through mine_more_icon at 0x7f0d0189.
   */
  public static final int ic_add_album = 0x7f0d0109;

  public static final int ic_audio_recording = 0x7f0d010b;

  public static final int ic_back_black = 0x7f0d010c;

  public static final int ic_back_gray_circle = 0x7f0d010d;

  public static final int ic_check_blue_mini = 0x7f0d010e;

  public static final int ic_check_dark_gray_mini = 0x7f0d010f;

  public static final int ic_check_gray_mini = 0x7f0d0110;

  public static final int ic_check_white = 0x7f0d0111;

  public static final int ic_check_yellow_mini = 0x7f0d0112;

  public static final int ic_circle_white_close = 0x7f0d0113;

  public static final int ic_close_black = 0x7f0d0114;

  public static final int ic_close_black_small = 0x7f0d0115;

  public static final int ic_close_circle_gray = 0x7f0d0116;

  public static final int ic_close_circle_gray_dark = 0x7f0d0117;

  public static final int ic_close_circle_tran = 0x7f0d0118;

  public static final int ic_close_gray = 0x7f0d0119;

  public static final int ic_close_gray_circle = 0x7f0d011a;

  public static final int ic_close_gray_dark = 0x7f0d011b;

  public static final int ic_close_gray_input = 0x7f0d011c;

  public static final int ic_close_gray_two = 0x7f0d011d;

  public static final int ic_close_input = 0x7f0d011e;

  public static final int ic_close_small = 0x7f0d011f;

  public static final int ic_close_transparent = 0x7f0d0120;

  public static final int ic_close_transparent_small = 0x7f0d0121;

  public static final int ic_close_white_circle = 0x7f0d0122;

  public static final int ic_default_avatar = 0x7f0d0123;

  public static final int ic_default_avatar_empty = 0x7f0d0124;

  public static final int ic_default_video = 0x7f0d0125;

  public static final int ic_delete_black = 0x7f0d0126;

  public static final int ic_delete_black_small = 0x7f0d0127;

  public static final int ic_delete_red = 0x7f0d0128;

  public static final int ic_dress_pray_enter = 0x7f0d0129;

  public static final int ic_eye_open = 0x7f0d012a;

  public static final int ic_family_default_avatar = 0x7f0d012b;

  public static final int ic_favor_black = 0x7f0d012c;

  public static final int ic_favor_pink = 0x7f0d012d;

  public static final int ic_gray_small_close = 0x7f0d012e;

  public static final int ic_guji_loading_face = 0x7f0d012f;

  public static final int ic_guji_loading_rock = 0x7f0d0130;

  public static final int ic_guji_warning = 0x7f0d0131;

  public static final int ic_heart_love_red = 0x7f0d0132;

  public static final int ic_heart_love_white = 0x7f0d0133;

  public static final int ic_img_load_fail = 0x7f0d0134;

  public static final int ic_launcher = 0x7f0d0135;

  public static final int ic_loading_circle = 0x7f0d0136;

  public static final int ic_loading_refresh = 0x7f0d0137;

  public static final int ic_magic_ball_enter = 0x7f0d0138;

  /**
   * The four ic_no_mask_particle_ ids are consecutive, so suffix n maps to 0x7f0d0138 + n; n = 3
   * gives 0x7f0d013b.
   */
  public static final int ic_no_mask_particle_1 = 0x7f0d0139;

  public static final int ic_no_mask_particle_2 = 0x7f0d013a;

  public static final int ic_no_mask_particle_3 = 0x7f0d013b;

  public static final int ic_no_mask_particle_4 = 0x7f0d013c;

  public static final int ic_no_vip_gray = 0x7f0d013d;

  /**
   * ic_num_red_0 to ic_num_red_9 are consecutive, so the id for digit d is ic_num_red_0 + d; for d
   * = 7 that is 0x7f0d013e + 7 = 0x7f0d0145, the value of ic_num_red_7. This arithmetic holds only
   * while all ten values stay one apart and in digit order.
   */
  public static final int ic_num_red_0 = 0x7f0d013e;

  public static final int ic_num_red_1 = 0x7f0d013f;

  public static final int ic_num_red_2 = 0x7f0d0140;

  public static final int ic_num_red_3 = 0x7f0d0141;

  public static final int ic_num_red_4 = 0x7f0d0142;

  public static final int ic_num_red_5 = 0x7f0d0143;

  public static final int ic_num_red_6 = 0x7f0d0144;

  public static final int ic_num_red_7 = 0x7f0d0145;

  public static final int ic_num_red_8 = 0x7f0d0146;

  public static final int ic_num_red_9 = 0x7f0d0147;

  public static final int ic_pange_ad_logo = 0x7f0d0148;

  public static final int ic_person_jail = 0x7f0d0149;

  /**
   * ic_planet_0 to ic_planet_2 likewise equal 0x7f0d014a + n, so n = 2 gives 0x7f0d014c.
   */
  public static final int ic_planet_0 = 0x7f0d014a;

  public static final int ic_planet_1 = 0x7f0d014b;

  public static final int ic_planet_2 = 0x7f0d014c;

  public static final int ic_play_pause_white = 0x7f0d014d;

  public static final int ic_play_start_white = 0x7f0d014e;

  public static final int ic_play_white_small = 0x7f0d014f;

  public static final int ic_play_yellow = 0x7f0d0150;

  public static final int ic_player_action_pause = 0x7f0d0151;

  public static final int ic_player_action_play = 0x7f0d0152;

  public static final int ic_player_play_big = 0x7f0d0153;

  public static final int ic_pretty_no = 0x7f0d0154;

  public static final int ic_pwd_close = 0x7f0d0155;

  public static final int ic_recharge_gift_bag_enter = 0x7f0d0156;

  public static final int ic_recording_yellow = 0x7f0d0157;

  public static final int ic_refresh_gray = 0x7f0d0158;

  public static final int ic_report_black = 0x7f0d0159;

  public static final int ic_reward_tip = 0x7f0d015a;

  public static final int ic_right_white_arrow = 0x7f0d015b;

  public static final int ic_search_icon = 0x7f0d015c;

  public static final int ic_seekbar_thumb = 0x7f0d015d;

  public static final int ic_share_logo = 0x7f0d015e;

  public static final int ic_share_new_black = 0x7f0d015f;

  public static final int ic_share_weixin_circle = 0x7f0d0160;

  public static final int ic_share_weixin_people = 0x7f0d0161;

  public static final int ic_sliding_white = 0x7f0d0162;

  public static final int ic_small_black_close = 0x7f0d0163;

  public static final int ic_sound_recording_white = 0x7f0d0164;

  public static final int ic_sound_stop_white = 0x7f0d0165;

  public static final int ic_splash_label = 0x7f0d0166;

  public static final int ic_splash_tip = 0x7f0d0167;

  public static final int ic_stop_yellow = 0x7f0d0168;

  public static final int ic_success_black = 0x7f0d0169;

  public static final int ic_teenager_tip = 0x7f0d016a;

  public static final int ic_toast_warning = 0x7f0d016b;

  public static final int ic_top_black = 0x7f0d016c;

  public static final int ic_top_pink = 0x7f0d016d;

  public static final int ic_transparency = 0x7f0d016e;

  public static final int ic_video_action_like_p = 0x7f0d016f;

  public static final int ic_voice_delete_white = 0x7f0d0170;

  public static final int ic_voice_messge = 0x7f0d0171;

  public static final int ic_voice_play_white = 0x7f0d0172;

  public static final int ic_voice_save_white = 0x7f0d0173;

  public static final int ic_voice_stop_white = 0x7f0d0174;

  /**
   * ic_voice_wave_white_1 to _3 sit at 0x7f0d0175 to 0x7f0d0177, suffix n giving 0x7f0d0174 + n.
   */
  public static final int ic_voice_wave_white_1 = 0x7f0d0175;

  public static final int ic_voice_wave_white_2 = 0x7f0d0176;

  public static final int ic_voice_wave_white_3 = 0x7f0d0177;

  public static final int ic_warning = 0x7f0d0178;

  /**
   * ic_wave_anim_1 to _4 follow the same pattern, suffix n giving 0x7f0d0178 + n; n = 4 gives
   * 0x7f0d017c.
   */
  public static final int ic_wave_anim_1 = 0x7f0d0179;

  public static final int ic_wave_anim_2 = 0x7f0d017a;

  public static final int ic_wave_anim_3 = 0x7f0d017b;

  public static final int ic_wave_anim_4 = 0x7f0d017c;

  public static final int ic_wei_xin = 0x7f0d017d;

  public static final int ic_white_close = 0x7f0d017e;

  /**
   * id_cash_red and the five img_combo_click_ ids continue the one-step run, 0x7f0d017f to
   * 0x7f0d0184.
   */
  public static final int id_cash_red = 0x7f0d017f;

  public static final int img_combo_click_btn_bg = 0x7f0d0180;

  public static final int img_combo_click_indicator = 0x7f0d0181;

  public static final int img_combo_click_ripper_purple = 0x7f0d0182;

  public static final int img_combo_click_ripper_yellow = 0x7f0d0183;

  public static final int img_combo_click_title = 0x7f0d0184;

  public static final int line_content_mengceng = 0x7f0d0185;

  public static final int live_loading = 0x7f0d0186;

  public static final int live_loading_cancel = 0x7f0d0187;

  public static final int match_ic_close = 0x7f0d0188;

  public static final int mine_more_icon = 0x7f0d0189;

  /**
   * After mine_more_icon at 0x7f0d0189 the low half skips to 0x018c; the three trend_voice_wave_
   * ids then run one apart, 01 to 03 at 0x018c to 0x018e.
   */
  public static final int trend_voice_wave_01 = 0x7f0d018c;

  public static final int trend_voice_wave_02 = 0x7f0d018d;

  public static final int trend_voice_wave_03 = 0x7f0d018e;

  /**
   * Every user_ name steps by one from 0x7f0d018f to 0x7f0d01cf, so within this run a name's id is
   * 0x7f0d018f plus its position counted from zero; user_ic_amount_tip, position 8, is 0x7f0d0197.
   */
  public static final int user_arrow_black_right = 0x7f0d018f;

  public static final int user_arrow_gray_right = 0x7f0d0190;

  public static final int user_award_box_bg = 0x7f0d0191;

  public static final int user_balance_k_coin = 0x7f0d0192;

  public static final int user_big_k_coin = 0x7f0d0193;

  public static final int user_contact_customer_service = 0x7f0d0194;

  public static final int user_expenses_record = 0x7f0d0195;

  public static final int user_has_receive = 0x7f0d0196;

  public static final int user_ic_amount_tip = 0x7f0d0197;

  public static final int user_ic_arrow = 0x7f0d0198;

  public static final int user_ic_bg = 0x7f0d0199;

  public static final int user_ic_bg_amount = 0x7f0d019a;

  public static final int user_ic_bg_coin = 0x7f0d019b;

  public static final int user_ic_binge = 0x7f0d019c;

  public static final int user_ic_black_bg = 0x7f0d019d;

  public static final int user_ic_blue_right = 0x7f0d019e;

  public static final int user_ic_can_receive = 0x7f0d019f;

  public static final int user_ic_cancel = 0x7f0d01a0;

  public static final int user_ic_cancel_tip = 0x7f0d01a1;

  public static final int user_ic_certify = 0x7f0d01a2;

  public static final int user_ic_certify_tip = 0x7f0d01a3;

  public static final int user_ic_certify_white = 0x7f0d01a4;

  public static final int user_ic_code = 0x7f0d01a5;

  public static final int user_ic_coin = 0x7f0d01a6;

  public static final int user_ic_default = 0x7f0d01a7;

  public static final int user_ic_gray_right = 0x7f0d01a8;

  public static final int user_ic_invite = 0x7f0d01a9;

  public static final int user_ic_invite_code = 0x7f0d01aa;

  public static final int user_ic_like_tip = 0x7f0d01ab;

  public static final int user_ic_long_vip = 0x7f0d01ac;

  public static final int user_ic_message_tip = 0x7f0d01ad;

  public static final int user_ic_play = 0x7f0d01ae;

  public static final int user_ic_profit = 0x7f0d01af;

  public static final int user_ic_recharge_bg = 0x7f0d01b0;

  public static final int user_ic_recharge_icon = 0x7f0d01b1;

  public static final int user_ic_reservation = 0x7f0d01b2;

  public static final int user_ic_right = 0x7f0d01b3;

  public static final int user_ic_right_no_kcoin = 0x7f0d01b4;

  public static final int user_ic_service = 0x7f0d01b5;

  public static final int user_ic_set = 0x7f0d01b6;

  public static final int user_ic_set_tip = 0x7f0d01b7;

  public static final int user_ic_speed_set = 0x7f0d01b8;

  public static final int user_ic_suggest = 0x7f0d01b9;

  public static final int user_ic_task = 0x7f0d01ba;

  public static final int user_ic_teen_select = 0x7f0d01bb;

  public static final int user_ic_teen_unselect = 0x7f0d01bc;

  public static final int user_ic_triangle_amount = 0x7f0d01bd;

  public static final int user_ic_triangle_recharge = 0x7f0d01be;

  public static final int user_ic_vip_bg = 0x7f0d01bf;

  public static final int user_ic_vip_head = 0x7f0d01c0;

  public static final int user_ic_vip_small = 0x7f0d01c1;

  public static final int user_ic_visitor_icon = 0x7f0d01c2;

  public static final int user_ic_wallet_line = 0x7f0d01c3;

  public static final int user_ic_watch_tip = 0x7f0d01c4;

  public static final int user_ic_withdraw_tip = 0x7f0d01c5;

  public static final int user_no_message = 0x7f0d01c6;

  public static final int user_sign_reward_bg = 0x7f0d01c7;

  public static final int user_vip_ad = 0x7f0d01c8;

  public static final int user_vip_ad1 = 0x7f0d01c9;

  public static final int user_vip_high = 0x7f0d01ca;

  public static final int user_vip_more = 0x7f0d01cb;

  public static final int user_vip_tag_icon = 0x7f0d01cc;

  public static final int user_vip_video = 0x7f0d01cd;

  public static final int user_vip_video1 = 0x7f0d01ce;

  public static final int user_watch_record = 0x7f0d01cf;

  /**
   * This id follows user_watch_record at 0x7f0d01cf with a step of 2.
   */
  public static final int watch_total_icon = 0x7f0d01d1;

  /**
   * This field holds the largest value, 0x7f0d01d2, so every id in this class lies between
   * 0x7f0d0005 and 0x7f0d01d2 inclusive.
   */
  public static final int wuli_watermark = 0x7f0d01d2;

  /**
   * The private constructor means no instance can be created from outside; with only static
   * constants there is nothing an instance could hold.
   */
  private R$mipmap() {
  }
}
