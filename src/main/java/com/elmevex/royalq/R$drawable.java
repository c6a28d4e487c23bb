/*
 * Holds the integer handles the app uses to ask the Android resource system for its drawables;
 * there is no behaviour here, only int constants and a private constructor. A caller passes one of
 * these numbers to a framework API such as Resources.getDrawable, View.setBackgroundResource or
 * ImageView.setImageResource, and the framework maps it to an entry in the packaged resource
 * table. Every field is a public static final int with a literal initializer, so javac copies its
 * value into each class that reads it, and a changed number only reaches callers that are
 * recompiled. Nothing is computed or mutated at run time.
 */
package com.elmevex.royalq;

/**
 * Each value follows the Android resource id layout 0xPPTTEEEE: package byte, type byte, then a
 * 16-bit entry index. Every number in this class lies between 2131230720 and 2131296255, so all of
 * them share the prefix 0x7F08. The top byte 0x7F leaves the sign bit clear, which keeps every
 * constant positive. A value whose top byte were 0x80 or more would read as a negative int.
 */
public final class R$drawable {
  /**
   * The private constructor means no instance can be created outside this class, and nothing
   * inside creates one. Access goes through the class name, for example R$drawable.bg_assets. That
   * is the only form the static constants need, because there is no instance state to reach.
   */
  private R$drawable() {}
  
  /**
   * Worked decoding: 2131230851 minus the base 2131230720 (0x7F080000) is 131, so the id is
   * 0x7F080083 with entry index 0x0083. The framework looks the number up as a whole, so keep it
   * as one int and don't split or rebuild it in calling code.
   */
  public static final int appbar_elevation = 2131230851;
  
  /**
   * This value is 3 above the one before it (2131230854 against 2131230851). Ids in this class are
   * not consecutive. Code must not reach one drawable by adding an offset to another field's
   * value; it has to name the field it wants.
   */
  public static final int bg_activities_lock = 2131230854;
  
  public static final int bg_activities_open = 2131230855;
  
  /**
   * Lines from bg_activities_lock through bg_change_password run one apart, 2131230854 up to
   * 2131230876. Even so, treat each constant as an independent key rather than an array index. A
   * gap can appear within the same name family, as the next block shows.
   */
  public static final int bg_address = 2131230856;
  
  public static final int bg_advanced = 2131230857;
  
  public static final int bg_all_selector = 2131230858;
  
  public static final int bg_announcement = 2131230859;
  
  public static final int bg_apply_pass = 2131230860;
  
  public static final int bg_article_share = 2131230861;
  
  public static final int bg_assets = 2131230862;
  
  public static final int bg_assets_tab_def = 2131230863;
  
  public static final int bg_assets_tab_sel = 2131230864;
  
  public static final int bg_assets_transfer = 2131230865;
  
  public static final int bg_balance = 2131230866;
  
  public static final int bg_balance_remind = 2131230867;
  
  public static final int bg_batch_bar = 2131230868;
  
  public static final int bg_bill_shape = 2131230869;
  
  public static final int bg_bottom_32_426de3_selector = 2131230870;
  
  public static final int bg_bottom_line_426de3 = 2131230871;
  
  public static final int bg_bottom_line_dash_305795 = 2131230872;
  
  public static final int bg_bottom_line_f0 = 2131230873;
  
  public static final int bg_bottom_line_ffbb3e = 2131230874;
  
  public static final int bg_bottom_line_white = 2131230875;
  
  public static final int bg_change_password = 2131230876;
  
  /**
   * 2131230878 is 2 above the previous constant, 2131230876. Here the step between two
   * neighbouring fields is not 1, so no caller can rely on neighbouring fields being adjacent.
   */
  public static final int bg_check_rect_selector = 2131230878;
  
  public static final int bg_check_selector = 2131230879;
  
  public static final int bg_circle_20_d7e3f6 = 2131230880;
  
  public static final int bg_circle_apply = 2131230881;
  
  public static final int bg_circle_banner_cn = 2131230882;
  
  public static final int bg_circle_banner_en = 2131230883;
  
  public static final int bg_circle_banner_tw = 2131230884;
  
  public static final int bg_circle_fbb11b = 2131230885;
  
  public static final int bg_circle_rank_top = 2131230886;
  
  public static final int bg_circle_search = 2131230887;
  
  public static final int bg_corner_10_1151b0 = 2131230889;
  
  public static final int bg_corner_10_top_f7c154 = 2131230890;
  
  public static final int bg_corner_12_bg3 = 2131230891;
  
  public static final int bg_corner_12_bottom_f1f4f9 = 2131230892;
  
  public static final int bg_corner_12_top_19fff6f6 = 2131230893;
  
  public static final int bg_corner_12_top_bg = 2131230894;
  
  public static final int bg_corner_12_top_bg3 = 2131230895;
  
  public static final int bg_corner_16_bg3 = 2131230896;
  
  public static final int bg_corner_16_white_10 = 2131230897;
  
  public static final int bg_corner_1943a4 = 2131230898;
  
  public static final int bg_corner_20_bg3 = 2131230899;
  
  public static final int bg_corner_20_bg4 = 2131230900;
  
  public static final int bg_corner_20_top_bg3 = 2131230901;
  
  public static final int bg_corner_20_top_bg4 = 2131230902;
  
  public static final int bg_corner_2_12f0636c = 2131230903;
  
  public static final int bg_corner_2_19336feb = 2131230904;
  
  public static final int bg_corner_2_1a40a445 = 2131230905;
  
  public static final int bg_corner_2_1a7b889f = 2131230906;
  
  public static final int bg_corner_2_1ade554f = 2131230907;
  
  public static final int bg_corner_2_26ffb100 = 2131230908;
  
  public static final int bg_corner_2_3301c076 = 2131230909;
  
  public static final int bg_corner_2_3af0636c = 2131230910;
  
  public static final int bg_corner_2_3b95ff = 2131230911;
  
  /**
   * These are int constants like every other field here. The compiler can't tell a drawable id
   * from any other int, so passing this value where a string or layout id is expected compiles
   * without complaint. It only fails when the framework resolves the id, or it silently picks up
   * the wrong kind of resource.
   */
  public static final int bg_corner_2_bg2 = 2131230912;
  
  public static final int bg_corner_2_d7e3f6 = 2131230913;
  
  public static final int bg_corner_2_efefef = 2131230914;
  
  public static final int bg_corner_2_f97366 = 2131230915;
  
  public static final int bg_corner_2_f9f9f9 = 2131230916;
  
  public static final int bg_corner_33ffa0a0 = 2131230917;
  
  public static final int bg_corner_3b95ff = 2131230918;
  
  public static final int bg_corner_426de3 = 2131230919;
  
  public static final int bg_corner_4_0051be = 2131230920;
  
  public static final int bg_corner_4_07b53b = 2131230921;
  
  public static final int bg_corner_4_1943a4 = 2131230922;
  
  public static final int bg_corner_4_1a07b53b = 2131230923;
  
  public static final int bg_corner_4_1ade554f = 2131230924;
  
  public static final int bg_corner_4_33ffa0a0 = 2131230925;
  
