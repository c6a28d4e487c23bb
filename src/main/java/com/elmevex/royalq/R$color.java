/*
 * Holds the int ids of color resources as compile-time constants, each with the 0x7f06 prefix, and
 * other code reads them statically through the class name. The values rise in declaration order,
 * so an entry placed out of sequence stands out when the list is edited. Every field is a plain
 * int, so the compiler cannot tell a color id from an attribute or dimension id, and passing the
 * wrong kind still compiles.
 */
package com.elmevex.royalq;

/** Application-wide resource for color. */
public final class R$color {
    /** 页面背景 */
    public static final int background = 0x7f060024;
    /**
     * bg_2 through bg_5 hold the consecutive ids 0x7f060029 to 0x7f06002c, one apart, so each is
     * its own resource even though the names differ only in the trailing digit.
     */
    public static final int bg_2 = 0x7f060029;
    public static final int bg_3 = 0x7f06002a;
    public static final int bg_4 = 0x7f06002b;
    public static final int bg_5 = 0x7f06002c;

    public static final int bg_71717A = 0x7f06002e;

    public static final int bg_8 = 0x7f06002f;

    /** 黑色 */
    public static final int black = 0x7f060030;
    /**
     * black_15 is 0x7f060031, one above black, so it is a separate id; passing black where
     * black_15 was meant compiles and runs but resolves to a different resource.
     */
    public static final int black_15 = 0x7f060031;

    /**
     * javac copies each of these static final int values into the classes that read it, so an id
     * edited here takes effect at a call site only after that site is recompiled.
     */
    public static final int color_002B9F = 0x7f060045;

    public static final int color_004EC6 = 0x7f060046;

    public static final int color_0051BE = 0x7f060047;

    /**
     * A compound name like color_0051be_898989 holds a single id like any other entry; callers
     * receive only the value 0x7f060048, and the name decides nothing at run time.
     */
    public static final int color_0051be_898989 = 0x7f060048;

    public static final int color_005FDE = 0x7f060049;

    public static final int color_0068D8 = 0x7f06004a;

    public static final int color_0084B5 = 0x7f06004c;

    public static final int color_009BFD = 0x7f06004d;

    public static final int color_01C076 = 0x7f06004e;

    public static final int color_049C6B = 0x7f06004f;

    public static final int color_0759EF = 0x7f060050;

    public static final int color_07B53B = 0x7f060051;

    public static final int color_0862C1 = 0x7f060052;

    public static final int color_1151B0 = 0x7f060056;

    public static final int color_1251B0 = 0x7f060057;

    public static final int color_12A58C = 0x7f060058;

    public static final int color_12F0636C = 0x7f060059;

    public static final int color_140051BE = 0x7f06005a;

    public static final int color_151D2F = 0x7f06005c;

    public static final int color_1943A4 = 0x7f06005d;

    public static final int color_1943a4_333333 = 0x7f06005e;

    public static final int color_1943a4_898989 = 0x7f06005f;

    public static final int color_19A45F = 0x7f060060;

    public static final int color_19FFF6F6 = 0x7f060061;

    public static final int color_1C40A0 = 0x7f060062;

    public static final int color_212A40 = 0x7f060063;

    public static final int color_227DEF = 0x7f060065;

    public static final int color_2F72FF = 0x7f060066;

    public static final int color_305795 = 0x7f060067;

    public static final int color_3066C4 = 0x7f060068;

    /**
     * color_333333 (0x7f060069) and text_333333 (0x7f0603b2) hold different ids, so swapping one
     * for the other at a call site selects a different resource despite the shared digits.
     */
    public static final int color_333333 = 0x7f060069;

    public static final int color_333333_898989 = 0x7f06006a;

    public static final int color_333333_white = 0x7f06006b;
    public static final int color_336FEB = 0x7f06006c;

    public static final int color_33D46C = 0x7f06006e;

    public static final int color_33FFA0A0 = 0x7f06006f;

    public static final int color_356FAB = 0x7f060070;

    public static final int color_3668D9 = 0x7f060071;

    public static final int color_3959A0 = 0x7f060072;

    public static final int color_3B95FF = 0x7f060073;

    public static final int color_40A445 = 0x7f060075;

    public static final int color_426DE3 = 0x7f060076;

    public static final int color_426de3_898989 = 0x7f060077;

    public static final int color_4525CF = 0x7f060078;

    public static final int color_4A5671 = 0x7f060079;

    public static final int color_4AAF6E = 0x7f06007a;

    public static final int color_4C000000 = 0x7f06007b;
    public static final int color_52BD98 = 0x7f06007f;

    public static final int color_5379FF = 0x7f060080;

