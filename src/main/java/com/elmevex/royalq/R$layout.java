/*
 * Maps each layout resource name to the int ID the Android resource system assigned to it, so code
 * can refer to a layout by constant instead of by a string name. Every value uses the packed form
 * 0xPPTTEEEE. For 0x7f0c002d, the top byte 0x7f is the app's own package, the next byte 0x0c is
 * the type shared by every constant in this class, and the low 16 bits 0x002d are the entry index.
 * Values rise with the names in the order listed and are grouped by prefix, but the runs have
 * gaps, so an ID must be taken from its named constant rather than computed from a neighbour. The
 * numbers are reassigned whenever the resources are rebuilt, so they should not be persisted
 * across app versions.
 */
package com.elmevex.royalq;

/**
 * Declared final and holding only static constants, so it works purely as a name-to-ID table with
 * no state and no behaviour. Each field is a compile-time constant, which Java copies into every
 * class that reads it. A reader built against an older copy of this table keeps the old number
 * until that reader is recompiled too.
 */
public final class R$layout {
  /**
   * Lowest ID in the activity_ run, at entry 0x002d. It is ordered ahead of activity_about_us
   * (0x002e) because "actiity" compares before "activity" at the fifth letter ('i' before 'v').
   * The field name has to be used exactly as spelled here, since it is the only handle code has on
   * this layout.
   */
  public static final int actiity_login_auth = 0x7f0c002d;

  public static final int activity_about_us = 0x7f0c002e;

  public static final int activity_activate = 0x7f0c002f;

  public static final int activity_add_address = 0x7f0c0030;

  public static final int activity_address_manage = 0x7f0c0031;

  public static final int activity_address_whitelist = 0x7f0c0032;

  public static final int activity_all_remind = 0x7f0c0033;

  public static final int activity_announce = 0x7f0c0034;

  public static final int activity_announce_detail = 0x7f0c0035;

  public static final int activity_announce_list = 0x7f0c0036;

  public static final int activity_api_bind = 0x7f0c0037;

  public static final int activity_area_code = 0x7f0c0038;

  public static final int activity_article_details = 0x7f0c0039;

  public static final int activity_article_publish = 0x7f0c003a;

  public static final int activity_article_share = 0x7f0c003b;

  public static final int activity_assets = 0x7f0c003c;

  public static final int activity_assets_transfer = 0x7f0c003d;

  public static final int activity_balance_remind = 0x7f0c003e;

  public static final int activity_bill = 0x7f0c003f;

  public static final int activity_bill_details = 0x7f0c0040;

  /**
   * Entry 0x0042 follows activity_bill_details at 0x0040, and 0x0041 is skipped in between. Adding
   * 1 to a neighbouring constant therefore does not reach the next layout, which is why each
   * layout must be referenced by its own field.
   */
  public static final int activity_change_email = 0x7f0c0042;

  public static final int activity_change_mobile = 0x7f0c0043;

  public static final int activity_change_password = 0x7f0c0044;

  public static final int activity_circle_apply = 0x7f0c0045;

  public static final int activity_circle_card = 0x7f0c0046;

  public static final int activity_circle_complaint = 0x7f0c0047;

  public static final int activity_circle_homepage = 0x7f0c0048;

  public static final int activity_circle_info = 0x7f0c0049;

  public static final int activity_circle_member = 0x7f0c004a;

  public static final int activity_circle_rank = 0x7f0c004b;

  public static final int activity_circle_search = 0x7f0c004c;

  public static final int activity_circle_setting = 0x7f0c004d;

  public static final int activity_comment_me = 0x7f0c004e;

  public static final int activity_common = 0x7f0c004f;

  public static final int activity_create_circle = 0x7f0c0050;

  public static final int activity_currency = 0x7f0c0051;

  public static final int activity_deposit = 0x7f0c0052;

  public static final int activity_device_details = 0x7f0c0053;

  public static final int activity_device_manage = 0x7f0c0054;

  public static final int activity_email_auth = 0x7f0c0055;

  public static final int activity_exchange_api = 0x7f0c0056;

  public static final int activity_exchange_network = 0x7f0c0057;

  public static final int activity_exchange_node_set = 0x7f0c0058;

  public static final int activity_float_symbol_select = 0x7f0c0059;