  public static final int bg_corner_4_5ba35d = 2131230926;
  
  public static final int bg_corner_4_7b889f = 2131230927;
  
  public static final int bg_corner_4_868a90 = 2131230928;
  
  public static final int bg_corner_4_abacb1 = 2131230929;
  
  public static final int bg_corner_4_bg2 = 2131230930;
  
  public static final int bg_corner_4_d35040 = 2131230931;
  
  public static final int bg_corner_4_de554f = 2131230932;
  
  public static final int bg_corner_4_e7edf7 = 2131230933;
  
  public static final int bg_corner_4_e7f8ec = 2131230934;
  
  public static final int bg_corner_4_ef = 2131230935;
  
  public static final int bg_corner_4_efefef = 2131230936;
  
  public static final int bg_corner_4_f7c154 = 2131230937;
  
  public static final int bg_corner_4_fceeee = 2131230938;
  
  public static final int bg_corner_4_fef7e5 = 2131230939;
  
  /**
   * Three fields declared in a row, 2131230940, 2131230941 and 2131230942, are distinct ids. Each
   * one resolves to its own table entry, and no value is derived from another.
   */
  public static final int bg_corner_4_white = 2131230940;
  
  public static final int bg_corner_4_white_50 = 2131230941;
  
  public static final int bg_corner_4_white_80 = 2131230942;
  
  public static final int bg_corner_6_0051be = 2131230943;
  
  public static final int bg_corner_6_1151b0 = 2131230944;
  
  public static final int bg_corner_6_140051be = 2131230945;
  
  public static final int bg_corner_6_4a5671 = 2131230947;
  
  public static final int bg_corner_6_898989 = 2131230948;
  
  public static final int bg_corner_6_acacac = 2131230949;
  
  public static final int bg_corner_6_bg2 = 2131230950;
  
  public static final int bg_corner_6_bg3 = 2131230951;
  
  /**
   * The digits in a field name play no part in the value. This constant is just the entry
   * 0x7F0800E8 (2131230952 - 2131230720 = 232 = 0xE8), whatever its name contains. Nothing in this
   * class parses names at run time.
   */
  public static final int bg_corner_6_e5000000 = 2131230952;
  
  public static final int bg_corner_6_e7edf7 = 2131230953;
  
  public static final int bg_corner_6_fd4e59 = 2131230954;
  
  public static final int bg_corner_6_white = 2131230955;
  
  public static final int bg_corner_8_1943a4 = 2131230956;
  
  public static final int bg_corner_8_5379ff = 2131230957;
  
  public static final int bg_corner_8_898989 = 2131230958;
  
  public static final int bg_corner_8_bg2 = 2131230959;
  
  public static final int bg_corner_8_bg3 = 2131230960;
  
  public static final int bg_corner_8_bg4 = 2131230961;
  
  public static final int bg_corner_8_bottom_background = 2131230962;
  
  public static final int bg_corner_8_bottom_bg3 = 2131230963;
  
  public static final int bg_corner_8_bottom_e7edf7 = 2131230964;
  
  public static final int bg_corner_8_e7edf7 = 2131230965;
  
  public static final int bg_corner_8_efefef = 2131230966;
  
  public static final int bg_corner_8_f6c13f = 2131230967;
  
  public static final int bg_corner_8_fb6120 = 2131230968;
  
  public static final int bg_corner_8_fdc54c = 2131230969;
  
  public static final int bg_corner_8_fef7e5 = 2131230970;
  
  public static final int bg_corner_8_ffbb3e = 2131230971;
  
  public static final int bg_corner_8_ffbb3e_half = 2131230972;
  
  public static final int bg_corner_8_fffaec = 2131230973;
  
  public static final int bg_corner_8_top_33ffd23d = 2131230974;
  
  public static final int bg_corner_8_top_7fffffff = 2131230975;
  
  public static final int bg_corner_8_top_bg3 = 2131230976;
  
  public static final int bg_corner_8_transparent = 2131230977;
  
  public static final int bg_corner_8_white_20 = 2131230978;
  
  public static final int bg_corner_acacac = 2131230979;
  
  public static final int bg_corner_bg2 = 2131230981;
  
  public static final int bg_corner_bg3 = 2131230982;
  
  public static final int bg_corner_bg4 = 2131230983;
  
  public static final int bg_corner_black_15 = 2131230984;
  
  public static final int bg_corner_confirm = 2131230987;
  
  public static final int bg_corner_confirm_long = 2131230988;
  
  public static final int bg_corner_d7e3f6 = 2131230989;
  
  public static final int bg_corner_d8 = 2131230990;
  
  public static final int bg_corner_deposit = 2131230991;
  
  public static final int bg_corner_e7edf7 = 2131230992;
  
  public static final int bg_corner_e8ffeb = 2131230993;
  
  public static final int bg_corner_e9e9e9 = 2131230994;
  
  public static final int bg_corner_efefef = 2131230995;
  
  public static final int bg_corner_f2f2f2 = 2131230996;
  
  public static final int bg_corner_f7c154 = 2131230997;
  
  public static final int bg_corner_ffbb3e = 2131230998;
  
  /**
   * 2131230999 decodes as entry 0x117 (279). The next field jumps to 0x11A (282), a step of 3, so
   * an id sitting between two shown fields is not necessarily any field here.
   */
  public static final int bg_corner_vertical_f9db6b = 2131230999;
  
  /**
   * Because this is a compile-time constant, it can serve as a case label in a Java switch over
   * drawable ids. That only stays true while the field remains static final with a constant
   * initializer. Dropping final would make such switches fail to compile.
   */
  public static final int bg_create_circle_head = 2131231002;
  
  public static final int bg_cursor = 2131231003;
  
  public static final int bg_deposit = 2131231004;
  
  public static final int bg_deposit_complete = 2131231005;
  
  public static final int bg_deposit_only = 2131231006;
  
  public static final int bg_deposit_rect = 2131231007;
  
  /**
   * 2131231008 is entry 0x120 (288). A caller comparing a view's stored resource id against this
   * constant compares plain ints with ==. No lookup is involved, so the comparison holds even
   * before the drawable is ever loaded.
   */
  public static final int bg_divider_f0 = 2131231008;
  
  public static final int bg_divider_vertical_f0 = 2131231009;
  
  public static final int bg_divider_white = 2131231010;
  
  public static final int bg_dot_4_539777 = 2131231011;
  
  public static final int bg_dot_4_ff0b00 = 2131231012;
  
  public static final int bg_dot_4_ffd23d = 2131231013;
  
  public static final int bg_dot_4_white = 2131231014;
  
  public static final int bg_dot_4_white_50 = 2131231015;
  
  public static final int bg_dot_5_89 = 2131231016;
  
  public static final int bg_dot_5_898989 = 2131231017;
  
  public static final int bg_dot_8_ff0b00 = 2131231018;
  
  public static final int bg_dot_rect_4_fdc54c = 2131231019;
  
  public static final int bg_dot_rect_4_ffbb3d = 2131231020;
  
  public static final int bg_essence_selector = 2131231022;
  
  public static final int bg_exchange_bind = 2131231023;
  
