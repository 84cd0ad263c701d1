package com.cytatix.operator;

/**
 * Holds one int per view name, all public static final. Values rise in the same order as the
 * names, so each value is distinct, and a new entry must take a number that keeps that order. Two
 * kinds of field are mixed here. Some get a literal in their declaration and are compile-time
 * constants. The rest are blank finals assigned once in the static initializer.
 */
public final class ViewIds {
    /**
     * Blank final, assigned in the static block below. Because it has no initializer, it is not a
     * constant expression. That means it cannot be a case label in a switch statement. Callers
     * also read it at run time instead of having the number copied into their own class files.
     * Moving the literal up to this declaration would change both of those behaviours.
     */
    public static final int cb_attr;
    public static final int cb_code;
    public static final int cb_price;
    public static final int cb_product_name;
    public static final int cb_product_no;
    public static final int common_tab_layout;
    public static final int et_amount;
    public static final int et_money;
    public static final int et_name;
    public static final int et_offer_unit;
    public static final int et_order_unit;
    public static final int fl_type;
    public static final int group_allocation;
    public static final int iv_add_cart;
    public static final int iv_arrow;
    public static final int iv_available;
    public static final int iv_date;
    public static final int iv_remark;
    public static final int iv_stock;
    public static final int iv_to_order;
    public static final int iv_to_order_add;
    public static final int iv_type;
    public static final int list_view;
    public static final int ll_attr;
    public static final int ll_available_stock;
    public static final int ll_boss_permission;
    public static final int ll_date;
    public static final int ll_filter;
    public static final int ll_physical_stock;
    public static final int ll_preview;
    public static final int ll_price;
    public static final int ll_product_name;
    public static final int ll_sort;
    public static final int ll_store;
    public static final int ll_summary;
    public static final int ll_target;
    public static final int ly_bottom_sum;
    public static final int ly_flow_bottom_sum;
    public static final int ly_flow_summary;
    public static final int ly_row_title_wrap;
    public static final int recycler_view;
    public static final int refreshLayout;
    public static final int rv_list;
    public static final int rv_mode_list;
    public static final int rv_remark_image;
    public static final int rv_warehouse;
    public static final int sc_unit;
    public static final int sji_about;
    public static final int sji_address;
    public static final int sji_bills_printer_setting;
    public static final int sji_cloud_setting;
    public static final int sji_cloud_template;
    public static final int sji_corp_manger;
    public static final int sji_customer_setting;
    public static final int sji_deliver_printer_setting;
    public static final int sji_distribution_mode;
    public static final int sji_help_center;
    public static final int sji_label_printer_setting;
    public static final int sji_language;
    public static final int sji_local_template;
    public static final int sji_more_setting;
    public static final int sji_price;
    public static final int sji_product_setting;
    public static final int sji_safe;
    public static final int sji_sale_order_setting;
    public static final int sji_size;
    public static final int sji_staff_manager;
    public static final int sji_voice_broadcast;
    public static final int sji_warehouse_setting;
    public static final int top_bar;
    public static final int tv_attr;
    public static final int tv_cancel;
    public static final int tv_code_hint;
    public static final int tv_complete;
    public static final int tv_current_period_debt;
    public static final int tv_current_period_debt_text;
    public static final int tv_date;
    public static final int tv_date1;
    public static final int tv_date2;
    public static final int tv_date_end_debt;
    public static final int tv_date_end_debt_text;
    public static final int tv_date_start_debt;
    public static final int tv_date_start_debt_text;
    public static final int tv_debt;
    public static final int tv_delete;
    public static final int tv_exit;
    public static final int tv_filter;
    public static final int tv_flow_current_period_debt;
    public static final int tv_flow_current_period_debt_text;
    public static final int tv_flow_date_end_debt;
    public static final int tv_flow_date_end_debt_text;
    public static final int tv_flow_date_start_debt;
    public static final int tv_flow_date_start_debt_text;
    public static final int tv_flow_debt;
    public static final int tv_flow_receivable;
    public static final int tv_name_and_company;
    public static final int tv_name_line;
    public static final int tv_no_data;
    public static final int tv_paid_money;
    public static final int tv_pay_type;
    public static final int tv_payable_money;
    public static final int tv_price;
    public static final int tv_receivable;
    public static final int tv_received;
    public static final int tv_refund_money;
    public static final int tv_remark;
    public static final int tv_save;
    public static final int tv_sort;
    public static final int tv_store;
    /**
     * From here on, most fields are compile-time constants. javac copies these values into every
     * class that reads them, so changing a number here has no effect on a caller until that caller
     * is recompiled too. Reading one of these does not trigger initialization of this class, but
     * reading a blank final does.
     */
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
    /**
     * Blank final, set to 2131299437 in the static block. That fills the gap between tv_tag_name
     * (2131299436) and tv_template_media_part (2131299439). tv_target_text takes 2131299438, so
     * the run stays unbroken.
     */
    public static final int tv_target;
    public static final int tv_target_text;
    public static final int tv_template_media_part = 2131299439;
    public static final int tv_template_name = 2131299440;
    public static final int tv_template_preview = 2131299441;
    public static final int tv_template_size = 2131299442;
    public static final int tv_terms_of_service = 2131299443;
    public static final int tv_text = 2131299444;
    public static final int tv_this_kind_qty = 2131299445;
    public static final int tv_three = 2131299446;
    /**
     * Blank final, set to 2131299447 in the static block. That sits between tv_three (2131299446)
     * and tv_time_text (2131299448).
     */
    public static final int tv_time;
    public static final int tv_time_text = 2131299448;
    public static final int tv_time_type = 2131299449;
    public static final int tv_time_unit = 2131299450;
    public static final int tv_timer = 2131299451;
    public static final int tv_timestamp = 2131299452;
    /**
     * Blank final, set to 2131299453 in the static block, between tv_timestamp (2131299452) and
     * tv_tips (2131299454). The two names differ by one letter, but their numbers differ, so a
     * mix-up between them is not caught by type checks.
     */
    public static final int tv_tip;
    public static final int tv_tips = 2131299454;
    /**
     * These four are blank finals. The static block gives them 2131299455 through 2131299458,
     * between tv_tips (2131299454) and tv_title_hint (2131299459). Unlike their neighbours, they
     * cannot be used as switch case labels.
     */
    public static final int tv_title;
    public static final int tv_title1;
    public static final int tv_title2;
    public static final int tv_title3;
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
    /**
     * Blank final, set to 2131299469 in the static block, between tv_torch (2131299468) and
     * tv_total_amount (2131299470).
     */
    public static final int tv_total;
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
    /**
     * Blank final, set to 2131299502 in the static block, between tv_two (2131299501) and
     * tv_type_name (2131299503).
     */
    public static final int tv_type;
    public static final int tv_type_name = 2131299503;
    public static final int tv_type_state = 2131299504;
    public static final int tv_type_text = 2131299505;
    public static final int tv_un_bind_device = 2131299506;
    public static final int tv_understock = 2131299507;
    public static final int tv_unit = 2131299508;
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
    public static final int tv_we_chat = 2131299589;
    public static final int tv_wechat_share = 2131299590;
    public static final int tv_year = 2131299591;
    public static final int tv_zhuiyi_loan_order_list_title = 2131299592;
    public static final int tv_zhuiyi_product_order_list_title = 2131299593;
    public static final int ucrop = 2131299594;
    public static final int ucrop_frame = 2131299595;
    public static final int ucrop_photobox = 2131299596;
    /**
     * Blank final, set to 2131299597 in the static block, between ucrop_photobox (2131299596) and
     * unchecked (2131299598).
     */
    public static final int un_tab_layout;
    public static final int unchecked = 2131299598;
    public static final int uniform = 2131299599;
    public static final int unlabeled = 2131299600;
    public static final int up = 2131299601;
    /**
     * The fields from here to the end of the class all have literal values. Every step between
     * neighbours is exactly one. So adding an entry in the middle of this run means renumbering
     * the entries after it, and recompiling every class that reads them.
     */
    public static final int useLogo = 2131299602;
    public static final int v_empty = 2131299603;
    public static final int v_feedback_divider = 2131299604;
    public static final int v_msg_count = 2131299605;
    public static final int v_padding = 2131299606;
    public static final int v_placeholder = 2131299607;
    public static final int v_statics_line = 2131299608;
    public static final int v_top = 2131299609;
    public static final int v_voic_divider = 2131299610;
    public static final int video_preview = 2131299611;
    public static final int view = 2131299612;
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
    public static final int webView = 2131299673;
    public static final int web_fragment = 2131299674;
    public static final int web_invisible = 2131299675;
    public static final int web_pb = 2131299676;
    public static final int web_view = 2131299677;
    public static final int webview_container = 2131299678;
    public static final int withText = 2131299679;
    public static final int wrap = 2131299680;
    public static final int wrap_content = 2131299681;
    public static final int wrapper_controls = 2131299682;
    public static final int wrapper_reset_rotate = 2131299683;
    public static final int wrapper_rotate_by_angle = 2131299684;
    public static final int wrapper_states = 2131299685;
    public static final int wv_gif = 2131299686;
    public static final int wv_wechat = 2131299687;
    public static final int year = 2131299688;
    public static final int zhuiyi_order_pop_window_refresh = 2131299689;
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
    public static final int zxing_viewfinder_view = 2131299702;