  public static final int activity_float_ticker = 0x7f0c005a;

  public static final int activity_float_window_set = 0x7f0c005b;

  public static final int activity_forgot_password = 0x7f0c005c;

  public static final int activity_google_bind = 0x7f0c005d;

  public static final int activity_google_cancel = 0x7f0c005e;

  public static final int activity_grid_set = 0x7f0c005f;

  public static final int activity_grid_strategy = 0x7f0c0060;

  public static final int activity_hedged_grid = 0x7f0c0061;

  public static final int activity_hedged_set = 0x7f0c0062;

  public static final int activity_hedged_strategy = 0x7f0c0063;

  public static final int activity_instructor = 0x7f0c0064;

  public static final int activity_instructor_apply = 0x7f0c0065;

  public static final int activity_instructor_comment = 0x7f0c0066;

  public static final int activity_instructor_comment_list = 0x7f0c0067;

  public static final int activity_instructor_home = 0x7f0c0068;

  public static final int activity_instructor_list = 0x7f0c0069;

  public static final int activity_instructor_personal = 0x7f0c006a;

  public static final int activity_instructor_reward = 0x7f0c006b;

  public static final int activity_instructor_student = 0x7f0c006c;

  public static final int activity_language = 0x7f0c006d;

  public static final int activity_like_me = 0x7f0c006e;

  public static final int activity_location = 0x7f0c006f;

  /**
   * Three login-named constants hold different IDs: this one at 0x7f0c0070, actiity_login_auth at
   * 0x7f0c002d and activity_web_login_auth at 0x7f0c00ad. Choosing one over another inflates a
   * different resource, so the exact name at each call site decides which screen appears.
   */
  public static final int activity_login = 0x7f0c0070;

  public static final int activity_main = 0x7f0c0071;

  public static final int activity_market_remind = 0x7f0c0072;

  public static final int activity_martin_cover_set = 0x7f0c0073;

  public static final int activity_martin_log = 0x7f0c0074;

  public static final int activity_martin_set = 0x7f0c0075;

  public static final int activity_martin_strategy = 0x7f0c0076;

  public static final int activity_martin_sub_profit_set = 0x7f0c0077;

  public static final int activity_martin_temp_set = 0x7f0c0078;

  public static final int activity_member_apply = 0x7f0c0079;

  public static final int activity_member_team_list = 0x7f0c007a;

  public static final int activity_mine_strategy_temp = 0x7f0c007b;

  public static final int activity_mine_sync = 0x7f0c007c;

  /**
   * Follows activity_mine_sync (0x007c) with 0x007d skipped. This is another point where
   * consecutive names do not carry consecutive numbers.
   */
  public static final int activity_mobile_auth = 0x7f0c007e;

  public static final int activity_mobile_bind = 0x7f0c007f;

  public static final int activity_mobile_cancel = 0x7f0c0080;

  public static final int activity_new_version = 0x7f0c0081;

  public static final int activity_notice_history = 0x7f0c0082;

  public static final int activity_notice_set = 0x7f0c0083;

  public static final int activity_notification = 0x7f0c0084;

  public static final int activity_personal = 0x7f0c0085;

  public static final int activity_pin_lock = 0x7f0c0086;

  public static final int activity_publish_permission = 0x7f0c0087;

  public static final int activity_qr_scanner = 0x7f0c0088;

  public static final int activity_question_auth = 0x7f0c0089;

  public static final int activity_question_set = 0x7f0c008a;

  public static final int activity_quote_select = 0x7f0c008b;

  public static final int activity_quote_symbol_select = 0x7f0c008c;

  public static final int activity_real_name_auth = 0x7f0c008d;

  public static final int activity_recent_contact_select = 0x7f0c008e;

  public static final int activity_register = 0x7f0c008f;

  public static final int activity_required = 0x7f0c0090;

  public static final int activity_required_complete = 0x7f0c0091;

  public static final int activity_required_loading = 0x7f0c0092;

  public static final int activity_robot_create = 0x7f0c0093;

  public static final int activity_security_center = 0x7f0c0094;

  public static final int activity_security_log = 0x7f0c0095;

  public static final int activity_security_log_details = 0x7f0c0096;

  public static final int activity_security_verify = 0x7f0c0097;