  public static final int bg_exchange_bind_blur = 2131231024;
  
  public static final int bg_filter_language = 2131231026;
  
  public static final int bg_float_30 = 2131231027;
  
  public static final int bg_float_50 = 2131231028;
  
  public static final int bg_float_75 = 2131231029;
  
  public static final int bg_float_welt = 2131231030;
  
  public static final int bg_float_welt_left = 2131231031;
  
  public static final int bg_float_welt_right = 2131231032;
  
  public static final int bg_forget_password = 2131231033;
  
  public static final int bg_global_partner = 2131231034;
  
  public static final int bg_gradient_bg4_transparent = 2131231035;
  
  public static final int bg_gradient_ffb100_ffcc33 = 2131231036;
  
  public static final int bg_gradient_ffc427_f0a820 = 2131231037;
  
  public static final int bg_header_mine = 2131231038;
  
  public static final int bg_instructor_apply = 2131231039;
  
  public static final int bg_instructor_header = 2131231040;
  
  public static final int bg_instructor_number = 2131231041;
  
  public static final int bg_investment_close = 2131231042;
  
  public static final int bg_investment_fall = 2131231043;
  
  public static final int bg_investment_rise = 2131231044;
  
  public static final int bg_invite_code = 2131231045;
  
  public static final int bg_invite_lock = 2131231046;
  
  public static final int bg_invite_open = 2131231047;
  
  public static final int bg_join_circle = 2131231049;
  
  public static final int bg_junior = 2131231050;
  
  /**
   * Reading a field here never loads a drawable. It yields only the number. Loading happens later,
   * when the id reaches a framework call that resolves it against the current configuration.
   */
  public static final int bg_lock_password = 2131231051;
  
  public static final int bg_lock_security = 2131231052;
  
  public static final int bg_marker = 2131231053;
  
  public static final int bg_martin_1_ar = 2131231054;
  
  public static final int bg_martin_1_cn = 2131231055;
  
  public static final int bg_martin_1_en = 2131231056;
  
  public static final int bg_martin_1_es = 2131231057;
  
  public static final int bg_martin_1_fr = 2131231058;
  
  public static final int bg_martin_1_id = 2131231059;
  
  public static final int bg_martin_1_it = 2131231060;
  
  public static final int bg_martin_1_jp = 2131231061;
  
  public static final int bg_martin_1_ko = 2131231062;
  
  public static final int bg_martin_1_my = 2131231063;
  
  public static final int bg_martin_1_pt = 2131231064;
  
  public static final int bg_martin_1_ru = 2131231065;
  
  public static final int bg_martin_1_th = 2131231066;
  
  public static final int bg_martin_1_tw = 2131231067;
  
  public static final int bg_martin_1_vn = 2131231068;
  
  public static final int bg_martin_2_ar = 2131231069;
  
  public static final int bg_martin_2_cn = 2131231070;
  
  public static final int bg_martin_2_en = 2131231071;
  
  public static final int bg_martin_2_es = 2131231072;
  
  public static final int bg_martin_2_fr = 2131231073;
  
  public static final int bg_martin_2_id = 2131231074;
  
  public static final int bg_martin_2_it = 2131231075;
  
  public static final int bg_martin_2_jp = 2131231076;
  
  public static final int bg_martin_2_ko = 2131231077;
  
  public static final int bg_martin_2_my = 2131231078;
  
  public static final int bg_martin_2_pt = 2131231079;
  
  public static final int bg_martin_2_ru = 2131231080;
  
  public static final int bg_martin_2_th = 2131231081;
  
  public static final int bg_martin_2_tw = 2131231082;
  
  public static final int bg_martin_2_vn = 2131231083;
  
  public static final int bg_martin_3_ar = 2131231084;
  
  public static final int bg_martin_3_cn = 2131231085;
  
  public static final int bg_martin_3_en = 2131231086;
  
  public static final int bg_martin_3_es = 2131231087;
  
  public static final int bg_martin_3_fr = 2131231088;
  
  public static final int bg_martin_3_id = 2131231089;
  
  public static final int bg_martin_3_it = 2131231090;
  
  public static final int bg_martin_3_jp = 2131231091;
  
  public static final int bg_martin_3_ko = 2131231092;
  
  public static final int bg_martin_3_my = 2131231093;
  
  public static final int bg_martin_3_pt = 2131231094;
  
  public static final int bg_martin_3_ru = 2131231095;
  
  public static final int bg_martin_3_th = 2131231096;
  
  public static final int bg_martin_3_tw = 2131231097;
  
  public static final int bg_martin_3_vn = 2131231098;
  
  /**
   * 2131231099 is entry 0x17B (379). Like every id here it is decided at build time. If the
   * packaged resource table and this class come from different builds, the same number can resolve
   * to an unrelated image or throw Resources.NotFoundException.
   */
  public static final int bg_martin_4 = 2131231099;
  
  public static final int bg_martin_5 = 2131231100;
  
  public static final int bg_middle = 2131231102;
  
  public static final int bg_mobile = 2131231103;
  
  public static final int bg_oobe_cancel = 2131231105;
  
  public static final int bg_oobe_confirm = 2131231106;
  
  public static final int bg_oobe_dialog_nav = 2131231107;
  
  public static final int bg_percent_set_selector = 2131231108;
  
  public static final int bg_price_set_selector = 2131231109;
  
  public static final int bg_progress_horizontal = 2131231110;
  
  public static final int bg_progress_horizontal_ffbb3e = 2131231111;
  
  public static final int bg_protocol_check_selector = 2131231112;
  
  public static final int bg_question = 2131231113;
  
  public static final int bg_radio_140051be = 2131231114;
  
  public static final int bg_radio_account = 2131231115;
  
  public static final int bg_radio_amount = 2131231116;
  
  public static final int bg_radio_check = 2131231117;
  
  public static final int bg_radio_complaint = 2131231118;
  
  public static final int bg_radio_filter = 2131231119;
  
  public static final int bg_radio_grid = 2131231120;
  
  public static final int bg_radio_market = 2131231121;
  
  public static final int bg_radio_percentage = 2131231122;
  
  public static final int bg_radio_selector = 2131231123;
  
  public static final int bg_radio_ticker = 2131231124;
  
  public static final int bg_rank_profit = 2131231125;
  
  public static final int bg_rect_4_fbfcfd = 2131231128;
  
  public static final int bg_rect_4_ffbb3d = 2131231129;
  
  public static final int bg_rect_yellow = 2131231130;
  
  public static final int bg_renew = 2131231131;
  
  public static final int bg_required = 2131231132;
  
  public static final int bg_required_complete = 2131231133;
  
  public static final int bg_required_loading = 2131231134;
  
  public static final int bg_reward_missed = 2131231135;
  
  public static final int bg_robot_create = 2131231136;
  
  public static final int bg_security_center = 2131231137;
  
  public static final int bg_send_code = 2131231138;
  
  public static final int bg_send_code_corner = 2131231139;
  
  public static final int bg_senior = 2131231140;
  
  public static final int bg_share_card2 = 2131231144;
  
  public static final int bg_splash_layer = 2131231145;
  
  public static final int bg_stare_set_selector = 2131231146;
  
