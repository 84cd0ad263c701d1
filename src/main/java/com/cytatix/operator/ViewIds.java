/*
 * Holds a fixed table of named int constants; the private constructor keeps the class from being
 * instantiated, so every use is a static read such as ViewIds.BLOCK. The values rise by one from
 * ALT, with names in character-code order, so names with an uppercase first letter come first and
 * actionBar precedes action_bar. A few fields, list_view and tv_need_pay through tv_name_line, are
 * declared away from that order yet hold the value their name's place gives. Later fields switch
 * to hexadecimal literals that continue the same run. As static final ints set from literals, the
 * values are inlined by javac into the classes that read them, which see a changed number only
 * once they are recompiled.
 */
package com.cytatix.operator;

/**
 * Marked final and given only a private constructor, so no class can extend it and no code outside
 * it can create an instance; because a constructor is declared, javac adds no public default one.
 * Callers reach the fields through the class name or bring them in with a static import, and never
 * need an object.
 */
public final class ViewIds {
    /**
     * The run starts here, and every later value is this number plus the field's position in the
     * listing. For example, accessibility_custom_action_10 is 2131296289, 33 past this one. The
     * highest value, 2131299702, is far below Integer.MAX_VALUE, so the run stays positive.
     */
    public static final int ALT = 2131296256;
    /**
     * In hexadecimal ALT is 0x7f090000, so BLOCK, at ALT + 1, is 0x7f090001. Any value in the
     * table can be read as 0x7f090000 plus an offset, which is how the decimal literals here line
     * up with the hexadecimal literals used for many later fields, starting at tv_need_renew.
     */
    public static final int BLOCK = 2131296257;
    /**
     * Names are ordered by character code, and 'A' (65) to 'Z' (90) all come before 'a' (97), so
     * every name that starts with an uppercase letter takes one of the lowest offsets. BOTH (ALT +
     * 2) precedes BOTTOM (ALT + 3) because 'H' sorts before 'T' at the fourth character.
     */
    public static final int BOTH = 2131296258;
    /**
     * BOTTOM (2131296259, ALT + 3) and bottom (2131296393, ALT + 137) are different fields because
     * Java names are case-sensitive. Writing one where the other was meant still compiles but
     * yields a value 134 apart, so the letter case must be checked when picking a name from this
     * table.
     */
    public static final int BOTTOM = 2131296259;
    /**
     * Placed after BOTTOM because the second characters compare 'O' (79) with 'a' (97). The four
     * BaseQuickAdapter_ fields take ALT + 4 through ALT + 7 in the order of their suffixes:
     * databinding, dragging, swiping, viewholder.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296260;
    public static final int BaseQuickAdapter_dragging_support = 2131296261;
    public static final int BaseQuickAdapter_swiping_support = 2131296262;
    public static final int BaseQuickAdapter_viewholder_support = 2131296263;
    /**
     * CTRL, at ALT + 8, follows BaseQuickAdapter_viewholder_support (ALT + 7) because 'C' (67)
     * comes after 'B' (66) at the first character; once the first characters differ, the rest of
     * each name plays no part in the order.
     */
    public static final int CTRL = 2131296264;
    /**
     * Each field here is a constant expression, so any of them can serve as a case label in a
     * switch over an int. javac rejects a switch whose labels repeat a value, which would surface
     * two names that were given the same number if both were used in one switch.
     */
    public static final int FUNCTION = 2131296265;
    /**
     * FixedBehind and FixedFront (ALT + 10 and ALT + 11) follow FUNCTION (ALT + 9) because at the
     * second character 'U' (85) sorts before 'i' (105). Mixed-case and all-caps names interleave
     * by character code, not by letter with case ignored.
     */
    public static final int FixedBehind = 2131296266;
    public static final int FixedFront = 2131296267;
    /**
     * LEFT holds 2131296268 (ALT + 12), while its lowercase counterpart left holds 2131297191 (ALT
     * + 935), 923 higher. Either one compiles wherever the other does, so only the letter case
     * separates two unrelated values.
     */
    public static final int LEFT = 2131296268;
    public static final int META = 2131296269;
    /**
     * MatchLayout (ALT + 14) comes after META (ALT + 13): both begin with 'M', and at the second
     * character 'E' (69) sorts before 'a' (97).
     */
    public static final int MatchLayout = 2131296270;
    /**
     * NONE (2131296271) and none (2131297766) differ by 1495. NORMAL below and normal differ by
     * the same 1495, because the lowercase pair sit next to each other in the run just as the
     * uppercase pair do.
     */
    public static final int NONE = 2131296271;
    public static final int NORMAL = 2131296272;
    /**
     * NO_DEBUG (ALT + 17) comes after NORMAL (ALT + 16) because at the third character 'R' (82)
     * sorts before '_' (95); an underscore does not pull a group of names ahead of plain letters.
     */
    public static final int NO_DEBUG = 2131296273;
    /**
     * RIGHT is 2131296274 (ALT + 18), while right is 2131297855 (ALT + 1599), 1581 higher; as with
     * LEFT and left, case alone tells the two apart.
     */
    public static final int RIGHT = 2131296274;
    public static final int SELECT = 2131296275;
    public static final int SHIFT = 2131296276;
    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take ALT + 21, ALT + 22 and ALT + 23. Names sharing a
     * prefix stay together and are ordered by their first differing character: 'A' before 'P', and
     * then, inside the two P names, 'A' before 'R'.
     */
    public static final int SHOW_ALL = 2131296277;
    public static final int SHOW_PATH = 2131296278;
    public static final int SHOW_PROGRESS = 2131296279;
    public static final int SYM = 2131296280;
    /**
     * Scale (ALT + 25) follows SYM (ALT + 24) because at the second character 'Y' (89) sorts
     * before 'c' (99).
     */
    public static final int Scale = 2131296281;
    /**
     * TOP is 2131296282 (ALT + 26); top is 2131298479 (ALT + 2223), 2197 higher.
     */
    public static final int TOP = 2131296282;
    /**
     * TRIANGLE is 2131296283 (ALT + 27); triangle is 2131298501 (ALT + 2245), 2218 higher.
     */
    public static final int TRIANGLE = 2131296283;
    /**
     * Translate, at ALT + 28 (2131296284), is the last name starting with an uppercase letter;
     * accelerate, the next field, opens the lowercase names at ALT + 29.
     */
    public static final int Translate = 2131296284;
    public static final int accelerate = 2131296285;
    /**
     * accessibility_action_clickable_span (ALT + 30) comes before the accessibility_custom_action_
     * fields because at the fifteenth character 'a' sorts before 'c'.
     */
    public static final int accessibility_action_clickable_span = 2131296286;
    /**
     * The accessibility_custom_action_ fields fill 32 consecutive values, 2131296287 (_0, ALT +
     * 31) through 2131296318 (_9), for the suffixes 0 to 31.
     */
    public static final int accessibility_custom_action_0 = 2131296287;
    /**
     * Suffixes are compared as characters, not as numbers: _1 is a prefix of _10, and a prefix
     * sorts first, so _1 (2131296288) is followed by _10 through _19 before _2 appears.
     */
    public static final int accessibility_custom_action_1 = 2131296288;
    public static final int accessibility_custom_action_10 = 2131296289;
    public static final int accessibility_custom_action_11 = 2131296290;
    public static final int accessibility_custom_action_12 = 2131296291;
    public static final int accessibility_custom_action_13 = 2131296292;
    public static final int accessibility_custom_action_14 = 2131296293;
    public static final int accessibility_custom_action_15 = 2131296294;
    public static final int accessibility_custom_action_16 = 2131296295;
    public static final int accessibility_custom_action_17 = 2131296296;
    public static final int accessibility_custom_action_18 = 2131296297;
    public static final int accessibility_custom_action_19 = 2131296298;
    /**
     * _2 is 2131296299, eleven above _1, since _10 to _19 take the ten values between them. The
     * value therefore cannot be found by adding the suffix to _0's value: _0 + 2 is 2131296289,
     * which is _10.
     */
    public static final int accessibility_custom_action_2 = 2131296299;
    public static final int accessibility_custom_action_20 = 2131296300;
    public static final int accessibility_custom_action_21 = 2131296301;
    public static final int accessibility_custom_action_22 = 2131296302;
    public static final int accessibility_custom_action_23 = 2131296303;
    public static final int accessibility_custom_action_24 = 2131296304;
    public static final int accessibility_custom_action_25 = 2131296305;
    public static final int accessibility_custom_action_26 = 2131296306;
    public static final int accessibility_custom_action_27 = 2131296307;
    public static final int accessibility_custom_action_28 = 2131296308;
    public static final int accessibility_custom_action_29 = 2131296309;
    /**
     * _3 is 2131296310, again eleven above _2, because _20 to _29 come between. The step shrinks
     * to three before _4 (2131296313), since only _30 and _31 lie between those two.
     */
    public static final int accessibility_custom_action_3 = 2131296310;
    public static final int accessibility_custom_action_30 = 2131296311;
    public static final int accessibility_custom_action_31 = 2131296312;
    public static final int accessibility_custom_action_4 = 2131296313;
    public static final int accessibility_custom_action_5 = 2131296314;
    public static final int accessibility_custom_action_6 = 2131296315;
    public static final int accessibility_custom_action_7 = 2131296316;
    public static final int accessibility_custom_action_8 = 2131296317;
    /**
     * _9, at 2131296318 (ALT + 62), closes the block; the highest suffix, 31, sits at 2131296312,
     * not at the block's end.
     */
    public static final int accessibility_custom_action_9 = 2131296318;
    /**
     * action0 (ALT + 63) sorts after every accessibility_ name because the third characters
     * compare 't' (116) with 'c' (99).
     */
    public static final int action0 = 2131296319;
    /**
     * Three fields spell nearly the same word: actionBar (2131296320), action_bar (2131296321) and
     * actionbar (2131296338). 'B' (66) sorts before '_' (95), which sorts before 'b' (98), giving
     * that order; each is a separate constant, so the spelling chosen decides the value.
     */
    public static final int actionBar = 2131296320;
    /**
     * action_bar (ALT + 65) heads the action_bar_ group, ALT + 66 to ALT + 71, because a name
     * sorts right before every longer name it is a prefix of.
     */
    public static final int action_bar = 2131296321;
    public static final int action_bar_activity_content = 2131296322;
    public static final int action_bar_container = 2131296323;
    public static final int action_bar_root = 2131296324;
    public static final int action_bar_spinner = 2131296325;
    public static final int action_bar_subtitle = 2131296326;
    public static final int action_bar_title = 2131296327;
    public static final int action_container = 2131296328;
    public static final int action_context_bar = 2131296329;
    public static final int action_divider = 2131296330;
    public static final int action_image = 2131296331;
    public static final int action_menu_divider = 2131296332;
    public static final int action_menu_presenter = 2131296333;
    public static final int action_mode_bar = 2131296334;
    public static final int action_mode_bar_stub = 2131296335;
    public static final int action_mode_close_button = 2131296336;
    public static final int action_text = 2131296337;
    /**
     * actionbar (ALT + 82) comes after all the action_ names, whose '_' (95) is lower than its 'b'
     * (98); actions follows at ALT + 83.
     */
    public static final int actionbar = 2131296338;
    public static final int actions = 2131296339;
    public static final int activity_chooser_view_content = 2131296340;
    public static final int activity_image_pager = 2131296341;
    public static final int ad_view = 2131296342;
    /**
     * add is ALT + 87 (2131296343); add_image_view through add_sub_view_aux follow at ALT + 88 to
     * ALT + 92.
     */
    public static final int add = 2131296343;
    public static final int add_image_view = 2131296344;
    public static final int add_main_unit = 2131296345;
    public static final int add_sub_unit = 2131296346;
    public static final int add_sub_view = 2131296347;
    public static final int add_sub_view_aux = 2131296348;
    public static final int alertTitle = 2131296349;
    public static final int aligned = 2131296350;
    /**
     * all (ALT + 95) precedes allot_button (ALT + 96) and always (ALT + 97): a name that is a
     * prefix of another comes first, and then 'o' sorts before 'w'.
     */
    public static final int all = 2131296351;
    public static final int allot_button = 2131296352;
    public static final int always = 2131296353;
    public static final int animateToEnd = 2131296354;
    public static final int animateToStart = 2131296355;
    public static final int app_bar_layout = 2131296356;
    public static final int arrow = 2131296357;
    public static final int asConfigured = 2131296358;
    public static final int async = 2131296359;
    /**
     * auto (ALT + 104) leads autoComplete, autoCompleteToEnd and autoCompleteToStart (ALT + 105 to
     * ALT + 107); autoComplete is a prefix of the other two, and 'E' sorts before 'S'.
     */
    public static final int auto = 2131296360;
    public static final int autoComplete = 2131296361;
    public static final int autoCompleteToEnd = 2131296362;
    public static final int autoCompleteToStart = 2131296363;
    /**
     * banner is ALT + 108 (2131296364). The camel-case names bannerContainer to bannerViewPager
     * (ALT + 109 to ALT + 112) follow in the order of their capitals C, D, T, V, and then barrier
     * continues at ALT + 113.
     */
    public static final int banner = 2131296364;
    public static final int bannerContainer = 2131296365;
    public static final int bannerDefaultImage = 2131296366;
    public static final int bannerTitle = 2131296367;
    public static final int bannerViewPager = 2131296368;
    /**
     * barrier is 2131296369; the nine barrier_ names from barrier_aux to barrier_text take
     * 2131296370 to 2131296378, one apart.
     */
    public static final int barrier = 2131296369;
    public static final int barrier_aux = 2131296370;
    public static final int barrier_discount = 2131296371;
    public static final int barrier_img = 2131296372;
    public static final int barrier_line = 2131296373;
    public static final int barrier_num = 2131296374;
    public static final int barrier_order = 2131296375;
    public static final int barrier_remark = 2131296376;
    public static final int barrier_sale = 2131296377;
    public static final int barrier_text = 2131296378;
    /**
     * baseline (ALT + 123) follows barrier_text (ALT + 122) because at the third character 's'
     * (115) sorts after 'r' (114).
     */
    public static final int baseline = 2131296379;
    public static final int batchDateView = 2131296380;
    public static final int batch_empty = 2131296381;
    public static final int batch_recyclerView = 2131296382;
    public static final int batch_view = 2131296383;
    public static final int bd_batch_date = 2131296384;
    /**
     * beginOnFirstDraw (ALT + 129) precedes beginning (ALT + 130) because at the sixth character
     * the capital 'O' (79) sorts before 'n' (110).
     */
    public static final int beginOnFirstDraw = 2131296385;
    public static final int beginning = 2131296386;
    /**
     * bg holds ALT + 131 (2131296387); bg_bottom and bg_top take the next two values, 2131296388
     * and 2131296389.
     */
    public static final int bg = 2131296387;
    public static final int bg_bottom = 2131296388;
    public static final int bg_top = 2131296389;
    /**
     * bgaqrcode_camera_preview (ALT + 134) follows bg_top (ALT + 133) because at the third
     * character 'a' (97) sorts after '_' (95).
     */
    public static final int bgaqrcode_camera_preview = 2131296390;
    public static final int blocking = 2131296391;
    public static final int body_scrollview = 2131296392;
    /**
     * bottom is 2131296393 (ALT + 137), not to be confused with BOTTOM at 2131296259; bottom_bar
     * and bottom_line follow at ALT + 138 and ALT + 139.
     */
    public static final int bottom = 2131296393;
    public static final int bottom_bar = 2131296394;
    public static final int bottom_line = 2131296395;
    public static final int bounce = 2131296396;
    public static final int bt_batch = 2131296397;
    /**
     * btnCancel (2131296398) and btnSubmit (2131296399) precede btn_back (2131296400) because
     * their capitals 'C' (67) and 'S' (83) sort before '_' (95).
     */
    public static final int btnCancel = 2131296398;
    public static final int btnSubmit = 2131296399;
    public static final int btn_back = 2131296400;
    public static final int btn_bind = 2131296401;
    public static final int btn_change_qrcode = 2131296402;
    public static final int btn_close_evaluate = 2131296403;
    public static final int btn_common_pop_window_close = 2131296404;
    public static final int btn_del = 2131296405;
    public static final int btn_enter = 2131296406;
    public static final int btn_next = 2131296407;
    public static final int btn_ok = 2131296408;
    public static final int btn_press_to_speak = 2131296409;
    public static final int btn_preview = 2131296410;
    public static final int btn_top_ok = 2131296411;
    public static final int buttonPanel = 2131296412;
    /**
     * camera (ALT + 157) opens the names starting with 'c'; the other 'ca' names run to
     * category_filter (ALT + 162) before cb_add_product at ALT + 163.
     */
    public static final int camera = 2131296413;
    public static final int cancel_action = 2131296414;
    public static final int capture_layout = 2131296415;
    /**
     * cardView (ALT + 160) precedes card_title_tv (ALT + 161) because 'V' (86) sorts before '_'
     * (95).
     */
    public static final int cardView = 2131296416;
    public static final int card_title_tv = 2131296417;
    public static final int category_filter = 2131296418;
    /**
     * cb_add_product (2131296419) opens the cb_ run, which ends at cb_warehouse_filter
     * (2131296526), so the run spans 108 consecutive values.
     */
    public static final int cb_add_product = 2131296419;
    public static final int cb_all_flow = 2131296420;
    public static final int cb_all_select = 2131296421;
    public static final int cb_attr = 2131296422;
    public static final int cb_batch_date = 2131296423;
    public static final int cb_batch_number = 2131296424;
    public static final int cb_category_filter = 2131296425;
    public static final int cb_check = 2131296426;
    public static final int cb_cloud_print = 2131296427;
    public static final int cb_cloud_show = 2131296428;
    public static final int cb_code = 2131296429;
    public static final int cb_common_question = 2131296430;
    public static final int cb_confirm_stock = 2131296431;
    public static final int cb_cost = 2131296432;
    public static final int cb_create_order = 2131296433;
    public static final int cb_customer_balance = 2131296434;
    public static final int cb_default_unit = 2131296435;
    public static final int cb_del = 2131296436;
    public static final int cb_del_product = 2131296437;
    public static final int cb_delete_customer = 2131296438;
    public static final int cb_deliver_print = 2131296439;
    public static final int cb_deliver_surface_order_print = 2131296440;
    public static final int cb_delivery = 2131296441;
    public static final int cb_delivery_date = 2131296442;
    public static final int cb_edit_customer = 2131296443;
    public static final int cb_edit_flow = 2131296444;
    public static final int cb_edit_order = 2131296445;
    /**
     * cb_edit_product (ALT + 190) and cb_edit_stock (ALT + 191) follow cb_edit_order (ALT + 189):
     * inside a shared prefix the next letters, 'o', 'p', 's', set the order.
     */
    public static final int cb_edit_product = 2131296446;
    public static final int cb_edit_stock = 2131296447;
    public static final int cb_endsession = 2131296448;
    public static final int cb_exclude_stock = 2131296449;
    public static final int cb_fixed_amount = 2131296450;
    public static final int cb_fixed_proportion = 2131296451;
    public static final int cb_flow = 2131296452;
    public static final int cb_freight = 2131296453;
    public static final int cb_general_style = 2131296454;
    public static final int cb_generate_payment_code = 2131296455;
    public static final int cb_gift = 2131296456;
    public static final int cb_handler = 2131296457;
    public static final int cb_hot_product = 2131296458;
    public static final int cb_ignore_new_version = 2131296459;
    public static final int cb_in_stock = 2131296460;
    public static final int cb_income_flow = 2131296461;
    public static final int cb_invalid_flow = 2131296462;
    public static final int cb_invalid_order = 2131296463;
    public static final int cb_inventory_profit_and_loss = 2131296464;
    public static final int cb_local_print = 2131296465;
    public static final int cb_lock_draft = 2131296466;
    public static final int cb_lock_un_shipped = 2131296467;
    public static final int cb_messagebox = 2131296468;
    public static final int cb_minus_stock = 2131296469;
    public static final int cb_monitor = 2131296470;
    public static final int cb_monitor_customer_remind = 2131296471;
    public static final int cb_new_product = 2131296472;
    public static final int cb_order_date = 2131296473;
    public static final int cb_order_discount = 2131296474;
    public static final int cb_order_loss = 2131296475;
    public static final int cb_order_receive = 2131296476;
    public static final int cb_order_statistics = 2131296477;
    public static final int cb_origin = 2131296478;
    public static final int cb_pay_flow = 2131296479;
    public static final int cb_pay_money = 2131296480;
    public static final int cb_pc_import_and_export = 2131296481;
    /**
     * cb_price (2131296482) and cb_print (2131296483) share four letters after the prefix and
     * split on 'c' (99) against 'n' (110), so they are adjacent yet separate constants.
     */
    public static final int cb_price = 2131296482;
    public static final int cb_print = 2131296483;
    public static final int cb_print_prepaid_cloud_order = 2131296484;
    public static final int cb_print_setting = 2131296485;
    public static final int cb_print_type = 2131296486;
    public static final int cb_print_unpaid_cloud_order = 2131296487;
    public static final int cb_product_backlog = 2131296488;
    public static final int cb_product_expire = 2131296489;
    public static final int cb_product_name = 2131296490;
    public static final int cb_product_no = 2131296491;
    public static final int cb_product_out_of_stock = 2131296492;
    public static final int cb_profit = 2131296493;
    public static final int cb_promotion_product = 2131296494;
    public static final int cb_rank = 2131296495;
    public static final int cb_rank_achievement = 2131296496;
    public static final int cb_rank_customer = 2131296497;
    public static final int cb_rank_product = 2131296498;
    public static final int cb_rank_store = 2131296499;
    public static final int cb_re_request_after_change_channel_no = 2131296500;
    public static final int cb_receive_address = 2131296501;
    public static final int cb_remark = 2131296502;
    public static final int cb_remote_print = 2131296503;
    public static final int cb_sales_commissions = 2131296504;
    public static final int cb_scan_customer_payment_code = 2131296505;
    public static final int cb_select = 2131296506;
    public static final int cb_send_img_to_robot = 2131296507;
    public static final int cb_send_voice_to_robot = 2131296508;
    public static final int cb_single = 2131296509;
    public static final int cb_state_filter = 2131296510;
    public static final int cb_store = 2131296511;
    /**
     * cb_store_filter is 2131296512, exactly ALT + 256, which is 0x7f090100 in hexadecimal: the
     * offset 256 shows up as 0x100 in the low digits.
     */
    public static final int cb_store_filter = 2131296512;
    public static final int cb_suborg = 2131296513;
    public static final int cb_sum = 2131296514;
    public static final int cb_table_style = 2131296515;
    public static final int cb_time_filter = 2131296516;
    public static final int cb_transfer = 2131296517;
    public static final int cb_two = 2131296518;
    public static final int cb_update_price = 2131296519;
    public static final int cb_upper_corp_filter = 2131296520;
    public static final int cb_use_allocation = 2131296521;
    public static final int cb_view_customer = 2131296522;
    public static final int cb_view_order = 2131296523;
    public static final int cb_view_other_delivery_order = 2131296524;
    public static final int cb_warehouse = 2131296525;
    public static final int cb_warehouse_filter = 2131296526;
    /**
     * center (2131296527), centerCrop (2131296528) and center_crop (2131296529) are three distinct
     * constants; 'C' sorts before '_', so the camel-case spelling lies between the bare word and
     * the underscored one.
     */
    public static final int center = 2131296527;
    public static final int centerCrop = 2131296528;
    public static final int center_crop = 2131296529;
    public static final int center_horizontal = 2131296530;
    public static final int center_inside = 2131296531;
    public static final int center_vertical = 2131296532;
    public static final int cet_search = 2131296533;
    /**
     * chain (ALT + 278) and chains (ALT + 279) are separate constants one apart; a prefix always
     * sorts directly before the longer name.
     */
    public static final int chain = 2131296534;
    public static final int chains = 2131296535;
    /**
     * check (ALT + 280) is followed by check_exclude_cost, checkbox and checked at ALT + 281 to
     * ALT + 283, since '_' (95) sorts before 'b' (98) and 'b' before 'e'.
     */
    public static final int check = 2131296536;
    public static final int check_exclude_cost = 2131296537;
    public static final int checkbox = 2131296538;
    public static final int checked = 2131296539;
    public static final int chronometer = 2131296540;
    public static final int circle = 2131296541;
    public static final int circleIndicator = 2131296542;
    /**
     * cl holds ALT + 287 (2131296543); cl_add through cl_unfold follow at 2131296544 to
     * 2131296561.
     */
    public static final int cl = 2131296543;
    public static final int cl_add = 2131296544;
    public static final int cl_allocation = 2131296545;
    public static final int cl_bar = 2131296546;
    public static final int cl_body = 2131296547;
    public static final int cl_bottom = 2131296548;
    public static final int cl_content = 2131296549;
    /**
     * cl_content2 (ALT + 294) comes right after cl_content (ALT + 293): a name sorts directly
     * before any longer name it starts, so a trailing digit keeps such a pair adjacent.
     */
    public static final int cl_content2 = 2131296550;
    public static final int cl_date_picker = 2131296551;
    public static final int cl_date_picker_root = 2131296552;
    public static final int cl_expense_total = 2131296553;
    public static final int cl_filter = 2131296554;
    public static final int cl_header = 2131296555;
    public static final int cl_pack = 2131296556;
    public static final int cl_rang = 2131296557;
    public static final int cl_root = 2131296558;
    public static final int cl_subduction = 2131296559;
    public static final int cl_tip = 2131296560;
    public static final int cl_unfold = 2131296561;
    /**
     * clamp (ALT + 306) follows cl_unfold (ALT + 305) because at the third character 'a' (97)
     * sorts after '_' (95).
     */
    public static final int clamp = 2131296562;
    public static final int classics_header = 2131296563;
    public static final int clip_horizontal = 2131296564;
    public static final int clip_vertical = 2131296565;
    public static final int close_space_view = 2131296566;
    public static final int collapseActionView = 2131296567;
    public static final int columns_title_view = 2131296568;
    /**
     * commonTabLayout (ALT + 313) precedes common_pop_window_refresh (ALT + 314) because the
     * capital 'T' (84) sorts before '_' (95).
     */
    public static final int commonTabLayout = 2131296569;
    public static final int common_pop_window_refresh = 2131296570;
    public static final int common_shopping_cart_fragment = 2131296571;
    public static final int common_tab_layout = 2131296572;
    /**
     * container (ALT + 317) precedes content (ALT + 318) because at the fifth character 'a' sorts
     * before 'e'; contentPanel, content_container and content_layout then take ALT + 319 to ALT +
     * 321.
     */
    public static final int container = 2131296573;
    public static final int content = 2131296574;
    public static final int contentPanel = 2131296575;
    public static final int content_container = 2131296576;
    public static final int content_layout = 2131296577;
    /**
     * coordinator (ALT + 322) and coordinator_layout (ALT + 323) are adjacent, the shorter name
     * first.
     */
    public static final int coordinator = 2131296578;
    public static final int coordinator_layout = 2131296579;
    public static final int cos = 2131296580;
    public static final int custom = 2131296581;
    public static final int customPanel = 2131296582;
    public static final int custom_id_content = 2131296583;
    public static final int custom_id_title_status_bar = 2131296584;
    public static final int customer_list_fragment = 2131296585;
    public static final int customer_radio_button = 2131296586;
    public static final int cv_content = 2131296587;
    public static final int cv_crop_image = 2131296588;
    public static final int dash_line = 2131296589;
    public static final int data_crush_type1 = 2131296590;
    public static final int data_crush_type2 = 2131296591;
    /**
     * day holds ALT + 336 (2131296592); decelerate and decelerateAndComplete sit at ALT + 337 and
     * ALT + 338.
     */
    public static final int day = 2131296592;
    public static final int decelerate = 2131296593;
    public static final int decelerateAndComplete = 2131296594;
    public static final int decor_content_parent = 2131296595;
    public static final int default_activity_button = 2131296596;
    public static final int default_rl = 2131296597;
    public static final int del_ai_copy_hint = 2131296598;
    public static final int delivery_count_title = 2131296599;
    public static final int delivery_view = 2131296600;
    /**
     * deltaRelative (ALT + 345) follows delivery_view (ALT + 344) because at the fourth character
     * 't' (116) sorts after 'i' (105).
     */
    public static final int deltaRelative = 2131296601;
    public static final int design_bottom_sheet = 2131296602;
    public static final int design_menu_item_action_area = 2131296603;
    public static final int design_menu_item_action_area_stub = 2131296604;
    public static final int design_menu_item_text = 2131296605;
    public static final int design_navigation_view = 2131296606;
    public static final int dialog_button = 2131296607;
    public static final int dialog_cancel_button = 2131296608;
    public static final int dialog_ok_button = 2131296609;
    public static final int dialog_title = 2131296610;
    public static final int dialog_vertical_split = 2131296611;
    public static final int dimensions = 2131296612;
    public static final int direct = 2131296613;
    public static final int disableHome = 2131296614;
    public static final int disablePostScroll = 2131296615;
    public static final int disableScroll = 2131296616;
    /**
     * divider is ALT + 361 (2131296617); the drag names after it run from dragDown (ALT + 362) to
     * dragUp (ALT + 367) in the order Down, End, Left, Right, Start, Up given by their capitals.
     */
    public static final int divider = 2131296617;
    public static final int dragDown = 2131296618;
    public static final int dragEnd = 2131296619;
    public static final int dragLeft = 2131296620;
    public static final int dragRight = 2131296621;
    public static final int dragStart = 2131296622;
    public static final int dragUp = 2131296623;
    public static final int drawer_layout = 2131296624;
    public static final int drawer_menu = 2131296625;
    /**
     * easeIn (ALT + 370), easeInOut (ALT + 371) and easeOut (ALT + 372): easeIn is a prefix of
     * easeInOut so it comes first, and 'I' sorts before 'O'.
     */
    public static final int easeIn = 2131296626;
    public static final int easeInOut = 2131296627;
    public static final int easeOut = 2131296628;
    public static final int editStockView = 2131296629;
    public static final int edit_line = 2131296630;
    public static final int edit_query = 2131296631;
    public static final int edt_cid = 2131296632;
    public static final int edt_content = 2131296633;
    public static final int edt_host = 2131296634;
    public static final int edt_name = 2131296635;
    /**
     * edt_port (ALT + 380) and edt_prot (ALT + 381) differ only by two swapped letters yet are
     * separate constants one apart; 'o' (111) sorts before 'r' (114).
     */
    public static final int edt_port = 2131296636;
    public static final int edt_prot = 2131296637;
    public static final int edt_self_order = 2131296638;
    public static final int edt_width = 2131296639;
    /**
     * empty (ALT + 384), empty1 (ALT + 385) and empty_content (ALT + 386): the digit '1' (49)
     * sorts before '_' (95).
     */
    public static final int empty = 2131296640;
    public static final int empty1 = 2131296641;
    public static final int empty_content = 2131296642;
    public static final int end = 2131296643;
    public static final int end_padder = 2131296644;
    /**
     * enterAlways (ALT + 389) is a prefix of enterAlwaysCollapsed (ALT + 390), so the shorter name
     * takes the lower value.
     */
    public static final int enterAlways = 2131296645;
    public static final int enterAlwaysCollapsed = 2131296646;
    /**
     * et_account (2131296647) opens the et_ run, which ends at et_watermark (2131296737), spanning
     * 91 values.
     */
    public static final int et_account = 2131296647;
    public static final int et_acronym = 2131296648;
    public static final int et_address = 2131296649;
    public static final int et_amount = 2131296650;
    public static final int et_assist_unit = 2131296651;
    public static final int et_aux = 2131296652;
    public static final int et_aux_qty = 2131296653;
    public static final int et_barcode = 2131296654;
    public static final int et_batch = 2131296655;
    public static final int et_check_code = 2131296656;
    public static final int et_check_no = 2131296657;
    public static final int et_code = 2131296658;
    public static final int et_content = 2131296659;
    /**
     * et_content1 through et_content3 (ALT + 404 to ALT + 406) follow et_content (ALT + 403) and
     * precede et_conversion_relation1 (ALT + 407): digits sort after the end of a shorter name,
     * and 't' sorts before 'v' at the seventh character.
     */
    public static final int et_content1 = 2131296660;
    public static final int et_content2 = 2131296661;
    public static final int et_content3 = 2131296662;
    public static final int et_conversion_relation1 = 2131296663;
    public static final int et_conversion_relation2 = 2131296664;
    public static final int et_corporation_introduce = 2131296665;
    public static final int et_corporation_name = 2131296666;
    public static final int et_cost = 2131296667;
    public static final int et_count = 2131296668;
    public static final int et_custom = 2131296669;
    public static final int et_default_unit_stock = 2131296670;
    public static final int et_device_no = 2131296671;
    public static final int et_diff_sub_stock = 2131296672;
    public static final int et_discount = 2131296673;
    public static final int et_empty = 2131296674;
    public static final int et_expiration = 2131296675;
    public static final int et_fixed = 2131296676;
    public static final int et_fixed_amount = 2131296677;
    public static final int et_fixed_proportion = 2131296678;
    public static final int et_freight = 2131296679;
    public static final int et_give = 2131296680;
    public static final int et_input = 2131296681;
    public static final int et_limited_price = 2131296682;
    public static final int et_location = 2131296683;
    public static final int et_middle_stock = 2131296684;
    public static final int et_middle_sub_stock = 2131296685;
    public static final int et_money = 2131296686;
    public static final int et_name = 2131296687;
    public static final int et_new_unit = 2131296688;
    public static final int et_notice = 2131296689;
    public static final int et_num = 2131296690;
    public static final int et_number = 2131296691;
    public static final int et_offer_unit = 2131296692;
    public static final int et_one = 2131296693;
    public static final int et_order_quantity_threshold = 2131296694;
    public static final int et_order_unit = 2131296695;
    public static final int et_origin_price = 2131296696;
    /**
     * et_password (ALT + 441), et_password1 (ALT + 442) and et_password2 (ALT + 443) are three
     * constants one apart; the bare name comes first.
     */
    public static final int et_password = 2131296697;
    public static final int et_password1 = 2131296698;
    public static final int et_password2 = 2131296699;
    public static final int et_percent = 2131296700;
    public static final int et_price = 2131296701;
    public static final int et_price_ratio = 2131296702;
    public static final int et_print_count = 2131296703;
    public static final int et_product_aux_number = 2131296704;
    public static final int et_product_height = 2131296705;
    public static final int et_product_length = 2131296706;
    public static final int et_product_name = 2131296707;
    public static final int et_product_number = 2131296708;
    public static final int et_product_weight = 2131296709;
    public static final int et_product_width = 2131296710;
    public static final int et_qty = 2131296711;
    /**
     * et_receivable is ALT + 456 (2131296712); the blank line after it takes no value, so
     * et_received is ALT + 457.
     */
    public static final int et_receivable = 2131296712;

