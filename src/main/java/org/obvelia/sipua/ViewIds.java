/*
 * 117 int constants naming individual views, all with high half 0x7f07 and no two sharing a value.
 * Values come in consecutive runs, so constants for one screen area sit together numerically even
 * where their declarations are scattered. Being compile-time constants, they can serve as switch
 * case labels and are inlined into callers.
 */
package org.obvelia.sipua;

public final class ViewIds {

	public static final int phoneNumber = 0x7f070479;
	public static final int name = 0x7f070477;
	public static final int label = 0x7f070478;
	public static final int photo = 0x7f070476;
	public static final int menuButtonHint = 0x7f070475;
	public static final int upperTitle = 0x7f07046a;
	public static final int lowerTitleViewGroup = 0x7f07046b;
	public static final int lowerTitleIcon = 0x7f07046c;
	public static final int lowerTitle = 0x7f07046d;
	/**
	 * From mainCallCard 0x0469 to callCard 0x047a the values form an unbroken block of 18;
	 * elapsedTime, declared further down, fills 0x046e inside it.
	 */
	public static final int mainCallCard = 0x7f070469;
	public static final int otherCallOngoingInfoArea = 0x7f07046f;
	public static final int otherCallOngoingName = 0x7f070470;
	public static final int otherCallOngoingStatus = 0x7f070471;
	public static final int otherCallOnHoldInfoArea = 0x7f070472;
	public static final int otherCallOnHoldName = 0x7f070473;
	public static final int otherCallOnHoldStatus = 0x7f070474;
	public static final int callCard = 0x7f07047a;
	/**
	 * Belongs to the run 0x072a to 0x072d together with camera_preview, video_frame and fps, which
	 * are declared elsewhere.
	 */
	public static final int recording_time = 0x7f07072c;
	public static final int elapsedTime = 0x7f07046e;
	public static final int video_frame = 0x7f07072b;
	public static final int fps = 0x7f07072d;
	/**
	 * Sits at 0x0571 in the run from mainFrame 0x056a to top1 0x0575; dialer_container,
	 * dtmf_dialer and dialer_tab fill the values above it.
	 */
	public static final int codec = 0x7f070571;
	public static final int dialer_container = 0x7f070572;
	public static final int top = 0x7f0704e9;
	public static final int callee = 0x7f07050e;
	public static final int callee_name = 0x7f07050f;
	/**
	 * From header 0x050c to gl_dianhuabohao 0x051b the values are consecutive, interleaving these
	 * constants with gv_callee_gif, callee_newffers and callee_blanck, which are declared later.
	 */
	public static final int tv_callName = 0x7f07050d;
	public static final int iv_peoplePhoto = 0x7f070510;
	public static final int calling_key = 0x7f070513;
	public static final int calling_listener = 0x7f070514;
	public static final int btncancel = 0x7f07051a;
	public static final int calling_speaker = 0x7f070515;
	public static final int calling_break = 0x7f070512;
	public static final int calling_say = 0x7f070516;
	public static final int calling_stop = 0x7f070517;
	/**
	 * The twelve keys after dialpad 0x04d5 take 0x04d6 to 0x04e1 in the order one to nine, star,
	 * zero, pound, with bt_call, bt_del and bt_Down following at 0x04e2 to 0x04e4.
	 */
	public static final int dialpad = 0x7f0704d5;
	public static final int one = 0x7f0704d6;
	public static final int two = 0x7f0704d7;
	public static final int three = 0x7f0704d8;
	public static final int four = 0x7f0704d9;
	public static final int five = 0x7f0704da;
	public static final int six = 0x7f0704db;
	public static final int seven = 0x7f0704dc;
	public static final int eight = 0x7f0704dd;
	public static final int nine = 0x7f0704de;
	public static final int star = 0x7f0704df;
	public static final int zero = 0x7f0704e0;
	public static final int pound = 0x7f0704e1;
	public static final int bt_del = 0x7f0704e3;
	public static final int bt_call = 0x7f0704e2;
	public static final int digits = 0x7f0704ea;
	public static final int text1 = 0x7f0706f1;
	public static final int text2 = 0x7f0706f2;
	public static final int dtmf_dialer = 0x7f070573;
	public static final int dialer_tab = 0x7f070574;
	/**
	 * Its low half 0x002c lies far below every other value here, which otherwise start at 0x0469.
	 */
	public static final int icon = 0x7f07002c;
	public static final int mainFrame = 0x7f07056a;
	public static final int inCallPanel = 0x7f07056b;
	public static final int slideUp = 0x7f07056c;
	public static final int slideUpHint = 0x7f07056d;
	public static final int slideDown = 0x7f07056e;
	public static final int slideDownHint = 0x7f07056f;
	public static final int stats = 0x7f070570;
	public static final int top1 = 0x7f070575;
	/**
	 * The form fields from EditText01 0x0491 to Button02 0x049a take ten consecutive values, in an
	 * order that differs from how they are declared.
	 */
	public static final int password = 0x7f070495;
	public static final int email = 0x7f070493;
	public static final int intro = 0x7f070492;
	public static final int Text01 = 0x7f070494;
	public static final int EditText01 = 0x7f070491;
	public static final int EditText02 = 0x7f070496;
	public static final int EditText03 = 0x7f070498;
	public static final int Button01 = 0x7f070499;
	public static final int Button02 = 0x7f07049a;
	public static final int password_confirm = 0x7f070497;
	public static final int gl_dianhuabohao = 0x7f07051b;
	/**
	 * contacts_button through create_button hold the consecutive values 0x071e to 0x0722.
	 */
	public static final int contacts_button = 0x7f07071e;
	public static final int settings_button = 0x7f07071f;
	public static final int txt_callee2 = 0x7f070720;
	public static final int txt_callee = 0x7f070721;
	public static final int create_button = 0x7f070722;
	public static final int callee_blanck = 0x7f070519;
	public static final int callee_newffers = 0x7f070518;
	public static final int gv_callee_gif = 0x7f070511;
	public static final int header = 0x7f07050c;
	/**
	 * From ll_one 0x051c to bt_Well 0x053a each digit takes an ascending ll_, bt_, letter_ triple.
	 * One has no letter_ entry, bt_Star 0x0536 falls between nine and zero, and bt_Well ends the
	 * run.
	 */
	public static final int bt_eight = 0x7f070531;
	public static final int ll_eight = 0x7f070530;
	public static final int letter_eight = 0x7f070532;
	public static final int bt_five = 0x7f070528;
	public static final int ll_five = 0x7f070527;
	public static final int letter_five = 0x7f070529;
	public static final int bt_four = 0x7f070525;
	public static final int ll_four = 0x7f070524;
	public static final int letter_four = 0x7f070526;
	public static final int bt_nine = 0x7f070534;
	public static final int ll_nine = 0x7f070533;
	public static final int letter_nine = 0x7f070535;
	public static final int bt_seven = 0x7f07052e;
	public static final int ll_seven = 0x7f07052d;
	public static final int letter_seven = 0x7f07052f;
	public static final int bt_six = 0x7f07052b;
	public static final int ll_six = 0x7f07052a;
	public static final int letter_six = 0x7f07052c;
	public static final int bt_three = 0x7f070522;
	public static final int ll_three = 0x7f070521;
	public static final int letter_three = 0x7f070523;
	public static final int bt_two = 0x7f07051f;
	public static final int ll_two = 0x7f07051e;
	public static final int letter_two = 0x7f070520;
	public static final int bt_zero = 0x7f070538;
	public static final int ll_zero = 0x7f070537;
	public static final int letter_zero = 0x7f070539;
	public static final int bt_one = 0x7f07051d;
	public static final int ll_one = 0x7f07051c;
	public static final int bt_Star = 0x7f070536;
	public static final int bt_Down = 0x7f0704e4;
	public static final int bt_Well = 0x7f07053a;
	public static final int camera_preview = 0x7f07072a;
}