    public static final int color_539777 = 0x7f060082;

    public static final int color_53BE56 = 0x7f060083;

    public static final int color_5990D6 = 0x7f060086;

    public static final int color_599D62 = 0x7f060087;

    public static final int color_5BA35D = 0x7f060088;

    public static final int color_5F6C84 = 0x7f060089;

    public static final int color_64748B = 0x7f06008c;
    public static final int color_675BC4 = 0x7f06008e;

    public static final int color_6B6C4203 = 0x7f06008f;

    public static final int color_6CD7BC = 0x7f060090;

    public static final int color_6d6d6d = 0x7f060091;

    public static final int color_7487A0 = 0x7f060092;

    public static final int color_77BA99 = 0x7f060093;

    /** 透明度为50%的黑色 */
    public static final int color_7F000000 = 0x7f060094;

    public static final int color_7FDE554F = 0x7f060095;

    public static final int color_809CFF = 0x7f060096;

    public static final int color_898989 = 0x7f060098;

    public static final int color_9745F8 = 0x7f06009b;

    public static final int color_9AC7F7 = 0x7f06009e;

    public static final int color_9FC2F3 = 0x7f06009f;

    public static final int color_A3A7AD = 0x7f0600a0;

    public static final int color_A5E0C0 = 0x7f0600a1;

    public static final int color_ABACB1 = 0x7f0600a2;

    public static final int color_ACACAC = 0x7f0600a3;

    public static final int color_B26C7A99 = 0x7f0600a4;

    public static final int color_B6B6B6 = 0x7f0600a5;

    public static final int color_BF000000 = 0x7f0600a6;

    public static final int color_BF742A = 0x7f0600a7;

    public static final int color_C81822 = 0x7f0600a8;

    public static final int color_CE8F38 = 0x7f0600a9;

    public static final int color_CF1B10 = 0x7f0600aa;

    public static final int color_D09219 = 0x7f0600ab;

    public static final int color_D34963 = 0x7f0600ac;

    public static final int color_D35040 = 0x7f0600ad;

    public static final int color_D44E3E = 0x7f0600ae;

    public static final int color_D7E3F6 = 0x7f0600af;

    public static final int color_D8D8D8 = 0x7f0600b0;

    public static final int color_DCAB00 = 0x7f0600b1;

    public static final int color_DE554F = 0x7f0600b2;

    public static final int color_DF1525 = 0x7f0600b3;

    public static final int color_E26863 = 0x7f0600b4;

    public static final int color_E6EAFF = 0x7f0600b5;

    public static final int color_E7EDF7 = 0x7f0600b6;

    public static final int color_E7F8EC = 0x7f0600b7;

    public static final int color_E9E9E9 = 0x7f0600b8;

    public static final int color_E9F8F6 = 0x7f0600b9;

    public static final int color_EA5F4E = 0x7f0600ba;

    public static final int color_EEF5FF = 0x7f0600bb;

    public static final int color_EF6619 = 0x7f0600bc;

    public static final int color_EFEFEF = 0x7f0600bd;

    public static final int color_F0636C = 0x7f0600be;

    public static final int color_F0F0F0 = 0x7f0600bf;

    public static final int color_F1F4F9 = 0x7f0600c0;

    public static final int color_F24D53 = 0x7f0600c1;

    public static final int color_F28F10 = 0x7f0600c2;

    public static final int color_F5F8FF = 0x7f0600c3;

    public static final int color_F6F9FC = 0x7f0600c4;

    public static final int color_F7C154 = 0x7f0600c5;

    public static final int color_F97366 = 0x7f0600c6;

    public static final int color_F9DB6B = 0x7f0600c7;

    public static final int color_F9F9F9 = 0x7f0600c8;

    public static final int color_FB5958 = 0x7f0600c9;

    public static final int color_FBB11B = 0x7f0600ca;

    public static final int color_FBDDA0 = 0x7f0600cb;

    public static final int color_FCEEEE = 0x7f0600cc;

    public static final int color_FD4E59 = 0x7f0600cd;

    public static final int color_FDC54C = 0x7f0600ce;

    public static final int color_FEF7E5 = 0x7f0600d0;

    public static final int color_FF0B00 = 0x7f0600d1;

    public static final int color_FF5B3D = 0x7f0600d3;

    public static final int color_FF9300 = 0x7f0600d4;

    public static final int color_FFA600 = 0x7f0600d5;

    public static final int color_FFAF65 = 0x7f0600d6;

    public static final int color_FFB100 = 0x7f0600d7;

    public static final int color_FFB311 = 0x7f0600d8;

