package com.games.dota;

/**
 * Drawable resource IDs. Each value has the form 0xPPTTEEEE: package byte 0x7f, type byte 0x02 for
 * drawables, then a 16-bit entry index. ic_launcher=0x7f02002a is entry 42. The 250 entries fill
 * indices 0x0000 to 0x00f9 in the same order as the names, with no gap, so the last index is the
 * count minus one. Each field is a compile-time constant, and javac copies its value into every
 * class that reads it. A changed value therefore reaches only callers that are compiled again. A
 * value that matches no entry in the packaged resource table makes the lookup throw
 * Resources.NotFoundException.
 */
public final class R$drawable {
    /**
     * Entry 0. The first name in order takes the first index.
     */
    public static final int advice_icon=0x7f020000;
    public static final int back_icon_normal=0x7f020001;
    public static final int back_icon_pressed=0x7f020002;
    public static final int bar_down=0x7f020003;
    public static final int bar_up=0x7f020004;
    public static final int bg_title=0x7f020005;
    public static final int bottom_item_hero=0x7f020006;
    public static final int bottom_item_item=0x7f020007;
    public static final int bottom_item_selected=0x7f020008;
    public static final int bottom_item_tianti=0x7f020009;
    public static final int bottom_item_video=0x7f02000a;
    public static final int bottom_right_bg=0x7f02000b;
    public static final int btn_back=0x7f02000c;
    public static final int btn_back_selector=0x7f02000d;
    public static final int btn_edit_clear=0x7f02000e;
    public static final int btn_edit_clear_search_1=0x7f02000f;
    public static final int btn_edit_clear_search_2=0x7f020010;
    public static final int btn_edit_search_bg_3=0x7f020011;
    public static final int btn_search=0x7f020012;
    public static final int btn_search_1=0x7f020013;
    public static final int btn_search_2=0x7f020014;
    public static final int btn_top_pressed=0x7f020015;
    public static final int check_update_icon=0x7f020016;
    public static final int dot_focused=0x7f020017;
    public static final int dot_normal=0x7f020018;
    /**
     * The name download also exists as a view ID, 0x7f0a0180. The type byte differs, so the two
     * values are not interchangeable.
     */
    public static final int download=0x7f020019;
    public static final int download_icon=0x7f02001a;
    public static final int download_pressed=0x7f02001b;
    public static final int download_selector=0x7f02001c;
    public static final int edit_search_bg_1=0x7f02001d;
    public static final int edit_search_bg_center=0x7f02001e;
    public static final int edit_search_bg_left=0x7f02001f;
    public static final int ffwd_blue=0x7f020020;
    public static final int ffwd_gray=0x7f020021;
    public static final int first_view_pic=0x7f020022;
    public static final int fresh_progress=0x7f020023;
    public static final int goicon=0x7f020024;
    public static final int hate_normal=0x7f020025;
    public static final int hate_pressed=0x7f020026;
    public static final int hate_selector=0x7f020027;
    public static final int header_loading_bg=0x7f020028;
    public static final int hero_score_bg=0x7f020029;
    public static final int ic_launcher=0x7f02002a;
    public static final int introduction_icon=0x7f02002b;
    public static final int item_click=0x7f02002c;
    public static final int item_press=0x7f02002d;
    public static final int left1=0x7f02002e;
    public static final int left2=0x7f02002f;
    public static final int loading_bg=0x7f020030;
    /**
     * The name login also exists as view ID 0x7f0a0098. Passing that one where a drawable is
     * expected names no drawable.
     */
    public static final int login=0x7f020031;
    public static final int login_back_selector=0x7f020032;
    public static final int login_bg=0x7f020033;
    public static final int login_bg_pressed=0x7f020034;
    public static final int login_bt_selector=0x7f020035;
    public static final int love_blue=0x7f020036;
    public static final int love_gray=0x7f020037;
    public static final int love_normal=0x7f020038;
    public static final int love_pressed=0x7f020039;
    public static final int love_selector=0x7f02003a;
    public static final int max_videosize=0x7f02003b;
    public static final int menu=0x7f02003c;
    public static final int menu_normal=0x7f02003d;
    public static final int menu_pressed=0x7f02003e;
    public static final int new_icon_normal=0x7f02003f;
    public static final int new_icon_pressed=0x7f020040;
    public static final int new_icon_selector=0x7f020041;
    public static final int no_hero_introduction=0x7f020042;
    public static final int no_video=0x7f020043;
    public static final int pause_blue=0x7f020044;
    public static final int pause_gray=0x7f020045;
    /**
     * The name play is also view ID 0x7f0a0181, with a different value.
     */
    public static final int play=0x7f020046;
    public static final int play_blue=0x7f020047;
    public static final int play_ctrl_progress=0x7f020048;
    public static final int play_ctrl_progress_background=0x7f020049;
    public static final int play_ctrl_progress_secondary=0x7f02004a;
    public static final int play_gray=0x7f02004b;
    public static final int play_pressed=0x7f02004c;
    public static final int play_seekbar_color_bg=0x7f02004d;
    public static final int play_selectoer=0x7f02004e;
    public static final int played_icon=0x7f02004f;
    public static final int player_ffwd=0x7f020050;
    public static final int player_pause=0x7f020051;
    public static final int player_play=0x7f020052;
    public static final int player_rew=0x7f020053;
    /**
     * progress_bar is also view ID 0x7f0a0179. Only this value, with type byte 0x02, refers to a
     * drawable.
     */
    public static final int progress_bar=0x7f020054;
    public static final int progress_rotate=0x7f020055;
    /**
     * rating exists under three types: this drawable, view ID 0x7f0a00ca and string 0x7f060033.
     * Each lookup needs the matching one.
     */
    public static final int rating=0x7f020056;
    public static final int register_bg=0x7f020057;
    public static final int register_bt_selector=0x7f020058;
    public static final int rew_blue=0x7f020059;
    public static final int rew_gray=0x7f02005a;
    public static final int round_bg=0x7f02005b;
    public static final int round_selected_bg=0x7f02005c;
    public static final int search_bar_bg=0x7f02005d;
    public static final int search_hide_bg=0x7f02005e;
    public static final int search_show_bg=0x7f02005f;
    public static final int seek_bar_thumb=0x7f020060;
    public static final int selected_page=0x7f020061;
    /**
     * share is also string 0x7f060034. A string lookup with this drawable value finds nothing.
     */
    public static final int share=0x7f020062;
    public static final int size2max_blue=0x7f020063;
    public static final int size2max_gray=0x7f020064;
    public static final int size2normal_blue=0x7f020065;
    public static final int size2normal_gray=0x7f020066;
    public static final int thanks_icon=0x7f020067;
    public static final int thumb_normal=0x7f020068;
    public static final int thumb_press=0x7f020069;
    public static final int title_bk=0x7f02006a;
    /**
     * The umeng_ names from here to umeng_socialize_x_button hold entries 0x6b to 0xed, 131 IDs in
     * one run. They sit between title_bk and unselected_page only because of name order.
     */
    public static final int umeng_common_gradient_green=0x7f02006b;
    public static final int umeng_common_gradient_orange=0x7f02006c;
    public static final int umeng_common_gradient_red=0x7f02006d;
    public static final int umeng_fb_bar_bg=0x7f02006e;
    public static final int umeng_fb_blank_selector=0x7f02006f;
    public static final int umeng_fb_bottom_banner=0x7f020070;
    public static final int umeng_fb_dev_bubble=0x7f020071;
    public static final int umeng_fb_gradient_green=0x7f020072;
    public static final int umeng_fb_gradient_orange=0x7f020073;
    public static final int umeng_fb_gray_frame=0x7f020074;
    public static final int umeng_fb_list_item=0x7f020075;
    public static final int umeng_fb_list_item_pressed=0x7f020076;
    public static final int umeng_fb_list_item_selector=0x7f020077;
    public static final int umeng_fb_point_new=0x7f020078;
    public static final int umeng_fb_point_normal=0x7f020079;
    public static final int umeng_fb_see_list_normal=0x7f02007a;
    public static final int umeng_fb_see_list_pressed=0x7f02007b;
    public static final int umeng_fb_see_list_selector=0x7f02007c;
    public static final int umeng_fb_statusbar_icon=0x7f02007d;
    public static final int umeng_fb_submit_selector=0x7f02007e;
    public static final int umeng_fb_top_banner=0x7f02007f;
    public static final int umeng_fb_user_bubble=0x7f020080;
    public static final int umeng_fb_write_normal=0x7f020081;
    public static final int umeng_fb_write_pressed=0x7f020082;
    public static final int umeng_fb_write_selector=0x7f020083;
    public static final int umeng_socialize_action_item_bg=0x7f020084;
    public static final int umeng_socialize_action_like=0x7f020085;
    public static final int umeng_socialize_action_personal_icon=0x7f020086;
    public static final int umeng_socialize_action_personal_normal=0x7f020087;
    public static final int umeng_socialize_action_personal_selected=0x7f020088;
    public static final int umeng_socialize_action_share_icon=0x7f020089;
    public static final int umeng_socialize_action_share_normal=0x7f02008a;
    public static final int umeng_socialize_action_share_selected=0x7f02008b;
    public static final int umeng_socialize_action_unlike=0x7f02008c;
    public static final int umeng_socialize_actionbar_bg=0x7f02008d;
    public static final int umeng_socialize_at_button=0x7f02008e;
    public static final int umeng_socialize_at_label_bg=0x7f02008f;
    public static final int umeng_socialize_at_normal=0x7f020090;
    public static final int umeng_socialize_at_search_bg=0x7f020091;
    public static final int umeng_socialize_at_selected=0x7f020092;
    public static final int umeng_socialize_bind_bg=0x7f020093;
    public static final int umeng_socialize_bind_bt=0x7f020094;
    public static final int umeng_socialize_bind_select_bg=0x7f020095;
    public static final int umeng_socialize_button_blue=0x7f020096;
    public static final int umeng_socialize_button_grey=0x7f020097;
    public static final int umeng_socialize_button_grey_blue=0x7f020098;
    public static final int umeng_socialize_button_red=0x7f020099;
    public static final int umeng_socialize_button_red_blue=0x7f02009a;
    public static final int umeng_socialize_button_white=0x7f02009b;
    public static final int umeng_socialize_button_white_blue=0x7f02009c;
    public static final int umeng_socialize_checked=0x7f02009d;
    public static final int umeng_socialize_comment_bg=0x7f02009e;
    public static final int umeng_socialize_comment_icon=0x7f02009f;
    public static final int umeng_socialize_comment_item_bg_shape=0x7f0200a0;
    public static final int umeng_socialize_comment_normal=0x7f0200a1;
    public static final int umeng_socialize_comment_selected=0x7f0200a2;
    public static final int umeng_socialize_commnet_header_bg=0x7f0200a3;
    public static final int umeng_socialize_default_avatar=0x7f0200a4;
    public static final int umeng_socialize_divider_line=0x7f0200a5;
    public static final int umeng_socialize_douban_off=0x7f0200a6;
    public static final int umeng_socialize_douban_on=0x7f0200a7;
    public static final int umeng_socialize_facebook=0x7f0200a8;
    public static final int umeng_socialize_fetch_image=0x7f0200a9;
    public static final int umeng_socialize_fetch_image_disabled=0x7f0200aa;
    public static final int umeng_socialize_fetch_location=0x7f0200ab;
    public static final int umeng_socialize_fetch_location_disabled=0x7f0200ac;
    public static final int umeng_socialize_gmail=0x7f0200ad;
    public static final int umeng_socialize_google=0x7f0200ae;
    public static final int umeng_socialize_input_bar=0x7f0200af;
    public static final int umeng_socialize_light_bar_bg=0x7f0200b0;
    public static final int umeng_socialize_light_bar_bg_pad=0x7f0200b1;
    public static final int umeng_socialize_location_grey=0x7f0200b2;
    public static final int umeng_socialize_location_ic=0x7f0200b3;
    public static final int umeng_socialize_location_mark=0x7f0200b4;
    public static final int umeng_socialize_location_off=0x7f0200b5;
    public static final int umeng_socialize_location_on=0x7f0200b6;
    public static final int umeng_socialize_nav_bar_bg=0x7f0200b7;
    public static final int umeng_socialize_nav_bar_bg_pad=0x7f0200b8;
    public static final int umeng_socialize_oauth_check=0x7f0200b9;
    public static final int umeng_socialize_oauth_check_off=0x7f0200ba;
    public static final int umeng_socialize_oauth_check_on=0x7f0200bb;
    public static final int umeng_socialize_pulltorefresh_arrow=0x7f0200bc;
    public static final int umeng_socialize_pv=0x7f0200bd;
    public static final int umeng_socialize_qq_login=0x7f0200be;
    public static final int umeng_socialize_qzone_off=0x7f0200bf;
    public static final int umeng_socialize_qzone_on=0x7f0200c0;
    public static final int umeng_socialize_renren_off=0x7f0200c1;
    public static final int umeng_socialize_renren_on=0x7f0200c2;
    public static final int umeng_socialize_search_icon=0x7f0200c3;
    public static final int umeng_socialize_shape_bt=0x7f0200c4;
    public static final int umeng_socialize_shape_cyan=0x7f0200c5;
    public static final int umeng_socialize_shape_hollow_grey=0x7f0200c6;
    public static final int umeng_socialize_shape_red=0x7f0200c7;
    public static final int umeng_socialize_shape_solid_black=0x7f0200c8;
    public static final int umeng_socialize_shape_solid_grey=0x7f0200c9;
    public static final int umeng_socialize_shape_yellow=0x7f0200ca;
    public static final int umeng_socialize_share_music=0x7f0200cb;
    public static final int umeng_socialize_share_pic=0x7f0200cc;
    public static final int umeng_socialize_share_to_button=0x7f0200cd;
    public static final int umeng_socialize_share_transparent_corner=0x7f0200ce;
    public static final int umeng_socialize_share_video=0x7f0200cf;
    public static final int umeng_socialize_sidebar_normal=0x7f0200d0;
    public static final int umeng_socialize_sidebar_selected=0x7f0200d1;
    public static final int umeng_socialize_sidebar_selector=0x7f0200d2;
    public static final int umeng_socialize_sina_off=0x7f0200d3;
    public static final int umeng_socialize_sina_on=0x7f0200d4;
    public static final int umeng_socialize_slate_bg=0x7f0200d5;
    public static final int umeng_socialize_sms=0x7f0200d6;
    public static final int umeng_socialize_switchbutton_bottom=0x7f0200d7;
    public static final int umeng_socialize_switchbutton_btn_pressed=0x7f0200d8;
    public static final int umeng_socialize_switchbutton_btn_unpressed=0x7f0200d9;
    public static final int umeng_socialize_switchbutton_frame=0x7f0200da;
    public static final int umeng_socialize_switchbutton_mask=0x7f0200db;
    public static final int umeng_socialize_title_back_bt=0x7f0200dc;
    public static final int umeng_socialize_title_back_bt_normal=0x7f0200dd;
    public static final int umeng_socialize_title_back_bt_selected=0x7f0200de;
    public static final int umeng_socialize_title_right_bt=0x7f0200df;
    public static final int umeng_socialize_title_right_bt_normal=0x7f0200e0;
    public static final int umeng_socialize_title_right_bt_selected=0x7f0200e1;
    public static final int umeng_socialize_title_tab_button_left=0x7f0200e2;
    public static final int umeng_socialize_title_tab_button_right=0x7f0200e3;
    public static final int umeng_socialize_title_tab_left_normal=0x7f0200e4;
    public static final int umeng_socialize_title_tab_left_pressed=0x7f0200e5;
    public static final int umeng_socialize_title_tab_right_normal=0x7f0200e6;
    public static final int umeng_socialize_title_tab_right_pressed=0x7f0200e7;
    public static final int umeng_socialize_twitter=0x7f0200e8;
    public static final int umeng_socialize_tx_off=0x7f0200e9;
    public static final int umeng_socialize_tx_on=0x7f0200ea;
    public static final int umeng_socialize_ucenter_hbg=0x7f0200eb;
    public static final int umeng_socialize_window_shadow_pad=0x7f0200ec;
    public static final int umeng_socialize_x_button=0x7f0200ed;
    /**
     * Entry 0xee. Numbering continues directly after the umeng_ run, with no skipped index.
     */
    public static final int unselected_page=0x7f0200ee;
    public static final int video_download_list_selector=0x7f0200ef;
    public static final int video_download_normal=0x7f0200f0;
    public static final int video_download_pressed=0x7f0200f1;
    public static final int video_item_bg=0x7f0200f2;
    public static final int video_loading_bg=0x7f0200f3;
    public static final int video_navigation_bg=0x7f0200f4;
    public static final int video_pic_bg=0x7f0200f5;
    public static final int video_resize2max=0x7f0200f6;
    public static final int video_resize2normal=0x7f0200f7;
    public static final int video_title_bg=0x7f0200f8;
    /**
     * Last entry, 0xf9 = 249, so there are 250 drawables in all.
     */
    public static final int yellow_skill=0x7f0200f9;
}