    /**
     * The value continues one above et_receivable; only the literal decides a field's number, so
     * spacing, blank lines and indentation in the listing never shift a value.
     */
    public static final int et_received = 2131296713;
    public static final int et_remark = 2131296714;
    public static final int et_search = 2131296715;
    public static final int et_search_content = 2131296716;
    public static final int et_simple_stock = 2131296717;
    public static final int et_stock = 2131296718;
    public static final int et_stock_number = 2131296719;
    public static final int et_stock_warning = 2131296720;
    public static final int et_sub_unit_stock = 2131296721;
    public static final int et_tag_name = 2131296722;
    public static final int et_text = 2131296723;
    public static final int et_three = 2131296724;
    public static final int et_tracking_number = 2131296725;
    public static final int et_two = 2131296726;
    /**
     * et_unit1 to et_unit5 take 2131296727 to 2131296731; et_unit_count follows at 2131296732
     * because digits sort before '_'.
     */
    public static final int et_unit1 = 2131296727;
    public static final int et_unit2 = 2131296728;
    public static final int et_unit3 = 2131296729;
    public static final int et_unit4 = 2131296730;
    public static final int et_unit5 = 2131296731;
    public static final int et_unit_count = 2131296732;
    public static final int et_unit_name = 2131296733;
    public static final int et_unit_stock = 2131296734;
    public static final int et_value = 2131296735;
    public static final int et_warehouse_name = 2131296736;
    public static final int et_watermark = 2131296737;
    public static final int event_emit = 2131296738;
    public static final int exitUntilCollapsed = 2131296739;
    public static final int expand = 2131296740;
    public static final int expand_activities_button = 2131296741;
    public static final int expanded_menu = 2131296742;
    /**
     * fill (ALT + 487) precedes fill_horizontal, fill_vertical and filled (ALT + 488 to ALT +
     * 490); '_' (95) sorts before 'e' (101).
     */
    public static final int fill = 2131296743;
    public static final int fill_horizontal = 2131296744;
    public static final int fill_vertical = 2131296745;
    public static final int filled = 2131296746;
    /**
     * fitCenter (2131296747) and fit_center (2131296749) are separate constants, as are fitXY
     * (2131296748) and fit_xy (2131296752); the capitals 'C' and 'X' sort before '_', so both
     * camel-case forms precede every fit_ name.
     */
    public static final int fitCenter = 2131296747;
    public static final int fitXY = 2131296748;
    public static final int fit_center = 2131296749;
    public static final int fit_end = 2131296750;
    public static final int fit_start = 2131296751;
    public static final int fit_xy = 2131296752;
    /**
     * fixed (ALT + 497) follows fit_xy (ALT + 496) because at the third character 'x' (120) sorts
     * after 't' (116).
     */
    public static final int fixed = 2131296753;
    /**
     * fl_Image (2131296754) and fl_image (2131296765) differ only in the case of one letter. The
     * capital 'I' (73) sorts before every lowercase letter, so fl_Image opens the fl_ names while
     * fl_image lies eleven values later.
     */
    public static final int fl_Image = 2131296754;
    public static final int fl_add = 2131296755;
    public static final int fl_avatar = 2131296756;
    public static final int fl_bottom = 2131296757;
    public static final int fl_container = 2131296758;
    public static final int fl_content = 2131296759;
    public static final int fl_date_picker = 2131296760;
    public static final int fl_end_time = 2131296761;
    public static final int fl_expression = 2131296762;
    public static final int fl_fund = 2131296763;
    public static final int fl_header = 2131296764;
    public static final int fl_image = 2131296765;
    public static final int fl_logo = 2131296766;
    public static final int fl_order_log = 2131296767;
    /**
     * fl_picker is ALT + 512 (2131296768), which in hexadecimal is 0x7f090200.
     */
    public static final int fl_picker = 2131296768;
    public static final int fl_rank = 2131296769;
    public static final int fl_start_time = 2131296770;
    public static final int fl_subduction = 2131296771;
    public static final int fl_summary = 2131296772;
    public static final int fl_tab = 2131296773;
    public static final int fl_title = 2131296774;
    public static final int fl_top = 2131296775;
    public static final int fl_type = 2131296776;
    public static final int flip = 2131296777;
    public static final int forever = 2131296778;
    public static final int fouce_view = 2131296779;
    public static final int fragment_container = 2131296780;
    public static final int fragment_container_view_tag = 2131296781;
    /**
     * fragment_shopping_cart_ ends in an underscore; it still takes the next value, ALT + 526
     * (2131296782), and the trailing character affects only where it sorts.
     */
    public static final int fragment_shopping_cart_ = 2131296782;
    public static final int fragment_webview = 2131296783;
    /**
     * frameLayout (ALT + 528) precedes frame_stock (ALT + 529) because 'L' (76) sorts before '_'
     * (95).
     */
    public static final int frameLayout = 2131296784;
    public static final int frame_stock = 2131296785;
    public static final int function_panel = 2131296786;
    public static final int gap = 2131296787;
    public static final int ghost_view = 2131296788;
    public static final int glide_custom_view_target_tag = 2131296789;
    /**
     * gone (ALT + 534) sits between glide_custom_view_target_tag (ALT + 533) and graph (ALT +
     * 535), since 'o' falls between 'l' and 'r' at the second character.
     */
    public static final int gone = 2131296790;
    public static final int graph = 2131296791;
    public static final int graph_wrap = 2131296792;
    public static final int gridview = 2131296793;
    /**
     * group_allocation (2131296794) opens the group_ names, which run to group_warehouse
     * (2131296814), 21 values.
     */
    public static final int group_allocation = 2131296794;
    public static final int group_attr = 2131296795;
    public static final int group_bottom = 2131296796;
    public static final int group_deliver = 2131296797;
    public static final int group_divider = 2131296798;
    public static final int group_empty = 2131296799;
    public static final int group_head = 2131296800;
    public static final int group_in = 2131296801;
    public static final int group_operator = 2131296802;
    public static final int group_out = 2131296803;
    public static final int group_precision = 2131296804;
    public static final int group_price = 2131296805;
    public static final int group_price_title = 2131296806;
    public static final int group_qty = 2131296807;
    public static final int group_qty_title = 2131296808;
    public static final int group_remark = 2131296809;
    public static final int group_share = 2131296810;
    public static final int group_sort = 2131296811;
    public static final int group_stock = 2131296812;
    public static final int group_unit = 2131296813;
    public static final int group_warehouse = 2131296814;
    /**
     * groups (ALT + 559) follows group_warehouse (ALT + 558) because 's' (115) sorts after '_'
     * (95); guide2 then takes ALT + 560.
     */
    public static final int groups = 2131296815;
    public static final int guide2 = 2131296816;
    public static final int guide_iv_img = 2131296817;
    public static final int guideline_bottom = 2131296818;
    public static final int guideline_content = 2131296819;
    public static final int guideline_left = 2131296820;
    public static final int guideline_left_right = 2131296821;
    public static final int guideline_middle = 2131296822;
    public static final int guideline_right = 2131296823;
    public static final int guideline_right_left = 2131296824;
    public static final int guideline_top = 2131296825;
    public static final int head_image = 2131296826;
    public static final int head_scrollview = 2131296827;
    public static final int hint = 2131296828;
    public static final int history_view = 2131296829;
    /**
     * home (ALT + 574), homeAsUp (ALT + 575) and home_radio_button (ALT + 576): the capital 'A'
     * sorts before '_'.
     */
    public static final int home = 2131296830;
    public static final int homeAsUp = 2131296831;
    public static final int home_radio_button = 2131296832;
    public static final int honorRequest = 2131296833;
    public static final int hour = 2131296834;
    /**
     * hs holds ALT + 579 (2131296835); hs_spec3 takes the next value.
     */
    public static final int hs = 2131296835;
    public static final int hs_spec3 = 2131296836;
    /**
     * icon (ALT + 581) and icon_group (ALT + 582) are adjacent, the shorter name first.
     */
    public static final int icon = 2131296837;
    public static final int icon_group = 2131296838;
    public static final int ifRoom = 2131296839;
    public static final int ignore = 2131296840;
    public static final int ignoreRequest = 2131296841;
    /**
     * image (ALT + 586) is followed by image1, image2 and image3 (ALT + 587 to ALT + 589), then
     * image_flash at ALT + 590, since digits sort before '_'.
     */
    public static final int image = 2131296842;
    public static final int image1 = 2131296843;
    public static final int image2 = 2131296844;
    public static final int image3 = 2131296845;
    public static final int image_flash = 2131296846;
    public static final int image_photo = 2131296847;
    public static final int image_switch = 2131296848;
    public static final int image_view_crop = 2131296849;
    public static final int image_view_logo = 2131296850;
    public static final int image_view_state_aspect_ratio = 2131296851;
    public static final int image_view_state_rotate = 2131296852;
    public static final int image_view_state_scale = 2131296853;
    /**
     * img_arrow (ALT + 598) follows every image name because at the third character 'g' (103)
     * sorts after 'a' (97).
     */
    public static final int img_arrow = 2131296854;
    public static final int immersion_fits_layout_overlap = 2131296855;
    public static final int immersion_navigation_bar_view = 2131296856;
    public static final int immersion_status_bar_view = 2131296857;
    public static final int indicatorInside = 2131296858;
    public static final int info = 2131296859;
    public static final int inputlayout = 2131296860;
    public static final int inside = 2131296861;
    public static final int invisible = 2131296862;
    public static final int italic = 2131296863;
    public static final int item_string_radio_name = 2131296864;
    public static final int item_text = 2131296865;
    public static final int item_touch_helper_previous_elevation = 2131296866;
    /**
     * iv holds ALT + 611 (2131296867); the iv_ names after it run from iv_1 (2131296868) to
     * iv_zhuiyi_order_pop_window_devider (2131297177), 310 values in all.
     */
    public static final int iv = 2131296867;
    /**
     * iv_1 and iv_2 open the iv_ names because digits ('1' is 49) sort before any letter; iv_ad
     * follows at 2131296870.
     */
    public static final int iv_1 = 2131296868;
    public static final int iv_2 = 2131296869;
    public static final int iv_ad = 2131296870;
    public static final int iv_add = 2131296871;
    public static final int iv_add_cart = 2131296872;
    public static final int iv_add_child_product = 2131296873;
    public static final int iv_add_fund = 2131296874;
    public static final int iv_add_image = 2131296875;
    public static final int iv_add_shopping_cart = 2131296876;
    public static final int iv_add_unit = 2131296877;
    public static final int iv_add_up = 2131296878;
    public static final int iv_advantage = 2131296879;
    public static final int iv_advertise = 2131296880;
    public static final int iv_after1 = 2131296881;
    public static final int iv_after2 = 2131296882;
    public static final int iv_after3 = 2131296883;
    public static final int iv_agree = 2131296884;
    public static final int iv_ali_pay = 2131296885;
    public static final int iv_all = 2131296886;
    public static final int iv_arrow = 2131296887;
    public static final int iv_arrow_bottom = 2131296888;
    public static final int iv_arrow_top = 2131296889;
    public static final int iv_aux_add = 2131296890;
    public static final int iv_aux_subduction = 2131296891;
    public static final int iv_available = 2131296892;
    public static final int iv_avatar = 2131296893;
    public static final int iv_back = 2131296894;
    public static final int iv_badge = 2131296895;
    public static final int iv_balance = 2131296896;
    public static final int iv_banner_close = 2131296897;
    public static final int iv_barcode = 2131296898;
    public static final int iv_batch = 2131296899;
    public static final int iv_before1 = 2131296900;
    public static final int iv_before2 = 2131296901;
    public static final int iv_before3 = 2131296902;
    public static final int iv_blank = 2131296903;
    public static final int iv_boss = 2131296904;
    public static final int iv_bottom = 2131296905;
    public static final int iv_cancel = 2131296906;
    public static final int iv_card = 2131296907;
    public static final int iv_category = 2131296908;
    public static final int iv_category_filter = 2131296909;
    public static final int iv_change = 2131296910;
    public static final int iv_check = 2131296911;
    public static final int iv_choose = 2131296912;
    public static final int iv_choose_assist_unit1 = 2131296913;
    public static final int iv_choose_assist_unit2 = 2131296914;
    public static final int iv_clear = 2131296915;
    public static final int iv_clear_recent = 2131296916;
    public static final int iv_close = 2131296917;
    public static final int iv_closing_cost = 2131296918;
    public static final int iv_cloud_checked = 2131296919;
    public static final int iv_cloud_print = 2131296920;
    public static final int iv_code = 2131296921;
    public static final int iv_code1 = 2131296922;
    public static final int iv_common_pop_window_devider = 2131296923;
    public static final int iv_company_head = 2131296924;
    public static final int iv_company_status = 2131296925;
    /**
     * iv_complete (ALT + 670) precedes iv_completed (ALT + 671), the shorter name taking the lower
     * value.
     */
    public static final int iv_complete = 2131296926;
    public static final int iv_completed = 2131296927;
    public static final int iv_content_image = 2131296928;
    public static final int iv_corp_logo = 2131296929;
    public static final int iv_corporation_logo = 2131296930;
    public static final int iv_cost_hint = 2131296931;
    public static final int iv_cover = 2131296932;
    public static final int iv_customer = 2131296933;
    public static final int iv_customer_next = 2131296934;
    public static final int iv_date = 2131296935;
    public static final int iv_deduction_hint = 2131296936;
    public static final int iv_default = 2131296937;
    public static final int iv_default_qty = 2131296938;
    public static final int iv_del = 2131296939;
    public static final int iv_del_photo = 2131296940;
    public static final int iv_del_pic = 2131296941;
    /**
     * iv_delete (ALT + 686) is followed by iv_delete_edit2 and iv_delete_edit3 (ALT + 687 and ALT
     * + 688).
     */
    public static final int iv_delete = 2131296942;
    public static final int iv_delete_edit2 = 2131296943;
    public static final int iv_delete_edit3 = 2131296944;
    public static final int iv_detail_manger_stock = 2131296945;
    public static final int iv_disable = 2131296946;
    public static final int iv_discount = 2131296947;
    public static final int iv_display_sales = 2131296948;
    public static final int iv_display_times = 2131296949;
    public static final int iv_down = 2131296950;
    public static final int iv_download = 2131296951;
    public static final int iv_drag = 2131296952;
    public static final int iv_drop = 2131296953;
    public static final int iv_drop1 = 2131296954;
    public static final int iv_edit = 2131296955;
    public static final int iv_edit_batch = 2131296956;
    public static final int iv_edit_stock = 2131296957;
    public static final int iv_ele_pic = 2131296958;
    public static final int iv_email_oval = 2131296959;
    public static final int iv_employee = 2131296960;
    public static final int iv_empty = 2131296961;
    public static final int iv_empty_image = 2131296962;
    public static final int iv_exit_search = 2131296963;
    public static final int iv_expand = 2131296964;
    public static final int iv_expenses_payable = 2131296965;
    public static final int iv_expiration_unit = 2131296966;
    public static final int iv_expire_date_calendar = 2131296967;
    public static final int iv_expire_date_clear = 2131296968;
    public static final int iv_express = 2131296969;
    public static final int iv_expression = 2131296970;
    public static final int iv_eye = 2131296971;
    public static final int iv_fast_manger_stock = 2131296972;
    public static final int iv_filter = 2131296973;
    public static final int iv_filtrate = 2131296974;
    public static final int iv_fixed = 2131296975;
    public static final int iv_fixed_amount = 2131296976;
    public static final int iv_fixed_proportion = 2131296977;
    public static final int iv_flow_arrow = 2131296978;
    public static final int iv_flower_code = 2131296979;
    public static final int iv_folder_check = 2131296980;
    public static final int iv_full = 2131296981;
    public static final int iv_fund = 2131296982;
    public static final int iv_handler_person = 2131296983;
    public static final int iv_head = 2131296984;
    /**
     * iv_headimg (ALT + 729) follows iv_head (ALT + 728) directly, since iv_head is its prefix.
     */
    public static final int iv_headimg = 2131296985;
    public static final int iv_help = 2131296986;
    public static final int iv_hint = 2131296987;
    public static final int iv_hint_icon = 2131296988;
    public static final int iv_history = 2131296989;
    public static final int iv_history_product_remark = 2131296990;
    public static final int iv_history_unit = 2131296991;
    public static final int iv_icon = 2131296992;
    public static final int iv_image = 2131296993;
    public static final int iv_img = 2131296994;
    public static final int iv_in = 2131296995;
    public static final int iv_industry = 2131296996;
    public static final int iv_invalid = 2131296997;
    public static final int iv_inventory_deduction = 2131296998;
    /**
     * iv_item_filter is ALT + 743 and iv_item_sort ALT + 744; the next name, iv_last_arrow at ALT
     * + 745, follows because 'l' sorts after 'i'.
     */
    public static final int iv_item_filter = 2131296999;
    public static final int iv_item_sort = 2131297000;
    public static final int iv_last_arrow = 2131297001;
    public static final int iv_left = 2131297002;
    public static final int iv_left_icon = 2131297003;
    public static final int iv_left_search = 2131297004;
    public static final int iv_linkman_admin = 2131297005;
    public static final int iv_linkman_define = 2131297006;
    public static final int iv_linkman_staff = 2131297007;
    public static final int iv_live = 2131297008;
    public static final int iv_live_red_circle = 2131297009;
    public static final int iv_loan_img = 2131297010;
    public static final int iv_local_print = 2131297011;
    public static final int iv_login_logo = 2131297012;
    public static final int iv_logo = 2131297013;
    public static final int iv_manger = 2131297014;
    public static final int iv_map = 2131297015;
    public static final int iv_menu = 2131297016;
    public static final int iv_merge_delivery = 2131297017;
    public static final int iv_mini_logo = 2131297018;
    public static final int iv_module1 = 2131297019;
    public static final int iv_module2 = 2131297020;
    public static final int iv_module3 = 2131297021;
    public static final int iv_money_type = 2131297022;
    public static final int iv_more = 2131297023;
    public static final int iv_more_print_type = 2131297024;
    public static final int iv_more_type = 2131297025;
    public static final int iv_msg = 2131297026;
    public static final int iv_multiple = 2131297027;
    public static final int iv_near_deal = 2131297028;
    public static final int iv_near_live = 2131297029;
    public static final int iv_near_live_pack = 2131297030;
    public static final int iv_new_version = 2131297031;
    /**
     * iv_next (ALT + 776), iv_next1 (ALT + 777) and iv_next2 (ALT + 778) are three constants one
     * apart.
     */
    public static final int iv_next = 2131297032;
    public static final int iv_next1 = 2131297033;
    public static final int iv_next2 = 2131297034;
    public static final int iv_no_use = 2131297035;
    public static final int iv_notice = 2131297036;
    public static final int iv_num = 2131297037;
    public static final int iv_offer = 2131297038;
    public static final int iv_offer_arrow = 2131297039;
    public static final int iv_ok = 2131297040;
    public static final int iv_one_choose = 2131297041;
    public static final int iv_open = 2131297042;
    public static final int iv_open_order_placing = 2131297043;
    public static final int iv_opened = 2131297044;
    public static final int iv_operator = 2131297045;
    public static final int iv_order = 2131297046;
    public static final int iv_order_arrow = 2131297047;
    public static final int iv_order_arrow2 = 2131297048;
    public static final int iv_order_code = 2131297049;
    public static final int iv_order_debt = 2131297050;
    public static final int iv_order_placing = 2131297051;
    public static final int iv_other_choose = 2131297052;
    public static final int iv_out = 2131297053;
    public static final int iv_oval = 2131297054;
    public static final int iv_pay_type = 2131297055;
    public static final int iv_pay_type_icon = 2131297056;
    public static final int iv_pay_type_logo = 2131297057;
    public static final int iv_pc_choose = 2131297058;
    public static final int iv_percent = 2131297059;
    public static final int iv_phone_oval = 2131297060;
    public static final int iv_photo = 2131297061;
    public static final int iv_photo_touch = 2131297062;
    public static final int iv_play = 2131297063;
    public static final int iv_port = 2131297064;
    public static final int iv_precision_arrow = 2131297065;
    public static final int iv_preview = 2131297066;
    public static final int iv_price = 2131297067;
    public static final int iv_price_ratio = 2131297068;
    public static final int iv_price_title = 2131297069;
    public static final int iv_price_type = 2131297070;
    public static final int iv_price_type_drop = 2131297071;
    public static final int iv_price_unit = 2131297072;
    public static final int iv_price_unit_arrow = 2131297073;
    public static final int iv_product_image = 2131297074;
    public static final int iv_product_img = 2131297075;
    public static final int iv_production = 2131297076;
    public static final int iv_production_date_calendar = 2131297077;
    public static final int iv_production_date_clear = 2131297078;
    public static final int iv_progress = 2131297079;
    /**
     * iv_q_r_code (2131297080), iv_qr_code (2131297081) and iv_qrcode (2131297082) are three
     * spellings, three constants; '_' sorts before 'r', and '_' before 'c'.
     */
    public static final int iv_q_r_code = 2131297080;
    public static final int iv_qr_code = 2131297081;
    public static final int iv_qrcode = 2131297082;
    public static final int iv_qty_unit = 2131297083;
    public static final int iv_qty_unit_arrow = 2131297084;
    public static final int iv_query = 2131297085;
    public static final int iv_question = 2131297086;
    public static final int iv_rank = 2131297087;
    public static final int iv_recording_hint_bg = 2131297088;
    public static final int iv_refresh = 2131297089;
    public static final int iv_remark = 2131297090;
    public static final int iv_remark_hint = 2131297091;
    public static final int iv_remember_password = 2131297092;
    public static final int iv_remote_print_hint = 2131297093;
    public static final int iv_return = 2131297094;
    public static final int iv_right = 2131297095;
    public static final int iv_right_arrow = 2131297096;
    public static final int iv_right_icon = 2131297097;
    public static final int iv_save = 2131297098;
    public static final int iv_scan = 2131297099;
    public static final int iv_scan_child_product = 2131297100;
    public static final int iv_search = 2131297101;
    public static final int iv_search_back = 2131297102;
    public static final int iv_select = 2131297103;
    public static final int iv_select_account = 2131297104;
    public static final int iv_select_all = 2131297105;
    public static final int iv_select_price = 2131297106;
    public static final int iv_selected = 2131297107;
    public static final int iv_selected_unit = 2131297108;
    public static final int iv_send_failed = 2131297109;
    public static final int iv_sent = 2131297110;
    public static final int iv_service = 2131297111;
    public static final int iv_setting = 2131297112;
    public static final int iv_share = 2131297113;
    public static final int iv_share_corp_logo = 2131297114;
    public static final int iv_show_more = 2131297115;
    public static final int iv_show_more1 = 2131297116;
    public static final int iv_show_more2 = 2131297117;
    public static final int iv_small_receive_authority = 2131297118;
    public static final int iv_sort = 2131297119;
    /**
     * iv_sort11 (ALT + 864) comes before iv_sort3 (ALT + 865): the first digits compare '1' with
     * '3', so eleven sorts ahead of three.
     */
    public static final int iv_sort11 = 2131297120;
    public static final int iv_sort3 = 2131297121;
    public static final int iv_spec1 = 2131297122;
    public static final int iv_spec2 = 2131297123;
    public static final int iv_spec3 = 2131297124;
    public static final int iv_spec_stock = 2131297125;
    public static final int iv_staff_logo = 2131297126;
    public static final int iv_staff_store = 2131297127;
    public static final int iv_staff_warehouse = 2131297128;
    public static final int iv_state_filter = 2131297129;
    public static final int iv_status = 2131297130;
    public static final int iv_stock = 2131297131;
    public static final int iv_store = 2131297132;
    public static final int iv_sub = 2131297133;
    public static final int iv_subduction = 2131297134;
    public static final int iv_swap = 2131297135;
    public static final int iv_synthesize_choose = 2131297136;
    public static final int iv_tab_icon = 2131297137;
    public static final int iv_template = 2131297138;
    public static final int iv_thumb = 2131297139;
    public static final int iv_time = 2131297140;
    public static final int iv_time_filter = 2131297141;
    public static final int iv_tip = 2131297142;
    public static final int iv_to = 2131297143;
    public static final int iv_to_order = 2131297144;
    public static final int iv_to_order_add = 2131297145;
    public static final int iv_top = 2131297146;
    public static final int iv_top_bg = 2131297147;
    public static final int iv_top_close = 2131297148;
    public static final int iv_trumpet = 2131297149;
    public static final int iv_type = 2131297150;
    public static final int iv_unit = 2131297151;
    public static final int iv_unread_dot = 2131297152;
    public static final int iv_unreadmsg = 2131297153;
    public static final int iv_up = 2131297154;
    public static final int iv_upload_image = 2131297155;
    public static final int iv_upper_corp_filter = 2131297156;
    public static final int iv_user_avatar = 2131297157;
    public static final int iv_user_head = 2131297158;
    public static final int iv_version_choose1 = 2131297159;
    public static final int iv_version_choose2 = 2131297160;
    public static final int iv_video = 2131297161;
    public static final int iv_video_play = 2131297162;
    public static final int iv_video_view = 2131297163;
    public static final int iv_view_customer_phone = 2131297164;
    public static final int iv_vip = 2131297165;
    public static final int iv_voic_amplitude = 2131297166;
    public static final int iv_voice = 2131297167;
    public static final int iv_voice_play = 2131297168;
    public static final int iv_warehouse = 2131297169;
    public static final int iv_warehouse_drop = 2131297170;
    public static final int iv_warehouse_next = 2131297171;
    public static final int iv_warehouse_up = 2131297172;
    public static final int iv_warning = 2131297173;
    public static final int iv_wechat = 2131297174;
    public static final int iv_wx_pay = 2131297175;
    public static final int iv_zhuiyi_order_list_title_gap = 2131297176;
    /**
     * iv_zhuiyi_order_pop_window_devider, at ALT + 921 (2131297177), is the last iv_ name; the
     * next value in the run, 2131297178, belongs to jcameraview, not to the list_view field
     * declared between them.
     */
    public static final int iv_zhuiyi_order_pop_window_devider = 2131297177;
    /**
     * Declared here, yet list_view holds 2131297225 (ALT + 969), the value that falls between
     * list_item (2131297224) and listview (2131297226) further down. Its number follows its name's
     * sort place, not where the line stands.
     */
    public static final int list_view = 2131297225;
    /**
     * jcameraview takes 2131297178, one above the last iv_ name. Counting declarations from ALT as
     * zero it is at place 923 but holds ALT + 922, because list_view, declared just above, carries
     * a value from later in the run; from here to list_item each value is one below its place.
     */
    public static final int jcameraview = 2131297178;
    public static final int jumpToEnd = 2131297179;
    public static final int jumpToStart = 2131297180;
    public static final int keyboard_bottom_line = 2131297181;
    public static final int keyboard_view = 2131297182;
    public static final int keyboard_wrap = 2131297183;
    /**
     * l_unit_title (ALT + 928) precedes labeled (ALT + 929) because at the second character '_'
     * (95) sorts before 'a' (97).
     */
    public static final int l_unit_title = 2131297184;
    public static final int labeled = 2131297185;
    public static final int largeLabel = 2131297186;
    public static final int layout = 2131297187;
    public static final int layout_aspect_ratio = 2131297188;
    public static final int layout_rotate_wheel = 2131297189;
    public static final int layout_scale_wheel = 2131297190;
    /**
     * left is 2131297191 (ALT + 935); the uppercase LEFT near the top is 2131296268.
     */
    public static final int left = 2131297191;
    /**
     * line (ALT + 936) is followed by line1, line2 and line3 (ALT + 937 to ALT + 939) and then
     * line_address (ALT + 940), since digits sort before '_'.
     */
    public static final int line = 2131297192;
    public static final int line1 = 2131297193;
    public static final int line2 = 2131297194;
    public static final int line3 = 2131297195;
    public static final int line_address = 2131297196;
    public static final int line_batch_deliver_way = 2131297197;
    public static final int line_bottom = 2131297198;
    public static final int line_delivery_date = 2131297199;
    public static final int line_empty = 2131297200;
    public static final int line_exclude_cost = 2131297201;
    public static final int line_gift = 2131297202;
    public static final int line_handler = 2131297203;
    public static final int line_input_express = 2131297204;
    public static final int line_item = 2131297205;
    public static final int line_keyboard = 2131297206;
    public static final int line_mode = 2131297207;
    public static final int line_receive_address = 2131297208;
    public static final int line_remark = 2131297209;
    public static final int line_select_date = 2131297210;
    public static final int line_spec = 2131297211;
    public static final int line_spec2 = 2131297212;
    public static final int line_spec3 = 2131297213;
    public static final int line_stock_less = 2131297214;
    public static final int line_stock_more = 2131297215;
    public static final int line_store = 2131297216;
    public static final int line_unit = 2131297217;
    public static final int line_view = 2131297218;
    public static final int line_warehouse = 2131297219;
    /**
     * linear (ALT + 964) comes after line_warehouse (ALT + 963), the last line_ name, because 'a'
     * (97) sorts after '_' (95).
     */
    public static final int linear = 2131297220;
    /**
     * list through listview hold a continuous stretch, 2131297221 to 2131297226, with list_view's
     * value 2131297225 inside it even though list_view is declared earlier among the iv_ names.
     */
    public static final int list = 2131297221;
    public static final int listMode = 2131297222;
    /**
     * listView (2131297223), list_view (2131297225) and listview (2131297226) are three distinct
     * constants; 'V' (86) sorts before '_' (95), which sorts before 'v' (118).
     */
    public static final int listView = 2131297223;
    /**
     * list_item, at ALT + 968, is one below list_view's value; the next field, listview, skips to
     * ALT + 970.
     */
    public static final int list_item = 2131297224;
    /**
     * listview is 2131297226, two above list_item, because list_view holds the value in between.
     * From here the value again equals the field's declaration place counted from ALT.
     */
    public static final int listview = 2131297226;
    /**
     * ll holds ALT + 971 (2131297227).
     */
    public static final int ll = 2131297227;
    /**
     * ll_account (2131297228) opens the ll_ run, which ends at ll_warning_product_more
     * (2131297684), 457 values in all.
     */
    public static final int ll_account = 2131297228;
    public static final int ll_add = 2131297229;
    public static final int ll_add_edit2 = 2131297230;
    public static final int ll_add_edit3 = 2131297231;
    public static final int ll_add_new_unit = 2131297232;
    public static final int ll_add_product = 2131297233;
    public static final int ll_add_product_to_shopping = 2131297234;
    public static final int ll_add_remark = 2131297235;
    public static final int ll_add_shopping_cart = 2131297236;
    public static final int ll_add_stock_count_order = 2131297237;
    public static final int ll_add_unit = 2131297238;
    public static final int ll_add_up = 2131297239;
    public static final int ll_address = 2131297240;
    public static final int ll_address1 = 2131297241;
    public static final int ll_address2 = 2131297242;
    public static final int ll_ai_copy_hint = 2131297243;
    public static final int ll_all_flow = 2131297244;
    public static final int ll_all_flow_detail = 2131297245;
    public static final int ll_all_select = 2131297246;
    public static final int ll_arrears = 2131297247;
    public static final int ll_assist_unit1 = 2131297248;
    public static final int ll_assist_unit2 = 2131297249;
    public static final int ll_attr = 2131297250;
    public static final int ll_auto_print = 2131297251;
    public static final int ll_auto_sync = 2131297252;
    public static final int ll_aux_qty = 2131297253;
    public static final int ll_auxiliary_unit = 2131297254;
    public static final int ll_available_stock = 2131297255;
    public static final int ll_balance = 2131297256;
    public static final int ll_base_info = 2131297257;
    public static final int ll_base_root = 2131297258;
    public static final int ll_batch = 2131297259;
    public static final int ll_batch_count = 2131297260;
    public static final int ll_batch_date = 2131297261;
    public static final int ll_batch_deliver_way = 2131297262;
    public static final int ll_batch_delivery_order = 2131297263;
    public static final int ll_batch_detail = 2131297264;
    public static final int ll_batch_manager = 2131297265;
    public static final int ll_batch_number = 2131297266;
    public static final int ll_batch_rule = 2131297267;
    public static final int ll_batch_type = 2131297268;
    public static final int ll_blank = 2131297269;
    public static final int ll_body = 2131297270;
    public static final int ll_boss = 2131297271;
    public static final int ll_boss_permission = 2131297272;
    public static final int ll_bottom = 2131297273;
    public static final int ll_bottom_menu = 2131297274;
    public static final int ll_bottom_print = 2131297275;
    public static final int ll_button = 2131297276;
    public static final int ll_buy = 2131297277;
    public static final int ll_category = 2131297278;
    public static final int ll_category_filter = 2131297279;
    /**
     * ll_cb_exclude_stock is ALT + 1024 (2131297280), which is 0x7f090400 in hexadecimal.
     */
    public static final int ll_cb_exclude_stock = 2131297280;
    public static final int ll_center = 2131297281;
    public static final int ll_center_onclick = 2131297282;
    public static final int ll_change_bind = 2131297283;
    public static final int ll_change_customer = 2131297284;
    public static final int ll_change_price_type = 2131297285;
    public static final int ll_check_status = 2131297286;
    public static final int ll_choose = 2131297287;
    public static final int ll_choose_date = 2131297288;
    public static final int ll_choose_order = 2131297289;
    public static final int ll_clear = 2131297290;
    public static final int ll_cloud_print = 2131297291;
    public static final int ll_cloud_show = 2131297292;
    public static final int ll_code = 2131297293;
    public static final int ll_combine = 2131297294;
    public static final int ll_combo = 2131297295;
    public static final int ll_combo_detail = 2131297296;
    public static final int ll_company = 2131297297;
    public static final int ll_confirm_stock = 2131297298;
    public static final int ll_contain = 2131297299;
    public static final int ll_container = 2131297300;
    public static final int ll_content = 2131297301;
    public static final int ll_content2 = 2131297302;
    public static final int ll_content3 = 2131297303;
    public static final int ll_copy_product_bottom = 2131297304;
    public static final int ll_corporation_logo = 2131297305;
    public static final int ll_corporation_name = 2131297306;
    public static final int ll_cost = 2131297307;
    public static final int ll_costly_service = 2131297308;
    public static final int ll_create_order = 2131297309;
    public static final int ll_create_time = 2131297310;
    public static final int ll_current_customer = 2131297311;
    public static final int ll_current_supplier = 2131297312;
    public static final int ll_custom = 2131297313;
    public static final int ll_customer = 2131297314;
    public static final int ll_customer_balance = 2131297315;
    public static final int ll_customer_debt = 2131297316;
    public static final int ll_customer_detail = 2131297317;
    public static final int ll_customer_info = 2131297318;
    public static final int ll_customer_money = 2131297319;
    public static final int ll_customer_name = 2131297320;
    public static final int ll_customer_phone = 2131297321;
    public static final int ll_customer_record = 2131297322;
    public static final int ll_customer_server = 2131297323;
    public static final int ll_customer_trade = 2131297324;
    public static final int ll_data = 2131297325;
    public static final int ll_date = 2131297326;
    public static final int ll_debt = 2131297327;
    public static final int ll_deduction = 2131297328;
    public static final int ll_default = 2131297329;
    public static final int ll_default_qty = 2131297330;
    public static final int ll_default_unit = 2131297331;
    public static final int ll_del = 2131297332;
    public static final int ll_del_product = 2131297333;
    public static final int ll_delete_customer = 2131297334;
    public static final int ll_deli_find = 2131297335;
    public static final int ll_deli_find_empty = 2131297336;
    public static final int ll_deliver = 2131297337;
    public static final int ll_deliver_surface_order_print = 2131297338;
    public static final int ll_delivery = 2131297339;
    public static final int ll_delivery_date = 2131297340;
    public static final int ll_delivery_detail = 2131297341;
    public static final int ll_detail = 2131297342;
    public static final int ll_detail_money = 2131297343;
    public static final int ll_diff = 2131297344;
    public static final int ll_diff_sub = 2131297345;
    public static final int ll_disable = 2131297346;
    public static final int ll_discount = 2131297347;
    public static final int ll_display_sales = 2131297348;
    public static final int ll_display_times = 2131297349;
    public static final int ll_distribution = 2131297350;
    public static final int ll_dots = 2131297351;
    public static final int ll_edit = 2131297352;
    public static final int ll_edit_customer = 2131297353;
    public static final int ll_edit_flow = 2131297354;
    public static final int ll_edit_order = 2131297355;
    public static final int ll_edit_price = 2131297356;
    public static final int ll_edit_product = 2131297357;
    public static final int ll_edit_stock = 2131297358;
    public static final int ll_email = 2131297359;
    public static final int ll_employee = 2131297360;
    public static final int ll_empty = 2131297361;
    public static final int ll_enable = 2131297362;
    public static final int ll_eq_receivable = 2131297363;
    public static final int ll_exclude_cost = 2131297364;
    public static final int ll_expense = 2131297365;
    public static final int ll_expenses_payable = 2131297366;
    public static final int ll_expiration = 2131297367;
    public static final int ll_expire_date = 2131297368;
    public static final int ll_extend_info = 2131297369;
    public static final int ll_extend_warehouse_info = 2131297370;
    public static final int ll_extra_info = 2131297371;
    public static final int ll_fast_order = 2131297372;
    public static final int ll_filter = 2131297373;
    public static final int ll_filter2 = 2131297374;
    public static final int ll_first_price = 2131297375;
    public static final int ll_fixed_amount = 2131297376;
    public static final int ll_fixed_proportion = 2131297377;
    public static final int ll_fixed_proportion_foot = 2131297378;
    public static final int ll_flow = 2131297379;
    public static final int ll_flow_type = 2131297380;
    public static final int ll_follow_name = 2131297381;
    public static final int ll_footer_view = 2131297382;
    public static final int ll_forget_password = 2131297383;
    public static final int ll_freebie = 2131297384;
    public static final int ll_freight = 2131297385;
    public static final int ll_freight_pay_type = 2131297386;
    public static final int ll_fund = 2131297387;
    public static final int ll_fund_detail = 2131297388;
    public static final int ll_general_style = 2131297389;
    public static final int ll_generate_payment_code = 2131297390;
    public static final int ll_gift = 2131297391;
    public static final int ll_guide = 2131297392;
    public static final int ll_handler = 2131297393;
    public static final int ll_handler_name = 2131297394;
    public static final int ll_handler_person = 2131297395;
    public static final int ll_head = 2131297396;
    public static final int ll_help = 2131297397;
    public static final int ll_hint = 2131297398;
    public static final int ll_hot_product = 2131297399;
    public static final int ll_im = 2131297400;
    public static final int ll_image = 2131297401;
    public static final int ll_in_stock = 2131297402;
    public static final int ll_in_stock_detail = 2131297403;
    public static final int ll_in_stock_money = 2131297404;
    public static final int ll_in_stock_quantity = 2131297405;
    public static final int ll_income_flow = 2131297406;
    public static final int ll_indicator = 2131297407;
    public static final int ll_industry_operation = 2131297408;
    public static final int ll_init = 2131297409;
    public static final int ll_input_express = 2131297410;
    public static final int ll_input_receivable = 2131297411;
    public static final int ll_invalid = 2131297412;
    public static final int ll_invalid_bind = 2131297413;
    public static final int ll_invalid_flow = 2131297414;
    public static final int ll_invalid_name = 2131297415;
    public static final int ll_invalid_order = 2131297416;
    public static final int ll_inventory_profit_and_loss = 2131297417;
    public static final int ll_item_filter = 2131297418;
    public static final int ll_item_list = 2131297419;
    public static final int ll_keyboard = 2131297420;
    public static final int ll_last_debt = 2131297421;
    public static final int ll_last_order = 2131297422;
    public static final int ll_last_price = 2131297423;
    public static final int ll_last_price_over_cost = 2131297424;
    public static final int ll_last_price_unit = 2131297425;
    public static final int ll_limited_price = 2131297426;
    public static final int ll_live = 2131297427;
    public static final int ll_local_print = 2131297428;
    public static final int ll_location = 2131297429;
    public static final int ll_lock_draft = 2131297430;
    public static final int ll_lock_un_shipped = 2131297431;
    public static final int ll_look_detail = 2131297432;
    public static final int ll_manger = 2131297433;
    public static final int ll_master = 2131297434;
    public static final int ll_merge_delivery = 2131297435;
    public static final int ll_message_container = 2131297436;
    public static final int ll_middle = 2131297437;
    public static final int ll_min_program = 2131297438;
    public static final int ll_minus_stock = 2131297439;
    public static final int ll_modify_time = 2131297440;
    public static final int ll_money = 2131297441;
    public static final int ll_money_type = 2131297442;
    public static final int ll_monitor = 2131297443;
    public static final int ll_monitor_customer_remind = 2131297444;
    public static final int ll_monitor_detail = 2131297445;
    public static final int ll_month_turnover = 2131297446;
    public static final int ll_more = 2131297447;
    public static final int ll_more_type = 2131297448;
    public static final int ll_more_version = 2131297449;
    public static final int ll_multi_spec_default_price = 2131297450;
    public static final int ll_multi_spec_diff_price = 2131297451;
    public static final int ll_multiple_choice = 2131297452;
    public static final int ll_must_have_product = 2131297453;
    public static final int ll_name = 2131297454;
    public static final int ll_near_live = 2131297455;
    public static final int ll_network = 2131297456;
    public static final int ll_new_product = 2131297457;
    public static final int ll_normal = 2131297458;
    public static final int ll_offline = 2131297459;
    public static final int ll_open = 2131297460;
    public static final int ll_open_order_placing = 2131297461;
    public static final int ll_open_scan_code_payment = 2131297462;
    public static final int ll_opera_name = 2131297463;
    public static final int ll_option = 2131297464;
    public static final int ll_order = 2131297465;
    public static final int ll_order_batch = 2131297466;
    public static final int ll_order_cloud = 2131297467;
    public static final int ll_order_count = 2131297468;
    public static final int ll_order_date = 2131297469;
    public static final int ll_order_discount = 2131297470;
    public static final int ll_order_local = 2131297471;
    public static final int ll_order_loss = 2131297472;
    public static final int ll_order_no = 2131297473;
    public static final int ll_order_num = 2131297474;
    public static final int ll_order_number = 2131297475;
    public static final int ll_order_price = 2131297476;
    public static final int ll_order_quantity_threshold = 2131297477;
    public static final int ll_order_receive = 2131297478;
    public static final int ll_order_remote = 2131297479;
    public static final int ll_order_state = 2131297480;
    public static final int ll_order_statistics = 2131297481;
    public static final int ll_order_status = 2131297482;
    public static final int ll_origin_price = 2131297483;
    public static final int ll_other = 2131297484;
    public static final int ll_out_stock = 2131297485;
    public static final int ll_parent_category = 2131297486;
    public static final int ll_password = 2131297487;
    public static final int ll_pay_flow = 2131297488;
    public static final int ll_pay_money = 2131297489;
    public static final int ll_pay_time = 2131297490;
    public static final int ll_pay_type = 2131297491;
    public static final int ll_pay_type_name = 2131297492;
    public static final int ll_pay_way = 2131297493;
    public static final int ll_payable = 2131297494;
    public static final int ll_payment = 2131297495;
    public static final int ll_payment_goods = 2131297496;
    /**
     * ll_pc (ALT + 1241) precedes ll_pc_import_and_export (ALT + 1242) and ll_pc_price (ALT +
     * 1243); 'i' sorts before 'p' after the shared ll_pc_.
     */
    public static final int ll_pc = 2131297497;
    public static final int ll_pc_import_and_export = 2131297498;
    public static final int ll_pc_price = 2131297499;
    public static final int ll_permission = 2131297500;
    public static final int ll_phone = 2131297501;
    public static final int ll_phone_and_no = 2131297502;
    public static final int ll_photo_album_choose = 2131297503;
    public static final int ll_physical_stock = 2131297504;
    public static final int ll_port = 2131297505;
    public static final int ll_port_code = 2131297506;
    public static final int ll_preview = 2131297507;
    public static final int ll_price = 2131297508;
    /**
     * ll_price (ALT + 1252) is followed by ll_price1 and ll_price2 before ll_price_change_hint
     * (ALT + 1255), the usual digits-before-'_' order.
     */
    public static final int ll_price1 = 2131297509;
    public static final int ll_price2 = 2131297510;
    public static final int ll_price_change_hint = 2131297511;
    public static final int ll_price_title = 2131297512;
    public static final int ll_price_type = 2131297513;
    public static final int ll_price_unit = 2131297514;
    public static final int ll_price_warning = 2131297515;
    public static final int ll_print = 2131297516;
    public static final int ll_print_picking_order = 2131297517;
    public static final int ll_print_prepaid_cloud_order = 2131297518;
    public static final int ll_print_setting = 2131297519;
    public static final int ll_print_type = 2131297520;
    public static final int ll_print_unpaid_cloud_order = 2131297521;
    public static final int ll_privilege = 2131297522;
    public static final int ll_product_and_comm = 2131297523;
    public static final int ll_product_backlog = 2131297524;
    public static final int ll_product_bottom = 2131297525;
    public static final int ll_product_content = 2131297526;
    public static final int ll_product_expire = 2131297527;
    public static final int ll_product_filter = 2131297528;
    public static final int ll_product_info = 2131297529;
    public static final int ll_product_name = 2131297530;
    public static final int ll_product_no = 2131297531;
    public static final int ll_product_num = 2131297532;
    public static final int ll_product_number = 2131297533;
    public static final int ll_product_out_of_stock = 2131297534;
    public static final int ll_product_weight = 2131297535;
    public static final int ll_production_date = 2131297536;
    public static final int ll_profit = 2131297537;
    public static final int ll_profit_and_receivable = 2131297538;
    public static final int ll_promotion_product = 2131297539;
    public static final int ll_qty = 2131297540;
    public static final int ll_qty_unit = 2131297541;
    public static final int ll_rank = 2131297542;
    public static final int ll_rank_achievement = 2131297543;
    public static final int ll_rank_customer = 2131297544;
    public static final int ll_rank_detail = 2131297545;
    public static final int ll_rank_product = 2131297546;
    public static final int ll_rank_store = 2131297547;
    public static final int ll_receipt_hint = 2131297548;
    public static final int ll_receivable_et = 2131297549;
    public static final int ll_receive_address = 2131297550;
    public static final int ll_receive_and_debt = 2131297551;
    public static final int ll_received = 2131297552;
    public static final int ll_recent = 2131297553;
    public static final int ll_recent_title = 2131297554;
    public static final int ll_recommend_product = 2131297555;
    public static final int ll_recommend_product_type = 2131297556;
    public static final int ll_relevance_order = 2131297557;
    public static final int ll_remark = 2131297558;
    public static final int ll_remark_image = 2131297559;
    public static final int ll_remember_password = 2131297560;
    public static final int ll_remind_replenishment = 2131297561;
    public static final int ll_remote_print = 2131297562;
    public static final int ll_replenishment_reference = 2131297563;
    public static final int ll_rich = 2131297564;
    public static final int ll_right = 2131297565;
    public static final int ll_root = 2131297566;
    public static final int ll_root_price = 2131297567;
    public static final int ll_route = 2131297568;
    public static final int ll_sale = 2131297569;
    public static final int ll_sale_electronic_billing = 2131297570;
    public static final int ll_sale_profit = 2131297571;
    public static final int ll_sales_commissions = 2131297572;
    public static final int ll_sales_return = 2131297573;
    public static final int ll_same_article = 2131297574;
    public static final int ll_same_product_order = 2131297575;
    public static final int ll_save = 2131297576;
    public static final int ll_save_album = 2131297577;
    public static final int ll_save_local = 2131297578;
    public static final int ll_scan_customer_payment_code = 2131297579;
    public static final int ll_scroll_root_view = 2131297580;
    public static final int ll_search = 2131297581;
    public static final int ll_select = 2131297582;
    public static final int ll_select_all = 2131297583;
    public static final int ll_select_batch = 2131297584;
    public static final int ll_select_date = 2131297585;
    public static final int ll_selected = 2131297586;
    public static final int ll_selected_images = 2131297587;
    public static final int ll_send_all = 2131297588;
    public static final int ll_send_time = 2131297589;
    public static final int ll_service = 2131297590;
    public static final int ll_service_print = 2131297591;
    public static final int ll_setting = 2131297592;
    public static final int ll_share = 2131297593;
    public static final int ll_share_image = 2131297594;
    public static final int ll_share_save = 2131297595;
    public static final int ll_share_url = 2131297596;
    public static final int ll_shopping_car = 2131297597;
    public static final int ll_show_more = 2131297598;
    public static final int ll_show_more1 = 2131297599;
    public static final int ll_show_more2 = 2131297600;
    public static final int ll_show_stock = 2131297601;
    public static final int ll_simple = 2131297602;
    public static final int ll_simple_order_debt = 2131297603;
    public static final int ll_simple_total_debt = 2131297604;
    public static final int ll_single = 2131297605;
    public static final int ll_sku = 2131297606;
    public static final int ll_small_receive_authority = 2131297607;
    /**
     * ll_smartTable (ALT + 1352) follows ll_small_receive_authority (ALT + 1351) because at the
     * seventh character 'l' sorts before 'r'.
     */
    public static final int ll_smartTable = 2131297608;
    public static final int ll_sort = 2131297609;
    public static final int ll_spec1 = 2131297610;
    public static final int ll_spec2 = 2131297611;
    public static final int ll_spec3 = 2131297612;
    public static final int ll_spec_title = 2131297613;
    public static final int ll_specification = 2131297614;
    public static final int ll_staff_name = 2131297615;
    public static final int ll_staff_store = 2131297616;
    public static final int ll_staff_warehouse = 2131297617;
    public static final int ll_start_using_time = 2131297618;
    public static final int ll_statistics_detail = 2131297619;
    public static final int ll_status = 2131297620;
    public static final int ll_stock = 2131297621;
    public static final int ll_stock_type = 2131297622;
    public static final int ll_stock_warning = 2131297623;
    public static final int ll_store = 2131297624;
    public static final int ll_store_and_warehouse = 2131297625;
    public static final int ll_store_name = 2131297626;
    public static final int ll_sub_unit_stock = 2131297627;
	/**
	 * ll_sum is ALT + 1372 (2131297628). From here down to sawtooth each field is tab-indented and
	 * followed by a blank line; that layout changes nothing, as each literal still sits one above
	 * the one before.
	 */
	public static final int ll_sum = 2131297628;

