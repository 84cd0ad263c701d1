package com.cytatix.operator;

/**
 * Holds int constants that are compile-time constants, so every class that reads one copies the
 * number into its own compiled code. Changing a value here has no effect on such a class until it
 * is recompiled. The constants can also be used directly as switch case labels.
 */
public final class ViewIds {
    /**
     * The run starts here, and every later value is this number plus the field's position in the
     * listing. For example, accessibility_custom_action_10 is 2131296289, 33 past this one. The
     * highest shown value, 2131296712, is far below Integer.MAX_VALUE, so the run stays positive.
     */
    public static final int ALT = 2131296256;
    public static final int BLOCK = 2131296257;
    public static final int BOTH = 2131296258;
    public static final int BOTTOM = 2131296259;
    public static final int BaseQuickAdapter_databinding_support = 2131296260;
    /**
     * Fields are listed in plain character order, with capitals before lower case. That is why
     * this name follows BOTTOM rather than sitting among the other b names.
     */
    public static final int BaseQuickAdapter_dragging_support = 2131296261;
    public static final int BaseQuickAdapter_swiping_support = 2131296262;
    public static final int BaseQuickAdapter_viewholder_support = 2131296263;
    public static final int CTRL = 2131296264;
    public static final int FUNCTION = 2131296265;
    public static final int FixedBehind = 2131296266;
    public static final int FixedFront = 2131296267;
    public static final int LEFT = 2131296268;
    public static final int META = 2131296269;
    public static final int MatchLayout = 2131296270;
    public static final int NONE = 2131296271;
    public static final int NORMAL = 2131296272;
    public static final int NO_DEBUG = 2131296273;
    public static final int RIGHT = 2131296274;
    public static final int SELECT = 2131296275;
    public static final int SHIFT = 2131296276;
    public static final int SHOW_ALL = 2131296277;
    public static final int SHOW_PATH = 2131296278;
    public static final int SHOW_PROGRESS = 2131296279;
    public static final int SYM = 2131296280;
    public static final int Scale = 2131296281;
    public static final int TOP = 2131296282;
    public static final int TRIANGLE = 2131296283;
    public static final int Translate = 2131296284;
    public static final int accelerate = 2131296285;
    public static final int accessibility_action_clickable_span = 2131296286;
    /**
     * The 32 numbered actions are ordered by their names as text, not by their numeric suffix, so
     * _10 through _19 come before _2. An action's value is therefore not _0 plus its index: _0 is
     * 2131296287 but _2 is 2131296299, 12 higher. Look each one up by name instead of adding an
     * offset.
     */
    public static final int accessibility_custom_action_0 = 2131296287;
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
    public static final int accessibility_custom_action_3 = 2131296310;
    public static final int accessibility_custom_action_30 = 2131296311;
    public static final int accessibility_custom_action_31 = 2131296312;
    public static final int accessibility_custom_action_4 = 2131296313;
    public static final int accessibility_custom_action_5 = 2131296314;
    public static final int accessibility_custom_action_6 = 2131296315;
    public static final int accessibility_custom_action_7 = 2131296316;
    public static final int accessibility_custom_action_8 = 2131296317;
    public static final int accessibility_custom_action_9 = 2131296318;
    public static final int action0 = 2131296319;
    /**
     * actionBar, action_bar and actionbar are three separate constants with different values
     * (2131296320, 2131296321 and 2131296338). Swapping one spelling for another points at a
     * different id.
     */
    public static final int actionBar = 2131296320;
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
    public static final int actionbar = 2131296338;
    public static final int actions = 2131296339;
    public static final int activity_chooser_view_content = 2131296340;
    public static final int activity_image_pager = 2131296341;
    public static final int ad_view = 2131296342;
    public static final int add = 2131296343;
    public static final int add_image_view = 2131296344;
    public static final int add_main_unit = 2131296345;
    public static final int add_sub_unit = 2131296346;
    public static final int add_sub_view = 2131296347;
    public static final int add_sub_view_aux = 2131296348;
    public static final int alertTitle = 2131296349;
    public static final int aligned = 2131296350;
    public static final int all = 2131296351;
    public static final int allot_button = 2131296352;
    public static final int always = 2131296353;
    public static final int animateToEnd = 2131296354;
    public static final int animateToStart = 2131296355;
    public static final int app_bar_layout = 2131296356;
    public static final int arrow = 2131296357;
    public static final int asConfigured = 2131296358;
    public static final int async = 2131296359;
    public static final int auto = 2131296360;
    public static final int autoComplete = 2131296361;
    public static final int autoCompleteToEnd = 2131296362;
    public static final int autoCompleteToStart = 2131296363;
    public static final int banner = 2131296364;
    public static final int bannerContainer = 2131296365;
    public static final int bannerDefaultImage = 2131296366;
    public static final int bannerTitle = 2131296367;
    public static final int bannerViewPager = 2131296368;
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
    public static final int baseline = 2131296379;
    public static final int batchDateView = 2131296380;
    public static final int batch_empty = 2131296381;
    public static final int batch_recyclerView = 2131296382;
    public static final int batch_view = 2131296383;
    public static final int bd_batch_date = 2131296384;
    public static final int beginOnFirstDraw = 2131296385;
    public static final int beginning = 2131296386;
    public static final int bg = 2131296387;
    public static final int bg_bottom = 2131296388;
    public static final int bg_top = 2131296389;
    public static final int bgaqrcode_camera_preview = 2131296390;
    public static final int blocking = 2131296391;
    public static final int body_scrollview = 2131296392;
    /**
     * Java names are case-sensitive, so bottom (2131296393) and BOTTOM (2131296259) are unrelated
     * values. The same holds for top and TOP, left and LEFT, and the other lower/upper pairs here.
     */
    public static final int bottom = 2131296393;
    public static final int bottom_bar = 2131296394;
    public static final int bottom_line = 2131296395;
    public static final int bounce = 2131296396;
    public static final int bt_batch = 2131296397;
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
    public static final int camera = 2131296413;
    public static final int cancel_action = 2131296414;
    public static final int capture_layout = 2131296415;
    public static final int cardView = 2131296416;
    public static final int card_title_tv = 2131296417;
    public static final int category_filter = 2131296418;
    public static final int cb_add_product = 2131296419;
    public static final int cb_all_flow = 2131296420;
    public static final int cb_all_select = 2131296421;
    public static final int cb_attr;
    public static final int cb_batch_date = 2131296423;
    public static final int cb_batch_number = 2131296424;
    public static final int cb_category_filter = 2131296425;
    public static final int cb_check = 2131296426;
    public static final int cb_cloud_print = 2131296427;
    public static final int cb_cloud_show = 2131296428;
    public static final int cb_code;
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
    public static final int cb_price;
    public static final int cb_print = 2131296483;
    public static final int cb_print_prepaid_cloud_order = 2131296484;
    public static final int cb_print_setting = 2131296485;
    public static final int cb_print_type = 2131296486;
    public static final int cb_print_unpaid_cloud_order = 2131296487;
    public static final int cb_product_backlog = 2131296488;
    public static final int cb_product_expire = 2131296489;
    public static final int cb_product_name;
    public static final int cb_product_no;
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
    public static final int center = 2131296527;
    /**
     * centerCrop and center_crop are distinct fields, 2131296528 and 2131296529. Code that matches
     * one will not match the other.
     */
    public static final int centerCrop = 2131296528;
    public static final int center_crop = 2131296529;
    public static final int center_horizontal = 2131296530;
    public static final int center_inside = 2131296531;
    public static final int center_vertical = 2131296532;
    public static final int cet_search = 2131296533;
    public static final int chain = 2131296534;
    public static final int chains = 2131296535;
    public static final int check = 2131296536;
    /**
     * check_exclude_cost is a separate field with its own value, 2131296537. It is not part of the
     * cb_ run that ends at cb_warehouse_filter, even though the name looks related.
     */
    public static final int check_exclude_cost = 2131296537;
    public static final int checkbox = 2131296538;
    public static final int checked = 2131296539;
    public static final int chronometer = 2131296540;
    public static final int circle = 2131296541;
    public static final int circleIndicator = 2131296542;
    /**
     * cl is a field in its own right, with value 2131296543. The cl_ fields that follow it are
     * separate ids with their own numbers.
     */
    public static final int cl = 2131296543;
    public static final int cl_add = 2131296544;
    public static final int cl_allocation = 2131296545;
    public static final int cl_bar = 2131296546;
    public static final int cl_body = 2131296547;
    public static final int cl_bottom = 2131296548;
    public static final int cl_content = 2131296549;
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
    public static final int clamp = 2131296562;
    public static final int classics_header = 2131296563;
    public static final int clip_horizontal = 2131296564;
    public static final int clip_vertical = 2131296565;
    public static final int close_space_view = 2131296566;
    public static final int collapseActionView = 2131296567;
    public static final int columns_title_view = 2131296568;
    public static final int commonTabLayout = 2131296569;
    public static final int common_pop_window_refresh = 2131296570;
    public static final int common_shopping_cart_fragment = 2131296571;
    public static final int common_tab_layout;
    public static final int container = 2131296573;
    public static final int content = 2131296574;
    public static final int contentPanel = 2131296575;
    public static final int content_container = 2131296576;
    public static final int content_layout = 2131296577;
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
    public static final int day = 2131296592;
    public static final int decelerate = 2131296593;
    public static final int decelerateAndComplete = 2131296594;
    public static final int decor_content_parent = 2131296595;
    public static final int default_activity_button = 2131296596;
    public static final int default_rl = 2131296597;
    public static final int del_ai_copy_hint = 2131296598;
    public static final int delivery_count_title = 2131296599;
    public static final int delivery_view = 2131296600;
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
    public static final int divider = 2131296617;
    public static final int dragDown = 2131296618;
    public static final int dragEnd = 2131296619;
    public static final int dragLeft = 2131296620;
    public static final int dragRight = 2131296621;
    public static final int dragStart = 2131296622;
    public static final int dragUp = 2131296623;
    public static final int drawer_layout = 2131296624;
    public static final int drawer_menu = 2131296625;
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
     * edt_port (2131296636) and edt_prot (2131296637) are two separate constants one apart. Each
     * name resolves only to its own value.
     */
    public static final int edt_port = 2131296636;
    public static final int edt_prot = 2131296637;
    public static final int edt_self_order = 2131296638;
    public static final int edt_width = 2131296639;
    /**
     * empty, empty1 and empty_content are three separate ids (2131296640, 2131296641 and
     * 2131296642). A numeric suffix does not group them into an array.
     */
    public static final int empty = 2131296640;
    public static final int empty1 = 2131296641;
    public static final int empty_content = 2131296642;
    public static final int end = 2131296643;
    public static final int end_padder = 2131296644;
    public static final int enterAlways = 2131296645;
    public static final int enterAlwaysCollapsed = 2131296646;
    public static final int et_account = 2131296647;
    public static final int et_acronym = 2131296648;
    public static final int et_address = 2131296649;
    public static final int et_amount;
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
     * et_content1 to et_content3 happen to be consecutive here only because their names sort next
     * to each other. Nothing in this class guarantees that spacing for other numbered names, as
     * the accessibility actions show.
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
    public static final int et_money;
    public static final int et_name;
    public static final int et_new_unit = 2131296688;
    public static final int et_notice = 2131296689;
    public static final int et_num = 2131296690;
    public static final int et_number = 2131296691;
    public static final int et_offer_unit;
    public static final int et_one = 2131296693;
    public static final int et_order_quantity_threshold = 2131296694;
    public static final int et_order_unit;
    public static final int et_origin_price = 2131296696;
    /**
     * et_password, et_password1 and et_password2 are three distinct ids, one apart in this order.
     * Code must name each one rather than deriving one from another.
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
    public static final int et_receivable = 2131296712;

}