  public static final int activity_set_trade_password = 0x7f0c0098;

  public static final int activity_setting = 0x7f0c0099;

  public static final int activity_splash = 0x7f0c009a;

  public static final int activity_star_bill = 0x7f0c009b;

  public static final int activity_star_member = 0x7f0c009c;

  public static final int activity_star_strategy_home = 0x7f0c009d;

  public static final int activity_star_sync_set = 0x7f0c009e;

  public static final int activity_strategy_batch = 0x7f0c009f;

  public static final int activity_strategy_order = 0x7f0c00a0;

  public static final int activity_strategy_sync = 0x7f0c00a1;

  public static final int activity_strategy_sync_list = 0x7f0c00a2;

  public static final int activity_symbol_manage = 0x7f0c00a3;

  public static final int activity_symbol_market = 0x7f0c00a4;

  public static final int activity_symbol_select = 0x7f0c00a5;

  public static final int activity_team_bill = 0x7f0c00a6;

  public static final int activity_team_bill_details = 0x7f0c00a7;

  public static final int activity_telegram = 0x7f0c00a8;

  public static final int activity_theme_mode = 0x7f0c00a9;

  public static final int activity_transfer = 0x7f0c00aa;

  /**
   * Jumps from activity_transfer at 0x00aa to 0x00ac, skipping 0x00ab. Code that iterates over
   * these IDs numerically would hit a value with no field in this class.
   */
  public static final int activity_web_browser = 0x7f0c00ac;

  public static final int activity_web_login_auth = 0x7f0c00ad;

  public static final int activity_welcome = 0x7f0c00ae;

  /**
   * Highest activity_ value, 0x7f0c00af. The next constant, dialog_app_confirm, sits at
   * 0x7f0c00f8, so the prefixes here occupy separate index runs with values in between that have
   * no field in this class.
   */
  public static final int activity_withdraw = 0x7f0c00af;

  /**
   * Opens the dialog_ run, which spans 0x7f0c00f8 through 0x7f0c0118 in name order. All of these
   * share type byte 0x0c with the activity_ constants: the prefix is part of the resource name
   * only, not a separate resource type.
   */
  public static final int dialog_app_confirm = 0x7f0c00f8;

  public static final int dialog_app_remind = 0x7f0c00f9;

  public static final int dialog_article_action = 0x7f0c00fa;

  public static final int dialog_biometric_prompt = 0x7f0c00fb;

  public static final int dialog_bottom_check = 0x7f0c00fc;

  public static final int dialog_circle_option = 0x7f0c00fd;

  public static final int dialog_comment = 0x7f0c00fe;

  public static final int dialog_count_display = 0x7f0c00ff;

  /**
   * Sits at 0x0101 after dialog_count_display at 0x00ff, with 0x0100 skipped. Any table keyed by
   * these IDs must list each one explicitly rather than assume a dense range.
   */
  public static final int dialog_edit = 0x7f0c0101;

  public static final int dialog_exchange = 0x7f0c0102;

  public static final int dialog_expire = 0x7f0c0103;

  public static final int dialog_first_start_loss = 0x7f0c0104;

  public static final int dialog_first_start_price = 0x7f0c0105;

  public static final int dialog_grid_start = 0x7f0c0106;

  public static final int dialog_grid_stop = 0x7f0c0107;

  public static final int dialog_hedged_grid_remind = 0x7f0c0108;

  public static final int dialog_hedged_start = 0x7f0c0109;

  public static final int dialog_hedged_stop = 0x7f0c010a;

  public static final int dialog_instructor_apply = 0x7f0c010b;

  public static final int dialog_loss_amount = 0x7f0c010c;

  public static final int dialog_martin_close_position = 0x7f0c010d;

  public static final int dialog_martin_cover = 0x7f0c010e;

  public static final int dialog_martin_future_remind = 0x7f0c010f;

  public static final int dialog_martin_strategy_mode = 0x7f0c0110;

  public static final int dialog_oobe_confirm = 0x7f0c0111;

  public static final int dialog_price_notice = 0x7f0c0112;

  public static final int dialog_profile = 0x7f0c0113;

  public static final int dialog_real_name_remind = 0x7f0c0114;

  public static final int dialog_report = 0x7f0c0115;