	public static final int ll_summary = 2131297629;

	public static final int ll_supplier = 2131297630;

	public static final int ll_supplier_balance = 2131297631;

	public static final int ll_supplier_debt = 2131297632;

	public static final int ll_supplier_info = 2131297633;

	public static final int ll_synthesize_price = 2131297634;

	public static final int ll_table = 2131297635;

	/**
	 * ll_tableViewTop (ALT + 1380) precedes ll_table_style (ALT + 1381) because 'V' (86) sorts
	 * before '_' (95).
	 */
	public static final int ll_tableViewTop = 2131297636;

	public static final int ll_table_style = 2131297637;

	public static final int ll_tap = 2131297638;

	public static final int ll_target = 2131297639;

	public static final int ll_three = 2131297640;

	public static final int ll_time = 2131297641;

	public static final int ll_time_filter = 2131297642;

	public static final int ll_tip = 2131297643;

	public static final int ll_title = 2131297644;

	/**
	 * ll_to_weChat (2131297645) and ll_to_wechat (2131297646) differ only by the case of one
	 * letter and are separate constants one apart; ll_to_wechat_timeline follows at 2131297647.
	 */
	public static final int ll_to_weChat = 2131297645;

	public static final int ll_to_wechat = 2131297646;

	public static final int ll_to_wechat_timeline = 2131297647;