    public static final int color_FFBB3D = 0x7f0600d9;

    /**
     * color_FFBB3D, color_FFBB3E and color_FFBC3E hold 0x7f0600d9, 0x7f0600da and 0x7f0600db, so
     * names one character apart map to adjacent but distinct ids, and a typo between them still
     * compiles.
     */
    public static final int color_FFBB3E = 0x7f0600da;

    public static final int color_FFBC3E = 0x7f0600db;

    public static final int color_FFCC33 = 0x7f0600dc;

    public static final int color_FFD100 = 0x7f0600dd;

    public static final int color_FFD23D = 0x7f0600de;

    public static final int color_FFEFCE = 0x7f0600df;

    public static final int color_FFF3E5 = 0x7f0600e0;

    public static final int color_FFF4F2 = 0x7f0600e1;

    public static final int color_btn_confirm = 0x7f0600e8;

    /**
     * color_fbb11b_898989 (0x7f060105) and color_FBB11B (0x7f0600ca) are separate ids, so code
     * that picks between them gets different resources.
     */
    public static final int color_fbb11b_898989 = 0x7f060105;

    public static final int color_ffa600_898989 = 0x7f06010a;
    public static final int color_ffbb3e_898989 = 0x7f06010b;

    public static final int color_robot_create = 0x7f06010f;
    public static final int color_white_1943a4 = 0x7f060111;

    public static final int color_white_333333 = 0x7f060112;

    public static final int color_white_898989 = 0x7f060113;

    /**
     * The line_ entries run from 0x7f060172 to 0x7f060178 without a gap, seven ids for seven
     * names; line_EFEFEF (0x7f060177) is also distinct from color_EFEFEF (0x7f0600bd).
     */
    public static final int line_121A26 = 0x7f060172;

    public static final int line_79747E = 0x7f060173;

    public static final int line_BEBEBE = 0x7f060174;

    public static final int line_D5D5D5 = 0x7f060175;

    public static final int line_DDDDDD = 0x7f060176;

    public static final int line_EFEFEF = 0x7f060177;

    public static final int line_F0F0F0 = 0x7f060178;

    /**
     * selector_426de3_898989 (0x7f0603a3) is distinct from color_426de3_898989 (0x7f060077), so
     * code choosing between them gets different resources.
     */
    public static final int selector_426de3_898989 = 0x7f0603a3;

    /**设置状态栏颜色*/
    public static final int status_bar = 0x7f0603a4;

    /**
     * The text_ entries, including text_black and text_white_898989, take the contiguous ids
     * 0x7f0603ae to 0x7f0603bd, each one above the previous.
     */
    public static final int text_161b28 = 0x7f0603ae;

    public static final int text_1943A4 = 0x7f0603af;

    public static final int text_1943a4_898989 = 0x7f0603b0;

    public static final int text_1943a4_white = 0x7f0603b1;

    public static final int text_333333 = 0x7f0603b2;

    public static final int text_404040 = 0x7f0603b3;

    public static final int text_4e4e4e = 0x7f0603b4;

    public static final int text_4e5969 = 0x7f0603b5;

    public static final int text_525252 = 0x7f0603b6;

    public static final int text_555555 = 0x7f0603b7;

    public static final int text_575f72 = 0x7f0603b8;

    public static final int text_6d6d6d = 0x7f0603b9;

    public static final int text_898989 = 0x7f0603ba;

    public static final int text_959ba9 = 0x7f0603bb;

    /** 黑色 */
    public static final int text_black = 0x7f0603bc;

    public static final int text_white_898989 = 0x7f0603bd;

    /** 透明色 */
    public static final int transparent = 0x7f0603c1;

    /**
     * transparent_disabled sits one above transparent, at 0x7f0603c2, and is a separate id.
     */
    public static final int transparent_disabled = 0x7f0603c2;

    /** 白色 */
    public static final int white = 0x7f0603c3;
    /**
     * white_10 through white_85 take the seven consecutive ids 0x7f0603c4 to 0x7f0603ca, right
     * after white at 0x7f0603c3; the numeric suffix is part of the name only, and the constants
     * hold no alpha or percentage.
     */
    public static final int white_10 = 0x7f0603c4;
    public static final int white_20 = 0x7f0603c5;
    public static final int white_40 = 0x7f0603c6;
    public static final int white_50 = 0x7f0603c7;
    public static final int white_60 = 0x7f0603c8;
    public static final int white_80 = 0x7f0603c9;
    public static final int white_85 = 0x7f0603ca;

    /**
     * This private constructor is the only one, so nothing outside can create an instance, and
     * every member is a static field read through the class name.
     */
    private R$color() {}
}
