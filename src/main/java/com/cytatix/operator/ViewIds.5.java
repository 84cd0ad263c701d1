package com.cytatix.operator;

/**
 * 列举 View 的 Id。
 */
public final class ViewIds {

    /**
     * Each field holds the same int as its R.id entry, so a lookup through this class finds the
     * same view as a lookup through R.id. If the id is renamed or removed from the resources, this
     * line stops compiling, so the field has to change together with the resource name.
     */
    public static final int sc_all = R.id.sc_all;
    public static final int sc_allow_sync = R.id.sc_allow_sync;
    public static final int sc_allows_copy_sync_prod = R.id.sc_allows_copy_sync_prod;
    public static final int sc_auto_print = R.id.sc_auto_print;
    public static final int sc_auto_sync = R.id.sc_auto_sync;
    public static final int sc_auxiliary_unit = R.id.sc_auxiliary_unit;
    public static final int sc_available_stock = R.id.sc_available_stock;
    public static final int sc_balance = R.id.sc_balance;
    public static final int sc_batch = R.id.sc_batch;
    public static final int sc_batch_management = R.id.sc_batch_management;
    public static final int sc_buy_number_limit = R.id.sc_buy_number_limit;
    public static final int sc_cannot_send = R.id.sc_cannot_send;
    public static final int sc_check = R.id.sc_check;
    public static final int sc_check_product_name = R.id.sc_check_product_name;
    public static final int sc_choose_order = R.id.sc_choose_order;
    public static final int sc_cloud_open = R.id.sc_cloud_open;
    public static final int sc_cloud_order = R.id.sc_cloud_order;
    public static final int sc_cloud_pay = R.id.sc_cloud_pay;
    public static final int sc_combo = R.id.sc_combo;
    public static final int sc_customer_balance = R.id.sc_customer_balance;
    public static final int sc_customer_clear_debt = R.id.sc_customer_clear_debt;
    public static final int sc_customer_finance = R.id.sc_customer_finance;
    public static final int sc_customer_tag = R.id.sc_customer_tag;
    public static final int sc_detail_money = R.id.sc_detail_money;
    public static final int sc_download_img = R.id.sc_download_img;
    public static final int sc_entering_logistics = R.id.sc_entering_logistics;
    public static final int sc_exclude_stock = R.id.sc_exclude_stock;
    public static final int sc_expiration_date = R.id.sc_expiration_date;
    public static final int sc_fast_in_stock = R.id.sc_fast_in_stock;
    public static final int sc_freebie = R.id.sc_freebie;
    public static final int sc_fund = R.id.sc_fund;
    public static final int sc_goods_number = R.id.sc_goods_number;
    public static final int sc_live = R.id.sc_live;
    public static final int sc_master = R.id.sc_master;
    public static final int sc_multiple_unit = R.id.sc_multiple_unit;
    public static final int sc_must_have_product = R.id.sc_must_have_product;
    public static final int sc_must_pay = R.id.sc_must_pay;
    public static final int sc_off_line = R.id.sc_off_line;
    public static final int sc_old_customer = R.id.sc_old_customer;
    public static final int sc_rebate = R.id.sc_rebate;
    public static final int sc_recommend_product = R.id.sc_recommend_product;
    public static final int sc_remind_replenishment = R.id.sc_remind_replenishment;
    public static final int sc_replenishment_reference = R.id.sc_replenishment_reference;
    public static final int sc_sale = R.id.sc_sale;
    public static final int sc_sales_commissions = R.id.sc_sales_commissions;
    public static final int sc_same_no = R.id.sc_same_no;
    public static final int sc_send_product = R.id.sc_send_product;
    public static final int sc_show_stock = R.id.sc_show_stock;
    public static final int sc_statistics = R.id.sc_statistics;
    public static final int sc_stock_warning = R.id.sc_stock_warning;
    public static final int sc_store_entrance = R.id.sc_store_entrance;
    public static final int sc_supplier_management = R.id.sc_supplier_management;
    public static final int sc_sweep_payment_code = R.id.sc_sweep_payment_code;
    public static final int sc_tourist = R.id.sc_tourist;
    public static final int sc_tourist_voice = R.id.sc_tourist_voice;
    public static final int sc_unit = R.id.sc_unit;
    public static final int sc_warehouse = R.id.sc_warehouse;
    /**
     * The sc_ group ends here because "sca" sorts after "sc_w": the underscore comes before 'a'.
     * New sc_ fields still belong above this line.
     */
    public static final int scale_scroll_wheel = R.id.scale_scroll_wheel;
    public static final int screen = R.id.screen;
    public static final int scroll = R.id.scroll;
    public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;
    public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;
    /**
     * scrollView and scroll_view are separate resource ids with separate values. Code that finds
     * one will not find a view declared with the other, so do not merge them.
     */
    public static final int scrollView = R.id.scrollView;
    /**
     * scroll_view_msg comes before scrollable because '_' sorts before 'a'.
     */
    public static final int scroll_view = R.id.scroll_view;
    public static final int scroll_view_msg = R.id.scroll_view_msg;
    public static final int scrollable = R.id.scrollable;
    public static final int se_location = R.id.se_location;
    public static final int se_specification_name = R.id.se_specification_name;
    public static final int se_store_name = R.id.se_store_name;
    public static final int search = R.id.search;
    public static final int search_badge = R.id.search_badge;
    public static final int search_bar = R.id.search_bar;
    public static final int search_button = R.id.search_button;
    public static final int search_close_btn = R.id.search_close_btn;
    public static final int search_edit = R.id.search_edit;
    public static final int search_edit_frame = R.id.search_edit_frame;
    public static final int search_go_btn = R.id.search_go_btn;
    public static final int search_mag_icon = R.id.search_mag_icon;
    public static final int search_plate = R.id.search_plate;
    public static final int search_src_text = R.id.search_src_text;
    public static final int search_voice_btn = R.id.search_voice_btn;
    public static final int second = R.id.second;
    public static final int segmentTabLayout = R.id.segmentTabLayout;
    /**
     * The sei_ group follows segmentTabLayout because 'g' sorts before 'i' in "seg" and "sei".
     * Keep the two prefixes apart when inserting.
     */
    public static final int sei_address = R.id.sei_address;
    public static final int sei_assist_unit1 = R.id.sei_assist_unit1;
    public static final int sei_assist_unit2 = R.id.sei_assist_unit2;
    public static final int sei_base_unit = R.id.sei_base_unit;
    public static final int sei_batch_number = R.id.sei_batch_number;
    public static final int sei_brand = R.id.sei_brand;
    public static final int sei_code = R.id.sei_code;
    public static final int sei_company_name = R.id.sei_company_name;
    public static final int sei_cost = R.id.sei_cost;
    public static final int sei_email = R.id.sei_email;
    public static final int sei_factory = R.id.sei_factory;
    public static final int sei_init_balance = R.id.sei_init_balance;
    public static final int sei_init_debt = R.id.sei_init_debt;
    public static final int sei_name = R.id.sei_name;
    public static final int sei_phone = R.id.sei_phone;
    public static final int sei_remark = R.id.sei_remark;
    public static final int sei_sub_unit = R.id.sei_sub_unit;
    public static final int sei_template_name = R.id.sei_template_name;
    public static final int sei_unit = R.id.sei_unit;
    /**
     * selectCustomerActionBar sorts before the select_ entries because the capital 'C' comes
     * before '_'.
     */
    public static final int selectCustomerActionBar = R.id.selectCustomerActionBar;
    public static final int select_area_exit = R.id.select_area_exit;
    public static final int select_area_tab = R.id.select_area_tab;
    public static final int select_area_title = R.id.select_area_title;
    public static final int select_area_view_Pager = R.id.select_area_view_Pager;
    public static final int select_base_price_line = R.id.select_base_price_line;
    public static final int select_dialog_listview = R.id.select_dialog_listview;
    public static final int select_unit_view = R.id.select_unit_view;
    public static final int selected = R.id.selected;
    public static final int selected_images = R.id.selected_images;
    public static final int set_account = R.id.set_account;
    public static final int set_admin = R.id.set_admin;
    public static final int set_email = R.id.set_email;
    public static final int set_name = R.id.set_name;
    public static final int set_phone = R.id.set_phone;
    public static final int share_line = R.id.share_line;
    public static final int shoppingcart_radio_button = R.id.shoppingcart_radio_button;
    public static final int shortcut = R.id.shortcut;
    public static final int showCustom = R.id.showCustom;
    public static final int showHome = R.id.showHome;
    public static final int showTitle = R.id.showTitle;
    public static final int shrink = R.id.shrink;
    /**
     * simpleTextActionBar, simple_actionBar, simple_actionbar and simple_text_actionBar are four
     * distinct ids. simple_actionBar and simple_actionbar differ only in the case of one letter.
     * Resource names are case-sensitive, so each one maps to its own value, and choosing the wrong
     * one finds a different view or none.
     */
    public static final int simpleTextActionBar = R.id.simpleTextActionBar;
    /**
     * This id differs from the next one only in the capital 'B'. They are not interchangeable.
     */
    public static final int simple_actionBar = R.id.simple_actionBar;
    public static final int simple_actionbar = R.id.simple_actionbar;
    public static final int simple_text_actionBar = R.id.simple_text_actionBar;
    public static final int sin = R.id.sin;
    public static final int sj_add_product = R.id.sj_add_product;
    public static final int sj_add_supplier = R.id.sj_add_supplier;
    public static final int sj_announcement = R.id.sj_announcement;
    public static final int sj_area = R.id.sj_area;
    public static final int sj_category = R.id.sj_category;
    public static final int sj_cloud_warehouse = R.id.sj_cloud_warehouse;
    public static final int sj_combo_detail = R.id.sj_combo_detail;
    public static final int sj_contact_customer_service = R.id.sj_contact_customer_service;
    public static final int sj_delivery_date = R.id.sj_delivery_date;
    public static final int sj_handler = R.id.sj_handler;
    public static final int sj_help_center = R.id.sj_help_center;
    public static final int sj_input_express = R.id.sj_input_express;
    public static final int sj_invite_add_customer = R.id.sj_invite_add_customer;
    public static final int sj_linkman = R.id.sj_linkman;
    public static final int sj_lowest_orderplacing_amount = R.id.sj_lowest_orderplacing_amount;
    public static final int sj_modify_price_type = R.id.sj_modify_price_type;
    public static final int sj_order_style = R.id.sj_order_style;
    public static final int sj_order_table = R.id.sj_order_table;
    public static final int sj_other = R.id.sj_other;
    public static final int sj_receive_address = R.id.sj_receive_address;
    public static final int sj_remark = R.id.sj_remark;
    public static final int sj_role = R.id.sj_role;
    public static final int sj_scan_type = R.id.sj_scan_type;
    public static final int sj_select_base_price = R.id.sj_select_base_price;
    public static final int sj_share_cloud = R.id.sj_share_cloud;
    public static final int sj_shop_show_attr = R.id.sj_shop_show_attr;
    public static final int sj_shop_show_order_count = R.id.sj_shop_show_order_count;
    public static final int sj_shop_show_price = R.id.sj_shop_show_price;
    public static final int sj_sort_type = R.id.sj_sort_type;
    public static final int sj_standard_price = R.id.sj_standard_price;
    public static final int sj_stock_order_date = R.id.sj_stock_order_date;
    public static final int sj_store = R.id.sj_store;
    public static final int sj_tag = R.id.sj_tag;
    public static final int sj_telephone = R.id.sj_telephone;
    public static final int sj_warehouse = R.id.sj_warehouse;
    public static final int sj_watermark = R.id.sj_watermark;
    /**
     * The sji_ group sorts after the sj_ group because '_' comes before 'i'. An id starting "sji"
     * cannot be placed among the sj_ entries.
     */
    public static final int sji_about = R.id.sji_about;
    public static final int sji_account = R.id.sji_account;
    public static final int sji_add_customer = R.id.sji_add_customer;
    public static final int sji_address = R.id.sji_address;
    public static final int sji_allow_sync = R.id.sji_allow_sync;
    public static final int sji_association_members = R.id.sji_association_members;
    public static final int sji_balance = R.id.sji_balance;
    public static final int sji_barcode = R.id.sji_barcode;
    public static final int sji_barcode_type = R.id.sji_barcode_type;
    public static final int sji_batch = R.id.sji_batch;
    public static final int sji_bills_printer_setting = R.id.sji_bills_printer_setting;
    public static final int sji_brand = R.id.sji_brand;
    public static final int sji_calculate_cost_way = R.id.sji_calculate_cost_way;
    public static final int sji_category = R.id.sji_category;
    public static final int sji_closing_cost = R.id.sji_closing_cost;
    public static final int sji_cloud_custom = R.id.sji_cloud_custom;
    public static final int sji_cloud_order_address = R.id.sji_cloud_order_address;
    public static final int sji_cloud_printer = R.id.sji_cloud_printer;
    public static final int sji_cloud_recommend = R.id.sji_cloud_recommend;
    public static final int sji_cloud_setting = R.id.sji_cloud_setting;
    public static final int sji_cloud_template = R.id.sji_cloud_template;
    public static final int sji_configuration = R.id.sji_configuration;
    public static final int sji_corp_info = R.id.sji_corp_info;
    public static final int sji_corp_manger = R.id.sji_corp_manger;
    public static final int sji_cost = R.id.sji_cost;
    public static final int sji_currency = R.id.sji_currency;
    public static final int sji_current_corporation = R.id.sji_current_corporation;
    public static final int sji_current_user = R.id.sji_current_user;
    public static final int sji_customer_default_price = R.id.sji_customer_default_price;
    public static final int sji_customer_setting = R.id.sji_customer_setting;
    public static final int sji_customer_tag = R.id.sji_customer_tag;
    public static final int sji_data_crush_and_recover = R.id.sji_data_crush_and_recover;
    public static final int sji_debt_calculate = R.id.sji_debt_calculate;
    public static final int sji_default_customer = R.id.sji_default_customer;
    public static final int sji_default_price = R.id.sji_default_price;
    public static final int sji_default_unit_rule = R.id.sji_default_unit_rule;
    public static final int sji_deliver_printer_setting = R.id.sji_deliver_printer_setting;
    public static final int sji_distribution_mode = R.id.sji_distribution_mode;
    public static final int sji_element_order = R.id.sji_element_order;
    public static final int sji_expiration = R.id.sji_expiration;
    public static final int sji_factory = R.id.sji_factory;
    public static final int sji_goods_number = R.id.sji_goods_number;
    public static final int sji_graphic_details = R.id.sji_graphic_details;
    public static final int sji_handler_person = R.id.sji_handler_person;
    public static final int sji_help_center = R.id.sji_help_center;
    public static final int sji_history_order = R.id.sji_history_order;
    public static final int sji_income = R.id.sji_income;
    public static final int sji_label_printer_setting = R.id.sji_label_printer_setting;
    public static final int sji_language = R.id.sji_language;
    public static final int sji_limit_price = R.id.sji_limit_price;
    public static final int sji_line_price = R.id.sji_line_price;
    public static final int sji_local_template = R.id.sji_local_template;
    public static final int sji_main_industry = R.id.sji_main_industry;
    public static final int sji_more_setting = R.id.sji_more_setting;
    public static final int sji_name = R.id.sji_name;
    public static final int sji_near_deal = R.id.sji_near_deal;
    public static final int sji_open_cloud_sale = R.id.sji_open_cloud_sale;
    public static final int sji_order_debt = R.id.sji_order_debt;
    public static final int sji_order_quantity_threshold = R.id.sji_order_quantity_threshold;
    public static final int sji_out_warehouse_way = R.id.sji_out_warehouse_way;
    public static final int sji_password = R.id.sji_password;
    public static final int sji_port = R.id.sji_port;
    public static final int sji_price = R.id.sji_price;
    public static final int sji_price_decimal = R.id.sji_price_decimal;
    public static final int sji_price_type = R.id.sji_price_type;
    public static final int sji_product_category = R.id.sji_product_category;
    public static final int sji_product_setting = R.id.sji_product_setting;
    public static final int sji_product_spec = R.id.sji_product_spec;
    public static final int sji_quantity_decimal = R.id.sji_quantity_decimal;
    public static final int sji_receive_address = R.id.sji_receive_address;
    public static final int sji_receive_money_way = R.id.sji_receive_money_way;
    public static final int sji_recover_product = R.id.sji_recover_product;
    public static final int sji_register_number = R.id.sji_register_number;
    public static final int sji_safe = R.id.sji_safe;
    public static final int sji_sale_order_setting = R.id.sji_sale_order_setting;
    public static final int sji_sale_price = R.id.sji_sale_price;
    public static final int sji_sales_commissions = R.id.sji_sales_commissions;
    public static final int sji_second_industry = R.id.sji_second_industry;
    public static final int sji_show_stock = R.id.sji_show_stock;
    public static final int sji_size = R.id.sji_size;
    public static final int sji_spec_place_order = R.id.sji_spec_place_order;
    public static final int sji_specification = R.id.sji_specification;
    /**
     * sji_staff_manager and sji_staff_manger are two separate ids, each spelled as its resource
     * declares it. Correcting the spelling of either field or resource without the other breaks
     * compilation.
     */
    public static final int sji_staff_manager = R.id.sji_staff_manager;
    public static final int sji_staff_manger = R.id.sji_staff_manger;
    public static final int sji_standard_price = R.id.sji_standard_price;
    public static final int sji_statistics = R.id.sji_statistics;
    public static final int sji_stock_flow = R.id.sji_stock_flow;
    public static final int sji_stock_warning = R.id.sji_stock_warning;
    public static final int sji_store = R.id.sji_store;
    public static final int sji_store_code_bind = R.id.sji_store_code_bind;
    /**
     * This name is spelled as the resource declares it. The same spelling appears in
     * sji_corp_manger and sji_warehouse_manger, so any rename must happen in the resources too.
     */
    public static final int sji_store_manger = R.id.sji_store_manger;
    public static final int sji_template = R.id.sji_template;
    public static final int sji_template_font = R.id.sji_template_font;
    public static final int sji_template_paper = R.id.sji_template_paper;
    public static final int sji_template_text_size = R.id.sji_template_text_size;
    public static final int sji_total_debt = R.id.sji_total_debt;
    public static final int sji_tourist_price = R.id.sji_tourist_price;
    public static final int sji_user_defined_attribute = R.id.sji_user_defined_attribute;
    public static final int sji_user_defined_price = R.id.sji_user_defined_price;
    public static final int sji_version_name = R.id.sji_version_name;
    public static final int sji_voice_broadcast = R.id.sji_voice_broadcast;
    public static final int sji_volume = R.id.sji_volume;
    public static final int sji_warehouse_manger = R.id.sji_warehouse_manger;
    public static final int sji_warehouse_setting = R.id.sji_warehouse_setting;
    public static final int sji_we_chat = R.id.sji_we_chat;
    public static final int sji_weight = R.id.sji_weight;
    public static final int sl_batch = R.id.sl_batch;
    public static final int sl_out_of_store = R.id.sl_out_of_store;
    public static final int sl_print_label = R.id.sl_print_label;
    /**
     * This entry follows sl_print_label because "sli" sorts after "sl_".
     */
    public static final int slidingTabLayout = R.id.slidingTabLayout;
    public static final int smallLabel = R.id.smallLabel;
    public static final int smartTable = R.id.smartTable;
    public static final int snackbar_action = R.id.snackbar_action;
    public static final int snackbar_text = R.id.snackbar_text;
    public static final int snap = R.id.snap;
    public static final int snapMargins = R.id.snapMargins;
    public static final int space = R.id.space;
    public static final int spaceView = R.id.spaceView;
    public static final int space_padding = R.id.space_padding;
    public static final int spacer = R.id.spacer;
    public static final int spec = R.id.spec;
    public static final int spec_table_view = R.id.spec_table_view;
    public static final int spec_view = R.id.spec_view;
    public static final int spinner = R.id.spinner;
    public static final int splash_logo = R.id.splash_logo;
    public static final int spline = R.id.spline;
    public static final int split_action_bar = R.id.split_action_bar;
    public static final int spread = R.id.spread;
    public static final int spread_inside = R.id.spread_inside;
    public static final int square = R.id.square;
    public static final int src_atop = R.id.src_atop;
    public static final int src_in = R.id.src_in;
    public static final int src_over = R.id.src_over;
    public static final int srl_classics_arrow = R.id.srl_classics_arrow;
    public static final int srl_classics_center = R.id.srl_classics_center;
    public static final int srl_classics_progress = R.id.srl_classics_progress;
    public static final int srl_classics_title = R.id.srl_classics_title;
    public static final int srl_classics_update = R.id.srl_classics_update;
    public static final int staff_recycler_view = R.id.staff_recycler_view;
    public static final int standard = R.id.standard;
    public static final int start = R.id.start;
    public static final int startHorizontal = R.id.startHorizontal;
    public static final int startVertical = R.id.startVertical;
    public static final int state_aspect_ratio = R.id.state_aspect_ratio;
    public static final int state_rotate = R.id.state_rotate;
    public static final int state_scale = R.id.state_scale;
    public static final int staticLayout = R.id.staticLayout;
    public static final int staticPostLayout = R.id.staticPostLayout;
    public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
    public static final int statusbarutil_fake_status_bar_view = R.id.statusbarutil_fake_status_bar_view;
    public static final int statusbarutil_translucent_view = R.id.statusbarutil_translucent_view;
    public static final int stock_common_fragment = R.id.stock_common_fragment;
    public static final int stock_count_button = R.id.stock_count_button;
    public static final int stop = R.id.stop;
    public static final int store_line = R.id.store_line;
    /**
     * store_name and store_name1 are separate ids. The trailing digit is part of the resource name
     * and does not mean an index.
     */
    public static final int store_name = R.id.store_name;
    public static final int store_name1 = R.id.store_name1;
    public static final int stretch = R.id.stretch;
    public static final int stub_view = R.id.stub_view;
    public static final int sub_line = R.id.sub_line;
    public static final int submenuarrow = R.id.submenuarrow;
    public static final int submit_area = R.id.submit_area;
    /**
     * supplierLine uses camel case while nearby entries use underscores. Both styles are kept
     * exactly as the resource names are written.
     */
    public static final int supplierLine = R.id.supplierLine;
    public static final int swipe_content = R.id.swipe_content;
    public static final int swipe_layout = R.id.swipe_layout;
    public static final int swipe_left = R.id.swipe_left;
    public static final int swipe_right = R.id.swipe_right;
    public static final int switchCompat = R.id.switchCompat;
    public static final int switch_compat_enable = R.id.switch_compat_enable;
    public static final int switch_compat_mode = R.id.switch_compat_mode;
    public static final int switch_icon_set = R.id.switch_icon_set;
    public static final int switch_merge = R.id.switch_merge;
    public static final int switch_specification = R.id.switch_specification;
    public static final int switch_store_online = R.id.switch_store_online;
    public static final int switch_tourist = R.id.switch_tourist;
    public static final int switch_use_last_price = R.id.switch_use_last_price;
    /**
     * tabMode comes before tab_layout because the capital 'M' sorts before '_'.
     */
    public static final int tabMode = R.id.tabMode;
    public static final int tab_layout = R.id.tab_layout;
    public static final int tag_accessibility_actions = R.id.tag_accessibility_actions;
    public static final int tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;
    public static final int tag_accessibility_heading = R.id.tag_accessibility_heading;
    public static final int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;
    public static final int tag_flow_layout = R.id.tag_flow_layout;
    public static final int tag_recent = R.id.tag_recent;
    public static final int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;
    public static final int tag_transition_group = R.id.tag_transition_group;
    public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
    public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
    /**
     * The tb_ entries follow the tag_ entries because 'b' sorts after 'a'. They are still placed
     * before "text" because 'b' comes before 'e'.
     */
    public static final int tb_eq_receivable = R.id.tb_eq_receivable;
    public static final int tb_last_price = R.id.tb_last_price;
    public static final int tb_last_price_over_cost = R.id.tb_last_price_over_cost;
    public static final int tb_last_price_unit = R.id.tb_last_price_unit;
    public static final int tb_limited_price = R.id.tb_limited_price;
    public static final int tb_open_scan_code_payment = R.id.tb_open_scan_code_payment;
    public static final int tb_remote_print = R.id.tb_remote_print;
    public static final int tb_supplier_balance = R.id.tb_supplier_balance;
    /**
     * text and text2 are separate ids. The number is part of the name and does not make them a
     * sequence.
     */
    public static final int text = R.id.text;
    public static final int text2 = R.id.text2;
    public static final int textSendButton = R.id.textSendButton;
    public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;
    public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;
    public static final int textStart = R.id.textStart;
    /**
     * textView10 is kept with its digits as declared. No textView1 to textView9 entries exist in
     * this list, so do not treat the number as a position.
     */
    public static final int textView10 = R.id.textView10;
    public static final int text_input_password_toggle = R.id.text_input_password_toggle;
    public static final int text_view = R.id.text_view;
    public static final int text_view_rotate = R.id.text_view_rotate;
    public static final int text_view_scale = R.id.text_view_scale;
    /**
     * The textinput entries follow text_view_scale because "text_" sorts before "texti".
     */
    public static final int textinput = R.id.textinput;
    public static final int textinput_counter = R.id.textinput_counter;
    public static final int textinput_error = R.id.textinput_error;
    public static final int textinput_helper_text = R.id.textinput_helper_text;
    public static final int tf_spec2 = R.id.tf_spec2;
    public static final int time = R.id.time;
    public static final int timepicker = R.id.timepicker;
    public static final int tipTextView = R.id.tipTextView;
    /**
     * title, titleView, titleDividerNoCustom and title_left are all distinct ids. Because of the
     * capital letters, titleDividerNoCustom and titleView sort before title_left.
     */
    public static final int title = R.id.title;
    public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;
    public static final int titleView = R.id.titleView;
    public static final int title_left = R.id.title_left;
    public static final int title_left_view = R.id.title_left_view;
    public static final int title_template = R.id.title_template;
    public static final int toggle = R.id.toggle;
    public static final int toolbar = R.id.toolbar;
    public static final int toolbar_title = R.id.toolbar_title;
    public static final int top = R.id.top;
    public static final int topPanel = R.id.topPanel;
    public static final int top_bar = R.id.top_bar;
    public static final int top_line = R.id.top_line;
    public static final int top_view = R.id.top_view;
    /**
     * Each total_* label id is paired with a matching *_value id. They are separate views, so
     * setting text on one does not affect the other.
     */
    public static final int total_assemble_qty = R.id.total_assemble_qty;
    public static final int total_assemble_qty_value = R.id.total_assemble_qty_value;
    public static final int total_bulk_qty = R.id.total_bulk_qty;
    public static final int total_bulk_qty_value = R.id.total_bulk_qty_value;
    public static final int total_money = R.id.total_money;
    public static final int total_money_value = R.id.total_money_value;
    public static final int total_qty = R.id.total_qty;
    public static final int total_qty_value = R.id.total_qty_value;
    public static final int touch_outside = R.id.touch_outside;
    public static final int transfer_view = R.id.transfer_view;
    public static final int transitionToEnd = R.id.transitionToEnd;
    public static final int transitionToStart = R.id.transitionToStart;
    public static final int transition_current_scene = R.id.transition_current_scene;
    public static final int transition_layout_save = R.id.transition_layout_save;
    public static final int transition_position = R.id.transition_position;
    public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;
    public static final int transition_transform = R.id.transition_transform;
    public static final int triangle = R.id.triangle;
    public static final int trimModeLength = R.id.trimModeLength;
    public static final int trimModeLine = R.id.trimModeLine;
    /**
     * The tv, tv1 to tv4 and tvTitle entries sort before every tv_ entry because digits and
     * capitals come before '_'.
     */
    public static final int tv = R.id.tv;
    public static final int tv1 = R.id.tv1;
    public static final int tv2 = R.id.tv2;
    public static final int tv3 = R.id.tv3;
    public static final int tv4 = R.id.tv4;
    public static final int tvTitle = R.id.tvTitle;
    /**
     * tv_100_100 sorts before tv_60_80 because characters are compared one by one: '1' comes
     * before '6'. The numbers are not compared by their value.
     */
    public static final int tv_100_100 = R.id.tv_100_100;
    public static final int tv_60_80 = R.id.tv_60_80;
    /**
     * The capital 'T' places this entry before tv_account, since capitals sort before lower-case
     * letters.
     */
    public static final int tv_Transfer2cs = R.id.tv_Transfer2cs;
    public static final int tv_account = R.id.tv_account;
    public static final int tv_acronym = R.id.tv_acronym;
    public static final int tv_action = R.id.tv_action;
    public static final int tv_action2 = R.id.tv_action2;
    public static final int tv_actionTitle = R.id.tv_actionTitle;
    public static final int tv_add = R.id.tv_add;
    public static final int tv_add_attribute = R.id.tv_add_attribute;
    public static final int tv_add_batch = R.id.tv_add_batch;
    public static final int tv_add_cart = R.id.tv_add_cart;
    public static final int tv_add_child_category = R.id.tv_add_child_category;
    public static final int tv_add_customer = R.id.tv_add_customer;
    /**
     * tv_add_edit2 and tv_add_edit3 are individual ids. This list has no tv_add_edit or
     * tv_add_edit1, so do not assume a full series exists.
     */
    public static final int tv_add_edit2 = R.id.tv_add_edit2;
    public static final int tv_add_edit3 = R.id.tv_add_edit3;
    public static final int tv_add_image_title = R.id.tv_add_image_title;
    public static final int tv_add_product_to_shopping = R.id.tv_add_product_to_shopping;
    /**
     * tv_address, tv_address1 and tv_address2 are three independent ids. They are listed in
     * character order, which puts the shorter name first.
     */
    public static final int tv_address = R.id.tv_address;
    public static final int tv_address1 = R.id.tv_address1;
    public static final int tv_address2 = R.id.tv_address2;
    /**
     * tv_address_after and tv_after_address are different ids even though the words are the same.
     * Each must be looked up by its exact name.
     */
    public static final int tv_address_after = R.id.tv_address_after;
    public static final int tv_address_before = R.id.tv_address_before;
    public static final int tv_address_change = R.id.tv_address_change;
    public static final int tv_advantage = R.id.tv_advantage;
    public static final int tv_affirm = R.id.tv_affirm;
    public static final int tv_after_address = R.id.tv_after_address;
    public static final int tv_agree = R.id.tv_agree;
    /**
     * From here on the tv_all entries sort by the character that follows "tv_all". For example,
     * "_" in tv_all_in_stock comes before "o" in tv_allocated.
     */
    public static final int tv_all = R.id.tv_all;
    public static final int tv_all_in_stock = R.id.tv_all_in_stock;
    public static final int tv_all_kind_qty = R.id.tv_all_kind_qty;
    public static final int tv_all_kind_qty_title = R.id.tv_all_kind_qty_title;
    public static final int tv_all_price = R.id.tv_all_price;
    public static final int tv_allocated = R.id.tv_allocated;
    public static final int tv_allocated_qty = R.id.tv_allocated_qty;
    public static final int tv_allocation = R.id.tv_allocation;
    public static final int tv_allocation_hint = R.id.tv_allocation_hint;
    public static final int tv_allocation_text = R.id.tv_allocation_text;
}