  public static final int dialog_robot = 0x7f0c0116;

  public static final int dialog_robot_select = 0x7f0c0117;

  public static final int dialog_stop_amount = 0x7f0c0118;

  /**
   * Opens the fragment_ run at 0x011a, with 0x0119 skipped after dialog_stop_amount at 0x0118.
   * This constant shares the word "activate" with activity_activate (0x002f) and
   * item_page_activate (0x01d2), yet each has its own ID, so references must use the full prefixed
   * name.
   */
  public static final int fragment_activate = 0x7f0c011a;

  public static final int fragment_assets_record = 0x7f0c011b;

  public static final int fragment_bill_analyze = 0x7f0c011c;

  public static final int fragment_bill_count = 0x7f0c011d;

  public static final int fragment_bill_order = 0x7f0c011e;

  public static final int fragment_bill_symbol = 0x7f0c011f;

  public static final int fragment_captcha = 0x7f0c0120;

  public static final int fragment_circle = 0x7f0c0121;

  public static final int fragment_circle_home = 0x7f0c0122;

  public static final int fragment_circle_manage = 0x7f0c0123;

  public static final int fragment_circle_posts = 0x7f0c0124;

  public static final int fragment_circle_rank = 0x7f0c0125;

  public static final int fragment_deposit = 0x7f0c0126;

  public static final int fragment_deposit_chain = 0x7f0c0127;

  /**
   * Although the name ends in "dialog", it sorts inside the fragment_ run because the order
   * follows the whole name from its first letter. Its ID, 0x0128, lies between
   * fragment_deposit_chain and fragment_exchange_api accordingly.
   */
  public static final int fragment_deposit_dialog = 0x7f0c0128;

  public static final int fragment_exchange_api = 0x7f0c0129;

  public static final int fragment_hedged_apply = 0x7f0c012a;

  public static final int fragment_home = 0x7f0c012b;

  public static final int fragment_invite_code = 0x7f0c012c;

  public static final int fragment_inviter = 0x7f0c012d;

  public static final int fragment_market_strategy = 0x7f0c012e;

  public static final int fragment_martin_cycle = 0x7f0c012f;

  public static final int fragment_martin_share = 0x7f0c0130;

  public static final int fragment_martin_strategy = 0x7f0c0131;

  public static final int fragment_message = 0x7f0c0132;

  public static final int fragment_mine = 0x7f0c0133;

  public static final int fragment_mine_sync = 0x7f0c0134;

  public static final int fragment_notification = 0x7f0c0135;

  public static final int fragment_risk_remind = 0x7f0c0136;

  public static final int fragment_select_address = 0x7f0c0137;

  public static final int fragment_select_chain = 0x7f0c0138;

  public static final int fragment_star_bill = 0x7f0c0139;

  public static final int fragment_star_strategy_symbol = 0x7f0c013a;

  public static final int fragment_star_sync_set = 0x7f0c013b;

  public static final int fragment_strategy_home = 0x7f0c013c;

  public static final int fragment_strategy_migrate = 0x7f0c013d;

  public static final int fragment_strategy_position = 0x7f0c013e;

  public static final int fragment_strategy_robot = 0x7f0c013f;

  public static final int fragment_symbol_market = 0x7f0c0140;

  public static final int fragment_team_bill = 0x7f0c0141;

  public static final int fragment_team_bill_record = 0x7f0c0142;

  /**
   * Last fragment_ value, 0x0143. The next constant, item_address_manage, starts at 0x0170, a jump
   * of 45 indices with no field in this class for any value between them.
   */
  public static final int fragment_withdraw_chain = 0x7f0c0143;

  /**
   * Opens the item_ run, the largest block in this class, which goes from 0x0170 up to
   * item_withdraw_chain at 0x020a without a skipped index among the listed names.
   */
  public static final int item_address_manage = 0x7f0c0170;

  public static final int item_address_select = 0x7f0c0171;

  public static final int item_address_whitelist = 0x7f0c0172;

  public static final int item_announce = 0x7f0c0173;

  public static final int item_area_code = 0x7f0c0174;

  public static final int item_article_action = 0x7f0c0175;

  public static final int item_article_comment = 0x7f0c0176;

  public static final int item_article_comment_child = 0x7f0c0177;