	public static final int ll_top = 2131297648;

	public static final int ll_top_left = 2131297649;

	public static final int ll_top_middle = 2131297650;

	public static final int ll_total = 2131297651;

	public static final int ll_total_amount = 2131297652;

	public static final int ll_total_count = 2131297653;

	public static final int ll_total_money = 2131297654;

	public static final int ll_total_stock = 2131297655;

	/**
	 * ll_total_stock1 (ALT + 1400) sits between ll_total_stock (ALT + 1399) and
	 * ll_total_stock_value (ALT + 1401).
	 */
	public static final int ll_total_stock1 = 2131297656;

	public static final int ll_total_stock_value = 2131297657;

	public static final int ll_tourist = 2131297658;

	/**
	 * ll_transfer (ALT + 1403) precedes ll_transferTips (ALT + 1404), the shorter name first.
	 */
	public static final int ll_transfer = 2131297659;

	public static final int ll_transferTips = 2131297660;

	public static final int ll_turnover = 2131297661;

	public static final int ll_two = 2131297662;

	public static final int ll_two_date = 2131297663;

	public static final int ll_type = 2131297664;

	public static final int ll_unit_name = 2131297665;

	public static final int ll_update_price = 2131297666;

	public static final int ll_upper_corp_filter = 2131297667;

	public static final int ll_use_balance = 2131297668;

	public static final int ll_user_info = 2131297669;

	public static final int ll_version = 2131297670;

	public static final int ll_view_customer = 2131297671;

	public static final int ll_view_customer_phone = 2131297672;

	public static final int ll_view_order = 2131297673;

	public static final int ll_view_other_delivery_order = 2131297674;

	public static final int ll_viode_time = 2131297675;

	public static final int ll_vip = 2131297676;

	public static final int ll_visit_num = 2131297677;

	public static final int ll_warehouse = 2131297678;

	public static final int ll_warehouse_detail = 2131297679;

	public static final int ll_warehouse_hint = 2131297680;

	public static final int ll_warehouse_info = 2131297681;

	public static final int ll_warehouse_up = 2131297682;

	public static final int ll_warning_product_less = 2131297683;

	public static final int ll_warning_product_more = 2131297684;

	/**
	 * load_more_load_end_view (ALT + 1429) follows ll_warning_product_more (ALT + 1428), the last
	 * ll_ name, since 'o' sorts after 'l' at the second character.
	 */
	public static final int load_more_load_end_view = 2131297685;

	public static final int load_more_load_fail_view = 2131297686;

	public static final int load_more_loading_view = 2131297687;

	public static final int loading_progress = 2131297688;

	public static final int loading_text = 2131297689;

	public static final int loading_tv_message = 2131297690;

	public static final int loading_view = 2131297691;

	/**
	 * The lv_ names (ALT + 1436 to ALT + 1441) sort before the ly_ names (from ALT + 1442) because
	 * 'v' (118) sorts before 'y' (121).
	 */
	public static final int lv_common_pop_window = 2131297692;

	public static final int lv_conversations = 2131297693;

	public static final int lv_groups = 2131297694;

	public static final int lv_input_association = 2131297695;

	public static final int lv_printers = 2131297696;

	public static final int lv_zhuiyi_order_pop_window = 2131297697;

	/**
	 * ly_assist_unit opens the ly_ run at 2131297698; it ends at ly_upload_wrap, 2131297738, 41
	 * values counting both ends.
	 */
	public static final int ly_assist_unit = 2131297698;

	public static final int ly_attr_warp = 2131297699;

	public static final int ly_batch_wrap = 2131297700;

	public static final int ly_bottom_count = 2131297701;

	public static final int ly_bottom_sum = 2131297702;

	public static final int ly_confirm_wrap = 2131297703;

	public static final int ly_copy_product_tips = 2131297704;

	public static final int ly_date = 2131297705;

	public static final int ly_date_wrap = 2131297706;

	public static final int ly_end_date = 2131297707;

	public static final int ly_end_date_wrap = 2131297708;

	public static final int ly_filter_wrap = 2131297709;

	public static final int ly_flow_bottom_sum = 2131297710;

	public static final int ly_flow_summary = 2131297711;

	public static final int ly_image_wrap = 2131297712;

	public static final int ly_max_tip = 2131297713;

	public static final int ly_middle_count = 2131297714;

	public static final int ly_module = 2131297715;

	public static final int ly_module1 = 2131297716;

	public static final int ly_module2 = 2131297717;

	public static final int ly_module3 = 2131297718;

	public static final int ly_profit_loss = 2131297719;

	public static final int ly_qty_wrap = 2131297720;

	public static final int ly_root_price = 2131297721;

	public static final int ly_row_title_wrap = 2131297722;

	public static final int ly_save_wrap = 2131297723;

	public static final int ly_shortcut_menu = 2131297724;

	public static final int ly_start_date = 2131297725;

	public static final int ly_start_date_wrap = 2131297726;

	public static final int ly_start_debt = 2131297727;

	public static final int ly_tab_layout = 2131297728;

	public static final int ly_tips = 2131297729;

	public static final int ly_top = 2131297730;

	public static final int ly_top_wrap = 2131297731;

	/**
	 * ly_unit1_wrap to ly_unit5_wrap take 2131297732 to 2131297736; ly_unit_col2_wrap follows at
	 * 2131297737 since digits sort before '_'.
	 */
	public static final int ly_unit1_wrap = 2131297732;

	public static final int ly_unit2_wrap = 2131297733;

	public static final int ly_unit3_wrap = 2131297734;

	public static final int ly_unit4_wrap = 2131297735;

	public static final int ly_unit5_wrap = 2131297736;

	public static final int ly_unit_col2_wrap = 2131297737;

	public static final int ly_upload_wrap = 2131297738;

	/**
	 * mVideoView (ALT + 1483) precedes margin (ALT + 1484) because at the second character 'V'
	 * (86) sorts before 'a' (97).
	 */
	public static final int mVideoView = 2131297739;

	public static final int margin = 2131297740;

	public static final int mask = 2131297741;

	public static final int masked = 2131297742;

	public static final int masker = 2131297743;

	public static final int matrix = 2131297744;

	public static final int media_actions = 2131297745;

	public static final int menu_crop = 2131297746;

	public static final int menu_loader = 2131297747;

	public static final int message = 2131297748;

	public static final int messages_view = 2131297749;

	public static final int middle = 2131297750;

	public static final int middle_view = 2131297751;

	public static final int min = 2131297752;

	public static final int mini = 2131297753;

	public static final int mirror = 2131297754;

	public static final int month = 2131297755;

	public static final int more = 2131297756;

	public static final int more_option = 2131297757;

	public static final int motion_base = 2131297758;

	public static final int mtrl_child_content_container = 2131297759;

	public static final int mtrl_internal_children_alpha_tag = 2131297760;

	public static final int multiple_price_view = 2131297761;

	public static final int multiply = 2131297762;

	public static final int nameSpinner = 2131297763;

	public static final int navigation_header_container = 2131297764;

	public static final int never = 2131297765;

	/**
	 * none is 2131297766 (ALT + 1510); NONE at the top is 2131296271.
	 */
	public static final int none = 2131297766;

	/**
	 * normal is 2131297767; NORMAL is 2131296272, so the two differ by 1495, the same gap as none
	 * and NONE.
	 */
	public static final int normal = 2131297767;

	public static final int notification_background = 2131297768;

	public static final int notification_main_column = 2131297769;

	public static final int notification_main_column_container = 2131297770;

	/**
	 * numIndicator (ALT + 1515) precedes numIndicatorInside (ALT + 1516), the shorter name first.
	 */
	public static final int numIndicator = 2131297771;

	public static final int numIndicatorInside = 2131297772;

	public static final int numberSpinner = 2131297773;

	/**
	 * off (ALT + 1518) and on (ALT + 1519) are adjacent because 'f' sorts before 'n' at the second
	 * character.
	 */
	public static final int off = 2131297774;

	public static final int on = 2131297775;

	/**
	 * options1 to options3 (ALT + 1520 to ALT + 1522) come before optionspicker (ALT + 1523)
	 * because digits sort before letters.
	 */
	public static final int options1 = 2131297776;

	public static final int options2 = 2131297777;

	public static final int options3 = 2131297778;

	public static final int optionspicker = 2131297779;

	public static final int order_line = 2131297780;

	public static final int order_list_fragment = 2131297781;

	public static final int order_placing_actionbar = 2131297782;

	public static final int order_radio_button = 2131297783;

	public static final int outline = 2131297784;

	public static final int outmost_container = 2131297785;

	public static final int overhang_radio_button = 2131297786;

	public static final int overhang_title_barrier_line = 2131297787;

	public static final int overstock_actionbar = 2131297788;

	public static final int packed = 2131297789;

	public static final int pager_expression = 2131297790;

	public static final int parallax = 2131297791;

	/**
	 * parent (ALT + 1536) leads parentPanel, parentRelative and parent_matrix (ALT + 1537 to ALT +
	 * 1539); 'P' and 'R' sort before '_'.
	 */
	public static final int parent = 2131297792;

	public static final int parentPanel = 2131297793;

	public static final int parentRelative = 2131297794;

	public static final int parent_matrix = 2131297795;

	public static final int path = 2131297796;

	public static final int pathRelative = 2131297797;

	/**
	 * pb holds ALT + 1542 (2131297798); pb_add through pb_sub follow at 2131297799 to 2131297809.
	 */
	public static final int pb = 2131297798;

	public static final int pb_add = 2131297799;

	public static final int pb_aux_add = 2131297800;

	public static final int pb_aux_sub = 2131297801;

	public static final int pb_download = 2131297802;

	public static final int pb_file_download = 2131297803;

	public static final int pb_image = 2131297804;

	public static final int pb_loading = 2131297805;

	public static final int pb_orderlist = 2131297806;

	public static final int pb_recorder_time = 2131297807;

	public static final int pb_sending = 2131297808;

	public static final int pb_sub = 2131297809;

	public static final int pd_view = 2131297810;

	public static final int percent = 2131297811;

	public static final int pin = 2131297812;

	public static final int position = 2131297813;

	public static final int postLayout = 2131297814;

	public static final int pressed = 2131297815;

	public static final int print_label = 2131297816;

	public static final int product_detail_fragment = 2131297817;

	public static final int product_list_filter_view = 2131297818;

	public static final int product_list_fragment = 2131297819;

	public static final int product_radio_button = 2131297820;

	public static final int product_type = 2131297821;

	public static final int product_type_value = 2131297822;

	public static final int progress = 2131297823;

	public static final int progress_bar = 2131297824;

	public static final int progress_circular = 2131297825;

	public static final int progress_horizontal = 2131297826;

	public static final int ptr_layout = 2131297827;

	/**
	 * radio (ALT + 1572) and radioGroup (ALT + 1573) are adjacent; ratio follows at ALT + 1574
	 * because 'd' sorts before 't'.
	 */
	public static final int radio = 2131297828;

	public static final int radioGroup = 2131297829;

	public static final int ratio = 2131297830;

	public static final int rb_customer = 2131297831;

	public static final int rb_end_date = 2131297832;

	public static final int rb_horizontal = 2131297833;

	public static final int rb_product = 2131297834;

	public static final int rb_rate = 2131297835;

	public static final int rb_review = 2131297836;

	public static final int rb_salesman = 2131297837;

	public static final int rb_start_date = 2131297838;

	public static final int rb_vertical = 2131297839;

	/**
	 * rectangle (ALT + 1584) and rectangles (ALT + 1585) are separate constants one apart.
	 */
	public static final int rectangle = 2131297840;

	public static final int rectangles = 2131297841;

	/**
	 * recycler (2131297842), recyclerView (2131297843) and recycler_view (2131297844) are three
	 * constants one apart; only the spelling chosen decides which value a caller gets.
	 */
	public static final int recycler = 2131297842;

	public static final int recyclerView = 2131297843;

	public static final int recycler_view = 2131297844;

	public static final int refresh = 2131297845;

	public static final int refreshHeader = 2131297846;

	/**
	 * refreshLayout (2131297847) and refresh_layout (2131297848) are separate constants one apart.
	 */
	public static final int refreshLayout = 2131297847;

	public static final int refresh_layout = 2131297848;

	public static final int repeat = 2131297849;

	public static final int reverseSawtooth = 2131297850;

	public static final int revert_product_fragment = 2131297851;

	public static final int rg_main = 2131297852;

	public static final int rg_statistics = 2131297853;

	public static final int rg_template_style = 2131297854;

	/**
	 * right is ALT + 1599 (2131297855); RIGHT at the top is ALT + 18.
	 */
	public static final int right = 2131297855;

	public static final int right_icon = 2131297856;

	public static final int right_side = 2131297857;

	public static final int ripple = 2131297858;

	/**
	 * rl holds ALT + 1603 (2131297859); the rl_ run after it goes from rl_account (2131297860) to
	 * rl_warehouse (2131297989), 130 values.
	 */
	public static final int rl = 2131297859;

	public static final int rl_account = 2131297860;

	public static final int rl_add_image = 2131297861;

	public static final int rl_add_qty = 2131297862;

	public static final int rl_advertise = 2131297863;

	public static final int rl_area = 2131297864;

	public static final int rl_aux_qty = 2131297865;

	public static final int rl_aux_unit = 2131297866;

	public static final int rl_avatar = 2131297867;

	public static final int rl_badge = 2131297868;

	public static final int rl_balance = 2131297869;

	public static final int rl_banner = 2131297870;

	public static final int rl_batch = 2131297871;

	public static final int rl_body = 2131297872;

	public static final int rl_bottom = 2131297873;

	public static final int rl_bottom_menu = 2131297874;

	public static final int rl_calendar = 2131297875;

	public static final int rl_category = 2131297876;

	public static final int rl_check_code = 2131297877;

	public static final int rl_choose_area = 2131297878;

	public static final int rl_choose_date = 2131297879;

	public static final int rl_closing_cost = 2131297880;

	public static final int rl_content = 2131297881;

	public static final int rl_content2 = 2131297882;

	public static final int rl_content3 = 2131297883;

	public static final int rl_customer_balance = 2131297884;

	public static final int rl_customer_finance_template = 2131297885;

	public static final int rl_data = 2131297886;

	public static final int rl_date = 2131297887;

	public static final int rl_default = 2131297888;

	public static final int rl_del_staff = 2131297889;

	public static final int rl_delivery_template = 2131297890;

	public static final int rl_detail_manger_stock = 2131297891;

	public static final int rl_discount = 2131297892;

	public static final int rl_enter_page = 2131297893;

	public static final int rl_exclude_stock = 2131297894;

	public static final int rl_fast_manger_stock = 2131297895;

	public static final int rl_fei_e_template = 2131297896;

	public static final int rl_file_message = 2131297897;

	public static final int rl_filter = 2131297898;

	/**
	 * rl_filter0, rl_filter1 and rl_filter2 (ALT + 1643 to ALT + 1645) follow rl_filter (ALT +
	 * 1642) and precede rl_filter_date (ALT + 1646).
	 */
	public static final int rl_filter0 = 2131297899;

	public static final int rl_filter1 = 2131297900;

	public static final int rl_filter2 = 2131297901;

	public static final int rl_filter_date = 2131297902;

	public static final int rl_filter_more = 2131297903;

	public static final int rl_filter_staff = 2131297904;

	public static final int rl_filter_state = 2131297905;

	public static final int rl_filter_type = 2131297906;

	public static final int rl_filter_warehouse = 2131297907;

	public static final int rl_flower_code = 2131297908;

	public static final int rl_foot = 2131297909;

	public static final int rl_handler_person = 2131297910;

	public static final int rl_head = 2131297911;

	public static final int rl_image = 2131297912;

	public static final int rl_image_mode = 2131297913;

	public static final int rl_img_container = 2131297914;

	public static final int rl_in_stock = 2131297915;

	public static final int rl_industry = 2131297916;

	public static final int rl_invalid_date = 2131297917;

	public static final int rl_label_template = 2131297918;

	public static final int rl_linkman_admin = 2131297919;

	public static final int rl_linkman_define = 2131297920;

	public static final int rl_linkman_staff = 2131297921;

	public static final int rl_live = 2131297922;

	public static final int rl_more_version = 2131297923;

	public static final int rl_must_pay = 2131297924;

	public static final int rl_near_deal = 2131297925;

	public static final int rl_near_live = 2131297926;

	public static final int rl_normal = 2131297927;

	public static final int rl_one_choose = 2131297928;

	public static final int rl_order_clear_debt = 2131297929;

	public static final int rl_order_count = 2131297930;

	public static final int rl_order_debt = 2131297931;

	public static final int rl_order_template = 2131297932;

	public static final int rl_order_titel = 2131297933;

	public static final int rl_originalPrice = 2131297934;

	public static final int rl_other_choose = 2131297935;

	public static final int rl_paper_size = 2131297936;

	public static final int rl_password = 2131297937;

	public static final int rl_pc = 2131297938;

	public static final int rl_pick_order_template = 2131297939;

	public static final int rl_price = 2131297940;

	public static final int rl_price_type = 2131297941;

	public static final int rl_print_mode = 2131297942;

	public static final int rl_printer = 2131297943;

	public static final int rl_pro_setting = 2131297944;

	public static final int rl_product_image = 2131297945;

	public static final int rl_product_volume = 2131297946;

	public static final int rl_production_date = 2131297947;

	/**
	 * rl_qr_code (2131297948) and rl_qrcode (2131297949) are separate constants one apart; '_'
	 * sorts before 'c'.
	 */
	public static final int rl_qr_code = 2131297948;

	public static final int rl_qrcode = 2131297949;

	public static final int rl_qty = 2131297950;

	public static final int rl_question = 2131297951;

	public static final int rl_receive_clear_debt = 2131297952;

	public static final int rl_remark = 2131297953;

	public static final int rl_restart_print_service = 2131297954;

	public static final int rl_root = 2131297955;

	public static final int rl_sale_remark = 2131297956;

	public static final int rl_scan_success = 2131297957;

	public static final int rl_search = 2131297958;

	public static final int rl_select_price = 2131297959;

	public static final int rl_select_unit = 2131297960;

