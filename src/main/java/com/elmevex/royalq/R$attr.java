/*
 * Holds int attribute ids as compile-time constants, each with the 0x7f04 prefix; callers read
 * them statically and never instantiate the class.
 */
package com.elmevex.royalq;

/** Application-wide resource for attr. */
public final class R$attr {
    /**
     * Each id is a static final int with a constant initializer, so javac copies the value into
     * every class that reads it, and changing a value here only reaches callers once they are
     * recompiled.
     */
    public static final int arc_labelMargin = 0x7f04003b;

    /**选中字体颜色**/
    public static final int arc_labelSelectedTextColor = 0x7f04003c;

    /**字体颜色**/
    public static final int arc_labelTextColor = 0x7f04003d;

    /**字体大小**/
    public static final int arc_labelTextSize = 0x7f04003e;

    /**外部空隙**/
    public static final int arc_margin = 0x7f04003f;

    /**半径**/
    public static final int arc_radius = 0x7f040040;

    /**两边颜色**/
    public static final int arc_sideTextColor = 0x7f040041;

    /**两边字体大小**/
    public static final int arc_sideTextSize = 0x7f040042;

    /**
     * The ids rise with declaration order but not one at a time: arc_strokeWidth is 0x7f040043,
     * while the next entry, rv_maxHeight, is 0x7f040484.
     */
    public static final int arc_strokeWidth = 0x7f040043;

    /**最大高度*/
    public static final int rv_maxHeight = 0x7f040484;

    /**验证码单项背景*/
    public static final int vcv_et_bg = 0x7f0405fb;

    /**验证码单项光标*/
    public static final int vcv_et_cursor = 0x7f0405fc;

    /**验证码单项高度*/
    public static final int vcv_et_height = 0x7f0405fd;

    /**验证码输入框类型*/
    public static final int vcv_et_inputType = 0x7f0405fe;

    /**验证码单项间隔*/
    public static final int vcv_et_margin = 0x7f0405ff;

    /**验证码框数字*/
    public static final int vcv_et_number = 0x7f040600;

    /**验证码字体颜色*/
    public static final int vcv_et_text_color = 0x7f040601;

    /**验证码字体大小*/
    public static final int vcv_et_text_size = 0x7f040602;

    /**验证码单项宽度*/
    public static final int vcv_et_width = 0x7f040603;

    /**二维码扫描框Y轴偏移量*/
    public static final int zxing_framing_center_margin_y = 0x7f040632;

    private R$attr() {}
}
