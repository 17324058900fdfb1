package com.games.dota;

/**
 * String resource IDs, type byte 0x06, read with getString or getText. The 119 entries cover 0x00
 * to 0x76 without a gap, but not in name order: app_name is entry 0 and hello_world entry 1.
 */
public final class R$string {
    /**
     * Name order lists L11to15 first, but the values follow the ranges. L1to5=0x21, L6to10=0x22,
     * L11to15=0x23, L16to20=0x24, L21to25=0x25. Sorting these fields by name does not give range
     * order.
     */
    public static final int L11to15=0x7f060023;
    public static final int L16to20=0x7f060024;
    public static final int L1to5=0x7f060021;
    public static final int L21to25=0x7f060025;
    public static final int L6to10=0x7f060022;
    /**
     * Every value from 0x37 up belongs to a UM, umeng_ or pull_to_refresh_ name. All other strings
     * sit at 0x36 or below.
     */
    public static final int UMAppUpdate=0x7f060073;
    public static final int UMBreak_Network=0x7f06006c;
    public static final int UMContentTooLong=0x7f060040;
    public static final int UMDeleteFeedback=0x7f060055;
    public static final int UMDeleteMsg=0x7f060057;
    public static final int UMDeleteThread=0x7f060053;
    public static final int UMDialog_InstallAPK=0x7f060076;
    public static final int UMEmptyFbNotAllowed=0x7f06003f;
    public static final int UMFbList_ListItem_State_Fail=0x7f060044;
    public static final int UMFbList_ListItem_State_ReSend=0x7f060041;
    public static final int UMFbList_ListItem_State_Resending=0x7f060043;
    public static final int UMFbList_ListItem_State_Sending=0x7f060042;
    public static final int UMFb_Atom_State_Fail=0x7f060045;
    public static final int UMFb_Atom_State_Resending=0x7f060047;
    public static final int UMFb_Atom_State_Sending=0x7f060046;
    public static final int UMFeedbackContent=0x7f06004c;
    public static final int UMFeedbackConversationTitle=0x7f06004a;
    public static final int UMFeedbackGoBack=0x7f06004e;
    public static final int UMFeedbackGotIt=0x7f06004f;
    public static final int UMFeedbackListTitle=0x7f060049;
    public static final int UMFeedbackSeeDetail=0x7f060050;
    public static final int UMFeedbackSummit=0x7f06004d;
    public static final int UMFeedbackTitle=0x7f06004b;
    public static final int UMFeedbackUmengTitle=0x7f060048;
    public static final int UMGprsCondition=0x7f060071;
    public static final int UMNewReplyAlertTitle=0x7f060052;
    public static final int UMNewReplyFlick=0x7f060058;
    public static final int UMNewReplyHint=0x7f06005a;
    public static final int UMNewReplyTitle=0x7f060059;
    public static final int UMNewVersion=0x7f06006e;
    public static final int UMNotNow=0x7f060074;
    public static final int UMResendFeedback=0x7f060056;
    public static final int UMTargetSize=0x7f060070;
    public static final int UMToast_IsUpdating=0x7f060075;
    public static final int UMUpdateNow=0x7f060072;
    public static final int UMUpdateSize=0x7f06006f;
    public static final int UMUpdateTitle=0x7f06006d;
    public static final int UMViewFeedback=0x7f060054;
    public static final int UMViewThread=0x7f060051;
    public static final int agility=0x7f06000b;
    public static final int app_name=0x7f060000;
    public static final int armor=0x7f06000e;
    public static final int attack_animation=0x7f060013;
    public static final int attack_range=0x7f060012;
    public static final int background=0x7f060009;
    public static final int base_attack_time=0x7f060015;
    public static final int base_attribute=0x7f060017;
    public static final int blood=0x7f06000f;
    public static final int casting_animation=0x7f060014;
    public static final int check_upate=0x7f06002a;
    public static final int clean_cache=0x7f060029;
    public static final int cleaning_cache=0x7f060030;
    public static final int comprehensive_index=0x7f060019;
    public static final int damage=0x7f06000d;
    public static final int download_notice=0x7f060035;
    public static final int download_resource=0x7f060031;
    public static final int feedback=0x7f06002b;
    public static final int hard_level=0x7f060008;
    public static final int hello_world=0x7f060001;
    public static final int hide_attribute=0x7f060018;
    public static final int hotkey=0x7f06001e;
    public static final int intelligence=0x7f06000c;
    /**
     * level1 to level4 take consecutive entries 0x1a to 0x1d.
     */
    public static final int level1=0x7f06001a;
    public static final int level2=0x7f06001b;
    public static final int level3=0x7f06001c;
    public static final int level4=0x7f06001d;
    public static final int main_attribute=0x7f060007;
    public static final int mana=0x7f060010;
    public static final int menu_settings=0x7f060002;
    public static final int movespeed=0x7f060011;
    public static final int name=0x7f060003;
    public static final int nickname=0x7f060004;
    public static final int no=0x7f06002f;
    public static final int notice=0x7f06002c;
    public static final int price=0x7f060026;
    /**
     * By value the order is pull 0x5b, release 0x5c, refreshing 0x5d, tap 0x5e. This differs from
     * the name order shown.
     */
    public static final int pull_to_refresh_pull_label=0x7f06005b;
    public static final int pull_to_refresh_refreshing_label=0x7f06005d;
    public static final int pull_to_refresh_release_label=0x7f06005c;
    public static final int pull_to_refresh_tap_label=0x7f06005e;
    /**
     * rating is also a drawable and a view ID. Only this value, with type byte 0x06, resolves as a
     * string.
     */
    public static final int rating=0x7f060033;
    public static final int recipe_need=0x7f060027;
    public static final int role=0x7f060006;
    public static final int share=0x7f060034;
    public static final int shortname=0x7f060005;
    public static final int sight_range=0x7f060016;
    public static final int skill_introduction=0x7f06001f;
    public static final int skill_order_advice=0x7f060020;
    public static final int strength=0x7f06000a;
    public static final int thanks=0x7f060032;
    public static final int thanks_content=0x7f060036;
    public static final int umeng_common_action_cancel=0x7f06003b;
    public static final int umeng_common_action_continue=0x7f06003a;
    public static final int umeng_common_action_info_exist=0x7f060037;
    public static final int umeng_common_action_pause=0x7f060039;
    public static final int umeng_common_download_failed=0x7f06003e;
    public static final int umeng_common_download_notification_prefix=0x7f06003c;
    public static final int umeng_common_info_interrupt=0x7f060038;
    public static final int umeng_common_network_break_alert=0x7f06003d;
    public static final int umeng_socialize_back=0x7f060061;
    public static final int umeng_socialize_comment=0x7f060060;
    public static final int umeng_socialize_friends=0x7f060063;
    public static final int umeng_socialize_msg_hor=0x7f060069;
    public static final int umeng_socialize_msg_min=0x7f060068;
    public static final int umeng_socialize_msg_sec=0x7f060067;
    public static final int umeng_socialize_near_At=0x7f060062;
    public static final int umeng_socialize_network_break_alert=0x7f06005f;
    public static final int umeng_socialize_send=0x7f060064;
    public static final int umeng_socialize_tip_blacklist=0x7f060065;
    public static final int umeng_socialize_tip_loginfailed=0x7f060066;
    public static final int umeng_socialize_ucenter_login_title_guide=0x7f06006a;
    public static final int umeng_socialize_ucenter_login_title_platform=0x7f06006b;
    public static final int used_in=0x7f060028;
    public static final int whether_clean_cache=0x7f06002d;
    public static final int yes=0x7f06002e;
}
