/*
 * Maps drawable names to fixed int resource IDs, so code can pass a readable constant wherever an
 * Android API takes a drawable ID, for example Context.getDrawable or View.setBackgroundResource.
 * The class holds no state and no logic, only public static final int fields, and nothing has to
 * be called in any order before they are read. Within this class the names run in alphabetical
 * order and the values rise with them, so a value's place among the others matches its name's
 * place in the list.
 */
package com.lxj.xpopup;

/**
 * Declared final, and given only a private constructor, so it can neither be subclassed nor
 * instantiated and serves purely as a holder of constants.
 */
public final class R$drawable {
  /**
   * Every value shares the same upper hex digits 0x7f08 and differs only in the low part. Logs
   * usually print these IDs in decimal: 0x7f080030 is 2130706432 + 524288 + 48 = 2131230768.
   * Because these are compile-time constants, javac copies the literal into any class that reads
   * them. So a caller built against an older value keeps using that old number until it is
   * recompiled.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080030;

  public static final int abc_action_bar_item_background_material = 0x7f080031;

  public static final int abc_btn_borderless_material = 0x7f080032;

  public static final int abc_btn_check_material = 0x7f080033;

  public static final int abc_btn_check_material_anim = 0x7f080034;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080035;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080036;

  public static final int abc_btn_colored_material = 0x7f080037;

  public static final int abc_btn_default_mtrl_shape = 0x7f080038;

  public static final int abc_btn_radio_material = 0x7f080039;

  public static final int abc_btn_radio_material_anim = 0x7f08003a;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08003b;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08003c;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08003d;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08003e;

  public static final int abc_cab_background_internal_bg = 0x7f08003f;

  public static final int abc_cab_background_top_material = 0x7f080040;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080041;

  public static final int abc_control_background_material = 0x7f080042;

  public static final int abc_dialog_material_background = 0x7f080043;

  public static final int abc_edit_text_material = 0x7f080044;

  public static final int abc_ic_ab_back_material = 0x7f080045;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080046;

  public static final int abc_ic_clear_material = 0x7f080047;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080048;

  public static final int abc_ic_go_search_api_material = 0x7f080049;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08004a;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08004b;

  public static final int abc_ic_menu_overflow_material = 0x7f08004c;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08004d;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08004e;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08004f;

  public static final int abc_ic_search_api_material = 0x7f080050;

  public static final int abc_ic_voice_search_api_material = 0x7f080051;

  public static final int abc_item_background_holo_dark = 0x7f080052;

  public static final int abc_item_background_holo_light = 0x7f080053;

  public static final int abc_list_divider_material = 0x7f080054;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080055;

  public static final int abc_list_focused_holo = 0x7f080056;

  public static final int abc_list_longpressed_holo = 0x7f080057;

  public static final int abc_list_pressed_holo_dark = 0x7f080058;

  public static final int abc_list_pressed_holo_light = 0x7f080059;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f08005a;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f08005b;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f08005c;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08005d;

  public static final int abc_list_selector_holo_dark = 0x7f08005e;

  public static final int abc_list_selector_holo_light = 0x7f08005f;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080060;

  public static final int abc_popup_background_mtrl_mult = 0x7f080061;

  public static final int abc_ratingbar_indicator_material = 0x7f080062;

  public static final int abc_ratingbar_material = 0x7f080063;

  public static final int abc_ratingbar_small_material = 0x7f080064;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080065;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080066;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080067;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080068;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080069;

  public static final int abc_seekbar_thumb_material = 0x7f08006a;

  public static final int abc_seekbar_tick_mark_material = 0x7f08006b;

  public static final int abc_seekbar_track_material = 0x7f08006c;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08006d;

  public static final int abc_spinner_textfield_background_material = 0x7f08006e;

  public static final int abc_star_black_48dp = 0x7f08006f;

  public static final int abc_star_half_black_48dp = 0x7f080070;

  public static final int abc_switch_thumb_material = 0x7f080071;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080072;

  public static final int abc_tab_indicator_material = 0x7f080073;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080074;

  public static final int abc_text_cursor_material = 0x7f080075;

  public static final int abc_text_select_handle_left_mtrl = 0x7f080076;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f080077;

  public static final int abc_text_select_handle_right_mtrl = 0x7f080078;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080079;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f08007a;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08007b;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08007c;

  public static final int abc_textfield_search_material = 0x7f08007d;

  /**
   * The values are not contiguous: this one ends at 0x7f08007e, and the next field starts at
   * 0x7f080084. No constant in this class has a value in between, so a maintainer must not assume
   * that adding one to an ID yields the next drawable's ID.
   */
  public static final int abc_vector_test = 0x7f08007e;