  public static final int bg_stroke_1943a4_corner_4_e7edf7 = 2131231149;
  
  public static final int bg_stroke_1943a4_corner_8_bg2 = 2131231150;
  
  public static final int bg_stroke_9ac7f7_corner_8_bg2 = 2131231151;
  
  public static final int bg_stroke_corner_1943a4 = 2131231152;
  
  public static final int bg_stroke_corner_2_0051be = 2131231153;
  
  public static final int bg_stroke_corner_2_675bc4 = 2131231154;
  
  public static final int bg_stroke_corner_2_f0636c = 2131231155;
  
  public static final int bg_stroke_corner_2_f7c154 = 2131231156;
  
  public static final int bg_stroke_corner_2_ffa600 = 2131231157;
  
  public static final int bg_stroke_corner_3_005fde = 2131231158;
  
  public static final int bg_stroke_corner_426de3 = 2131231159;
  
  public static final int bg_stroke_corner_4_336feb = 2131231160;
  
  public static final int bg_stroke_corner_4_efefef = 2131231161;
  
  public static final int bg_stroke_corner_4_f0 = 2131231162;
  
  public static final int bg_stroke_corner_4_f0_bg2 = 2131231163;
  
  public static final int bg_stroke_corner_4_f0_bg3 = 2131231164;
  
  public static final int bg_stroke_corner_8_426de3 = 2131231165;
  
  public static final int bg_stroke_corner_8_d5 = 2131231166;
  
  public static final int bg_stroke_corner_8_d8 = 2131231167;
  
  public static final int bg_stroke_corner_8_f0_bg3 = 2131231168;
  
  public static final int bg_stroke_corner_8_shadow = 2131231169;
  
  public static final int bg_stroke_corner_ef = 2131231170;
  
  public static final int bg_stroke_corner_f0 = 2131231171;
  
  /**
   * 2131231173 is entry 0x1C5 (453). The framework treats 0 as "no resource", and none of the
   * constants shown is 0. So a caller may use 0 as the "no drawable chosen" marker without
   * clashing with any field here.
   */
  public static final int bg_switch = 2131231173;
  
  public static final int bg_sync_lock = 2131231174;
  
  public static final int bg_sync_open = 2131231175;
  
  public static final int bg_sync_profit = 2131231176;
  
  public static final int bg_tab_corner_19426de3 = 2131231177;
  
  public static final int bg_team_partner = 2131231180;
  
  public static final int bg_time_tab = 2131231182;
  
  public static final int bg_title_required = 2131231183;
  
  public static final int bg_trade_lock = 2131231184;
  
  public static final int bg_trade_open = 2131231185;
  
  public static final int bg_trade_pwd = 2131231186;
  
  public static final int bg_user_instructor = 2131231187;
  
  /**
   * The four fields from bg_welcome to bg_welcome3 are 2131231189 through 2131231192, one apart.
   * That is adjacency within this list only; a loop over them should still list the four fields
   * explicitly rather than count up from the first.
   */
  public static final int bg_welcome = 2131231189;
  
  public static final int bg_welcome1 = 2131231190;
  
  public static final int bg_welcome2 = 2131231191;
  
  public static final int bg_welcome3 = 2131231192;
  
  /**
   * 2131231304 is entry 0x248 (584), 112 above the previous field, 2131231192. The entry index has
   * room for up to 65536 entries under the 0x7F08 prefix, so large steps like this stay within the
   * same type.
   */
  public static final int ic_activate_complete = 2131231304;
  
  public static final int ic_activate_lock = 2131231305;
  
  public static final int ic_activate_required = 2131231306;
  
  public static final int ic_activate_required_enable = 2131231307;
  
  public static final int ic_add = 2131231308;
  
  public static final int ic_add_3 = 2131231309;
  
  public static final int ic_advanced = 2131231310;
  
  public static final int ic_all_checked = 2131231311;
  
  public static final int ic_all_normal = 2131231312;
  
  public static final int ic_amplitude_to = 2131231313;
  
  public static final int ic_announcement = 2131231314;
  
  public static final int ic_api = 2131231315;
  
  public static final int ic_api_bind_blue = 2131231316;
  
  public static final int ic_api_bind_teal = 2131231317;
  
  public static final int ic_api_required = 2131231318;
  
  public static final int ic_api_required_enable = 2131231319;
  
  public static final int ic_apply_instructor = 2131231320;
  
  public static final int ic_article = 2131231325;
  
  public static final int ic_article_add = 2131231326;
  
  public static final int ic_article_complaint = 2131231327;
  
  public static final int ic_article_del = 2131231328;
  
  public static final int ic_article_edit = 2131231329;
  
  public static final int ic_article_essence = 2131231330;
  
  public static final int ic_article_share = 2131231331;
  
  public static final int ic_assets = 2131231332;
  
  public static final int ic_assets_detail = 2131231333;
  
  public static final int ic_auth_apply = 2131231334;
  
  public static final int ic_auth_failed = 2131231335;
  
  public static final int ic_auth_pass = 2131231336;
  
  public static final int ic_batch_clearance = 2131231339;
  
  public static final int ic_batch_close_cover = 2131231340;
  
  public static final int ic_batch_loop = 2131231341;
  
  public static final int ic_batch_once = 2131231342;
  
  public static final int ic_batch_open_cover = 2131231343;
  
  public static final int ic_batch_start = 2131231344;
  
  public static final int ic_batch_start_price = 2131231345;
  
  public static final int ic_batch_stop = 2131231346;
  
  public static final int ic_batch_stop_sell = 2131231347;
  
  public static final int ic_batch_trade_set = 2131231348;
  
  public static final int ic_binance = 2131231349;
  
  public static final int ic_binance_api = 2131231350;
  
  public static final int ic_bind_lock = 2131231351;
  
  public static final int ic_btc = 2131231352;
  
  public static final int ic_btc_small = 2131231353;
  
  public static final int ic_bybit = 2131231354;
  
  public static final int ic_bybit_api = 2131231355;
  
  public static final int ic_cancel_order = 2131231356;
  
  public static final int ic_captcha_close = 2131231357;
  
  public static final int ic_captcha_refresh = 2131231358;
  
  public static final int ic_captcha_thumb = 2131231359;
  
  public static final int ic_chat_group = 2131231362;
  
  public static final int ic_chat_notice = 2131231363;
  
  public static final int ic_check = 2131231365;
  
  public static final int ic_check_green = 2131231366;
  
  /**
   * Several ic_check fields sit side by side (2131231365 to 2131231370, with 2131231364 absent
   * from this class). Callers choosing between two states pick one constant or the other
   * explicitly. No state is encoded in the id bits.
   */
  public static final int ic_check_normal = 2131231367;
  
  public static final int ic_check_rect_checked = 2131231368;
  
  public static final int ic_check_rect_unchecked = 2131231369;
  
  public static final int ic_checked = 2131231370;
  
  public static final int ic_circle_create = 2131231371;
  
  public static final int ic_circle_filter_down = 2131231372;
  
  public static final int ic_circle_filter_up = 2131231373;
  
  public static final int ic_circle_find = 2131231374;
  
