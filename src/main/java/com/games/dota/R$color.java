package com.games.dota;

/**
 * Colour IDs use type byte 0x05 and do not follow name order: comments_bg is entry 1, color_group
 * entry 2.
 */
public final class R$color {
    public static final int transparent=0x7f050000;
    public static final int umeng_socialize_color_group=0x7f050002;
    public static final int umeng_socialize_comments_bg=0x7f050001;
}