  public static final int item_article_image = 0x7f0c0178;

  public static final int item_article_preview_grid = 0x7f0c0179;

  public static final int item_article_preview_image = 0x7f0c017a;

  public static final int item_article_preview_text = 0x7f0c017b;

  public static final int item_assets_recharge = 0x7f0c017c;

  public static final int item_assets_record = 0x7f0c017d;

  public static final int item_assets_withdraw = 0x7f0c017e;

  public static final int item_batch_spot_grid = 0x7f0c017f;

  public static final int item_batch_spot_grid_position = 0x7f0c0180;

  public static final int item_batch_spot_martin = 0x7f0c0181;

  public static final int item_batch_spot_martin_position = 0x7f0c0182;

  public static final int item_bill_count = 0x7f0c0183;

  public static final int item_bill_order = 0x7f0c0184;

  public static final int item_bill_symbol = 0x7f0c0185;

  public static final int item_bottom_check = 0x7f0c0186;

  public static final int item_chain = 0x7f0c0187;

  public static final int item_chart_time = 0x7f0c0188;

  public static final int item_check = 0x7f0c0189;

  public static final int item_circle = 0x7f0c018a;

  public static final int item_circle_article_grid = 0x7f0c018b;

  public static final int item_circle_article_image = 0x7f0c018c;

  public static final int item_circle_article_text = 0x7f0c018d;

  public static final int item_circle_exchange = 0x7f0c018e;

  public static final int item_circle_head = 0x7f0c018f;

  public static final int item_circle_joined = 0x7f0c0190;

  public static final int item_circle_manage = 0x7f0c0191;

  public static final int item_circle_member = 0x7f0c0192;

  public static final int item_circle_rank = 0x7f0c0193;

  public static final int item_circle_rank_top = 0x7f0c0194;

  public static final int item_circle_search = 0x7f0c0195;

  public static final int item_comment_me = 0x7f0c0196;

  public static final int item_comment_tag = 0x7f0c0197;

  public static final int item_comment_tag_star = 0x7f0c0198;

  public static final int item_common_edit = 0x7f0c0199;

  public static final int item_complaint = 0x7f0c019a;

  public static final int item_deposit_chain = 0x7f0c019b;

  public static final int item_device_record = 0x7f0c019c;

  public static final int item_exchange = 0x7f0c019d;

  public static final int item_exchange_api = 0x7f0c019e;

  public static final int item_exchange_node = 0x7f0c019f;

  public static final int item_filter_date = 0x7f0c01a0;

  public static final int item_filter_select = 0x7f0c01a1;

  public static final int item_filter_side = 0x7f0c01a2;

  public static final int item_filter_symbol = 0x7f0c01a3;

  public static final int item_first_amount = 0x7f0c01a4;

  public static final int item_first_amount_edit = 0x7f0c01a5;

  public static final int item_float_symbol_select = 0x7f0c01a6;

  public static final int item_float_ticker = 0x7f0c01a7;

  public static final int item_float_ticker_manage = 0x7f0c01a8;

  public static final int item_future_robot_grid = 0x7f0c01a9;

  public static final int item_future_robot_hedged = 0x7f0c01aa;

  public static final int item_future_robot_martin = 0x7f0c01ab;

  /**
   * The long and short variants are separate layouts with adjacent IDs 0x01ac and 0x01ad. Code
   * that picks between them has to choose the constant by case; it cannot offset one from the
   * other, because that adjacency comes only from name order.
   */
  public static final int item_grid_long = 0x7f0c01ac;

  public static final int item_grid_short = 0x7f0c01ad;

  public static final int item_grid_start = 0x7f0c01ae;

  public static final int item_hedged_grid = 0x7f0c01af;

  public static final int item_home_common = 0x7f0c01b0;

  public static final int item_home_ticker = 0x7f0c01b1;

  public static final int item_horizontal_tab = 0x7f0c01b2;

  public static final int item_indicator_ma = 0x7f0c01b3;

  public static final int item_indicator_pivots = 0x7f0c01b4;

  public static final int item_indicator_technical = 0x7f0c01b5;

  public static final int item_instructor = 0x7f0c01b6;

  public static final int item_instructor_head = 0x7f0c01b7;