  public static final int ic_circle_group = 2131231375;
  
  public static final int ic_circle_group_create = 2131231376;
  
  public static final int ic_circle_img_upload = 2131231377;
  
  public static final int ic_circle_join = 2131231378;
  
  public static final int ic_circle_manage = 2131231379;
  
  public static final int ic_circle_option = 2131231380;
  
  public static final int ic_circle_owner = 2131231381;
  
  public static final int ic_circle_profile = 2131231382;
  
  public static final int ic_circle_scan = 2131231383;
  
  public static final int ic_circle_sync = 2131231384;
  
  public static final int ic_close = 2131231388;
  
  public static final int ic_close_position = 2131231389;
  
  public static final int ic_close_price = 2131231390;
  
  public static final int ic_close_qty = 2131231391;
  
  public static final int ic_coinbase_api = 2131231393;
  
  public static final int ic_coinbasepro = 2131231394;
  
  public static final int ic_comment_circle = 2131231395;
  
  public static final int ic_comment_more = 2131231396;
  
  public static final int ic_comment_news = 2131231397;
  
  public static final int ic_comment_star_normal = 2131231398;
  
  public static final int ic_comment_star_sel = 2131231399;
  
  public static final int ic_community = 2131231400;
  
  public static final int ic_computer = 2131231401;
  
  public static final int ic_contacts = 2131231403;
  
  public static final int ic_conversation_empty = 2131231407;
  
  public static final int ic_copy = 2131231414;
  
  public static final int ic_copy_blue = 2131231415;
  
  public static final int ic_cover_amount = 2131231416;
  
  public static final int ic_cover_price = 2131231417;
  
  public static final int ic_cover_up = 2131231418;
  
  /**
   * 2131231419 is entry 0x2BB (699). Fields are resolved individually, so renaming a field here
   * only breaks source references to the old name. The number itself, already copied into compiled
   * callers, is unaffected.
   */
  public static final int ic_crown = 2131231419;
  
  public static final int ic_dashboard_pointer = 2131231420;
  
  public static final int ic_del = 2131231421;
  
  public static final int ic_delete = 2131231422;
  
  public static final int ic_delete1 = 2131231423;
  
  public static final int ic_depart = 2131231424;
  
  public static final int ic_deposit_complete = 2131231425;
  
  public static final int ic_deposit_doubt = 2131231426;
  
  public static final int ic_deposit_only = 2131231427;
  
  public static final int ic_dialog_close = 2131231428;
  
  public static final int ic_display_off = 2131231429;
  
  public static final int ic_display_on = 2131231430;
  
  public static final int ic_doubt = 2131231431;
  
  public static final int ic_doubt1 = 2131231432;
  
  public static final int ic_doubt2 = 2131231433;
  
  public static final int ic_doubt_ac = 2131231434;
  
  public static final int ic_doubt_black = 2131231435;
  
  public static final int ic_doubt_brown = 2131231436;
  
  public static final int ic_down = 2131231437;
  
  public static final int ic_down_blue = 2131231438;
  
  public static final int ic_down_small = 2131231439;
  
  public static final int ic_down_to = 2131231440;
  
  public static final int ic_drag = 2131231442;
  
  public static final int ic_edit = 2131231443;
  
  public static final int ic_edit1 = 2131231444;
  
  public static final int ic_edit2 = 2131231445;
  
  public static final int ic_empty_comment = 2131231449;
  
  public static final int ic_empty_data = 2131231450;
  
  public static final int ic_empty_sync = 2131231451;
  
  public static final int ic_error = 2131231452;
  
  public static final int ic_essence_checked = 2131231453;
  
  public static final int ic_essence_normal = 2131231454;
  
  public static final int ic_essence_yellow = 2131231455;
  
  public static final int ic_eth = 2131231456;
  
  /**
   * 2131231458 is entry 0x2E2 (738). Because the values are inlined at compile time, a caller
   * compiled against an older copy of this class keeps the older number until it is rebuilt, even
   * after this line changes.
   */
  public static final int ic_exchange_binance = 2131231458;
  
  public static final int ic_exchange_bybit = 2131231459;
  
  public static final int ic_exchange_coinbasepro = 2131231460;
  
  public static final int ic_exchange_htx = 2131231461;
  
  public static final int ic_exchange_obnetec = 2131231462;
  
  public static final int ic_exchange_kraken = 2131231463;
  
  public static final int ic_exchange_kucoin = 2131231464;
  
  public static final int ic_exchange_mexc = 2131231465;
  
  public static final int ic_exchange_okx = 2131231466;
  
  public static final int ic_eyes_off = 2131231467;
  
  public static final int ic_eyes_on = 2131231468;
  
  public static final int ic_facebook = 2131231469;
  
  public static final int ic_feature_build = 2131231470;
  
  public static final int ic_filter = 2131231471;
  
  public static final int ic_filter_1 = 2131231472;
  
  public static final int ic_filter_2 = 2131231473;
  
  public static final int ic_filter_down = 2131231474;
  
  public static final int ic_filter_normal = 2131231475;
  
  public static final int ic_filter_search = 2131231476;
  
  public static final int ic_filter_set = 2131231477;
  
  public static final int ic_filter_up = 2131231478;
  
  public static final int ic_fingerprint = 2131231479;
  
  public static final int ic_fingerprint_fail = 2131231480;
  
  public static final int ic_float_logo = 2131231482;
  
  public static final int ic_float_max = 2131231483;
  
  public static final int ic_float_min = 2131231484;
  
  public static final int ic_float_page_next = 2131231485;
  
  public static final int ic_float_page_previous = 2131231486;
  
  public static final int ic_float_welt = 2131231487;
  
  public static final int ic_full = 2131231488;
  
  public static final int ic_global = 2131231489;
  
  public static final int ic_goin = 2131231490;
  
  public static final int ic_gold = 2131231491;
  
  public static final int ic_gold_2 = 2131231492;
  
  public static final int ic_google_1 = 2131231493;
  
  public static final int ic_google_2 = 2131231494;
  
  public static final int ic_google_3 = 2131231495;
  
  public static final int ic_google_4 = 2131231496;
  
  public static final int ic_head_default = 2131231498;
  
  public static final int ic_head_more = 2131231499;
  
  public static final int ic_home_api = 2131231500;
  
  public static final int ic_home_assets = 2131231501;
  
  public static final int ic_home_counselor = 2131231502;
  
  public static final int ic_home_course = 2131231503;
  
  public static final int ic_home_help = 2131231504;
  
  public static final int ic_home_income = 2131231505;
  
  public static final int ic_home_instructor = 2131231506;
  
  public static final int ic_home_invite = 2131231507;
  
  public static final int ic_home_more = 2131231508;
  
  public static final int ic_home_notification = 2131231509;
  
  public static final int ic_home_price_notice = 2131231510;
  
  public static final int ic_home_profit = 2131231511;
  
  public static final int ic_home_scan = 2131231512;
  
  public static final int ic_home_sync = 2131231513;
  
  public static final int ic_home_sync_profit = 2131231514;
  
  public static final int ic_home_vip = 2131231515;
  
