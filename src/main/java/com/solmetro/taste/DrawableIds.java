/*
 * Holds 1067 named int constants in one final class, with no methods and no instance state, whose
 * values start at 0x7f020000 and rise by one per declaration while the names run in character-code
 * order, so other code reads a fixed number by writing DrawableIds.name.
 */
package com.solmetro.taste;

/**
 * Each field is static final and set by a literal, so it is a compile-time constant. Java copies
 * the number into any class that reads it, which means a changed value reaches callers only when
 * they are recompiled. It also means the names can serve as case labels in a switch. The class is
 * final, so it cannot be extended. It declares no constructor, so Java supplies the default one,
 * but an instance would carry nothing because no field belongs to instances.
 */
public final class DrawableIds {
	/**
	 * The values form one run in which each field equals 0x7f020000 plus its position, counting
	 * from zero at this field. For example, aboutus is at position 88, which is 0x58, and its
	 * value is 0x7f020058. Likewise, tools is at position 995, which is 0x3e3, matching
	 * 0x7f0203e3.
	 */
	public static final int ab_item_background = 0x7f020000;
	/**
	 * Fields prefixed abc_ run from here to abc_textfield_searchview_right_holo_light, which is 87
	 * entries at offsets 0x01 to 0x57. ab_item_background comes before them because its
	 * underscore, character code 0x5F, sorts below the letter c, code 0x63, at the first place the
	 * names differ.
	 */
	public static final int abc_ab_bottom_solid_dark_holo = 0x7f020001;
	public static final int abc_ab_bottom_solid_light_holo = 0x7f020002;
	public static final int abc_ab_bottom_transparent_dark_holo = 0x7f020003;
	public static final int abc_ab_bottom_transparent_light_holo = 0x7f020004;
	public static final int abc_ab_share_pack_holo_dark = 0x7f020005;
	public static final int abc_ab_share_pack_holo_light = 0x7f020006;
	public static final int abc_ab_solid_dark_holo = 0x7f020007;
	public static final int abc_ab_solid_light_holo = 0x7f020008;
	public static final int abc_ab_stacked_solid_dark_holo = 0x7f020009;
	public static final int abc_ab_stacked_solid_light_holo = 0x7f02000a;
	public static final int abc_ab_stacked_transparent_dark_holo = 0x7f02000b;
	public static final int abc_ab_stacked_transparent_light_holo = 0x7f02000c;
	public static final int abc_ab_transparent_dark_holo = 0x7f02000d;
	public static final int abc_ab_transparent_light_holo = 0x7f02000e;
	public static final int abc_cab_background_bottom_holo_dark = 0x7f02000f;
	public static final int abc_cab_background_bottom_holo_light = 0x7f020010;
	public static final int abc_cab_background_top_holo_dark = 0x7f020011;
	public static final int abc_cab_background_top_holo_light = 0x7f020012;
	public static final int abc_ic_ab_back_holo_dark = 0x7f020013;
	public static final int abc_ic_ab_back_holo_light = 0x7f020014;
	public static final int abc_ic_cab_done_holo_dark = 0x7f020015;
	public static final int abc_ic_cab_done_holo_light = 0x7f020016;
	public static final int abc_ic_clear = 0x7f020017;
	public static final int abc_ic_clear_disabled = 0x7f020018;
	public static final int abc_ic_clear_holo_light = 0x7f020019;
	public static final int abc_ic_clear_normal = 0x7f02001a;
	public static final int abc_ic_clear_search_api_disabled_holo_light = 0x7f02001b;
	public static final int abc_ic_clear_search_api_holo_light = 0x7f02001c;
	public static final int abc_ic_commit_search_api_holo_dark = 0x7f02001d;
	public static final int abc_ic_commit_search_api_holo_light = 0x7f02001e;
	public static final int abc_ic_go = 0x7f02001f;
	public static final int abc_ic_go_search_api_holo_light = 0x7f020020;
	public static final int abc_ic_menu_moreoverflow_normal_holo_dark = 0x7f020021;
	public static final int abc_ic_menu_moreoverflow_normal_holo_light = 0x7f020022;
	public static final int abc_ic_menu_share_holo_dark = 0x7f020023;
	public static final int abc_ic_menu_share_holo_light = 0x7f020024;
	public static final int abc_ic_search = 0x7f020025;
	public static final int abc_ic_search_api_holo_light = 0x7f020026;
	public static final int abc_ic_voice_search = 0x7f020027;
	public static final int abc_ic_voice_search_api_holo_light = 0x7f020028;
	public static final int abc_item_background_holo_dark = 0x7f020029;
	public static final int abc_item_background_holo_light = 0x7f02002a;
	public static final int abc_list_divider_holo_dark = 0x7f02002b;
	public static final int abc_list_divider_holo_light = 0x7f02002c;
	public static final int abc_list_focused_holo = 0x7f02002d;
	public static final int abc_list_longpressed_holo = 0x7f02002e;
	public static final int abc_list_pressed_holo_dark = 0x7f02002f;
	public static final int abc_list_pressed_holo_light = 0x7f020030;
	public static final int abc_list_selector_background_transition_holo_dark = 0x7f020031;
	public static final int abc_list_selector_background_transition_holo_light = 0x7f020032;
	public static final int abc_list_selector_disabled_holo_dark = 0x7f020033;
	public static final int abc_list_selector_disabled_holo_light = 0x7f020034;
	public static final int abc_list_selector_holo_dark = 0x7f020035;
	public static final int abc_list_selector_holo_light = 0x7f020036;
	public static final int abc_menu_dropdown_panel_holo_dark = 0x7f020037;
	public static final int abc_menu_dropdown_panel_holo_light = 0x7f020038;
	public static final int abc_menu_hardkey_panel_holo_dark = 0x7f020039;
	public static final int abc_menu_hardkey_panel_holo_light = 0x7f02003a;
	public static final int abc_search_dropdown_dark = 0x7f02003b;
	public static final int abc_search_dropdown_light = 0x7f02003c;
	public static final int abc_spinner_ab_default_holo_dark = 0x7f02003d;
	public static final int abc_spinner_ab_default_holo_light = 0x7f02003e;
	public static final int abc_spinner_ab_disabled_holo_dark = 0x7f02003f;
	public static final int abc_spinner_ab_disabled_holo_light = 0x7f020040;
	public static final int abc_spinner_ab_focused_holo_dark = 0x7f020041;
	public static final int abc_spinner_ab_focused_holo_light = 0x7f020042;
	public static final int abc_spinner_ab_holo_dark = 0x7f020043;
	public static final int abc_spinner_ab_holo_light = 0x7f020044;
	public static final int abc_spinner_ab_pressed_holo_dark = 0x7f020045;
	public static final int abc_spinner_ab_pressed_holo_light = 0x7f020046;
	public static final int abc_tab_indicator_ab_holo = 0x7f020047;
	public static final int abc_tab_selected_focused_holo = 0x7f020048;
	public static final int abc_tab_selected_holo = 0x7f020049;
	public static final int abc_tab_selected_pressed_holo = 0x7f02004a;
	public static final int abc_tab_unselected_pressed_holo = 0x7f02004b;
	public static final int abc_textfield_search_default_holo_dark = 0x7f02004c;
	public static final int abc_textfield_search_default_holo_light = 0x7f02004d;
	public static final int abc_textfield_search_right_default_holo_dark = 0x7f02004e;
	public static final int abc_textfield_search_right_default_holo_light = 0x7f02004f;
	public static final int abc_textfield_search_right_selected_holo_dark = 0x7f020050;
	public static final int abc_textfield_search_right_selected_holo_light = 0x7f020051;
	public static final int abc_textfield_search_selected_holo_dark = 0x7f020052;
	public static final int abc_textfield_search_selected_holo_light = 0x7f020053;
	public static final int abc_textfield_searchview_holo_dark = 0x7f020054;
	public static final int abc_textfield_searchview_holo_light = 0x7f020055;
	public static final int abc_textfield_searchview_right_holo_dark = 0x7f020056;
	public static final int abc_textfield_searchview_right_holo_light = 0x7f020057;
	/**
	 * aboutus comes directly after the abc_ block because its third character, o, sorts above c.
	 * The values carry on without a gap, from 0x57 to 0x58.
	 */
	public static final int aboutus = 0x7f020058;
	/**
	 * If a field is added at its sorted place and the one-step run is kept, each value after it
	 * moves up by one. For example, a name inserted before aboutus would push aboutus from
	 * 0x7f020058 to 0x7f020059. Callers compiled against the old numbers would keep the old ones
	 * until they are rebuilt.
	 */
	public static final int action_select_sex_type_pf = 0x7f020059;
	public static final int actionbar_add_icon = 0x7f02005a;
	public static final int actionbar_arrow = 0x7f02005b;
	public static final int actionbar_bg_selector = 0x7f02005c;
	public static final int actionbar_gradient_bg = 0x7f02005d;
	public static final int actionbar_more_icon = 0x7f02005e;
	public static final int actionbar_startguess_pf = 0x7f02005f;
	public static final int arrow = 0x7f020060;
	/**
	 * auto_answer and auto_answer_disabled sit on adjacent values, 0x61 and 0x62, because the
	 * shorter name sorts before the longer one that extends it. Since values never repeat within
	 * the run, any two names can share one switch without a duplicate case label.
	 */
	public static final int auto_answer = 0x7f020061;
	public static final int auto_answer_disabled = 0x7f020062;
	public static final int b = 0x7f020063;
	public static final int background_squre_select_gray = 0x7f020064;
	public static final int baoji_game = 0x7f020065;
	public static final int base_action_bar_bg = 0x7f020066;
	public static final int base_tabpager_indicator_selected = 0x7f020067;
	public static final int bg_transparent = 0x7f020068;
	public static final int bgd_relatly_line = 0x7f020069;
	public static final int bottom_chatimg = 0x7f02006a;
	public static final int bottom_report = 0x7f02006b;
	public static final int bottom_reportimg = 0x7f02006c;
	public static final int bt_createnewaddress_img = 0x7f02006d;
	public static final int bt_nobgd = 0x7f02006e;
	public static final int bt_queding = 0x7f02006f;
	public static final int bt_quxiao = 0x7f020070;
	public static final int bt_shanchu = 0x7f020071;
	public static final int bt_userlogin_img = 0x7f020072;
	/**
	 * btn_dial and the names that extend it with an underscore come before btn_dialer and its
	 * relatives, because the underscore (0x5F) sorts below e (0x65). The btn_dial_ group therefore
	 * fills 0x73 to 0x86, and btn_dialer starts at 0x87.
	 */
	public static final int btn_dial = 0x7f020073;
	public static final int btn_dial_delete = 0x7f020074;
	public static final int btn_dial_delete_activated = 0x7f020075;
	public static final int btn_dial_delete_active = 0x7f020076;
	public static final int btn_dial_delete_normal = 0x7f020077;
	public static final int btn_dial_delete_pressed = 0x7f020078;
	public static final int btn_dial_delete_selected = 0x7f020079;
	public static final int btn_dial_normal = 0x7f02007a;
	public static final int btn_dial_pressed = 0x7f02007b;
	public static final int btn_dial_selected = 0x7f02007c;
	public static final int btn_dial_textfield = 0x7f02007d;
	public static final int btn_dial_textfield_activated = 0x7f02007e;
	public static final int btn_dial_textfield_activated_full = 0x7f02007f;
	public static final int btn_dial_textfield_active = 0x7f020080;
	public static final int btn_dial_textfield_normal = 0x7f020081;
	public static final int btn_dial_textfield_normal_full = 0x7f020082;
	public static final int btn_dial_textfield_pressed = 0x7f020083;
	public static final int btn_dial_textfield_pressed_full = 0x7f020084;
	public static final int btn_dial_textfield_selected = 0x7f020085;
	public static final int btn_dial_textfield_selected_full = 0x7f020086;
	public static final int btn_dialer = 0x7f020087;
	public static final int btn_dialer_default = 0x7f020088;
	public static final int btn_dialer_default_dial = 0x7f020089;
	public static final int btn_dialer_dial = 0x7f02008a;
	public static final int btn_dialer_pressed = 0x7f02008b;
	public static final int btn_dialer_selected = 0x7f02008c;
	public static final int button_red_selector = 0x7f02008d;
	/**
	 * buyvip at 0x8e is followed by caicaibutton_selector at 0x8f. The run stays contiguous across
	 * the change of first letter, so the first letter says nothing about where a value range
	 * begins.
	 */
	public static final int buyvip = 0x7f02008e;
	public static final int caicaibutton_selector = 0x7f02008f;
	public static final int calculator = 0x7f020090;
	public static final int call_flag1 = 0x7f020091;
	public static final int call_flag2 = 0x7f020092;
	public static final int call_flag3 = 0x7f020093;
	/**
	 * calling_ names come in pairs with numbered suffixes, such as calling_break0 and
	 * calling_break1 at 0x94 and 0x95. Each pair sits on adjacent values, and the pairs are
	 * ordered by the text before the digit.
	 */
	public static final int calling_break0 = 0x7f020094;
	public static final int calling_break1 = 0x7f020095;
	public static final int calling_key0 = 0x7f020096;
	public static final int calling_key1 = 0x7f020097;
	public static final int calling_key_selector = 0x7f020098;
	/**
	 * calling_listen11, 12, 21 and 22 come first, then calling_listen_selector1 and 2, and only
	 * after those calling_listener0 and 1. The listen_ names sort before listener because the
	 * underscore is below e. The two-digit suffixes sort before both because digits are below the
	 * underscore.
	 */
	public static final int calling_listen11 = 0x7f020099;
	public static final int calling_listen12 = 0x7f02009a;
	public static final int calling_listen21 = 0x7f02009b;
	public static final int calling_listen22 = 0x7f02009c;
	public static final int calling_listen_selector1 = 0x7f02009d;
	public static final int calling_listen_selector2 = 0x7f02009e;
	public static final int calling_listener0 = 0x7f02009f;
	public static final int calling_listener1 = 0x7f0200a0;
	public static final int calling_say0 = 0x7f0200a1;
	public static final int calling_say1 = 0x7f0200a2;
	public static final int calling_speaker0 = 0x7f0200a3;
	public static final int calling_speaker1 = 0x7f0200a4;
	public static final int calling_stop0 = 0x7f0200a5;
	public static final int calling_stop1 = 0x7f0200a6;
	public static final int campus_info = 0x7f0200a7;
	/**
	 * canting3 at 0xa8 comes before cantingbutton_selector at 0xa9 because a digit sorts below any
	 * lowercase letter.
	 */
	public static final int canting3 = 0x7f0200a8;
	public static final int cantingbutton_selector = 0x7f0200a9;
	public static final int cantingcaipu = 0x7f0200aa;
	public static final int cantingdianhua = 0x7f0200ab;
	public static final int cantingditu = 0x7f0200ac;
	public static final int cantingfageihaoyou = 0x7f0200ad;
	public static final int cantingfan = 0x7f0200ae;
	public static final int cantingfanhui = 0x7f0200af;
	public static final int cantinggengduo = 0x7f0200b0;
	public static final int cantinghezhuo = 0x7f0200b1;
	public static final int cantinghui = 0x7f0200b2;
	public static final int cantingrenjun = 0x7f0200b3;
	/**
	 * cantingshouchang (0xb4) comes before cantingsousuo (0xb5) because, where the two names first
	 * differ, h is below o. cantingtianjiashoucang follows at 0xb6.
	 */
	public static final int cantingshouchang = 0x7f0200b4;
	public static final int cantingsousuo = 0x7f0200b5;
	public static final int cantingtianjiashoucang = 0x7f0200b6;
	public static final int cantingtitle2 = 0x7f0200b7;
	public static final int cantingtitle_back = 0x7f0200b8;
	public static final int cantingtitle_selector = 0x7f0200b9;
	public static final int cantingxiala = 0x7f0200ba;
	public static final int cantingxiala_long = 0x7f0200bb;
	public static final int cantingyoujiangbaocuo = 0x7f0200bc;
	public static final int cantingyuding = 0x7f0200bd;
	public static final int cantingzan = 0x7f0200be;
	public static final int cashcoupon_background = 0x7f0200bf;
	public static final int cebian_tab_selector = 0x7f0200c0;
	public static final int changecity_selector = 0x7f0200c1;
	public static final int changecity_selector_gray = 0x7f0200c2;
	public static final int chat_bottom_send_normal = 0x7f0200c3;
	public static final int chat_bottom_send_pressed = 0x7f0200c4;
	public static final int chat_send_button_bg = 0x7f0200c5;
	/**
	 * chatfrom0_bg comes before chatfrom_bg because the digit 0 (0x30) sorts below the underscore.
	 * The same rule places chatto0_bg at 0xcf, just before chatto_bg at 0xd0.
	 */
	public static final int chatfrom0_bg = 0x7f0200c6;
	public static final int chatfrom_bg = 0x7f0200c7;
	public static final int chatfrom_bg_focused = 0x7f0200c8;
	public static final int chatfrom_bg_normal = 0x7f0200c9;
	public static final int chatfrom_bg_normal0 = 0x7f0200ca;
	public static final int chatfrom_bg_pressed = 0x7f0200cb;
	public static final int chatfrom_bg_pressed0 = 0x7f0200cc;
	/**
	 * chating_play0 and chating_play1 fall between the chatfrom_ and chatto_ groups because chati
	 * sorts after chatf and before chatt.
	 */
	public static final int chating_play0 = 0x7f0200cd;
	public static final int chating_play1 = 0x7f0200ce;
	public static final int chatto0_bg = 0x7f0200cf;
	public static final int chatto_bg = 0x7f0200d0;
	public static final int chatto_bg_focused = 0x7f0200d1;
	public static final int chatto_bg_normal = 0x7f0200d2;
	public static final int chatto_bg_normal0 = 0x7f0200d3;
	public static final int chatto_bg_pressed = 0x7f0200d4;
	public static final int chatto_bg_pressed0 = 0x7f0200d5;
	public static final int chushi1 = 0x7f0200d6;
	public static final int circle_gray = 0x7f0200d7;
	public static final int circle_org = 0x7f0200d8;
	public static final int clearposition = 0x7f0200d9;
	public static final int clickpay = 0x7f0200da;
	public static final int com_sina_weibo_sdk_button_blue = 0x7f0200db;
	public static final int com_sina_weibo_sdk_button_grey = 0x7f0200dc;
	public static final int com_sina_weibo_sdk_login_button_with_account_text = 0x7f0200dd;
	public static final int com_sina_weibo_sdk_login_button_with_frame_logo = 0x7f0200de;
	public static final int com_sina_weibo_sdk_login_button_with_original_logo = 0x7f0200df;
	public static final int comment = 0x7f0200e0;
	public static final int commodity_play_bg_selector = 0x7f0200e1;
	/**
	 * conf, config and configure form a prefix chain on 0xe2, 0xe3 and 0xe4. Each name sorts right
	 * before the longer name that extends it.
	 */
	public static final int conf = 0x7f0200e2;
	public static final int config = 0x7f0200e3;
	public static final int configure = 0x7f0200e4;
	public static final int contacts = 0x7f0200e5;
	public static final int createcomm_check = 0x7f0200e6;
	public static final int createcomm_check_selector = 0x7f0200e7;
	public static final int createcomm_delitem = 0x7f0200e8;
	public static final int createcomm_uncheck = 0x7f0200e9;
	public static final int currentdianjincard = 0x7f0200ea;
	public static final int currentdianjincard_bottom = 0x7f0200eb;
	public static final int currentdianjincard_top = 0x7f0200ec;
	/**
	 * The daijinquan_ suffixes are ordered as text, not as numbers: 10, 100, 20, 5, 50, on
	 * consecutive values from 0xed to 0xf1. daijinquan_header follows at 0xf2 because h sorts
	 * above every digit. Code that maps an amount to one of these must name the field, because
	 * 0xed plus the amount does not produce it.
	 */
	public static final int daijinquan_10 = 0x7f0200ed;
	public static final int daijinquan_100 = 0x7f0200ee;
	public static final int daijinquan_20 = 0x7f0200ef;
	public static final int daijinquan_5 = 0x7f0200f0;
	public static final int daijinquan_50 = 0x7f0200f1;
	public static final int daijinquan_header = 0x7f0200f2;
	public static final int dark_header = 0x7f0200f3;
	public static final int dark_header_dithered = 0x7f0200f4;
	/**
	 * ddp_talk0, ddp_talk1 and ddp_talk2 (0xf5 to 0xf7) come before ddpinfo_play_bg_selector
	 * because the underscore sorts below i.
	 */
	public static final int ddp_talk0 = 0x7f0200f5;
	public static final int ddp_talk1 = 0x7f0200f6;
	public static final int ddp_talk2 = 0x7f0200f7;
	public static final int ddpinfo_play_bg_selector = 0x7f0200f8;
	public static final int default_ptr_rotate = 0x7f0200f9;
	public static final int deletetalk_img = 0x7f0200fa;
	public static final int dial = 0x7f0200fb;
	public static final int dial_button_selector = 0x7f0200fc;
	public static final int dial_button_selector1 = 0x7f0200fd;
	/**
	 * dial_call0, dial_call1 and dial_call_selector sit on three consecutive values, 0xfe to
	 * 0x100. The same pattern of two numbered names followed by the _selector name repeats for
	 * dial_del and dial_telbook, because digits sort below the underscore.
	 */
	public static final int dial_call0 = 0x7f0200fe;
	public static final int dial_call1 = 0x7f0200ff;
	public static final int dial_call_selector = 0x7f020100;
	public static final int dial_del0 = 0x7f020101;
	public static final int dial_del1 = 0x7f020102;
	public static final int dial_del_selector = 0x7f020103;
	public static final int dial_keycall_selector = 0x7f020104;
	/**
	 * Each dial_num_ key has a bare name plus _blk and _wht variants, normally on three adjacent
	 * values. For example, dial_num_0 is 0x105, dial_num_0_blk is 0x106 and dial_num_0_wht is
	 * 0x107.
	 */
	public static final int dial_num_0 = 0x7f020105;
	public static final int dial_num_0_blk = 0x7f020106;
	public static final int dial_num_0_wht = 0x7f020107;
	public static final int dial_num_1 = 0x7f020108;
	public static final int dial_num_1_blk = 0x7f020109;
	/**
	 * The dial_num_1_no_vm trio sorts between dial_num_1_blk and dial_num_1_wht because n is below
	 * w. As a result, dial_num_1_wht is 0x10d, five above dial_num_1 at 0x108. For dial_num_0 and
	 * dial_num_2 the _wht offset is two, so a fixed offset does not work for key 1.
	 */
	public static final int dial_num_1_no_vm = 0x7f02010a;
	public static final int dial_num_1_no_vm_blk = 0x7f02010b;
	public static final int dial_num_1_no_vm_wht = 0x7f02010c;
	public static final int dial_num_1_wht = 0x7f02010d;
	public static final int dial_num_2 = 0x7f02010e;
	public static final int dial_num_2_blk = 0x7f02010f;
	public static final int dial_num_2_wht = 0x7f020110;
	public static final int dial_num_3 = 0x7f020111;
	public static final int dial_num_3_blk = 0x7f020112;
	public static final int dial_num_3_wht = 0x7f020113;
	public static final int dial_num_4 = 0x7f020114;
	public static final int dial_num_4_blk = 0x7f020115;
	public static final int dial_num_4_wht = 0x7f020116;
	public static final int dial_num_5 = 0x7f020117;
	public static final int dial_num_5_blk = 0x7f020118;
	public static final int dial_num_5_wht = 0x7f020119;
	public static final int dial_num_6 = 0x7f02011a;
	public static final int dial_num_6_blk = 0x7f02011b;
	public static final int dial_num_6_wht = 0x7f02011c;
	public static final int dial_num_7 = 0x7f02011d;
	public static final int dial_num_7_blk = 0x7f02011e;
	public static final int dial_num_7_wht = 0x7f02011f;
	public static final int dial_num_8 = 0x7f020120;
	public static final int dial_num_8_blk = 0x7f020121;
	public static final int dial_num_8_wht = 0x7f020122;
	public static final int dial_num_9 = 0x7f020123;
	public static final int dial_num_9_blk = 0x7f020124;
	public static final int dial_num_9_wht = 0x7f020125;
	/**
	 * pound and star come after 9 because the letters p and s sort above digits, and
	 * dial_num_star_wht closes the dial_num_ run at 0x12b. Twelve keys times three, plus the extra
	 * no_vm trio, gives the 39 values from 0x105 to 0x12b.
	 */
	public static final int dial_num_pound = 0x7f020126;
	public static final int dial_num_pound_blk = 0x7f020127;
	public static final int dial_num_pound_wht = 0x7f020128;
	public static final int dial_num_star = 0x7f020129;
	public static final int dial_num_star_blk = 0x7f02012a;
	public static final int dial_num_star_wht = 0x7f02012b;
	public static final int dial_telbook0 = 0x7f02012c;
	public static final int dial_telbook1 = 0x7f02012d;
	public static final int dial_telbook_selector = 0x7f02012e;
	public static final int dialog_bg_click = 0x7f02012f;
	public static final int dialog_bg_normal = 0x7f020130;
	public static final int dialog_button_colorlist = 0x7f020131;
	public static final int dialog_button_submit = 0x7f020132;
	public static final int dialog_cut_line = 0x7f020133;
	public static final int dialog_split_h = 0x7f020134;
	public static final int dialog_split_v = 0x7f020135;
	public static final int diancaijian = 0x7f020136;
	public static final int diancaixiayibu = 0x7f020137;
	public static final int diancaizan = 0x7f020138;
	public static final int diancaizeng = 0x7f020139;
	public static final int dianhuabutton_selector = 0x7f02013a;
	public static final int dianjincard = 0x7f02013b;
	public static final int dianjincard_bottom = 0x7f02013c;
	public static final int dianjincard_jian0 = 0x7f02013d;
	public static final int dianjincard_jian1 = 0x7f02013e;
	public static final int dianjincard_jian_selector = 0x7f02013f;
	public static final int dianjincard_jianzero = 0x7f020140;
	public static final int dianjincard_pay = 0x7f020141;
	public static final int dianjincard_top = 0x7f020142;
	public static final int dianjincard_zeng0 = 0x7f020143;
	public static final int dianjincard_zeng1 = 0x7f020144;
	public static final int dianjincard_zeng_selector = 0x7f020145;
	public static final int dizhi = 0x7f020146;
	/**
	 * down, down0, down1 and down_button_selector take four adjacent values. The bare name comes
	 * first, then the digit suffixes, then the underscore suffix.
	 */
	public static final int down = 0x7f020147;
	public static final int down0 = 0x7f020148;
	public static final int down1 = 0x7f020149;
	public static final int down_button_selector = 0x7f02014a;
	public static final int duiduipeng = 0x7f02014b;
	public static final int duiduipeng_off = 0x7f02014c;
	public static final int duiduipeng_on = 0x7f02014d;
	public static final int duiduipeng_setting = 0x7f02014e;
	public static final int duiduipengswitch_selector = 0x7f02014f;
	/**
	 * endcall follows the same four-part shape as down. The bare name is at 0x150, followed by
	 * endcall0, endcall1 and endcall_selector up to 0x153.
	 */
	public static final int endcall = 0x7f020150;
	public static final int endcall0 = 0x7f020151;
	public static final int endcall1 = 0x7f020152;
	public static final int endcall_selector = 0x7f020153;
	public static final int exit = 0x7f020154;
	/**
	 * face_ names come in 42 triples: the bare name, then _s, then _xs. For example, face_baichi
	 * is 0x155, face_baichi_s is 0x156 and face_baichi_xs is 0x157. So a face's _xs value is its
	 * bare value plus two, and the next face's bare value is its bare value plus three.
	 */
	public static final int face_baichi = 0x7f020155;
	public static final int face_baichi_s = 0x7f020156;
	public static final int face_baichi_xs = 0x7f020157;
	public static final int face_beiqifu = 0x7f020158;
	public static final int face_beiqifu_s = 0x7f020159;
	public static final int face_beiqifu_xs = 0x7f02015a;
	public static final int face_bu = 0x7f02015b;
	public static final int face_bu_s = 0x7f02015c;
	public static final int face_bu_xs = 0x7f02015d;
	public static final int face_changge = 0x7f02015e;
	public static final int face_changge_s = 0x7f02015f;
	public static final int face_changge_xs = 0x7f020160;
	public static final int face_chaoweiqu = 0x7f020161;
	public static final int face_chaoweiqu_s = 0x7f020162;
	public static final int face_chaoweiqu_xs = 0x7f020163;
	public static final int face_chi = 0x7f020164;
	public static final int face_chi_s = 0x7f020165;
	public static final int face_chi_xs = 0x7f020166;
	public static final int face_chouyan = 0x7f020167;
	public static final int face_chouyan_s = 0x7f020168;
	public static final int face_chouyan_xs = 0x7f020169;
	public static final int face_ciya = 0x7f02016a;
	public static final int face_ciya_s = 0x7f02016b;
	public static final int face_ciya_xs = 0x7f02016c;
	public static final int face_congbai = 0x7f02016d;
	public static final int face_congbai_s = 0x7f02016e;
	public static final int face_congbai_xs = 0x7f02016f;
	public static final int face_congming = 0x7f020170;
	public static final int face_congming_s = 0x7f020171;
	public static final int face_congming_xs = 0x7f020172;
	public static final int face_dai = 0x7f020173;
	public static final int face_dai_s = 0x7f020174;
	public static final int face_dai_xs = 0x7f020175;
	public static final int face_daku = 0x7f020176;
	public static final int face_daku_s = 0x7f020177;
	public static final int face_daku_xs = 0x7f020178;
	public static final int face_daxiao = 0x7f020179;
	public static final int face_daxiao_s = 0x7f02017a;
	public static final int face_daxiao_xs = 0x7f02017b;
	public static final int face_dese = 0x7f02017c;
	public static final int face_dese_s = 0x7f02017d;
	public static final int face_dese_xs = 0x7f02017e;
	public static final int face_diyi = 0x7f02017f;
	public static final int face_diyi_s = 0x7f020180;
	public static final int face_diyi_xs = 0x7f020181;
	public static final int face_gandong = 0x7f020182;
	public static final int face_gandong_s = 0x7f020183;
	public static final int face_gandong_xs = 0x7f020184;
	public static final int face_guangbo = 0x7f020185;
	public static final int face_guangbo_s = 0x7f020186;
	public static final int face_guangbo_xs = 0x7f020187;
	public static final int face_guilian = 0x7f020188;
	public static final int face_guilian_s = 0x7f020189;
	public static final int face_guilian_xs = 0x7f02018a;
	public static final int face_haixiu = 0x7f02018b;
	public static final int face_haixiu_s = 0x7f02018c;
	public static final int face_haixiu_xs = 0x7f02018d;
	public static final int face_huachi = 0x7f02018e;
	public static final int face_huachi_s = 0x7f02018f;
	public static final int face_huachi_xs = 0x7f020190;
	public static final int face_jianxiao = 0x7f020191;
	public static final int face_jianxiao_s = 0x7f020192;
	public static final int face_jianxiao_xs = 0x7f020193;
	public static final int face_jingkong = 0x7f020194;
	public static final int face_jingkong_s = 0x7f020195;
	public static final int face_jingkong_xs = 0x7f020196;
	public static final int face_jingya = 0x7f020197;
	public static final int face_jingya_s = 0x7f020198;
	public static final int face_jingya_xs = 0x7f020199;
	public static final int face_kelian = 0x7f02019a;
	public static final int face_kelian_s = 0x7f02019b;
	public static final int face_kelian_xs = 0x7f02019c;
	public static final int face_kuanxiao = 0x7f02019d;
	public static final int face_kuanxiao_s = 0x7f02019e;
	public static final int face_kuanxiao_xs = 0x7f02019f;
	public static final int face_kun = 0x7f0201a0;
	public static final int face_kun_s = 0x7f0201a1;
	public static final int face_kun_xs = 0x7f0201a2;
	public static final int face_leng = 0x7f0201a3;
	public static final int face_leng_s = 0x7f0201a4;
	public static final int face_leng_xs = 0x7f0201a5;
	public static final int face_liuhan = 0x7f0201a6;
	public static final int face_liuhan_s = 0x7f0201a7;
	public static final int face_liuhan_xs = 0x7f0201a8;
	public static final int face_meiyan = 0x7f0201a9;
	public static final int face_meiyan_s = 0x7f0201aa;
	public static final int face_meiyan_xs = 0x7f0201ab;
	public static final int face_memeda = 0x7f0201ac;
	public static final int face_memeda_s = 0x7f0201ad;
	public static final int face_memeda_xs = 0x7f0201ae;
	public static final int face_outu = 0x7f0201af;
	public static final int face_outu_s = 0x7f0201b0;
	public static final int face_outu_xs = 0x7f0201b1;
	public static final int face_tanqi = 0x7f0201b2;
	public static final int face_tanqi_s = 0x7f0201b3;
	public static final int face_tanqi_xs = 0x7f0201b4;
	public static final int face_tuxue = 0x7f0201b5;
	public static final int face_tuxue_s = 0x7f0201b6;
	public static final int face_tuxue_xs = 0x7f0201b7;
	public static final int face_wasai = 0x7f0201b8;
	public static final int face_wasai_s = 0x7f0201b9;
	public static final int face_wasai_xs = 0x7f0201ba;
	public static final int face_weiqu = 0x7f0201bb;
	public static final int face_weiqu_s = 0x7f0201bc;
	public static final int face_weiqu_xs = 0x7f0201bd;
	public static final int face_xiaosi = 0x7f0201be;
	public static final int face_xiaosi_s = 0x7f0201bf;
	public static final int face_xiaosi_xs = 0x7f0201c0;
	public static final int face_xingxing = 0x7f0201c1;
	public static final int face_xingxing_s = 0x7f0201c2;
	public static final int face_xingxing_xs = 0x7f0201c3;
	public static final int face_yiwen = 0x7f0201c4;
	public static final int face_yiwen_s = 0x7f0201c5;
	public static final int face_yiwen_xs = 0x7f0201c6;
	public static final int face_yun = 0x7f0201c7;
	public static final int face_yun_s = 0x7f0201c8;
	public static final int face_yun_xs = 0x7f0201c9;
	public static final int face_zan = 0x7f0201ca;
	public static final int face_zan_s = 0x7f0201cb;
	public static final int face_zan_xs = 0x7f0201cc;
	public static final int face_zhize = 0x7f0201cd;
	public static final int face_zhize_s = 0x7f0201ce;
	public static final int face_zhize_xs = 0x7f0201cf;
	/**
	 * face_zhua closes the face_ triples 41 steps of three after face_baichi: 0x155 + 123 = 0x1d0.
	 * Its _s and _xs variants end the block at 0x1d2.
	 */
	public static final int face_zhua = 0x7f0201d0;
	public static final int face_zhua_s = 0x7f0201d1;
	public static final int face_zhua_xs = 0x7f0201d2;
	/**
	 * fanhui follows the face_ block directly at 0x1d3 because, where the two prefixes first
	 * differ, n sorts above c.
	 */
	public static final int fanhui = 0x7f0201d3;
	public static final int fans = 0x7f0201d4;
	public static final int floating_wifi = 0x7f0201d5;
	public static final int floatwindow_wifi = 0x7f0201d6;
	public static final int food = 0x7f0201d7;
	/**
	 * food_ratingbar_full comes before its _empty and _filled forms, taking 0x1d8, 0x1d9 and
	 * 0x1da. That order holds because the shorter name sorts first and e is below f.
	 */
	public static final int food_ratingbar_full = 0x7f0201d8;
	public static final int food_ratingbar_full_empty = 0x7f0201d9;
	public static final int food_ratingbar_full_filled = 0x7f0201da;
	public static final int foodlove_findfood = 0x7f0201db;
	public static final int friendchat_more = 0x7f0201dc;
	public static final int friendcircle_chat = 0x7f0201dd;
	public static final int friendcircle_content = 0x7f0201de;
	public static final int friendcircle_delete = 0x7f0201df;
	public static final int friendcircle_report = 0x7f0201e0;
	public static final int friendcircle_reported = 0x7f0201e1;
	public static final int friendcircle_share = 0x7f0201e2;
	public static final int friendcircle_zan = 0x7f0201e3;
	public static final int friendcircle_zaned = 0x7f0201e4;
	public static final int friendlist = 0x7f0201e5;
	public static final int friendtalk_background = 0x7f0201e6;
	public static final int friendtalk_camera = 0x7f0201e7;
	public static final int friendtalk_edit = 0x7f0201e8;
	public static final int friendtalk_edit0 = 0x7f0201e9;
	public static final int friendtalk_edit1 = 0x7f0201ea;
	public static final int friendtalk_face = 0x7f0201eb;
	public static final int friendtalk_face0 = 0x7f0201ec;
	public static final int friendtalk_face1 = 0x7f0201ed;
	public static final int friendtalk_photo = 0x7f0201ee;
	public static final int friendtalk_send = 0x7f0201ef;
	public static final int friendtalk_voice = 0x7f0201f0;
	public static final int friendtalk_voice0 = 0x7f0201f1;
	public static final int friendtalk_voice1 = 0x7f0201f2;
	/**
	 * fujinpf_actiontime and fujinpf_actiontime1 open this group at 0x1f3 and 0x1f4. Further on,
	 * fujinpf_sex_need_big, big1 and big2 take 0x1fa, 0x1fb and 0x1fc, again with the bare name
	 * first.
	 */
	public static final int fujinpf_actiontime = 0x7f0201f3;
	public static final int fujinpf_actiontime1 = 0x7f0201f4;
	public static final int fujinpf_boy = 0x7f0201f5;
	public static final int fujinpf_boy_big = 0x7f0201f6;
	public static final int fujinpf_girl = 0x7f0201f7;
	public static final int fujinpf_girl_big = 0x7f0201f8;
	public static final int fujinpf_sex_need = 0x7f0201f9;
	public static final int fujinpf_sex_need_big = 0x7f0201fa;
	public static final int fujinpf_sex_need_big1 = 0x7f0201fb;
	public static final int fujinpf_sex_need_big2 = 0x7f0201fc;
	public static final int fujinpf_xinxi = 0x7f0201fd;
	public static final int fukuang = 0x7f0201fe;
	public static final int game_base = 0x7f0201ff;
	public static final int game_base_lunch = 0x7f020200;
	public static final int game_blood = 0x7f020201;
	public static final int game_bullet = 0x7f020202;
	public static final int game_button1 = 0x7f020203;
	public static final int game_button2 = 0x7f020204;
	public static final int game_button_cha = 0x7f020205;
	public static final int game_button_kuang = 0x7f020206;
	public static final int game_button_number = 0x7f020207;
	public static final int game_gameover = 0x7f020208;
	/**
	 * game_hit_text runs 0, 1, 10 and then 2 to 9, so the suffix is not an offset. game_hit_text2
	 * is 0x20c, three above game_hit_text0 at 0x209, and game_hit_text10 is 0x20b. Code that picks
	 * one of these by number needs a table of the names rather than 0x209 plus n.
	 */
	public static final int game_hit_text0 = 0x7f020209;
	public static final int game_hit_text1 = 0x7f02020a;
	public static final int game_hit_text10 = 0x7f02020b;
	public static final int game_hit_text2 = 0x7f02020c;
	public static final int game_hit_text3 = 0x7f02020d;
	public static final int game_hit_text4 = 0x7f02020e;
	public static final int game_hit_text5 = 0x7f02020f;
	public static final int game_hit_text6 = 0x7f020210;
	public static final int game_hit_text7 = 0x7f020211;
	public static final int game_hit_text8 = 0x7f020212;
	public static final int game_hit_text9 = 0x7f020213;
	public static final int game_kuang = 0x7f020214;
	public static final int game_kulou = 0x7f020215;
	public static final int game_kulou_x = 0x7f020216;
	public static final int game_npc_cloud0 = 0x7f020217;
	public static final int game_npc_cloud1 = 0x7f020218;
	public static final int game_npc_cloud2 = 0x7f020219;
	public static final int game_npc_cloud3 = 0x7f02021a;
	public static final int game_npc_cloud4 = 0x7f02021b;
	public static final int game_npc_cloud5 = 0x7f02021c;
	/**
	 * game_over_image0 to 4 use only single-digit suffixes, so text order and number order agree
	 * here. game_over_image3 therefore does equal game_over_image0 plus 3: 0x21d + 3 = 0x220.
	 */
	public static final int game_over_image0 = 0x7f02021d;
	public static final int game_over_image1 = 0x7f02021e;
	public static final int game_over_image2 = 0x7f02021f;
	public static final int game_over_image3 = 0x7f020220;
	public static final int game_over_image4 = 0x7f020221;
	/**
	 * game_over_text runs 0, 1, 10, 11, 12 and then 2 to 9. So game_over_text2 sits at 0x227, five
	 * above game_over_text0 at 0x222, and game_over_text9 ends the group at 0x22e.
	 */
	public static final int game_over_text0 = 0x7f020222;
	public static final int game_over_text1 = 0x7f020223;
	public static final int game_over_text10 = 0x7f020224;
	public static final int game_over_text11 = 0x7f020225;
	public static final int game_over_text12 = 0x7f020226;
	public static final int game_over_text2 = 0x7f020227;
	public static final int game_over_text3 = 0x7f020228;
	public static final int game_over_text4 = 0x7f020229;
	public static final int game_over_text5 = 0x7f02022a;
	public static final int game_over_text6 = 0x7f02022b;
	public static final int game_over_text7 = 0x7f02022c;
	public static final int game_over_text8 = 0x7f02022d;
	public static final int game_over_text9 = 0x7f02022e;
	/**
	 * game_user0 through 15 follow the same text order, with game_user15_lunzi inserted after
	 * game_user15. There is no plain game_user8 or game_user9, only game_user8_head and
	 * game_user9_head. Those two follow game_user7_head at 0x23f and 0x240.
	 */
	public static final int game_user0 = 0x7f02022f;
	public static final int game_user1 = 0x7f020230;
	public static final int game_user10 = 0x7f020231;
	public static final int game_user11 = 0x7f020232;
	public static final int game_user12 = 0x7f020233;
	public static final int game_user13 = 0x7f020234;
	public static final int game_user14 = 0x7f020235;
	public static final int game_user15 = 0x7f020236;
	public static final int game_user15_lunzi = 0x7f020237;
	public static final int game_user2 = 0x7f020238;
	public static final int game_user3 = 0x7f020239;
	public static final int game_user4 = 0x7f02023a;
	public static final int game_user5 = 0x7f02023b;
	public static final int game_user6 = 0x7f02023c;
	public static final int game_user7 = 0x7f02023d;
	public static final int game_user7_head = 0x7f02023e;
	public static final int game_user8_head = 0x7f02023f;
	public static final int game_user9_head = 0x7f020240;
	public static final int game_user_body = 0x7f020241;
	public static final int game_user_moren = 0x7f020242;
	public static final int game_wait = 0x7f020243;
	/**
	 * game_walk_text repeats the game_hit_text order. So game_walk_text2 is 0x247, three above
	 * game_walk_text0 at 0x244, and game_walk_text10 is 0x246.
	 */
	public static final int game_walk_text0 = 0x7f020244;
	public static final int game_walk_text1 = 0x7f020245;
	public static final int game_walk_text10 = 0x7f020246;
	public static final int game_walk_text2 = 0x7f020247;
	public static final int game_walk_text3 = 0x7f020248;
	public static final int game_walk_text4 = 0x7f020249;
	public static final int game_walk_text5 = 0x7f02024a;
	public static final int game_walk_text6 = 0x7f02024b;
	public static final int game_walk_text7 = 0x7f02024c;
	public static final int game_walk_text8 = 0x7f02024d;
	public static final int game_walk_text9 = 0x7f02024e;
	/**
	 * gengduo001 (0x24f) comes before gengduo01 (0x250) because, after gengduo0, the next
	 * character 0 sorts below 1. yuehui001 and yuehui01 near the end follow the same rule.
	 */
	public static final int gengduo001 = 0x7f02024f;
	public static final int gengduo01 = 0x7f020250;
	public static final int geren_completeinfo = 0x7f020251;
	/**
	 * geren_completeinfo and geren_message (0x251, 0x252) come before the gerenzhongxin names
	 * because the underscore sorts below z. gerenzhongxin0 starts at 0x253.
	 */
	public static final int geren_message = 0x7f020252;
	public static final int gerenzhongxin0 = 0x7f020253;
	public static final int gerenzhongxin1 = 0x7f020254;
	public static final int gerenzhongxin_message = 0x7f020255;
	public static final int gerenzhongxin_vipreg = 0x7f020256;
	public static final int gerenzhongxinfenshang = 0x7f020257;
	public static final int gerenzhongxinjifen = 0x7f020258;
	public static final int gerenzhongxinjilu = 0x7f020259;
	public static final int gerenzhongxinjiucan = 0x7f02025a;
	public static final int gerenzhongxinlianxi = 0x7f02025b;
	public static final int gerenzhongxinshangjia = 0x7f02025c;
	public static final int gerenzhongxinshezhi = 0x7f02025d;
	public static final int gerenzhongxinshoucang = 0x7f02025e;
	public static final int gerenzhongxinwodedingdan = 0x7f02025f;
	public static final int gerenzhongxinxiangce = 0x7f020260;
	public static final int gerenzhongxinyaoyiyao = 0x7f020261;
	public static final int gerenzhongxinyidianpin = 0x7f020262;
	public static final int gerenzhongxinzhaopian = 0x7f020263;
	/**
	 * gift1, gift2 and gift3 come before gift_bell because digits sort below the underscore. The
	 * gift_ names after them run in alphabetical order up to gift_watermelon at 0x275.
	 */
	public static final int gift1 = 0x7f020264;
	public static final int gift2 = 0x7f020265;
	public static final int gift3 = 0x7f020266;
	public static final int gift_bell = 0x7f020267;
	public static final int gift_cake = 0x7f020268;
	public static final int gift_camera = 0x7f020269;
	public static final int gift_car = 0x7f02026a;
	public static final int gift_computer = 0x7f02026b;
	public static final int gift_game = 0x7f02026c;
	public static final int gift_guitar = 0x7f02026d;
	public static final int gift_hamburger = 0x7f02026e;
	public static final int gift_icecream = 0x7f02026f;
	public static final int gift_mask = 0x7f020270;
	public static final int gift_moto = 0x7f020271;
	public static final int gift_ring = 0x7f020272;
	public static final int gift_room = 0x7f020273;
	public static final int gift_watch = 0x7f020274;
	public static final int gift_watermelon = 0x7f020275;
	public static final int goback = 0x7f020276;
	public static final int gorecharge = 0x7f020277;
	public static final int guide_startpf_icon = 0x7f020278;
	public static final int guide_wifi_icon = 0x7f020279;
	public static final int guidepage_call = 0x7f02027a;
	public static final int guidepage_mywifi = 0x7f02027b;
	public static final int guidepage_startpf = 0x7f02027c;
	public static final int haoyouyuefanbutton_selector = 0x7f02027d;
	public static final int help = 0x7f02027e;
	public static final int hhh = 0x7f02027f;
	/**
	 * home at 0x280 is followed by ib_sousuoshanchu_img at 0x281. The ic_ names only begin at
	 * 0x282, because b sorts below c.
	 */
	public static final int home = 0x7f020280;
	public static final int ib_sousuoshanchu_img = 0x7f020281;
	public static final int ic_com_sina_weibo_sdk_button_blue_focused = 0x7f020282;
	public static final int ic_com_sina_weibo_sdk_button_blue_normal = 0x7f020283;
	public static final int ic_com_sina_weibo_sdk_button_blue_pressed = 0x7f020284;
	public static final int ic_com_sina_weibo_sdk_button_grey_focused = 0x7f020285;
	public static final int ic_com_sina_weibo_sdk_button_grey_normal = 0x7f020286;
	public static final int ic_com_sina_weibo_sdk_button_grey_pressed = 0x7f020287;
	public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_focused = 0x7f020288;
	public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_normal = 0x7f020289;
	public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_pressed = 0x7f02028a;
	public static final int ic_com_sina_weibo_sdk_login_with_account_text_focused = 0x7f02028b;
	public static final int ic_com_sina_weibo_sdk_login_with_account_text_normal = 0x7f02028c;
	public static final int ic_com_sina_weibo_sdk_login_with_account_text_pressed = 0x7f02028d;
	public static final int ic_com_sina_weibo_sdk_login_with_text = 0x7f02028e;
	public static final int ic_com_sina_weibo_sdk_logo = 0x7f02028f;
	public static final int ic_contacts_edit_contacts = 0x7f020290;
	public static final int ic_delete_phone_number = 0x7f020291;
	public static final int ic_delete_phone_number_blk = 0x7f020292;
	public static final int ic_delete_phone_number_wht = 0x7f020293;
	public static final int ic_dial_number = 0x7f020294;
	public static final int ic_dial_number_blk = 0x7f020295;
	public static final int ic_dial_number_wht = 0x7f020296;
	public static final int ic_dialer_voicemail = 0x7f020297;
	public static final int ic_dialer_voicemail_black = 0x7f020298;
	public static final int ic_dialer_voicemail_white = 0x7f020299;
	public static final int ic_dialpad_tray = 0x7f02029a;
	public static final int ic_headphone = 0x7f02029b;
	public static final int ic_headphone_deactive = 0x7f02029c;
	public static final int ic_incall_add = 0x7f02029d;
	public static final int ic_incall_answer = 0x7f02029e;
	public static final int ic_incall_end = 0x7f02029f;
	public static final int ic_incall_hangup = 0x7f0202a0;
	public static final int ic_incall_ongoing = 0x7f0202a1;
	public static final int ic_incall_onhold = 0x7f0202a2;
	public static final int ic_launcher = 0x7f0202a3;
	public static final int ic_launcher_contacts = 0x7f0202a4;
	public static final int ic_launcher_phone = 0x7f0202a5;
	public static final int ic_menu_contact = 0x7f0202a6;
	public static final int ic_menu_dial_pad = 0x7f0202a7;
	public static final int ic_menu_end_call = 0x7f0202a8;
	public static final int ic_menu_preferences = 0x7f0202a9;
	public static final int ic_search_contacts = 0x7f0202aa;
	public static final int ic_tab_contacts = 0x7f0202ab;
	public static final int ic_tab_dialer = 0x7f0202ac;
	public static final int ic_tab_recent = 0x7f0202ad;
	public static final int ic_tab_selected_contacts = 0x7f0202ae;
	public static final int ic_tab_selected_dialer = 0x7f0202af;
	public static final int ic_tab_selected_recent = 0x7f0202b0;
	public static final int ic_tab_selected_stared = 0x7f0202b1;
	public static final int ic_tab_starred = 0x7f0202b2;
	public static final int ic_tab_unselected_contacts = 0x7f0202b3;
	public static final int ic_tab_unselected_dialer = 0x7f0202b4;
	public static final int ic_tab_unselected_recent = 0x7f0202b5;
	public static final int ic_tab_unselected_stared = 0x7f0202b6;
	/**
	 * icon22, icon32 and icon64 (0x2b7 to 0x2b9) come before icon_addpic_unfocused at 0x2ba, for
	 * the same digit-before-underscore reason.
	 */
	public static final int icon22 = 0x7f0202b7;
	public static final int icon32 = 0x7f0202b8;
	public static final int icon64 = 0x7f0202b9;
	public static final int icon_addpic_unfocused = 0x7f0202ba;
	public static final int icon_data_select = 0x7f0202bb;
	public static final int icon_marka = 0x7f0202bc;
	public static final int icon_queding_focused = 0x7f0202bd;
	public static final int icon_queding_unfocused = 0x7f0202be;
	public static final int icon_quxiao_focused = 0x7f0202bf;
	public static final int icon_quxiao_unfocused = 0x7f0202c0;
	public static final int icon_shanchu_focused = 0x7f0202c1;
	public static final int icon_shanchu_unfocused = 0x7f0202c2;
	public static final int im = 0x7f0202c3;
	/**
	 * incall_frame_ has four middle words, connected, ended, hold and normal, each with _short,
	 * _tall_land and _tall_port variants. Together they give twelve values from 0x2c4 to 0x2cf.
	 * Within each middle word, _short sorts first because s is below t.
	 */
	public static final int incall_frame_connected_short = 0x7f0202c4;
	public static final int incall_frame_connected_tall_land = 0x7f0202c5;
	public static final int incall_frame_connected_tall_port = 0x7f0202c6;
	public static final int incall_frame_ended_short = 0x7f0202c7;
	public static final int incall_frame_ended_tall_land = 0x7f0202c8;
	public static final int incall_frame_ended_tall_port = 0x7f0202c9;
	public static final int incall_frame_hold_short = 0x7f0202ca;
	public static final int incall_frame_hold_tall_land = 0x7f0202cb;
	public static final int incall_frame_hold_tall_port = 0x7f0202cc;
	public static final int incall_frame_normal_short = 0x7f0202cd;
	public static final int incall_frame_normal_tall_land = 0x7f0202ce;
	public static final int incall_frame_normal_tall_port = 0x7f0202cf;
	public static final int incall_photo_border = 0x7f0202d0;
	public static final int index_daijinquan0 = 0x7f0202d1;
	public static final int index_daijinquan1 = 0x7f0202d2;
	public static final int index_songwaimai0 = 0x7f0202d3;
	public static final int index_songwaimai1 = 0x7f0202d4;
	/**
	 * index_welcom11 to 15 form a five-value run, so index_welcom(10+k) equals 0x2d4 + k. For
	 * example, index_welcom13 is 0x2d4 + 3 = 0x2d7.
	 */
	public static final int index_welcom11 = 0x7f0202d5;
	public static final int index_welcom12 = 0x7f0202d6;
	public static final int index_welcom13 = 0x7f0202d7;
	public static final int index_welcom14 = 0x7f0202d8;
	public static final int index_welcom15 = 0x7f0202d9;
	public static final int index_youhui0 = 0x7f0202da;
	public static final int index_youhui1 = 0x7f0202db;
	public static final int index_yuyin_img = 0x7f0202dc;
	public static final int index_zhaomeishi0 = 0x7f0202dd;
	public static final int index_zhaomeishi1 = 0x7f0202de;
	public static final int indextitle_bg = 0x7f0202df;
	public static final int info = 0x7f0202e0;
	public static final int isfriend = 0x7f0202e1;
	public static final int iv_chat_nofind = 0x7f0202e2;
	public static final int iv_collection_nofind = 0x7f0202e3;
	public static final int iv_friend_nofind = 0x7f0202e4;
	public static final int iv_gvitem_pftime = 0x7f0202e5;
	public static final int iv_logincancle = 0x7f0202e6;
	public static final int iv_myapplypf_nofind = 0x7f0202e7;
	public static final int iv_mystartpf_nofind = 0x7f0202e8;
	public static final int iv_nearby_nofind = 0x7f0202e9;
	public static final int iv_orders_nofind = 0x7f0202ea;
	public static final int iv_seeknofind = 0x7f0202eb;
	public static final int iv_storesfavorable1 = 0x7f0202ec;
	public static final int iv_storesfavorable2 = 0x7f0202ed;
	/**
	 * iv_tab1_selector through iv_tab5_selector use single digits, so iv_tabN_selector equals
	 * 0x2ed + N. For N = 4 that gives 0x2f1.
	 */
	public static final int iv_tab1_selector = 0x7f0202ee;
	public static final int iv_tab2_selector = 0x7f0202ef;
	public static final int iv_tab3_selector = 0x7f0202f0;
	public static final int iv_tab4_selector = 0x7f0202f1;
	public static final int iv_tab5_selector = 0x7f0202f2;
	public static final int keycall0 = 0x7f0202f3;
	public static final int keycall1 = 0x7f0202f4;
	public static final int ktv = 0x7f0202f5;
	public static final int layout_baseline = 0x7f0202f6;
	public static final int layout_selector = 0x7f0202f7;
	public static final int layout_shape = 0x7f0202f8;
	public static final int layoutframe = 0x7f0202f9;
	public static final int light_circle = 0x7f0202fa;
	public static final int light_circle1 = 0x7f0202fb;
	public static final int linearlayout = 0x7f0202fc;
	public static final int ll_commodity_play_bg0 = 0x7f0202fd;
	public static final int ll_commodity_play_bg1 = 0x7f0202fe;
	public static final int ll_ddpinfo_play_bg0 = 0x7f0202ff;
	public static final int ll_ddpinfo_play_bg1 = 0x7f020300;
	public static final int ll_selector_gray = 0x7f020301;
	public static final int loadingad = 0x7f020302;
	public static final int logo2 = 0x7f020303;
	public static final int logo3 = 0x7f020304;
	public static final int logo4 = 0x7f020305;
	public static final int mainpagersmall = 0x7f020306;
	public static final int menu_myapply_pf = 0x7f020307;
	public static final int messageheader_image = 0x7f020308;
	public static final int mini_avatar_shadow = 0x7f020309;
	public static final int mm_title_back_normal = 0x7f02030a;
	public static final int mm_title_back_pressed = 0x7f02030b;
	public static final int more = 0x7f02030c;
	public static final int movie = 0x7f02030d;
	public static final int mute = 0x7f02030e;
	public static final int myapply_pf = 0x7f02030f;
	public static final int mycollection = 0x7f020310;
	public static final int myexlist_selector = 0x7f020311;
	/**
	 * myspinner, myspinner2 and myspinner3 sit on 0x312 to 0x314. There is no myspinner1, so the
	 * suffix minus one is not the distance from the bare name.
	 */
	public static final int myspinner = 0x7f020312;
	public static final int myspinner2 = 0x7f020313;
	public static final int myspinner3 = 0x7f020314;
	public static final int mystart_pf = 0x7f020315;
	public static final int myusedwifi_report_selector = 0x7f020316;
	public static final int nearby_popup_boy = 0x7f020317;
	public static final int nearby_popup_girl = 0x7f020318;
	public static final int nearby_popup_nosex = 0x7f020319;
	public static final int no_personpgoto = 0x7f02031a;
	public static final int noimage = 0x7f02031b;
	public static final int noimage_big = 0x7f02031c;
	public static final int order_store = 0x7f02031d;
	public static final int outgoingcall = 0x7f02031e;
	public static final int overdue = 0x7f02031f;
	public static final int page = 0x7f020320;
	public static final int page_now = 0x7f020321;
	public static final int payment_100 = 0x7f020322;
	public static final int payment_20 = 0x7f020323;
	public static final int payment_50 = 0x7f020324;
	public static final int people = 0x7f020325;
	public static final int peoplenearby = 0x7f020326;
	public static final int peoplephoto = 0x7f020327;
	public static final int person = 0x7f020328;
	public static final int personinfo_add = 0x7f020329;
	public static final int pfinfo_chat = 0x7f02032a;
	public static final int pfinfo_friend = 0x7f02032b;
	public static final int pfinfo_header_chat = 0x7f02032c;
	public static final int pfinfo_order = 0x7f02032d;
	public static final int pfinfo_phone = 0x7f02032e;
	public static final int phone = 0x7f02032f;
	public static final int picture_busy = 0x7f020330;
	public static final int picture_conference = 0x7f020331;
	public static final int picture_dialing = 0x7f020332;
	public static final int picture_end = 0x7f020333;
	public static final int picture_frame = 0x7f020334;
	public static final int picture_unknown = 0x7f020335;
	public static final int picture_unknown_2 = 0x7f020336;
	public static final int picture_unknown_3 = 0x7f020337;
	public static final int point1 = 0x7f020338;
	public static final int popu_netphone_top = 0x7f020339;
	public static final int popu_phone_help = 0x7f02033a;
	public static final int popup_bg = 0x7f02033b;
	public static final int poster50 = 0x7f02033c;
	public static final int process = 0x7f02033d;
	public static final int publishdynamic_img = 0x7f02033e;
	public static final int queding = 0x7f02033f;
	public static final int radio_selector = 0x7f020340;
	public static final int recharge_dianjincard = 0x7f020341;
	public static final int recommendpager_frame = 0x7f020342;
	/**
	 * The record_animate_ suffixes are zero-padded to two digits, 01 to 14. Because of the
	 * padding, text order matches number order, and record_animate_n equals 0x342 + n. For n = 10
	 * that gives 0x34c, and the run ends at record_animate_14, 0x350.
	 */
	public static final int record_animate_01 = 0x7f020343;
	public static final int record_animate_02 = 0x7f020344;
	public static final int record_animate_03 = 0x7f020345;
	public static final int record_animate_04 = 0x7f020346;
	public static final int record_animate_05 = 0x7f020347;
	public static final int record_animate_06 = 0x7f020348;
	public static final int record_animate_07 = 0x7f020349;
	public static final int record_animate_08 = 0x7f02034a;
	public static final int record_animate_09 = 0x7f02034b;
	public static final int record_animate_10 = 0x7f02034c;
	public static final int record_animate_11 = 0x7f02034d;
	public static final int record_animate_12 = 0x7f02034e;
	public static final int record_animate_13 = 0x7f02034f;
	public static final int record_animate_14 = 0x7f020350;
	public static final int record_bg = 0x7f020351;
	public static final int refresh = 0x7f020352;
	public static final int refresh_button = 0x7f020353;
	public static final int refresh_push = 0x7f020354;
	public static final int register_person2 = 0x7f020355;
	public static final int relituijian0 = 0x7f020356;
	public static final int relituijian1 = 0x7f020357;
	public static final int remove = 0x7f020358;
	public static final int repeat_bg = 0x7f020359;
	public static final int right = 0x7f02035a;
	public static final int round_pfinfo_small = 0x7f02035b;
	/**
	 * roundbackg_startpf_girl and roundbackg_startpf_nosex come before roundbackgaccept because
	 * the underscore sorts below a. roundbackground and its underscore variants land after
	 * roundbackgnetphone and before roundbackgseeklayout, because r falls between n and s.
	 */
	public static final int roundbackg_startpf_girl = 0x7f02035c;
	public static final int roundbackg_startpf_nosex = 0x7f02035d;
	public static final int roundbackgaccept = 0x7f02035e;
	public static final int roundbackgddp_imgbg = 0x7f02035f;
	public static final int roundbackgindex1 = 0x7f020360;
	public static final int roundbackgindex2 = 0x7f020361;
	public static final int roundbackgindex3 = 0x7f020362;
	public static final int roundbackginfo = 0x7f020363;
	public static final int roundbackgnetphone = 0x7f020364;
	public static final int roundbackground = 0x7f020365;
	public static final int roundbackground1 = 0x7f020366;
	public static final int roundbackground_blue = 0x7f020367;
	public static final int roundbackground_dialogwifi = 0x7f020368;
	public static final int roundbackground_gray_small = 0x7f020369;
	public static final int roundbackground_mywifi_report_click = 0x7f02036a;
	public static final int roundbackground_mywifi_report_normal = 0x7f02036b;
	public static final int roundbackground_org = 0x7f02036c;
	public static final int roundbackground_org_10dp = 0x7f02036d;
	public static final int roundbackground_org_small = 0x7f02036e;
	public static final int roundbackground_red_number = 0x7f02036f;
	public static final int roundbackground_red_unread = 0x7f020370;
	public static final int roundbackgseeklayout = 0x7f020371;
	public static final int roundbackgseeksex0 = 0x7f020372;
	public static final int roundbackgseeksex1 = 0x7f020373;
	public static final int roundbackgsqure = 0x7f020374;
	public static final int roundbackgsqure1 = 0x7f020375;
	public static final int roundbackgsqure2 = 0x7f020376;
	public static final int roundbackgunaccept = 0x7f020377;
	/**
	 * The roundbg_ names follow all the roundbackg names because, at the seventh character, a
	 * sorts below g. roundbg_createcomm_add opens them at 0x378, right after roundbackgunaccept at
	 * 0x377.
	 */
	public static final int roundbg_createcomm_add = 0x7f020378;
	public static final int roundbg_createcomm_edit = 0x7f020379;
	public static final int roundbg_editimg_text = 0x7f02037a;
	public static final int roundbg_pfinfo = 0x7f02037b;
	public static final int roundbg_pfinfo_chat = 0x7f02037c;
	public static final int roundbg_pfinfo_type = 0x7f02037d;
	public static final int roundbg_pfinfo_type1 = 0x7f02037e;
	public static final int roundbgyuefantitle_blue = 0x7f02037f;
	public static final int rss = 0x7f020380;
	public static final int save = 0x7f020381;
	public static final int scoremarket_menu_selector = 0x7f020382;
	public static final int search_25 = 0x7f020383;
	public static final int seekfilter_selector = 0x7f020384;
	public static final int selectaddress_img = 0x7f020385;
	public static final int selectaddresshuatiao1 = 0x7f020386;
	public static final int selectaddresshuatiao2 = 0x7f020387;
	public static final int selector_answerlist_agree = 0x7f020388;
	public static final int selector_answerlist_agree_green = 0x7f020389;
	public static final int selector_answerlist_agree_white = 0x7f02038a;
	public static final int selector_answerlist_disagree = 0x7f02038b;
	public static final int selector_answerlist_disagree_red = 0x7f02038c;
	public static final int selector_answerlist_disagree_white = 0x7f02038d;
	public static final int selector_btn_back = 0x7f02038e;
	public static final int selector_tabtext = 0x7f02038f;
	public static final int selectparent_down = 0x7f020390;
	public static final int selecttype_myaddin_selector = 0x7f020391;
	public static final int selecttype_seekarround_selector = 0x7f020392;
	public static final int senior_vip = 0x7f020393;
	public static final int shadow_title = 0x7f020394;
	public static final int shanchu = 0x7f020395;
	public static final int shape_seekarround_bg_gray = 0x7f020396;
	/**
	 * share_22 through share_30 skip 24, yet their values stay adjacent: share_23 is 0x398 and
	 * share_25 is 0x399. So the number in the suffix says nothing about the value.
	 */
	public static final int share_22 = 0x7f020397;
	public static final int share_23 = 0x7f020398;
	public static final int share_25 = 0x7f020399;
	public static final int share_26 = 0x7f02039a;
	public static final int share_27 = 0x7f02039b;
	public static final int share_28 = 0x7f02039c;
	public static final int share_29 = 0x7f02039d;
	public static final int share_30 = 0x7f02039e;
	public static final int show_head_toast_bg = 0x7f02039f;
	public static final int shundecai = 0x7f0203a0;
	public static final int shundecai01 = 0x7f0203a1;
	public static final int sidebar_background = 0x7f0203a2;
	public static final int sorrynofind_img = 0x7f0203a3;
	public static final int speaker = 0x7f0203a4;
	public static final int speaker0 = 0x7f0203a5;
	public static final int speaker1 = 0x7f0203a6;
	public static final int sport = 0x7f0203a7;
	public static final int squrebackground_black = 0x7f0203a8;
	public static final int squrebackground_black_selected = 0x7f0203a9;
	public static final int startpf_arrow = 0x7f0203aa;
	public static final int startpf_button_selector = 0x7f0203ab;
	public static final int startstranger_ok_bg = 0x7f0203ac;
	public static final int startstranger_pf = 0x7f0203ad;
	/**
	 * stat_sys_phone_call (0x3ae) is followed by stat_sys_phone_call_bluetooth (0x3af). The longer
	 * name extends the shorter one, so it sorts right after it.
	 */
	public static final int stat_sys_phone_call = 0x7f0203ae;
	public static final int stat_sys_phone_call_bluetooth = 0x7f0203af;
	public static final int storesinfo_storesaddressimg_img = 0x7f0203b0;
	public static final int storesinfo_storeschakanimg_img = 0x7f0203b1;
	public static final int storesinfo_storesconsumptionimg_img = 0x7f0203b2;
	public static final int storesinfo_storesdiscountimg_img = 0x7f0203b3;
	public static final int storesinfo_storesimg_img = 0x7f0203b4;
	public static final int storesinfo_storesreg_openimg_img = 0x7f0203b5;
	public static final int storesinfo_storestelimg_img = 0x7f0203b6;
	public static final int svip = 0x7f0203b7;
	/**
	 * sym_call at 0x3b8 is followed by ten sym_call_ names up to sym_call_speakerphone_on at
	 * 0x3c2. sym_fav_five comes next because f sorts above c.
	 */
	public static final int sym_call = 0x7f0203b8;
	public static final int sym_call_add_call = 0x7f0203b9;
	public static final int sym_call_done = 0x7f0203ba;
	public static final int sym_call_end = 0x7f0203bb;
	public static final int sym_call_hold_off = 0x7f0203bc;
	public static final int sym_call_hold_on = 0x7f0203bd;
	public static final int sym_call_lcd = 0x7f0203be;
	public static final int sym_call_merge = 0x7f0203bf;
	public static final int sym_call_redial = 0x7f0203c0;
	public static final int sym_call_speakerphone_off = 0x7f0203c1;
	public static final int sym_call_speakerphone_on = 0x7f0203c2;
	public static final int sym_fav_five = 0x7f0203c3;
	public static final int sym_incoming_call_answer = 0x7f0203c4;
	public static final int sym_incoming_call_answer_options = 0x7f0203c5;
	public static final int sym_incoming_call_dont_answer = 0x7f0203c6;
	public static final int sym_incoming_call_hold_answer = 0x7f0203c7;
	public static final int sym_item_indicator = 0x7f0203c8;
	public static final int sym_item_indicator_focus = 0x7f0203c9;
	public static final int sym_presence_available = 0x7f0203ca;
	public static final int sym_presence_away = 0x7f0203cb;
	public static final int sym_presence_idle = 0x7f0203cc;
	public static final int sym_presence_offline = 0x7f0203cd;
	public static final int tab_indicator = 0x7f0203ce;
	public static final int temp = 0x7f0203cf;
	/**
	 * test1, test11, test12, test13 and test14 come before test2, so test2 is 0x3d5, five above
	 * test1 at 0x3d0, and test4 ends the group at 0x3d7.
	 */
	public static final int test1 = 0x7f0203d0;
	public static final int test11 = 0x7f0203d1;
	public static final int test12 = 0x7f0203d2;
	public static final int test13 = 0x7f0203d3;
	public static final int test14 = 0x7f0203d4;
	public static final int test2 = 0x7f0203d5;
	public static final int test3 = 0x7f0203d6;
	public static final int test4 = 0x7f0203d7;
	public static final int text_netphoneselector = 0x7f0203d8;
	public static final int text_phoneboda_selector = 0x7f0203d9;
	public static final int text_phoneshanchu_selector = 0x7f0203da;
	public static final int text_selector = 0x7f0203db;
	public static final int text_selector_gray_white = 0x7f0203dc;
	public static final int text_startpf_selector = 0x7f0203dd;
	public static final int text_while = 0x7f0203de;
	public static final int title = 0x7f0203df;
	public static final int title1 = 0x7f0203e0;
	public static final int title_background = 0x7f0203e1;
	public static final int toggle_checked = 0x7f0203e2;
	public static final int tools = 0x7f0203e3;
	/**
	 * touxiang_femail2 (0x3e4) comes before touxiang_female (0x3e5) because, where the two names
	 * first differ, i sorts below l.
	 */
	public static final int touxiang_femail2 = 0x7f0203e4;
	public static final int touxiang_female = 0x7f0203e5;
	public static final int touxiang_male = 0x7f0203e6;
	/**
	 * tray_handle at 0x3e7 comes first, followed by its _normal, _pressed and _selected forms in
	 * alphabetical order up to 0x3ea.
	 */
	public static final int tray_handle = 0x7f0203e7;
	public static final int tray_handle_normal = 0x7f0203e8;
	public static final int tray_handle_pressed = 0x7f0203e9;
	public static final int tray_handle_selected = 0x7f0203ea;
	public static final int triangel_org_down = 0x7f0203eb;
	public static final int triangel_org_up = 0x7f0203ec;
	public static final int tv_sousuo_sorry = 0x7f0203ed;
	public static final int tv_yuyin_img = 0x7f0203ee;
	public static final int typemore = 0x7f0203ef;
	public static final int up = 0x7f0203f0;
	public static final int uploadlicence_img = 0x7f0203f1;
	public static final int useraddress_bg_selector = 0x7f0203f2;
	public static final int usertouxiang_bg = 0x7f0203f3;
	public static final int usertouxiang_img = 0x7f0203f4;
	public static final int usertouxiang_img1 = 0x7f0203f5;
	public static final int vip = 0x7f0203f6;
	public static final int voice_selector = 0x7f0203f7;
	public static final int voice_text_selector = 0x7f0203f8;
	public static final int voice_to_short = 0x7f0203f9;
	public static final int wangluodianhua0 = 0x7f0203fa;
	public static final int wangluodianhua1 = 0x7f0203fb;
	/**
	 * The what_news_ names (0x3fc to 0x401) come before the whats_new_ names (0x402 to 0x404)
	 * because the underscore sorts below s.
	 */
	public static final int what_news_bg2 = 0x7f0203fc;
	public static final int what_news_bg2_1 = 0x7f0203fd;
	public static final int what_news_bg3 = 0x7f0203fe;
	public static final int what_news_bg3_01 = 0x7f0203ff;
	public static final int what_news_bg3_2 = 0x7f020400;
	public static final int what_news_start_button = 0x7f020401;
	public static final int whats_new_start_btn = 0x7f020402;
	public static final int whats_new_start_btn_normal = 0x7f020403;
	public static final int whats_new_start_btn_pressed = 0x7f020404;
	public static final int wheel_bg = 0x7f020405;
	public static final int wheel_val = 0x7f020406;
	public static final int whitebg = 0x7f020407;
	/**
	 * wifi_0 to wifi_3 are each followed directly by a lock form, so wifi_n equals 0x408 + 2n and
	 * its lock form adds one. For example, wifi_2 is 0x40c and wifi_2lock is 0x40d. wifi_icon
	 * follows at 0x410.
	 */
	public static final int wifi_0 = 0x7f020408;
	public static final int wifi_0lock = 0x7f020409;
	public static final int wifi_1 = 0x7f02040a;
	public static final int wifi_1lock = 0x7f02040b;
	public static final int wifi_2 = 0x7f02040c;
	public static final int wifi_2lock = 0x7f02040d;
	public static final int wifi_3 = 0x7f02040e;
	public static final int wifi_3lock = 0x7f02040f;
	public static final int wifi_icon = 0x7f020410;
	/**
	 * The wodeshoucang_ names (0x411 to 0x415) come before wodeshouchang0 and wodeshouchang1
	 * (0x416, 0x417) because, where the names first differ, a sorts below h.
	 */
	public static final int wodeshoucang_paihangbang = 0x7f020411;
	public static final int wodeshoucang_songwaimai = 0x7f020412;
	public static final int wodeshoucang_title = 0x7f020413;
	public static final int wodeshoucang_youhuijuan = 0x7f020414;
	public static final int wodeshoucang_zhaomeishi = 0x7f020415;
	public static final int wodeshouchang0 = 0x7f020416;
	public static final int wodeshouchang1 = 0x7f020417;
	public static final int xsearch_loading = 0x7f020418;
	public static final int xsearch_msg_pull_arrow_down = 0x7f020419;
	public static final int xuxian_img = 0x7f02041a;
	public static final int youyouquan = 0x7f02041b;
	public static final int youyouquan_header = 0x7f02041c;
	public static final int youyouquan_newmessage_selector = 0x7f02041d;
	public static final int youyouteam_img = 0x7f02041e;
	public static final int yuding = 0x7f02041f;
	/**
	 * yuding at 0x41f is followed by yudingnvshi and yudingxiansheng at 0x420 and 0x421. After the
	 * shared prefix, n sorts below x.
	 */
	public static final int yudingnvshi = 0x7f020420;
	public static final int yudingxiansheng = 0x7f020421;
	public static final int yuefanbutton_selector = 0x7f020422;
	public static final int yuehui001 = 0x7f020423;
	public static final int yuehui01 = 0x7f020424;
	/**
	 * zhaopianzhanshibiankuang comes before zhaopianzhanshiqiehuan because b sorts below q. The
	 * bare qiehuan name at 0x426 is then followed by its 2, 3 and 4 forms at 0x427 to 0x429, with
	 * no 1 form.
	 */
	public static final int zhaopianzhanshibiankuang = 0x7f020425;
	public static final int zhaopianzhanshiqiehuan = 0x7f020426;
	public static final int zhaopianzhanshiqiehuan2 = 0x7f020427;
	public static final int zhaopianzhanshiqiehuan3 = 0x7f020428;
	public static final int zhaopianzhanshiqiehuan4 = 0x7f020429;
	/**
	 * zuobiao ends the run at 0x7f02042a, an offset of 0x42a = 1066 from the first value. Counting
	 * the first entry, that makes 1067 fields. Every value lies between 0x7f020000 and 0x7f02042a,
	 * below 0x80000000, so each one is a positive Java int and compares the same whether treated
	 * as signed or unsigned.
	 */
	public static final int zuobiao = 0x7f02042a;
}
