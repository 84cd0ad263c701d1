package com.cytatix.operator;

// Resource ids of views.
public final class ViewIds {
	/**
	 * The assigned values go up by exactly one from each field to the next in the order listed.
	 * Two fields never share a number, so one id never stands for two views.
	 */
	public static final int ll_sum = 2131297628;

	public static final int ll_summary;

	public static final int ll_supplier = 2131297630;

	public static final int ll_supplier_balance = 2131297631;

	public static final int ll_supplier_debt = 2131297632;

	public static final int ll_supplier_info = 2131297633;

	public static final int ll_synthesize_price = 2131297634;

	public static final int ll_table = 2131297635;

	public static final int ll_tableViewTop = 2131297636;

	public static final int ll_table_style = 2131297637;

	public static final int ll_tap = 2131297638;

	/**
	 * Like the other fields here, this is public, static and final, so code outside the class can
	 * read it but never assign it.
	 */
	public static final int ll_target;

	public static final int ll_three = 2131297640;

	public static final int ll_time = 2131297641;

	public static final int ll_time_filter = 2131297642;

	public static final int ll_tip = 2131297643;

	public static final int ll_title = 2131297644;

	public static final int ll_to_weChat = 2131297645;

	/**
	 * This name differs from ll_to_weChat only in letter case. Java names are case-sensitive, so
	 * these are two separate constants with different ids. Using one in place of the other finds a
	 * different view, or none at all.
	 */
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
	 * This is its own id, one above ll_total_stock, not an alias for it. Code that looks up one
	 * will not find a view tagged with the other.
	 */
	public static final int ll_total_stock1 = 2131297656;

	public static final int ll_total_stock_value = 2131297657;

	public static final int ll_tourist = 2131297658;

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
	 * The three load_more_* ids are consecutive and distinct. Each one matches only the view
	 * tagged with that name.
	 */
	public static final int load_more_load_end_view = 2131297685;

	public static final int load_more_load_fail_view = 2131297686;

	public static final int load_more_loading_view = 2131297687;

	public static final int loading_progress = 2131297688;

	public static final int loading_text = 2131297689;

	public static final int loading_tv_message = 2131297690;

	public static final int loading_view = 2131297691;

	public static final int lv_common_pop_window = 2131297692;

	public static final int lv_conversations = 2131297693;

	public static final int lv_groups = 2131297694;

	public static final int lv_input_association = 2131297695;

	public static final int lv_printers = 2131297696;

	public static final int lv_zhuiyi_order_pop_window = 2131297697;

	public static final int ly_assist_unit = 2131297698;

	public static final int ly_attr_warp = 2131297699;

	public static final int ly_batch_wrap = 2131297700;

	public static final int ly_bottom_count = 2131297701;

	public static final int ly_bottom_sum;

	public static final int ly_confirm_wrap = 2131297703;

	public static final int ly_copy_product_tips = 2131297704;

	public static final int ly_date = 2131297705;

	public static final int ly_date_wrap = 2131297706;

	public static final int ly_end_date = 2131297707;

	public static final int ly_end_date_wrap = 2131297708;

	public static final int ly_filter_wrap = 2131297709;

	public static final int ly_flow_bottom_sum;

	public static final int ly_flow_summary;

	public static final int ly_image_wrap = 2131297712;

	public static final int ly_max_tip = 2131297713;

	public static final int ly_middle_count = 2131297714;

	/**
	 * ly_module and ly_module1 to ly_module3 are four separate ids, in that order. ly_module is
	 * not the same as ly_module1.
	 */
	public static final int ly_module = 2131297715;

	public static final int ly_module1 = 2131297716;

	public static final int ly_module2 = 2131297717;

	public static final int ly_module3 = 2131297718;

	public static final int ly_profit_loss = 2131297719;

	public static final int ly_qty_wrap = 2131297720;

	public static final int ly_root_price = 2131297721;

	public static final int ly_row_title_wrap;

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
	 * ly_unit1_wrap to ly_unit5_wrap run one apart, in order. ly_unit_col2_wrap comes after them
	 * and is not part of that run.
	 */
	public static final int ly_unit1_wrap = 2131297732;

	public static final int ly_unit2_wrap = 2131297733;

	public static final int ly_unit3_wrap = 2131297734;

	public static final int ly_unit4_wrap = 2131297735;

	public static final int ly_unit5_wrap = 2131297736;

	public static final int ly_unit_col2_wrap = 2131297737;

	public static final int ly_upload_wrap = 2131297738;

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

	public static final int none = 2131297766;

	public static final int normal = 2131297767;

	/**
	 * notification_main_column and notification_main_column_container are different ids. The
	 * container's id is one higher.
	 */
	public static final int notification_background = 2131297768;

