package com.cytatix.operator;

/*
 * View id constants for text views, sorted by name.
 */
public final class ViewIds {

    /**
     * These four sit ahead of the block sorted by name, yet their values (2131298985 to
     * 2131298988) come right after tv_name_text's 2131298984. Here declaration order does not
     * follow value order: tv_need_pay is declared first but holds the largest of the four. Static
     * finals with constant initializers do not depend on declaration order, so moving these lines
     * changes no value.
     */
    public static final int tv_need_pay = 2131298988;
    public static final int tv_near_deal = 2131298985;
    public static final int tv_near_deal_time = 2131298986;
    public static final int tv_near_use = 2131298987;

    /**
     * No initializer. Java requires each such blank final to be assigned exactly once in a static
     * initializer of this class, and any read during class initialization before that assignment
     * sees 0. Unlike the fields with literal values, these are not constant variables. They cannot
     * be used as switch case labels, and other classes read them at run time instead of having a
     * value copied in at compile time.
     */
    public static final int tv_name_and_company;
    public static final int tv_name_line;

    /**
     * From here each literal value is one more than the one on the line before, e.g. tv_amount =
     * 2131298549 = tv_allocation_title + 1. Every literal value in this class is distinct, so a
     * value maps back to one name. Literal-initialized fields are compile-time constants that
     * javac copies into each class using them, so a changed value here reaches those classes only
     * when they are recompiled.
     */
    public static final int tv_allocation_title = 2131298548;
    public static final int tv_amount = 2131298549;
    public static final int tv_answer = 2131298550;
    public static final int tv_area = 2131298551;
    public static final int tv_area_title = 2131298552;
    public static final int tv_arrears = 2131298553;
    public static final int tv_assist_unit = 2131298554;
    public static final int tv_assist_unit_title = 2131298555;
    /**
     * Blank final, same rules as tv_name_and_company; the literal values here skip 2131298556.
     */
    public static final int tv_attr;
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
    /**
     * Blank final; the literal values skip 2131298599 here.
     */
    public static final int tv_cancel;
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
    /**
     * Blank final; the literal values skip 2131298638 here.
     */
    public static final int tv_code_hint;
    /**
     * The capital S is part of the name, and Java names are case-sensitive, so references must
     * match it exactly.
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
    /**
     * Blank final; the literal values skip 2131298652 here.
     */
    public static final int tv_complete;
    public static final int tv_complete_picking = 2131298653;
    public static final int tv_confirm = 2131298654;
    public static final int tv_conflict = 2131298655;
    public static final int tv_connected_device = 2131298656;
    public static final int tv_content = 2131298657;
    public static final int tv_content_hint = 2131298658;
    public static final int tv_content_text = 2131298659;
    public static final int tv_contract = 2131298660;
    public static final int tv_conversion_relation_left1 = 2131298661;
    public static final int tv_conversion_relation_left2 = 2131298662;
    public static final int tv_conversion_relation_right1 = 2131298663;
    public static final int tv_conversion_relation_right2 = 2131298664;
    public static final int tv_copy = 2131298665;
    public static final int tv_copy_express_number = 2131298666;
    public static final int tv_copy_order = 2131298667;
    public static final int tv_copy_order2 = 2131298668;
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
    /**
     * Blank finals; the literal values skip 2131298685 and 2131298686 here.
     */
    public static final int tv_current_period_debt;
    public static final int tv_current_period_debt_text;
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
     * Blank finals; the literal values skip 2131298700 to 2131298702 here.
     */
    public static final int tv_date;
    public static final int tv_date1;
    public static final int tv_date2;
    public static final int tv_date_end = 2131298703;
    /**
     * Blank finals; the literal values skip 2131298704 and 2131298705 here.
     */
    public static final int tv_date_end_debt;
    public static final int tv_date_end_debt_text;
    public static final int tv_date_in_produced = 2131298706;
    public static final int tv_date_rang = 2131298707;
    public static final int tv_date_start = 2131298708;
    /**
     * Blank finals; the literal values skip 2131298709 and 2131298710 here.
     */
    public static final int tv_date_start_debt;
    public static final int tv_date_start_debt_text;
    public static final int tv_date_title = 2131298711;
    public static final int tv_deal_and_debt = 2131298712;
    public static final int tv_deal_time = 2131298713;
    /**
     * Blank final; the literal values skip 2131298714 here.
     */
    public static final int tv_debt;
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
    /**
     * Blank final; the literal values skip 2131298727 here.
     */
    public static final int tv_delete;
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
     * Mixed case is part of the name; references must match it exactly.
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
    public static final int tv_eq = 2131298767;
    public static final int tv_eq_receivable = 2131298768;
    public static final int tv_evaluate_item = 2131298769;
    public static final int tv_evaluate_title = 2131298770;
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
    /**
     * Blank final; the literal values skip 2131298781 here.
     */
    public static final int tv_exit;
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
    /**
     * Blank final; the literal values skip 2131298807 here.
     */
    public static final int tv_filter;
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
    /**
     * Seven blank finals in a row; the literal values jump from 2131298818 to 2131298826 across
     * them. None of these can appear as a switch case label.
     */
    public static final int tv_flow_current_period_debt;
    public static final int tv_flow_current_period_debt_text;
    public static final int tv_flow_date_end_debt;
    public static final int tv_flow_date_end_debt_text;
    public static final int tv_flow_date_start_debt;
    public static final int tv_flow_date_start_debt_text;
    public static final int tv_flow_debt;
    public static final int tv_flow_no = 2131298826;
    /**
     * Blank final; the literal values skip 2131298827 here.
     */
    public static final int tv_flow_receivable;
    public static final int tv_flow_title = 2131298828;
    public static final int tv_flow_title2 = 2131298829;
    public static final int tv_flow_type = 2131298830;
    public static final int tv_folder_name = 2131298831;
    public static final int tv_follow = 2131298832;
    public static final int tv_footer_hint = 2131298833;
    public static final int tv_forget_password = 2131298834;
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
    public static final int tv_lastmessage = 2131298910;
    public static final int tv_left = 2131298911;
    public static final int tv_limited_price_unit = 2131298912;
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
    public static final int tv_name = 2131298980;
    public static final int tv_name1 = 2131298981;
    /**
     * The literal values skip 2131298982 and 2131298983 between tv_name1 and this line. The run
     * then continues at the top of the class with tv_near_deal = 2131298985. A new literal added
     * anywhere in the class must not reuse a value already taken, or two names become
     * indistinguishable wherever they are compared by value.
     */
    public static final int tv_name_text = 2131298984;
}