  public static final int item_instructor_reward = 0x7f0c01b8;

  public static final int item_instructor_student = 0x7f0c01b9;

  public static final int item_invite_code_select = 0x7f0c01ba;

  public static final int item_like_me = 0x7f0c01bb;

  public static final int item_martin_cover_amount = 0x7f0c01bc;

  public static final int item_martin_cover_set = 0x7f0c01bd;

  public static final int item_martin_cycle = 0x7f0c01be;

  public static final int item_martin_kdj_edit = 0x7f0c01bf;

  public static final int item_martin_log = 0x7f0c01c0;

  public static final int item_martin_log_title = 0x7f0c01c1;

  public static final int item_martin_macd_edit = 0x7f0c01c2;

  public static final int item_martin_profit_set = 0x7f0c01c3;

  public static final int item_martin_rsi_edit = 0x7f0c01c4;

  public static final int item_member_apply = 0x7f0c01c5;

  public static final int item_member_top = 0x7f0c01c6;

  public static final int item_migrate_exchange = 0x7f0c01c7;

  public static final int item_node_set = 0x7f0c01c8;

  public static final int item_node_set_title = 0x7f0c01c9;

  public static final int item_notice_history = 0x7f0c01ca;

  public static final int item_notice_history_rapid = 0x7f0c01cb;

  public static final int item_notice_history_rapid_time = 0x7f0c01cc;

  public static final int item_notice_history_single = 0x7f0c01cd;

  public static final int item_notice_history_single_time = 0x7f0c01ce;

  /**
   * Sorts after item_notice_history_single_time because "time" follows "single" alphabetically.
   * The six item_notice_history layouts therefore run 0x01ca to 0x01cf in name order, not in any
   * grouping by base or suffix.
   */
  public static final int item_notice_history_time = 0x7f0c01cf;

  public static final int item_notification = 0x7f0c01d0;

  public static final int item_notification_time = 0x7f0c01d1;

  public static final int item_page_activate = 0x7f0c01d2;

  /**
   * The trailing digit is part of the resource name. item_page_card1 and item_page_card2 get
   * 0x01d3 and 0x01d4 only because "1" sorts before "2"; a future card inserted by name could
   * shift later entries.
   */
  public static final int item_page_card1 = 0x7f0c01d3;

  public static final int item_page_card2 = 0x7f0c01d4;

  public static final int item_page_martin_share = 0x7f0c01d5;

  public static final int item_page_welcome = 0x7f0c01d6;

  /**
   * The buy and sell variants get 0x01d7 and 0x01d8 because "buy" sorts before "sell". Their IDs
   * carry no meaning beyond that ordering.
   */
  public static final int item_pending_buy = 0x7f0c01d7;

  public static final int item_pending_sell = 0x7f0c01d8;

  public static final int item_pop_attach_image = 0x7f0c01d9;

  public static final int item_pop_attach_text = 0x7f0c01da;

  public static final int item_pop_check = 0x7f0c01db;

  public static final int item_position_future_grid = 0x7f0c01dc;

  public static final int item_position_future_hedged = 0x7f0c01dd;

  public static final int item_position_future_martin = 0x7f0c01de;

  public static final int item_position_future_martin_both = 0x7f0c01df;

  public static final int item_position_spot_grid = 0x7f0c01e0;

  public static final int item_position_spot_martin = 0x7f0c01e1;

  public static final int item_posts_grid = 0x7f0c01e2;

  public static final int item_posts_image = 0x7f0c01e3;

  public static final int item_posts_text = 0x7f0c01e4;

  public static final int item_profit_switcher = 0x7f0c01e5;

  public static final int item_quote = 0x7f0c01e6;

  public static final int item_quote_select = 0x7f0c01e7;

  public static final int item_quote_symbol_select = 0x7f0c01e8;

  public static final int item_recent_contact_select = 0x7f0c01e9;

  public static final int item_remind_percent = 0x7f0c01ea;

  public static final int item_remind_percent_edit = 0x7f0c01eb;

  public static final int item_remind_price = 0x7f0c01ec;

  public static final int item_remind_price_edit = 0x7f0c01ed;

  public static final int item_remind_stare_edit = 0x7f0c01ee;

  public static final int item_robot_select = 0x7f0c01ef;

