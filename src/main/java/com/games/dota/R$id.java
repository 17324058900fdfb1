package com.games.dota;

/**
 * View ID resources, type byte 0x0a. Fields appear by name, not by value. The values are the 395
 * indices 0x0000 to 0x018a with none missing, so move_layout=0x7f0a0000 is the first and
 * waterfall_container=0x7f0a018a the last. An ID only finds a view when the inflated layout
 * contains it. Otherwise findViewById returns null, and the caller has to handle that.
 */
public final class R$id {
    /**
     * author (0x35) and author_label (0x87) are far apart in value. Closeness in name says nothing
     * about closeness in ID.
     */
    public static final int author=0x7f0a0035;
    public static final int author_label=0x7f0a0087;
    public static final int background=0x7f0a00c1;
    public static final int bottom=0x7f0a009a;
    public static final int bottom_layout=0x7f0a00ba;
    public static final int bottom_right_layout=0x7f0a00bb;
    public static final int bt_binding=0x7f0a00db;
    public static final int bt_search=0x7f0a00dc;
    public static final int btn_clear=0x7f0a00bf;
    public static final int chinese_name=0x7f0a0045;
    public static final int come_from=0x7f0a0088;
    public static final int container=0x7f0a0041;
    public static final int content=0x7f0a00c4;
    public static final int current_part=0x7f0a009f;
    public static final int delete=0x7f0a017a;
    public static final int description=0x7f0a0040;
    public static final int description1=0x7f0a0050;
    public static final int description2=0x7f0a005c;
    public static final int description3=0x7f0a0068;
    public static final int description4=0x7f0a0074;
    public static final int description_container=0x7f0a008d;
    public static final int download=0x7f0a0180;
    public static final int english_nickname=0x7f0a0046;
    public static final int et_again_pwd=0x7f0a00b7;
    public static final int et_email=0x7f0a00b9;
    public static final int et_pwd=0x7f0a0097;
    public static final int et_search=0x7f0a00c0;
    public static final int et_user=0x7f0a0095;
    public static final int ffwd=0x7f0a009c;
    public static final int fl_header=0x7f0a0042;
    public static final int fl_top=0x7f0a00dd;
    /**
     * The head_ IDs are consecutive: contentLayout 0xa7, arrowImageView 0xa8, progressBar 0xa9,
     * tipsTextView 0xaa, lastUpdatedTextView 0xab.
     */
    public static final int head_arrowImageView=0x7f0a00a8;
    public static final int head_contentLayout=0x7f0a00a7;
    public static final int head_lastUpdatedTextView=0x7f0a00ab;
    public static final int head_progressBar=0x7f0a00a9;
    public static final int head_tipsTextView=0x7f0a00aa;
    public static final int header=0x7f0a0137;
    public static final int hero_header=0x7f0a0043;
    public static final int hot=0x7f0a0015;
    /**
     * The hotkey, name, description and skill_pic series each step 0x0c per skill. For example,
     * hotkey1=0x4f, hotkey2=0x5b, hotkey3=0x67 and hotkey4=0x73.
     */
    public static final int hotkey1=0x7f0a004f;
    public static final int hotkey2=0x7f0a005b;
    public static final int hotkey3=0x7f0a0067;
    public static final int hotkey4=0x7f0a0073;
    public static final int info=0x7f0a00b3;
    /**
     * info1 to info4 take consecutive entries 0x03 to 0x06.
     */
    public static final int info1=0x7f0a0003;
    public static final int info2=0x7f0a0004;
    public static final int info3=0x7f0a0005;
    public static final int info4=0x7f0a0006;
    public static final int item=0x7f0a0085;
    /**
     * item1 to item6 take consecutive entries 0x3a to 0x3f.
     */
    public static final int item1=0x7f0a003a;
    public static final int item2=0x7f0a003b;
    public static final int item3=0x7f0a003c;
    public static final int item4=0x7f0a003d;
    public static final int item5=0x7f0a003e;
    public static final int item6=0x7f0a003f;
    public static final int item_header=0x7f0a0092;
    public static final int item_pic=0x7f0a0089;
    public static final int iv_comprehensive=0x7f0a002a;
    public static final int iv_download=0x7f0a0083;
    public static final int iv_hate=0x7f0a0019;
    public static final int iv_header=0x7f0a000c;
    /**
     * Hero numbers run against the values: iv_hero1=0xd2, iv_hero2=0xcf, iv_hero3=0xcc, each three
     * lower. ll_hero and tv_hero fall the same way, so hero N is not the first ID plus N-1.
     */
    public static final int iv_hero1=0x7f0a00d2;
    public static final int iv_hero2=0x7f0a00cf;
    public static final int iv_hero3=0x7f0a00cc;
    public static final int iv_love=0x7f0a0017;
    public static final int iv_no_introduction=0x7f0a0039;
    public static final int iv_no_video=0x7f0a0084;
    public static final int iv_play=0x7f0a017e;
    public static final int iv_search=0x7f0a00be;
    public static final int iv_submit=0x7f0a0038;
    public static final int lazyscrollview=0x7f0a0188;
    public static final int list=0x7f0a0007;
    /**
     * listView (0x118) and listview (0x009) differ only in letter case and are separate IDs. Java
     * names are case sensitive, so using one for the other looks up a different view.
     */
    public static final int listView=0x7f0a0118;
    public static final int listview=0x7f0a0009;
    public static final int ll_again_pwd=0x7f0a00b6;
    public static final int ll_background=0x7f0a0030;
    public static final int ll_bottom=0x7f0a0185;
    public static final int ll_comprehensive_index=0x7f0a0029;
    public static final int ll_container=0x7f0a0047;
    public static final int ll_dot_container=0x7f0a0186;
    public static final int ll_email=0x7f0a00b8;
    public static final int ll_header=0x7f0a0001;
    public static final int ll_hero1=0x7f0a00d1;
    public static final int ll_hero2=0x7f0a00ce;
    public static final int ll_hero3=0x7f0a00cb;
    public static final int ll_hide=0x7f0a017f;
    public static final int ll_info=0x7f0a0034;
    public static final int ll_pwd=0x7f0a0096;
    /**
     * Each skill level pairs an ll_ ID with the skill ID one above it. For example,
     * ll_skill1_level1=0x51 and skill1_level1=0x52, then level2 at 0x53 and 0x54. The four levels
     * of one skill span eight entries.
     */
    public static final int ll_skill1_level1=0x7f0a0051;
    public static final int ll_skill1_level2=0x7f0a0053;
    public static final int ll_skill1_level3=0x7f0a0055;
    public static final int ll_skill1_level4=0x7f0a0057;
    public static final int ll_skill2_level1=0x7f0a005d;
    public static final int ll_skill2_level2=0x7f0a005f;
    public static final int ll_skill2_level3=0x7f0a0061;
    public static final int ll_skill2_level4=0x7f0a0063;
    public static final int ll_skill3_level1=0x7f0a0069;
    public static final int ll_skill3_level2=0x7f0a006b;
    public static final int ll_skill3_level3=0x7f0a006d;
    public static final int ll_skill3_level4=0x7f0a006f;
    public static final int ll_skill4_level1=0x7f0a0075;
    public static final int ll_skill4_level2=0x7f0a0077;
    public static final int ll_skill4_level3=0x7f0a0079;
    public static final int ll_skill4_level4=0x7f0a007b;
    /**
     * ll_skill_order1 to ll_skill_order5 take consecutive entries 0x7d to 0x81.
     */
    public static final int ll_skill_order1=0x7f0a007d;
    public static final int ll_skill_order2=0x7f0a007e;
    public static final int ll_skill_order3=0x7f0a007f;
    public static final int ll_skill_order4=0x7f0a0080;
    public static final int ll_skill_order5=0x7f0a0081;
    public static final int ll_submit=0x7f0a00c5;
    public static final int ll_tianti=0x7f0a000d;
    public static final int ll_user=0x7f0a0094;
    public static final int ll_user_name=0x7f0a00c8;
    public static final int ll_video_parts=0x7f0a009e;
    public static final int loadtext=0x7f0a0189;
    public static final int login=0x7f0a0098;
    public static final int lost=0x7f0a00d7;
    public static final int mediacontroller_progress=0x7f0a00a4;
    public static final int move_layout=0x7f0a0000;
    public static final int name=0x7f0a0093;
    public static final int name1=0x7f0a004e;
    public static final int name2=0x7f0a005a;
    public static final int name3=0x7f0a0066;
    public static final int name4=0x7f0a0072;
    public static final int name_label=0x7f0a008a;
    public static final int navigation_bar=0x7f0a0008;
    /**
     * In the navigationbar_ group the left ID is the highest, 0xb0. Title is 0xac and right to
     * right3 are 0xad to 0xaf.
     */
    public static final int navigationbar_left=0x7f0a00b0;
    public static final int navigationbar_right=0x7f0a00ad;
    public static final int navigationbar_right2=0x7f0a00ae;
    public static final int navigationbar_right3=0x7f0a00af;
    public static final int navigationbar_title=0x7f0a00ac;
    public static final int offline_format=0x7f0a00d8;
    public static final int pause=0x7f0a009b;
    public static final int pb_begin=0x7f0a00a6;
    public static final int pb_score=0x7f0a000e;
    public static final int pic=0x7f0a0002;
    public static final int play=0x7f0a0181;
    public static final int played_times=0x7f0a017d;
    public static final int price=0x7f0a008c;
    public static final int progress=0x7f0a00c2;
    public static final int progress_bar=0x7f0a0179;
    public static final int progress_bar_parent=0x7f0a0146;
    /**
     * The pull_to_refresh_ IDs run progress 0x15d, image 0x15e, text 0x15f, updated_at 0x160.
     * Value order differs from name order.
     */
    public static final int pull_to_refresh_image=0x7f0a015e;
    public static final int pull_to_refresh_progress=0x7f0a015d;
    public static final int pull_to_refresh_text=0x7f0a015f;
    public static final int pull_to_refresh_updated_at=0x7f0a0160;
    public static final int r_win=0x7f0a00d5;
    public static final int ranking=0x7f0a0014;
    public static final int rating=0x7f0a00ca;
    public static final int recipe_container=0x7f0a008e;
    public static final int recipe_need_label=0x7f0a008f;
    public static final int register=0x7f0a0099;
    public static final int remove=0x7f0a00b5;
    public static final int resize_video=0x7f0a00a1;
    public static final int rew=0x7f0a009d;
    public static final int rl_attribute=0x7f0a001b;
    public static final int rl_love_hero=0x7f0a0016;
    public static final int rl_search=0x7f0a00bd;
    public static final int rl_title=0x7f0a0037;
    public static final int rl_top=0x7f0a000b;
    public static final int rl_waitting=0x7f0a0187;
    public static final int rounds_view=0x7f0a0033;
    public static final int save=0x7f0a00c7;
    public static final int score=0x7f0a0044;
    public static final int search_text=0x7f0a0117;
    public static final int section=0x7f0a0114;
    public static final int short_name=0x7f0a008b;
    public static final int skill1_level1=0x7f0a0052;
    public static final int skill1_level2=0x7f0a0054;
    public static final int skill1_level3=0x7f0a0056;
    public static final int skill1_level4=0x7f0a0058;
    public static final int skill2_level1=0x7f0a005e;
    public static final int skill2_level2=0x7f0a0060;
    public static final int skill2_level3=0x7f0a0062;
    public static final int skill2_level4=0x7f0a0064;
    public static final int skill3_level1=0x7f0a006a;
    public static final int skill3_level2=0x7f0a006c;
    public static final int skill3_level3=0x7f0a006e;
    public static final int skill3_level4=0x7f0a0070;
    public static final int skill4_level1=0x7f0a0076;
    public static final int skill4_level2=0x7f0a0078;
    public static final int skill4_level3=0x7f0a007a;
    public static final int skill4_level4=0x7f0a007c;
    public static final int skill_pic1=0x7f0a004d;
    public static final int skill_pic2=0x7f0a0059;
    public static final int skill_pic3=0x7f0a0065;
    public static final int skill_pic4=0x7f0a0071;
    public static final int slideBar=0x7f0a0119;
    public static final int start=0x7f0a00b4;
    public static final int status=0x7f0a017b;
    public static final int straight_graph_view2=0x7f0a002c;
    public static final int straight_graph_view3=0x7f0a002d;
    public static final int straight_graph_view4=0x7f0a002e;
    public static final int straight_graph_view5=0x7f0a002f;
    /**
     * The first graph ID is spelled viw1 and sits at 0x2b, directly below straight_graph_view2 at
     * 0x2c. Code must use the spelling shown.
     */
    public static final int straight_graph_viw1=0x7f0a002b;
    public static final int submit=0x7f0a00c6;
    public static final int text=0x7f0a00c3;
    public static final int third_part_play=0x7f0a0182;
    /**
     * The name tianti_detail_view is also layout 0x7f030027. This view ID does not name a layout,
     * and the layout value does not name a view.
     */
    public static final int tianti_detail_view=0x7f0a00da;
    public static final int time=0x7f0a00a5;
    public static final int time_current=0x7f0a00a3;
    public static final int title=0x7f0a000a;
    public static final int top=0x7f0a00a2;
    public static final int top_layout=0x7f0a00bc;
    public static final int total_part=0x7f0a00a0;
    public static final int tt_hero_list_container=0x7f0a00d9;
    public static final int tt_score=0x7f0a000f;
    public static final int tv_agility=0x7f0a001d;
    public static final int tv_armor=0x7f0a0022;
    public static final int tv_attack_animation=0x7f0a0025;
    public static final int tv_attack_range=0x7f0a0024;
    public static final int tv_background=0x7f0a0031;
    public static final int tv_base_attack_time=0x7f0a0027;
    public static final int tv_blood=0x7f0a001f;
    public static final int tv_casting_animation=0x7f0a0026;
    public static final int tv_damage=0x7f0a0021;
    public static final int tv_hard_level=0x7f0a0013;
    public static final int tv_hate=0x7f0a001a;
    public static final int tv_hero1=0x7f0a00d3;
    public static final int tv_hero2=0x7f0a00d0;
    public static final int tv_hero3=0x7f0a00cd;
    public static final int tv_intelligence=0x7f0a001e;
    public static final int tv_love=0x7f0a0018;
    public static final int tv_main_attribute=0x7f0a0011;
    public static final int tv_mana=0x7f0a0020;
    public static final int tv_movespeed=0x7f0a0023;
    public static final int tv_name=0x7f0a0010;
    public static final int tv_progress=0x7f0a017c;
    public static final int tv_role=0x7f0a0012;
    public static final int tv_sight_range=0x7f0a0028;
    public static final int tv_skill_order_description=0x7f0a0082;
    public static final int tv_strength=0x7f0a001c;
    public static final int tv_title=0x7f0a0086;
    /**
     * The umeng_ IDs lie between 0xdf and 0x178 but do not fill that range alone. section,
     * search_text, listView, slideBar, header, webView, progress_bar_parent and pull_to_refresh_
     * take values inside it.
     */
    public static final int umeng_common_app=0x7f0a00df;
    public static final int umeng_common_appIcon=0x7f0a00e0;
    public static final int umeng_common_description=0x7f0a00e7;
    public static final int umeng_common_notification=0x7f0a00e5;
    public static final int umeng_common_notification_controller=0x7f0a00e2;
    public static final int umeng_common_progress_bar=0x7f0a00e8;
    public static final int umeng_common_progress_text=0x7f0a00e1;
    public static final int umeng_common_rich_notification_cancel=0x7f0a00e4;
    public static final int umeng_common_rich_notification_continue=0x7f0a00e3;
    public static final int umeng_common_title=0x7f0a00e6;
    public static final int umeng_fb_age_spinner=0x7f0a0100;
    public static final int umeng_fb_atomLinearLayout=0x7f0a00e9;
    public static final int umeng_fb_atom_left_margin=0x7f0a00ea;
    public static final int umeng_fb_atom_right_margin=0x7f0a00ee;
    public static final int umeng_fb_atomtxt=0x7f0a00ec;
    public static final int umeng_fb_bottom_sub=0x7f0a00f0;
    public static final int umeng_fb_btnSendFb=0x7f0a00f2;
    public static final int umeng_fb_bubble=0x7f0a00eb;
    public static final int umeng_fb_content=0x7f0a00ff;
    public static final int umeng_fb_conversation_title=0x7f0a00ef;
    public static final int umeng_fb_dev_reply=0x7f0a00f6;
    public static final int umeng_fb_editTxtFb=0x7f0a00f1;
    public static final int umeng_fb_exitBtn=0x7f0a00fa;
    public static final int umeng_fb_feedbackpreview=0x7f0a00f5;
    public static final int umeng_fb_gender_spinner=0x7f0a0101;
    public static final int umeng_fb_goback_btn=0x7f0a00fd;
    public static final int umeng_fb_imgBtn_submitFb=0x7f0a00f3;
    public static final int umeng_fb_new_dev_reply_box=0x7f0a00f9;
    public static final int umeng_fb_new_reply_alert_title=0x7f0a00f8;
    public static final int umeng_fb_new_reply_notifier=0x7f0a00f4;
    public static final int umeng_fb_rootId=0x7f0a00fc;
    public static final int umeng_fb_see_detail_btn=0x7f0a00fb;
    public static final int umeng_fb_see_list_btn=0x7f0a00fe;
    public static final int umeng_fb_stateOrTime=0x7f0a00ed;
    public static final int umeng_fb_state_or_date=0x7f0a00f7;
    public static final int umeng_fb_submit=0x7f0a0102;
    public static final int umeng_socialize_action_comment_im=0x7f0a0105;
    public static final int umeng_socialize_action_comment_tv=0x7f0a0106;
    public static final int umeng_socialize_action_like_tv=0x7f0a010a;
    public static final int umeng_socialize_action_pv_im=0x7f0a0112;
    public static final int umeng_socialize_action_pv_tv=0x7f0a0113;
    public static final int umeng_socialize_action_share_im=0x7f0a010d;
    public static final int umeng_socialize_action_share_tv=0x7f0a010e;
    public static final int umeng_socialize_action_user_center_im=0x7f0a0110;
    public static final int umeng_socialize_action_user_center_tv=0x7f0a0111;
    public static final int umeng_socialize_alert_body=0x7f0a011c;
    public static final int umeng_socialize_alert_button=0x7f0a011e;
    public static final int umeng_socialize_alert_footer=0x7f0a011d;
    public static final int umeng_socialize_avatar_imv=0x7f0a0115;
    public static final int umeng_socialize_bind_cancel=0x7f0a0125;
    public static final int umeng_socialize_bind_douban=0x7f0a0123;
    public static final int umeng_socialize_bind_no_tip=0x7f0a0124;
    public static final int umeng_socialize_bind_qzone=0x7f0a011f;
    public static final int umeng_socialize_bind_renren=0x7f0a0122;
    public static final int umeng_socialize_bind_sina=0x7f0a0121;
    public static final int umeng_socialize_bind_tel=0x7f0a0120;
    public static final int umeng_socialize_comment_avatar=0x7f0a012b;
    public static final int umeng_socialize_comment_bt=0x7f0a0104;
    public static final int umeng_socialize_comment_item=0x7f0a0129;
    public static final int umeng_socialize_comment_item_content=0x7f0a012d;
    public static final int umeng_socialize_comment_item_has_location=0x7f0a012e;
    public static final int umeng_socialize_comment_item_name=0x7f0a012c;
    public static final int umeng_socialize_comment_item_profile_gp=0x7f0a012a;
    public static final int umeng_socialize_comment_item_time=0x7f0a012f;
    public static final int umeng_socialize_comment_list=0x7f0a0135;
    public static final int umeng_socialize_comment_list_progress=0x7f0a0136;
    public static final int umeng_socialize_comment_more_root=0x7f0a0130;
    public static final int umeng_socialize_comment_write=0x7f0a0134;
    public static final int umeng_socialize_content=0x7f0a0131;
    public static final int umeng_socialize_divider=0x7f0a0178;
    public static final int umeng_socialize_first_area=0x7f0a013b;
    public static final int umeng_socialize_first_area_title=0x7f0a013a;
    public static final int umeng_socialize_follow=0x7f0a0143;
    public static final int umeng_socialize_follow_check=0x7f0a0144;
    public static final int umeng_socialize_full_alert_dialog_divider=0x7f0a0141;
    public static final int umeng_socialize_full_alert_dialog_item_icon=0x7f0a013e;
    public static final int umeng_socialize_full_alert_dialog_item_status=0x7f0a0140;
    public static final int umeng_socialize_full_alert_dialog_item_text=0x7f0a013f;
    public static final int umeng_socialize_funcation_area=0x7f0a0103;
    public static final int umeng_socialize_ic=0x7f0a016b;
    public static final int umeng_socialize_icon=0x7f0a0175;
    public static final int umeng_socialize_info=0x7f0a0128;
    public static final int umeng_socialize_like_bt=0x7f0a0107;
    public static final int umeng_socialize_like_bt_progress=0x7f0a010b;
    public static final int umeng_socialize_like_bt_show=0x7f0a0108;
    public static final int umeng_socialize_like_icon=0x7f0a0109;
    public static final int umeng_socialize_load_error=0x7f0a0174;
    public static final int umeng_socialize_location_ic=0x7f0a014c;
    public static final int umeng_socialize_location_progressbar=0x7f0a014d;
    public static final int umeng_socialize_loginAddr=0x7f0a0170;
    public static final int umeng_socialize_loginButton=0x7f0a016f;
    public static final int umeng_socialize_loginNm=0x7f0a016d;
    public static final int umeng_socialize_login_switch=0x7f0a016e;
    public static final int umeng_socialize_map=0x7f0a0126;
    public static final int umeng_socialize_map_invisable=0x7f0a0127;
    public static final int umeng_socialize_msg=0x7f0a0176;
    public static final int umeng_socialize_pb=0x7f0a0133;
    public static final int umeng_socialize_post_comment_bottom_area=0x7f0a0148;
    public static final int umeng_socialize_post_comment_edittext=0x7f0a014f;
    public static final int umeng_socialize_post_comment_fetch_img=0x7f0a0149;
    public static final int umeng_socialize_post_comment_location=0x7f0a014a;
    public static final int umeng_socialize_post_comment_previewImg=0x7f0a014b;
    public static final int umeng_socialize_post_comment_titlebar=0x7f0a0147;
    public static final int umeng_socialize_post_cws_ic=0x7f0a0150;
    public static final int umeng_socialize_post_cws_selected=0x7f0a0151;
    public static final int umeng_socialize_post_fetch_image=0x7f0a0155;
    public static final int umeng_socialize_post_ws_area=0x7f0a014e;
    public static final int umeng_socialize_progress=0x7f0a011a;
    public static final int umeng_socialize_second_area=0x7f0a013d;
    public static final int umeng_socialize_second_area_title=0x7f0a013c;
    public static final int umeng_socialize_share_area=0x7f0a0171;
    public static final int umeng_socialize_share_at=0x7f0a0157;
    public static final int umeng_socialize_share_bottom_area=0x7f0a0154;
    public static final int umeng_socialize_share_bt=0x7f0a010c;
    public static final int umeng_socialize_share_config_area=0x7f0a0173;
    public static final int umeng_socialize_share_edittext=0x7f0a015c;
    public static final int umeng_socialize_share_location=0x7f0a0156;
    public static final int umeng_socialize_share_previewImg=0x7f0a0159;
    public static final int umeng_socialize_share_previewImg_progressbar=0x7f0a015b;
    public static final int umeng_socialize_share_previewImg_remove=0x7f0a015a;
    public static final int umeng_socialize_share_root=0x7f0a0152;
    public static final int umeng_socialize_share_titlebar=0x7f0a0153;
    public static final int umeng_socialize_share_tv=0x7f0a0172;
    public static final int umeng_socialize_share_word_num=0x7f0a0158;
    public static final int umeng_socialize_spinner_img=0x7f0a0161;
    public static final int umeng_socialize_spinner_txt=0x7f0a0162;
    public static final int umeng_socialize_text=0x7f0a0132;
    public static final int umeng_socialize_text_view=0x7f0a0116;
    public static final int umeng_socialize_tipinfo=0x7f0a011b;
    public static final int umeng_socialize_title=0x7f0a0138;
    public static final int umeng_socialize_title_bar_leftBt=0x7f0a0163;
    public static final int umeng_socialize_title_bar_middleTv=0x7f0a0164;
    public static final int umeng_socialize_title_bar_middle_tab=0x7f0a0165;
    public static final int umeng_socialize_title_bar_rightBt=0x7f0a0168;
    public static final int umeng_socialize_title_bar_rightBt_progress=0x7f0a0169;
    public static final int umeng_socialize_title_middle_left=0x7f0a0166;
    public static final int umeng_socialize_title_middle_right=0x7f0a0167;
    public static final int umeng_socialize_title_tv=0x7f0a016c;
    public static final int umeng_socialize_titlebar=0x7f0a0142;
    public static final int umeng_socialize_toggle=0x7f0a0177;
    public static final int umeng_socialize_ucenter_info=0x7f0a016a;
    public static final int umeng_socialize_user_center_bt=0x7f0a010f;
    public static final int umeng_xp_ScrollView=0x7f0a0139;
    public static final int update_time=0x7f0a0036;
    public static final int used_in_container=0x7f0a0090;
    public static final int used_in_label=0x7f0a0091;
    public static final int user_name=0x7f0a00c9;
    public static final int vdProgressBar=0x7f0a00b2;
    public static final int videoName=0x7f0a00b1;
    public static final int video_view=0x7f0a0183;
    /**
     * view1 to view5 take consecutive entries 0x48 to 0x4c.
     */
    public static final int view1=0x7f0a0048;
    public static final int view2=0x7f0a0049;
    public static final int view3=0x7f0a004a;
    public static final int view4=0x7f0a004b;
    public static final int view5=0x7f0a004c;
    public static final int viewPager=0x7f0a0032;
    public static final int vp=0x7f0a0184;
    public static final int waterFallView=0x7f0a00de;
    public static final int waterfall_container=0x7f0a018a;
    public static final int webView=0x7f0a0145;
    public static final int win=0x7f0a00d6;
    public static final int zongjushu=0x7f0a00d4;
}