	public static final int rl_service_printer = 2131297961;

	public static final int rl_sort = 2131297962;

	public static final int rl_spec_stock = 2131297963;

	public static final int rl_spec_storage = 2131297964;

	public static final int rl_staff = 2131297965;

	public static final int rl_statistics = 2131297966;

	public static final int rl_stock = 2131297967;

	public static final int rl_stock_order_electronic_billing = 2131297968;

	public static final int rl_stock_order_template = 2131297969;

	public static final int rl_supplier_finance_template = 2131297970;

	public static final int rl_synthesize = 2131297971;

	public static final int rl_tab = 2131297972;

	public static final int rl_template = 2131297973;

	public static final int rl_text_mode = 2131297974;

	public static final int rl_three_level_category = 2131297975;

	public static final int rl_time_line = 2131297976;

	public static final int rl_title = 2131297977;

	public static final int rl_title_layout = 2131297978;

	public static final int rl_top = 2131297979;

	public static final int rl_total_debt = 2131297980;

	public static final int rl_transfer_order_template = 2131297981;

	public static final int rl_type = 2131297982;

	public static final int rl_update_version = 2131297983;

	public static final int rl_user = 2131297984;

	public static final int rl_user_head = 2131297985;

	public static final int rl_version1 = 2131297986;

	public static final int rl_version2 = 2131297987;

	public static final int rl_voice_message = 2131297988;

	public static final int rl_warehouse = 2131297989;

	/**
	 * root (ALT + 1734) follows rl_warehouse (ALT + 1733), the last rl_ name, since 'o' sorts
	 * after 'l'; root_code takes ALT + 1735.
	 */
	public static final int root = 2131297990;

	public static final int root_code = 2131297991;

	public static final int rotate_scroll_wheel = 2131297992;

	public static final int row_title_view = 2131297993;

	public static final int rtv_msg_tip = 2131297994;

	/**
	 * rv_account opens the rv_ run at 2131297995; rv_warehouse closes it at 2131298084, 90 values
	 * in all.
	 */
	public static final int rv_account = 2131297995;

	public static final int rv_address = 2131297996;

	public static final int rv_balance_flow = 2131297997;

	public static final int rv_barcode = 2131297998;

	public static final int rv_batch = 2131297999;

	public static final int rv_boss_permission = 2131298000;

	public static final int rv_category = 2131298001;

	public static final int rv_category_filter = 2131298002;

	public static final int rv_child = 2131298003;

	public static final int rv_combo_child_product = 2131298004;

	public static final int rv_content = 2131298005;

	public static final int rv_corporation = 2131298006;

	public static final int rv_custom = 2131298007;

	public static final int rv_customer = 2131298008;

	public static final int rv_customer_rank = 2131298009;

	public static final int rv_customer_tag = 2131298010;

	public static final int rv_date_rang = 2131298011;

	public static final int rv_debt_flow = 2131298012;

	public static final int rv_debt_order = 2131298013;

	public static final int rv_distribution_image = 2131298014;

	public static final int rv_electronic = 2131298015;

	public static final int rv_expense = 2131298016;

	public static final int rv_expense_type = 2131298017;

	public static final int rv_expenses_payable = 2131298018;

	public static final int rv_express = 2131298019;

	public static final int rv_filter1 = 2131298020;

	public static final int rv_filter2 = 2131298021;

	public static final int rv_filter3 = 2131298022;

	public static final int rv_goods_category = 2131298023;

	public static final int rv_in_stock_particular = 2131298024;

	public static final int rv_income = 2131298025;

	public static final int rv_income_flow = 2131298026;

	public static final int rv_income_type = 2131298027;

	public static final int rv_industry = 2131298028;

	public static final int rv_list = 2131298029;

	public static final int rv_live_advantage = 2131298030;

	public static final int rv_live_product = 2131298031;

	public static final int rv_members = 2131298032;

	public static final int rv_mode_list = 2131298033;

	public static final int rv_near_live = 2131298034;

	public static final int rv_number_decimal = 2131298035;

	public static final int rv_operate = 2131298036;

	public static final int rv_order = 2131298037;

	public static final int rv_order_number = 2131298038;

	public static final int rv_other_payable = 2131298039;

	public static final int rv_pay_way = 2131298040;

	public static final int rv_port = 2131298041;

	public static final int rv_price = 2131298042;

	public static final int rv_price_recycler = 2131298043;

	public static final int rv_price_setting = 2131298044;

	public static final int rv_product = 2131298045;

	public static final int rv_product_attr = 2131298046;

	public static final int rv_product_rank = 2131298047;

	public static final int rv_rang = 2131298048;

	public static final int rv_receive_way = 2131298049;

	public static final int rv_recommend = 2131298050;

	public static final int rv_reconciliation = 2131298051;

	public static final int rv_record = 2131298052;

	/**
	 * rv_recyclerView (ALT + 1797) follows rv_record (ALT + 1796) because after the shared rv_rec,
	 * 'y' sorts after 'o'.
	 */
	public static final int rv_recyclerView = 2131298053;

	public static final int rv_remark_image = 2131298054;

	public static final int rv_renew_record = 2131298055;

	public static final int rv_sale_particular = 2131298056;

	public static final int rv_salesman_rank = 2131298057;

	public static final int rv_set_column = 2131298058;

	public static final int rv_set_width = 2131298059;

	public static final int rv_setting_items = 2131298060;

	public static final int rv_setting_list = 2131298061;

	public static final int rv_settle = 2131298062;

	public static final int rv_shop_order = 2131298063;

	public static final int rv_size_list = 2131298064;

	public static final int rv_sku_price = 2131298065;

	public static final int rv_sku_stock = 2131298066;

	public static final int rv_spec1 = 2131298067;

	public static final int rv_specification = 2131298068;

	public static final int rv_specification_category = 2131298069;

	public static final int rv_staff = 2131298070;

	public static final int rv_stock = 2131298071;

	public static final int rv_stock_flow = 2131298072;

	public static final int rv_store = 2131298073;

	public static final int rv_store_code = 2131298074;

	public static final int rv_subtitle = 2131298075;

	public static final int rv_summary = 2131298076;

	public static final int rv_supplier = 2131298077;

	public static final int rv_three_level_category = 2131298078;

	public static final int rv_topbar = 2131298079;

	public static final int rv_unit = 2131298080;

	public static final int rv_unit_stock = 2131298081;

	public static final int rv_user_define = 2131298082;

	public static final int rv_visitor = 2131298083;

	public static final int rv_warehouse = 2131298084;

	public static final int sale_profit_line = 2131298085;

	/**
	 * save_image_matrix, save_non_transition_alpha and save_scale_type take 2131298086 to
	 * 2131298088, ordered by 'i', 'n', 's'.
	 */
	public static final int save_image_matrix = 2131298086;

	public static final int save_non_transition_alpha = 2131298087;

	public static final int save_scale_type = 2131298088;

	/**
	 * sawtooth, at ALT + 1833 (2131298089), ends the stretch laid out with blank lines; sc_all
	 * continues the run at 2131298090 in the one-line-per-field layout.
	 */
	public static final int sawtooth = 2131298089;

    /**
     * sc_all is ALT + 1834. The sc_ run ends at sc_warehouse (2131298146), 57 values.
     */
    public static final int sc_all = 2131298090;
    public static final int sc_allow_sync = 2131298091;
    public static final int sc_allows_copy_sync_prod = 2131298092;
    public static final int sc_auto_print = 2131298093;
    public static final int sc_auto_sync = 2131298094;
    public static final int sc_auxiliary_unit = 2131298095;
    public static final int sc_available_stock = 2131298096;
    public static final int sc_balance = 2131298097;
    public static final int sc_batch = 2131298098;
    public static final int sc_batch_management = 2131298099;
    public static final int sc_buy_number_limit = 2131298100;
    public static final int sc_cannot_send = 2131298101;
    public static final int sc_check = 2131298102;
    public static final int sc_check_product_name = 2131298103;
    public static final int sc_choose_order = 2131298104;
    public static final int sc_cloud_open = 2131298105;
    public static final int sc_cloud_order = 2131298106;
    public static final int sc_cloud_pay = 2131298107;
    public static final int sc_combo = 2131298108;
    public static final int sc_customer_balance = 2131298109;
    public static final int sc_customer_clear_debt = 2131298110;
    public static final int sc_customer_finance = 2131298111;
    public static final int sc_customer_tag = 2131298112;
    public static final int sc_detail_money = 2131298113;
    public static final int sc_download_img = 2131298114;
    public static final int sc_entering_logistics = 2131298115;
    public static final int sc_exclude_stock = 2131298116;
    public static final int sc_expiration_date = 2131298117;
    public static final int sc_fast_in_stock = 2131298118;
    public static final int sc_freebie = 2131298119;
    public static final int sc_fund = 2131298120;
    public static final int sc_goods_number = 2131298121;
    public static final int sc_live = 2131298122;
    public static final int sc_master = 2131298123;
    public static final int sc_multiple_unit = 2131298124;
    public static final int sc_must_have_product = 2131298125;
    public static final int sc_must_pay = 2131298126;
    public static final int sc_off_line = 2131298127;
    public static final int sc_old_customer = 2131298128;
    public static final int sc_rebate = 2131298129;
    public static final int sc_recommend_product = 2131298130;
    public static final int sc_remind_replenishment = 2131298131;
    public static final int sc_replenishment_reference = 2131298132;
    public static final int sc_sale = 2131298133;
    public static final int sc_sales_commissions = 2131298134;
    public static final int sc_same_no = 2131298135;
    public static final int sc_send_product = 2131298136;
    public static final int sc_show_stock = 2131298137;
    public static final int sc_statistics = 2131298138;
    public static final int sc_stock_warning = 2131298139;
    public static final int sc_store_entrance = 2131298140;
    public static final int sc_supplier_management = 2131298141;
    public static final int sc_sweep_payment_code = 2131298142;
    public static final int sc_tourist = 2131298143;
    public static final int sc_tourist_voice = 2131298144;
    public static final int sc_unit = 2131298145;
    public static final int sc_warehouse = 2131298146;
    /**
     * scale_scroll_wheel (ALT + 1891) follows every sc_ name because at the third character 'a'
     * (97) sorts after '_' (95).
     */
    public static final int scale_scroll_wheel = 2131298147;
    public static final int screen = 2131298148;
    public static final int scroll = 2131298149;
    public static final int scrollIndicatorDown = 2131298150;
    public static final int scrollIndicatorUp = 2131298151;
    /**
     * scrollView (2131298152) and scroll_view (2131298153) are separate constants one apart; 'V'
     * sorts before '_'.
     */
    public static final int scrollView = 2131298152;
    public static final int scroll_view = 2131298153;
    public static final int scroll_view_msg = 2131298154;
    public static final int scrollable = 2131298155;
    /**
     * se_location (ALT + 1900) precedes search (ALT + 1903) because at the third character '_'
     * (95) sorts before 'a' (97).
     */
    public static final int se_location = 2131298156;
    public static final int se_specification_name = 2131298157;
    public static final int se_store_name = 2131298158;
    public static final int search = 2131298159;
    public static final int search_badge = 2131298160;
    public static final int search_bar = 2131298161;
    public static final int search_button = 2131298162;
    public static final int search_close_btn = 2131298163;
    public static final int search_edit = 2131298164;
    public static final int search_edit_frame = 2131298165;
    public static final int search_go_btn = 2131298166;
    public static final int search_mag_icon = 2131298167;
    public static final int search_plate = 2131298168;
    public static final int search_src_text = 2131298169;
    public static final int search_voice_btn = 2131298170;
    public static final int second = 2131298171;
    public static final int segmentTabLayout = 2131298172;
    /**
     * The sei_ names span 2131298173 (sei_address) to 2131298191 (sei_unit), 19 values.
     */
    public static final int sei_address = 2131298173;
    public static final int sei_assist_unit1 = 2131298174;
    public static final int sei_assist_unit2 = 2131298175;
    public static final int sei_base_unit = 2131298176;
    public static final int sei_batch_number = 2131298177;
    public static final int sei_brand = 2131298178;
    public static final int sei_code = 2131298179;
    public static final int sei_company_name = 2131298180;
    public static final int sei_cost = 2131298181;
    public static final int sei_email = 2131298182;
    public static final int sei_factory = 2131298183;
    public static final int sei_init_balance = 2131298184;
    public static final int sei_init_debt = 2131298185;
    public static final int sei_name = 2131298186;
    public static final int sei_phone = 2131298187;
    public static final int sei_remark = 2131298188;
    public static final int sei_sub_unit = 2131298189;
    public static final int sei_template_name = 2131298190;
    public static final int sei_unit = 2131298191;
    /**
     * selectCustomerActionBar (ALT + 1936) precedes select_area_exit (ALT + 1937) because 'C' (67)
     * sorts before '_' (95).
     */
    public static final int selectCustomerActionBar = 2131298192;
    public static final int select_area_exit = 2131298193;
    public static final int select_area_tab = 2131298194;
    public static final int select_area_title = 2131298195;
    public static final int select_area_view_Pager = 2131298196;
    public static final int select_base_price_line = 2131298197;
    public static final int select_dialog_listview = 2131298198;
    public static final int select_unit_view = 2131298199;
    public static final int selected = 2131298200;
    public static final int selected_images = 2131298201;
    public static final int set_account = 2131298202;
    public static final int set_admin = 2131298203;
    public static final int set_email = 2131298204;
    public static final int set_name = 2131298205;
    public static final int set_phone = 2131298206;
    public static final int share_line = 2131298207;
    public static final int shoppingcart_radio_button = 2131298208;
    public static final int shortcut = 2131298209;
    /**
     * showCustom, showHome and showTitle take 2131298210 to 2131298212, ordered by their capitals
     * C, H, T.
     */
    public static final int showCustom = 2131298210;
    public static final int showHome = 2131298211;
    public static final int showTitle = 2131298212;
    public static final int shrink = 2131298213;
    /**
     * simpleTextActionBar (2131298214), simple_actionBar (2131298215), simple_actionbar
     * (2131298216) and simple_text_actionBar (2131298217) are four constants one apart, separated
     * only by capitals and underscores.
     */
    public static final int simpleTextActionBar = 2131298214;
    public static final int simple_actionBar = 2131298215;
    public static final int simple_actionbar = 2131298216;
    public static final int simple_text_actionBar = 2131298217;
    public static final int sin = 2131298218;
    /**
     * sj_add_product (2131298219) to sj_watermark (2131298254) form the sj_ run, 36 values;
     * sji_about follows at 2131298255 because 'i' sorts after '_'.
     */
    public static final int sj_add_product = 2131298219;
    public static final int sj_add_supplier = 2131298220;
    public static final int sj_announcement = 2131298221;
    public static final int sj_area = 2131298222;
    public static final int sj_category = 2131298223;
    public static final int sj_cloud_warehouse = 2131298224;
    public static final int sj_combo_detail = 2131298225;
    public static final int sj_contact_customer_service = 2131298226;
    public static final int sj_delivery_date = 2131298227;
    public static final int sj_handler = 2131298228;
    public static final int sj_help_center = 2131298229;
    public static final int sj_input_express = 2131298230;
    public static final int sj_invite_add_customer = 2131298231;
    public static final int sj_linkman = 2131298232;
    public static final int sj_lowest_orderplacing_amount = 2131298233;
    public static final int sj_modify_price_type = 2131298234;
    public static final int sj_order_style = 2131298235;
    public static final int sj_order_table = 2131298236;
    public static final int sj_other = 2131298237;
    public static final int sj_receive_address = 2131298238;
    public static final int sj_remark = 2131298239;
    public static final int sj_role = 2131298240;
    public static final int sj_scan_type = 2131298241;
    public static final int sj_select_base_price = 2131298242;
    public static final int sj_share_cloud = 2131298243;
    public static final int sj_shop_show_attr = 2131298244;
    public static final int sj_shop_show_order_count = 2131298245;
    public static final int sj_shop_show_price = 2131298246;
    public static final int sj_sort_type = 2131298247;
    public static final int sj_standard_price = 2131298248;
    public static final int sj_stock_order_date = 2131298249;
    public static final int sj_store = 2131298250;
    public static final int sj_tag = 2131298251;
    public static final int sj_telephone = 2131298252;
    public static final int sj_warehouse = 2131298253;
    public static final int sj_watermark = 2131298254;
    public static final int sji_about = 2131298255;
    public static final int sji_account = 2131298256;
    public static final int sji_add_customer = 2131298257;
    public static final int sji_address = 2131298258;
    public static final int sji_allow_sync = 2131298259;
    public static final int sji_association_members = 2131298260;
    public static final int sji_balance = 2131298261;
    public static final int sji_barcode = 2131298262;
    public static final int sji_barcode_type = 2131298263;
    public static final int sji_batch = 2131298264;
    public static final int sji_bills_printer_setting = 2131298265;
    public static final int sji_brand = 2131298266;
    public static final int sji_calculate_cost_way = 2131298267;
    public static final int sji_category = 2131298268;
    public static final int sji_closing_cost = 2131298269;
    public static final int sji_cloud_custom = 2131298270;
    public static final int sji_cloud_order_address = 2131298271;
    public static final int sji_cloud_printer = 2131298272;
    public static final int sji_cloud_recommend = 2131298273;
    public static final int sji_cloud_setting = 2131298274;
    public static final int sji_cloud_template = 2131298275;
    public static final int sji_configuration = 2131298276;
    public static final int sji_corp_info = 2131298277;
    public static final int sji_corp_manger = 2131298278;
    public static final int sji_cost = 2131298279;
    public static final int sji_currency = 2131298280;
    public static final int sji_current_corporation = 2131298281;
    public static final int sji_current_user = 2131298282;
    public static final int sji_customer_default_price = 2131298283;
    public static final int sji_customer_setting = 2131298284;
    public static final int sji_customer_tag = 2131298285;
    public static final int sji_data_crush_and_recover = 2131298286;
    public static final int sji_debt_calculate = 2131298287;
    public static final int sji_default_customer = 2131298288;
    public static final int sji_default_price = 2131298289;
    public static final int sji_default_unit_rule = 2131298290;
    public static final int sji_deliver_printer_setting = 2131298291;
    public static final int sji_distribution_mode = 2131298292;
    public static final int sji_element_order = 2131298293;
    public static final int sji_expiration = 2131298294;
    public static final int sji_factory = 2131298295;
    public static final int sji_goods_number = 2131298296;
    public static final int sji_graphic_details = 2131298297;
    public static final int sji_handler_person = 2131298298;
    public static final int sji_help_center = 2131298299;
    public static final int sji_history_order = 2131298300;
    public static final int sji_income = 2131298301;
    public static final int sji_label_printer_setting = 2131298302;
    public static final int sji_language = 2131298303;
    /**
     * sji_limit_price is ALT + 2048 (2131298304), written 0x7f090800 in hexadecimal.
     */
    public static final int sji_limit_price = 2131298304;
    public static final int sji_line_price = 2131298305;
    public static final int sji_local_template = 2131298306;
    public static final int sji_main_industry = 2131298307;
    public static final int sji_more_setting = 2131298308;
    public static final int sji_name = 2131298309;
    public static final int sji_near_deal = 2131298310;
    public static final int sji_open_cloud_sale = 2131298311;
    public static final int sji_order_debt = 2131298312;
    public static final int sji_order_quantity_threshold = 2131298313;
    public static final int sji_out_warehouse_way = 2131298314;
    public static final int sji_password = 2131298315;
    public static final int sji_port = 2131298316;
    public static final int sji_price = 2131298317;
    public static final int sji_price_decimal = 2131298318;
    public static final int sji_price_type = 2131298319;
    public static final int sji_product_category = 2131298320;
    public static final int sji_product_setting = 2131298321;
    public static final int sji_product_spec = 2131298322;
    public static final int sji_quantity_decimal = 2131298323;
    public static final int sji_receive_address = 2131298324;
    public static final int sji_receive_money_way = 2131298325;
    public static final int sji_recover_product = 2131298326;
    public static final int sji_register_number = 2131298327;
    public static final int sji_safe = 2131298328;
    public static final int sji_sale_order_setting = 2131298329;
    public static final int sji_sale_price = 2131298330;
    public static final int sji_sales_commissions = 2131298331;
    public static final int sji_second_industry = 2131298332;
    public static final int sji_show_stock = 2131298333;
    public static final int sji_size = 2131298334;
    public static final int sji_spec_place_order = 2131298335;
    public static final int sji_specification = 2131298336;
    /**
     * sji_staff_manager (2131298337) and sji_staff_manger (2131298338) differ by one letter and
     * are separate constants; at the fourteenth character 'a' sorts before 'g'.
     */
    public static final int sji_staff_manager = 2131298337;
    public static final int sji_staff_manger = 2131298338;
    public static final int sji_standard_price = 2131298339;
    public static final int sji_statistics = 2131298340;
    public static final int sji_stock_flow = 2131298341;
    public static final int sji_stock_warning = 2131298342;
    public static final int sji_store = 2131298343;
    public static final int sji_store_code_bind = 2131298344;
    public static final int sji_store_manger = 2131298345;
    public static final int sji_template = 2131298346;
    public static final int sji_template_font = 2131298347;
    public static final int sji_template_paper = 2131298348;
    public static final int sji_template_text_size = 2131298349;
    public static final int sji_total_debt = 2131298350;
    public static final int sji_tourist_price = 2131298351;
    public static final int sji_user_defined_attribute = 2131298352;
    public static final int sji_user_defined_price = 2131298353;
    public static final int sji_version_name = 2131298354;
    public static final int sji_voice_broadcast = 2131298355;
    public static final int sji_volume = 2131298356;
    public static final int sji_warehouse_manger = 2131298357;
    public static final int sji_warehouse_setting = 2131298358;
    public static final int sji_we_chat = 2131298359;
    public static final int sji_weight = 2131298360;
    /**
     * sl_batch (ALT + 2105) follows sji_weight (ALT + 2104), the last sji_ name, since 'l' sorts
     * after 'j'.
     */
    public static final int sl_batch = 2131298361;
    public static final int sl_out_of_store = 2131298362;
    public static final int sl_print_label = 2131298363;
    public static final int slidingTabLayout = 2131298364;
    public static final int smallLabel = 2131298365;
    public static final int smartTable = 2131298366;
    public static final int snackbar_action = 2131298367;
    public static final int snackbar_text = 2131298368;
    public static final int snap = 2131298369;
    public static final int snapMargins = 2131298370;
    /**
     * space (ALT + 2115), spaceView (ALT + 2116), space_padding (ALT + 2117) and spacer (ALT +
     * 2118): 'V' sorts before '_', which sorts before 'r'.
     */
    public static final int space = 2131298371;
    public static final int spaceView = 2131298372;
    public static final int space_padding = 2131298373;
    public static final int spacer = 2131298374;
    public static final int spec = 2131298375;
    public static final int spec_table_view = 2131298376;
    public static final int spec_view = 2131298377;
    public static final int spinner = 2131298378;
    public static final int splash_logo = 2131298379;
    public static final int spline = 2131298380;
    public static final int split_action_bar = 2131298381;
    public static final int spread = 2131298382;
    public static final int spread_inside = 2131298383;
    public static final int square = 2131298384;
    /**
     * src_atop, src_in and src_over take 2131298385 to 2131298387, ordered by 'a', 'i', 'o'.
     */
    public static final int src_atop = 2131298385;
    public static final int src_in = 2131298386;
    public static final int src_over = 2131298387;
    /**
     * The five srl_classics_ names take 2131298388 (srl_classics_arrow) to 2131298392
     * (srl_classics_update).
     */
    public static final int srl_classics_arrow = 2131298388;
    public static final int srl_classics_center = 2131298389;
    public static final int srl_classics_progress = 2131298390;
    public static final int srl_classics_title = 2131298391;
    public static final int srl_classics_update = 2131298392;
    public static final int staff_recycler_view = 2131298393;
    public static final int standard = 2131298394;
    /**
     * start (ALT + 2139) leads startHorizontal and startVertical (ALT + 2140 and ALT + 2141); 'H'
     * sorts before 'V'.
     */
    public static final int start = 2131298395;
    public static final int startHorizontal = 2131298396;
    public static final int startVertical = 2131298397;
    public static final int state_aspect_ratio = 2131298398;
    public static final int state_rotate = 2131298399;
    public static final int state_scale = 2131298400;
    public static final int staticLayout = 2131298401;
    public static final int staticPostLayout = 2131298402;
    public static final int status_bar_latest_event_content = 2131298403;
    public static final int statusbarutil_fake_status_bar_view = 2131298404;
    public static final int statusbarutil_translucent_view = 2131298405;
    public static final int stock_common_fragment = 2131298406;
    public static final int stock_count_button = 2131298407;
    public static final int stop = 2131298408;
    public static final int store_line = 2131298409;
    public static final int store_name = 2131298410;
    public static final int store_name1 = 2131298411;
    public static final int stretch = 2131298412;
    public static final int stub_view = 2131298413;
    public static final int sub_line = 2131298414;
    public static final int submenuarrow = 2131298415;
    public static final int submit_area = 2131298416;
    public static final int supplierLine = 2131298417;
    public static final int swipe_content = 2131298418;
    public static final int swipe_layout = 2131298419;
    public static final int swipe_left = 2131298420;
    public static final int swipe_right = 2131298421;
    /**
     * switchCompat (ALT + 2166) precedes switch_compat_enable (ALT + 2167) because 'C' sorts
     * before '_'.
     */
    public static final int switchCompat = 2131298422;
    public static final int switch_compat_enable = 2131298423;
    public static final int switch_compat_mode = 2131298424;
    public static final int switch_icon_set = 2131298425;
    public static final int switch_merge = 2131298426;
    public static final int switch_specification = 2131298427;
    public static final int switch_store_online = 2131298428;
    public static final int switch_tourist = 2131298429;
    public static final int switch_use_last_price = 2131298430;
    public static final int tabMode = 2131298431;
    public static final int tab_layout = 2131298432;
    /**
     * The tag_ names run from tag_accessibility_actions (2131298433) to
     * tag_unhandled_key_listeners (2131298442), ten values.
     */
    public static final int tag_accessibility_actions = 2131298433;
    public static final int tag_accessibility_clickable_spans = 2131298434;
    public static final int tag_accessibility_heading = 2131298435;
    public static final int tag_accessibility_pane_title = 2131298436;
    public static final int tag_flow_layout = 2131298437;
    public static final int tag_recent = 2131298438;
    public static final int tag_screen_reader_focusable = 2131298439;
    public static final int tag_transition_group = 2131298440;
    public static final int tag_unhandled_key_event_manager = 2131298441;
    public static final int tag_unhandled_key_listeners = 2131298442;
    public static final int tb_eq_receivable = 2131298443;
    public static final int tb_last_price = 2131298444;
    public static final int tb_last_price_over_cost = 2131298445;
    public static final int tb_last_price_unit = 2131298446;
    public static final int tb_limited_price = 2131298447;
    public static final int tb_open_scan_code_payment = 2131298448;
    public static final int tb_remote_print = 2131298449;
    public static final int tb_supplier_balance = 2131298450;
    /**
     * text (ALT + 2195) comes first, then text2, the camel-case names textSendButton through
     * textView10, and only then text_input_password_toggle (ALT + 2202) and text_view (ALT +
     * 2203): the digit '2' sorts before capitals, which sort before '_'.
     */
    public static final int text = 2131298451;
    public static final int text2 = 2131298452;
    public static final int textSendButton = 2131298453;
    public static final int textSpacerNoButtons = 2131298454;
    public static final int textSpacerNoTitle = 2131298455;
    public static final int textStart = 2131298456;
    public static final int textView10 = 2131298457;
    public static final int text_input_password_toggle = 2131298458;
    public static final int text_view = 2131298459;
    public static final int text_view_rotate = 2131298460;
    public static final int text_view_scale = 2131298461;
    public static final int textinput = 2131298462;
    public static final int textinput_counter = 2131298463;
    public static final int textinput_error = 2131298464;
    public static final int textinput_helper_text = 2131298465;
    public static final int tf_spec2 = 2131298466;
    /**
     * time (ALT + 2211) and timepicker (ALT + 2212) are adjacent, the shorter name first.
     */
    public static final int time = 2131298467;
    public static final int timepicker = 2131298468;
    public static final int tipTextView = 2131298469;
    /**
     * title (ALT + 2214) leads titleDividerNoCustom and titleView (ALT + 2215 and ALT + 2216),
     * then title_left at ALT + 2217.
     */
    public static final int title = 2131298470;
    public static final int titleDividerNoCustom = 2131298471;
    public static final int titleView = 2131298472;
    public static final int title_left = 2131298473;
    public static final int title_left_view = 2131298474;
    public static final int title_template = 2131298475;
    public static final int toggle = 2131298476;
    public static final int toolbar = 2131298477;
    public static final int toolbar_title = 2131298478;
    /**
     * top is ALT + 2223 (2131298479); TOP at the head of the table is ALT + 26.
     */
    public static final int top = 2131298479;
    public static final int topPanel = 2131298480;
    public static final int top_bar = 2131298481;
    public static final int top_line = 2131298482;
    public static final int top_view = 2131298483;
    /**
     * total_assemble_qty through total_qty_value take 2131298484 to 2131298491; each name is
     * directly followed by its _value form, since a prefix sorts right before the longer name.
     */
    public static final int total_assemble_qty = 2131298484;
    public static final int total_assemble_qty_value = 2131298485;
    public static final int total_bulk_qty = 2131298486;
    public static final int total_bulk_qty_value = 2131298487;
    public static final int total_money = 2131298488;
    public static final int total_money_value = 2131298489;
    public static final int total_qty = 2131298490;
    public static final int total_qty_value = 2131298491;
    public static final int touch_outside = 2131298492;
    public static final int transfer_view = 2131298493;
    public static final int transitionToEnd = 2131298494;
    public static final int transitionToStart = 2131298495;
    public static final int transition_current_scene = 2131298496;
    public static final int transition_layout_save = 2131298497;
    public static final int transition_position = 2131298498;
    public static final int transition_scene_layoutid_cache = 2131298499;
    public static final int transition_transform = 2131298500;
    public static final int triangle = 2131298501;
    public static final int trimModeLength = 2131298502;
    public static final int trimModeLine = 2131298503;
    /**
     * tv holds ALT + 2248 (2131298504). tv1 to tv4 follow, then tvTitle at 2131298509, and only
     * then the tv_ names, since digits sort before capitals and capitals before '_'.
     */
    public static final int tv = 2131298504;
    public static final int tv1 = 2131298505;
    public static final int tv2 = 2131298506;
    public static final int tv3 = 2131298507;
    public static final int tv4 = 2131298508;
    public static final int tvTitle = 2131298509;
    /**
     * tv_100_100 (ALT + 2254) precedes tv_60_80 (ALT + 2255) because the first digits compare '1'
     * with '6'; numeric size plays no part.
     */
    public static final int tv_100_100 = 2131298510;
    public static final int tv_60_80 = 2131298511;
    /**
     * tv_Transfer2cs (ALT + 2256) comes before tv_account (ALT + 2257) because the capital 'T'
     * (84) sorts before every lowercase letter.
     */
    public static final int tv_Transfer2cs = 2131298512;
    public static final int tv_account = 2131298513;
    public static final int tv_acronym = 2131298514;
    public static final int tv_action = 2131298515;
    public static final int tv_action2 = 2131298516;
    public static final int tv_actionTitle = 2131298517;
    public static final int tv_add = 2131298518;
    public static final int tv_add_attribute = 2131298519;
    public static final int tv_add_batch = 2131298520;
    public static final int tv_add_cart = 2131298521;
    public static final int tv_add_child_category = 2131298522;
    public static final int tv_add_customer = 2131298523;
    public static final int tv_add_edit2 = 2131298524;
    public static final int tv_add_edit3 = 2131298525;
    public static final int tv_add_image_title = 2131298526;
    public static final int tv_add_product_to_shopping = 2131298527;
    /**
     * tv_address (ALT + 2272), tv_address1 and tv_address2, then tv_address_after,
     * tv_address_before and tv_address_change, take consecutive values 2131298528 to 2131298533.
     */
    public static final int tv_address = 2131298528;
    public static final int tv_address1 = 2131298529;
    public static final int tv_address2 = 2131298530;
    public static final int tv_address_after = 2131298531;
    public static final int tv_address_before = 2131298532;
    public static final int tv_address_change = 2131298533;
    public static final int tv_advantage = 2131298534;
    public static final int tv_affirm = 2131298535;
    public static final int tv_after_address = 2131298536;
    public static final int tv_agree = 2131298537;
    public static final int tv_all = 2131298538;
    public static final int tv_all_in_stock = 2131298539;
    public static final int tv_all_kind_qty = 2131298540;
    public static final int tv_all_kind_qty_title = 2131298541;
    public static final int tv_all_price = 2131298542;
    public static final int tv_allocated = 2131298543;
    public static final int tv_allocated_qty = 2131298544;
    public static final int tv_allocation = 2131298545;
    public static final int tv_allocation_hint = 2131298546;
    /**
     * tv_allocation_text is ALT + 2291 (2131298547). The six fields declared right after it belong
     * far later in the run; the value after this one, 2131298548, is held by tv_allocation_title.
     */
    public static final int tv_allocation_text = 2131298547;

