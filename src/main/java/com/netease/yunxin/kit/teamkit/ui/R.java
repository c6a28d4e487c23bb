package com.netease.yunxin.kit.teamkit.ui;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int color_10_58be6b = 0x7f060055;

        public static final int color_337eff = 0x7f06006d;

        public static final int color_58be6b = 0x7f060085;

        public static final int color_999999 = 0x7f06009d;

        public static final int color_a6adb6 = 0x7f0600e2;

        public static final int color_b3b7bc = 0x7f0600e3;

        public static final int color_b9d3ff = 0x7f0600e4;

        public static final int color_dbdde4 = 0x7f0600ef;

        public static final int color_dedede = 0x7f0600f1;

        public static final int color_e0ecff = 0x7f0600f2;

        public static final int color_e5e5e5 = 0x7f0600f6;

        public static final int color_e6605c = 0x7f0600f7;

        public static final int color_ededed = 0x7f0600fc;

        public static final int color_ededef = 0x7f0600fd;

        public static final int color_eff1f4 = 0x7f0600ff;

        public static final int color_f2f4f5 = 0x7f060101;

        public static final int color_f7f7f7 = 0x7f060103;

        public static final int color_fff4f4f4 = 0x7f06010c;

        public static final int color_white = 0x7f060110;

        private color() {
        }
    }

    public static final class dimen {
        public static final int dimen_60_dp = 0x7f0700c8;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_item_team_owner = 0x7f080148;

        public static final int bg_shape_search = 0x7f0801a7;

        public static final int bg_team_default = 0x7f0801ca;

        public static final int bg_team_identify_choice_dialog = 0x7f0801cb;

        public static final int bg_team_setting_block = 0x7f0801cd;

        public static final int fun_bg_item_team_owner = 0x7f080212;

        public static final int fun_bg_shape_search = 0x7f080213;

        public static final int fun_bg_team_dialog = 0x7f08021b;

        public static final int fun_ic_add_member = 0x7f08021f;

        public static final int fun_ic_contact_empty = 0x7f08022f;

        public static final int fun_ic_team_default_1 = 0x7f080235;

        public static final int fun_ic_team_default_2 = 0x7f080236;

        public static final int fun_ic_team_default_3 = 0x7f080237;

        public static final int fun_ic_team_default_4 = 0x7f080238;

        public static final int fun_ic_team_default_5 = 0x7f080239;

        public static final int fun_switch_thumb_off = 0x7f080240;

        public static final int fun_switch_thumb_on = 0x7f080241;

        public static final int fun_switch_thumb_selector = 0x7f080242;

        public static final int fun_switch_track_off = 0x7f080243;

        public static final int fun_switch_track_on = 0x7f080244;

        public static final int fun_switch_track_selector = 0x7f080245;

        public static final int ic_arrow_left = 0x7f08025c;

        public static final int ic_chat_setting_add_member = 0x7f080284;

        public static final int ic_clear = 0x7f080299;

        public static final int ic_contact_empty = 0x7f0802aa;

        public static final int ic_right_arrow = 0x7f0803e1;

        public static final int ic_team_camera = 0x7f08042a;

        public static final int ic_team_default_1 = 0x7f08042b;

        public static final int ic_team_default_2 = 0x7f08042c;

        public static final int ic_team_default_3 = 0x7f08042d;

        public static final int ic_team_default_4 = 0x7f08042e;

        public static final int ic_team_default_5 = 0x7f08042f;

        public static final int nim_ic_search = 0x7f0804d7;

        public static final int switch_thumb_off = 0x7f080510;

        public static final int switch_thumb_on = 0x7f080511;

        public static final int switch_thumb_selector = 0x7f080512;

        public static final int switch_track_off = 0x7f080513;

        public static final int switch_track_on = 0x7f080514;

        public static final int switch_track_selector = 0x7f080515;

        public static final int view_normal_selector = 0x7f08051a;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bg = 0x7f090078;

        public static final int bg1 = 0x7f090079;

        public static final int bg2 = 0x7f09007a;

        public static final int bg3 = 0x7f09007b;

        public static final int bg4 = 0x7f09007c;

        public static final int cavUserIcon = 0x7f09009a;

        public static final int etIntroduce = 0x7f0901b2;

        public static final int etName = 0x7f0901b3;

        public static final int etNickname = 0x7f0901b4;

        public static final int etSearch = 0x7f0901b5;

        public static final int groupEmtpy = 0x7f0901e0;

        public static final int groupPrivilege = 0x7f0901e1;

        public static final int historyGroup = 0x7f0901ef;

        public static final int historyLine = 0x7f0901f0;

        public static final int infoBg = 0x7f090208;

        public static final int inviteAgreeGroup = 0x7f090217;

        public static final int inviteGroup = 0x7f090218;

        public static final int inviteLine = 0x7f090219;

        public static final int ivAdd = 0x7f090222;

        public static final int ivBack = 0x7f09022e;

        public static final int ivCamera = 0x7f090239;

        public static final int ivCancel = 0x7f09023a;

        public static final int ivClear = 0x7f090242;

        public static final int ivDefault1 = 0x7f09024d;

        public static final int ivDefault2 = 0x7f09024e;

        public static final int ivDefault3 = 0x7f09024f;

        public static final int ivDefault4 = 0x7f090250;

        public static final int ivDefault5 = 0x7f090251;

        public static final int ivEmpty = 0x7f090260;

        public static final int ivIcon = 0x7f090273;

        public static final int line1 = 0x7f0903cd;

        public static final int line2 = 0x7f0903ce;

        public static final int markGroup = 0x7f0903f1;

        public static final int markLine = 0x7f0903f2;

        public static final int messageTipGroup = 0x7f09041b;

        public static final int messageTipLine = 0x7f09041c;

        public static final int nicknameGroup = 0x7f090461;

        public static final int nicknameLine = 0x7f090462;

        public static final int rvMemberList = 0x7f090538;

        public static final int spacer = 0x7f09057e;

        public static final int swInviteAgree = 0x7f0905a5;

        public static final int swMessageTip = 0x7f0905a6;

        public static final int swSessionPin = 0x7f0905a7;

        public static final int swTeamMute = 0x7f0905a8;

        public static final int teamMuteGroup = 0x7f0905c6;

        public static final int tvCancel = 0x7f090641;

        public static final int tvCount = 0x7f090664;

        public static final int tvDefaultIconTip = 0x7f090689;

        public static final int tvEmpty = 0x7f0906a0;

        public static final int tvFlag = 0x7f0906bd;

        public static final int tvGetFromAlbum = 0x7f0906c7;

        public static final int tvHistory = 0x7f0906d6;

        public static final int tvIcon = 0x7f0906d7;

        public static final int tvIdentify = 0x7f0906da;

        public static final int tvIntroduce = 0x7f0906e3;

        public static final int tvInviteAgree = 0x7f0906e7;

        public static final int tvInviteOtherPermission = 0x7f0906eb;

        public static final int tvInviteOtherValue = 0x7f0906ec;

        public static final int tvMark = 0x7f090714;

        public static final int tvMember = 0x7f09071a;

        public static final int tvMessageTip = 0x7f090725;

        public static final int tvName = 0x7f090731;

        public static final int tvQuit = 0x7f0907a4;

        public static final int tvSave = 0x7f0907cb;

        public static final int tvSessionPin = 0x7f0907da;

        public static final int tvTakePhoto = 0x7f090811;

        public static final int tvTeamAllMember = 0x7f090816;

        public static final int tvTeamMute = 0x7f090818;

        public static final int tvTeamNickname = 0x7f090819;

        public static final int tvTeamOwner = 0x7f09081a;

        public static final int tvTitle = 0x7f09082c;

        public static final int tvUpdateInfoPermission = 0x7f09084e;

        public static final int tvUpdateInfoValue = 0x7f09084f;

        public static final int tvUserName = 0x7f090851;

        public static final int updateGroup = 0x7f090883;

        public static final int updateLine = 0x7f090884;

        private id() {
        }
    }

    public static final class layout {
        public static final int fun_dialog_photo_choice = 0x7f0c0164;

        public static final int fun_team_identify_choice_dialog = 0x7f0c0165;

        public static final int fun_team_info_activity = 0x7f0c0166;

        public static final int fun_team_member_list_activity = 0x7f0c0167;

        public static final int fun_team_member_list_item = 0x7f0c0168;

        public static final int fun_team_setting_activity = 0x7f0c0169;

        public static final int fun_team_setting_user_item = 0x7f0c016a;

        public static final int fun_team_update_icon_activity = 0x7f0c016b;

        public static final int fun_team_update_introduce_activity = 0x7f0c016c;

        public static final int fun_team_update_name_activity = 0x7f0c016d;

        public static final int fun_team_update_nickname_activity = 0x7f0c016e;

        public static final int team_identify_choice_dialog = 0x7f0c027f;

        public static final int team_info_activity = 0x7f0c0280;

        public static final int team_member_list_activity = 0x7f0c0281;

        public static final int team_member_list_item = 0x7f0c0282;

        public static final int team_setting_activity = 0x7f0c0283;

        public static final int team_setting_user_item = 0x7f0c0284;

        public static final int team_update_icon_activity = 0x7f0c0285;

        public static final int team_update_introduce_activity = 0x7f0c0286;

        public static final int team_update_name_activity = 0x7f0c0287;

        public static final int team_update_nickname_activity = 0x7f0c0288;

        private layout() {
        }
    }

    public static final class string {
        public static final int advanced_team = 0x7f120047;

        public static final int group_team = 0x7f120328;

        public static final int team_advanced_dismiss = 0x7f1206f0;

        public static final int team_advanced_quit = 0x7f1206f1;

        public static final int team_all_member = 0x7f1206f2;

        public static final int team_cancel = 0x7f1206f3;

        public static final int team_confirm = 0x7f1206f4;

        public static final int team_default_icon = 0x7f1206f5;

        public static final int team_dismiss_advanced_team_query = 0x7f1206f6;

        public static final int team_group_icon_title = 0x7f1206f7;

        public static final int team_group_info_title = 0x7f1206f8;

        public static final int team_group_member_title = 0x7f1206f9;

        public static final int team_group_name_title = 0x7f1206fa;

        public static final int team_group_quit = 0x7f1206fb;

        public static final int team_history = 0x7f1206fc;

        public static final int team_icon_title = 0x7f1206fd;

        public static final int team_info_title = 0x7f1206fe;

        public static final int team_introduce_title = 0x7f1206ff;

        public static final int team_invite_other_permission = 0x7f120700;

        public static final int team_mark = 0x7f120702;

        public static final int team_member_title = 0x7f120703;

        public static final int team_message_tip = 0x7f120704;

        public static final int team_mute = 0x7f120705;

        public static final int team_my_nickname_title = 0x7f120706;

        public static final int team_name_title = 0x7f120707;

        public static final int team_need_agreed_when_be_invited_permission = 0x7f120708;

        public static final int team_network_error = 0x7f120709;

        public static final int team_owner = 0x7f12070a;

        public static final int team_quit_advanced_team_query = 0x7f12070c;

        public static final int team_quit_group_team_query = 0x7f12070d;

        public static final int team_request_fail = 0x7f12070e;

        public static final int team_save = 0x7f12070f;

        public static final int team_search_friend = 0x7f120710;

        public static final int team_search_result_empty = 0x7f120711;

        public static final int team_session_pin = 0x7f120712;

        public static final int team_setting_title = 0x7f120713;

        public static final int team_update_icon = 0x7f120714;

        public static final int team_update_info_permission = 0x7f120715;

        private string() {
        }
    }

    public static final class style {
        public static final int BottomDialogTheme = 0x7f13011c;

        public static final int FunBottomDialogTheme = 0x7f130125;

        private style() {
        }
    }
}