    static {
        // Every blank final declared above must be assigned exactly once on every path through
        // this block. Leaving one out, or assigning it twice, is a compile error. The assignments
        // follow the declaration order and use rising values, starting at 2131296422. The first
        // part of the list, up to tv_store (2131299396), is covered only here. Its numbers have
        // gaps, for example cb_code 2131296429 followed by cb_price 2131296482, so that part is
        // not a contiguous run.
        cb_attr = 2131296422;
        cb_code = 2131296429;
        cb_price = 2131296482;
        cb_product_name = 2131296490;
        cb_product_no = 2131296491;
        common_tab_layout = 2131296572;
        et_amount = 2131296650;
        et_money = 2131296686;
        et_name = 2131296687;
        et_offer_unit = 2131296692;
        et_order_unit = 2131296695;
        fl_type = 2131296776;
        group_allocation = 2131296794;
        iv_add_cart = 2131296872;
        iv_arrow = 2131296887;
        iv_available = 2131296892;
        iv_date = 2131296935;
        iv_remark = 2131297090;
        iv_stock = 2131297131;
        iv_to_order = 2131297144;
        iv_to_order_add = 2131297145;
        iv_type = 2131297150;
        list_view = 2131297225;
        ll_attr = 2131297250;
        ll_available_stock = 2131297255;
        ll_boss_permission = 2131297272;
        ll_date = 2131297326;
        ll_filter = 2131297373;
        ll_physical_stock = 2131297504;
        ll_preview = 2131297507;
        ll_price = 2131297508;
        ll_product_name = 2131297530;
        ll_sort = 2131297609;
        ll_store = 2131297624;
        ll_summary = 2131297629;
        ll_target = 2131297639;
        ly_bottom_sum = 2131297702;
        ly_flow_bottom_sum = 2131297710;
        ly_flow_summary = 2131297711;
        ly_row_title_wrap = 2131297722;
        recycler_view = 2131297844;
        refreshLayout = 2131297847;
        rv_list = 2131298029;
        rv_mode_list = 2131298033;
        rv_remark_image = 2131298054;
        rv_warehouse = 2131298084;
        sc_unit = 2131298145;
        sji_about = 2131298255;
        sji_address = 2131298258;
        sji_bills_printer_setting = 2131298265;
        sji_cloud_setting = 2131298274;
        sji_cloud_template = 2131298275;
        sji_corp_manger = 2131298278;
        sji_customer_setting = 2131298284;
        sji_deliver_printer_setting = 2131298291;
        sji_distribution_mode = 2131298292;
        sji_help_center = 2131298299;
        sji_label_printer_setting = 2131298302;
        sji_language = 2131298303;
        sji_local_template = 2131298306;
        sji_more_setting = 2131298308;
        sji_price = 2131298317;
        sji_product_setting = 2131298321;
        sji_safe = 2131298328;
        sji_sale_order_setting = 2131298329;
        sji_size = 2131298334;
        sji_staff_manager = 2131298337;
        sji_voice_broadcast = 2131298355;
        sji_warehouse_setting = 2131298358;
        top_bar = 2131298481;
        tv_attr = 2131298556;
        tv_cancel = 2131298599;
        tv_code_hint = 2131298638;
        tv_complete = 2131298652;
        tv_current_period_debt = 2131298685;
        tv_current_period_debt_text = 2131298686;
        tv_date = 2131298700;
        tv_date1 = 2131298701;
        tv_date2 = 2131298702;
        tv_date_end_debt = 2131298704;
        tv_date_end_debt_text = 2131298705;
        tv_date_start_debt = 2131298709;
        tv_date_start_debt_text = 2131298710;
        tv_debt = 2131298714;
        tv_delete = 2131298727;
        tv_exit = 2131298781;
        tv_filter = 2131298807;
        tv_flow_current_period_debt = 2131298819;
        tv_flow_current_period_debt_text = 2131298820;
        tv_flow_date_end_debt = 2131298821;
        tv_flow_date_end_debt_text = 2131298822;
        tv_flow_date_start_debt = 2131298823;
        tv_flow_date_start_debt_text = 2131298824;
        tv_flow_debt = 2131298825;
        tv_flow_receivable = 2131298827;
        tv_name_and_company = 2131298982;
        tv_name_line = 2131298983;
        tv_no_data = 2131298996;
        tv_paid_money = 2131299073;
        tv_pay_type = 2131299078;
        tv_payable_money = 2131299084;
        tv_price = 2131299121;
        tv_receivable = 2131299214;
        tv_received = 2131299218;
        tv_refund_money = 2131299230;
        tv_remark = 2131299235;
        tv_save = 2131299280;
        tv_sort = 2131299339;
        tv_store = 2131299396;
        // Both values fall inside the literal-initialized run that starts at tv_switch_server
        // (2131299427). They must stay unique within that run.
        tv_target = 2131299437;
        tv_target_text = 2131299438;
        // From this line on, each assignment fills a single slot inside the literal-initialized
        // run. An assignment that reused a neighbour's number would still compile. Two names would
        // then share one value, so keep each number equal to its left neighbour plus one.
        tv_time = 2131299447;
        tv_tip = 2131299453;
        tv_title = 2131299455;
        tv_title1 = 2131299456;
        tv_title2 = 2131299457;
        tv_title3 = 2131299458;
        tv_total = 2131299469;
        tv_type = 2131299502;
        // This is the last assignment, and the largest value set in this block. No blank final is
        // declared after un_tab_layout.
        un_tab_layout = 2131299597;
    }

    /**
     * The private constructor, together with the final class modifier, means this holder can never
     * be instantiated or subclassed. Its fields are only ever reached statically.
     */
    private ViewIds() {
    }
}