    /**
     * tv_need_pay is 2131298988 (ALT + 2732), the slot between tv_near_use (2131298987) and
     * tv_need_renew (0x7f090aad, which is 2131298989). Its position among the tv_allocation_ names
     * does not change its value.
     */
    public static final int tv_need_pay = 2131298988;
    /**
     * tv_near_deal (ALT + 2729), tv_near_deal_time (ALT + 2730) and tv_near_use (ALT + 2731) fill
     * the three values between tv_name_text (2131298984) and tv_need_pay (2131298988).
     */
    public static final int tv_near_deal = 2131298985;
    public static final int tv_near_deal_time = 2131298986;
    public static final int tv_near_use = 2131298987;

    /**
     * tv_name_and_company (2131298982) and tv_name_line (2131298983) fill the two values that
     * tv_name1 (2131298981) and tv_name_text (2131298984) leave between them further down.
     */
    public static final int tv_name_and_company = 2131298982;
    public static final int tv_name_line = 2131298983;

    /**
     * tv_allocation_title continues from tv_allocation_text at 2131298548 (ALT + 2292); the six
     * fields declared in between take no values from this part of the run.
     */
    public static final int tv_allocation_title = 2131298548;
    public static final int tv_amount = 2131298549;
    public static final int tv_answer = 2131298550;
    public static final int tv_area = 2131298551;
    public static final int tv_area_title = 2131298552;
    public static final int tv_arrears = 2131298553;
    public static final int tv_assist_unit = 2131298554;
    public static final int tv_assist_unit_title = 2131298555;
    public static final int tv_attr = 2131298556;
    public static final int tv_aux_qty = 2131298557;
    public static final int tv_aux_qty_title = 2131298558;
    public static final int tv_aux_qty_unit = 2131298559;
    public static final int tv_aux_unit = 2131298560;
    public static final int tv_available_balance = 2131298561;
    public static final int tv_available_stock = 2131298562;
    public static final int tv_badge = 2131298563;
    public static final int tv_balance = 2131298564;
    public static final int tv_balance_title = 2131298565;
    public static final int tv_balance_type = 2131298566;
    public static final int tv_barcode = 2131298567;
    /**
     * tv_batch (ALT + 2312) leads thirteen tv_batch_ names, tv_batch_del (ALT + 2313) through
     * tv_batch_update_qty (ALT + 2325), before tv_before_address at ALT + 2326.
     */
    public static final int tv_batch = 2131298568;
    public static final int tv_batch_del = 2131298569;
    public static final int tv_batch_deliver_way = 2131298570;
    public static final int tv_batch_deliver_way_hint = 2131298571;
    public static final int tv_batch_delivery_order = 2131298572;
    public static final int tv_batch_filter = 2131298573;
    public static final int tv_batch_in_stock = 2131298574;
    public static final int tv_batch_no = 2131298575;
    public static final int tv_batch_num = 2131298576;
    public static final int tv_batch_rule = 2131298577;
    public static final int tv_batch_title = 2131298578;
    public static final int tv_batch_type = 2131298579;
    public static final int tv_batch_update_price = 2131298580;
    public static final int tv_batch_update_qty = 2131298581;
    public static final int tv_before_address = 2131298582;
    public static final int tv_benefit = 2131298583;
    public static final int tv_bind = 2131298584;
    public static final int tv_bind_device = 2131298585;
    public static final int tv_bind_time = 2131298586;
    public static final int tv_black = 2131298587;
    public static final int tv_boss_guide_jump = 2131298588;
    public static final int tv_boss_guide_know = 2131298589;
    public static final int tv_bottom = 2131298590;
    public static final int tv_bottom_hint = 2131298591;
    public static final int tv_build_name = 2131298592;
    public static final int tv_button = 2131298593;
    public static final int tv_buy_more_port = 2131298594;
    public static final int tv_buy_number_limit = 2131298595;
    public static final int tv_buy_pc = 2131298596;
    public static final int tv_buy_port = 2131298597;
    public static final int tv_camera = 2131298598;
    public static final int tv_cancel = 2131298599;
    public static final int tv_cancel_choose = 2131298600;
    public static final int tv_cancel_hint = 2131298601;
    public static final int tv_cancel_order = 2131298602;
    public static final int tv_cancel_search = 2131298603;
    public static final int tv_cancel_tips = 2131298604;
    public static final int tv_cannot_shipped = 2131298605;
    public static final int tv_category = 2131298606;
    public static final int tv_category_filter = 2131298607;
    public static final int tv_category_name = 2131298608;
    public static final int tv_category_title = 2131298609;
    public static final int tv_change_address_title = 2131298610;
    public static final int tv_change_administor = 2131298611;
    public static final int tv_change_category = 2131298612;
    public static final int tv_change_customer = 2131298613;
    public static final int tv_change_mode_title = 2131298614;
    public static final int tv_change_num = 2131298615;
    public static final int tv_change_password = 2131298616;
    public static final int tv_change_remark_title = 2131298617;
    public static final int tv_change_supplier = 2131298618;
    public static final int tv_change_tip = 2131298619;
    public static final int tv_change_title = 2131298620;
    public static final int tv_changed = 2131298621;
    public static final int tv_check_completed = 2131298622;
    public static final int tv_check_update = 2131298623;
    public static final int tv_child_category_title = 2131298624;
    public static final int tv_choose_spec = 2131298625;
    public static final int tv_choose_this_month = 2131298626;
    public static final int tv_chosen = 2131298627;
    public static final int tv_clear = 2131298628;
    public static final int tv_clear_all = 2131298629;
    public static final int tv_clear_batch = 2131298630;
    public static final int tv_clear_debt = 2131298631;
    public static final int tv_clear_qty = 2131298632;
    public static final int tv_closing_cost = 2131298633;
    public static final int tv_closing_cost_time = 2131298634;
    public static final int tv_cloud = 2131298635;
    public static final int tv_cloud_print = 2131298636;
    public static final int tv_code = 2131298637;
    public static final int tv_code_hint = 2131298638;
    /**
     * tv_combine_available_Stock (ALT + 2383) has a capital inside the name, but it comes after
     * the first differing character, so it has no effect on its place ahead of tv_combine_info
     * (ALT + 2384).
     */
    public static final int tv_combine_available_Stock = 2131298639;
    public static final int tv_combine_info = 2131298640;
    public static final int tv_combo = 2131298641;
    public static final int tv_combo_detail = 2131298642;
    public static final int tv_commit = 2131298643;
    public static final int tv_common_pop_window_title = 2131298644;
    public static final int tv_commonly_used_express = 2131298645;
    public static final int tv_company = 2131298646;
    public static final int tv_company_expire_time = 2131298647;
    public static final int tv_company_members = 2131298648;
    public static final int tv_company_name = 2131298649;
    public static final int tv_company_status = 2131298650;
    public static final int tv_company_tag = 2131298651;
    public static final int tv_complete = 2131298652;
    public static final int tv_complete_picking = 2131298653;
    public static final int tv_confirm = 2131298654;
    public static final int tv_conflict = 2131298655;
    public static final int tv_connected_device = 2131298656;
    public static final int tv_content = 2131298657;
    public static final int tv_content_hint = 2131298658;
    public static final int tv_content_text = 2131298659;
    public static final int tv_contract = 2131298660;
    /**
     * tv_conversion_relation_left1 and _left2 (ALT + 2405 and ALT + 2406) come before _right1 and
     * _right2 (ALT + 2407 and ALT + 2408), since 'l' sorts before 'r'.
     */
    public static final int tv_conversion_relation_left1 = 2131298661;
    public static final int tv_conversion_relation_left2 = 2131298662;
    public static final int tv_conversion_relation_right1 = 2131298663;
    public static final int tv_conversion_relation_right2 = 2131298664;
    public static final int tv_copy = 2131298665;
    public static final int tv_copy_express_number = 2131298666;
    public static final int tv_copy_order = 2131298667;
    public static final int tv_copy_order2 = 2131298668;
    /**
     * tv_corp (ALT + 2413), tv_corp_name, tv_corp_version and tv_corporation_name (ALT + 2416)
     * follow in that order because '_' sorts before 'o'.
     */
    public static final int tv_corp = 2131298669;
    public static final int tv_corp_name = 2131298670;
    public static final int tv_corp_version = 2131298671;
    public static final int tv_corporation_name = 2131298672;
    public static final int tv_cost = 2131298673;
    public static final int tv_cost_percent = 2131298674;
    public static final int tv_count = 2131298675;
    public static final int tv_count_profit = 2131298676;
    public static final int tv_count_qty = 2131298677;
    public static final int tv_courier_name = 2131298678;
    public static final int tv_create_order_auth = 2131298679;
    public static final int tv_create_order_number = 2131298680;
    public static final int tv_create_time = 2131298681;
    public static final int tv_crop_exit = 2131298682;
    public static final int tv_current_account = 2131298683;
    public static final int tv_current_customer = 2131298684;
    public static final int tv_current_period_debt = 2131298685;
    public static final int tv_current_period_debt_text = 2131298686;
    public static final int tv_current_supplier = 2131298687;
    public static final int tv_custom = 2131298688;
    public static final int tv_customer = 2131298689;
    public static final int tv_customer_address = 2131298690;
    public static final int tv_customer_balance = 2131298691;
    public static final int tv_customer_clear_debt = 2131298692;
    public static final int tv_customer_finance = 2131298693;
    public static final int tv_customer_name = 2131298694;
    public static final int tv_customer_or_supplier_name = 2131298695;
    public static final int tv_customer_phone = 2131298696;
    public static final int tv_customer_product_record = 2131298697;
    public static final int tv_customer_text = 2131298698;
    public static final int tv_customize_title = 2131298699;
    /**
     * tv_date (ALT + 2444), tv_date1 and tv_date2 (ALT + 2445 and ALT + 2446) precede tv_date_end
     * (ALT + 2447).
     */
    public static final int tv_date = 2131298700;
    public static final int tv_date1 = 2131298701;
    public static final int tv_date2 = 2131298702;
    public static final int tv_date_end = 2131298703;
    public static final int tv_date_end_debt = 2131298704;
    public static final int tv_date_end_debt_text = 2131298705;
    public static final int tv_date_in_produced = 2131298706;
    public static final int tv_date_rang = 2131298707;
    public static final int tv_date_start = 2131298708;
    public static final int tv_date_start_debt = 2131298709;
    public static final int tv_date_start_debt_text = 2131298710;
    public static final int tv_date_title = 2131298711;
    public static final int tv_deal_and_debt = 2131298712;
    public static final int tv_deal_time = 2131298713;
    public static final int tv_debt = 2131298714;
    public static final int tv_debt_money = 2131298715;
    public static final int tv_debt_title = 2131298716;
    public static final int tv_default = 2131298717;
    public static final int tv_default_customer = 2131298718;
    public static final int tv_default_qty = 2131298719;
    public static final int tv_default_unit = 2131298720;
    public static final int tv_del = 2131298721;
    public static final int tv_del_date = 2131298722;
    public static final int tv_del_product = 2131298723;
    public static final int tv_del_staff_name = 2131298724;
    public static final int tv_del_staff_warning = 2131298725;
    public static final int tv_delay_prompt = 2131298726;
    public static final int tv_delete = 2131298727;
    public static final int tv_delete_assist_unit1 = 2131298728;
    public static final int tv_delete_assist_unit2 = 2131298729;
    public static final int tv_delete_hint = 2131298730;
    public static final int tv_delete_password = 2131298731;
    public static final int tv_deliver = 2131298732;
    public static final int tv_deliver_surface_order = 2131298733;
    public static final int tv_delivery_count = 2131298734;
    public static final int tv_delivery_count_title = 2131298735;
    public static final int tv_delivery_qty = 2131298736;
    public static final int tv_des = 2131298737;
    public static final int tv_desc = 2131298738;
    public static final int tv_description = 2131298739;
    public static final int tv_detail_manger_stock = 2131298740;
    public static final int tv_detail_num = 2131298741;
    public static final int tv_device_id = 2131298742;
    public static final int tv_device_name = 2131298743;
    public static final int tv_device_title = 2131298744;
    public static final int tv_diff_money = 2131298745;
    public static final int tv_diff_sub_name = 2131298746;
    public static final int tv_diff_title = 2131298747;
    public static final int tv_disable_width = 2131298748;
    public static final int tv_discount = 2131298749;
    public static final int tv_discount_symbol = 2131298750;
    public static final int tv_discount_title = 2131298751;
    /**
     * tv_displayName (ALT + 2496) follows tv_discount_title (ALT + 2495) because at the seventh
     * character 'p' (112) sorts after 'c' (99).
     */
    public static final int tv_displayName = 2131298752;
    public static final int tv_distribution = 2131298753;
    public static final int tv_division = 2131298754;
    public static final int tv_download = 2131298755;
    public static final int tv_download_progress = 2131298756;
    public static final int tv_edit = 2131298757;
    public static final int tv_edit_address = 2131298758;
    public static final int tv_electronic_name = 2131298759;
    public static final int tv_electronic_status = 2131298760;
    public static final int tv_electronic_time = 2131298761;
    public static final int tv_email = 2131298762;
    public static final int tv_empty = 2131298763;
    public static final int tv_end_time = 2131298764;
    public static final int tv_enter_page = 2131298765;
    public static final int tv_entering = 2131298766;
    /**
     * tv_eq (ALT + 2511) and tv_eq_receivable (ALT + 2512) are adjacent, the shorter name first.
     */
    public static final int tv_eq = 2131298767;
    public static final int tv_eq_receivable = 2131298768;
    public static final int tv_evaluate_item = 2131298769;
    public static final int tv_evaluate_title = 2131298770;
    /**
     * tv_example (ALT + 2515) is followed by tv_example1 to tv_example4 (ALT + 2516 to ALT + 2519)
     * and then tv_example_paragraph1 to tv_example_paragraph4 (ALT + 2520 to ALT + 2523).
     */
    public static final int tv_example = 2131298771;
    public static final int tv_example1 = 2131298772;
    public static final int tv_example2 = 2131298773;
    public static final int tv_example3 = 2131298774;
    public static final int tv_example4 = 2131298775;
    public static final int tv_example_paragraph1 = 2131298776;
    public static final int tv_example_paragraph2 = 2131298777;
    public static final int tv_example_paragraph3 = 2131298778;
    public static final int tv_example_paragraph4 = 2131298779;
    public static final int tv_exclude_stock = 2131298780;
    public static final int tv_exit = 2131298781;
    public static final int tv_expand = 2131298782;
    public static final int tv_expense = 2131298783;
    public static final int tv_expense_mode = 2131298784;
    public static final int tv_expense_money = 2131298785;
    public static final int tv_expense_type = 2131298786;
    public static final int tv_expenses_payable = 2131298787;
    public static final int tv_expiration_unit = 2131298788;
    public static final int tv_expire_date = 2131298789;
    public static final int tv_expire_hint = 2131298790;
    public static final int tv_expire_status = 2131298791;
    public static final int tv_expire_time = 2131298792;
    public static final int tv_expiry_date = 2131298793;
    public static final int tv_express = 2131298794;
    public static final int tv_express_name = 2131298795;
    public static final int tv_express_number = 2131298796;
    public static final int tv_express_phone = 2131298797;
    public static final int tv_extend_warehouse_info = 2131298798;
    public static final int tv_fast_manger_stock = 2131298799;
    public static final int tv_fast_order = 2131298800;
    public static final int tv_fast_order_count = 2131298801;
    public static final int tv_fast_stock = 2131298802;
    public static final int tv_fe_tip = 2131298803;
    public static final int tv_fee_corp = 2131298804;
    public static final int tv_file_size = 2131298805;
    public static final int tv_file_title = 2131298806;
    public static final int tv_filter = 2131298807;
    public static final int tv_filter0 = 2131298808;
    public static final int tv_filter1 = 2131298809;
    public static final int tv_filter2 = 2131298810;
    public static final int tv_filter_title = 2131298811;
    public static final int tv_filter_type = 2131298812;
    public static final int tv_filtrate = 2131298813;
    public static final int tv_finance_flow = 2131298814;
    public static final int tv_finance_hint = 2131298815;
    public static final int tv_fixed_amount_tip = 2131298816;
    public static final int tv_fixed_amount_title = 2131298817;
    public static final int tv_fixed_amount_unit = 2131298818;
    public static final int tv_flow_current_period_debt = 2131298819;
    public static final int tv_flow_current_period_debt_text = 2131298820;
    public static final int tv_flow_date_end_debt = 2131298821;
    public static final int tv_flow_date_end_debt_text = 2131298822;
    public static final int tv_flow_date_start_debt = 2131298823;
    public static final int tv_flow_date_start_debt_text = 2131298824;
    public static final int tv_flow_debt = 2131298825;
    public static final int tv_flow_no = 2131298826;
    public static final int tv_flow_receivable = 2131298827;
    public static final int tv_flow_title = 2131298828;
    public static final int tv_flow_title2 = 2131298829;
    public static final int tv_flow_type = 2131298830;
    public static final int tv_folder_name = 2131298831;
    public static final int tv_follow = 2131298832;
    public static final int tv_footer_hint = 2131298833;
    public static final int tv_forget_password = 2131298834;
    /**
     * tv_format1 and tv_format2 (ALT + 2579 and ALT + 2580) precede tv_formula (ALT + 2581)
     * because at the eighth character 'a' sorts before 'u'.
     */
    public static final int tv_format1 = 2131298835;
    public static final int tv_format2 = 2131298836;
    public static final int tv_formula = 2131298837;
    public static final int tv_formula1 = 2131298838;
    public static final int tv_formula2 = 2131298839;
    public static final int tv_formula_paragraph1 = 2131298840;
    public static final int tv_formula_paragraph2 = 2131298841;
    public static final int tv_freight = 2131298842;
    public static final int tv_freight_pay_type = 2131298843;
    public static final int tv_from = 2131298844;
    public static final int tv_function = 2131298845;
    public static final int tv_fund = 2131298846;
    public static final int tv_gallery = 2131298847;
    public static final int tv_get_check_code = 2131298848;
    public static final int tv_gift = 2131298849;
    public static final int tv_give = 2131298850;
    public static final int tv_give_charge = 2131298851;
    public static final int tv_give_title = 2131298852;
    public static final int tv_go_pay = 2131298853;
    /**
     * tv_grant1 (ALT + 2598) precedes tv_grant_paragraph1 (ALT + 2599) because the digit '1' sorts
     * before '_'.
     */
    public static final int tv_grant1 = 2131298854;
    public static final int tv_grant_paragraph1 = 2131298855;
    public static final int tv_gross_margin = 2131298856;
    public static final int tv_guide = 2131298857;
    public static final int tv_guide_know = 2131298858;
    public static final int tv_handler = 2131298859;
    public static final int tv_handler_name = 2131298860;
    public static final int tv_handler_name_title = 2131298861;
    public static final int tv_handler_person = 2131298862;
    public static final int tv_handler_person_text = 2131298863;
    public static final int tv_have_count = 2131298864;
    public static final int tv_head = 2131298865;
    public static final int tv_help = 2131298866;
    public static final int tv_hint = 2131298867;
    public static final int tv_hint1 = 2131298868;
    public static final int tv_hint_text = 2131298869;
    public static final int tv_image_count = 2131298870;
    public static final int tv_in = 2131298871;
    public static final int tv_in_stock = 2131298872;
    public static final int tv_in_stock_money = 2131298873;
    public static final int tv_in_stock_order_count = 2131298874;
    public static final int tv_in_stock_quantity = 2131298875;
    public static final int tv_in_stock_title = 2131298876;
    public static final int tv_income = 2131298877;
    public static final int tv_income_money = 2131298878;
    public static final int tv_industry = 2131298879;
    public static final int tv_info = 2131298880;
    public static final int tv_input = 2131298881;
    public static final int tv_input_association_item = 2131298882;
    public static final int tv_input_express = 2131298883;
    public static final int tv_int = 2131298884;
    public static final int tv_invalid = 2131298885;
    public static final int tv_invalid_date = 2131298886;
    public static final int tv_invalid_name = 2131298887;
    public static final int tv_inventory_deduction = 2131298888;
    public static final int tv_inventory_now = 2131298889;
    public static final int tv_inventory_pending = 2131298890;
    public static final int tv_ip_addr = 2131298891;
    public static final int tv_item_filter = 2131298892;
    public static final int tv_item_list = 2131298893;
    public static final int tv_item_total = 2131298894;
    public static final int tv_kp = 2131298895;
    public static final int tv_label_print = 2131298896;
    public static final int tv_label_printer = 2131298897;
    public static final int tv_last = 2131298898;
    public static final int tv_last_debt = 2131298899;
    public static final int tv_last_debt_title = 2131298900;
    public static final int tv_last_in_stock = 2131298901;
    public static final int tv_last_order_title = 2131298902;
    public static final int tv_last_price = 2131298903;
    public static final int tv_last_price_type = 2131298904;
    public static final int tv_last_spec = 2131298905;
    public static final int tv_last_spec_price = 2131298906;
    public static final int tv_last_spec_time = 2131298907;
    public static final int tv_last_text = 2131298908;
    public static final int tv_last_total_qty = 2131298909;
    /**
     * tv_lastmessage (ALT + 2654) follows every tv_last_ name, the last being tv_last_total_qty at
     * ALT + 2653, because 'm' (109) sorts after '_' (95).
     */
    public static final int tv_lastmessage = 2131298910;
    public static final int tv_left = 2131298911;
    public static final int tv_limited_price_unit = 2131298912;
    /**
     * tv_line1 to tv_line4 take 2131298913 to 2131298916, ahead of tv_line_price at 2131298917.
     */
    public static final int tv_line1 = 2131298913;
    public static final int tv_line2 = 2131298914;
    public static final int tv_line3 = 2131298915;
    public static final int tv_line4 = 2131298916;
    public static final int tv_line_price = 2131298917;
    public static final int tv_linkman_admin = 2131298918;
    public static final int tv_linkman_staff = 2131298919;
    public static final int tv_live = 2131298920;
    public static final int tv_live_introduce = 2131298921;
    public static final int tv_live_name = 2131298922;
    public static final int tv_live_open = 2131298923;
    public static final int tv_live_operate = 2131298924;
    public static final int tv_live_renew = 2131298925;
    public static final int tv_live_status = 2131298926;
    public static final int tv_live_sub_title = 2131298927;
    public static final int tv_live_time = 2131298928;
    public static final int tv_live_trial = 2131298929;
    public static final int tv_load_more_message = 2131298930;
    public static final int tv_load_time_and_type = 2131298931;
    public static final int tv_loading = 2131298932;
    public static final int tv_loan_amt = 2131298933;
    public static final int tv_loan_order_id = 2131298934;
    public static final int tv_loan_order_status = 2131298935;
    public static final int tv_loan_reason = 2131298936;
    public static final int tv_loans = 2131298937;
    public static final int tv_local_print = 2131298938;
    public static final int tv_lock_hint = 2131298939;
    public static final int tv_login = 2131298940;
    public static final int tv_look = 2131298941;
    public static final int tv_look_change = 2131298942;
    public static final int tv_look_contract = 2131298943;
    public static final int tv_look_detail = 2131298944;
    public static final int tv_loss = 2131298945;
    public static final int tv_loss_title = 2131298946;
    public static final int tv_lower_corp = 2131298947;
    public static final int tv_max_hint = 2131298948;
    public static final int tv_max_input = 2131298949;
    public static final int tv_merge = 2131298950;
    public static final int tv_merge_delivery = 2131298951;
    public static final int tv_merger_picking = 2131298952;
    public static final int tv_message = 2131298953;
    public static final int tv_middle_sub_name = 2131298954;
    public static final int tv_middle_title = 2131298955;
    public static final int tv_middle_unit_name = 2131298956;
    public static final int tv_min_program = 2131298957;
    public static final int tv_mini_name = 2131298958;
    public static final int tv_mode_after = 2131298959;
    public static final int tv_mode_before = 2131298960;
    public static final int tv_mode_change = 2131298961;
    public static final int tv_modify_time = 2131298962;
    public static final int tv_module1 = 2131298963;
    public static final int tv_module2 = 2131298964;
    public static final int tv_module3 = 2131298965;
    public static final int tv_money = 2131298966;
    public static final int tv_money_bottom_symbol = 2131298967;
    public static final int tv_money_char = 2131298968;
    /**
     * tv_money_symbol (ALT + 2713) is followed by tv_money_symbol1 (ALT + 2714);
     * tv_money_bottom_symbol and tv_money_char sit just before because 'b' and 'c' sort before
     * 's'.
     */
    public static final int tv_money_symbol = 2131298969;
    public static final int tv_money_symbol1 = 2131298970;
    public static final int tv_money_type = 2131298971;
    public static final int tv_money_use_format = 2131298972;
    public static final int tv_month_turnover = 2131298973;
    public static final int tv_more = 2131298974;
    public static final int tv_more_type = 2131298975;
    public static final int tv_msg = 2131298976;
    public static final int tv_msg_content = 2131298977;
    public static final int tv_must_pay = 2131298978;
    public static final int tv_must_pay_hint = 2131298979;
    /**
     * tv_name is ALT + 2724 and tv_name1 ALT + 2725; the next two values, 2131298982 and
     * 2131298983, are held by tv_name_and_company and tv_name_line, declared among the
     * tv_allocation_ names.
     */
    public static final int tv_name = 2131298980;
    public static final int tv_name1 = 2131298981;
    /**
     * tv_name_text is 2131298984, three above tv_name1, since tv_name_and_company and tv_name_line
     * hold the two values between; likewise the four values after it belong to tv_near_deal,
     * tv_near_deal_time, tv_near_use and tv_need_pay.
     */
    public static final int tv_name_text = 2131298984;
    /**
     * tv_need_renew is the first field written in hexadecimal: 0x7f090aad is 0x7f090000 plus
     * 0xaad, and 0xaad is 10 times 256 plus 10 times 16 plus 13, which is 2733, so the value is
     * ALT + 2733, or 2131298989, one above tv_need_pay.
     */
    public static final int tv_need_renew = 0x7f090aad;
    public static final int tv_network_hint = 0x7f090aae;
    public static final int tv_new_version = 0x7f090aaf;
    public static final int tv_new_version_tips = 0x7f090ab0;
    /**
     * tv_next, 0x7f090ab1, is ALT + 2737 (2131298993); each hexadecimal literal here is one above
     * the one before, so the low digits count up in base 16, from 0xab0 on tv_new_version_tips to
     * 0xab1.
     */
    public static final int tv_next = 0x7f090ab1;
    public static final int tv_no_agree = 0x7f090ab2;
    public static final int tv_no_category = 0x7f090ab3;
    /**
     * tv_no_data is written in decimal, 2131298996, among hexadecimal neighbours; that number is
     * 0x7f090ab4, the slot between tv_no_category (0x7f090ab3) and tv_no_history (0x7f090ab5), so
     * mixing bases keeps the run intact.
     */
    public static final int tv_no_data = 2131298996;
    public static final int tv_no_history = 0x7f090ab5;
    public static final int tv_no_set = 0x7f090ab6;
    public static final int tv_no_use_title = 0x7f090ab7;
    public static final int tv_notify_immediately = 0x7f090ab8;
    public static final int tv_num = 0x7f090ab9;
    public static final int tv_num_precision = 0x7f090aba;
    public static final int tv_num_text = 0x7f090abb;
    public static final int tv_num_text_tip = 0x7f090abc;
    public static final int tv_num_tip = 0x7f090abd;
    /**
     * tv_number is 0x7f090abe; 0xabe is 2750, so the value is ALT + 2750, which is 2131299006.
     */
    public static final int tv_number = 0x7f090abe;
    public static final int tv_off_line = 0x7f090abf;
    public static final int tv_offer = 0x7f090ac0;
    public static final int tv_offer_text = 0x7f090ac1;
    public static final int tv_offer_unit = 0x7f090ac2;
    public static final int tv_offer_unit_text = 0x7f090ac3;
    public static final int tv_offline_product = 0x7f090ac4;
    public static final int tv_ok = 0x7f090ac5;
    public static final int tv_one = 0x7f090ac6;
    public static final int tv_online_product = 0x7f090ac7;
    public static final int tv_open = 0x7f090ac8;
    public static final int tv_open_official = 0x7f090ac9;
    public static final int tv_open_or_buy_time = 0x7f090aca;
    public static final int tv_opened = 0x7f090acb;
    /**
     * tv_opera_name (0x7f090acc, ALT + 2764, or 2131299020) precedes tv_operation and tv_operator
     * (0x7f090acd and 0x7f090ace) because after the shared tv_opera, '_' sorts before 't'.
     */
    public static final int tv_opera_name = 0x7f090acc;
    public static final int tv_operation = 0x7f090acd;
    public static final int tv_operator = 0x7f090ace;
    public static final int tv_operator_text = 0x7f090acf;
    public static final int tv_option = 0x7f090ad0;
    public static final int tv_order_amount = 0x7f090ad1;
    public static final int tv_order_batch = 0x7f090ad2;
    public static final int tv_order_count = 0x7f090ad3;
    public static final int tv_order_count_title = 0x7f090ad4;
    public static final int tv_order_date = 0x7f090ad5;
    public static final int tv_order_date_hint = 0x7f090ad6;
    public static final int tv_order_debt = 0x7f090ad7;
    public static final int tv_order_debt_title = 0x7f090ad8;
    public static final int tv_order_id = 0x7f090ad9;
    public static final int tv_order_invalid = 0x7f090ada;
    public static final int tv_order_money = 0x7f090adb;
    public static final int tv_order_no = 0x7f090adc;
    public static final int tv_order_no_text = 0x7f090add;
    /**
     * tv_order_num (0x7f090ade, ALT + 2782, or 2131299038) is followed by tv_order_num_text and
     * then tv_order_number, since '_' sorts before 'b'.
     */
    public static final int tv_order_num = 0x7f090ade;
    public static final int tv_order_num_text = 0x7f090adf;
    public static final int tv_order_number = 0x7f090ae0;
    public static final int tv_order_number_and_handler = 0x7f090ae1;
    public static final int tv_order_number_text = 0x7f090ae2;
    public static final int tv_order_number_title = 0x7f090ae3;
    public static final int tv_order_payable_hint = 0x7f090ae4;
    public static final int tv_order_placing = 0x7f090ae5;
    public static final int tv_order_price = 0x7f090ae6;
    public static final int tv_order_qty = 0x7f090ae7;
    public static final int tv_order_quantity_threshold_unit = 0x7f090ae8;
    public static final int tv_order_receivable_hint = 0x7f090ae9;
    public static final int tv_order_record = 0x7f090aea;
    public static final int tv_order_remark = 0x7f090aeb;
    public static final int tv_order_state = 0x7f090aec;
    public static final int tv_order_status = 0x7f090aed;
    public static final int tv_order_time = 0x7f090aee;
    public static final int tv_order_tips = 0x7f090aef;
    public static final int tv_order_total = 0x7f090af0;
    public static final int tv_order_type = 0x7f090af1;
    public static final int tv_order_unit = 0x7f090af2;
    public static final int tv_order_unit_text = 0x7f090af3;
    public static final int tv_origin_price_unit = 0x7f090af4;
    public static final int tv_original_qty = 0x7f090af5;
    public static final int tv_other = 0x7f090af6;
    public static final int tv_other_account = 0x7f090af7;
    public static final int tv_other_expense = 0x7f090af8;
    public static final int tv_other_expense_text = 0x7f090af9;
    public static final int tv_other_hint = 0x7f090afa;
    public static final int tv_other_info = 0x7f090afb;
    public static final int tv_out = 0x7f090afc;
    public static final int tv_out_of_store = 0x7f090afd;
    public static final int tv_overflow = 0x7f090afe;
    public static final int tv_overhang = 0x7f090aff;
    /**
     * tv_overhang_title is 0x7f090b00, ALT + 2816 (2131299072); the low digits roll from 0xaff on
     * tv_overhang to 0xb00 with no gap.
     */
    public static final int tv_overhang_title = 0x7f090b00;
    /**
     * tv_paid_money is written in decimal as 2131299073, which is 0x7f090b01, one above
     * tv_overhang_title.
     */
    public static final int tv_paid_money = 2131299073;
    public static final int tv_particular = 0x7f090b02;
    public static final int tv_pay = 0x7f090b03;
    public static final int tv_pay_status = 0x7f090b04;
    public static final int tv_pay_time = 0x7f090b05;
    /**
     * tv_pay_type, 2131299078 in decimal, equals 0x7f090b06 (2816 + 6 = 2822 above ALT), fitting
     * between tv_pay_time (0x7f090b05) and tv_pay_type_name (0x7f090b07).
     */
    public static final int tv_pay_type = 2131299078;
    public static final int tv_pay_type_name = 0x7f090b07;
    public static final int tv_pay_type_name_left = 0x7f090b08;
    public static final int tv_pay_type_name_right = 0x7f090b09;
    public static final int tv_pay_way = 0x7f090b0a;
    public static final int tv_payable = 0x7f090b0b;
    /**
     * tv_payable_money, 2131299084, is 0x7f090b0c: 0xb0c is 2828, and ALT + 2828 gives that
     * decimal number.
     */
    public static final int tv_payable_money = 2131299084;
    public static final int tv_payment = 0x7f090b0d;
    public static final int tv_payment_goods = 0x7f090b0e;
    public static final int tv_pc_introduce = 0x7f090b0f;
    public static final int tv_pc_name = 0x7f090b10;
    public static final int tv_pc_price = 0x7f090b11;
    public static final int tv_pc_product_name = 0x7f090b12;
    public static final int tv_pc_status = 0x7f090b13;
    public static final int tv_pc_symbol = 0x7f090b14;
    public static final int tv_per_cent = 0x7f090b15;
    public static final int tv_percent = 0x7f090b16;
    public static final int tv_permission_name = 0x7f090b17;
    public static final int tv_person_name = 0x7f090b18;
    /**
     * tv_phone is 0x7f090b19; 0xb19 is 2841, so the value is 2131299097.
     */
    public static final int tv_phone = 0x7f090b19;
    public static final int tv_phone_or_email_login = 0x7f090b1a;
    public static final int tv_photo = 0x7f090b1b;
    public static final int tv_photo_album_choose = 0x7f090b1c;
    public static final int tv_photo_album_choose_hint = 0x7f090b1d;
    public static final int tv_photograph = 0x7f090b1e;
    public static final int tv_physical_stock = 0x7f090b1f;
    public static final int tv_pick_value = 0x7f090b20;
    public static final int tv_place_order = 0x7f090b21;
    public static final int tv_playing = 0x7f090b22;
    public static final int tv_port = 0x7f090b23;
    public static final int tv_port_code = 0x7f090b24;
    public static final int tv_port_introduce = 0x7f090b25;
    public static final int tv_port_name = 0x7f090b26;
    public static final int tv_port_number = 0x7f090b27;
    public static final int tv_port_price = 0x7f090b28;
    public static final int tv_port_product_name = 0x7f090b29;
    public static final int tv_port_status = 0x7f090b2a;
    public static final int tv_port_type = 0x7f090b2b;
    public static final int tv_port_unit = 0x7f090b2c;
    public static final int tv_precision = 0x7f090b2d;
    public static final int tv_precision_tip = 0x7f090b2e;
    public static final int tv_press = 0x7f090b2f;
    public static final int tv_preview = 0x7f090b30;
    /**
     * tv_price, 2131299121, is ALT + 2865; 2865 is 0xb31, so it sits between tv_preview
     * (0x7f090b30) and tv_price_change_hint (0x7f090b32).
     */
    public static final int tv_price = 2131299121;
    public static final int tv_price_change_hint = 0x7f090b32;
    public static final int tv_price_name = 0x7f090b33;
    public static final int tv_price_symbol = 0x7f090b34;
    public static final int tv_price_text = 0x7f090b35;
    public static final int tv_price_title = 0x7f090b36;
    public static final int tv_price_type = 0x7f090b37;
    public static final int tv_price_type_name = 0x7f090b38;
    public static final int tv_price_type_title = 0x7f090b39;
    public static final int tv_price_unit = 0x7f090b3a;
    public static final int tv_price_unit_name = 0x7f090b3b;
    public static final int tv_print = 0x7f090b3c;
    public static final int tv_print_count_title = 0x7f090b3d;
    public static final int tv_print_label = 0x7f090b3e;
    public static final int tv_print_number = 0x7f090b3f;
    public static final int tv_print_number_text = 0x7f090b40;
    public static final int tv_print_picking_order = 0x7f090b41;
    public static final int tv_print_total_count = 0x7f090b42;
    public static final int tv_print_total_count_title = 0x7f090b43;
    public static final int tv_print_type = 0x7f090b44;
    public static final int tv_print_unit_price_text = 0x7f090b45;
    public static final int tv_printer = 0x7f090b46;
    public static final int tv_printer_name = 0x7f090b47;
    public static final int tv_product = 0x7f090b48;
    public static final int tv_product_attr = 0x7f090b49;
    public static final int tv_product_attr_remark = 0x7f090b4a;
    public static final int tv_product_category = 0x7f090b4b;
    public static final int tv_product_category_title = 0x7f090b4c;
    public static final int tv_product_count = 0x7f090b4d;
    public static final int tv_product_count_title = 0x7f090b4e;
    public static final int tv_product_des = 0x7f090b4f;
    public static final int tv_product_detail = 0x7f090b50;
    public static final int tv_product_guide_know = 0x7f090b51;
    public static final int tv_product_hint = 0x7f090b52;
    public static final int tv_product_money = 0x7f090b53;
    public static final int tv_product_name = 0x7f090b54;
    public static final int tv_product_no = 0x7f090b55;
    public static final int tv_product_num = 0x7f090b56;
    public static final int tv_product_num_sum = 0x7f090b57;
    public static final int tv_product_number = 0x7f090b58;
    public static final int tv_product_price = 0x7f090b59;
    public static final int tv_product_price_sum = 0x7f090b5a;
    public static final int tv_product_qty = 0x7f090b5b;
    public static final int tv_product_remark = 0x7f090b5c;
    public static final int tv_product_sort = 0x7f090b5d;
    public static final int tv_product_text = 0x7f090b5e;
    public static final int tv_product_title = 0x7f090b5f;
    public static final int tv_product_total_count = 0x7f090b60;
    public static final int tv_product_total_qty = 0x7f090b61;
    public static final int tv_product_type_num = 0x7f090b62;
    public static final int tv_product_type_num_text = 0x7f090b63;
    public static final int tv_product_unit = 0x7f090b64;
    public static final int tv_product_unit_category = 0x7f090b65;
    public static final int tv_product_unit_text = 0x7f090b66;
    public static final int tv_production_date = 0x7f090b67;
    public static final int tv_profit = 0x7f090b68;
    public static final int tv_profit_count = 0x7f090b69;
    public static final int tv_profit_count_qty = 0x7f090b6a;
    public static final int tv_profit_have_count = 0x7f090b6b;
    public static final int tv_profit_or_loss = 0x7f090b6c;
    public static final int tv_profit_qty = 0x7f090b6d;
    public static final int tv_profit_title = 0x7f090b6e;
    public static final int tv_progress = 0x7f090b6f;
    public static final int tv_prompt = 0x7f090b70;
    public static final int tv_qrcode_hint = 0x7f090b71;
    /**
     * tv_qty is 0x7f090b72; 0xb72 is 2930, so the value is ALT + 2930, or 2131299186.
     */
    public static final int tv_qty = 0x7f090b72;
    public static final int tv_qty_profit = 0x7f090b73;
    public static final int tv_qty_profit_profit = 0x7f090b74;
    public static final int tv_qty_title = 0x7f090b75;
    public static final int tv_qty_total = 0x7f090b76;
    public static final int tv_qty_total_spec = 0x7f090b77;
    public static final int tv_qty_unit = 0x7f090b78;
    public static final int tv_qty_unit_name = 0x7f090b79;
    public static final int tv_qty_unit_total = 0x7f090b7a;
    public static final int tv_qty_unit_total_and_shipped = 0x7f090b7b;
    public static final int tv_qualification1 = 0x7f090b7c;
    public static final int tv_qualification_paragraph1 = 0x7f090b7d;
    public static final int tv_quantity = 0x7f090b7e;
    public static final int tv_quantity_unfold = 0x7f090b7f;
    public static final int tv_quantity_unit = 0x7f090b80;
    public static final int tv_question = 0x7f090b81;
    public static final int tv_rank = 0x7f090b82;
    public static final int tv_rate_explain = 0x7f090b83;
    public static final int tv_ratio = 0x7f090b84;
    public static final int tv_real_charge = 0x7f090b85;
    public static final int tv_real_charge_title = 0x7f090b86;
    public static final int tv_real_quantity = 0x7f090b87;
    public static final int tv_reality_stock = 0x7f090b88;
    public static final int tv_rebate = 0x7f090b89;
    public static final int tv_rebate_grant = 0x7f090b8a;
    public static final int tv_rebate_hint = 0x7f090b8b;
    public static final int tv_rebate_money = 0x7f090b8c;
    public static final int tv_rebate_qualification = 0x7f090b8d;
    /**
     * tv_receivable, 2131299214, is ALT + 2958, and 2958 is 0xb8e, between tv_rebate_qualification
     * (0x7f090b8d) and tv_receivable_money (0x7f090b8f).
     */
    public static final int tv_receivable = 2131299214;
    public static final int tv_receivable_money = 0x7f090b8f;
    public static final int tv_receive = 0x7f090b90;
    public static final int tv_receive_type = 0x7f090b91;
    /**
     * tv_received, 2131299218, is 0x7f090b92 (2962 is 0xb92), between tv_receive_type (0x7f090b91)
     * and tv_received_money (0x7f090b93).
     */
    public static final int tv_received = 2131299218;
    public static final int tv_received_money = 0x7f090b93;
    public static final int tv_recharge = 0x7f090b94;
    public static final int tv_recharge_total = 0x7f090b95;
    public static final int tv_recommend = 0x7f090b96;
    public static final int tv_recommend_hint = 0x7f090b97;
    public static final int tv_recommend_size = 0x7f090b98;
    public static final int tv_record_type = 0x7f090b99;
    public static final int tv_recording_hint_text = 0x7f090b9a;
    public static final int tv_red_dot = 0x7f090b9b;
    public static final int tv_refresh_cost = 0x7f090b9c;
    public static final int tv_refund = 0x7f090b9d;
    /**
     * tv_refund_money, 2131299230, is ALT + 2974, or 0x7f090b9e, between tv_refund (0x7f090b9d)
     * and tv_refund_total (0x7f090b9f).
     */
    public static final int tv_refund_money = 2131299230;
    public static final int tv_refund_total = 0x7f090b9f;
    public static final int tv_relevance_order = 0x7f090ba0;
    public static final int tv_remain = 0x7f090ba1;
    public static final int tv_remain_width = 0x7f090ba2;
    /**
     * tv_remark, 2131299235, is ALT + 2979, and 2979 is 0xba3; tv_remain_width above is 0x7f090ba2
     * and tv_remark_after below is 0x7f090ba4.
     */
    public static final int tv_remark = 2131299235;
    public static final int tv_remark_after = 0x7f090ba4;
    public static final int tv_remark_before = 0x7f090ba5;
    public static final int tv_remark_change = 0x7f090ba6;
    public static final int tv_remark_text = 0x7f090ba7;
    public static final int tv_remark_title = 0x7f090ba8;
    public static final int tv_remove = 0x7f090ba9;
    public static final int tv_renew = 0x7f090baa;
    public static final int tv_renew_now = 0x7f090bab;
    public static final int tv_reset = 0x7f090bac;
    public static final int tv_residue_balance = 0x7f090bad;
    public static final int tv_residue_customer_balance = 0x7f090bae;
    public static final int tv_residue_stock = 0x7f090baf;
    /**
     * tv_residue_stock1 is 0x7f090bb0; 0xbb0 is 2992, giving 2131299248, one above
     * tv_residue_stock.
     */
    public static final int tv_residue_stock1 = 0x7f090bb0;
    public static final int tv_residue_stock2 = 0x7f090bb1;
    public static final int tv_return = 0x7f090bb2;
    public static final int tv_revoke_message = 0x7f090bb3;
    public static final int tv_ride = 0x7f090bb4;
    public static final int tv_right = 0x7f090bb5;
    public static final int tv_robot_bad = 0x7f090bb6;
    public static final int tv_robot_feedback_msg = 0x7f090bb7;
    public static final int tv_robot_good = 0x7f090bb8;
    public static final int tv_rotate = 0x7f090bb9;
    public static final int tv_route = 0x7f090bba;
    public static final int tv_sale = 0x7f090bbb;
    public static final int tv_sale_authority = 0x7f090bbc;
    public static final int tv_sale_info = 0x7f090bbd;
    public static final int tv_sale_money = 0x7f090bbe;
    public static final int tv_sale_number = 0x7f090bbf;
    public static final int tv_sale_order_count = 0x7f090bc0;
    public static final int tv_sale_price = 0x7f090bc1;
    public static final int tv_sale_price_title = 0x7f090bc2;
    public static final int tv_sale_profit = 0x7f090bc3;
    public static final int tv_sale_quantity = 0x7f090bc4;
    public static final int tv_sale_quantity_title = 0x7f090bc5;
    public static final int tv_sale_remark = 0x7f090bc6;
    public static final int tv_sale_title = 0x7f090bc7;
    public static final int tv_sale_unit = 0x7f090bc8;
    public static final int tv_saleroom = 0x7f090bc9;
    public static final int tv_saleroom_text = 0x7f090bca;
    public static final int tv_sales_return_qty = 0x7f090bcb;
    public static final int tv_sales_return_total_qty = 0x7f090bcc;
    public static final int tv_sales_volume = 0x7f090bcd;
    public static final int tv_sales_volume_text = 0x7f090bce;
    public static final int tv_same_product_order = 0x7f090bcf;
    /**
     * tv_save, 2131299280, is ALT + 3024, which is 0x7f090bd0; tv_save1 follows as 0x7f090bd1.
     */
    public static final int tv_save = 2131299280;
    public static final int tv_save1 = 0x7f090bd1;
    public static final int tv_save_and_copy = 0x7f090bd2;
    public static final int tv_save_and_placing = 0x7f090bd3;
    public static final int tv_save_draft = 0x7f090bd4;
    public static final int tv_save_image = 0x7f090bd5;
    public static final int tv_save_print = 0x7f090bd6;
    public static final int tv_save_share_image = 0x7f090bd7;
    public static final int tv_scan_bind = 0x7f090bd8;
    public static final int tv_scan_success = 0x7f090bd9;
    public static final int tv_search = 0x7f090bda;
    public static final int tv_segmentation = 0x7f090bdb;
    public static final int tv_select = 0x7f090bdc;
    public static final int tv_select_batch = 0x7f090bdd;
    public static final int tv_select_count = 0x7f090bde;
    public static final int tv_select_hint = 0x7f090bdf;
    public static final int tv_select_num = 0x7f090be0;
    public static final int tv_select_order_number = 0x7f090be1;
    public static final int tv_select_video_error = 0x7f090be2;
    public static final int tv_select_warehouse = 0x7f090be3;
    public static final int tv_selected = 0x7f090be4;
    public static final int tv_selected_spec = 0x7f090be5;
    public static final int tv_send = 0x7f090be6;
    public static final int tv_send_time = 0x7f090be7;
    public static final int tv_sent = 0x7f090be8;
    public static final int tv_service_phone = 0x7f090be9;
    public static final int tv_setting = 0x7f090bea;
    public static final int tv_setting_guide_jump = 0x7f090beb;
    public static final int tv_setting_guide_know = 0x7f090bec;
    public static final int tv_setting_text = 0x7f090bed;
    public static final int tv_share = 0x7f090bee;
    public static final int tv_share_corp_name = 0x7f090bef;
    public static final int tv_share_money = 0x7f090bf0;
    public static final int tv_share_number = 0x7f090bf1;
    public static final int tv_share_symbol = 0x7f090bf2;
    public static final int tv_share_time = 0x7f090bf3;
    public static final int tv_share_title = 0x7f090bf4;
    public static final int tv_shipped = 0x7f090bf5;
    public static final int tv_shipper = 0x7f090bf6;
    public static final int tv_shop = 0x7f090bf7;
    /**
     * tv_shopName (0x7f090bf8, ALT + 3064, or 2131299320) precedes tv_shop_count (0x7f090bf9)
     * because 'N' (78) sorts before '_' (95).
     */
    public static final int tv_shopName = 0x7f090bf8;
    public static final int tv_shop_count = 0x7f090bf9;
    public static final int tv_shopping_car = 0x7f090bfa;
    public static final int tv_should_receive = 0x7f090bfb;
    public static final int tv_show_more = 0x7f090bfc;
    public static final int tv_show_more1 = 0x7f090bfd;
    public static final int tv_show_more2 = 0x7f090bfe;
    public static final int tv_simple_order_debt = 0x7f090bff;
    /**
     * tv_simple_order_debt_title is 0x7f090c00, ALT + 3072 (2131299328), where the low digits roll
     * over from 0xbff on tv_simple_order_debt.
     */
    public static final int tv_simple_order_debt_title = 0x7f090c00;
    public static final int tv_simple_title = 0x7f090c01;
    public static final int tv_simple_total_debt = 0x7f090c02;
    public static final int tv_simple_unit_name = 0x7f090c03;
    public static final int tv_single = 0x7f090c04;
    public static final int tv_single_hint = 0x7f090c05;
    public static final int tv_size = 0x7f090c06;
    public static final int tv_sku_name = 0x7f090c07;
    public static final int tv_sku_title = 0x7f090c08;
    public static final int tv_small_receive_authority = 0x7f090c09;
    public static final int tv_sms_code = 0x7f090c0a;
    /**
     * tv_sort, 2131299339, is ALT + 3083, which is 0x7f090c0b, between tv_sms_code (0x7f090c0a)
     * and tv_sort_num (0x7f090c0c).
     */
    public static final int tv_sort = 2131299339;
    public static final int tv_sort_num = 0x7f090c0c;
    public static final int tv_spec = 0x7f090c0d;
    public static final int tv_spec1 = 0x7f090c0e;
    public static final int tv_spec1_title = 0x7f090c0f;
    public static final int tv_spec2 = 0x7f090c10;
    public static final int tv_spec2_title = 0x7f090c11;
    public static final int tv_spec3 = 0x7f090c12;
    public static final int tv_spec_detail = 0x7f090c13;
    public static final int tv_spec_discount = 0x7f090c14;
    public static final int tv_spec_name = 0x7f090c15;
    public static final int tv_spec_price = 0x7f090c16;
    public static final int tv_spec_qty = 0x7f090c17;
    public static final int tv_spec_stock = 0x7f090c18;
    public static final int tv_spec_title = 0x7f090c19;
    public static final int tv_spec_total_count = 0x7f090c1a;
    public static final int tv_species = 0x7f090c1b;
    public static final int tv_species_title = 0x7f090c1c;
    public static final int tv_specification = 0x7f090c1d;
    public static final int tv_staff = 0x7f090c1e;
    public static final int tv_staff_account = 0x7f090c1f;
    public static final int tv_staff_name = 0x7f090c20;
    public static final int tv_staff_name1 = 0x7f090c21;
    public static final int tv_staff_order_auth = 0x7f090c22;
    public static final int tv_staff_role = 0x7f090c23;
    public static final int tv_staff_store = 0x7f090c24;
    public static final int tv_staff_title = 0x7f090c25;
    public static final int tv_staff_warehouse = 0x7f090c26;
    public static final int tv_staff_welcome = 0x7f090c27;
    public static final int tv_start = 0x7f090c28;
    public static final int tv_start_time = 0x7f090c29;
    public static final int tv_start_use = 0x7f090c2a;
    public static final int tv_start_using_time = 0x7f090c2b;
    public static final int tv_state = 0x7f090c2c;
    public static final int tv_state_filter = 0x7f090c2d;
    public static final int tv_state_text = 0x7f090c2e;
    public static final int tv_statistics = 0x7f090c2f;
    public static final int tv_statistics_text = 0x7f090c30;
    public static final int tv_status = 0x7f090c31;
    /**
     * tv_stock is 0x7f090c32; 0xc32 is 3122, so the value is 2131299378.
     */
    public static final int tv_stock = 0x7f090c32;
    public static final int tv_stock_assist = 0x7f090c33;
    public static final int tv_stock_count = 0x7f090c34;
    public static final int tv_stock_flow = 0x7f090c35;
    public static final int tv_stock_hint = 0x7f090c36;
    public static final int tv_stock_info = 0x7f090c37;
    public static final int tv_stock_less = 0x7f090c38;
    public static final int tv_stock_more = 0x7f090c39;
    public static final int tv_stock_num = 0x7f090c3a;
    public static final int tv_stock_num_text = 0x7f090c3b;
    public static final int tv_stock_number = 0x7f090c3c;
    public static final int tv_stock_state = 0x7f090c3d;
    public static final int tv_stock_tip = 0x7f090c3e;
    public static final int tv_stock_tip2 = 0x7f090c3f;
    public static final int tv_stock_title = 0x7f090c40;
    public static final int tv_stock_type = 0x7f090c41;
    public static final int tv_stock_warning_unit = 0x7f090c42;
    public static final int tv_stop_use = 0x7f090c43;
    /**
     * tv_store, 2131299396, is ALT + 3140, which is 0x7f090c44, between tv_stop_use (0x7f090c43)
     * and tv_store_code (0x7f090c45).
     */
    public static final int tv_store = 2131299396;
    public static final int tv_store_code = 0x7f090c45;
    public static final int tv_store_code1 = 0x7f090c46;
    public static final int tv_store_code_number = 0x7f090c47;
    public static final int tv_store_code_number_hint = 0x7f090c48;
    public static final int tv_store_code_number_unit = 0x7f090c49;
    public static final int tv_store_code_paragraph1 = 0x7f090c4a;
    public static final int tv_store_code_spec = 0x7f090c4b;
    public static final int tv_store_filter = 0x7f090c4c;
    public static final int tv_store_name = 0x7f090c4d;
    public static final int tv_store_offline = 0x7f090c4e;
    public static final int tv_sub = 0x7f090c4f;
    public static final int tv_sub_price_name = 0x7f090c50;
    public static final int tv_sub_title = 0x7f090c51;
    public static final int tv_sub_unit = 0x7f090c52;
    public static final int tv_sub_unit_number = 0x7f090c53;
    public static final int tv_submit_button = 0x7f090c54;
    public static final int tv_subtitle = 0x7f090c55;
    public static final int tv_summary = 0x7f090c56;
    public static final int tv_supplier_balance = 0x7f090c57;
    public static final int tv_supplier_info = 0x7f090c58;
    public static final int tv_supplier_management_hint = 0x7f090c59;
    public static final int tv_supplier_name = 0x7f090c5a;
    public static final int tv_supplier_phone = 0x7f090c5b;
    public static final int tv_supplier_product_record = 0x7f090c5c;
    public static final int tv_supplies_num = 0x7f090c5d;
    public static final int tv_supply = 0x7f090c5e;
    public static final int tv_sure = 0x7f090c5f;
    public static final int tv_surplus = 0x7f090c60;
    public static final int tv_surplus_qty = 0x7f090c61;
    /**
     * tv_switch_courier, 0x7f090c62 or 2131299426, is the last hexadecimal literal; every field
     * after it is written in decimal, starting with tv_switch_server at 2131299427.
     */
    public static final int tv_switch_courier = 0x7f090c62;
    public static final int tv_switch_server = 2131299427;
    public static final int tv_symbol = 2131299428;
    public static final int tv_synthesize_introduce = 2131299429;
    public static final int tv_synthesize_name = 2131299430;
    public static final int tv_synthesize_price = 2131299431;
    public static final int tv_synthesize_subtitle = 2131299432;
    public static final int tv_synthesize_symbol = 2131299433;
    public static final int tv_tab_title = 2131299434;
    public static final int tv_tag_desc = 2131299435;
    public static final int tv_tag_name = 2131299436;
    public static final int tv_target = 2131299437;
    public static final int tv_target_text = 2131299438;
    public static final int tv_template_media_part = 2131299439;
    public static final int tv_template_name = 2131299440;
    public static final int tv_template_preview = 2131299441;
    public static final int tv_template_size = 2131299442;
    public static final int tv_terms_of_service = 2131299443;
    public static final int tv_text = 2131299444;
    public static final int tv_this_kind_qty = 2131299445;
    public static final int tv_three = 2131299446;
    public static final int tv_time = 2131299447;
    public static final int tv_time_text = 2131299448;
    public static final int tv_time_type = 2131299449;
    public static final int tv_time_unit = 2131299450;
    public static final int tv_timer = 2131299451;
    public static final int tv_timestamp = 2131299452;
    public static final int tv_tip = 2131299453;
    public static final int tv_tips = 2131299454;
    /**
     * tv_title (ALT + 3199) is followed by tv_title1 to tv_title3 (ALT + 3200 to ALT + 3202) and
     * then tv_title_hint (ALT + 3203).
     */
    public static final int tv_title = 2131299455;
    public static final int tv_title1 = 2131299456;
    public static final int tv_title2 = 2131299457;
    public static final int tv_title3 = 2131299458;
    public static final int tv_title_hint = 2131299459;
    public static final int tv_title_name = 2131299460;
    public static final int tv_title_remark = 2131299461;
    public static final int tv_to_order = 2131299462;
    public static final int tv_to_order_add = 2131299463;
    public static final int tv_toast = 2131299464;
    public static final int tv_top = 2131299465;
    public static final int tv_top_hint = 2131299466;
    public static final int tv_top_text = 2131299467;
    public static final int tv_torch = 2131299468;
    public static final int tv_total = 2131299469;
    public static final int tv_total_amount = 2131299470;
    public static final int tv_total_amount_text = 2131299471;
    public static final int tv_total_aux_qty = 2131299472;
    public static final int tv_total_count = 2131299473;
    public static final int tv_total_debt = 2131299474;
    public static final int tv_total_debt_title = 2131299475;
    public static final int tv_total_expense = 2131299476;
    public static final int tv_total_flow = 2131299477;
    public static final int tv_total_income = 2131299478;
    public static final int tv_total_money = 2131299479;
    public static final int tv_total_num = 2131299480;
    public static final int tv_total_num_text = 2131299481;
    public static final int tv_total_order = 2131299482;
    public static final int tv_total_qty = 2131299483;
    public static final int tv_total_qty_unit = 2131299484;
    public static final int tv_total_quantity = 2131299485;
    public static final int tv_total_receivable = 2131299486;
    public static final int tv_total_receive = 2131299487;
    public static final int tv_total_spec_stock = 2131299488;
    public static final int tv_total_stock = 2131299489;
    public static final int tv_total_stock1 = 2131299490;
    public static final int tv_total_stock2 = 2131299491;
    public static final int tv_total_stock_hint = 2131299492;
    public static final int tv_total_stock_title = 2131299493;
    public static final int tv_total_stock_value = 2131299494;
    public static final int tv_total_stock_value_hint = 2131299495;
    public static final int tv_total_store_code = 2131299496;
    public static final int tv_total_text = 2131299497;
    public static final int tv_total_title = 2131299498;
    public static final int tv_trial = 2131299499;
    public static final int tv_turnover = 2131299500;
    public static final int tv_two = 2131299501;
    public static final int tv_type = 2131299502;
    public static final int tv_type_name = 2131299503;
    public static final int tv_type_state = 2131299504;
    public static final int tv_type_text = 2131299505;
    public static final int tv_un_bind_device = 2131299506;
    public static final int tv_understock = 2131299507;
    public static final int tv_unit = 2131299508;
    /**
     * tv_unit1 to tv_unit5 take 2131299509 to 2131299513, ahead of tv_unit_hint because digits
     * sort before '_'.
     */
    public static final int tv_unit1 = 2131299509;
    public static final int tv_unit2 = 2131299510;
    public static final int tv_unit3 = 2131299511;
    public static final int tv_unit4 = 2131299512;
    public static final int tv_unit5 = 2131299513;
    public static final int tv_unit_hint = 2131299514;
    public static final int tv_unit_name = 2131299515;
    public static final int tv_unit_price_symbol = 2131299516;
    public static final int tv_unit_ratio = 2131299517;
    public static final int tv_unit_symbol = 2131299518;
    public static final int tv_unit_title = 2131299519;
    public static final int tv_unreadcount = 2131299520;
    public static final int tv_up_hint = 2131299521;
    public static final int tv_update = 2131299522;
    public static final int tv_upgrade = 2131299523;
    public static final int tv_upgrade_or_buy = 2131299524;
    public static final int tv_upload = 2131299525;
    public static final int tv_upper_corp = 2131299526;
    public static final int tv_url = 2131299527;
    public static final int tv_use_balance = 2131299528;
    public static final int tv_use_balance_value = 2131299529;
    public static final int tv_use_customer_balance_value = 2131299530;
    public static final int tv_use_time = 2131299531;
    public static final int tv_user_name = 2131299532;
    public static final int tv_user_name_and_phone = 2131299533;
    public static final int tv_user_no = 2131299534;
    public static final int tv_user_phone = 2131299535;
    public static final int tv_username = 2131299536;
    public static final int tv_validity = 2131299537;
    public static final int tv_value = 2131299538;
    public static final int tv_verified = 2131299539;
    public static final int tv_version = 2131299540;
    public static final int tv_version_introduce = 2131299541;
    public static final int tv_version_name = 2131299542;
    /**
     * tv_version_name1 (2131299543) and tv_version_name2 follow tv_version_name directly, then the
     * tv_version_price pair, since 'n' sorts before 'p'.
     */
    public static final int tv_version_name1 = 2131299543;
    public static final int tv_version_name2 = 2131299544;
    public static final int tv_version_price1 = 2131299545;
    public static final int tv_version_price2 = 2131299546;
    public static final int tv_version_subtitle1 = 2131299547;
    public static final int tv_version_subtitle2 = 2131299548;
    public static final int tv_version_symbol1 = 2131299549;
    public static final int tv_version_symbol2 = 2131299550;
    public static final int tv_video = 2131299551;
    public static final int tv_view_customer_phone = 2131299552;
    public static final int tv_view_order_hint = 2131299553;
    public static final int tv_view_other_delivery_order_hint = 2131299554;
    public static final int tv_viewing_statistics = 2131299555;
    public static final int tv_viode_time = 2131299556;
    public static final int tv_vip = 2131299557;
    public static final int tv_visit_num = 2131299558;
    public static final int tv_visit_person_number = 2131299559;
    public static final int tv_visit_time = 2131299560;
    public static final int tv_visitor = 2131299561;
    public static final int tv_visitor_time = 2131299562;
    public static final int tv_visitor_to_customer = 2131299563;
    public static final int tv_voice_message = 2131299564;
    public static final int tv_voice_message_duration = 2131299565;
    public static final int tv_voice_translate_msg = 2131299566;
    public static final int tv_volume = 2131299567;
    public static final int tv_volume_set = 2131299568;
    public static final int tv_wait_fast_stock = 2131299569;
    public static final int tv_wait_rebate = 2131299570;
    public static final int tv_wait_share_benefit = 2131299571;
    public static final int tv_wait_tips = 2131299572;
    public static final int tv_warehouse = 2131299573;
    public static final int tv_warehouse_filter = 2131299574;
    public static final int tv_warehouse_info = 2131299575;
    public static final int tv_warehouse_name = 2131299576;
    public static final int tv_warehouse_name_text = 2131299577;
    public static final int tv_warehouse_stock = 2131299578;
    public static final int tv_warehouse_tip = 2131299579;
    public static final int tv_warehouse_title = 2131299580;
    public static final int tv_warehouse_up = 2131299581;
    public static final int tv_warehousing_num = 2131299582;
    public static final int tv_warehousing_num_format = 2131299583;
    public static final int tv_warehousing_title = 2131299584;
    public static final int tv_warning_product_less = 2131299585;
    public static final int tv_warning_product_more = 2131299586;
    public static final int tv_warning_title = 2131299587;
    public static final int tv_watermark = 2131299588;
    /**
     * tv_we_chat (2131299589) precedes tv_wechat_share (2131299590) because '_' (95) sorts before
     * 'c' (99).
     */
    public static final int tv_we_chat = 2131299589;
    public static final int tv_wechat_share = 2131299590;
    public static final int tv_year = 2131299591;
    public static final int tv_zhuiyi_loan_order_list_title = 2131299592;
    public static final int tv_zhuiyi_product_order_list_title = 2131299593;
    /**
     * ucrop (ALT + 3338) follows tv_zhuiyi_product_order_list_title (ALT + 3337), the last tv_
     * name; ucrop_frame and ucrop_photobox take the next two values.
     */
    public static final int ucrop = 2131299594;
    public static final int ucrop_frame = 2131299595;
    public static final int ucrop_photobox = 2131299596;
    /**
     * un_tab_layout (ALT + 3341) precedes unchecked (ALT + 3342) because '_' (95) sorts before 'c'
     * (99).
     */
    public static final int un_tab_layout = 2131299597;
    public static final int unchecked = 2131299598;
    public static final int uniform = 2131299599;
    public static final int unlabeled = 2131299600;
    public static final int up = 2131299601;
    public static final int useLogo = 2131299602;
    /**
     * v_empty (ALT + 3347) opens the v_ names, which end at v_voic_divider (ALT + 3354), before
     * video_preview (ALT + 3355).
     */
    public static final int v_empty = 2131299603;
    public static final int v_feedback_divider = 2131299604;
    public static final int v_msg_count = 2131299605;
    public static final int v_padding = 2131299606;
    public static final int v_placeholder = 2131299607;
    public static final int v_statics_line = 2131299608;
    public static final int v_top = 2131299609;
    public static final int v_voic_divider = 2131299610;
    public static final int video_preview = 2131299611;
    /**
     * view (ALT + 3356) precedes viewPager (ALT + 3357) and every view_ name, the bare word
     * sorting before any longer name it starts.
     */
    public static final int view = 2131299612;
    /**
     * viewPager (2131299613), view_pager (2131299644) and viewpager (2131299667) are three
     * separate constants, 54 apart end to end; 'P' sorts before '_', which sorts before 'p'.
     */
    public static final int viewPager = 2131299613;
    public static final int view_bg = 2131299614;
    public static final int view_bg_top = 2131299615;
    public static final int view_bottom = 2131299616;
    public static final int view_bottom_bottom = 2131299617;
    public static final int view_change = 2131299618;
    public static final int view_click = 2131299619;
    public static final int view_content = 2131299620;
    public static final int view_content_line = 2131299621;
    public static final int view_cost_percent = 2131299622;
    public static final int view_deliver = 2131299623;
    public static final int view_discount = 2131299624;
    public static final int view_dismiss = 2131299625;
    public static final int view_empty = 2131299626;
    public static final int view_expense = 2131299627;
    public static final int view_filtrate = 2131299628;
    public static final int view_fixed = 2131299629;
    public static final int view_head = 2131299630;
    public static final int view_head_bottom = 2131299631;
    public static final int view_interval = 2131299632;
    /**
     * view_line (ALT + 3377) is followed by view_line1 to view_line5 (ALT + 3378 to ALT + 3382).
     */
    public static final int view_line = 2131299633;
    public static final int view_line1 = 2131299634;
    public static final int view_line2 = 2131299635;
    public static final int view_line3 = 2131299636;
    public static final int view_line4 = 2131299637;
    public static final int view_line5 = 2131299638;
    public static final int view_msg = 2131299639;
    public static final int view_no_use = 2131299640;
    public static final int view_offer = 2131299641;
    public static final int view_offset_helper = 2131299642;
    public static final int view_overlay = 2131299643;
    public static final int view_pager = 2131299644;
    public static final int view_percent = 2131299645;
    public static final int view_place_order = 2131299646;
    public static final int view_precision = 2131299647;
    public static final int view_price = 2131299648;
    public static final int view_print = 2131299649;
    public static final int view_product_num_line = 2131299650;
    public static final int view_rank = 2131299651;
    public static final int view_remark = 2131299652;
    public static final int view_save = 2131299653;
    public static final int view_select = 2131299654;
    public static final int view_select_price = 2131299655;
    public static final int view_share = 2131299656;
    public static final int view_share_order = 2131299657;
    public static final int view_sort = 2131299658;
    public static final int view_sort_line = 2131299659;
    public static final int view_store_line = 2131299660;
    public static final int view_time_line = 2131299661;
    public static final int view_tip = 2131299662;
    public static final int view_top = 2131299663;
    public static final int view_upper_corp_line = 2131299664;
    public static final int view_video_line = 2131299665;
    public static final int viewfinder_view = 2131299666;
    public static final int viewpager = 2131299667;
    public static final int visible = 2131299668;
    public static final int visible_removing_fragment_view_tag = 2131299669;
    public static final int voice_hint_view = 2131299670;
    public static final int vp_list = 2131299671;
    public static final int warehouse_line = 2131299672;
    /**
     * webView (2131299673) and web_view (2131299677) are separate constants four apart;
     * webview_container (2131299678) follows web_view because 'v' (118) sorts after '_' (95).
     */
    public static final int webView = 2131299673;
    public static final int web_fragment = 2131299674;
    public static final int web_invisible = 2131299675;
    public static final int web_pb = 2131299676;
    public static final int web_view = 2131299677;
    public static final int webview_container = 2131299678;
    public static final int withText = 2131299679;
    /**
     * wrap (ALT + 3424), wrap_content (ALT + 3425) and wrapper_controls (ALT + 3426) follow in
     * that order because '_' sorts before 'p'.
     */
    public static final int wrap = 2131299680;
    public static final int wrap_content = 2131299681;
    public static final int wrapper_controls = 2131299682;
    public static final int wrapper_reset_rotate = 2131299683;
    public static final int wrapper_rotate_by_angle = 2131299684;
    public static final int wrapper_states = 2131299685;
    public static final int wv_gif = 2131299686;
    public static final int wv_wechat = 2131299687;
    /**
     * year is ALT + 3432 (2131299688); zhuiyi_order_pop_window_refresh follows at ALT + 3433.
     */
    public static final int year = 2131299688;
    public static final int zhuiyi_order_pop_window_refresh = 2131299689;
    /**
     * zxing_back_button opens the last group at 2131299690; the zxing_ names run to the end of the
     * table, 13 values.
     */
    public static final int zxing_back_button = 2131299690;
    public static final int zxing_barcode_scanner = 2131299691;
    public static final int zxing_barcode_surface = 2131299692;
    public static final int zxing_camera_closed = 2131299693;
    public static final int zxing_camera_error = 2131299694;
    public static final int zxing_decode = 2131299695;
    public static final int zxing_decode_failed = 2131299696;
    public static final int zxing_decode_succeeded = 2131299697;
    public static final int zxing_possible_result_points = 2131299698;
    public static final int zxing_preview_failed = 2131299699;
    public static final int zxing_prewiew_size_ready = 2131299700;
    public static final int zxing_status_view = 2131299701;
    /**
     * zxing_viewfinder_view, at 2131299702, is ALT + 3446 and the largest value in the table,
     * 16183945 below Integer.MAX_VALUE (2147483647).
     */
    public static final int zxing_viewfinder_view = 2131299702;


    /**
     * The only constructor, and it is private, so code outside the class cannot create an
     * instance; its body is empty because every field is static and set from a literal.
     */
    private ViewIds() {
    }
}
