package com.games.dota;

/**
 * Layout resource IDs, type byte 0x03, as passed to setContentView or LayoutInflater.inflate. The
 * 92 entries fill 0x00 to 0x5b in name order with no gap, so water_fall_view=0x7f03005a is entry
 * 90. A view ID from R$id with the same name has a different value and cannot stand in for the
 * layout.
 */
public final class R$layout {
    public static final int activity_main=0x7f030000;
    public static final int all_hero_tt_list=0x7f030001;
    public static final int all_hero_tt_list_item=0x7f030002;
    public static final int all_introduction_list_view=0x7f030003;
    public static final int bottom_list_item=0x7f030004;
    public static final int bottom_view=0x7f030005;
    public static final int first_view=0x7f030006;
    public static final int hero_brief=0x7f030007;
    public static final int hero_detail=0x7f030008;
    public static final int hero_introduction_item=0x7f030009;
    public static final int hero_introduction_list_view=0x7f03000a;
    public static final int hero_item_commend_item=0x7f03000b;
    public static final int hero_item_recommend=0x7f03000c;
    public static final int hero_item_view=0x7f03000d;
    public static final int hero_list_view_item=0x7f03000e;
    public static final int hero_selected_rounds_view=0x7f03000f;
    public static final int hero_skill=0x7f030010;
    public static final int hero_skill_order_view=0x7f030011;
    public static final int hero_video_list_view=0x7f030012;
    public static final int infos_list=0x7f030013;
    public static final int introduction_artical=0x7f030014;
    public static final int item_brief=0x7f030015;
    public static final int item_detail=0x7f030016;
    public static final int item_item_view=0x7f030017;
    public static final int item_recipe_list_item=0x7f030018;
    public static final int login_view=0x7f030019;
    public static final int media_controller=0x7f03001a;
    public static final int mylistview_head=0x7f03001b;
    public static final int navigationbar=0x7f03001c;
    public static final int offlinetest=0x7f03001d;
    public static final int part_list_view=0x7f03001e;
    public static final int part_list_view_item=0x7f03001f;
    public static final int register_view=0x7f030020;
    public static final int root_move_layout=0x7f030021;
    public static final int search_bar=0x7f030022;
    public static final int setting_list_item=0x7f030023;
    public static final int setting_no_navigation=0x7f030024;
    public static final int straight_graph=0x7f030025;
    public static final int submit_introduction=0x7f030026;
    /**
     * Entry 0x27. The view ID of the same name is 0x7f0a00da, and inflating with that value finds
     * no layout.
     */
    public static final int tianti_detail_view=0x7f030027;
    public static final int tianti_main=0x7f030028;
    /**
     * top_view (0x29) and top_view2 (0x2a) are separate layouts. One is not a variant chosen by
     * configuration for the other.
     */
    public static final int top_view=0x7f030029;
    public static final int top_view2=0x7f03002a;
    public static final int tt_hero_item=0x7f03002b;
    public static final int type_list_item=0x7f03002c;
    public static final int type_listview=0x7f03002d;
    /**
     * The umeng_ layouts hold entries 0x2e to 0x50, 35 in a row. They sit here only by name order.
     */
    public static final int umeng_common_download_notification=0x7f03002e;
    public static final int umeng_fb_atom=0x7f03002f;
    public static final int umeng_fb_conversation=0x7f030030;
    public static final int umeng_fb_conversation_item=0x7f030031;
    public static final int umeng_fb_conversations=0x7f030032;
    public static final int umeng_fb_conversations_item=0x7f030033;
    public static final int umeng_fb_list_item=0x7f030034;
    public static final int umeng_fb_new_reply_alert_dialog=0x7f030035;
    public static final int umeng_fb_send_feedback=0x7f030036;
    public static final int umeng_socialize_actionbar=0x7f030037;
    public static final int umeng_socialize_at_item=0x7f030038;
    public static final int umeng_socialize_at_overlay=0x7f030039;
    public static final int umeng_socialize_at_view=0x7f03003a;
    public static final int umeng_socialize_base_alert_dialog=0x7f03003b;
    public static final int umeng_socialize_base_alert_dialog_button=0x7f03003c;
    public static final int umeng_socialize_bind_select_dialog=0x7f03003d;
    public static final int umeng_socialize_comment_detail=0x7f03003e;
    public static final int umeng_socialize_comment_detail_nomap=0x7f03003f;
    public static final int umeng_socialize_comment_item=0x7f030040;
    public static final int umeng_socialize_comment_more=0x7f030041;
    public static final int umeng_socialize_comment_view=0x7f030042;
    public static final int umeng_socialize_composer_header=0x7f030043;
    public static final int umeng_socialize_failed_load_page=0x7f030044;
    public static final int umeng_socialize_full_alert_dialog=0x7f030045;
    public static final int umeng_socialize_full_alert_dialog_item=0x7f030046;
    public static final int umeng_socialize_full_curtain=0x7f030047;
    public static final int umeng_socialize_oauth_dialog=0x7f030048;
    public static final int umeng_socialize_post_comment=0x7f030049;
    public static final int umeng_socialize_post_comment_platform=0x7f03004a;
    public static final int umeng_socialize_post_share=0x7f03004b;
    public static final int umeng_socialize_pull_to_refresh_header=0x7f03004c;
    public static final int umeng_socialize_simple_spinner_item=0x7f03004d;
    public static final int umeng_socialize_titile_bar=0x7f03004e;
    public static final int umeng_socialize_ucenter=0x7f03004f;
    public static final int umeng_socialize_ucenter_platform_item=0x7f030050;
    /**
     * Entry 0x51. Numbering resumes directly after the umeng_ run.
     */
    public static final int user_hero_strategy_view=0x7f030051;
    public static final int video_download_activity=0x7f030052;
    public static final int video_download_item=0x7f030053;
    public static final int video_download_list_view=0x7f030054;
    public static final int video_list_item=0x7f030055;
    public static final int video_list_view=0x7f030056;
    public static final int video_player_main=0x7f030057;
    public static final int video_post_view=0x7f030058;
    public static final int waiting_view=0x7f030059;
    public static final int water_fall_view=0x7f03005a;
    public static final int waterfall_content=0x7f03005b;
}
