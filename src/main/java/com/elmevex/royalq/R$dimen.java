package com.elmevex.royalq;

/** Application-wide resource for dimen. */
public final class R$dimen {
    /**分割线高度*/
    public static final int line_height = 0x7f070110;

    /**
     * 状态栏高度
     */
    public static final int status_bar_height = 0x7f07034d;

    /**
     * 标题栏高度
     */
    public static final int tool_bar_height = 0x7f070367;

    /**
     * Private so the class is never instantiated. These are dimension resource IDs, so resolve
     * them through the resources to get a pixel size.
     */
    private R$dimen() {}
}
