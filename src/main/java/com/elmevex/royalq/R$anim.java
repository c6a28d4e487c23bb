/*
 * Holds four animation ids as int constants, all with the 0x7f01 prefix; the private constructor
 * means the class is only read statically.
 */
package com.elmevex.royalq;

/** Application-wide resource for animation. */
public final class R$anim {
    /**公告进入动画**/
    public static final int anim_announcement_enter = 0x7f01000c;

    /**公告退出动画**/
    public static final int anim_announcement_exit = 0x7f01000d;

    /**Dialog底部入场动画**/
    public static final int anim_dialog_bottom_enter = 0x7f01000e;

    /**Dialog底部退场动画**/
    public static final int anim_dialog_bottom_exit = 0x7f01000f;

    private R$anim() {}
}