  public static final int avd_hide_password = 0x7f080084;

  public static final int avd_show_password = 0x7f080085;

  /**
   * A larger jump follows, from 0x7f080085 to 0x7f0801d9. Within the btn_ group the values run
   * back to back again, up to 0x7f0801e0.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0801d9;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0801da;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0801db;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0801dc;

  public static final int btn_radio_off_mtrl = 0x7f0801dd;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0801de;

  public static final int btn_radio_on_mtrl = 0x7f0801df;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0801e0;

  /**
   * The design_ entries take the consecutive values 0x7f080207 through 0x7f08020b. Code that looks
   * a drawable up by name through Resources.getIdentifier would get an int that can be compared
   * directly with these fields.
   */
  public static final int design_fab_background = 0x7f080207;

  public static final int design_ic_visibility = 0x7f080208;

  public static final int design_ic_visibility_off = 0x7f080209;

  public static final int design_password_eye = 0x7f08020a;

  public static final int design_snackbar_background = 0x7f08020b;

  /**
   * Both ic_ constants stand alone, with gaps on either side of each. So no range check over
   * neighbouring values can be used to tell one family of names from another.
   */
  public static final int ic_clock_black_24dp = 0x7f08029b;

  public static final int ic_keyboard_black_24dp = 0x7f080338;

  public static final int ic_mtrl_checked_circle = 0x7f0803a2;

  public static final int ic_mtrl_chip_checked_black = 0x7f0803a3;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0803a4;

  public static final int ic_mtrl_chip_close_circle = 0x7f0803a5;

  /**
   * The material_ entries occupy 0x7f08049e to 0x7f0804a7 without a break. Renaming one of these
   * fields changes only the Java identifier; the int that an API receives stays the same, since
   * the value is written out here.
   */
  public static final int material_cursor_drawable = 0x7f08049e;

  public static final int material_ic_calendar_black_24dp = 0x7f08049f;

  public static final int material_ic_clear_black_24dp = 0x7f0804a0;

  public static final int material_ic_edit_black_24dp = 0x7f0804a1;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0804a2;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0804a3;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0804a4;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0804a5;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0804a6;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0804a7;

  /**
   * From here the mtrl_ values skip some numbers: 0x7f0804bb is followed by 0x7f0804bf, and then
   * 0x7f0804c1. Ordering still holds, so a binary search over the values in declaration order
   * would still work.
   */
  public static final int mtrl_dialog_background = 0x7f0804b7;

  public static final int mtrl_dropdown_arrow = 0x7f0804b8;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0804b9;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0804ba;

  public static final int mtrl_ic_cancel = 0x7f0804bb;

  public static final int mtrl_ic_error = 0x7f0804bf;

  public static final int mtrl_navigation_bar_item_background = 0x7f0804c1;

  public static final int mtrl_popupmenu_background = 0x7f0804c2;

  public static final int mtrl_tabs_default_indicator = 0x7f0804d0;

  public static final int navigation_empty_icon = 0x7f0804d1;

  /**
   * The notification_ and notify_ entries form one unbroken run from 0x7f0804da to 0x7f0804e5. Any
   * two of these fields differ by exactly the distance between their positions in that run.
   */
  public static final int notification_action_background = 0x7f0804da;

  public static final int notification_bg = 0x7f0804db;

  public static final int notification_bg_low = 0x7f0804dc;

  public static final int notification_bg_low_normal = 0x7f0804dd;

  public static final int notification_bg_low_pressed = 0x7f0804de;

  public static final int notification_bg_normal = 0x7f0804df;

  public static final int notification_bg_normal_pressed = 0x7f0804e0;

  public static final int notification_icon_background = 0x7f0804e1;

  public static final int notification_template_icon_bg = 0x7f0804e2;

  public static final int notification_template_icon_low_bg = 0x7f0804e3;

  public static final int notification_tile_bg = 0x7f0804e4;

  public static final int notify_panel_notification_icon_bg = 0x7f0804e5;

  /**
   * The last two values are 0x7f080517 and 0x7f080518. In decimal the final one is 2131230720 +
   * 1304 = 2131232024, the largest number in this class. A switch over these constants compiles,
   * because every field is a constant int expression and no two values are equal.
   */
  public static final int tooltip_frame_dark = 0x7f080517;

  public static final int tooltip_frame_light = 0x7f080518;

  /**
   * With this constructor private, any attempt to create an instance from outside the class fails
   * at compile time, so the fields can only be reached statically.
   */
  private R$drawable() {
  }
}
