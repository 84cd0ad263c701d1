package com.cytatix.operator;

/**
 * Holds one int constant per name, and each value is one more than the value before it in the
 * listed order. Because every initialized field is a static final int with a constant initializer,
 * javac inlines the number into any class that reads it. Changing a value here therefore has no
 * effect on already compiled callers until they are recompiled as well.
 */
public final class ViewIds {
    public static final int list_view;
    /**
     * This is the lowest initialized value in the class. Every later initialized field counts up
     * from here in name order, for example jumpToEnd is 2131297178 + 1 = 2131297179.
     */
    public static final int jcameraview = 2131297178;
    public static final int jumpToEnd = 2131297179;
    public static final int jumpToStart = 2131297180;
    public static final int keyboard_bottom_line = 2131297181;
    public static final int keyboard_view = 2131297182;
    public static final int keyboard_wrap = 2131297183;
    public static final int l_unit_title = 2131297184;
    public static final int labeled = 2131297185;
    public static final int largeLabel = 2131297186;
    public static final int layout = 2131297187;
    public static final int layout_aspect_ratio = 2131297188;
    public static final int layout_rotate_wheel = 2131297189;
    public static final int layout_scale_wheel = 2131297190;
    /**
     * Single words and prefixed names share one sequence. left is 2131297191, and the line entries
     * continue directly after it from 2131297192.
     */
    public static final int left = 2131297191;
    public static final int line = 2131297192;
    /**
     * line1 sorts before line_address because the names are compared by char code, and '1' (0x31)
     * is lower than '_' (0x5F).
     */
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
    public static final int linear = 2131297220;
    public static final int list = 2131297221;
    /**
     * Names sort by char code, not case-insensitively. Uppercase comes before '_', and '_' comes
     * before lowercase. That is why listMode ('M' 0x4D) and listView ('V' 0x56) come before
     * list_item ('_' 0x5F), and list_item comes before listview ('v' 0x76).
     */
    public static final int listMode = 2131297222;
    public static final int listView = 2131297223;
    public static final int list_item = 2131297224;
    /**
     * The sequence skips a number here. list_item is 2131297224 and listview is 2131297226, so no
     * initialized field in this class uses 2131297225. Code that walks these values by adding 1
     * cannot assume every step has a field.
     */
    public static final int listview = 2131297226;
    /**
     * The ll_ group keeps the same rules: ascending values and ordering by char code. ll_add_edit2
     * is 2131297230 and ll_add_edit3 is 2131297231 because digits compare in numeric order within
     * the same prefix.
     */
    public static final int ll = 2131297227;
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
    /**
     * The numeric suffixes order the entries only when the prefixes match. ll_assist_unit1 is
     * 2131297248 and ll_assist_unit2 is 2131297249. ll_show_more sorts before ll_show_more1
     * because the shorter name is a prefix of the longer one.
     */
    public static final int ll_assist_unit1 = 2131297248;
    public static final int ll_assist_unit2 = 2131297249;
    public static final int ll_attr;
    public static final int ll_auto_print = 2131297251;
    public static final int ll_auto_sync = 2131297252;
    public static final int ll_aux_qty = 2131297253;
    public static final int ll_auxiliary_unit = 2131297254;
    public static final int ll_available_stock;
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
    public static final int ll_boss_permission;
    public static final int ll_bottom = 2131297273;
    public static final int ll_bottom_menu = 2131297274;
    public static final int ll_bottom_print = 2131297275;
    public static final int ll_button = 2131297276;
    public static final int ll_buy = 2131297277;
    public static final int ll_category = 2131297278;
    public static final int ll_category_filter = 2131297279;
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
    public static final int ll_date;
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
    public static final int ll_filter;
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
    public static final int ll_pc = 2131297497;
    public static final int ll_pc_import_and_export = 2131297498;
    public static final int ll_pc_price = 2131297499;
    public static final int ll_permission = 2131297500;
    public static final int ll_phone = 2131297501;
    public static final int ll_phone_and_no = 2131297502;
    public static final int ll_photo_album_choose = 2131297503;
    public static final int ll_physical_stock;
    public static final int ll_port = 2131297505;
    public static final int ll_port_code = 2131297506;
    public static final int ll_preview;
    public static final int ll_price;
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
    public static final int ll_product_name;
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
     * ll_smartTable sorts before the following entries because 'm' is lower than 'o' and 'p'. The
     * uppercase 'T' later in the name does not affect its position, since the names already differ
     * at an earlier char.
     */
    public static final int ll_smartTable = 2131297608;
    public static final int ll_sort;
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
    public static final int ll_store;
    public static final int ll_store_and_warehouse = 2131297625;
    public static final int ll_store_name = 2131297626;
    /**
     * This is the highest initialized value, 2131297627. It is still below Integer.MAX_VALUE
     * (2147483647), leaving 2147483647 - 2131297627 = 16186020 values before an int would overflow
     * to a negative number.
     */
    public static final int ll_sub_unit_stock = 2131297627;
}