  /**
   * 2131231517 is entry 0x31D (797). Resolving the id through Resources.getDrawable with a Theme
   * argument, or through ContextCompat.getDrawable, applies the current theme to the result. The
   * bare id carries no theme or density information of its own.
   */
  public static final int ic_htx = 2131231517;
  
  public static final int ic_htx_api = 2131231518;
  
  public static final int ic_id_back = 2131231519;
  
  public static final int ic_id_front = 2131231520;
  
  public static final int ic_idr = 2131231521;
  
  public static final int ic_image_holder = 2131231523;
  
  public static final int ic_image_holder_bg3 = 2131231524;
  
  public static final int ic_image_load = 2131231525;
  
  public static final int ic_img_add = 2131231526;
  
  public static final int ic_obnetec = 2131231528;
  
  public static final int ic_obnetec_api = 2131231529;
  
  public static final int ic_instructor_add = 2131231530;
  
  public static final int ic_instructor_chat = 2131231531;
  
  public static final int ic_instructor_comment = 2131231532;
  
  public static final int ic_instructor_income = 2131231533;
  
  public static final int ic_instructor_num = 2131231534;
  
  public static final int ic_instructor_remove = 2131231535;
  
  public static final int ic_instructor_score = 2131231536;
  
  public static final int ic_instructor_star_normal = 2131231537;
  
  public static final int ic_instructor_star_sel = 2131231538;
  
  public static final int ic_instructor_status = 2131231539;
  
  public static final int ic_instructor_user = 2131231540;
  
  public static final int ic_invite_share = 2131231541;
  
  public static final int ic_item_next = 2131231542;
  
  public static final int ic_junior = 2131231543;
  
  public static final int ic_kick_out = 2131231545;
  
  public static final int ic_kraken = 2131231546;
  
  public static final int ic_kraken_api = 2131231547;
  
  public static final int ic_kucoin = 2131231548;
  
  public static final int ic_kucoin_api = 2131231549;
  
  public static final int ic_lamp_off = 2131231550;
  
  public static final int ic_lamp_on = 2131231551;
  
  public static final int ic_like_def = 2131231552;
  
  public static final int ic_like_sel = 2131231553;
  
  public static final int ic_lock_delete = 2131231560;
  
  public static final int ic_lock_white = 2131231561;
  
  public static final int ic_log_buy = 2131231562;
  
  public static final int ic_log_cancel_cover = 2131231563;
  
  public static final int ic_log_cancel_profit = 2131231564;
  
  public static final int ic_log_cover_close = 2131231565;
  
  public static final int ic_log_cover_open = 2131231566;
  
  public static final int ic_log_error = 2131231567;
  
  public static final int ic_log_full_mode = 2131231568;
  
  public static final int ic_log_manual_cover = 2131231569;
  
  public static final int ic_log_manual_profit = 2131231570;
  
  public static final int ic_log_sell = 2131231571;
  
  public static final int ic_log_set = 2131231572;
  
  public static final int ic_log_start = 2131231573;
  
  public static final int ic_log_stop = 2131231574;
  
  public static final int ic_log_sub_mode = 2131231575;
  
  public static final int ic_log_tigger_cover = 2131231576;
  
  public static final int ic_log_tigger_profit = 2131231577;
  
  public static final int ic_log_white = 2131231578;
  
  public static final int ic_logo_binance = 2131231579;
  
  public static final int ic_logo_bybit = 2131231580;
  
  public static final int ic_logo_coinbasepro = 2131231581;
  
  public static final int ic_logo_htx = 2131231582;
  
  public static final int ic_logo_obnetec = 2131231583;
  
  public static final int ic_logo_kraken = 2131231584;
  
  public static final int ic_logo_kucoin = 2131231585;
  
  public static final int ic_logo_mexc = 2131231586;
  
  public static final int ic_logo_okx = 2131231587;
  
  public static final int ic_logo_text = 2131231588;
  
  public static final int ic_logo_text_white = 2131231589;
  
  public static final int ic_logo_yellow = 2131231590;
  
  /**
   * 2131231596 is entry 0x36C (876), 6 above ic_logo_yellow at 2131231590. Again the step is
   * larger than 1, so any code stepping through ids by +1 would land on numbers no field here
   * names.
   */
  public static final int ic_market = 2131231596;
  
  public static final int ic_member = 2131231597;
  
  public static final int ic_menu_circle_def = 2131231599;
  
  public static final int ic_menu_circle_sel = 2131231600;
  
  public static final int ic_menu_home_def = 2131231601;
  
  public static final int ic_menu_home_sel = 2131231602;
  
  public static final int ic_menu_message_def = 2131231603;
  
  public static final int ic_menu_message_sel = 2131231604;
  
  public static final int ic_menu_mine_def = 2131231605;
  
  public static final int ic_menu_mine_sel = 2131231606;
  
  public static final int ic_menu_strategy_def = 2131231607;
  
  public static final int ic_menu_strategy_sel = 2131231608;
  
  /**
   * 2131231629 is entry 0x38D (909), 21 above the previous constant, 2131231608. This is the
   * widest jump inside the ic_ block before icon_0000.
   */
  public static final int ic_met = 2131231629;
  
  public static final int ic_mexc = 2131231630;
  
  public static final int ic_mexc_api = 2131231631;
  
  public static final int ic_middle = 2131231632;
  
  public static final int ic_mine_strategy = 2131231633;
  
  public static final int ic_mine_sync = 2131231634;
  
  public static final int ic_mobile = 2131231635;
  
  public static final int ic_money = 2131231636;
  
  public static final int ic_more = 2131231639;
  
  public static final int ic_more_1 = 2131231640;
  
  public static final int ic_more_add = 2131231641;
  
  public static final int ic_more_del = 2131231643;
  
  public static final int ic_more_vertical = 2131231648;
  
  public static final int ic_mute = 2131231654;
  
  public static final int ic_mute_small = 2131231655;
  
  public static final int ic_net_error = 2131231656;
  
  public static final int ic_next = 2131231657;
  
  public static final int ic_next_bg = 2131231658;
  
  public static final int ic_next_up = 2131231659;
  
  public static final int ic_next_white = 2131231660;
  
  public static final int ic_no1 = 2131231661;
  
  public static final int ic_no2 = 2131231662;
  
  public static final int ic_no3 = 2131231663;
  
  public static final int ic_not_met = 2131231664;
  
  public static final int ic_okx = 2131231665;
  
  public static final int ic_okx_api = 2131231666;
  
  public static final int ic_oobe_alert = 2131231667;
  
  public static final int ic_order = 2131231668;
  
  public static final int ic_order_white = 2131231669;
  
  public static final int ic_page_next = 2131231671;
  
  public static final int ic_page_pre = 2131231672;
  
  public static final int ic_pair_all = 2131231673;
  
  public static final int ic_pair_start = 2131231674;
  
  public static final int ic_pair_stop = 2131231675;
  
  public static final int ic_percent_set_normal = 2131231677;
  
  public static final int ic_percent_set_sel = 2131231678;
  
  public static final int ic_plus = 2131231679;
  
  public static final int ic_position_amount = 2131231680;
  
  public static final int ic_position_price = 2131231681;
  
