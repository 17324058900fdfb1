package com.games.dota;

/**
 * Animation IDs: package byte 0x7f, type byte 0x04, then a 16-bit entry index.
 */
public final class R$anim {
    public static final int umeng_socialize_fade_in=0x7f040000;
    public static final int umeng_socialize_fade_out=0x7f040001;
    public static final int umeng_socialize_slide_in_from_bottom=0x7f040002;
    public static final int umeng_socialize_slide_out_from_bottom=0x7f040003;
}
