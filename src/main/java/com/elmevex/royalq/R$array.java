package com.elmevex.royalq;

/** Application-wide resource for array. */
public final class R$array {
    /**
     * This is an array resource ID, not an animation ID. Resolve it through the array resource
     * APIs, not the animation loader.
     */
    public static final int anim_splash = 0x7f030000;

    /**
     * Private so the class holds only static IDs and is never instantiated.
     */
    private R$array() {}
}