  public static final int item_robot_select_build = 0x7f0c01f0;

  public static final int item_search_history = 0x7f0c01f1;

  public static final int item_security_log = 0x7f0c01f2;

  public static final int item_security_log_title = 0x7f0c01f3;

  public static final int item_select_chain = 0x7f0c01f4;

  public static final int item_spot_robot_position = 0x7f0c01f5;

  public static final int item_star_bill = 0x7f0c01f6;

  public static final int item_star_member = 0x7f0c01f7;

  public static final int item_star_strategy_symbol = 0x7f0c01f8;

  public static final int item_strategy_batch = 0x7f0c01f9;

  public static final int item_strategy_order = 0x7f0c01fa;

  public static final int item_strategy_robot = 0x7f0c01fb;

  public static final int item_strategy_robot_build = 0x7f0c01fc;

  public static final int item_strategy_robot_title = 0x7f0c01fd;

  public static final int item_strategy_sync = 0x7f0c01fe;

  public static final int item_strategy_tag = 0x7f0c01ff;

  public static final int item_strategy_temp = 0x7f0c0200;

  public static final int item_student_comment = 0x7f0c0201;

  public static final int item_sub_position = 0x7f0c0202;

  public static final int item_symbol_filter = 0x7f0c0203;

  public static final int item_symbol_grid = 0x7f0c0204;

  public static final int item_symbol_grid_check = 0x7f0c0205;

  public static final int item_symbol_manage = 0x7f0c0206;

  public static final int item_team_bill_record = 0x7f0c0207;

  public static final int item_trust_device = 0x7f0c0208;

  public static final int item_user_team = 0x7f0c0209;

  public static final int item_withdraw_chain = 0x7f0c020a;

  /**
   * Opens the layout_ run at 0x020c, with 0x020b skipped after the last item_ entry at 0x020a.
   */
  public static final int layout_circle_head_me = 0x7f0c020c;

  public static final int layout_circle_head_owner = 0x7f0c020d;

  public static final int layout_empty_data = 0x7f0c020e;

  public static final int layout_float_ticker = 0x7f0c020f;

  public static final int layout_float_welt = 0x7f0c0210;

  /**
   * The three numbered share-content layouts land on consecutive IDs 0x0211, 0x0212 and 0x0213.
   * That adjacency comes from name order, so code should list all three constants explicitly
   * rather than count upward from the first.
   */
  public static final int layout_martin_share_content1 = 0x7f0c0211;

  public static final int layout_martin_share_content2 = 0x7f0c0212;

  public static final int layout_martin_share_content3 = 0x7f0c0213;

  public static final int layout_navigation_main = 0x7f0c0214;

  public static final int layout_net_error = 0x7f0c0215;

  public static final int layout_qr_scan_custom = 0x7f0c0216;

  /**
   * Stands alone at 0x024f, well past layout_qr_scan_custom at 0x0216 and before pop_chart_time at
   * 0x0271. Its own prefix places it in its own slot in the name order.
   */
  public static final int nim_chat_not_activate = 0x7f0c024f;

  /**
   * Opens the pop_ run, which is contiguous from 0x0271 to pop_strategy_filter at 0x0277.
   */
  public static final int pop_chart_time = 0x7f0c0271;

  public static final int pop_circle_add = 0x7f0c0272;

  public static final int pop_item_attach = 0x7f0c0273;

  public static final int pop_item_check = 0x7f0c0274;

  public static final int pop_order_filter = 0x7f0c0275;

  public static final int pop_strategy_batch = 0x7f0c0276;

  public static final int pop_strategy_filter = 0x7f0c0277;

  /**
   * Sits at 0x028a, a jump from the pop_ run that ends at 0x0277.
   */
  public static final int view_chart_marker = 0x7f0c028a;

  /**
   * Sits at 0x028c, with 0x028b skipped after view_chart_marker.
   */
  public static final int xpopup_adapter_text = 0x7f0c028c;

  /**
   * Highest value in this class, 0x7f0c028d. It is last because its name sorts last.
   */
  public static final int xpopup_attach_impl_list = 0x7f0c028d;

  /**
   * The private constructor stops instances from being made, so the table is reached only through
   * its static fields.
   */
  private R$layout() {}
}