  public static final int ic_position_qty = 2131231682;
  
  public static final int ic_price_down = 2131231684;
  
  public static final int ic_price_rise = 2131231685;
  
  public static final int ic_price_set_normal = 2131231686;
  
  public static final int ic_price_set_sel = 2131231687;
  
  public static final int ic_pro_open = 2131231688;
  
  public static final int ic_profit_ai = 2131231689;
  
  public static final int ic_profit_price = 2131231690;
  
  public static final int ic_protocol_check_unenable = 2131231691;
  
  public static final int ic_protocol_checked = 2131231692;
  
  public static final int ic_protocol_unchecked = 2131231693;
  
  public static final int ic_radio_checked = 2131231694;
  
  public static final int ic_radio_uncheck = 2131231695;
  
  public static final int ic_rank = 2131231696;
  
  public static final int ic_real_name_remind = 2131231698;
  
  public static final int ic_recharge = 2131231699;
  
  public static final int ic_refresh = 2131231703;
  
  public static final int ic_reminder = 2131231704;
  
  public static final int ic_remove = 2131231705;
  
  public static final int ic_remove2 = 2131231706;
  
  public static final int ic_reply = 2131231707;
  
  public static final int ic_report_img = 2131231708;
  
  public static final int ic_return = 2131231709;
  
  public static final int ic_reward_missed = 2131231710;
  
  public static final int ic_right = 2131231711;
  
  public static final int ic_right_1 = 2131231712;
  
  public static final int ic_robot = 2131231715;
  
  public static final int ic_rose_to = 2131231716;
  
  public static final int ic_save_btn = 2131231719;
  
  public static final int ic_scan = 2131231720;
  
  public static final int ic_search = 2131231721;
  
  public static final int ic_security = 2131231724;
  
  public static final int ic_security_log = 2131231725;
  
  public static final int ic_security_remind = 2131231726;
  
  /**
   * 2131231727 is entry 0x3EF (1007). Comparing two of these constants with < or > only reflects
   * their build-time order. It says nothing about how the drawables relate, so sorting or range
   * checks on ids should not carry meaning.
   */
  public static final int ic_security_service = 2131231727;
  
  public static final int ic_security_success = 2131231728;
  
  public static final int ic_selected = 2131231729;
  
  public static final int ic_senior = 2131231738;
  
  public static final int ic_service = 2131231739;
  
  public static final int ic_set = 2131231740;
  
  public static final int ic_set_admin = 2131231741;
  
  public static final int ic_setting = 2131231742;
  
  public static final int ic_share = 2131231743;
  
  public static final int ic_share_btn = 2131231744;
  
  public static final int ic_share_card2 = 2131231745;
  
  public static final int ic_share_circle = 2131231746;
  
  public static final int ic_share_icon = 2131231747;
  
  public static final int ic_share_icon_blue = 2131231748;
  
  public static final int ic_share_icon_small = 2131231749;
  
  public static final int ic_share_text = 2131231750;
  
  public static final int ic_spinner_close = 2131231752;
  
  public static final int ic_star_normal = 2131231753;
  
  public static final int ic_stare_set_normal = 2131231754;
  
  public static final int ic_stare_set_sel = 2131231755;
  
  public static final int ic_start_sel = 2131231756;
  
  public static final int ic_status_success = 2131231757;
  
  public static final int ic_strategy_create = 2131231758;
  
  public static final int ic_strategy_detail = 2131231759;
  
  public static final int ic_strategy_grid = 2131231760;
  
  public static final int ic_strategy_hedge_grid = 2131231761;
  
  public static final int ic_strategy_liq = 2131231762;
  
  public static final int ic_strategy_loop = 2131231763;
  
  public static final int ic_strategy_margin = 2131231764;
  
  public static final int ic_strategy_martin_future = 2131231765;
  
  public static final int ic_strategy_migrate = 2131231766;
  
  public static final int ic_strategy_num = 2131231767;
  
  public static final int ic_strategy_once = 2131231768;
  
  public static final int ic_strategy_status = 2131231769;
  
  public static final int ic_strategy_sync = 2131231770;
  
  public static final int ic_stroke_blue = 2131231771;
  
  public static final int ic_stroke_yellow = 2131231772;
  
  public static final int ic_student_chat = 2131231773;
  
  public static final int ic_subscribe_activate = 2131231774;
  
  public static final int ic_switch_checked = 2131231775;
  
  public static final int ic_switch_normal = 2131231776;
  
  public static final int ic_sync = 2131231777;
  
  public static final int ic_sync_count = 2131231778;
  
  public static final int ic_sync_icon = 2131231779;
  
  public static final int ic_sync_open = 2131231780;
  
  public static final int ic_sync_profit = 2131231781;
  
  public static final int ic_tab_main = 2131231782;
  
  public static final int ic_tag_star = 2131231783;
  
  public static final int ic_team = 2131231784;
  
  /**
   * 2131231792 lies 8 above ic_team (2131231784). Neighbouring names don't imply neighbouring
   * numbers, as this pair shows.
   */
  public static final int ic_team_reward = 2131231792;
  
  public static final int ic_telegram = 2131231793;
  
  public static final int ic_telegram_bind = 2131231794;
  
  public static final int ic_ticker_notice = 2131231796;
  
  public static final int ic_time = 2131231797;
  
  public static final int ic_time_his = 2131231798;
  
  public static final int ic_title_edit = 2131231799;
  
  public static final int ic_to_top = 2131231800;
  
  public static final int ic_transfer = 2131231801;
  
  public static final int ic_triangle_blue_down = 2131231802;
  
  public static final int ic_tron = 2131231803;
  
  public static final int ic_twitter = 2131231804;
  
  public static final int ic_up = 2131231806;
  
  public static final int ic_usdt = 2131231807;
  
  public static final int ic_usdt_small = 2131231808;
  
  public static final int ic_video = 2131231809;
  
  public static final int ic_vip_expired = 2131231816;
  
  public static final int ic_vip_expiring = 2131231817;
  
  public static final int ic_wallet_required = 2131231819;
  
  public static final int ic_wallet_required_enable = 2131231820;
  
  public static final int ic_whitelist = 2131231821;
  
  public static final int ic_whitelist_add = 2131231822;
  
  public static final int ic_whitelist_del = 2131231823;
  
  public static final int ic_withdraw = 2131231824;
  
  public static final int ic_yellow_normal = 2131231826;
  
  public static final int ic_yellow_selected = 2131231827;
  
  public static final int ic_youtube = 2131231828;
  
  public static final int ic_zan_news = 2131231830;
  
  /**
   * The 50 constants from icon_0000 to icon_00049 take the unbroken run 2131231831 to 2131231880
   * (entries 0x457 to 0x488), but in string order of their names, not numeric order of the suffix.
   * So icon_0000 + 2 gives 2131231833, which is icon_00010, not icon_0002. A frame-by-frame loop
   * must use an explicit array of fields in the intended sequence.
   */
  public static final int icon_0000 = 2131231831;
  
  public static final int icon_0001 = 2131231832;
  
