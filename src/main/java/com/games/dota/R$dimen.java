package com.games.dota;

/**
 * Dimension IDs use type byte 0x09. They resolve to sizes through Resources at run time.
 */
public final class R$dimen {
    public static final int alphabet_size=0x7f090000;
    public static final int umeng_socialize_pad_window_height=0x7f090001;
    public static final int umeng_socialize_pad_window_width=0x7f090002;
}