	public static final int notification_main_column = 2131297769;

	public static final int notification_main_column_container = 2131297770;

	public static final int numIndicator = 2131297771;

	public static final int numIndicatorInside = 2131297772;

	public static final int numberSpinner = 2131297773;

	public static final int off = 2131297774;

	public static final int on = 2131297775;

	/**
	 * options1 to options3 are consecutive, and optionspicker directly follows them. A loop over
	 * the three options ids by offset must stop before optionspicker.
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
	 * parent, parentPanel, parentRelative and parent_matrix are four separate ids. Only the exact
	 * name matches a view.
	 */
	public static final int parent = 2131297792;

	public static final int parentPanel = 2131297793;

	public static final int parentRelative = 2131297794;

	public static final int parent_matrix = 2131297795;

	public static final int path = 2131297796;

	public static final int pathRelative = 2131297797;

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

	/**
	 * progress, progress_bar, progress_circular and progress_horizontal are four distinct ids. A
	 * view found by one of them is not found by the others.
	 */
	public static final int progress = 2131297823;

	public static final int progress_bar = 2131297824;

	public static final int progress_circular = 2131297825;

	public static final int progress_horizontal = 2131297826;

	public static final int ptr_layout = 2131297827;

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

	public static final int rectangle = 2131297840;

	public static final int rectangles = 2131297841;

	/**
	 * recycler and recyclerView have adjacent but different values, and rv_recyclerView is
	 * different again. Each id matches only views tagged with that exact name.
	 */
	public static final int recycler = 2131297842;

	public static final int recyclerView = 2131297843;

	public static final int recycler_view;

	/**
	 * refresh, refreshHeader and refresh_layout each have their own value. Looking up
	 * refresh_layout in a layout that only uses refresh finds nothing.
	 */
	public static final int refresh = 2131297845;

	public static final int refreshHeader = 2131297846;

	public static final int refreshLayout;

	public static final int refresh_layout = 2131297848;

	public static final int repeat = 2131297849;

	public static final int reverseSawtooth = 2131297850;

	public static final int revert_product_fragment = 2131297851;

	public static final int rg_main = 2131297852;

	public static final int rg_statistics = 2131297853;

	public static final int rg_template_style = 2131297854;

	public static final int right = 2131297855;

	public static final int right_icon = 2131297856;

	public static final int right_side = 2131297857;

	public static final int ripple = 2131297858;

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
	 * rl_filter0 to rl_filter2 and plain rl_filter are four separate ids. The numbered ones follow
	 * straight after rl_filter.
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
	 * rl_qr_code and rl_qrcode differ only by the underscore, yet they carry different ids, one
	 * apart. Both names exist, so a lookup with the wrong one compiles but matches a different
	 * view.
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

	/**
	 * rl_version1 and rl_version2 are separate consecutive ids. rl_more_version and
	 * rl_update_version have unrelated values.
	 */
	public static final int rl_version1 = 2131297986;

	public static final int rl_version2 = 2131297987;

	public static final int rl_voice_message = 2131297988;

	public static final int rl_warehouse = 2131297989;

	public static final int root = 2131297990;

	public static final int root_code = 2131297991;

	public static final int rotate_scroll_wheel = 2131297992;

	public static final int row_title_view = 2131297993;

	public static final int rtv_msg_tip = 2131297994;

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

	/**
	 * rv_filter1 to rv_filter3 are consecutive ids. Code that computes one from another by adding
	 * an offset depends on the values staying one apart.
	 */
	public static final int rv_filter1 = 2131298020;

	public static final int rv_filter2 = 2131298021;

	public static final int rv_filter3 = 2131298022;

	public static final int rv_goods_category = 2131298023;

	public static final int rv_in_stock_particular = 2131298024;

	public static final int rv_income = 2131298025;

	public static final int rv_income_flow = 2131298026;

	public static final int rv_income_type = 2131298027;

	public static final int rv_industry = 2131298028;

	public static final int rv_list;

	public static final int rv_live_advantage = 2131298030;

	public static final int rv_live_product = 2131298031;

	public static final int rv_members = 2131298032;

	public static final int rv_mode_list;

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

	public static final int rv_recyclerView = 2131298053;

	public static final int rv_remark_image;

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

	/**
	 * rv_spec1 is the only numbered name in this run. Its id is one below rv_specification's and
	 * unrelated to any other rv_spec name.
	 */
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

	public static final int rv_warehouse;

	public static final int sale_profit_line = 2131298085;

	public static final int save_image_matrix = 2131298086;

	public static final int save_non_transition_alpha = 2131298087;

	public static final int save_scale_type = 2131298088;

	public static final int sawtooth = 2131298089;
}