  /**
   * icon_00010 is 2131231833, exactly one above icon_0001 (2131231832). The ten fields icon_00010
   * to icon_00019 follow icon_0001 before icon_0002 appears, matching how the strings compare
   * character by character.
   */
  public static final int icon_00010 = 2131231833;
  
  public static final int icon_00011 = 2131231834;
  
  public static final int icon_00012 = 2131231835;
  
  public static final int icon_00013 = 2131231836;
  
  public static final int icon_00014 = 2131231837;
  
  public static final int icon_00015 = 2131231838;
  
  public static final int icon_00016 = 2131231839;
  
  public static final int icon_00017 = 2131231840;
  
  public static final int icon_00018 = 2131231841;
  
  public static final int icon_00019 = 2131231842;
  
  /**
   * icon_0002 is 2131231843, which is 11 above icon_0001. The 10 values in between belong to
   * icon_00010 through icon_00019. The same pattern repeats for icon_0003 (2131231854) and
   * icon_0004 (2131231865), each preceded by its own ten-field group.
   */
  public static final int icon_0002 = 2131231843;
  
  public static final int icon_00020 = 2131231844;
  
  public static final int icon_00021 = 2131231845;
  
  public static final int icon_00022 = 2131231846;
  
  public static final int icon_00023 = 2131231847;
  
  public static final int icon_00024 = 2131231848;
  
  public static final int icon_00025 = 2131231849;
  
  public static final int icon_00026 = 2131231850;
  
  public static final int icon_00027 = 2131231851;
  
  public static final int icon_00028 = 2131231852;
  
  public static final int icon_00029 = 2131231853;
  
  public static final int icon_0003 = 2131231854;
  
  public static final int icon_00030 = 2131231855;
  
  public static final int icon_00031 = 2131231856;
  
  public static final int icon_00032 = 2131231857;
  
  public static final int icon_00033 = 2131231858;
  
  public static final int icon_00034 = 2131231859;
  
  public static final int icon_00035 = 2131231860;
  
  public static final int icon_00036 = 2131231861;
  
  public static final int icon_00037 = 2131231862;
  
  public static final int icon_00038 = 2131231863;
  
  public static final int icon_00039 = 2131231864;
  
  /**
   * icon_0004 (2131231865) is followed by icon_00040 to icon_00049 at 2131231866 to 2131231875.
   * After that only the single-suffix fields icon_0005 to icon_0009 remain, since no group beyond
   * icon_0004x is declared.
   */
  public static final int icon_0004 = 2131231865;
  
  public static final int icon_00040 = 2131231866;
  
  public static final int icon_00041 = 2131231867;
  
  public static final int icon_00042 = 2131231868;
  
  public static final int icon_00043 = 2131231869;
  
  public static final int icon_00044 = 2131231870;
  
  public static final int icon_00045 = 2131231871;
  
  public static final int icon_00046 = 2131231872;
  
  public static final int icon_00047 = 2131231873;
  
  public static final int icon_00048 = 2131231874;
  
  public static final int icon_00049 = 2131231875;
  
  public static final int icon_0005 = 2131231876;
  
  public static final int icon_0006 = 2131231877;
  
  public static final int icon_0007 = 2131231878;
  
  public static final int icon_0008 = 2131231879;
  
  /**
   * icon_0009 is 2131231880, entry 0x488 (1160), the last of the 50-value run. An index computed
   * as id - icon_0000 gives 49 here, not 9, which is why that arithmetic can't recover the suffix.
   */
  public static final int icon_0009 = 2131231880;
  
  /**
   * 2131231886 is 6 above icon_0009 (2131231880), so the icon_ run ends here and a fresh gap
   * opens. This field is a separate id, not a continuation of the numbered sequence.
   */
  public static final int icon_notification = 2131231886;
  
  /**
   * 2131231954 is entry 0x4D2 (1234), a jump of 68 from the previous field. Two neighbouring
   * fields in the file can therefore be far apart in value as well as close.
   */
  public static final int nim_avatar_default = 2131231954;
  
  public static final int nim_avatar_group = 2131231955;
  
  /**
   * 2131231979 is entry 0x4EB (1259). A view given a progress drawable id holds the int until it
   * inflates the resource. An id that no longer exists in the table surfaces only at that moment,
   * not when the field is read.
   */
  public static final int progress_captcha = 2131231979;
  
  public static final int progress_horizontal = 2131231980;
  
  /**
   * 2131231982 is entry 0x4EE (1262). The selector_ fields that follow sit one apart up to
   * 2131231998, then skip 2131231999. As elsewhere, pick each by name rather than by counting from
   * this one.
   */
  public static final int selector_article_like = 2131231982;
  
  public static final int selector_assets_tab = 2131231983;
  
  public static final int selector_bottom_line_0051be_23 = 2131231984;
  
  public static final int selector_bottom_line_ffbb3e = 2131231985;
  
  public static final int selector_btn_article = 2131231986;
  
  public static final int selector_btn_confirm = 2131231987;
  
  public static final int selector_check_yellow = 2131231988;
  
  public static final int selector_circle_radio = 2131231989;
  
  public static final int selector_comment_star = 2131231990;
  
  public static final int selector_corner_1943a4 = 2131231991;
  
  public static final int selector_corner_4_07b53b_e7edf7 = 2131231992;
  
  public static final int selector_corner_4_7b889f_e7edf7 = 2131231993;
  
  public static final int selector_corner_4_de554f_e7edf7 = 2131231994;
  
  public static final int selector_corner_8_1943a4 = 2131231995;
  
  public static final int selector_corner_8_de554f = 2131231996;
  
  public static final int selector_corner_e7edf7 = 2131231997;
  
  public static final int selector_corner_f7c154_acacac = 2131231998;
  
  /**
   * 2131232000 is entry 0x500 (1280), two above selector_corner_f7c154_acacac (2131231998). The
   * step here is 2 rather than 1, another reminder that the run is not gap-free.
   */
  public static final int selector_display = 2131232000;
  
  public static final int selector_dot_1943a4_acacac = 2131232001;
  
  public static final int selector_instructor_star = 2131232002;
  
  public static final int selector_long_side = 2131232003;
  
  public static final int selector_menu_circle = 2131232004;
  
  public static final int selector_menu_home = 2131232005;
  
  public static final int selector_menu_message = 2131232006;
  
  public static final int selector_menu_mine = 2131232007;
  
  public static final int selector_menu_strategy = 2131232008;
  
  /**
   * 2131232010 comes 2 after selector_menu_strategy (2131232008). If a caller maps these ids to
   * other data, a Map keyed by id or a switch is needed, because the gaps would leave holes in any
   * array indexed by id offset.
   */
  public static final int selector_position_side = 2131232010;
  
  public static final int selector_required_activate = 2131232011;
  
  public static final int selector_required_api = 2131232012;
  
  public static final int selector_required_wallet = 2131232013;
  
  public static final int selector_scan_lamp = 2131232014;
  
  /**
   * 2131232015 is entry 0x50F (1295), the largest value declared here and still far below the
   * 0x7F08FFFF ceiling of the type's entry range. Every constant in this class falls between
   * 0x7F080083 and this one.
   */
  public static final int selector_short_side = 2131232015;
}
